/*
 * Builds a full-screen dialog that shows up to three ranked entries, each with a name and a reward
 * amount, taken from a list of notice items. The method inflates the layout and hides all three
 * rank rows. It then shows and fills only the rows whose rank appears in the list. The close
 * button sends the notice label and the stored personal label to the server through a presenter,
 * then dismisses the dialog. The dialog is already dismissed when it is returned, so the caller
 * must call show() on it.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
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

public class NoticeQcardDialog {
    /**
     * Set on each nqDialog call and handed to the presenter as its context; the toast on failure
     * uses the method's own context parameter instead.
     */
    private Context mContext;

    /**
     * noticelabe is sent unchanged as the "noticelabel" request value when the dialog is closed.
     * noticeList must be non-null, because the for-each loop below iterates over it directly.
     */
    public Dialog nqDialog(final Context context, final String noticelabe, List<NoticeBen.NoticeList> noticeList) {
        mContext = context;
        final AlertDialog dialog;

        dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // show() runs the AlertDialog's creation first, so the custom view set next replaces the
        // built-in layout instead of being overwritten by it.
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_notice_qcard, null);
        dialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        // Applied after the content is set, so the window fills the whole screen rather than
        // taking the default dialog size.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ImageButton mIbNqClose = dialog.findViewById(R.id.ib_nq_close);
        LinearLayout mLlNqTwo = dialog.findViewById(R.id.ll_nq_two);
        LinearLayout mLlNqOne = dialog.findViewById(R.id.ll_nq_one);
        LinearLayout mLlNqThre = dialog.findViewById(R.id.ll_nq_thre);

        TextView mTvNqoneNameDialog = dialog.findViewById(R.id.tv_nqone_name_dialog);
        TextView mTvNqoneGoldDialog = dialog.findViewById(R.id.tv_nqone_gold_dialog);

        TextView mTvNqtwoNameDialog = dialog.findViewById(R.id.tv_nqtwo_name_dialog);
        TextView mTvNqtwoGoldDialog = dialog.findViewById(R.id.tv_nqtwo_gold_dialog);

        TextView mTvNqthreeNameDialog = dialog.findViewById(R.id.tv_nqthree_name_dialog);
        TextView mTvNqthreeGoldDialog = dialog.findViewById(R.id.tv_nqthree_gold_dialog);

        // The same pair of colours is applied to all three name labels, so every rank uses one
        // style.
        TextUtil.setShape(mTvNqoneNameDialog, "#FF6E02", "#FFFF00");
        TextUtil.setShape(mTvNqtwoNameDialog, "#FF6E02", "#FFFF00");
        TextUtil.setShape(mTvNqthreeNameDialog, "#FF6E02", "#FFFF00");

        // All rows start hidden, so a rank missing from the list stays hidden and an empty list
        // shows no rows.
        mLlNqTwo.setVisibility(View.GONE);
        mLlNqOne.setVisibility(View.GONE);
        mLlNqThre.setVisibility(View.GONE);

        // Only the ranks "1", "2" and "3" are handled, and any other rank is skipped. A later
        // entry with the same rank overwrites the earlier text. For example, with ranks "1" and
        // "3" the second row stays hidden. Each rank must be non-null, because equals is called on
        // it. A null name or reward is shown as an empty string.
        for (NoticeBen.NoticeList list : noticeList) {

            if (list.getRank().equals("1")){
                mLlNqOne.setVisibility(View.VISIBLE);
                mTvNqoneNameDialog.setText(list.getUsername() == null ? "" : list.getUsername());
                mTvNqoneGoldDialog.setText(list.getReward() == null ? "" : list.getReward());

            } else if (list.getRank().equals("2")){
                mLlNqTwo.setVisibility(View.VISIBLE);
                mTvNqtwoNameDialog.setText(list.getUsername() == null ? "" : list.getUsername());
                mTvNqtwoGoldDialog.setText(list.getReward() == null ? "" : list.getReward());
            } else if (list.getRank().equals("3")){
                mLlNqThre.setVisibility(View.VISIBLE);
                mTvNqthreeNameDialog.setText(list.getUsername() == null ? "" : list.getUsername());
                mTvNqthreeGoldDialog.setText(list.getReward() == null ? "" : list.getReward());
            }

        }
        mIbNqClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new presenter is built on every click. A success result is ignored, and only a
                // failure message is shown to the user.
                NoticeCheckPresenter noticeCheckPresenter = new NoticeCheckPresenter(new IApiView() {
                    @Override
                    public void onRequestSuccess(Object object) {

                    }

                    @Override
                    public void onRequestFail(String message) {
                        ToastUtil.TextToast(context, message);
                    }
                }, mContext);

                Map<String, String> map = new HashMap<>();
                // When no personal label is stored, no request is sent, but the dialog is still
                // dismissed below.
                if (EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(context).getAppPersonalLabel())){

                }else {
                    map.put("app_personal_label",SharedPreferencesManager.getInstance(context).getAppPersonalLabel());
                    map.put("noticelabel",noticelabe);
                    noticeCheckPresenter.getRecordnotice(map);
                }
                dialog.dismiss();
            }
        });

        // The dialog is hidden here after its views are set up, and the returned dialog keeps its
        // listeners for the caller's later show().
        dialog.dismiss();
        return dialog;
    }

}
