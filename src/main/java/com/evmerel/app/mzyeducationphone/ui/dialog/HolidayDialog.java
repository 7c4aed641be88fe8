/*
 * Shows a full-screen list of strings, one per line, in bold. It closes when the user taps the
 * root layout or outside the window. The list is kept from the constructor and read once in
 * onCreate.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.List;

public class HolidayDialog extends Dialog {

    private Context context;
    private boolean iscancelable;
    private List<String> strList;
    private boolean isBackCanCelable;

    /**
     * list must not be null, since onCreate iterates it; an empty list shows empty text.
     */
    public HolidayDialog(Context context, boolean iscancelable, boolean isBackCanCelable,List<String> list) {
        super(context, R.style.Plane_Dialog);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
        strList=list;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);//除去dialog标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_holiday, null);
        setContentView(view);
        ScreenAdapterTools.getInstance().loadView(view);
        //是否可以用返回键取消dialog
        setCancelable(iscancelable);
        //点击其他地方时dismiss dialog
        setCanceledOnTouchOutside(true);

        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //dialog的宽度充满屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT; //dialog的高度充满屏幕
        mWindow.setAttributes(params);

        TextView mTvHolidayText = view.findViewById(R.id.tv_holiday_text);
        TextView mTvHoliday = view.findViewById(R.id.tv_holiday);

        RelativeLayout mRlHoliday = view.findViewById(R.id.rl_holiday);
        // Tapping the root layout rl_holiday dismisses, so taps inside the dialog close it as well
        // as taps outside.
        mRlHoliday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HolidayDialog.this.dismiss();
            }
        });

        mTvHolidayText.getPaint().setFakeBoldText(true);
        mTvHoliday.getPaint().setFakeBoldText(true);

        // Each entry gets its own trailing newline: ["Exam", "Trip"] gives "Exam\nTrip\n", so the
        // text ends with a line break.
        String s = "";
        for (String str : strList) {
            s += str + "\n";
        }
        mTvHoliday.setText(s);


    }
}
