/*
 * Builds a full-screen login form for signing in another account and returns the dialog hidden, so
 * the caller shows it. While the form is built, GPSUtils is asked for a location, which is kept in
 * lat and lon. The login button sends account, password, location and device details through
 * LoginCheckPresenter, which answers through onRequestFail or onRequestSuccess on this object. On
 * success the account is rejected if its label matches one in users; otherwise both dialogs close,
 * the label is saved and an EventMessage is posted.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.AppPersonalLabel;
import com.evmerel.app.mzyeducationphone.domain.EventMessage;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.model.StudentInformationModel;
import com.evmerel.app.mzyeducationphone.presenter.LoginCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.GPSUtils;
import com.evmerel.app.mzyeducationphone.utils.LogUtils;
import com.evmerel.app.mzyeducationphone.utils.MobileInfoUtil;
import com.evmerel.app.mzyeducationphone.utils.ToastUtil;
import com.evmerel.app.mzyeducationphone.view.IApiView;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加登录另一个用户的dialog
 */

public class AddUserDialog implements IApiView<AppPersonalLabel> {

    private Dialog alertDialog;
    private Context mContext;
    private LoginCheckPresenter loginCheckPresenter;
    private String lat = "0";
    private String lon = "0";
    private List<StudentInformationModel> users;
    private Dialog mUserdilog;

    /**
     * The context must be a MainActivity, because the login click and both presenter callbacks
     * cast it. userdialog may be null, and studentInformationModels is read only in
     * onRequestSuccess.
     */
    public Dialog addDialog(Context context,Dialog userdialog,List<StudentInformationModel> studentInformationModels) {


        mContext=context;
        mUserdilog = userdialog;
        users = studentInformationModels;
        alertDialog = new AlertDialog.Builder(context, R.style.Plane_Dialog).create();
        alertDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        alertDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // show() runs before setContentView because AlertDialog installs its own layout when first
        // shown, and that layout would otherwise replace the login layout.
        alertDialog.show();
        // AlertDialog sets FLAG_ALT_FOCUSABLE_IM when it has no focusable views; clearing the flag
        // lets the soft keyboard open for the two EditText fields.
        alertDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_login, null);
        alertDialog.setContentView(view);

        ScreenAdapterTools.getInstance().loadView(view);
        Window mWindow = alertDialog.getWindow();
        mWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);


        GPSUtils gpUtils = GPSUtils.getInstance(mContext);
        // The listener writes lat and lon when a fix arrives, so a login sent before then carries
        // the "0" defaults.
        gpUtils.getLngAndLat(new GPSUtils.OnLocationResultListener() {
            @Override
            public void onLocationResult(Location location) {
                lat = String.valueOf(location.getLatitude());
                lon = String.valueOf(location.getLongitude());
                LogUtils.error("");
            }

            @Override
            public void OnLocationChange(Location location) {
                LogUtils.error("");
            }
        });

        loginCheckPresenter = new LoginCheckPresenter(this);
        ImageButton mIbAddUserClose = alertDialog.findViewById(R.id.ib_add_user_close);
        final EditText mEdLoginNumberDialog = alertDialog.findViewById(R.id.ed_login_number_dialog);
        final EditText mEdLoginPasswordDialog = alertDialog.findViewById(R.id.ed_login_password_dialog);
        Button mLoginBtnDialog = alertDialog.findViewById(R.id.login_btn_dialog);
        mIbAddUserClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });
        // Each tap calls show() on the activity and starts a new request; both presenter callbacks
        // call dismiss() on it.
        mLoginBtnDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)mContext).show();
                Map<String, String> map = new HashMap<>();
                map.put("account", mEdLoginNumberDialog.getText().toString());
                map.put("password", mEdLoginPasswordDialog.getText().toString());
                map.put("app_latitude", lat);
                map.put("app_longitude", lon);
                map.put("app_addr", MobileInfoUtil.getIMEI(mContext));

                map.put("app_platform", "android_phone");
                // Maker and model are joined with no separator: maker "A" and model "B" give "AB".
                map.put("app_model", Build.MANUFACTURER + Build.MODEL);
                loginCheckPresenter.loginCheck(map);
            }
        });

        // The dialog is returned dismissed but keeps its content and listeners, so a later show()
        // by the caller displays the ready form.
        alertDialog.dismiss();

        return alertDialog;
    }

    /**
     * Matches the activity show() made on the click, then shows the presenter's message. The form
     * stays open for another try.
     */
    @Override
    public void onRequestFail(String msg) {
        ((MainActivity)mContext).dismiss();
        ToastUtil.TextToast(mContext, msg);
    }

    @Override
    public void onRequestSuccess(AppPersonalLabel appPersonalLabel) {
        ((MainActivity)mContext).dismiss();
        //判断是否已有该用户
        if (!EmptyUtils.isEmpty(users)) {
            // A matching label means the account is already signed in: a toast is shown and
            // nothing else changes, so both dialogs stay open. When EmptyUtils reports the list
            // empty, the check is skipped.
            for (StudentInformationModel studentInformationModel : users) {
                if (appPersonalLabel.getApp_personal_label().equals(studentInformationModel.getApp_personal_label())) {
                    ToastUtil.TextToast(mContext, "当前账号已经登陆");
                    return;
                }
            }
        }

        // The label is stored only after both dialogs close. The posted EventMessage has no
        // message set.
        if (mUserdilog!=null)
        mUserdilog.dismiss();
        alertDialog.dismiss();
        SharedPreferencesManager.getInstance(mContext).setAppPersonalLabel(appPersonalLabel.getApp_personal_label());
        EventBus.getDefault().post(new EventMessage());
    }

}
