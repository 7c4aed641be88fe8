/*
 * Common Activity base for the app's screens. onCreate registers the screen with AppManager and
 * onDestroy removes it. The overridden setContentView(int) binds views with ButterKnife and then
 * runs the three init hooks, so subclass hooks can use bound fields. The remaining helpers serve
 * subclasses: a loading dialog fragment, toasts, Glide image loading, the title bar's title and
 * back button, a runtime permission request, and two screen measurements.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.manager.AppManager;
import com.evmerel.app.mzyeducationphone.ui.dialog.DialogFLoading;
import com.evmerel.app.mzyeducationphone.utils.GlideApp;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the app's screens. Subclasses call setContentView in onCreate; the views are then bound
 * and initView, initData and initListener run in that order.
 */
public abstract class BaseActivity extends FragmentActivity implements View.OnClickListener {
    /**
     * Permissions requested together by callStorager; only the ones not yet granted are actually
     * asked for.
     */
    private static final String[] PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.RECORD_AUDIO,
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.READ_PHONE_STATE};
    /**
     * Request code handed to requestPermissions; the grant result comes back tagged with this
     * value.
     */
    private static final int REQUEST_PERMISSIONS = 1;

    protected Context mContext;
    private DialogFLoading mDialogFLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Binding must come before initView, because the hooks read bound fields. Only this int
        // overload runs the hooks, so a subclass that calls another setContentView overload gets
        // neither binding nor init.
        ButterKnife.bind(this);
        initView();
        initData();
        initListener();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
    }

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListener();

    /**
     * 显示加载框
     */
    public void show() {
        // A new DialogFLoading is created only when none is currently added, so repeated show()
        // calls while one is on screen add nothing.
        if (mDialogFLoading == null || !mDialogFLoading.isAdded()) {
            mDialogFLoading = new DialogFLoading();
            // onRestart 里调用时状态已保存，所以允许状态丢失；立即执行，这样紧接着的 dismiss() 能看到它已添加
            getSupportFragmentManager().beginTransaction().add(mDialogFLoading, "DialogFLoading").commitAllowingStateLoss();
            getSupportFragmentManager().executePendingTransactions();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismiss() {
        // Does nothing when the dialog was never shown or is already gone, so every request
        // callback may call dismiss() unconditionally.
        if (mDialogFLoading != null && mDialogFLoading.isAdded()) {
            mDialogFLoading.dismissAllowingStateLoss();
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    public void finishWithAnim() {
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    /**
     * R.mipmap.place shows until the image arrives.
     */
    public void setImage(String path, ImageView imageIv) {
        GlideApp.with(this).load(path).placeholder(R.mipmap.place).fitCenter().into(imageIv);
    }

    /**
     * place is a resource id shown until path loads. fitCenter scales the image to fit the
     * ImageView and keeps its aspect ratio.
     */
    public void setImage(int place, String path, ImageView imageIv) {
        GlideApp.with(this).load(path).placeholder(place).fitCenter().into(imageIv);
    }

    /**
     * 标题栏文字（layout_title 的 tv_title）
     */
    public void setTitle(String title) {
        TextView tvTitle = findViewById(R.id.tv_title);
        // Layouts without the shared title bar have no tv_title, and then the call does nothing;
        // the two back-button methods behave the same way for tv_brak.
        if (tvTitle != null) {
            tvTitle.setText(title);
        }
    }

    /**
     * 显示返回按钮，点击关闭页面
     */
    public void setBrak() {
        TextView tvBrak = findViewById(R.id.tv_brak);
        if (tvBrak != null) {
            tvBrak.setVisibility(View.VISIBLE);
            tvBrak.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * 返回按钮的可见性（View.VISIBLE / View.GONE）
     */
    public void setBrakGone(int visibility) {
        TextView tvBrak = findViewById(R.id.tv_brak);
        if (tvBrak != null) {
            tvBrak.setVisibility(visibility);
        }
    }

    /**
     * 申请应用用到的运行时权限
     */
    public void callStorager() {
        List<String> denied = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // When every permission is already granted, no request is made and no system dialog
        // appears.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    /**
     * 屏幕尺寸为 large 或更大时视为平板
     */
    public boolean isTabletDevice(Context context) {
        // The size bits of screenLayout are masked out and compared: LARGE (3) and XLARGE (4)
        // count as tablet, while SMALL and NORMAL do not.
        return (context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    public int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest whole number: 45px
        // at density 2.0 gives 22.5 + 0.5 = 23dp.
        return (int) (pxValue / scale + 0.5f);
    }
}
