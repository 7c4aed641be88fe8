/*
 * Binds AboutAcwtivity's two TextView fields to their views in the layout and clears them again.
 * The one-argument constructor searches the window's decor view. unbind nulls the fields and may
 * run only once.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

public class AboutAcwtivity_ViewBinding implements Unbinder {
  private AboutAcwtivity target;

  @UiThread
  public AboutAcwtivity_ViewBinding(AboutAcwtivity target) {
    // Uses the decor view as the search root, so the content view must be set before this binding
    // is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AboutAcwtivity_ViewBinding(AboutAcwtivity target, View source) {
    this.target = target;

    target.mTvAboutAppname = Utils.findRequiredViewAsType(source, R.id.tv_about_appname, "field 'mTvAboutAppname'", TextView.class);
    target.mTvAboutVersionname = Utils.findRequiredViewAsType(source, R.id.tv_about_versionname, "field 'mTvAboutVersionname'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutAcwtivity target = this.target;
    // A second unbind throws, because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAboutAppname = null;
    target.mTvAboutVersionname = null;
  }
}
