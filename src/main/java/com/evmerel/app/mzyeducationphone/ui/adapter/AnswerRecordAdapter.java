/*
 * Lists answer records in a RecyclerView, one row per StudyReport.QuestionRecord, showing the
 * formatted time, name, gold amount and an icon for the result. setData and update both replace
 * the list; add appends to it.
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
import com.evmerel.app.mzyeducationphone.ben.StudyReport;
import com.evmerel.app.mzyeducationphone.utils.DateUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class AnswerRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty. setData and update keep the caller's list object itself, so a later add
     * appends into that same list and needs it to be non-null and modifiable.
     */
    private List<StudyReport.QuestionRecord> mData = new ArrayList<>();

    public AnswerRecordAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<StudyReport.QuestionRecord> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void add(List<StudyReport.QuestionRecord> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void update(List<StudyReport.QuestionRecord> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.answerrecord_item, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        final StudyReport.QuestionRecord questionRecord = mData.get(position);

        // A null time, name or gold shows as empty text instead of reaching setText or
        // DateUtil.times.
        viewHolder.mTvArTimeItem.setText(questionRecord.getTime() == null ? "" : DateUtil.times(questionRecord.getTime()));
        viewHolder.mTvArCurrcoursewarenameItem.setText(questionRecord.getName() == null ? "" : questionRecord.getName());

        // Only the exact string "0" shows the mistaken icon; any other value, including an empty
        // string, shows the answer icon. getResult must not be null.
        if (questionRecord.getResult().equals("0")) {
            viewHolder.mImArAnswerItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.mistaken));
        } else {
            viewHolder.mImArAnswerItem.setImageDrawable(mContext.getResources().getDrawable(R.mipmap.answer));
        }

        viewHolder.mTvArGoldnumItem.setText(questionRecord.getGlod() == null ? "" : questionRecord.getGlod());


    }

    @Override
    public int getItemCount() {
        // A list cleared with setData(null) yields zero rows rather than an exception.
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView mTvArTimeItem;
        TextView mTvArCurrcoursewarenameItem;
        TextView mTvArGoldnumItem;
        ImageView mImArAnswerItem;

        /**
         * Looks up the row's views once, so each bind only sets values.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvArTimeItem = itemView.findViewById(R.id.tv_ar_time_item);
            mTvArCurrcoursewarenameItem = itemView.findViewById(R.id.tv_ar_currcoursewarename_item);
            mTvArGoldnumItem = itemView.findViewById(R.id.tv_ar_goldnum_item);
            mImArAnswerItem = itemView.findViewById(R.id.im_ar_answer_item);
        }
    }


}
