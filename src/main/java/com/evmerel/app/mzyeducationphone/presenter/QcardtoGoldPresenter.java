/*
 * Posts a caller-built parameter map to the stutqcardtogold endpoint and hands the server's reply
 * to an IApiView. The constructor captures the view, a Context and the common ApiService.
 * getQcardtoGold then issues the call and branches on the returned Result code.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.QcardtoGoldBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 功能描述：卡券兑换金币
 *
 */
public class QcardtoGoldPresenter extends BasePresenter {

    private final IApiView mView;

    private ApiService mApiService;

    /**
     * Used only to give dialogInvalid a Context when the reply code is 4001.
     */
    private Context mContext;


    public QcardtoGoldPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }

    /**
     * Subscribing on Schedulers.io() keeps the network call off the UI thread.
     * observeOn(mainThread) makes every callback below run on the main thread, where the view can
     * update its widgets.
     */
    public void getQcardtoGold(Map<String, String> map) {
        // UrlEncryptionUtils.getParameter() is called on every request and its text is appended
        // after the '?'. The map goes in as the second argument of the ApiService call.
        mApiService.getQcardtoGold("https://www.learning.example/rw/dictionary/api/web/index.php/v3/student/stutqcardtogold?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<QcardtoGoldBen>>() {
                    @Override
                    protected void _onNext(Result<QcardtoGoldBen> ben) {
                        // Code 2000 passes the QcardtoGoldBen payload to onRequestSuccess, and
                        // 4001 calls dialogInvalid with no view callback. Any other code, for
                        // example 5000, ends in onRequestFail(ben.getMsg()).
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
                        // Stream errors take the same onRequestFail path as an unrecognised code,
                        // so the view gets only a message string either way.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
