/*
 * Loads the student's notice list and sends a notice record to the server, reporting both to one
 * IApiView. Both requests subscribe on the IO scheduler and deliver on the main thread. They
 * handle code 4001 differently: getNotice opens the shared re-login dialog, while getRecordnotice
 * logs the user out at once without asking.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.NoticeBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.manager.AppManager;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.model.tool.UserTool;
import com.evmerel.app.mzyeducationphone.ui.activity.LoginActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class NoticeCheckPresenter extends BasePresenter {
    private final IApiView mView;
    private ApiService mApiService;
    private Context mContext;

    public NoticeCheckPresenter(IApiView mView,Context mContext) {
        this.mView = mView;
        this.mContext=mContext;
        mApiService = ApiManager.getInstance().getCommonApi();
    }
    /**
     * Fetches the notices. The URL gets a fresh UrlEncryptionUtils parameter string on each call,
     * and bodyRaw is passed unchanged.
     */
    public void getNotice(Map<String, String> bodyRaw) {
        mApiService.getNotice("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/student/notice?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<List<NoticeBen>>>() {
                    @Override
                    protected void _onNext(Result<List<NoticeBen>> listResult) {
                        // 2000 delivers the List<NoticeBen>, 4001 opens the dialog and leaves the
                        // view uncalled, and any other code forwards the server message.
                        if(listResult.getCode()==2000){
                            mView.onRequestSuccess(listResult.getData());
                        }else if(listResult.getCode()==4001){
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(listResult.getMsg());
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
    /**
     * The reply data is an untyped Object and goes to the same onRequestSuccess as getNotice's
     * list. The view must therefore tell the two replies apart, for example by type.
     */
    public void getRecordnotice(Map<String, String> bodyRaw) {
        mApiService.getRecordnotice("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/student/recordnotice?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<Object>>() {
                    @Override
                    protected void _onNext(Result<Object> objectResult) {
                        if(objectResult.getCode()==2000){
                            mView.onRequestSuccess(objectResult.getData());
                        }else if(objectResult.getCode()==4001){
                            // On 4001 the session ends without a dialog. The saved label is read
                            // to delete the local user row before the label is blanked. The view
                            // then gets the expired-account message, every tracked activity is
                            // finished, and login is started. mContext must be a MainActivity for
                            // the cast below.
                            UserTool.getInstance(mContext).getdeleteUser(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                            SharedPreferencesManager.getInstance(mContext).setAppPersonalLabel("");
                            mView.onRequestFail("账号失效请重新登陆");
                            AppManager.getAppManager().finishAllActivity();
                            ((MainActivity)mContext).startActivity(LoginActivity.class);
                        }
                        else {
                            mView.onRequestFail(objectResult.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // Errors from ObserverSub go to onRequestFail and leave the stored login
                        // untouched.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
