/*
 * A bottom-anchored, full-width dialog with two share targets. Each target reports a numeric style
 * code to a listener the caller registers. Whether the dialog can be cancelled is fixed in the
 * constructor and applied when the dialog is created.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class ShareDialog extends Dialog {
    private Context context;
    /**
     * Passed to setCanceledOnTouchOutside, so it decides whether a tap outside the dialog closes
     * it.
     */
    private boolean isBackCanCelable;
    /**
     * Passed to setCancelable, so it decides whether the back key can cancel the dialog.
     */
    private boolean iscancelable;
    private ShareClick mShareClick;

    /**
     * Only stores the flags; the layout and window settings are applied in onCreate on the first
     * show.
     */
    public ShareDialog(Context context, boolean isCancelable, boolean isBackCancelable) {
        super(context, R.style.MyDialog);
        this.context = context;
        this.iscancelable = isCancelable;
        this.isBackCanCelable = isBackCancelable;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);

        setCancelable(iscancelable);
        setCanceledOnTouchOutside(isBackCanCelable);

        // The window is pinned to the bottom edge at full screen width, and its height fits the
        // content.
        Window mWindow = getWindow();
        mWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams mLayoutParams = mWindow.getAttributes();
        mLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        mLayoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        mWindow.setAttributes(mLayoutParams);

        ImageView mImWx = findViewById(R.id.im_wx);
        //微信
        ImageView mImPyq = findViewById(R.id.im_pyq);
        //朋友圈

        mImWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is read at click time, so it can be registered before or after the
                // dialog is shown. With no listener set, a tap does nothing.
                if (!EmptyUtils.isEmpty(mShareClick)) {
                    mShareClick.onShareClickListener(1);
                }
            }
        });

        mImPyq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!EmptyUtils.isEmpty(mShareClick)) {
                    mShareClick.onShareClickListener(2);
                }
            }
        });

    }

    /**
     * style is 1 for the first image target and 2 for the second one.
     */
    public interface ShareClick {
        void onShareClickListener(int style);
    }

    /**
     * A later call replaces any earlier listener, and null disables both targets.
     */
    public void setOnShareClick(ShareClick mShareClick) {
        this.mShareClick = mShareClick;
    }
}
