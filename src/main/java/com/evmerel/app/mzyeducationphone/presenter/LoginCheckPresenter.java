/*
 * Sends a login check request with the fields in bodyRaw and reports either the AppPersonalLabel
 * result or a failure message to an IApiView. The request runs on the IO scheduler and results
 * arrive on the main thread. It keeps no Context and has no 4001 branch, so it cannot open the
 * re-login dialog.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.AppPersonalLabel;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Map;

public class LoginCheckPresenter extends BasePresenter {
    private final IApiView mView;
    private ApiService mApiService;

    public LoginCheckPresenter(IApiView mView) {
        this.mView = mView;
        mApiService = ApiManager.getInstance().getCommonApi();
    }
    /**
     * The query string is generated by UrlEncryptionUtils at call time and appended to the fixed
     * endpoint; bodyRaw is passed on as given.
     */
    public void loginCheck(Map<String, String> bodyRaw) {
        mApiService.loginCheck("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/verify/studentlogin?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<AppPersonalLabel>>() {
                    @Override
                    protected void _onNext(Result<AppPersonalLabel> ben) {
                        // Only code 2000 counts as success; every other code, 4001 included, sends
                        // the server message to onRequestFail.
                        if(ben.getCode()==2000){
                            mView.onRequestSuccess(ben.getData());
                        }else {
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
