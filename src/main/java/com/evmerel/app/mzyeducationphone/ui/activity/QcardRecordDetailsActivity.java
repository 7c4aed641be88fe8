/*
 * Shows one Q-card task record as a web page. The record id arrives in the "taskrecord" intent
 * extra. Together with UrlEncryptionUtils' parameters and the stored personal label, it forms the
 * query of the page address, which is passed through ApiManager.toServer and loaded into the
 * WebView.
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
 * 功能：Q卡任务记录详情（网页），extra "taskrecord" 为任务记录id
 */
public class QcardRecordDetailsActivity extends BaseActivity {

    WebView mEbPreview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qcard_record_details);
    }

    @Override
    protected void initView() {
        setTitle("任务详情");
        setBrak();
        mEbPreview.getSettings().setJavaScriptEnabled(true);
        mEbPreview.setWebViewClient(new WebViewClient());
    }

    @Override
    protected void initData() {
        // A missing extra gives null, and the code below then sends an empty taskrecord value
        // rather than the text "null".
        String taskrecord = getIntent().getStringExtra("taskrecord");
        // Both values are escaped with Uri.encode, so an id such as "12&x=1" arrives as the single
        // value "12%26x%3D1" instead of adding a second parameter.
        String url = "https://www.learning.example/rw/dictionary/api/web/index.php/v3/student/taskrecord?" + UrlEncryptionUtils.getInstance().getParameter()
                + "&app_personal_label=" + Uri.encode(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel())
                + "&taskrecord=" + Uri.encode(taskrecord == null ? "" : taskrecord);
        mEbPreview.loadUrl(ApiManager.toServer(url));
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }
}
