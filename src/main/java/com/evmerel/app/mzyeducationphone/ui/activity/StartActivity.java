/*
 * Acts as the launch screen. If isTabletDevice reports a tablet, it shows a tip whose confirm
 * button closes every activity through AppManager. Otherwise it waits two seconds on a background
 * thread, routes to the next screen and finishes itself.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.manager.AppManager;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.ui.dialog.TextTipsDialog;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;

/**
 * 功能：欢迎页
 */
public class StartActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
    }


    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

        if (isTabletDevice(mContext)) {
            final TextTipsDialog textTipsDialog = new TextTipsDialog(mContext,true,true,"抱歉，程序只能在手机上操作","","确定");
            // Cancel only closes the dialog and leaves this screen open. Confirm finishes all
            // activities before dismissing the dialog.
            textTipsDialog.setTipsListener(new TextTipsDialog.TipsClick() {
                @Override
                public void onTipsCancelClickListener() {
                    textTipsDialog.dismiss();
                }

                @Override
                public void onTipsSureClickListener() {
                    AppManager.getAppManager().finishAllActivity();
                    textTipsDialog.dismiss();
                }
            });
            textTipsDialog.show();
        } else {


            // Holds the splash screen for 2000 ms off the UI thread, then routes unless the user
            // has left it. If getIsFirst() is true and a personal label is stored, MainActivity
            // opens. If it is true with no label, LoginActivity opens. If it is false, GuideActivity
            // opens.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(2000);
                        // Skips routing if this screen was closed during the wait, so no further
                        // screen opens after the user has left.
                        if (isFinishing())
                            return;
                        if (SharedPreferencesManager.getInstance(mContext).getIsFirst()) {
                            if (!EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel())) {
                                startActivity(MainActivity.class);
                            } else {
                                startActivity(LoginActivity.class);
                            }
                        } else {
                            startActivity(GuideActivity.class);
                        }
                        // Finishing after starting the next screen removes the splash screen from
                        // the back stack.
                        finish();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
