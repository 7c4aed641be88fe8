/*
 * First-launch guide screen. Its only action is the start button, which records that the guide was
 * seen and moves on to LoginActivity.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;

/**
 * 功能：引导页（第一次打开时显示）
 */
public class GuideActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        // The activity itself is the listener, since BaseActivity implements View.OnClickListener.
        findViewById(R.id.bt_guide_start).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.bt_guide_start:
                // 看过引导，下次启动不再显示
                SharedPreferencesManager.getInstance(mContext).setIsFirst(true);
                startActivity(LoginActivity.class);
                // finish() removes the guide from the back stack, so Back on the login screen does
                // not return here.
                finish();
                break;
        }
    }
}
