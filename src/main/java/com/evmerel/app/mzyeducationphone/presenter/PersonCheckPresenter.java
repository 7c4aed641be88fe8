/*
 * Runs two requests for a single IApiView: getPerson loads a list of PersonBen, and getPersonClose
 * posts bodyRaw and returns untyped data. Each runs on the IO scheduler with callbacks on the main
 * thread. Both send code 4001 to the shared re-login dialog.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.api.ApiService;
import com.evmerel.app.mzyeducationphone.api.ObserverSub;
import com.evmerel.app.mzyeducationphone.ben.PersonBen;
import com.evmerel.app.mzyeducationphone.domain.Result;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Map;

public class PersonCheckPresenter extends BasePresenter {
    private final IApiView mView;
    private ApiService mApiService;
    private Context mContext;

    public PersonCheckPresenter(IApiView mView,Context mContext) {
        this.mView = mView;
        this.mContext=mContext;
        mApiService = ApiManager.getInstance().getCommonApi();
    }
    /**
     * The parameter string from UrlEncryptionUtils is regenerated on every call and appended to
     * the endpoint; bodyRaw goes to the API untouched.
     */
    public void getPerson(Map<String, String> bodyRaw) {
        mApiService.getPerson("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/student/personalnotice?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<List<PersonBen>>>() {
                    @Override
                    protected void _onNext(Result<List<PersonBen>> listResult) {
                        // The code splits three ways: 2000 passes the list to onRequestSuccess,
                        // 4001 shows the expired-session dialog with no view call, and anything
                        // else forwards the server message.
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
     * Uses the same callbacks as getPerson, so onRequestSuccess receives either a List<PersonBen>
     * or this reply's Object data. The view must tell them apart, for example by type.
     */
    public void getPersonClose(Map<String, String> bodyRaw) {
        mApiService.getPersonClose("https://www.app-server.example/rw/dictionary/api/web/index.php/v3/student/recordpersonalnotice?"+ UrlEncryptionUtils.getInstance().getParameter(),bodyRaw)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ObserverSub<Result<Object>>() {
                    @Override
                    protected void _onNext(Result<Object> objectResult) {
                        if(objectResult.getCode()==2000){
                            mView.onRequestSuccess(objectResult.getData());
                        }else if(objectResult.getCode()==4001){
                            // Unlike getRecordnotice in NoticeCheckPresenter, this path asks
                            // through the dialog before logging out.
                            dialogInvalid(mContext);
                        }
                        else {
                            mView.onRequestFail(objectResult.getMsg());
                        }
                    }

                    @Override
                    protected void _onError(String message) {
                        // ObserverSub errors and rejected responses both end in onRequestFail.
                        mView.onRequestFail(message);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }
}
