/*
 * Shows one ranking: a title, the current user's own row and the full list of entries. The
 * RankList and a RanKingUtils come in through the constructor. setUpView sets the font and bold
 * text. setUpData then fills the user row and builds a RankingAdapter for the XRecyclerView. The
 * user row is swapped for a no-list message when the list has no user or the user's rank is "0".
 */
package com.evmerel.app.mzyeducationphone.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.RankList;
import com.evmerel.app.mzyeducationphone.component.xrecyclerview.XRecyclerView;
import com.evmerel.app.mzyeducationphone.ui.adapter.RankingAdapter;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.RanKingUtils;
import com.evmerel.app.mzyeducationphone.utils.TextUtil;

@SuppressLint("ValidFragment")
public class RankingFragment extends BaseFragment {
    @BindView(R.id.tv_ranking_title)
    TextView mTvRankingTitle;
    @BindView(R.id.xrlz_ranking)
    XRecyclerView mXrlzRanking;
    @BindView(R.id.tv_main_ranking)
    TextView mTvMainRanking;
    @BindView(R.id.tv_name_ranking)
    TextView mTvNameRanking;
    @BindView(R.id.tv_gold_ranking)
    TextView mTvGoldRanking;
    @BindView(R.id.rl_ranking_list)
    RelativeLayout mRlRankinglist;
    @BindView(R.id.tv_ranking_nolist)
    TextView mTvRankingNolist;
    @BindView(R.id.im_main_rank_botoom)
    ImageView mImMainRankBotoom;
    @BindView(R.id.im_main_gold_botoom)
    ImageView mImMainGoldBotoom;


    private RankList mRankList;
    private RanKingUtils mRanKingUtils;

    public RankingFragment() {
    }

    @SuppressLint("ValidFragment")
    public RankingFragment(RankList rankList, RanKingUtils ranKingUtils) {
        mRankList = rankList;
        mRanKingUtils = ranKingUtils;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_ranking;
    }

    @Override
    protected void setUpView() {
        // The title and the no-list message use the font at assets path fonts/hzgb.ttf. The rank
        // number and the no-list message are drawn fake-bold.
        mTvRankingTitle.setTypeface(TextUtil.setTypeface(getContext(), "fonts/hzgb.ttf"));
        mTvMainRanking.getPaint().setFakeBoldText(true);
        mTvRankingNolist.setTypeface(TextUtil.setTypeface(getContext(), "fonts/hzgb.ttf"));
        mTvRankingNolist.getPaint().setFakeBoldText(true);
    }

    @Override
    protected void setUpData() {

        // When the list is empty, this whole block is skipped and the layout's default texts and
        // visibility stay as they are. The adapter below is still built.
        if (!EmptyUtils.isEmpty(mRankList)) {
            mTvRankingTitle.setText(mRankList.getTitle() == null ? "" : mRankList.getTitle());
            if (!EmptyUtils.isEmpty(mRankList.getUser())) {
                String rank = mRankList.getUser().getRank();
                // Rank "0" means not ranked: the whole user row is hidden and the no-list message
                // is shown in its place.
                if (rank.equals("0")) {
                    mRlRankinglist.setVisibility(View.GONE);
                    mTvRankingNolist.setVisibility(View.VISIBLE);
                } else {
                    // Ranks 1 to 3 show a medal image instead of the number. For example, "2"
                    // shows the two mipmap and hides the number text, while "4" hides the image
                    // and shows "4" as text.
                    if (rank.equals("1")) {
                        mImMainRankBotoom.setVisibility(View.VISIBLE);
                        mTvMainRanking.setVisibility(View.GONE);
                        mImMainRankBotoom.setImageDrawable(getResources().getDrawable(R.mipmap.one));
                    } else if (rank.equals("2")) {
                        mImMainRankBotoom.setVisibility(View.VISIBLE);
                        mTvMainRanking.setVisibility(View.GONE);
                        mImMainRankBotoom.setImageDrawable(getResources().getDrawable(R.mipmap.two));
                    } else if (rank.equals("3")) {
                        mImMainRankBotoom.setVisibility(View.VISIBLE);
                        mTvMainRanking.setVisibility(View.GONE);
                        mImMainRankBotoom.setImageDrawable(getResources().getDrawable(R.mipmap.three));
                    } else {
                        mImMainRankBotoom.setVisibility(View.GONE);
                        mTvMainRanking.setVisibility(View.VISIBLE);
                        mTvMainRanking.setText(mRankList.getUser().getRank() == null ? "" : mRankList.getUser().getRank());
                    }
                }
                // Only the gold type shows the gold icon beside the count. Both branches show the
                // user's num.
                if (mRankList.getType().equals("gold")) {
                    mImMainGoldBotoom.setVisibility(View.VISIBLE);
                    mTvGoldRanking.setText(mRankList.getUser().getNum());
                } else {
                    mImMainGoldBotoom.setVisibility(View.GONE);
                    mTvGoldRanking.setText(mRankList.getUser().getNum());
                }
                // The name is set for every ranked and unranked user, even when the row itself is
                // hidden.
                mTvNameRanking.setText(mRankList.getUser().getName());
            } else {
                mRlRankinglist.setVisibility(View.GONE);
                mTvRankingNolist.setVisibility(View.VISIBLE);
            }
        }

        // This runs even when mRankList is empty, and the adapter then gets null data. The adapter
        // also receives the whole RankList along with its entries.
        RankingAdapter rankingAdapter = new RankingAdapter(getContext(), mRankList);
        rankingAdapter.setData(EmptyUtils.isEmpty(mRankList) ? null : mRankList.getRanklist());
        mXrlzRanking.setLayoutManager(new LinearLayoutManager(getContext()));
        mXrlzRanking.setLoadingMoreEnabled(false);
        mXrlzRanking.setPullRefreshEnabled(false);
        mXrlzRanking.setAdapter(rankingAdapter);
    }
}
