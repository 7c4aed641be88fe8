/*
 * Binds MainActivity's main-screen views and wires eleven clickable views to its single onClick.
 * Three views (tv_title_main, im_main_class, im_main_setting) become fields and also get
 * listeners. Eight get only a listener, and the rest are fields only. unbind nulls the activity's
 * fields and detaches the eleven listeners kept in this class, and it refuses a second call.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;

/**
 * Written by hand in ButterKnife's generated style (no annotation processor runs): binds
 * MainActivity's views and click handlers.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  /**
   * Each view* field holds a view that received a listener, because unbind must reach it even when
   * the activity has no field for it.
   */
  private View viewTvTitleMain;

  private View viewImMainClass;

  private View viewImMainSetting;

  private View viewImMainShare;

  private View viewImMainChangecard;

  private View viewImMainSay;

  private View viewImMainStudy;

  private View viewTvSwitchCenter;

  private View viewTvSwitchAccount;

  private View viewTvAboutMain;

  private View viewLlQcardToGold;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Searches the decor view, so the activity's layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if tv_title_main is missing, and castView then checks that it is a
    // TextView. The same View object is kept here for unbind.
    view = Utils.findRequiredView(source, R.id.tv_title_main, "field 'mTvTitleMain' and method 'onClick'");
    target.mTvTitleMain = Utils.castView(view, R.id.tv_title_main, "field 'mTvTitleMain'", TextView.class);
    viewTvTitleMain = view;
    // Every listener forwards the clicked View to target.onClick, which must tell the eleven
    // sources apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only views: they are bound as fields, with no click handling.
    target.mImAvatarboxMain = Utils.findRequiredViewAsType(source, R.id.im_avatarbox_main, "field 'mImAvatarboxMain'", ImageView.class);
    target.mTvNameMain = Utils.findRequiredViewAsType(source, R.id.tv_name_main, "field 'mTvNameMain'", TextView.class);
    view = Utils.findRequiredView(source, R.id.im_main_class, "field 'mImMainClass' and method 'onClick'");
    target.mImMainClass = Utils.castView(view, R.id.im_main_class, "field 'mImMainClass'", ImageView.class);
    viewImMainClass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field names keep their spellings (mTvMianPkgrade, mTvMainSshare) and must match the
    // activity's declarations exactly.
    target.mTvMianPkgrade = Utils.findRequiredViewAsType(source, R.id.tv_mian_pkgrade, "field 'mTvMianPkgrade'", TextView.class);
    target.mTvMainLevel = Utils.findRequiredViewAsType(source, R.id.tv_main_level, "field 'mTvMainLevel'", TextView.class);
    target.mTvMainClock = Utils.findRequiredViewAsType(source, R.id.tv_main_clock, "field 'mTvMainClock'", TextView.class);
    target.mTvMainSshare = Utils.findRequiredViewAsType(source, R.id.tv_main_sshare, "field 'mTvMainSshare'", TextView.class);
    target.mTvMainChangecard = Utils.findRequiredViewAsType(source, R.id.tv_main_changecard, "field 'mTvMainChangecard'", TextView.class);
    target.mTvMainGold = Utils.findRequiredViewAsType(source, R.id.tv_main_gold, "field 'mTvMainGold'", TextView.class);
    target.mImMainQcardIcon = Utils.findRequiredViewAsType(source, R.id.im_main_qcard_icon, "field 'mImMainQcardIcon'", ImageView.class);
    target.mTvMainOverdueQcardNum = Utils.findRequiredViewAsType(source, R.id.tv_main_overdue_qcard_num, "field 'mTvMainOverdueQcardNum'", TextView.class);
    target.mTvMainVoucher = Utils.findRequiredViewAsType(source, R.id.tv_main_voucher, "field 'mTvMainVoucher'", TextView.class);
    // The id and the field name differ here: mLlMainTitle is the RelativeLayout with id
    // main_ll_bottom, so search by that id when tracing it in the layout.
    target.mLlMainTitle = Utils.findRequiredViewAsType(source, R.id.main_ll_bottom, "field 'mLlMainTitle'", RelativeLayout.class);
    target.mTvMainClock2 = Utils.findRequiredViewAsType(source, R.id.tv_main_clock2, "field 'mTvMainClock2'", TextView.class);
    target.mImMainPkgradeIcon = Utils.findRequiredViewAsType(source, R.id.im_main_pkgrade_icon, "field 'mImMainPkgradeIcon'", ImageView.class);
    // mRlMainZm is typed LinearLayout, and castView throws at bind time if rl_main_zm in the
    // layout is any other type.
    target.mRlMainZm = Utils.findRequiredViewAsType(source, R.id.rl_main_zm, "field 'mRlMainZm'", LinearLayout.class);
    target.mTvMainMj = Utils.findRequiredViewAsType(source, R.id.tv_main_mj, "field 'mTvMainMj'", TextView.class);
    target.mTvMainMj2 = Utils.findRequiredViewAsType(source, R.id.tv_main_mj2, "field 'mTvMainMj2'", TextView.class);
    // im_main_setting is both a field and a click target, the third such view after the title and
    // the class icon.
    view = Utils.findRequiredView(source, R.id.im_main_setting, "field 'mImMainSetting' and method 'onClick'");
    target.mImMainSetting = Utils.castView(view, R.id.im_main_setting, "field 'mImMainSetting'", ImageView.class);
    viewImMainSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // view_setting is a LinearLayout field only; taps on it are not delivered by this binding.
    target.mViewSetting = Utils.findRequiredViewAsType(source, R.id.view_setting, "field 'mViewSetting'", LinearLayout.class);
    // From here on, eight views get a click listener but no field: share, change card, say, study,
    // switch center, switch account, about, and the qcard-to-gold row.
    view = Utils.findRequiredView(source, R.id.im_main_share, "method 'onClick'");
    viewImMainShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Without a field, the activity can recognize this view only by comparing v.getId() with
    // R.id.im_main_changecard inside onClick.
    view = Utils.findRequiredView(source, R.id.im_main_changecard, "method 'onClick'");
    viewImMainChangecard = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_main_say, "method 'onClick'");
    viewImMainSay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.im_main_study, "method 'onClick'");
    viewImMainStudy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tv_switch_center and tv_switch_account each get their own listener instance, though both
    // forward to the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_switch_center, "method 'onClick'");
    viewTvSwitchCenter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_switch_account, "method 'onClick'");
    viewTvSwitchAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_about_main, "method 'onClick'");
    viewTvAboutMain = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qcard_to_gold, "method 'onClick'");
    viewLlQcardToGold = view;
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
    MainActivity target = this.target;
    // target is cleared before anything else, so a second call finds null and throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 21 activity fields are set to null so the activity no longer holds its views after
    // unbind.
    target.mTvTitleMain = null;
    target.mImAvatarboxMain = null;
    target.mTvNameMain = null;
    target.mImMainClass = null;
    target.mTvMianPkgrade = null;
    target.mTvMainLevel = null;
    target.mTvMainClock = null;
    target.mTvMainSshare = null;
    target.mTvMainChangecard = null;
    target.mTvMainGold = null;
    target.mImMainQcardIcon = null;
    target.mTvMainOverdueQcardNum = null;
    target.mTvMainVoucher = null;
    target.mLlMainTitle = null;
    target.mTvMainClock2 = null;
    target.mImMainPkgradeIcon = null;
    target.mRlMainZm = null;
    target.mTvMainMj = null;
    target.mTvMainMj2 = null;
    target.mImMainSetting = null;
    target.mViewSetting = null;

    // Listeners are removed from the eleven kept views, which drops each anonymous listener's
    // reference to the activity.
    viewTvTitleMain.setOnClickListener(null);
    viewTvTitleMain = null;
    viewImMainClass.setOnClickListener(null);
    viewImMainClass = null;
    viewImMainSetting.setOnClickListener(null);
    viewImMainSetting = null;
    viewImMainShare.setOnClickListener(null);
    viewImMainShare = null;
    viewImMainChangecard.setOnClickListener(null);
    viewImMainChangecard = null;
    viewImMainSay.setOnClickListener(null);
    viewImMainSay = null;
    viewImMainStudy.setOnClickListener(null);
    viewImMainStudy = null;
    viewTvSwitchCenter.setOnClickListener(null);
    viewTvSwitchCenter = null;
    viewTvSwitchAccount.setOnClickListener(null);
    viewTvSwitchAccount = null;
    viewTvAboutMain.setOnClickListener(null);
    viewTvAboutMain = null;
    viewLlQcardToGold.setOnClickListener(null);
    viewLlQcardToGold = null;
  }
}
