/*
 * Shows a study report in three tabs. initData shows a progress dialog and asks
 * StudyReportCheckPresenter for the report; this activity is the presenter's IApiView, and both
 * onRequestSuccess and onRequestFail dismiss the dialog. On success initFragment builds all three
 * tab fragments from the same StudyReport and shows the first. After that, checking a radio button
 * passes its child position to setIndexSelected, which hides the current fragment and shows the
 * chosen one.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.StudyReport;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.StudyReportCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.fragment.AnswerRecordFragment;
import com.evmerel.app.mzyeducationphone.ui.fragment.QcardRecordFragment;
import com.evmerel.app.mzyeducationphone.ui.fragment.StudySituationFragment;
import com.evmerel.app.mzyeducationphone.utils.TextUtil;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import java.util.HashMap;
import java.util.Map;

/**
 * 学习报告界面
 */
public class StudyReportActivity extends BaseActivity implements IApiView<StudyReport> {
    @BindView(R.id.sr_rg)
    RadioGroup mSrRg;
    @BindView(R.id.tv_study_title)
    TextView mTvStudyTitle;
    @BindView(R.id.rt_ss)
    RadioButton mRtSs;
    @BindView(R.id.rt_qk)
    RadioButton mRtQk;
    @BindView(R.id.rt_jl)
    RadioButton mRtJl;
    /**
     * Ordered to match the radio group's children: 0 StudySituationFragment, 1
     * QcardRecordFragment, 2 AnswerRecordFragment. Stays null until the report arrives.
     */
    private Fragment[] mFragments;
    /**
     * Position of the fragment now shown. Its default of 0 matches the fragment that initFragment
     * adds directly.
     */
    private int mIndex;
    private StudyReportCheckPresenter studyReportCheckPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_studyreport);

    }


    @Override
    protected void initView() {
        setTitle("学习报告");
        mTvStudyTitle.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mRtSs.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mRtQk.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mRtJl.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

    }

    @Override
    protected void initData() {
        //学习报告接口
        studyReportCheckPresenter = new StudyReportCheckPresenter(this, mContext);
        show();
        // The request carries one parameter, the personal label read from
        // SharedPreferencesManager.
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        studyReportCheckPresenter.getStudyReport(map);

    }

    @Override
    protected void initListener() {

        //单选按钮
        mSrRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Every child is cast to RadioButton, so the group must hold only radio buttons,
                // and a child's position is the fragment index. For example, checking the third
                // button gives i = 2 and shows AnswerRecordFragment.
                for (int i = 0; i < group.getChildCount(); i++) {
                    RadioButton radioButton = (RadioButton) group.getChildAt(i);
                    if (radioButton.isChecked()) {
                        setIndexSelected(i);
                        break;
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * 初始化Fragment
     */
    private void initFragment(StudyReport studyReport) {
        StudySituationFragment studySituationFragment = new StudySituationFragment(studyReport);
        QcardRecordFragment qcardRecordFragment = new QcardRecordFragment(studyReport);
        AnswerRecordFragment answerRecordFragment = new AnswerRecordFragment(studyReport);

        mFragments = new Fragment[]{studySituationFragment, qcardRecordFragment, answerRecordFragment};

        FragmentManager fragmentManager = getSupportFragmentManager();
        // The first fragment is added here rather than through setIndexSelected, because mIndex is
        // already 0 and setIndexSelected(0) returns at once. Checking child 0 below fires the
        // listener, which also stops at that guard.
        fragmentManager.beginTransaction().add(R.id.sr_fragment, studySituationFragment).commit();
        setIndexSelected(0);
        RadioButton radioButton = (RadioButton) mSrRg.getChildAt(0);
        radioButton.setChecked(true);
    }


    /**
     * 切换选中的Fragment
     */
    private void setIndexSelected(int index) {
        // Reselecting the current tab builds no transaction, nor does any tab before the report
        // has loaded.
        if (mIndex == index || mFragments == null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        // Fragments are hidden, never removed, so each keeps its views and state once added. Going
        // from 0 to 2 the first time hides StudySituationFragment and adds AnswerRecordFragment;
        // going back to 0 only swaps visibility.
        ft.hide(mFragments[mIndex]);
        if (!mFragments[index].isAdded()) {
            ft.add(R.id.sr_fragment, mFragments[index]).show(mFragments[index]);
        } else {
            ft.show(mFragments[index]);
        }
        ft.commit();
        // Updated only after the commit is queued, so the hide above targets the previously shown
        // fragment.
        mIndex = index;
    }

    @Override
    public void onRequestFail(String msg) {
        dismiss();
        // On failure mFragments stays null, so the tabs switch nothing.
        showToast(msg);
    }

    @Override
    public void onRequestSuccess(StudyReport studyReport) {
        initFragment(studyReport);
        dismiss();
    }
}
