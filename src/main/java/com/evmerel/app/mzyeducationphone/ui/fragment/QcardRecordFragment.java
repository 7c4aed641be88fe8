/*
 * Shows the task records of a StudyReport as one fixed list. The report comes in through the
 * constructor, and setUpView passes its task list to a QcardRecordAdapter on an XRecyclerView with
 * pull refresh and load-more turned off.
 */
package com.evmerel.app.mzyeducationphone.ui.fragment;

import android.annotation.SuppressLint;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.StudyReport;
import com.evmerel.app.mzyeducationphone.component.xrecyclerview.XRecyclerView;
import com.evmerel.app.mzyeducationphone.ui.adapter.QcardRecordAdapter;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;

@SuppressLint("ValidFragment")
public class QcardRecordFragment extends BaseFragment {
    @BindView(R.id.qr_xrl_fragment)
    XRecyclerView mQrXrlFragment;
    private StudyReport mStudyReport;
    private QcardRecordAdapter qcardRecordAdapter;

    public QcardRecordFragment() {
    }

    /**
     * The report is held only in this field and not in fragment arguments, so a fragment that the
     * system rebuilds with the no-argument constructor has a null report.
     */
    public QcardRecordFragment(StudyReport studyReport) {
        mStudyReport   = studyReport;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_qcard_record;
    }

    @Override
    protected void setUpView() {
        qcardRecordAdapter = new QcardRecordAdapter(getContext());
        // An empty or null report gives the adapter null instead of calling getTask.
        qcardRecordAdapter.setData(EmptyUtils.isEmpty(mStudyReport) ? null : mStudyReport.getTask());
        mQrXrlFragment.setLayoutManager(new LinearLayoutManager(getContext()));
        mQrXrlFragment.setLoadingMoreEnabled(false);
        mQrXrlFragment.setPullRefreshEnabled(false);
        mQrXrlFragment.setAdapter(qcardRecordAdapter);
    }

    @Override
    protected void setUpData() {

    }
}
