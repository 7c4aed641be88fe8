/*
 * Reports the end of a share task to the sharetaskfinish endpoint and passes the reply to an
 * IApiView. The constructor stores the view, a Context and the common ApiService.
 * getSharetaskfinish builds the URL from the fixed path, the UrlEncryptionUtils query string and a
 * caller fragment. It runs the call on the IO scheduler and routes the Result on the main thread.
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

import java.util.Map;

/**
 * 功能描述：结束分享任务
 *
 */
public class ShareOverCheckPresenter extends BasePresenter {

    private final IApiView mView;

    private ApiService mApiService;

    /**
     * Referenced only for dialogInvalid when the reply code is 4001.
     */
    private Context mContext;


    public ShareOverCheckPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }


    /**
     * The url argument is a suffix, not a full address. It is concatenated straight after
     * getParameter()'s text with no separator added, so any '&' joining it to the existing
     * parameters has to be part of the caller's string.
     */
    public void getSharetaskfinish(String url, Map<String, String> map) {
        mApiService.getSharetaskfinish("https://www.learning.example/rw/dictionary/api/web/index.php/v3/student/sharetaskfinish?" + UrlEncryptionUtils.getInstance().getParameter() + url, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<String>>() {
                    @Override
                    protected void _onNext(Result<String> ben) {
                        // A 2000 reply hands its String data to onRequestSuccess, 4001 triggers
                        // dialogInvalid, and any other code passes the message to onRequestFail.
                        if (ben.getCode() == 2000) {
                            mView.onRequestSuccess(ben.getData());
                        } else if (ben.getCode() == 4001) {
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(ben.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Stream failures reach the view through the same onRequestFail as
                        // rejected replies.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
