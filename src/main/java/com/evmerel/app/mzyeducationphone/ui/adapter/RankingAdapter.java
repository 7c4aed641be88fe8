/*
 * Lists ranking rows, one per RankList.RankingList, showing name, position and a number. The
 * RankList given to the constructor applies to every row: when it is not empty, its type decides
 * whether the gold icon shows, and only then is the row's number set. Positions 1 to 3 appear as
 * medal images and others as text. setData and update replace the list; add appends to it.
 */
package com.evmerel.app.mzyeducationphone.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.RankList;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class RankingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty. setData and update store the caller's list itself.
     */
    private List<RankList.RankingList> mData = new ArrayList<>();
    /**
     * Fixed at construction and replaced nowhere in this class, so a different ranking type needs
     * a new adapter.
     */
    private RankList mRankList;

    public RankingAdapter(Context context, RankList rankList) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        mRankList = rankList;
    }

    public void setData(List<RankList.RankingList> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void add(List<RankList.RankingList> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void update(List<RankList.RankingList> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.ranking_item, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        RankList.RankingList rankingList=mData.get(position);

        // When mRankList is empty, neither the gold icon's visibility nor the number text is
        // touched, so a recycled row keeps what its previous bind set.
        if (!EmptyUtils.isEmpty(mRankList)) {
            // Only the exact type "gold" shows the icon; getType must not be null.
            if (mRankList.getType().equals("gold")) {
                viewHolder.mImRankingGoldItem.setVisibility(View.VISIBLE);
            } else {
                viewHolder.mImRankingGoldItem.setVisibility(View.GONE);
            }
            viewHolder.mTvGoldRankingItem.setText(rankingList.getNum());
        }

        // Rank is compared as a string. "1", "2" and "3" get medal images; anything else, such as
        // "4", is shown as text. rank must not be null.
        String rank = rankingList.getRank();
        if (rank.equals("1")){
            // Every branch sets both views' visibility because rows are recycled. A row that
            // showed the image for "1" and is reused for "7" must hide the image and show the
            // text.
            viewHolder.mImRankingItem.setVisibility(View.VISIBLE);
            viewHolder.mTvRankingItem.setVisibility(View.GONE);
            viewHolder.mImRankingItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.one));
        }else if (rank.equals("2")){
            viewHolder.mImRankingItem.setVisibility(View.VISIBLE);
            viewHolder.mTvRankingItem.setVisibility(View.GONE);
            viewHolder.mImRankingItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.two));
        }else if (rank.equals("3")){
            viewHolder.mImRankingItem.setVisibility(View.VISIBLE);
            viewHolder.mTvRankingItem.setVisibility(View.GONE);
            viewHolder.mImRankingItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.three));
        }else {
            viewHolder.mImRankingItem.setVisibility(View.GONE);
            viewHolder.mTvRankingItem.setVisibility(View.VISIBLE);
            viewHolder.mTvRankingItem.setText(rankingList.getRank() == null ? "" : rankingList.getRank());
        }

        // The name is passed as is, without the null-to-empty conversion used for other fields.
        viewHolder.mTvNameRankingItem.setText(rankingList.getName());

    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list was set to null.
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvNameRankingItem;
        private ImageView mImRankingGoldItem;
        private TextView mTvGoldRankingItem;
        private ImageView mImRankingItem;
        private TextView mTvRankingItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mTvNameRankingItem = itemView.findViewById(R.id.tv_name_ranking_item);
            mImRankingGoldItem = itemView.findViewById(R.id.im_ranking_gold_item);
            mTvGoldRankingItem = itemView.findViewById(R.id.tv_gold_ranking_item);
            mImRankingItem = itemView.findViewById(R.id.im_ranking_item);
            mTvRankingItem = itemView.findViewById(R.id.tv_ranking_item);
        }
    }


}
