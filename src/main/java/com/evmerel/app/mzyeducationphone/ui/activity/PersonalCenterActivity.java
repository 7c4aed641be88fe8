/*
 * Shows the personal center web page. initView prepares the WebView with JavaScript and in-app
 * navigation. initData builds the page address from UrlEncryptionUtils' parameter string and the
 * stored personal label, then loads it after passing it through ApiManager.toServer.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.api.ApiManager;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.utils.UrlEncryptionUtils;

/**
 * 功能：个人中心（网页）
 */
public class PersonalCenterActivity extends BaseActivity {

    WebView mEbCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_center);
    }

    @Override
    protected void initView() {
        setTitle("个人中心");
        setBrak();
        mEbCenter.getSettings().setJavaScriptEnabled(true);
        mEbCenter.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // Uri.encode escapes the label so characters like space or '&' cannot split the query: a
        // label "a b&c" becomes "a%20b%26c".
        String url = "https://www.learning.example/rw/dictionary/api/web/index.php/v3/student/personalcenter?" + UrlEncryptionUtils.getInstance().getParameter()
                + "&app_personal_label=" + Uri.encode(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        mEbCenter.loadUrl(ApiManager.toServer(url));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
