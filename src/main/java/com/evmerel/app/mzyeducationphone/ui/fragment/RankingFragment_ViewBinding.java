/*
 * Links RankingFragment's nine annotated view fields to the views with the matching ids in the
 * inflated layout. Unbind sets all nine back to null, after which the fragment must not use them.
 */
package com.evmerel.app.mzyeducationphone.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.component.xrecyclerview.XRecyclerView;

public class RankingFragment_ViewBinding implements Unbinder {
  private RankingFragment target;

  @UiThread
  public RankingFragment_ViewBinding(RankingFragment target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with the id or the view is of another type, so the
    // layout must hold every one of these ids with these view classes.
    target.mTvRankingTitle = Utils.findRequiredViewAsType(source, R.id.tv_ranking_title, "field 'mTvRankingTitle'", TextView.class);
    target.mXrlzRanking = Utils.findRequiredViewAsType(source, R.id.xrlz_ranking, "field 'mXrlzRanking'", XRecyclerView.class);
    target.mTvMainRanking = Utils.findRequiredViewAsType(source, R.id.tv_main_ranking, "field 'mTvMainRanking'", TextView.class);
    target.mTvNameRanking = Utils.findRequiredViewAsType(source, R.id.tv_name_ranking, "field 'mTvNameRanking'", TextView.class);
    target.mTvGoldRanking = Utils.findRequiredViewAsType(source, R.id.tv_gold_ranking, "field 'mTvGoldRanking'", TextView.class);
    // rl_ranking_list is the container of the user's own row, which setUpData hides as a whole for
    // unranked users.
    target.mRlRankinglist = Utils.findRequiredViewAsType(source, R.id.rl_ranking_list, "field 'mRlRankinglist'", RelativeLayout.class);
    target.mTvRankingNolist = Utils.findRequiredViewAsType(source, R.id.tv_ranking_nolist, "field 'mTvRankingNolist'", TextView.class);
    // The two ImageViews hold the rank medal and the gold icon that setUpData shows or hides.
    target.mImMainRankBotoom = Utils.findRequiredViewAsType(source, R.id.im_main_rank_botoom, "field 'mImMainRankBotoom'", ImageView.class);
    target.mImMainGoldBotoom = Utils.findRequiredViewAsType(source, R.id.im_main_gold_botoom, "field 'mImMainGoldBotoom'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingFragment target = this.target;
    // A second unbind throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, any later setUpData call on this fragment would find null views.
    target.mTvRankingTitle = null;
    target.mXrlzRanking = null;
    target.mTvMainRanking = null;
    target.mTvNameRanking = null;
    target.mTvGoldRanking = null;
    target.mRlRankinglist = null;
    target.mTvRankingNolist = null;
    target.mImMainRankBotoom = null;
    target.mImMainGoldBotoom = null;
  }
}
