/*
 * Daily check-in screen that loads the student's review, preview and speaking tasks and opens one
 * of them on tap. initData shows a loading indicator and asks PreviewReviewCheckPresenter for the
 * tasks, keyed by the stored personal label. The success callback caches the StudentTast, fills
 * the three labels and hides the indicator. The failure callback hides the indicator and shows a
 * toast. Each row's click checks the cached task for its own label. If the label is there, it
 * opens ReviewActivity with type "r" or "p", or SayActivity for speaking. If not, it shows a "no
 * task" toast instead.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.StudentTast;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.PreviewReviewCheckPresenter;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.view.IApiStudentTastView;

import java.util.HashMap;
import java.util.Map;

/**
 * 每天打卡
 * */
public class ClockActivity extends BaseActivity implements IApiStudentTastView<StudentTast> {

    @BindView(R.id.tv_reviewtask_identification)
    TextView mTvReviewtaskIdentification;
    @BindView(R.id.rl_review)
    RelativeLayout mRlReview;
    @BindView(R.id.tv_preview_identification)
    TextView mTvPreviewIdentification;
    @BindView(R.id.rl_preview)
    RelativeLayout mRlPreview;
    @BindView(R.id.tv_language_identification)
    TextView mTvLanguageIdentification;
    @BindView(R.id.rl_language)
    RelativeLayout mRlLanguage;
    private PreviewReviewCheckPresenter previewReviewCheckPresenter;
    /**
     * Stays null until the request succeeds, so taps made before then, or after a failure, only
     * show the "no task" toasts.
     */
    private StudentTast mStudentTast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_preview_review);
    }

    @Override
    protected void initView() {

        setTitle("每天打卡");

    }

    @Override
    protected void initData() {
        show();
        previewReviewCheckPresenter = new PreviewReviewCheckPresenter(this, mContext);
        Map<String, String> map = new HashMap<>();
        // The label comes from preferences; after a tourist login it is the empty string set by
        // LoginActivity.
        map.put("app_personal_label",SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        previewReviewCheckPresenter.getPreviewReview(map);
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.rl_review, R.id.rl_preview, R.id.rl_language})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_review:
                Intent intent = new Intent(mContext, ReviewActivity.class);
                intent.putExtra("type", "r");

                // The intent is built before this check, but it is started only when both the task
                // and its review label are non-empty.
                if (EmptyUtils.isEmpty(mStudentTast) || EmptyUtils.isEmpty(mStudentTast.getReview_label())) {
                    showToast("暂无复习任务");
                    return;
                }else{
                    intent.putExtra("label", mStudentTast.getReview_label());
                    startActivity(intent);
                }
                break;
            case R.id.rl_preview:
                Intent intent1 = new Intent(mContext, ReviewActivity.class);
                intent1.putExtra("type", "p");
                if (EmptyUtils.isEmpty(mStudentTast) || EmptyUtils.isEmpty(mStudentTast.getPrepare_label())) {
                    showToast("暂无预习任务");
                    return;
                } else {
                    intent1.putExtra("label", mStudentTast.getPrepare_label());
                    startActivity(intent1);
                }
                break;
            case R.id.rl_language:
                Intent intent2 = new Intent(mContext, SayActivity.class);
                // Unlike the other two rows, SayActivity gets no "type" extra, only the label.
                if (EmptyUtils.isEmpty(mStudentTast) || EmptyUtils.isEmpty(mStudentTast.getSpkeak_label())) {
                    showToast("暂无口语任务");
                    return;
                }else {
                    intent2.putExtra("label", mStudentTast.getSpkeak_label());
                    startActivity(intent2);

                }

                break;
        }
    }

    public void initUi(StudentTast studentTast) {
        // An empty response leaves the labels as the layout defines them.
        if (EmptyUtils.isEmpty(studentTast)) return;

        // A null name is shown as an empty string, so the row stays visible without text.
        mTvReviewtaskIdentification.setText(studentTast.getReview_name()==null?"":studentTast.getReview_name());
        mTvLanguageIdentification.setText(studentTast.getSpkeak_name() == null? "":studentTast.getSpkeak_name());
        mTvPreviewIdentification.setText(studentTast.getPrepare_name() == null? "":studentTast.getPrepare_name());
    }

    @Override
    public void onRequestFail(String msg) {
        // Closes the indicator that initData opened with show().
        dismiss();
        showToast(msg);
    }

    @Override
    public void onRequestSuccessStudentTast(StudentTast studentTast) {
        // The task is cached before the UI is filled, so later clicks use the same data the labels
        // show.
        mStudentTast = studentTast;
        initUi(studentTast);
        dismiss();
    }
}
