/*
 * Fetches a speaking task from the newspeaktask endpoint and delivers it to an IApiView as a
 * SpeakTaskBen. The constructor holds the view, a Context and the common ApiService. getSpeakTask
 * sends the caller's map, runs the call on the IO scheduler and handles the Result on the main
 * thread according to its code.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.SpeakTaskBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 功能描述：新跟读
 *
 */
public class SpeakTaskCheckPresenter extends BasePresenter {

    private final IApiView mView;

    private ApiService mApiService;

    /**
     * Read only when dialogInvalid needs a Context for a 4001 reply.
     */
    private Context mContext;


    public SpeakTaskCheckPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }


    public void getSpeakTask(Map<String, String> map) {
        // getParameter() supplies the query string after the '?' on each request, and the map
        // travels as the separate second argument.
        mApiService.getSpeakTask("https://www.learning.example/rw/dictionary/api/web/index.php/v3/speak/newspeaktask?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<SpeakTaskBen>>() {
                    @Override
                    protected void _onNext(Result<SpeakTaskBen> ben) {
                        // 2000 hands the SpeakTaskBen to onRequestSuccess, 4001 goes to
                        // dialogInvalid with no view call, and any other code passes ben.getMsg()
                        // to onRequestFail.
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
                        // Stream errors end in the same onRequestFail as a rejected reply, so the
                        // view receives only a message in both cases.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
