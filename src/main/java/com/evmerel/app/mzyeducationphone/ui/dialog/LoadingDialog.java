/*
 * Builds a full-screen AlertDialog that plays the load_dialog2 GIF and returns it already
 * cancelled, so the caller calls show() when the loading screen is needed.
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
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.utils.GlideApp;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class LoadingDialog {

    public LoadingDialog() {

    }

    public Dialog loadDialog(Context context) {

        Dialog alertDialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        //设置无标题
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //设置无状态栏
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // show() comes before setContentView because AlertDialog installs its own layout on first
        // show, and that layout would otherwise replace dialog_load.
        alertDialog.show();

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_load, null);
        alertDialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        Window mWindow = alertDialog.getWindow();
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        ImageView mImLoad = view.findViewById(R.id.im_load);
        //设置gif图
        GlideApp.with(context).asGif()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(R.mipmap.load_dialog2)
                .fitCenter()
                .into(mImLoad);


        // cancel() hides the window but keeps the content and the GIF target, so a later show()
        // reuses them. No cancel listener is set here.
        alertDialog.cancel();
        return alertDialog;
    }

}
