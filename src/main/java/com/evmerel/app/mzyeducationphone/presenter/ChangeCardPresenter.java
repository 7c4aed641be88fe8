/*
 * Asks the server for the change-card page address and reports the outcome to an IApiView.
 * getChangeCard posts the caller's form map through ApiService on an IO thread, and the reply
 * returns on the main thread. There the response code picks one of three outcomes:
 * onRequestSuccess, the re-login dialog from BasePresenter, or onRequestFail.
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
 * 功能描述：换卡页面地址
 */
public class ChangeCardPresenter extends BasePresenter {

    private final IApiView mView;

    private ApiService mApiService;

    private Context mContext;


    public ChangeCardPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        // The API service is taken from the ApiManager singleton once, at construction, and every
        // request this presenter makes reuses it.
        mApiService = ApiManager.getInstance().getCommonApi();
    }

    public void getChangeCard(Map<String, String> map) {
        // The address is a fixed changecard path with UrlEncryptionUtils' parameter string
        // appended after '?'. Subscribing on Schedulers.io() keeps the network call off the UI
        // thread, and observeOn(mainThread) lets the callbacks touch views directly.
        mApiService.getChangeCard("https://www.learning.example/rw/dictionary/api/web/index.php/v3/student/changecard?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<String>>() {
                    @Override
                    protected void _onNext(Result<String> ben) {
                        // Only code 2000 hands getData() to onRequestSuccess. Code 4001 shows the
                        // re-login dialog and calls neither view method. Every other code forwards
                        // getMsg() to onRequestFail.
                        if (ben.getCode() == 2000) {
                            mView.onRequestSuccess(ben.getData());
                        } else if (ben.getCode() == 4001) {
                            //弹出重新登陆框
                            dialogInvalid(mContext);
                        } else {
                            mView.onRequestFail(ben.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Failures that produce no Result arrive here as a message string and take
                        // the same onRequestFail path as an unexpected code.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
