/*
 * Requests the student's task data and reports it to an IApiStudentTastView through its own
 * success callback, onRequestSuccessStudentTast. Failures use the generic onRequestFail. The call
 * is subscribed on the IO scheduler and observed on the main thread.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.StudentTast;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiStudentTastView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class PreviewReviewCheckPresenter extends BasePresenter {
    private final IApiStudentTastView mView;
    private ApiService mApiService;
    private Context mContext;

    public PreviewReviewCheckPresenter(IApiStudentTastView mView, Context mContext) {
        this.mView = mView;
        this.mContext = mContext;
        mApiService = ApiManager.getInstance().getCommonApi();
    }
    public void getPreviewReview(Map<String, String> bodyRaw) {
        // The endpoint is joined with a parameter string that UrlEncryptionUtils produces at call
        // time, and bodyRaw is forwarded as given.
        mApiService.getPreviewReview("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/student/studenttask?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<StudentTast>>() {
                    @Override
                    protected void _onNext(Result<StudentTast> ben) {
                        // 2000 hands the StudentTast to the view, and 4001 opens the re-login
                        // dialog from BasePresenter with no view call. Any other code, say 3000,
                        // ends in onRequestFail with the server message.
                        if(ben.getCode()==2000){
                            mView.onRequestSuccessStudentTast(ben.getData());
                        }else if(ben.getCode()==4001){
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(ben.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Observer errors use the same failure callback, so the view shows one
                        // path for both kinds of failure.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
