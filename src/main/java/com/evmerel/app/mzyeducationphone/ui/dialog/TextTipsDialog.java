/*
 * A full-screen prompt dialog that shows one message and up to two buttons, each hidden when its
 * label is empty. The constructor only stores the settings, and onCreate inflates the layout and
 * applies them. Each button tap goes to the TipsClick listener given through setTipsListener, so
 * the caller must set it before the user taps a button. Closing the dialog is left to that
 * listener.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

public class TextTipsDialog extends Dialog {
    private Context context;
    private String mContent;
    private TextView mTvTipsContent;
    private Button mBtnTipsCancel;
    private Button mBtnTipsSure;
    /**
     * Passed to setCanceledOnTouchOutside, so it governs taps outside the dialog, while
     * iscancelable governs the back key.
     */
    private boolean isBackCanCelable;
    private boolean iscancelable;
    private String btntext2;
    private String btntext1;
    private TipsClick tipsClick;

    public TextTipsDialog(Context context, boolean iscancelable,
                          boolean isBackCanCelable, String content, String btntext1, String btntext2) {
        super(context, R.style.Plane_Dialog);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
        this.mContent = content;
        this.btntext1 = btntext1;
        this.btntext2 = btntext2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 全屏显示
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = LayoutInflater.from(context).inflate(
                R.layout.dialog_text_tips, null);
        setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);

        setCancelable(iscancelable); // 设置是否可以取消
        setCanceledOnTouchOutside(isBackCanCelable); // 设置点击外部是否可以取消

        // 调整dialog背景大小
        Window dialogWindow = getWindow();
        // Both dimensions are set to MATCH_PARENT and then written back with setAttributes;
        // changing lp alone would not resize the window.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        lp.height = WindowManager.LayoutParams.MATCH_PARENT; // 高度
        dialogWindow.setAttributes(lp);

        mTvTipsContent = view.findViewById(R.id.tv_tips_content);
        mBtnTipsCancel = view.findViewById(R.id.btn_tips_cancel);
        mBtnTipsSure = view.findViewById(R.id.btn_tips_sure);

        // 设置内容
        mTvTipsContent.setText(mContent);

        //设置按钮文字
        if (!(EmptyUtils.isEmpty(btntext1))) {
            mBtnTipsCancel.setText(btntext1);
            mBtnTipsCancel.setVisibility(View.VISIBLE);
        } else {
            mBtnTipsCancel.setVisibility(View.GONE);
        }
        if (!(EmptyUtils.isEmpty(btntext2))) {
            mBtnTipsSure.setText(btntext2);
            mBtnTipsSure.setVisibility(View.VISIBLE);
        } else {
            mBtnTipsSure.setVisibility(View.GONE);
        }

        // Taps only call back and the dialog stays open until the listener dismisses it, as the
        // handlers in UserListDialog do.
        mBtnTipsCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回掉接口
                tipsClick.onTipsCancelClickListener();
            }
        });
        mBtnTipsSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 回掉接口
                tipsClick.onTipsSureClickListener();
            }
        });
    }

    public void setTipsListener(TipsClick tipsClick) {
        this.tipsClick = tipsClick;
    }

    /**
     * Callback pair for the two buttons: btn_tips_cancel calls the first method and btn_tips_sure
     * the second.
     */
    public interface TipsClick {
        public void onTipsCancelClickListener();// 取消点击

        public void onTipsSureClickListener();// 确定点击
    }
}
