/*
 * Shows a full-screen wait screen that plays the load_wait GIF through Glide. The two constructor
 * flags are read in onCreate: the first sets back-key cancel and the second sets cancel on touch
 * outside.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.utils.GlideApp;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class LoadWaitDialog extends Dialog {

    private Context context;
    private boolean iscancelable;

    public LoadWaitDialog(Context context, boolean iscancelable, boolean isBackCanCelable) {
        super(context, R.style.Plane_Dialog);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
    }

    /**
     * Assigned in the constructor even though it is declared below it, because Java field order
     * does not affect that.
     */
    private boolean isBackCanCelable;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//除去dialog标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_load_wait, null);
        setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        //是否可以用返回键取消dialog
        setCancelable(iscancelable);
        //点击其他地方是否dismiss dialog
        setCanceledOnTouchOutside(isBackCanCelable);

        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //dialog的宽度充满屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT; //dialog的高度充满屏幕
        mWindow.setAttributes(params);
        ImageView mImLoadWait = view.findViewById(R.id.im_load_wait);

        // asGif decodes the resource as an animated GIF. DiskCacheStrategy.RESOURCE writes the
        // decoded result to disk, and fitCenter scales it to fit inside the view while keeping its
        // aspect ratio.
        GlideApp.with(context).asGif()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(R.mipmap.load_wait)
                .fitCenter()
                .into(mImLoadWait);
    }
}
