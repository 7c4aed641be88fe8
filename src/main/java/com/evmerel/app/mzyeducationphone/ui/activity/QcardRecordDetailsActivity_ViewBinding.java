/*
 * Connects the activity's mEbPreview field to the WebView with id wb_preview in the given root
 * view, and unbind empties it. Once unbind has run, the binding holds no target, so calling unbind
 * again throws IllegalStateException.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

public class QcardRecordDetailsActivity_ViewBinding implements Unbinder {
  private QcardRecordDetailsActivity target;

  @UiThread
  public QcardRecordDetailsActivity_ViewBinding(QcardRecordDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QcardRecordDetailsActivity_ViewBinding(QcardRecordDetailsActivity target, View source) {
    this.target = target;

    // The search starts at source; with the one-argument constructor that is the window's decor
    // view.
    target.mEbPreview = Utils.findRequiredViewAsType(source, R.id.wb_preview, "field 'mEbPreview'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    QcardRecordDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEbPreview = null;
  }
}
