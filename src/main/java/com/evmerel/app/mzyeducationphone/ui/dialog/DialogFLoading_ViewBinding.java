/*
 * Binds the loading indicator from a source view into the target dialog's field, and unbind clears
 * that field again.
 */
package com.evmerel.app.mzyeducationphone.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.component.progress.AVLoadingIndicatorView;

public class DialogFLoading_ViewBinding implements Unbinder {
  private DialogFLoading target;

  @UiThread
  public DialogFLoading_ViewBinding(DialogFLoading target, View source) {
    this.target = target;

    // Throws if source holds no view with id indicator, or if that view is not an
    // AVLoadingIndicatorView.
    target.mAVLoadingIndicatorView = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'mAVLoadingIndicatorView'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogFLoading target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind() throw instead of clearing twice.
    this.target = null;

    target.mAVLoadingIndicatorView = null;
  }
}
