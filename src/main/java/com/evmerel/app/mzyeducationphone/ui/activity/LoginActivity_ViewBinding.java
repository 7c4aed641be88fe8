/*
 * Binds LoginActivity's account field, password field and login button, and sends clicks on the
 * login button and on the tourist text to the activity's onClick. unbind clears the three fields
 * and detaches both listeners, and throws if called again.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

/**
 * Written by hand in ButterKnife's generated style (no annotation processor runs): binds
 * LoginActivity's views and click handlers.
 */
public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginBtn;

  private View viewTvLoginTourist;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // These two EditTexts get a field only; no listener is attached to them here.
    target.mEdLoginNumber = Utils.findRequiredViewAsType(source, R.id.ed_login_number, "field 'mEdLoginNumber'", EditText.class);
    target.mEdLoginPassword = Utils.findRequiredViewAsType(source, R.id.ed_login_password, "field 'mEdLoginPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.login_btn, "field 'mLoginBtn' and method 'onClick'");
    target.mLoginBtn = Utils.castView(view, R.id.login_btn, "field 'mLoginBtn'", Button.class);
    viewLoginBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_login_tourist gets a click listener but no field on the activity, so the activity sees it
    // only as the View passed to onClick.
    view = Utils.findRequiredView(source, R.id.tv_login_tourist, "method 'onClick'");
    viewTvLoginTourist = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // Calling unbind twice throws here, before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdLoginNumber = null;
    target.mEdLoginPassword = null;
    target.mLoginBtn = null;

    viewLoginBtn.setOnClickListener(null);
    viewLoginBtn = null;
    viewTvLoginTourist.setOnClickListener(null);
    viewTvLoginTourist = null;
  }
}
