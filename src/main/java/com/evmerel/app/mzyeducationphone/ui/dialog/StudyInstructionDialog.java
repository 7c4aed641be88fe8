/*
 * Dialog that shows an instruction text given to the constructor; onCreate builds the view and
 * fills in the text, and a close button dismisses it.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

/**
 * 口语任务的学习说明
 */
public class StudyInstructionDialog extends Dialog {
    private Context context;
    private String mInstruction;

    public StudyInstructionDialog(Context context, String instruction) {
        super(context, R.style.Plane_Dialog);
        this.context = context;
        this.mInstruction = instruction;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because the window rejects feature requests once
        // content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with no parent, so the root view's layout parameters are not resolved against
        // any container.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_study_instruction, null);
        setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);

        // A null instruction leaves the text view empty, since setText(null) shows no text.
        TextView mTvInstruction = view.findViewById(R.id.tv_instruction);
        mTvInstruction.setText(mInstruction);
        view.findViewById(R.id.bt_instruction_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
