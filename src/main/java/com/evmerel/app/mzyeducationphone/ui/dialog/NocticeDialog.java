/*
 * Builds a full-screen AlertDialog that shows a notice or an ad as optional text plus an optional
 * image, and returns it. The branch is chosen by whether the passed object is a NoticeBen or a
 * PersonBen. Both branches fill the same text and image views and hide any field that is empty.
 * Both also install a close listener that dismisses the dialog and reports the close through a
 * presenter. Notices go to NoticeCheckPresenter.getRecordnotice, but only when a personal label is
 * stored; ads go to PersonCheckPresenter.getPersonClose with the label as stored.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.NoticeBen;
import com.evmerel.app.mzyeducationphone.ben.PersonBen;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.NoticeCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.PersonCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.activity.BaseActivity;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.LogUtils;
import com.evmerel.app.mzyeducationphone.utils.ToastUtil;
import com.evmerel.app.mzyeducationphone.view.IApiView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知（只有文字和只有图片）
 */
public class NocticeDialog<T> {
    private List<PersonBen> personBens;
    /**
     * Set on every call and read again by the close listeners when they fire, so on a reused
     * instance it holds the context from the most recent call.
     */
    private Context mContext;

    /**
     * noticelabe is sent as the "noticelabel" value when the dialog is closed. If object is
     * neither a NoticeBen nor a PersonBen, the close button gets no listener and the views keep
     * their layout state.
     */
    public Dialog nocticeDialog(Context context, final String noticelabe, final T object) {
        mContext = context;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();

        // Must run before any content is added, because Android throws if a window feature is
        // requested after setContentView.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置全屏
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shown before setContentView because a Builder-made AlertDialog installs its own layout
        // when it is first created during show(), and that layout would replace a view set
        // earlier.
        dialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_noctice, null);
        dialog.setContentView(view);

        // Hands the inflated tree to the screen adaptation library so its sizes are adjusted for
        // this device.
        ScreenAdapterTools.getInstance().loadView(view);

        //设置弹出框大小
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);


        //公告内容文本
        TextView mTvNocticeDialog = view.findViewById(R.id.tv_noctice_dialog);
        //公告图片
        ImageView mImNocticeDialog = view.findViewById(R.id.im_noctice_dialog);
        //关闭按钮
        ImageButton mIbNocticeDialogClose = view.findViewById(R.id.ib_noctice_dialog_close);

        //公告
        if (object instanceof NoticeBen) {

            NoticeBen noticeBen = (NoticeBen) object;

            // Text and image are decided independently, so a notice can show text only, image
            // only, both, or an empty frame when both fields are empty.
            if (!EmptyUtils.isEmpty(noticeBen.getContent())) {
                mTvNocticeDialog.setVisibility(View.VISIBLE);
                mTvNocticeDialog.setText(noticeBen.getContent());
            } else {
                mTvNocticeDialog.setVisibility(View.GONE);
            }
            if (!EmptyUtils.isEmpty(noticeBen.getUrl())) {
                // The following cast requires context to be a BaseActivity, whose setImage loads
                // the URL into the view; any other context type throws ClassCastException here.
                mImNocticeDialog.setVisibility(View.VISIBLE);
                ((BaseActivity) mContext).setImage(noticeBen.getUrl(), mImNocticeDialog);
            } else {
                mImNocticeDialog.setVisibility(View.GONE);
            }

            /**
             * 公告 关闭按钮点击事件
             */
            mIbNocticeDialogClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //NoticeCheckPresenter 是 弹窗通知已读的逻辑
                    NoticeCheckPresenter noticeCheckPresenter = new NoticeCheckPresenter(new IApiView() {
                        @Override
                        public void onRequestFail(String msg) {
                            // Only failures reach the user, as a toast with the presenter's
                            // message; success is ignored.
                            ToastUtil.TextToast(mContext, msg);
                        }

                        @Override
                        public void onRequestSuccess(Object o) {

                        }
                    }, mContext);
                    // A new presenter and parameter map are built on each click.
                    Map<String, String> map = new HashMap<>();

                    // Without a stored personal label no read record is sent, but the dialog still
                    // closes below.
                    if (!EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel())) {
                        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                        map.put("noticelabel", noticelabe);
                        noticeCheckPresenter.getRecordnotice(map);
                    }

                    // Dismissal does not wait for the presenter's result.
                    dialog.dismiss();

                }
            });

        }
        //广告
        if (object instanceof PersonBen) {
            PersonBen personBen = (PersonBen) object;
            // Uses the same independent visibility rules as the notice branch, applied to the ad's
            // content and URL.
            if (!EmptyUtils.isEmpty(personBen.getContent())) {
                mTvNocticeDialog.setVisibility(View.VISIBLE);
                mTvNocticeDialog.setText(personBen.getContent());
            } else {
                mTvNocticeDialog.setVisibility(View.GONE);
            }
            if (!EmptyUtils.isEmpty(personBen.getUrl())) {
                mImNocticeDialog.setVisibility(View.VISIBLE);
                ((BaseActivity) mContext).setImage(personBen.getUrl(), mImNocticeDialog);
            } else {
                mImNocticeDialog.setVisibility(View.GONE);
            }


            /**
             * 广告 关闭按钮点击事件
             */
            mIbNocticeDialogClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //广告关闭
                    PersonCheckPresenter personCheckPresenter = new PersonCheckPresenter(new IApiView() {
                        @Override
                        public void onRequestFail(String msg) {
                            // Ad close results are only logged and never shown to the user.
                            LogUtils.error("失败");
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            LogUtils.error("成功");
                        }
                    }, mContext);
                    Map<String, String> map = new HashMap<>();
                    // Unlike the notice branch, the label is sent even when it is empty, so the
                    // close request always goes out.
                    map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                    map.put("noticelabel", noticelabe);
                    personCheckPresenter.getPersonClose(map);
                    // Closes right after sending, whatever the request's outcome.
                    dialog.dismiss();
                }
            });
        }

        dialog.dismiss();

        return dialog;
    }
}
