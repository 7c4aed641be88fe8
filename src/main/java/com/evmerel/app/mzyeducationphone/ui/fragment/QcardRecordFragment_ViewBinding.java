/*
 * Links QcardRecordFragment's list field to the XRecyclerView with id qr_xrl_fragment in the
 * inflated layout, and sets that field back to null on unbind.
 */
package com.evmerel.app.mzyeducationphone.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.component.xrecyclerview.XRecyclerView;

public class QcardRecordFragment_ViewBinding implements Unbinder {
  private QcardRecordFragment target;

  @UiThread
  public QcardRecordFragment_ViewBinding(QcardRecordFragment target, View source) {
    this.target = target;

    // Throws if source has no view with this id or the view is not an XRecyclerView.
    target.mQrXrlFragment = Utils.findRequiredViewAsType(source, R.id.qr_xrl_fragment, "field 'mQrXrlFragment'", XRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QcardRecordFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mQrXrlFragment = null;
  }
}
