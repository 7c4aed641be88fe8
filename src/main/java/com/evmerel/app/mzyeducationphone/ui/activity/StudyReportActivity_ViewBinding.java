/*
 * Connects StudyReportActivity's five view fields to views in its layout by id, and later clears
 * them. Each lookup uses ButterKnife's findRequiredViewAsType, which fails with the quoted field
 * name in its message if the id is missing or the view has another type.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

public class StudyReportActivity_ViewBinding implements Unbinder {
  private StudyReportActivity target;

  @UiThread
  public StudyReportActivity_ViewBinding(StudyReportActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudyReportActivity_ViewBinding(StudyReportActivity target, View source) {
    this.target = target;

    target.mSrRg = Utils.findRequiredViewAsType(source, R.id.sr_rg, "field 'mSrRg'", RadioGroup.class);
    target.mTvStudyTitle = Utils.findRequiredViewAsType(source, R.id.tv_study_title, "field 'mTvStudyTitle'", TextView.class);
    target.mRtSs = Utils.findRequiredViewAsType(source, R.id.rt_ss, "field 'mRtSs'", RadioButton.class);
    target.mRtQk = Utils.findRequiredViewAsType(source, R.id.rt_qk, "field 'mRtQk'", RadioButton.class);
    target.mRtJl = Utils.findRequiredViewAsType(source, R.id.rt_jl, "field 'mRtJl'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyReportActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSrRg = null;
    target.mTvStudyTitle = null;
    target.mRtSs = null;
    target.mRtQk = null;
    target.mRtJl = null;
  }
}
