/*
 * Builds a full-screen dialog with three entries that open other screens: one speaking screen and
 * two modes of the review screen. The entry titles come from the given task object when it is
 * non-empty. The two review entries pass that task's matching label as an intent extra. Only a tap
 * on the outer layout dismisses the dialog; the three entries start activities and leave it open.
 * The dialog is returned still showing.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.StudentTast;
import com.evmerel.app.mzyeducationphone.ui.activity.ReviewActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.SayActivity;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class PreviewReviewDialog {

    /**
     * studentTast may be empty; then the titles keep their layout defaults and no "label" extra is
     * sent.
     */
    public Dialog prDialog(final Context context, final StudentTast studentTast) {
        final AlertDialog dialog;

        dialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // show() runs first so that the custom view set next is not replaced by the AlertDialog's
        // built-in content.
        dialog.show();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_preview_review, null);
        dialog.setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);


        LinearLayout mLlPr = dialog.findViewById(R.id.ll_pr);

        TextView mTvReviewtaskIdentification = dialog.findViewById(R.id.tv_reviewtask_identification);
        TextView mTvLanguageIdentification = dialog.findViewById(R.id.tv_language_identification);
        TextView mTvPreviewIdentification = dialog.findViewById(R.id.tv_preview_identification);

        final RelativeLayout mRlLanguage = dialog.findViewById(R.id.rl_language);
        final RelativeLayout mRlReview = dialog.findViewById(R.id.rl_review);
        final RelativeLayout mRlPreview = dialog.findViewById(R.id.rl_preview);

        if (!EmptyUtils.isEmpty(studentTast)) {
            // Each null name is shown as an empty string rather than the text "null".
            mTvReviewtaskIdentification.setText(studentTast.getReview_name() == null ? "" : studentTast.getReview_name());
            mTvLanguageIdentification.setText(studentTast.getSpkeak_name() == null ? "" : studentTast.getSpkeak_name());
            mTvPreviewIdentification.setText(studentTast.getPrepare_name() == null ? "" : studentTast.getPrepare_name());
        }

        // The outer container acts as the dismiss area; the row listeners below do not dismiss the
        // dialog.
        mLlPr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        mRlLanguage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The speaking screen starts with no extras, whether or not a task was given.
                context.startActivity(new Intent(context, SayActivity.class));
            }
        });
        mRlReview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The review mode sends no "type" extra, which sets it apart from the preview
                // intent below, which sends "p".
                Intent intent = new Intent(context, ReviewActivity.class);
                if (!EmptyUtils.isEmpty(studentTast)) {
                    intent.putExtra("label", studentTast.getReview_label());
                }
                context.startActivity(intent);
            }
        });

        mRlPreview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ReviewActivity.class);
                // The "type" value "p" together with the preparation label sends the same activity
                // into its preview mode.
                intent.putExtra("type", "p");

                if (!EmptyUtils.isEmpty(studentTast)) {
                    intent.putExtra("label", studentTast.getPrepare_label());
                }
                context.startActivity(intent);
            }
        });

        // Unlike the other dialogs here, this one is returned still showing.
        return dialog;
    }
}
