/*
 * Looks up ShareActivity's share list view, stores it in the activity's mXrlShare field, and
 * clears that field again on unbind.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.component.xrecyclerview.XRecyclerView;

/**
 * Written by hand in ButterKnife's generated style (no annotation processor runs): binds
 * ShareActivity's views.
 */
public class ShareActivity_ViewBinding implements Unbinder {
  private ShareActivity target;

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target) {
    // The window's decor view is the search root, so the activity's content must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShareActivity_ViewBinding(ShareActivity target, View source) {
    this.target = target;

    target.mXrlShare = Utils.findRequiredViewAsType(source, R.id.xrl_share, "field 'mXrlShare'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareActivity target = this.target;
    // A second unbind throws instead of passing silently, because target is nulled on the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mXrlShare = null;
  }
}
