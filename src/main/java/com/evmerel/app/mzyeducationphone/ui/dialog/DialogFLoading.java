/*
 * Loading dialog fragment: it removes the title, makes the window background transparent, stops
 * taps outside from dismissing it, and inflates the layout that holds the loading indicator.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.component.progress.AVLoadingIndicatorView;

/**
 * 加载中弹框（BaseActivity.show()/dismiss()）
 */
public class DialogFLoading extends BaseDialogFragment {

    AVLoadingIndicatorView mAVLoadingIndicatorView;

    public DialogFLoading() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // 透明背景、无标题
        Window window = getDialog().getWindow();
        // A window feature must be requested before content is added to the dialog window, which
        // is why it is done here, before the view is returned.
        window.requestFeature(Window.FEATURE_NO_TITLE);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().setCanceledOnTouchOutside(false);
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // dialog itself.
        View view = inflater.inflate(R.layout.dialog_floading, container, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
