/*
 * Binds ClockActivity's three identification TextViews and three RelativeLayout rows, and routes
 * every row click to the activity's onClick. The constructor finds each view in the given root,
 * throwing if one is missing, and stores it on the target. It also keeps the clickable views here.
 * unbind then clears the target's fields and removes those listeners, and may run only once.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

/**
 * Written by hand in ButterKnife's generated style (no annotation processor runs): binds
 * ClockActivity's views and click handlers.
 */
public class ClockActivity_ViewBinding implements Unbinder {
  private ClockActivity target;

  /**
   * The three clickable views are kept here so unbind can detach their listeners after the
   * target's fields are cleared.
   */
  private View viewRlReview;

  private View viewRlPreview;

  private View viewRlLanguage;

  @UiThread
  public ClockActivity_ViewBinding(ClockActivity target) {
    // With no root given, the activity's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ClockActivity_ViewBinding(final ClockActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException, naming the field in the message, if the
    // id is absent or the view has another type.
    target.mTvReviewtaskIdentification = Utils.findRequiredViewAsType(source, R.id.tv_reviewtask_identification, "field 'mTvReviewtaskIdentification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_review, "field 'mRlReview' and method 'onClick'");
    target.mRlReview = Utils.castView(view, R.id.rl_review, "field 'mRlReview'", RelativeLayout.class);
    viewRlReview = view;
    // DebouncingOnClickListener ignores clicks on any debounced view until the main thread runs
    // its posted re-enable, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvPreviewIdentification = Utils.findRequiredViewAsType(source, R.id.tv_preview_identification, "field 'mTvPreviewIdentification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_preview, "field 'mRlPreview' and method 'onClick'");
    target.mRlPreview = Utils.castView(view, R.id.rl_preview, "field 'mRlPreview'", RelativeLayout.class);
    viewRlPreview = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvLanguageIdentification = Utils.findRequiredViewAsType(source, R.id.tv_language_identification, "field 'mTvLanguageIdentification'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_language, "field 'mRlLanguage' and method 'onClick'");
    target.mRlLanguage = Utils.castView(view, R.id.rl_language, "field 'mRlLanguage'", RelativeLayout.class);
    viewRlLanguage = view;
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
    ClockActivity target = this.target;
    // A second unbind throws here; clearing target first is what marks the bindings as released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvReviewtaskIdentification = null;
    target.mRlReview = null;
    target.mTvPreviewIdentification = null;
    target.mRlPreview = null;
    target.mTvLanguageIdentification = null;
    target.mRlLanguage = null;

    viewRlReview.setOnClickListener(null);
    viewRlReview = null;
    viewRlPreview.setOnClickListener(null);
    viewRlPreview = null;
    viewRlLanguage.setOnClickListener(null);
    viewRlLanguage = null;
  }
}
