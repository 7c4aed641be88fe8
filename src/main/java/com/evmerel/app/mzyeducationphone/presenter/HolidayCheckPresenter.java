/*
 * Requests a list of strings from the holidays endpoint and delivers it to an IApiView,
 * subscribing on the IO scheduler and observing on the main thread. The view gets either the list
 * or a failure message, unless the server answers 4001, which opens the shared re-login dialog.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class HolidayCheckPresenter extends BasePresenter {
    private final IApiView mView;
    private ApiService mApiService;
    private Context mContext;

    public HolidayCheckPresenter(IApiView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        mApiService = ApiManager.getInstance().getCommonApi();
    }
    /**
     * The query string from UrlEncryptionUtils is generated anew on every call and appended to the
     * endpoint, and bodyRaw passes through to the API untouched.
     */
    public void getHoliday(Map<String, String> bodyRaw) {
        mApiService.getHoliday("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/student/holidays?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<List<String>>>() {
                    @Override
                    protected void _onNext(Result<List<String>> listResult) {
                        if(listResult.getCode()==2000){
                            // The data is handed over as received, so the view must cope with a
                            // null or empty list.
                            mView.onRequestSuccess(listResult.getData());
                        }else if(listResult.getCode()==4001){
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(listResult.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Observer-level errors share onRequestFail with rejected responses, so
                        // the view cannot tell them apart by callback.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
