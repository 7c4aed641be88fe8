/*
 * Shows a full-screen result card with the homework score and zero to three stars. The score
 * string arrives through the constructor and is read in onCreate, where an empty score is shown as
 * 0. The OK button finishes the host SayActivity, closes the dialog and posts an EventMessage
 * whose message is "uptask".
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
import android.widget.ImageView;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.domain.EventMessage;
import com.evmerel.app.mzyeducationphone.ui.activity.SayActivity;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.TextUtil;

import org.greenrobot.eventbus.EventBus;

public class FinishHomeWorkDialog extends Dialog {

    private Context context;
    private boolean iscancelable;
    private String mscore;
    private boolean isBackCanCelable;

    /**
     * context must be a SayActivity, because the OK button casts it. iscancelable drives back-key
     * cancel and isBackCanCelable drives cancel on touch outside.
     */
    public FinishHomeWorkDialog(Context context, boolean iscancelable, boolean isBackCanCelable,String score) {
        super(context, R.style.Plane_Dialog);
        this.context = context;
        this.iscancelable = iscancelable;
        this.isBackCanCelable = isBackCanCelable;
        this.mscore=score;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView; Android throws if it is
        // requested after content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//除去dialog标题
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_finish_home_work, null);

        setContentView(view);

        //是否可以用返回键取消dialog
        setCancelable(iscancelable);
        //点击其他地方是否dismiss dialog
        setCanceledOnTouchOutside(isBackCanCelable);

        Window mWindow = getWindow();
        WindowManager.LayoutParams params = mWindow.getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT; //dialog的宽度充满屏幕
        params.height = WindowManager.LayoutParams.MATCH_PARENT; //dialog的高度充满屏幕
        mWindow.setAttributes(params);

        ImageView im_fhw_star1=view.findViewById(R.id.im_fhw_star1);
        ImageView im_fhw_star2=view.findViewById(R.id.im_fhw_star2);
        ImageView im_fhw_star3=view.findViewById(R.id.im_fhw_star3);

        TextView tv_fhw_fraction=view.findViewById(R.id.tv_fhw_fraction);
        TextView tv_fhw_dialog=view.findViewById(R.id.tv_fhw_dialog);
        Button btn_fhw_ok=view.findViewById(R.id.btn_fhw_ok);

         // An empty score becomes "0", which is displayed and hides all three stars.
         if (EmptyUtils .isEmpty(mscore)){
             mscore="0";
         }
        // The title text uses the hzgb font, which TextUtil loads from the fonts asset path.
        tv_fhw_dialog.setTypeface(TextUtil.setTypeface(context, "fonts/hzgb.ttf"));
        tv_fhw_fraction.getPaint().setFakeBoldText(true);
        tv_fhw_fraction.setText(mscore);

        // mscore must be a whole-number string, because Integer.valueOf throws
        // NumberFormatException on text such as "85.5". Stars by score: 95 shows three, 85 two, 75
        // one and 65 none.
        int ms=Integer.valueOf(mscore);
        if (ms>=90){
            im_fhw_star1.setVisibility(View.VISIBLE);
            im_fhw_star2.setVisibility(View.VISIBLE);
            im_fhw_star3.setVisibility(View.VISIBLE);
        }else if (ms>=80&&ms<90){
            im_fhw_star1.setVisibility(View.VISIBLE);
            im_fhw_star2.setVisibility(View.VISIBLE);
            im_fhw_star3.setVisibility(View.GONE);
        }else if (ms>=70&&ms<80){
            im_fhw_star1.setVisibility(View.VISIBLE);
            im_fhw_star2.setVisibility(View.GONE);
            im_fhw_star3.setVisibility(View.GONE);
        }else {
            im_fhw_star1.setVisibility(View.GONE);
            im_fhw_star2.setVisibility(View.GONE);
            im_fhw_star3.setVisibility(View.GONE);
        }


        // The click finishes the activity first, then dismisses this dialog and posts the event,
        // so subscribers receive "uptask" after finish has been requested.
        btn_fhw_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((SayActivity)context).finish();
                dismiss();
                EventMessage eventMessage=new EventMessage();
                eventMessage.setMsg("uptask");
                EventBus.getDefault().post(eventMessage);
            }
        });

    }
}
