/*
 * Asks the server, through ChangeCardPresenter, for the change-card page address and opens it in a
 * WebView. initData sends the stored personal label and shows the loading box. Whichever IApiView
 * callback fires dismisses the box, then either loads the returned URL or toasts the error.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.ChangeCardPresenter;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能：换卡页面（服务器给出页面地址，WebView显示）
 */
public class ChangeCardActivity extends BaseActivity implements IApiView<String> {

    WebView mWbChangeCard;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_card);
    }

    @Override
    protected void initView() {
        setTitle("换卡");
        setBrak();
        // JavaScript is enabled for the page, and a plain WebViewClient keeps link navigation
        // inside this WebView instead of handing it to a browser.
        mWbChangeCard.getSettings().setJavaScriptEnabled(true);
        mWbChangeCard.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        ChangeCardPresenter changeCardPresenter = new ChangeCardPresenter(this, mContext);
        // Shown before the request starts; both onRequestSuccess and onRequestFail dismiss it.
        show();
        changeCardPresenter.getChangeCard(map);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestSuccess(String url) {
        dismiss();
        // The URL is the data field of a code-2000 response, passed straight through by the
        // presenter.
        mWbChangeCard.loadUrl(url);
    }

    @Override
    public void onRequestFail(String errorMsg) {
        dismiss();
        showToast(errorMsg);
    }
}
