/*
 * Binds ChangeCardActivity's WebView field to its view in the layout and clears it again. The
 * one-argument constructor searches the window's decor view. unbind nulls the field and throws if
 * called a second time.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

public class ChangeCardActivity_ViewBinding implements Unbinder {
  private ChangeCardActivity target;

  @UiThread
  public ChangeCardActivity_ViewBinding(ChangeCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChangeCardActivity_ViewBinding(ChangeCardActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout has no view with this id or that view is not a
    // WebView.
    target.mWbChangeCard = Utils.findRequiredViewAsType(source, R.id.wb_change_card, "field 'mWbChangeCard'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeCardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWbChangeCard = null;
  }
}
