/*
 * Login screen that sends the account, password and device details to LoginCheckPresenter, and can
 * also enter the app as a tourist. initData creates the presenter and fills both fields from the
 * credentials saved by the last successful login. A login tap shows a loading indicator and builds
 * the request map. On success, the returned personal label and the typed credentials are saved,
 * MainActivity opens, and this screen finishes. On failure, the indicator closes and the message
 * is shown. A tourist tap clears the personal label and opens MainActivity without any request.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.AppPersonalLabel;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.LoginCheckPresenter;
import com.evmerel.app.mzyeducationphone.utils.MobileInfoUtil;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class LoginActivity extends BaseActivity implements TextWatcher, IApiView<AppPersonalLabel> {
    @BindView(R.id.ed_login_number)
    EditText mEdLoginNumber;
    @BindView(R.id.ed_login_password)
    EditText mEdLoginPassword;
    @BindView(R.id.login_btn)
    Button mLoginBtn;
    private LoginCheckPresenter loginCheckPresenter;
    private String lat = "0";
    private String lon = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        callStorager();
    }





    @Override
    protected void initView() {

    }

    @Override
    protected void initData() {
        loginCheckPresenter = new LoginCheckPresenter(this);
        // Prefills from preferences, so the fields show whatever the last successful login stored.
        mEdLoginNumber.setText(SharedPreferencesManager.getInstance(mContext).getAppUsername());
        mEdLoginPassword.setText(SharedPreferencesManager.getInstance(mContext).getAppPassword());

    }

    @Override
    protected void initListener() {
    }

    private AtomicInteger count = new AtomicInteger(0);
    public ExecutorService mFixedThreadPool = null;

    @OnClick({R.id.login_btn, R.id.tv_login_tourist})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.login_btn:
                show();
                Map<String, String> stringStringHashMap = new HashMap<>();
                stringStringHashMap.put("account", mEdLoginNumber.getText().toString());
                stringStringHashMap.put("password", mEdLoginPassword.getText().toString());
                stringStringHashMap.put("app_latitude", lat);
                stringStringHashMap.put("app_longitude", lon);
                // The app_addr field carries the device IMEI from MobileInfoUtil.
                stringStringHashMap.put("app_addr", MobileInfoUtil.getIMEI(mContext));
                stringStringHashMap.put("app_platform", "android_phone");
                // The two values are joined with no separator; for example, "Acme" and "X1" give
                // "AcmeX1".
                stringStringHashMap.put("app_model", Build.MANUFACTURER + Build.MODEL);

                loginCheckPresenter.loginCheck(stringStringHashMap);
                break;
            case R.id.tv_login_tourist:
                // Setting an empty label puts the user in tourist mode; screens such as
                // ClockActivity then send that empty label.
                SharedPreferencesManager.getInstance(mContext).setAppPersonalLabel("");
                // Unlike a successful login, this path does not finish the login screen.
                startActivity(MainActivity.class);
                break;
        }
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void onRequestFail(String msg) {
        dismiss();
        showToast(msg);
    }

    @Override
    public void onRequestSuccess(AppPersonalLabel data) {
        dismiss();
        // The label and the credentials are saved only here, after the server accepts the login,
        // so a failed attempt leaves the saved values as they were.
        SharedPreferencesManager.getInstance(mContext).setAppPersonalLabel(data.getApp_personal_label());
        SharedPreferencesManager.getInstance(mContext).setAppUsername(mEdLoginNumber.getText().toString());
        SharedPreferencesManager.getInstance(mContext).setAppPassword(mEdLoginPassword.getText().toString());
        startActivity(MainActivity.class);
        // Finishing after opening MainActivity removes the login screen from the back stack.
        finishWithAnim();
    }


}
