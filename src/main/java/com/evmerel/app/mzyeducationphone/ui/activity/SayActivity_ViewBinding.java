/*
 * Connects SayActivity to its layout. The two-argument constructor finds each view by resource id
 * under a root view and stores it in a field of the activity. For clickable views it also installs
 * a listener that forwards the click to the activity's onClick. References to those clickable
 * views are kept in this object as well, so unbind can detach their listeners after it has cleared
 * the activity's fields. Binding happens once, at construction, and unbind reverses it exactly
 * once; a second unbind throws.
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
import com.zhy.autolayout.AutoLinearLayout;

public class SayActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in here. unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  private SayActivity target;

  /**
   * Clickable views are held here as well as in the activity. unbind nulls the activity's fields
   * before it removes listeners, so these are the only references left to detach the listeners
   * from.
   */
  private View viewPlay;

  private View viewIbSayAudioPlay;

  private View viewImSayPlayRecord;

  private View viewImSayUpload;

  private View viewImRobotList;

  private View viewPopItemText100;

  private View viewPopItemText95;

  private View viewPopItemText90;

  private View viewPopItemText85;

  private View viewPopItemText80;

  private View viewPopItemText75;

  private View viewPopItemText60;

  /**
   * Binds against the window's decor view, so it must run after the activity has called
   * setContentView; otherwise the required lookups find nothing and throw.
   */
  @UiThread
  public SayActivity_ViewBinding(SayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Any id missing from source, or a view of a different class than the one requested, fails with
   * an exception. The message names the field or method from the quoted description, so the layout
   * and the field types must agree.
   */
  @UiThread
  public SayActivity_ViewBinding(final SayActivity target, View source) {
    this.target = target;

    // Reused for each clickable view between its lookup and its listener wiring.
    View view;
    target.mTvSayText = Utils.findRequiredViewAsType(source, R.id.tv_say_text, "field 'mTvSayText'", TextView.class);
    target.mTvSayHowmeworkName = Utils.findRequiredViewAsType(source, R.id.say_tv_homework_name, "field 'mTvSayHowmeworkName'", TextView.class);
    // Looked up without a type first, so the same View can be cast into the field and also given a
    // listener.
    view = Utils.findRequiredView(source, R.id.play, "field 'mPlay' and method 'onClick'");
    target.mPlay = Utils.castView(view, R.id.play, "field 'mPlay'", ImageButton.class);
    viewPlay = view;
    // The debouncing listener drops further clicks until a re-enable posted to the main thread
    // runs, so a fast double tap reaches onClick once. Every clickable view shares the activity's
    // single onClick, which must tell them apart by the view's id.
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
    // Declared as AutoLinearLayout here, so the layout must use that class, or a subclass of it,
    // for this id or the cast fails.
    target.mTvSaySixtylowerProposal = Utils.findRequiredViewAsType(source, R.id.tv_say_sixtylower_proposal, "field 'mTvSaySixtylowerProposal'", AutoLinearLayout.class);
    target.mLlSaySixtyupProposal = Utils.findRequiredViewAsType(source, R.id.ll_say_sixtyup_proposal, "field 'mLlSaySixtyupProposal'", LinearLayout.class);
    target.mSvSay = Utils.findRequiredViewAsType(source, R.id.sv_say, "field 'mSvSay'", ScrollView.class);
    target.mTvSayConten = Utils.findRequiredViewAsType(source, R.id.tv_say_conten, "field 'mTvSayConten'", TextView.class);
    target.mLlSayAiproposal = Utils.findRequiredViewAsType(source, R.id.ll_say_aiproposal, "field 'mLlSayAiproposal'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ib_say_audio_play, "field 'mIbSayAudioPlay' and method 'onClick'");
    target.mIbSayAudioPlay = Utils.castView(view, R.id.ib_say_audio_play, "field 'mIbSayAudioPlay'", ImageButton.class);
    viewIbSayAudioPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_say_play_record, "field 'mImSayPlayRecord' and method 'onClick'");
    target.mImSayPlayRecord = Utils.castView(view, R.id.im_say_play_record, "field 'mImSayPlayRecord'", ImageButton.class);
    viewImSayPlayRecord = view;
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
    target.mTvSayAiText = Utils.findRequiredViewAsType(source, R.id.tv_say_ai_text, "field 'mTvSayAiText'", TextView.class);
    target.all_ai_kyjy = Utils.findRequiredViewAsType(source, R.id.all_ai_kyjy, "field 'all_ai_kyjy'", AutoLinearLayout.class);
    target.mLlSpeakSpeedBar = Utils.findRequiredViewAsType(source, R.id.speakspeed_bar, "field 'mLlSpeakSpeedBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.im_robot_list, "field 'mImRobotList' and method 'onClick'");
    // Cast to ImageView rather than ImageButton, to match how this field is declared in the
    // activity.
    target.mImRobotList = Utils.castView(view, R.id.im_robot_list, "field 'mImRobotList'", ImageView.class);
    viewImRobotList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The seven pop_item_text views follow the same pattern. Each is stored in its own field and
    // kept here for unbinding, and each forwards to the same onClick.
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
  }

  @Override
  @CallSuper
  public void unbind() {
    SayActivity target = this.target;
    // Clearing this.target before anything else makes a second call hit this check and throw,
    // instead of nulling the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's view references so the discarded view tree is not kept alive through
    // them.
    target.mTvSayText = null;
    target.mTvSayHowmeworkName = null;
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
    target.mIbSayAudioPlay = null;
    target.mImSayPlayRecord = null;
    target.mTvSayPlayRecord = null;
    target.mImSayUpload = null;
    target.mRlSay = null;
    target.mTvSayAiText = null;
    target.all_ai_kyjy = null;
    target.mLlSpeakSpeedBar = null;
    target.mImRobotList = null;
    target.mTvPop100 = null;
    target.mTvPop95 = null;
    target.mTvPop90 = null;
    target.mTvPop85 = null;
    target.mTvPop80 = null;
    target.mTvPop75 = null;
    target.mTvPop60 = null;

    // Each listener reaches the activity through the captured target, so removing it breaks the
    // path from the view back to the activity.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewIbSayAudioPlay.setOnClickListener(null);
    viewIbSayAudioPlay = null;
    viewImSayPlayRecord.setOnClickListener(null);
    viewImSayPlayRecord = null;
    viewImSayUpload.setOnClickListener(null);
    viewImSayUpload = null;
    viewImRobotList.setOnClickListener(null);
    viewImRobotList = null;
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
  }
}
