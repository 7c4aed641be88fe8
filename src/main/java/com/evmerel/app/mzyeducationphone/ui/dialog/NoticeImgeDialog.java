/*
 * Shows a full-screen, image-only notice or ad dialog, picking the branch by whether the object is
 * a NoticeBen or a PersonBen. Either branch loads the object's URL into the single image view
 * through the BaseActivity context and installs a close listener. Notices are recorded as read via
 * NoticeCheckPresenter when a personal label is stored. Ads are reported via PersonCheckPresenter
 * every time. Both listeners dismiss the dialog right after sending.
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
import java.util.Map;

/**
 * 通知（只有图片）
 */
public class NoticeImgeDialog<T> {
    /**
     * Refreshed on each call and read by the close listeners at click time.
     */
    private Context mContext;

    /**
     * An object of any other type loads no image and leaves the close button without a listener.
     */
    public Dialog imageDialog(Context context, String noticelabe, T object) {
        mContext = context;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();

        // Requested before content is set, because Android throws for window features requested
        // afterwards.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置全屏
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shown before setContentView so the AlertDialog's own layout, installed during its first
        // show, does not replace the inflated view.
        dialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice_image, null);
        dialog.setContentView(view);

        ScreenAdapterTools.getInstance().loadView(view);

        //设置弹出框大小
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        //公告图片
        ImageView mImNoticeIm = view.findViewById(R.id.im_notice_im);
        //关闭按钮
        ImageButton mIbImClose = view.findViewById(R.id.ib_im_close);


        //公告
        if (object instanceof NoticeBen) {
            // The URL is loaded without an emptiness check. context must be a BaseActivity, or the
            // cast below throws ClassCastException.
            NoticeBen noticeBen = (NoticeBen) object;
            ((BaseActivity) context).setImage(noticeBen.getUrl(), mImNoticeIm);


            /**
             * 图片通知 关闭按钮点击事件
             */
            mIbImClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NoticeCheckPresenter noticeCheckPresenter = new NoticeCheckPresenter(new IApiView() {
                        @Override
                        public void onRequestFail(String msg) {
                            // Failures are toasted and success is ignored.
                            ToastUtil.TextToast(context, msg);
                        }

                        @Override
                        public void onRequestSuccess(Object o) {

                        }
                    }, mContext);

                    Map<String, String> map = new HashMap<>();

                    // The read record is sent only when a personal label is stored; dismissal
                    // happens either way.
                    if (!EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(context).getAppPersonalLabel())) {
                        map.put("app_personal_label", SharedPreferencesManager.getInstance(context).getAppPersonalLabel());
                        map.put("noticelabel", noticelabe);
                        noticeCheckPresenter.getRecordnotice(map);
                    }
                    // Closes without waiting for the presenter's result.
                    dialog.dismiss();
                }
            });
        }

        //广告
        if (object instanceof PersonBen) {
            // Same loading rule as the notice branch: the URL is passed through as is, and context
            // must be a BaseActivity.
            PersonBen personBen = (PersonBen) object;
            ((BaseActivity) context).setImage(personBen.getUrl(), mImNoticeIm);


            /**
             * 图片通知 广告关闭按钮点击事件
             */
            mIbImClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //广告关闭
                    PersonCheckPresenter personCheckPresenter = new PersonCheckPresenter(new IApiView() {
                        @Override
                        public void onRequestFail(String msg) {
                            // Results of the ad close request are only logged.
                            LogUtils.error("失败");
                        }

                        @Override
                        public void onRequestSuccess(Object o) {
                            LogUtils.error("成功");
                        }
                    }, mContext);
                    Map<String, String> map = new HashMap<>();
                    // The label is sent as stored, even if it is empty, so this request is made on
                    // every click.
                    map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                    map.put("noticelabel", noticelabe);
                    personCheckPresenter.getPersonClose(map);
                    // Dismisses immediately after sending.
                    dialog.dismiss();
                }
            });
        }
        dialog.dismiss();
        return dialog;
    }
}
