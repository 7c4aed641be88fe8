/*
 * Shows a full-screen leaderboard dialog with up to three ranked rows, each with a user name and a
 * reward string, and records the notice as read when it is closed. All three rows start hidden.
 * Each list entry whose rank is "1", "2" or "3" reveals and fills its row, so a row with no
 * matching entry stays hidden. The close button sends the stored personal label and the notice
 * label to NoticeCheckPresenter.getRecordnotice when a label is stored, then dismisses the dialog.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.NoticeBen;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.NoticeCheckPresenter;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.TextUtil;
import com.evmerel.app.mzyeducationphone.utils.ToastUtil;
import com.evmerel.app.mzyeducationphone.view.IApiView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 通知（排行榜 不带右侧数字）
 */
public class NoticeGoldDialog {
    /**
     * Overwritten on each call and passed to the presenter when the close button is clicked.
     */
    private Context mContext;

    /**
     * noticeList must be non-null and every entry must have a non-null rank, because the loop
     * iterates the list and calls equals on each rank.
     */
    public Dialog ngDialog(Context context, String noticelabe, List<NoticeBen.NoticeList> noticeList) {
        mContext = context;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();

        // Has to come before setContentView, since requesting a window feature after content is
        // added throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置全屏
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shown before setContentView so the AlertDialog's own layout, created during show(), does
        // not replace the inflated view.
        dialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice_gold, null);
        dialog.setContentView(view);

        ScreenAdapterTools.getInstance().loadView(view);

        //设置弹出框大小
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        //关闭按钮
        ImageButton mIbNgClose = dialog.findViewById(R.id.ib_ng_close);
        //前三名布局
        LinearLayout mLlNgTwo = dialog.findViewById(R.id.ll_ng_two);
        // These lookups use dialog.findViewById, which searches the content set above, so they
        // must stay after setContentView.
        LinearLayout mLlNgOne = dialog.findViewById(R.id.ll_ng_one);
        LinearLayout mLlNgThre = dialog.findViewById(R.id.ll_ng_thre);

        TextView mTvNgoneNameDialog = dialog.findViewById(R.id.tv_ngone_name_dialog);
        TextView mTvNgoneGoldDialog = dialog.findViewById(R.id.tv_ngone_gold_dialog);

        TextView mTvNgtwoNameDialog = dialog.findViewById(R.id.tv_ngtwo_name_dialog);
        TextView mTvNgtwoGoldDialog = dialog.findViewById(R.id.tv_ngtwo_gold_dialog);

        TextView mTvNgthreeNameDialog = dialog.findViewById(R.id.tv_ngthree_name_dialog);
        TextView mTvNgthreeGoldDialog = dialog.findViewById(R.id.tv_ngthree_gold_dialog);

        //设置土豪储蓄渐变
        TextUtil.setShape(mTvNgoneNameDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNgtwoNameDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNgthreeNameDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNgoneGoldDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNgtwoGoldDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNgthreeGoldDialog,"#FF6E02","#FFFF00");

        // Hidden first so only ranks present in the list appear; an empty list shows no rows at
        // all.
        mLlNgTwo.setVisibility(View.GONE);
        mLlNgOne.setVisibility(View.GONE);
        mLlNgThre.setVisibility(View.GONE);

        //遍历 土豪储蓄 数据
        for (NoticeBen.NoticeList noticebens : noticeList) {

            //第一名
            if (noticebens.getRank().equals("1")) {
                // Example: entries ranked "2" and "1" reveal rows two and one and leave row three
                // hidden. A second entry with rank "1" overwrites the first one's text.
                mLlNgOne.setVisibility(View.VISIBLE);

                // Rank is compared as an exact string, so values such as "01" or " 1" match no
                // row. Null names and rewards are shown as empty text.
                mTvNgoneNameDialog.setText(noticebens.getUsername() == null ? "" : noticebens.getUsername());
                mTvNgoneGoldDialog.setText(noticebens.getReward() == null ? "" : noticebens.getReward());

            } else if (noticebens.getRank().equals("2")) {//第二名
                mLlNgTwo.setVisibility(View.VISIBLE);

                mTvNgtwoNameDialog.setText(noticebens.getUsername() == null ? "" : noticebens.getUsername());
                mTvNgtwoGoldDialog.setText(noticebens.getReward() == null ? "" : noticebens.getReward());

            } else if (noticebens.getRank().equals("3")) {//第三名
                mLlNgThre.setVisibility(View.VISIBLE);

                mTvNgthreeNameDialog.setText(noticebens.getUsername() == null ? "" : noticebens.getUsername());
                mTvNgthreeGoldDialog.setText(noticebens.getReward() == null ? "" : noticebens.getReward());

            }
        }


        /**
         * 土豪储蓄 关闭按钮点击事件
         */
        mIbNgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //记录已读
                NoticeCheckPresenter noticeCheckPresenter = new NoticeCheckPresenter(new IApiView() {
                    @Override
                    public void onRequestFail(String msg) {
                        // The failure message is toasted using the method's context parameter;
                        // success is ignored.
                        ToastUtil.TextToast(context, msg);
                    }

                    @Override
                    public void onRequestSuccess(Object o) {

                    }
                }, mContext);
                Map<String, String> map = new HashMap<>();
                // With no stored personal label the read record is skipped, but the dialog is
                // still dismissed below.
                if (!EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(context).getAppPersonalLabel())) {
                    map.put("app_personal_label", SharedPreferencesManager.getInstance(context).getAppPersonalLabel());
                    map.put("noticelabel", noticelabe);
                    noticeCheckPresenter.getRecordnotice(map);
                }

                // Dismisses without waiting for the request's result.
                dialog.dismiss();
            }
        });
        dialog.dismiss();
        return dialog;
    }
}
