/*
 * Fetches the student's lesson data from the server and hands the outcome to the curriculum view.
 * The request runs on the IO scheduler and its callbacks on the Android main thread, so the view
 * methods may touch UI directly.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.Curriculum;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiCurriculumView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class CurriculumCheckPresenter extends BasePresenter {
    private final IApiCurriculumView mView;
    private ApiService mApiService;
    private Context mContext;

    public CurriculumCheckPresenter(IApiCurriculumView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        mApiService = ApiManager.getInstance().getCommonApi();
    }
    /**
     * The request address is rebuilt on every call by appending the query string from
     * UrlEncryptionUtils, and bodyRaw is passed through unchanged to the API call.
     */
    public void getCurriculum(Map<String, String> bodyRaw) {
        mApiService.getCurriculum("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/student/studentlesson?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<Curriculum>>() {
                    @Override
                    protected void _onNext(Result<Curriculum> ben) {
                        // The response code splits three ways. 2000 passes the data to the success
                        // callback, and 4001 opens the re-login dialog from BasePresenter without
                        // notifying the view. Any other code forwards the server message to the
                        // failure callback.
                        if(ben.getCode()==2000){
                            mView.onRequestSuccessCurriculum(ben.getData());
                        }else if(ben.getCode()==4001){
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFailCurriculum(ben.getMsg());
                        }

                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors reported by ObserverSub reach the view through the same failure
                        // callback as a rejected response.
                        mView.onRequestFailCurriculum(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
