/*
 * Binds the activity's WebView field to the view with id wb_center, and clears it again on unbind.
 * The one-argument constructor searches the activity's window decor view, so it has to run after
 * the layout is set.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

public class PersonalCenterActivity_ViewBinding implements Unbinder {
  private PersonalCenterActivity target;

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalCenterActivity_ViewBinding(PersonalCenterActivity target, View source) {
    this.target = target;

    target.mEbCenter = Utils.findRequiredViewAsType(source, R.id.wb_center, "field 'mEbCenter'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target here makes a second unbind fail at the check above.
    this.target = null;

    target.mEbCenter = null;
  }
}
