/*
 * Binds ReviewActivity's views and routes eleven clickable views to its onClick. Seven views are
 * fields only. Ten are both fields and click targets: the play image, the two review image buttons
 * and seven pop_item_text views. ib_hearing_audio_play gets a listener without a field. unbind
 * nulls the 17 fields and detaches the eleven listeners held here, and it throws if repeated.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

/**
 * Written by hand in ButterKnife's generated style (no annotation processor runs): binds
 * ReviewActivity's views and click handlers.
 */
public class ReviewActivity_ViewBinding implements Unbinder {
  private ReviewActivity target;

  /**
   * One field per view that has a listener, used only by unbind to detach the listener and drop
   * the reference.
   */
  private View viewImHearingPlay;

  private View viewIbReviewY;

  private View viewIbReviewZ;

  /**
   * The seven pop_item_text views are named after the numbers in their ids: 100, 95, 90, 85, 80,
   * 75 and 60.
   */
  private View viewPopItemText100;

  private View viewPopItemText95;

  private View viewPopItemText90;

  private View viewPopItemText85;

  private View viewPopItemText80;

  private View viewPopItemText75;

  private View viewPopItemText60;

  private View viewIbHearingAudioPlay;

  @UiThread
  public ReviewActivity_ViewBinding(ReviewActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReviewActivity_ViewBinding(final ReviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field if im_hearing_bg is
    // absent or is not an ImageView.
    target.mImHearingBg = Utils.findRequiredViewAsType(source, R.id.im_hearing_bg, "field 'mImHearingBg'", ImageView.class);
    target.mTvHearing = Utils.findRequiredViewAsType(source, R.id.tv_hearing, "field 'mTvHearing'", TextView.class);
    // mSlHearing must be a ScrollView; the type is checked when binding, not when the field is
    // first used.
    target.mSlHearing = Utils.findRequiredViewAsType(source, R.id.sl_hearing, "field 'mSlHearing'", ScrollView.class);
    target.mImHearinBookimage = Utils.findRequiredViewAsType(source, R.id.im_hearin_bookimage, "field 'mImHearinBookimage'", ImageView.class);
    target.mHearingTvPage = Utils.findRequiredViewAsType(source, R.id.hearing_tv_page, "field 'mHearingTvPage'", TextView.class);
    // For views that are both a field and a click target, findRequiredView fetches the view once
    // and castView checks its type. The untyped View is then stored for unbind.
    view = Utils.findRequiredView(source, R.id.im_hearing_play, "field 'mImHearingPlay' and method 'onClick'");
    target.mImHearingPlay = Utils.castView(view, R.id.im_hearing_play, "field 'mImHearingPlay'", ImageView.class);
    viewImHearingPlay = view;
    // Each DebouncingOnClickListener passes the clicked view to target.onClick, so the activity
    // must switch on the view's id to tell the eleven sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ib_review_y and ib_review_z must be ImageButtons; the cast fails at bind time if the layout
    // declares another type.
    view = Utils.findRequiredView(source, R.id.ib_review_y, "field 'mIbReviewY' and method 'onClick'");
    target.mIbReviewY = Utils.castView(view, R.id.ib_review_y, "field 'mIbReviewY'", ImageButton.class);
    viewIbReviewY = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_review_z, "field 'mIbReviewZ' and method 'onClick'");
    target.mIbReviewZ = Utils.castView(view, R.id.ib_review_z, "field 'mIbReviewZ'", ImageButton.class);
    viewIbReviewZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // speakspeed_bar is bound as a LinearLayout field with no listener, so clicks on it are not
    // routed through this binding.
    target.mLlSpeakSpeedBar = Utils.findRequiredViewAsType(source, R.id.speakspeed_bar, "field 'mLlSpeakSpeedBar'", LinearLayout.class);
    // Seven consecutive text views each become both a field and a click target, in descending
    // order of the number in their id.
    view = Utils.findRequiredView(source, R.id.pop_item_text100, "field 'mTvPop100' and method 'onClick'");
    target.mTvPop100 = Utils.castView(view, R.id.pop_item_text100, "field 'mTvPop100'", TextView.class);
    viewPopItemText100 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_item_text95, "field 'mTvPop95' and method 'onClick'");
    target.mTvPop95 = Utils.castView(view, R.id.pop_item_text95, "field 'mTvPop95'", TextView.class);
    viewPopItemText95 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_item_text90, "field 'mTvPop90' and method 'onClick'");
    target.mTvPop90 = Utils.castView(view, R.id.pop_item_text90, "field 'mTvPop90'", TextView.class);
    viewPopItemText90 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_item_text85, "field 'mTvPop85' and method 'onClick'");
    target.mTvPop85 = Utils.castView(view, R.id.pop_item_text85, "field 'mTvPop85'", TextView.class);
    viewPopItemText85 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_item_text80, "field 'mTvPop80' and method 'onClick'");
    target.mTvPop80 = Utils.castView(view, R.id.pop_item_text80, "field 'mTvPop80'", TextView.class);
    viewPopItemText80 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_item_text75, "field 'mTvPop75' and method 'onClick'");
    target.mTvPop75 = Utils.castView(view, R.id.pop_item_text75, "field 'mTvPop75'", TextView.class);
    viewPopItemText75 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pop_item_text60, "field 'mTvPop60' and method 'onClick'");
    target.mTvPop60 = Utils.castView(view, R.id.pop_item_text60, "field 'mTvPop60'", TextView.class);
    viewPopItemText60 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_review_pr is display-only and gets no listener.
    target.mTvReviewPr = Utils.findRequiredViewAsType(source, R.id.tv_review_pr, "field 'mTvReviewPr'", TextView.class);
    // ib_hearing_audio_play has a listener but no activity field, so the activity can reach it
    // only through onClick's argument.
    view = Utils.findRequiredView(source, R.id.ib_hearing_audio_play, "method 'onClick'");
    viewIbHearingAudioPlay = view;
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
    ReviewActivity target = this.target;
    // Clearing target first marks the binding released; a second unbind finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 17 fields are nulled so the activity stops referencing its views after unbind.
    target.mImHearingBg = null;
    target.mTvHearing = null;
    target.mSlHearing = null;
    target.mImHearinBookimage = null;
    target.mHearingTvPage = null;
    target.mImHearingPlay = null;
    target.mIbReviewY = null;
    target.mIbReviewZ = null;
    target.mLlSpeakSpeedBar = null;
    target.mTvPop100 = null;
    target.mTvPop95 = null;
    target.mTvPop90 = null;
    target.mTvPop85 = null;
    target.mTvPop80 = null;
    target.mTvPop75 = null;
    target.mTvPop60 = null;
    target.mTvReviewPr = null;

    // Detaching the listeners from the eleven kept views removes the anonymous listeners' hold on
    // the activity.
    viewImHearingPlay.setOnClickListener(null);
    viewImHearingPlay = null;
    viewIbReviewY.setOnClickListener(null);
    viewIbReviewY = null;
    viewIbReviewZ.setOnClickListener(null);
    viewIbReviewZ = null;
    viewPopItemText100.setOnClickListener(null);
    viewPopItemText100 = null;
    viewPopItemText95.setOnClickListener(null);
    viewPopItemText95 = null;
    viewPopItemText90.setOnClickListener(null);
    viewPopItemText90 = null;
    viewPopItemText85.setOnClickListener(null);
    viewPopItemText85 = null;
    viewPopItemText80.setOnClickListener(null);
    viewPopItemText80 = null;
    viewPopItemText75.setOnClickListener(null);
    viewPopItemText75 = null;
    viewPopItemText60.setOnClickListener(null);
    viewPopItemText60 = null;
    viewIbHearingAudioPlay.setOnClickListener(null);
    viewIbHearingAudioPlay = null;
  }
}
