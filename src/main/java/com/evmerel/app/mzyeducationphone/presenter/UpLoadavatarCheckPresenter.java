/*
 * Uploads an avatar as multipart parts and reports the result to an IApiView. The constructor
 * stores the view and context and takes an ApiService from ApiManager. upLoadavatar sends the
 * caller's parts to the upload endpoint, with a query suffix from UrlEncryptionUtils. The upload
 * runs on the IO scheduler, and the callbacks come back on the main thread. Code 2000 counts as
 * success, 4001 opens the re-login dialog, and any other code or error calls onRequestFail.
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
 * desc: 头像上传
 */
public class UpLoadavatarCheckPresenter extends BasePresenter {

    private final IApiView mView;
    private ApiService  mApiService;
    private Context mContext;

    public UpLoadavatarCheckPresenter(IApiView view, Context context) {
        mView = view;
        this.mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }

    /**
     * The caller builds the MultipartBody.Part list, including field names and media types; this
     * method only forwards it.
     */
    public void upLoadavatar(List<MultipartBody.Part> parts) {
        mApiService.upLoadavatar("https://api.example/rw/dictionary/api/web/index.php/v3/student/uploadavatar?"+
                UrlEncryptionUtils.getInstance().getParameter(),parts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<Object>>() {
                    @Override
                    protected void _onNext(Result<Object> ben) {
                        // The response body is typed as Object, so the view receives the raw data
                        // and must cast it itself.
                        if (ben.getCode() == 2000){
                            mView.onRequestSuccess(ben.getData());
                        }else if (ben.getCode() == 4001){
                            //弹出重新登陆框
                            dialogInvalid(mContext);
                        }else{
                            mView.onRequestFail(ben.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // An upload that fails in transit arrives here rather than in _onNext, and
                        // the view gets only the message.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

}
