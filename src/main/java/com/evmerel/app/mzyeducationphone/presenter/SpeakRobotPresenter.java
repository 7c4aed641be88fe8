/*
 * Fetches robot data for the speak module from the getrobot endpoint and hands it to an IApiView
 * as a SpeakRobotBen. The constructor captures the view, a Context and the common ApiService from
 * ApiManager. getSpeakRobot sends the caller's map on the IO scheduler and interprets the Result
 * code on the Android main thread.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.SpeakRobotBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class SpeakRobotPresenter extends BasePresenter {

    private final IApiView mView;

    private ApiService mApiService;

    /**
     * Used solely so dialogInvalid can be shown on a 4001 reply.
     */
    private Context mContext;


    public SpeakRobotPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }


    public void getSpeakRobot(Map<String, String> map) {
        // The UrlEncryptionUtils query string is appended after '?' on every call, and the map is
        // the second argument.
        mApiService.getSpeakRobot("https://www.learning.example/rw/dictionary/api/web/index.php/v3/speak/getrobot?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<SpeakRobotBen>>() {
                    @Override
                    protected void _onNext(Result<SpeakRobotBen> ben) {
                        // On 2000 the SpeakRobotBen goes to onRequestSuccess. 4001 calls
                        // dialogInvalid and skips the view, and other codes, such as 3000, forward
                        // the server message to onRequestFail.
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
                        // Request-stream errors produce the same onRequestFail call as a rejected
                        // reply.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
