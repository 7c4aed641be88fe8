/*
 * Builds the full-screen new-version prompt from an UpdateAppBen and, when the user accepts,
 * starts the download through MyIntentService while a progress bar tracks it. upappDialog prepares
 * the dialog and returns it already dismissed, so the caller must show it. If the installed
 * version code is below the lowest allowed one, the decline row is hidden and the back key cannot
 * cancel, so the update cannot be skipped. The dialog closes itself once the service reports 100
 * percent.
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
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.UpdateAppBen;
import com.evmerel.app.mzyeducationphone.service.MyIntentService;
import com.evmerel.app.mzyeducationphone.ui.MyApp;
import com.evmerel.app.mzyeducationphone.utils.AppUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class UpdateAppDialog {
    private Context mContext;

    public Dialog upappDialog(final Context context, final UpdateAppBen updateAppBen) {
        this.mContext = context;
        final AlertDialog mydialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        mydialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mydialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The dialog is shown first so its window exists before the custom view replaces its
        // content, and it is dismissed at the end of the method.
        mydialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_updateapp, null);
        mydialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        mydialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);//设置dialog的高和宽
        TextView mTvUpAppnameDialog = mydialog.findViewById(R.id.tv_up_appname_dialog);
        TextView mTvUpCodenameDialog = mydialog.findViewById(R.id.tv_up_codename_dialog);
        TextView mTvUpTextDialog = mydialog.findViewById(R.id.tv_up_text_dialog);
        Button mBtUpNoDialog = mydialog.findViewById(R.id.bt_up_no_dialog);
        LinearLayout mLlUpNoDialog = mydialog.findViewById(R.id.ll_up_no_dialog);
        Button mBtUpYesDialog = mydialog.findViewById(R.id.bt_up_yes_dialog);
        final ProgressBar progressBar = mydialog.findViewById(R.id.progressBar);
        final LinearLayout mLlBtnUpDialog = mydialog.findViewById(R.id.ll_btn_up_dialog);
        mTvUpAppnameDialog.setText(AppUtils.getAppName(context));
        mTvUpCodenameDialog.setText("发现新版本V" + updateAppBen.getApp_code());
        mTvUpTextDialog.setText(updateAppBen.getUpdate_text());

        // Both code strings must parse as integers, or Integer.valueOf throws
        // NumberFormatException. Example: installed code 5 and lowest_compile 7 give 5 < 7, so the
        // update is forced; with lowest_compile 5 the decline row stays visible.
        int appCode = Integer.valueOf(AppUtils.getVersionCode(context));
        if (appCode < Integer.valueOf(updateAppBen.getLowest_compile())) {
            //当前版本低于强制更新版本
            mLlUpNoDialog.setVisibility(View.GONE);
            mydialog.setCancelable(false);
        } else {
            //当前版本不低于强制更新版本
            mLlUpNoDialog.setVisibility(View.VISIBLE);
        }
        // Progress is counted in percent, matching the 100 that onDownload treats as finished.
        progressBar.setMax(100);
        progressBar.setProgress(0);
        mBtUpNoDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mydialog.dismiss();
            }
        });

        mBtUpYesDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the button row leaves nothing to tap while the bar is visible, so a
                // second download cannot be started from here.
                mLlBtnUpDialog.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                onDownload(context, mydialog, progressBar, updateAppBen);
            }
        });
        mydialog.dismiss();
        return mydialog;
    }

    /**
     * 开始下载
     *
     * @param context
     * @param mydialog
     * @param progressBar
     * @param updateAppBen
     */
    private void onDownload(final Context context, final AlertDialog mydialog, final ProgressBar progressBar, UpdateAppBen updateAppBen) {
        // The APK is saved as dayday30.apk under MyApp.HIGH_WAY_FILE_NEXT_DOWNLOAD, and each onNum
        // value is written straight to the bar; only a value of exactly 100, as in 37 then 100,
        // dismisses the dialog.
        MyIntentService.startUpdateService(context, updateAppBen.getDownload(), MyApp.HIGH_WAY_FILE_NEXT_DOWNLOAD + "/dayday30.apk", new MyIntentService.ProgressNum() {
            @Override
            public void onNum(int num) {
                progressBar.setProgress(num);
                if (num == 100) {
                    mydialog.dismiss();
                }
            }
        });
    }
}
