/*
 * Shows a recording panel at the bottom of a host RelativeLayout, with a running time and a volume
 * image. showRecordingDialog inflates the panel, resets the counter and starts a one-second
 * Handler tick. updateVoiceLevel maps a level to one of seven images, and dimissDialog stops the
 * tick and removes the panel. showRecordingDialog must run first, because it sets the view and
 * image fields that the other methods use.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.utils.LogUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class DialogManager  {

    private Dialog mDialog;
    private ImageView mIcon;
    private ImageView mVoice;
    private TextView mLabel;
    private Context mContext;
    private RelativeLayout mRelativeLayout;
    private TextView tipsTxt;
    private View view;
    private TextView mTvTime;
    /**
     * A Handler built with no arguments uses the Looper of the constructing thread, so ticks run
     * there and update mTvTime on that thread.
     */
    private Handler mhandle = new Handler();
    private boolean isTiming = false ;
    /**
     * Counts milliseconds: three ticks give 3000, shown as "00:00:03".
     */
    private long elapsedMillis = 0;



    /**
     * Reschedules itself only while isTiming is true. dimissDialog sets it false and removes the
     * pending tick.
     */
    private Runnable timeRunable = new Runnable() {//每秒更新一次录音计时
        public void run() {
            // The count grows before it is shown, so the first tick, one second in, shows
            // 00:00:01.
            elapsedMillis+= 1000;
            mTvTime.setText(getFormatHMS(elapsedMillis));
            if (isTiming) {
                mhandle.postDelayed(this, 1000);
            }
        }
    };

    public DialogManager(Context context, RelativeLayout relativeLayout){
        mContext = context;
        mRelativeLayout = relativeLayout;
    }


    public void showRecordingDialog(){
        view = LayoutInflater.from(mContext).inflate(R.layout.dialog_manager,null);
        // Full width, own height, pinned to the bottom of the host layout.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ScreenAdapterTools.getInstance().loadView(view);
        mVoice = view.findViewById(R.id.id_recorder_dialog_voice);
        mTvTime = view.findViewById(R.id.tv_time);
        // Resetting here makes each session count from zero. Pair each call with dimissDialog,
        // since view holds only the newest panel.
        isTiming = true;
        elapsedMillis = 0L;
        mhandle.postDelayed(timeRunable,1000); //每隔1s执行
        mRelativeLayout.addView(view,lp);
    }

    /**
     * 录制状态
     */
    public void recording(){
        if (mDialog!=null && mDialog .isShowing()){

            mIcon.setVisibility(View.VISIBLE);
            mVoice.setVisibility(View.VISIBLE);
            mLabel.setVisibility(View.VISIBLE);

            mIcon.setImageResource(R.mipmap.recorder);
        }
    }



    /**
     * 关闭
     */
    public void dimissDialog(){
        // Clearing the flag first stops a tick that is already running from posting another;
        // removeCallbacks then drops the pending one.
        isTiming = false;
        mhandle.removeCallbacks(timeRunable);
        mRelativeLayout.removeView(view);
    }

    /**
     * 打开
     */
    public void showDialog(){
        mRelativeLayout.addView(view);
    }


    /**
     * 更新声音大小
     */
    public void updateVoiceLevel(int level){
            // getLevl gives 1 to 7, so the name is v1 to v7 in mipmap; a level of 374 gives 3 and
            // loads v3. getIdentifier returns 0 when no such image exists.
            int resId = mContext.getResources().getIdentifier("v"+getLevl(level),"mipmap",mContext.getPackageName());

            mVoice.setImageResource(resId);
            LogUtils.error("等级："+level);
    }

    /**
     * 获取 TIPS TXT
     */
    public TextView getTipsTxt() {
        return tipsTxt;
    }

    /**
     * 设置 TIPS TXT
     * @param  tipsTxt
     */
    public void setTipsTxt(TextView tipsTxt) {
        this.tipsTxt = tipsTxt;
    }

    /**获取某个时间点的时分秒字符串
     * @param time
     * @return
     */
    public String getFormatHMS(long time){
        //前两个00，表示时，第二个表示分，第三个00表示秒
        String hms = "";
        // Milliseconds are cut to whole seconds. For example, 3725000 gives 3725 s, so hour 1,
        // minute 2, second 5, shown as "01:02:05". Hours are not wrapped.
        long countTime = time/1000;
        int second = (int)(countTime%60);
        int minute = (int)(countTime / 60 % 60);
        int hour = (int)(countTime / 3600);
        hms = String.format("%02d:%02d:%02d", hour, minute, second);

        return hms;
    }

    /**
     * Buckets a raw level into 1 to 7 by the upper bounds 371, 373, 375, 378, 381 and 388. For
     * example, 380 gives 5, anything above 388 gives 7, and zero or negative gives 1.
     */
    private int getLevl(int level){

        if ((level>0)&&(level<=371)){
            return 1;
        } else if ((level>371)&&(level<=373)) {
            return 2;
        } else if ((level>373)&&(level<=375)) {
            return 3;
        } else if ((level>375)&&(level<=378)) {
            return 4;
        } else if ((level>378)&&(level<=381)) {
            return 5;
        } else if ((level>381)&&(level<=388)) {
            return 6;
        } else if (level>388){
            return 7;
        } else {
            return 1;
        }



        }




}
