/*
 * Builds a plain full-screen dialog whose only control, a close button, dismisses it. It is
 * returned already dismissed for the caller to show.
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

import com.evmerel.app.mzyeducationphone.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class SignUpDialog {



    /**
     * show() comes before setContentView so that the AlertDialog's built-in content is created
     * first and then replaced.
     */
    public Dialog signDialog(final Context context) {

        final AlertDialog dialog;

        dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_sigup, null);
        dialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);

        ImageButton mIbSignUpClose = dialog.findViewById(R.id.ib_sign_up_close);

        mIbSignUpClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });

        // Hidden before return; the close listener stays attached for when the caller calls
        // show().
        dialog.dismiss();
        return dialog;

    }
}
