/*
 * Asks the backend whether a newer app version exists and gives the answer to an IApiView. The
 * constructor stores the view and context and takes an ApiService from ApiManager. updatApp adds
 * the current version name and a fixed platform tag to the query. It posts the caller's map, runs
 * on the IO scheduler and delivers on the main thread. Code 2000 passes the UpdateAppBen to the
 * view, 4001 opens BasePresenter's re-login dialog, and other codes or errors call onRequestFail.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.UpdateAppBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.AppUtils;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

/**
 * @desc App 跟新检测
 */

public class UpdatAppCheckPresenter extends BasePresenter {

    private final IApiView mView;
    private ApiService mApiService;
    private Context mContext;

    public UpdatAppCheckPresenter(IApiView view,Context context) {
        mView = view;
        this.mContext = context;
        mApiService = ApiManager.getInstance().getCommonApi();
    }


    /**
     * The context argument is used only to read the version name; the dialog for code 4001 uses
     * the constructor's mContext instead.
     */
    public void updatApp(Map<String, String> map, Context context) {
        // Example: for version name 1.2.0 the query ends with
        // "&app_code=1.2.0&platform=android_phone", after the UrlEncryptionUtils parameters.
        mApiService.updatApp("https://api.example/rw/dictionary/api/web/index.php/v3/student/getappversion?"+
                UrlEncryptionUtils.getInstance().getParameter()+"&app_code="+ AppUtils.getVersionName(context)+"&platform=android_phone",map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<UpdateAppBen>>() {
                    @Override
                    protected void _onNext(Result<UpdateAppBen> ben) {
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
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
