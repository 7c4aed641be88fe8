/*
 * Shows the question records of a StudyReport as one fixed list. The report comes in through the
 * constructor, and setUpView passes its question records to an AnswerRecordAdapter set on an
 * XRecyclerView with pull refresh and load-more turned off.
 */
package com.evmerel.app.mzyeducationphone.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.StudyReport;
import com.evmerel.app.mzyeducationphone.component.xrecyclerview.XRecyclerView;
import com.evmerel.app.mzyeducationphone.ui.adapter.AnswerRecordAdapter;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;

@SuppressLint("ValidFragment")
public class AnswerRecordFragment extends BaseFragment {

    @BindView(R.id.ar_xrl_fragment)
    XRecyclerView mArXrlFragment;
    private StudyReport mStudyReport;
    private AnswerRecordAdapter answerRecordAdapter;

    public AnswerRecordFragment() {
    }

    /**
     * The report is kept only in a field, not in fragment arguments, so a copy that the system
     * rebuilds with the no-argument constructor has a null report.
     */
    public AnswerRecordFragment(StudyReport studyReport) {
        mStudyReport = studyReport;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_answer_record;
    }

    @Override
    protected void setUpView() {
        answerRecordAdapter = new AnswerRecordAdapter(getContext());
        // An empty or null report gives the adapter null instead of calling getQuestion_record.
        answerRecordAdapter.setData(EmptyUtils.isEmpty(mStudyReport) ? null : mStudyReport.getQuestion_record());
        mArXrlFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        mArXrlFragment.setLoadingMoreEnabled(false);
        mArXrlFragment.setPullRefreshEnabled(false);
        mArXrlFragment.setAdapter(answerRecordAdapter);
    }

    @Override
    protected void setUpData() {

    }
}
