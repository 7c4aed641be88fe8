/*
 * Connects SayActivity_o to its layout in the same way. Views are found by id under a root view
 * and stored in the activity's fields. Four views get listeners that forward clicks to the
 * activity's onClick. Those four views are also kept here so unbind can remove their listeners
 * after it clears the activity's fields. unbind works once and throws on a second call.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

public class SayActivity_o_ViewBinding implements Unbinder {
  private SayActivity_o target;

  /**
   * Kept so unbind can detach listeners. For the audio-play button this is the only reference,
   * since the activity has no field for that view.
   */
  private View viewPlay;

  private View viewIbSayAudioPlay;

  private View viewImSayPlayRecord;

  private View viewImSayUpload;

  /**
   * Uses the window's decor view as the root, so the content view must already be set.
   */
  @UiThread
  public SayActivity_o_ViewBinding(SayActivity_o target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id, or a view of the wrong class, throws an exception whose message names the field
   * from the quoted description.
   */
  @UiThread
  public SayActivity_o_ViewBinding(final SayActivity_o target, View source) {
    this.target = target;

    View view;
    target.mTvSayText = Utils.findRequiredViewAsType(source, R.id.tv_say_text, "field 'mTvSayText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onClick'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageButton.class);
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mImSayBookImage = Utils.findRequiredViewAsType(source, R.id.im_say_bookimage, "field 'mImSayBookImage'", ImageView.class);
    target.mImSayBg = Utils.findRequiredViewAsType(source, R.id.im_say_bg, "field 'mImSayBg'", ImageView.class);
    target.mSayTvPage = Utils.findRequiredViewAsType(source, R.id.say_tv_page, "field 'mSayTvPage'", TextView.class);
    target.mTvSayScore = Utils.findRequiredViewAsType(source, R.id.tv_say_score, "field 'mTvSayScore'", TextView.class);
    target.mTvSayScoreText = Utils.findRequiredViewAsType(source, R.id.tv_say_score_text, "field 'mTvSayScoreText'", TextView.class);
    // Bound as LinearLayout here. The cast succeeds only if the view in the layout is a
    // LinearLayout or a subclass of it.
    target.mTvSaySixtylowerProposal = Utils.findRequiredViewAsType(source, R.id.tv_say_sixtylower_proposal, "field 'mTvSaySixtylowerProposal'", LinearLayout.class);
    target.mLlSaySixtyupProposal = Utils.findRequiredViewAsType(source, R.id.ll_say_sixtyup_proposal, "field 'mLlSaySixtyupProposal'", LinearLayout.class);
    target.mSvSay = Utils.findRequiredViewAsType(source, R.id.sv_say, "field 'mSvSay'", ScrollView.class);
    target.mTvSayConten = Utils.findRequiredViewAsType(source, R.id.tv_say_conten, "field 'mTvSayConten'", TextView.class);
    target.mLlSayAiproposal = Utils.findRequiredViewAsType(source, R.id.ll_say_aiproposal, "field 'mLlSayAiproposal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_say_play_record, "field 'mImSayPlayRecord' and method 'onClick'");
    target.mImSayPlayRecord = Utils.castView(view, R.id.im_say_play_record, "field 'mImSayPlayRecord'", ImageButton.class);
    viewImSayPlayRecord = view;
    // The debouncing listener lets one click through until its main-thread re-enable runs. All
    // four bindings funnel into the same onClick, which must branch on the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTvSayPlayRecord = Utils.findRequiredViewAsType(source, R.id.tv_say_play_record, "field 'mTvSayPlayRecord'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_say_upload, "field 'mImSayUpload' and method 'onClick'");
    target.mImSayUpload = Utils.castView(view, R.id.im_say_upload, "field 'mImSayUpload'", ImageButton.class);
    viewImSayUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRlSay = Utils.findRequiredViewAsType(source, R.id.rl_say, "field 'mRlSay'", RelativeLayout.class);
    target.ll_aikyjy = Utils.findRequiredViewAsType(source, R.id.ll_aikyjy, "field 'll_aikyjy'", LinearLayout.class);
    // Bound for its click only. The view is not stored in the activity, and the description names
    // just the method.
    view = Utils.findRequiredView(source, R.id.ib_say_audio_play, "method 'onClick'");
    viewIbSayAudioPlay = view;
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
    SayActivity_o target = this.target;
    // this.target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvSayText = null;
    target.mPlay = null;
    target.mImSayBookImage = null;
    target.mImSayBg = null;
    target.mSayTvPage = null;
    target.mTvSayScore = null;
    target.mTvSayScoreText = null;
    target.mTvSaySixtylowerProposal = null;
    target.mLlSaySixtyupProposal = null;
    target.mSvSay = null;
    target.mTvSayConten = null;
    target.mLlSayAiproposal = null;
    target.mImSayPlayRecord = null;
    target.mTvSayPlayRecord = null;
    target.mImSayUpload = null;
    target.mRlSay = null;
    target.ll_aikyjy = null;

    // Listeners are removed last, through the references kept here, because the activity fields
    // above are already null.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewImSayPlayRecord.setOnClickListener(null);
    viewImSayPlayRecord = null;
    viewImSayUpload.setOnClickListener(null);
    viewImSayUpload = null;
    viewIbSayAudioPlay.setOnClickListener(null);
    viewIbSayAudioPlay = null;
  }
}
