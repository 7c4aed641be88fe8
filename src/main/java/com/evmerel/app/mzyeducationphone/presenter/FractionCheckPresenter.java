/*
 * Posts a finish request to the server and passes the returned FractionBen to a generic IApiView.
 * The work runs on the IO scheduler with callbacks on the main thread. The response code decides
 * whether a view callback or the re-login dialog runs.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.FractionBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class FractionCheckPresenter extends BasePresenter {
    private final IApiView mView;
    private ApiService mApiService;
    private Context mContext;

    public FractionCheckPresenter(IApiView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        mApiService = ApiManager.getInstance().getCommonApi();
    }

    /**
     * The endpoint string is joined on each call with a freshly generated parameter string from
     * UrlEncryptionUtils, and bodyRaw is handed to the API method as given.
     */
    public void getFinish(Map<String, String> bodyRaw) {
        mApiService.getFinish("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/speak/newspeakfinish?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<FractionBen>>() {
                    @Override
                    protected void _onNext(Result<FractionBen> fractionBenResult) {
                        // A code of 2000 delivers the data, 4001 shows the expired-session dialog
                        // instead of calling the view, and every other code passes the server
                        // message to onRequestFail. For example, a response with code 5000 ends in
                        // onRequestFail(msg).
                        if(fractionBenResult.getCode()==2000){
                            mView.onRequestSuccess(fractionBenResult.getData());
                        }else if(fractionBenResult.getCode()==4001){
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(fractionBenResult.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
