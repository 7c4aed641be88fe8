/*
 * Shows a list of share tasks fetched for the stored personal label and lets the user share one
 * through ShareUtil. startShare records the chosen task's label and channel in fields.
 * onActivityResult reads them back when the share screen returns with request code 20112. A
 * completed share is reported through the over-check presenter, and its success reloads the list
 * through the check presenter. The loading indicator is shown before each request and dismissed
 * from the request callbacks.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.ShareBen;
import com.evmerel.app.mzyeducationphone.component.xrecyclerview.XRecyclerView;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.ShareCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.ShareOverCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.adapter.ShareAdapter;
import com.evmerel.app.mzyeducationphone.view.IApiView;
import com.xyzlf.share.library.bean.ShareEntity;
import com.xyzlf.share.library.util.ShareUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：分享
 */
public class ShareActivity extends BaseActivity implements IApiView<List<ShareBen>> {

    @BindView(R.id.xrl_share)
    XRecyclerView mXrlShare;

    /**
     * Loads the share list; its results arrive through this activity's own IApiView callbacks.
     */
    private ShareCheckPresenter shareCheckPresenter;
    /**
     * Reports a finished share. Its anonymous callback chains a list reload on success.
     */
    private ShareOverCheckPresenter shareOverCheckPresenter;
    private ShareAdapter shareAdapter;


    private static final String APP_ID = "YOUR_APP_ID";
    private static final String APP_SECRET = "YOUR_APP_SECRET";
    /**
     * Set by startShare and read in onActivityResult, so they describe the most recent share that
     * was started. Both start out empty.
     */
    private String share_lable = "";
    private String share_media = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);
    }

    @Override
    protected void initView() {
        setTitle("任务分享");

    }

    @Override
    protected void initData() {

        // The success callback refers to shareCheckPresenter, which is only assigned a few lines
        // below. This works because the callback runs after a request completes, not while it is
        // being constructed.
        shareOverCheckPresenter = new ShareOverCheckPresenter(new IApiView<String>() {
            @Override
            public void onRequestSuccess(String s) {
                Map<String, String> mapData = new HashMap<>();
                mapData.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                // The indicator shown in onActivityResult stays up through this reload. This
                // activity's onRequestSuccess or onRequestFail then dismisses it.
                shareCheckPresenter.getShares(mapData);

            }

            @Override
            public void onRequestFail(String msg) {
                // On failure the indicator is hidden with no message shown.
                dismiss();
            }
        }, mContext);
        // Shown before the first load and dismissed when either list callback arrives.
        show();
        Map<String, String> mapData = new HashMap<>();
        mapData.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        shareCheckPresenter = new ShareCheckPresenter(this, mContext);
        shareCheckPresenter.getShares(mapData);

        shareAdapter = new ShareAdapter(this);
        mXrlShare.setLayoutManager(new LinearLayoutManager(mContext));
        mXrlShare.setLoadingMoreEnabled(false);
        mXrlShare.setPullRefreshEnabled(false);
        mXrlShare.setAdapter(shareAdapter);
    }

    @Override
    protected void initListener() {

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onRequestSuccess(List<ShareBen> shareBen) {
        // Replaces the adapter's rows with the fetched list, then hides the indicator.
        shareAdapter.setData(shareBen);
        dismiss();
    }

    @Override
    public void onRequestFail(String msg) {
        showToast(msg);
        dismiss();
    }


    /**
     * The task's title, description and URL become the share entity, with the app icon as its
     * image. type 1 shares on channel 1 and records "friend"; any other type uses channel 2 and
     * records "cfriend".
     */
    public void startShare(int type, ShareBen shareBen) {
        String title = shareBen.getShare_title();
        String content = shareBen.getShare_des();
        String testUrl = shareBen.getShare_url();
        ShareEntity testBean = new ShareEntity(title, content);
        testBean.setUrl(testUrl);
        testBean.setDrawableId(R.mipmap.icon);
        share_lable = shareBen.getShare_lable();
        if (type == 1) {
            ShareUtil.startShare(this, 1, testBean, 20112);//第二个参数为微信类型（朋友圈还是好友），20112为自己定义的requestCode
            share_media = "friend";
        } else {
            ShareUtil.startShare(this, 2, testBean, 20112);//第二个参数为微信类型（朋友圈还是好友），20112为自己定义的requestCode
            share_media = "cfriend";
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, or a share that did not complete (status other than 1), sends no
        // completion report and shows no dialog.
        if (requestCode == 20112) {
            if (null != data) {
                int showChannel = data.getIntExtra("extra_show_channel", -1);
                int shareStatus = data.getIntExtra("extra_share_status", -1);
                if (shareStatus != 1)
                    return;
                show();
                // Example: a task with label abc shared with type 1 gives
                // "&share_lable=abc&share_media=friend". This fragment is passed with the label
                // map to the completion report.
                String url = "&share_lable=" + share_lable + "&share_media=" + share_media;
                Map<String, String> mapData = new HashMap<>();
                mapData.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                shareOverCheckPresenter.getSharetaskfinish(url, mapData);

            }
        }
    }


}
