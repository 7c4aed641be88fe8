/*
 * Lists task records, one row per StudyReport.Task, with finish time, task name, courseware name
 * and a count. Tapping a row opens QcardRecordDetailsActivity only when the task type is
 * "pronunciation", passing the task record id under the extra key "taskrecord"; other types ignore
 * the tap. setData and update replace the list; add appends to it.
 */
package com.evmerel.app.mzyeducationphone.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.StudyReport;
import com.evmerel.app.mzyeducationphone.ui.activity.QcardRecordDetailsActivity;
import com.evmerel.app.mzyeducationphone.utils.DateUtil;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.util.ArrayList;
import java.util.List;

public class QcardRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private LayoutInflater mLayoutInflater;
    /**
     * Starts empty. setData and update store the caller's list itself, which add then appends to.
     */
    private List<StudyReport.Task> mData = new ArrayList<>();

    public QcardRecordAdapter(Context context) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(mContext);
    }

    public void setData(List<StudyReport.Task> data) {
        mData = data;
        notifyDataSetChanged();
    }

    public void add(List<StudyReport.Task> data) {
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void update(List<StudyReport.Task> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.qcardrecord_item, parent, false);
        ScreenAdapterTools.getInstance().loadView(view);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        ViewHolder viewHolder = (ViewHolder) holder;

        final StudyReport.Task task = mData.get(position);

        viewHolder.mTvQcTimeItem.setText(task.getFinishedTime() == null ? "" : DateUtil.times(task.getFinishedTime()));
        viewHolder.mTvQcTasknameItem.setText(task.getTaskName() == null ? "" : task.getTaskName());
        viewHolder.mTvQcCurrcoursewarenameItem.setText(task.getCurrcoursewareName() == null ? "" : task.getCurrcoursewareName());
        // The count is substituted into the qcardnum_text string resource and the result is parsed
        // with Html.fromHtml, so markup in that resource is rendered. A null count becomes an
        // empty string.
        viewHolder.mTvQcNumItem.setText(Html.fromHtml(mContext.getResources().getString(R.string.qcardnum_text, task.getNum() == null ? "" : task.getNum())));

        // A new listener is set on every bind and captures the final task, so a recycled row opens
        // the record it now shows rather than the one it showed before.
        viewHolder.mLlQcItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // getTaskType must not be null, since equals is called on it.
                if (task.getTaskType().equals("pronunciation")) {
                    Intent intent = new Intent(mContext, QcardRecordDetailsActivity.class);
                    intent.putExtra("taskrecord", task.getTaskRecordId());
                    mContext.startActivity(intent);
                }
            }
        });

    }


    @Override
    public int getItemCount() {
        // Returns 0 when the list was set to null.
        return mData == null ? 0 : mData.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTvQcTimeItem;
        TextView mTvQcTasknameItem;
        TextView mTvQcCurrcoursewarenameItem;
        TextView mTvQcNumItem;
        LinearLayout mLlQcItem;

        /**
         * Resolves the row's views once, so binding only fills them in.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            mTvQcTimeItem = itemView.findViewById(R.id.tv_qc_time_item);
            mTvQcTasknameItem = itemView.findViewById(R.id.tv_qc_taskname_item);
            mTvQcCurrcoursewarenameItem = itemView.findViewById(R.id.tv_qc_currcoursewarename_item);
            mTvQcNumItem = itemView.findViewById(R.id.tv_qc_num_item);
            mLlQcItem =itemView.findViewById(R.id.ll_qc_item);
        }
    }


}
