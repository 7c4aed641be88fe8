/*
 * Lists share items with title, course title, date and reward. Items with status "2" show their
 * reward and a share button; all others show a fixed completed text and no button. One
 * ShareDialog, made in the constructor, serves every row. Tapping a row's button points the
 * dialog's callback at that row's item and shows it, and a choice dismisses the dialog and hands
 * the option index and item to ShareActivity.startShare.
 */
package com.evmerel.app.mzyeducationphone.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.ShareBen;
import com.evmerel.app.mzyeducationphone.ui.activity.ShareActivity;
import com.evmerel.app.mzyeducationphone.ui.dialog.ShareDialog;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class ShareAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty. setData and update store the caller's list itself, which add then appends to.
     */
    private List<ShareBen> mData = new ArrayList<>();

    private ShareDialog shareDialog;


    public ShareAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
        // One dialog serves all rows, and each tap replaces its click callback, so the row tapped
        // last decides which item is shared.
        shareDialog=new ShareDialog(mContext,true, true);
    }

    public void setData(List<ShareBen> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void add(List<ShareBen> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void update(List<ShareBen> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.share_item, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        final ShareBen shareBen = mData.get(position);

        viewHolder.mShareTitleItem.setText(shareBen.getTitle() == null ? "" : shareBen.getTitle());
        viewHolder.mSharaCoursewareItem.setText(shareBen.getCurri_title() == null ? "" : shareBen.getCurri_title());
        viewHolder.mShareTimeItem.setText(shareBen.getDate() == null ? "" : shareBen.getDate());

        // A null or empty status, as EmptyUtils judges it, becomes "" so the equals below cannot
        // fail on null. For example, status "1" and status "" both take the completed branch.
        String status = EmptyUtils.isEmpty(shareBen.getStatus())?"":shareBen.getStatus();

        if (status.equals("2")) {
            // Both branches set the text and the button visibility, since a recycled row may have
            // shown the other state.
            viewHolder.mShareRewardItem.setText(shareBen.getReward() == null ? "" : shareBen.getReward());
            viewHolder.mBtShareItem.setVisibility(View.VISIBLE);
        }else {
            viewHolder.mShareRewardItem.setText("已完");
            viewHolder.mBtShareItem.setVisibility(View.GONE);
        }


        viewHolder.mBtShareItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bind the dialog to the item whose button was tapped
                shareDialog.setOnShareClick(new ShareDialog.ShareClick() {
                    @Override
                    public void onShareClickListener(int i) {
                        // mContext is cast to ShareActivity, so the adapter must be built with
                        // that activity as its context. The dialog is dismissed before sharing
                        // starts.
                        shareDialog.dismiss();
                        ((ShareActivity) mContext).startShare(i, shareBen);
                    }
                });
                shareDialog.show();
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list was set to null.
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mShareTitleItem;
        TextView mSharaCoursewareItem;
        TextView mShareTimeItem;
        TextView mShareRewardItem;
        Button mBtShareItem;

        public ViewHolder(View itemView) {
            super(itemView);
            mShareTitleItem = itemView.findViewById(R.id.share_title_item);
            mSharaCoursewareItem = itemView.findViewById(R.id.shara_courseware_item);
            mShareTimeItem = itemView.findViewById(R.id.share_time_item);
            mShareRewardItem = itemView.findViewById(R.id.share_reward_item);
            mBtShareItem = itemView.findViewById(R.id.bt_share_item);
        }
    }


}
