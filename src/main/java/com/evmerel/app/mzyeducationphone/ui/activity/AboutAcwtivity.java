/*
 * Shows the app's name and a version label. BaseActivity's lifecycle sets the content view and
 * then calls the init hooks. initView sets up the back control, and initData fills both TextViews
 * from AppUtils.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.utils.AppUtils;

/**
 * desc:关于界面
 */
public class  AboutAcwtivity extends BaseActivity {
    @BindView(R.id.tv_about_appname)
    TextView mTvAboutAppname;
    @BindView(R.id.tv_about_versionname)
    TextView mTvAboutVersionname;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);

    }

    @Override
    protected void initView() {
        setBrak();
    }

    @Override
    protected void initData() {
        mTvAboutAppname.setText(AppUtils.getAppName(this));
        // Example: version name 2.3 is shown as "版本V2.3".
        mTvAboutVersionname.setText("版本V"+AppUtils.getVersionName(this));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
