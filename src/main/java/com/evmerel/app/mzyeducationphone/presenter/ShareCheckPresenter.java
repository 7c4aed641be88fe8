/*
 * Requests the list of share tasks from the sharetask endpoint and hands it to an IApiView. The
 * view, a Context and the common ApiService are fixed in the constructor. getShares sends the
 * caller's map off the UI thread and interprets the reply's code on the main thread.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.ShareBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class ShareCheckPresenter extends BasePresenter {
    private final IApiView mView;

    private ApiService mApiService;

    /**
     * Only dialogInvalid uses this, for 4001 replies.
     */
    private Context mContext;


    public ShareCheckPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }

    public void getShares(Map<String, String> map) {
        // The UrlEncryptionUtils query string follows the '?' on each call, and the map is passed
        // separately as the second argument.
        mApiService.getShares("https://www.learning.example/rw/dictionary/api/web/index.php/v3/student/sharetask?" + UrlEncryptionUtils.getInstance().getParameter(), map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<List<ShareBen>>>() {
                    @Override
                    protected void _onNext(Result<List<ShareBen>> ben) {
                        // On 2000 the whole List<ShareBen> is passed to onRequestSuccess, and the
                        // view must cast it back. 4001 calls dialogInvalid, and other codes send
                        // ben.getMsg() to onRequestFail.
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
                        // Errors from the request stream reuse the same failure callback as a
                        // rejected reply.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
