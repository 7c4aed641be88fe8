/*
 * Shared base for the request presenters. It can collect RxJava subscriptions into one container
 * for bulk disposal, and it shows the dialog used when the server reports an expired session.
 * Subclasses call dialogInvalid from their response handlers.
 */
package com.evmerel.app.mzyeducationphone.presenter;

import android.content.Context;

import com.evmerel.app.mzyeducationphone.manager.AppManager;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.model.tool.UserTool;
import com.evmerel.app.mzyeducationphone.ui.activity.BaseActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.LoginActivity;
import com.evmerel.app.mzyeducationphone.ui.dialog.TextTipsDialog;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class BasePresenter {
    private CompositeDisposable mCompositeDisposable;

    /**
     * The container is created on the first add, so calling unDisposable before any add does
     * nothing.
     */
    void addDisposable(Disposable s) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(s);
    }

    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear(); // clear all
        }
    }
    public void dialogInvalid(final Context mContext) {
        final TextTipsDialog textTipsDialog=new TextTipsDialog(mContext,true,true,"账号失效请重新登陆","","确定");
        textTipsDialog.setTipsListener(new TextTipsDialog.TipsClick() {

            @Override
            public void onTipsCancelClickListener() {
                textTipsDialog.dismiss();
            }

            @Override
            public void onTipsSureClickListener() {
                // The saved label is read and its user row deleted before the next line blanks the
                // label; reversing the two steps would delete by an empty id. mContext must be a
                // BaseActivity for the cast below.
                UserTool.getInstance(mContext).getdeleteUser(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                SharedPreferencesManager.getInstance(mContext).setAppPersonalLabel("");
                AppManager.getAppManager().finishAllActivity();
                ((BaseActivity)mContext).startActivity(LoginActivity.class);
                textTipsDialog.dismiss();
            }
        });
        textTipsDialog.show();
    }
}
