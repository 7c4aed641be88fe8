/*
 * Wraps a DialogManager bound to the given layout; it shows the recording panel with the volume
 * display at its lowest level and hides the panel again.
 */
package com.evmerel.app.mzyeducationphone.utils;

import android.content.Context;
import android.widget.RelativeLayout;

import com.evmerel.app.mzyeducationphone.ui.dialog.DialogManager;

import edu.cmu.pocketsphinx.SpeechRecognizer;

/**
 * 录音面板：计时和音量（DialogManager）
 */
public class DecibelsUtils {
    private DialogManager mDialogManager;

    public DecibelsUtils(Context context, RelativeLayout relativeLayout) {
        // One panel manager is created per instance and reused for every show and dismiss.
        mDialogManager = new DialogManager(context, relativeLayout);
    }

    /**
     * 显示录音面板，开始计时
     */
    public void showDecibels(SpeechRecognizer recognizer) {
        mDialogManager.showRecordingDialog();
        // 识别器不提供音量，显示最低一级
        mDialogManager.updateVoiceLevel(0);
    }

    /**
     * 关闭录音面板
     */
    public void decibelsDialogdimiss() {
        mDialogManager.dimissDialog();
    }
}
