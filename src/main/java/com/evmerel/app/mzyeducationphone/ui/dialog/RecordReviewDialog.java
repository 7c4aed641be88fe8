/*
 * Builds a full-screen reward-card dialog that shows the given card text in a bold custom font.
 * Its confirm button finishes the hosting activity and dismisses the dialog. The dialog comes back
 * already dismissed for the caller to show.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ui.activity.BaseActivity;
import com.evmerel.app.mzyeducationphone.utils.TextUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class RecordReviewDialog {
    private Context mContext;

    /**
     * context must be a BaseActivity, because the confirm button casts it to finish the screen.
     * qcard is shown as given.
     */
    public Dialog recordrevoewDialog(final Context context, final String qcard) {
        mContext = context;
        final AlertDialog dialog;

        dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_recordreview, null);
        dialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        TextView mTvRewardQcardTv1 = view.findViewById(R.id.tv_reward_qcard_tv1);
        //恭喜获得奖励卡
        TextView mTvRewardQcardTv2 = view.findViewById(R.id.tv_reward_qcard_tv2);
        //获得
        TextView mTvRewardQcard = view.findViewById(R.id.tv_reward_qcard);
        //奖励卡的qcard

        Button mBtnRewardSure = view.findViewById(R.id.btn_reward_sure);
        //知道啦

        mTvRewardQcardTv1.getPaint().setFakeBoldText(true);
        // The same asset font and fake bold are applied to the three reward text views, each one
        // separately.
        mTvRewardQcardTv1.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        mTvRewardQcard.getPaint().setFakeBoldText(true);
        mTvRewardQcard.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        mTvRewardQcardTv2.getPaint().setFakeBoldText(true);
        mTvRewardQcardTv2.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        mTvRewardQcard.setText(qcard);
        // Closing finishes the whole hosting activity, not only the dialog, so the user returns to
        // the previous screen.
        mBtnRewardSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) mContext).finish();
                dialog.dismiss();
            }
        });

        // Hidden before return; the caller's later show() displays the prepared content.
        dialog.dismiss();
        return dialog;

    }


}
