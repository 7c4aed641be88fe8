/*
 * Builds a full-screen result dialog showing a speaking score as a number plus zero to three
 * stars. When the label is anything other than "0", it also shows a reward-card section with the
 * card text and an image. The confirm button finishes the hosting speaking activity. The dialog
 * comes back already dismissed for the caller to show.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ui.activity.SayActivity;
import com.evmerel.app.mzyeducationphone.utils.TextUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class RewardDialog {


    private Context mContext;

    /**
     * context must be a SayActivity, because both the image loader and the finish call cast it.
     * speaklabel must be non-null, because equals is called on it. qcardpath is the image source,
     * and R.mipmap.place_qcard is passed with it.
     */
    public Dialog rewardDialog(final Context context, final String speaklabel, final int fraction, final String qcard, final String qcardpath) {
        mContext = context;
        final AlertDialog dialog;

        dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_reward, null);
        dialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        RelativeLayout mRlRewardQcard = view.findViewById(R.id.rl_reward_qcard);
        // 获得奖励卡的布局
        TextView mTvRewardQcardTv1 = view.findViewById(R.id.tv_reward_qcard_tv1);
        //恭喜获得奖励卡
        TextView mTvRewardQcardTv2 = view.findViewById(R.id.tv_reward_qcard_tv2);
        //获得
        TextView mTvRewardQcard = view.findViewById(R.id.tv_reward_qcard);
        //奖励卡的qcard
        TextView mTvRewardTv1 = view.findViewById(R.id.tv_reward_tv1);
        //本轮口语成绩
        TextView mTvRewardTv2 = view.findViewById(R.id.tv_reward_tv2);
        //分
        TextView mTvRewardFraction = view.findViewById(R.id.tv_reward_fraction);
        //本轮口语的分数
        ImageView mImRewardStar1 = view.findViewById(R.id.im_reward_star1);
        // 1壮星
        ImageView mImRewardStar2 = view.findViewById(R.id.im_reward_star2);
        // 2
        ImageView mImRewardStar3 = view.findViewById(R.id.im_reward_star3);
        //3
        Button mBtnRewardSure = view.findViewById(R.id.btn_reward_sure);
        //知道啦
        ImageView mImRewardQcard = view.findViewById(R.id.im_reward_qcard);
        //奖励卡的类型

        mTvRewardQcardTv1.getPaint().setFakeBoldText(true);
        // Each text view gets the same asset font and fake bold separately, because the font is
        // set per view.
        mTvRewardQcardTv1.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        mTvRewardQcard.getPaint().setFakeBoldText(true);
        mTvRewardQcard.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        mTvRewardQcardTv2.getPaint().setFakeBoldText(true);
        mTvRewardQcardTv2.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        mTvRewardTv1.getPaint().setFakeBoldText(true);
        mTvRewardTv1.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        mTvRewardTv2.getPaint().setFakeBoldText(true);
        mTvRewardTv2.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        mTvRewardFraction.getPaint().setFakeBoldText(true);
        mTvRewardFraction.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        //根据不同的分数展示不同的壮星个数

        mTvRewardFraction.setText(String.valueOf(fraction));

        // Star count by score: 90 or more gives three stars, 80 to 89 two, 70 to 79 one, and below
        // 70 none. For example, 85 fails the first test and passes the second, so stars 1 and 2
        // show and star 3 is gone. Negative or over-100 values follow the same thresholds.
        if (fraction >= 90) {
            mImRewardStar1.setVisibility(View.VISIBLE);
            mImRewardStar2.setVisibility(View.VISIBLE);
            mImRewardStar3.setVisibility(View.VISIBLE);
        } else if (fraction >= 80 && fraction < 90) {
            mImRewardStar1.setVisibility(View.VISIBLE);
            mImRewardStar2.setVisibility(View.VISIBLE);
            mImRewardStar3.setVisibility(View.GONE);
        } else if (fraction >= 70 && fraction < 80) {
            mImRewardStar1.setVisibility(View.VISIBLE);
            mImRewardStar2.setVisibility(View.GONE);
            mImRewardStar3.setVisibility(View.GONE);
        } else {
            mImRewardStar1.setVisibility(View.GONE);
            mImRewardStar2.setVisibility(View.GONE);
            mImRewardStar3.setVisibility(View.GONE);
        }
        // Only a label other than "0" shows the card section; with "0", qcard and qcardpath are
        // not used.
        if (!speaklabel.equals("0")) {
            mRlRewardQcard.setVisibility(View.VISIBLE);
            mTvRewardQcard.setText(qcard);
            ((SayActivity) mContext).setImage(R.mipmap.place_qcard,qcardpath,mImRewardQcard);
        } else {
            mRlRewardQcard.setVisibility(View.GONE);
        }

        // Finishing the speaking activity ends the screen the dialog was opened from.
        mBtnRewardSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SayActivity) mContext).finish();
                dialog.dismiss();
            }
        });

        // Hidden before return; the listeners stay attached for the caller's show().
        dialog.dismiss();
        return dialog;
    }
}
