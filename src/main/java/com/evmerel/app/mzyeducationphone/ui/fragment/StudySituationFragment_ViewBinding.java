/*
 * Links StudySituationFragment's nine annotated view fields to the views with matching ids in the
 * inflated layout, and sets them all back to null on unbind. The lookups run in the constructor,
 * which BaseFragment reaches through binding before setUpView, so initUi finds them in place.
 */
package com.evmerel.app.mzyeducationphone.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

public class StudySituationFragment_ViewBinding implements Unbinder {
  private StudySituationFragment target;

  @UiThread
  public StudySituationFragment_ViewBinding(StudySituationFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view has another type. The
    // quoted field name is used only in that error message.
    target.mSsNameFragment = Utils.findRequiredViewAsType(source, R.id.ss_name_fragment, "field 'mSsNameFragment'", TextView.class);
    target.mSsUserpicFragment = Utils.findRequiredViewAsType(source, R.id.ss_userpic_fragment, "field 'mSsUserpicFragment'", ImageView.class);
    target.mSsLevelFragment = Utils.findRequiredViewAsType(source, R.id.ss_level_fragment, "field 'mSsLevelFragment'", TextView.class);
    target.mSsQcardNumFragment = Utils.findRequiredViewAsType(source, R.id.ss_qcard_num_fragment, "field 'mSsQcardNumFragment'", TextView.class);
    target.mSsQcardNextNumFragment = Utils.findRequiredViewAsType(source, R.id.ss_qcard_next_num_fragment, "field 'mSsQcardNextNumFragment'", TextView.class);
    target.mSsAnswerTotalFragment = Utils.findRequiredViewAsType(source, R.id.ss_answer_total_fragment, "field 'mSsAnswerTotalFragment'", TextView.class);
    target.mSsAnswerRightFragment = Utils.findRequiredViewAsType(source, R.id.ss_answer_right_fragment, "field 'mSsAnswerRightFragment'", TextView.class);
    // The proportion view is bound under ss_rigjt_proportion_fragment, and this id must match the
    // layout's spelling exactly.
    target.mSsRigjtProportionFragment = Utils.findRequiredViewAsType(source, R.id.ss_rigjt_proportion_fragment, "field 'mSsRigjtProportionFragment'", TextView.class);
    target.mSsGoldFragment = Utils.findRequiredViewAsType(source, R.id.ss_gold_fragment, "field 'mSsGoldFragment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudySituationFragment target = this.target;
    // A second unbind throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments the fragment's view fields are null, so initUi must not run until
    // the view is bound again.
    target.mSsNameFragment = null;
    target.mSsUserpicFragment = null;
    target.mSsLevelFragment = null;
    target.mSsQcardNumFragment = null;
    target.mSsQcardNextNumFragment = null;
    target.mSsAnswerTotalFragment = null;
    target.mSsAnswerRightFragment = null;
    target.mSsRigjtProportionFragment = null;
    target.mSsGoldFragment = null;
  }
}
