/*
 * Shows a student's study summary from a StudyReport: name, avatar, level, card counts, answer
 * totals, share of right answers and total gold. setUpView makes the name and level bold. When a
 * report was given, it calls initUi, which writes each field and shows empty text for any null
 * value.
 */
package com.evmerel.app.mzyeducationphone.ui.fragment;

import android.annotation.SuppressLint;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.StudyReport;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;

@SuppressLint("ValidFragment")
public class StudySituationFragment extends BaseFragment {


    @BindView(R.id.ss_userpic_fragment)
    ImageView mSsUserpicFragment;
    @BindView(R.id.ss_level_fragment)
    TextView mSsLevelFragment;
    @BindView(R.id.ss_qcard_num_fragment)
    TextView mSsQcardNumFragment;
    @BindView(R.id.ss_qcard_next_num_fragment)
    TextView mSsQcardNextNumFragment;
    @BindView(R.id.ss_answer_total_fragment)
    TextView mSsAnswerTotalFragment;
    @BindView(R.id.ss_answer_right_fragment)
    TextView mSsAnswerRightFragment;
    @BindView(R.id.ss_rigjt_proportion_fragment)
    TextView mSsRigjtProportionFragment;
    @BindView(R.id.ss_gold_fragment)
    TextView mSsGoldFragment;
    @BindView(R.id.ss_name_fragment)
    TextView mSsNameFragment;
    private StudyReport mStudyReport;


    public StudySituationFragment() {
    }

    /**
     * The report is held only in a field, so a fragment that the system rebuilds with the
     * no-argument constructor skips initUi and keeps the layout's default texts.
     */
    @SuppressLint("ValidFragment")
    public StudySituationFragment(StudyReport studyReport) {
        mStudyReport = studyReport;
    }

    @Override
    protected int setLayoutResourceID() {
        return R.layout.fragment_study_situation;
    }

    @Override
    protected void setUpView() {
        mSsNameFragment.getPaint().setFakeBoldText(true);
        mSsLevelFragment.getPaint().setFakeBoldText(true);
        if (!EmptyUtils.isEmpty(mStudyReport)) {
            initUi(mStudyReport);
        }
    }

    @Override
    protected void setUpData() {

    }

    /**
     * Can be called again with another report once the view exists. Before onCreateView has bound
     * the views, the fields used here are still null.
     */
    public void initUi(StudyReport studyReport) {
        mSsNameFragment.setText(studyReport.getName() == null ? "" : studyReport.getName());
        // Shows head_pl until the avatar at the userpic path loads.
        setImage(R.mipmap.head_pl,studyReport.getUserpic(), mSsUserpicFragment);
        // A non-null level gets the label prefix "级别："; a null level shows nothing, not even the
        // label.
        mSsLevelFragment.setText(studyReport.getLevel() == null ? "" : "级别：" + studyReport.getLevel());
        mSsQcardNumFragment.setText(studyReport.getQcard_num() == null ? "" : studyReport.getQcard_num());
        mSsQcardNextNumFragment.setText(studyReport.getQcard_next_num() == null ? "" : studyReport.getQcard_next_num());
        mSsAnswerTotalFragment.setText(studyReport.getAnswer_total() == null ? "" : studyReport.getAnswer_total());
        mSsAnswerRightFragment.setText(studyReport.getAnswer_right() == null ? "" : studyReport.getAnswer_right());
        // The percentage is right divided by total, times 100, cut to an int rather than rounded.
        // For example, right "7" and total "8" give 0.875, then 87.5, shown as "87%". If either
        // value is empty, the text is left blank.
        if (!EmptyUtils.isEmpty(studyReport.getAnswer_right()) && !EmptyUtils.isEmpty(studyReport.getAnswer_total())) {
            double right = Double.valueOf(studyReport.getAnswer_right());
            double total = Double.valueOf(studyReport.getAnswer_total());
            double ratio = right / total;
            int pr = (int) (ratio * 100);
            mSsRigjtProportionFragment.setText(pr + "%");
        } else {
            mSsRigjtProportionFragment.setText("");
        }

        mSsGoldFragment.setText(studyReport.getTotal_gold() == null ? "" : studyReport.getTotal_gold());
    }
}
