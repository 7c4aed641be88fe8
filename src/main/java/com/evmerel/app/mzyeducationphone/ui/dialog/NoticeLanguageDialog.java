/*
 * Shows a full-screen leaderboard dialog with up to three ranked rows, each with a user name, a
 * score followed by "分", and a reward, and records the notice as read when it is closed. All three
 * rows start hidden. Each list entry ranked "1", "2" or "3" reveals and fills its row, and
 * unmatched ranks are ignored. The close button sends the stored personal label and the notice
 * label to NoticeCheckPresenter.getRecordnotice when a label is stored, then always dismisses the
 * dialog.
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

public class NoticeLanguageDialog {
    /**
     * Overwritten on each call and handed to the presenter when the close button is clicked.
     */
    private Context mContext;

    /**
     * noticeList must be non-null and each entry's rank non-null, since the loop iterates the list
     * and calls equals on every rank.
     */
    public Dialog nlDialog(Context context, String noticelabe, List<NoticeBen.NoticeList> noticeList) {
        mContext = context;
        AlertDialog dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();

        // Must precede setContentView, since requesting a window feature after content is added
        // throws.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //设置全屏
        Window window = dialog.getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Shown before setContentView so the AlertDialog's built-in layout, created on first show,
        // does not overwrite the inflated view.
        dialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice_language, null);
        dialog.setContentView(view);

        ScreenAdapterTools.getInstance().loadView(view);

        //设置弹出框大小
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.FILL_PARENT,
                ViewGroup.LayoutParams.FILL_PARENT);

        //关闭按钮
        ImageButton mIbNlClose = dialog.findViewById(R.id.ib_nl_close);

        //前三名布局
        LinearLayout mLlNlTwo = dialog.findViewById(R.id.ll_nl_two);
        // dialog.findViewById searches the content installed above, so these lookups must follow
        // setContentView.
        LinearLayout mLlNlOne = dialog.findViewById(R.id.ll_nl_one);
        LinearLayout mLlNlThre = dialog.findViewById(R.id.ll_nl_thre);

        // Each row has name, score and reward views; only the name and reward views get the
        // gradient below, and the score views keep their layout styling.
        TextView mTvNloneNameDialog = dialog.findViewById(R.id.tv_nlone_name_dialog);
        TextView mTvNloneNumDialog = dialog.findViewById(R.id.tv_nlone_num_dialog);
        TextView mTvNloneGoldDialog = dialog.findViewById(R.id.tv_nlone_gold_dialog);

        TextView mTvNltwoNameDialog = dialog.findViewById(R.id.tv_nltwo_name_dialog);
        TextView mTvNltwoNumDialog = dialog.findViewById(R.id.tv_nltwo_num_dialog);
        TextView mTvNltwoGoldDialog = dialog.findViewById(R.id.tv_nltwo_gold_dialog);

        TextView mTvNlthreeNameDialog = dialog.findViewById(R.id.tv_nlthree_name_dialog);
        TextView mTvNlthreeNumDialog = dialog.findViewById(R.id.tv_nlthree_num_dialog);
        TextView mTvNlthreeGoldDialog = dialog.findViewById(R.id.tv_nlthree_gold_dialog);

        //设置渐变
        TextUtil.setShape(mTvNloneNameDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNloneGoldDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNltwoNameDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNltwoGoldDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNlthreeNameDialog,"#FF6E02","#FFFF00");
        TextUtil.setShape(mTvNlthreeGoldDialog,"#FF6E02","#FFFF00");

        // Hidden first so that only ranks found in the list appear; an empty list leaves all three
        // rows hidden.
        mLlNlTwo.setVisibility(View.GONE);
        mLlNlOne.setVisibility(View.GONE);
        mLlNlThre.setVisibility(View.GONE);
        //遍历排行数据
        for (NoticeBen.NoticeList noticebens : noticeList) {
            //第一名
            if (noticebens.getRank().equals("1")) {

                // Example: a list holding only rank "3" shows just the third row. Duplicate ranks
                // overwrite earlier text, and the last entry wins.
                mLlNlOne.setVisibility(View.VISIBLE);

                mTvNloneNameDialog.setText(noticebens.getUsername() == null ? "" : noticebens.getUsername());
                // Example: num "95" becomes "95分". The conditional operator binds looser than +,
                // so the suffix is added only on the non-null branch, and a null num shows empty
                // text.
                mTvNloneNumDialog.setText(noticebens.getNum() == null ? "" : noticebens.getNum() + "分");
                mTvNloneGoldDialog.setText(noticebens.getReward() == null ? "" : noticebens.getReward());

            } else if (noticebens.getRank().equals("2")) {//第二名
                mLlNlTwo.setVisibility(View.VISIBLE);

                mTvNltwoNameDialog.setText(noticebens.getUsername() == null ? "" : noticebens.getUsername());
                mTvNltwoNumDialog.setText(noticebens.getNum() == null ? "" : noticebens.getNum() + "分");
                mTvNltwoGoldDialog.setText(noticebens.getReward() == null ? "" : noticebens.getReward());

            } else if (noticebens.getRank().equals("3")) {//第三名
                mLlNlThre.setVisibility(View.VISIBLE);

                mTvNlthreeNameDialog.setText(noticebens.getUsername() == null ? "" : noticebens.getUsername());
                mTvNlthreeNumDialog.setText(noticebens.getNum() == null ? "" : noticebens.getNum() + "分");
                mTvNlthreeGoldDialog.setText(noticebens.getReward() == null ? "" : noticebens.getReward());

            }
        }

        /**
         * 排行榜 点击关闭按钮 事件
         */
        mIbNlClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NoticeCheckPresenter noticeCheckPresenter = new NoticeCheckPresenter(new IApiView() {
                    @Override
                    public void onRequestFail(String msg) {
                        // The failure message is toasted with the method's context; success is
                        // ignored.
                        ToastUtil.TextToast(context, msg);
                    }

                    @Override
                    public void onRequestSuccess(Object o) {

                    }
                }, mContext);
                Map<String, String> map = new HashMap<>();

                // Skips the read record when no personal label is stored; dismissal still follows.
                if (!EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(context).getAppPersonalLabel())) {
                    map.put("app_personal_label", SharedPreferencesManager.getInstance(context).getAppPersonalLabel());
                    map.put("noticelabel", noticelabe);
                    noticeCheckPresenter.getRecordnotice(map);
                }
                // Closes without waiting for the request's result.
                dialog.dismiss();
            }
        });
        dialog.dismiss();
        return dialog;
    }
}
