/*
 * Uploads a list of multipart parts to the newspeakupload endpoint and reports the outcome to an
 * IApiView. The constructor keeps the view, a Context and the common ApiService. upMedia sends the
 * parts on the IO scheduler and handles the Result on the Android main thread by its code.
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

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 功能描述：新说说上传
 *
 */
public class SayUpMediaCheckPresenter extends BasePresenter {

    private final IApiView mView;

    private ApiService mApiService;

    /**
     * Needed only when a 4001 reply is handed to dialogInvalid.
     */
    private Context mContext;


    public SayUpMediaCheckPresenter(IApiView view, Context context) {
        mView = view;
        mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }

    /**
     * The caller builds every MultipartBody.Part, and the list is passed through unchanged. The
     * reply is typed as Result<Object>, so on success the view receives whatever object the
     * response was parsed into, with no specific bean type.
     */
    public void upMedia(List<MultipartBody.Part> parts) {
        mApiService.upMedia("https://www.learning.example/rw/dictionary/api/web/index.php/v3/speak/newspeakupload?" + UrlEncryptionUtils.getInstance().getParameter(), parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<Object>>() {
                    @Override
                    protected void _onNext(Result<Object> ben) {
                        // 2000 goes to onRequestSuccess with that untyped data, 4001 to
                        // dialogInvalid, and any other code to onRequestFail with the server's
                        // message.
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
                        // A failed upload stream reaches onRequestFail with only a message string.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
