/*
 * Fetches speaking advice from the getspeakadvise endpoint and gives it to an IApiView as a
 * SpeakAdisebypageBen. SpeakAdIisebypageCheck2Presenter calls the same URL through a different
 * ApiService method with a different bean type, so the response type is what sets the two apart.
 * Construction stores the view, a Context and the common ApiService. The request runs on the IO
 * scheduler, and its Result is handled on the main thread.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.SpeakAdisebypageBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * 功能描述：获取口语建议
 *
 */
public class SpeakAdIisebypageCheckPresenter extends BasePresenter {

    private final IApiView mView;

    private ApiService mApiService;

    /**
     * Its only use is as the argument to dialogInvalid.
     */
    private Context mContext;


    public SpeakAdIisebypageCheckPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }


    public void getSpeakadvisebypage(Map<String, String> map) {
        // Each call appends the UrlEncryptionUtils query string to the getspeakadvise path, and
        // the caller's map is passed separately.
        mApiService.getSpeakadvisebypage("https://www.learning.example/rw/dictionary/api/web/index.php/v3/speak/getspeakadvise?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<SpeakAdisebypageBen>>() {
                    @Override
                    protected void _onNext(Result<SpeakAdisebypageBen> ben) {
                        // The SpeakAdisebypageBen is delivered on 2000, a 4001 is sent to
                        // dialogInvalid, and every other code reaches onRequestFail with
                        // ben.getMsg().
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
                        // Failures in the stream reach the view as a bare message, like any
                        // non-2000, non-4001 reply.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
