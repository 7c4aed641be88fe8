/*
 * Main home screen: it shows the current student's profile, rankings, notices and a settings
 * panel, and it routes taps to the other screens. initView reads the stored personal label. A
 * non-empty label counts as logged in, and it decides which presenters are asked for data and with
 * what parameters. Results come back through the view interfaces this activity implements, or
 * through anonymous IApiView callbacks. Those callbacks store the student in the local database,
 * update studentInfo and redraw the header through intUi. studentInfo is shared state: the
 * curriculum callbacks read and write its meeting id, and EventBus messages and onRestart trigger
 * the same refresh again.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.app.Dialog;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.Curriculum;
import com.evmerel.app.mzyeducationphone.ben.NoticeBen;
import com.evmerel.app.mzyeducationphone.ben.PersonBen;
import com.evmerel.app.mzyeducationphone.ben.QcardtoGoldBen;
import com.evmerel.app.mzyeducationphone.ben.RankList;
import com.evmerel.app.mzyeducationphone.ben.StudentInformation;
import com.evmerel.app.mzyeducationphone.ben.UpdateAppBen;
import com.evmerel.app.mzyeducationphone.domain.EventMessage;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.model.StudentInformationModel;
import com.evmerel.app.mzyeducationphone.model.tool.UserTool;
import com.evmerel.app.mzyeducationphone.presenter.CurriculumCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.HolidayCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.NoticeCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.PersonCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.QcardtoGoldPresenter;
import com.evmerel.app.mzyeducationphone.presenter.RankIingCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.StudentCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.UpdatAppCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.MyApp;
import com.evmerel.app.mzyeducationphone.ui.dialog.HolidayDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.NocticeDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.NoticeGoldDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.NoticeImgeDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.NoticeLanguageDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.NoticeQcardDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.SignUpDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.UpdateAppDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.UserListDialog;
import com.evmerel.app.mzyeducationphone.utils.AppUtils;
import com.evmerel.app.mzyeducationphone.utils.ClassUtils;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.FilesTest;
import com.evmerel.app.mzyeducationphone.utils.HiddenAnimUtils;
import com.evmerel.app.mzyeducationphone.utils.LogUtils;
import com.evmerel.app.mzyeducationphone.utils.RanKingUtils;
import com.evmerel.app.mzyeducationphone.utils.StringUtils;
import com.evmerel.app.mzyeducationphone.utils.TextUtil;
import com.evmerel.app.mzyeducationphone.view.IApiCurriculumView;
import com.evmerel.app.mzyeducationphone.view.IApiRankView;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters: student details arrive in onRequestSuccess/onRequestFail,
 * rankings in onRequestSuccessRank, and the class meeting in the two curriculum callbacks.
 */
public class MainActivity extends BaseActivity implements IApiView<StudentInformation>
        , IApiRankView<List<RankList>>, IApiCurriculumView<Curriculum> {
    @BindView(R.id.tv_title_main)
    TextView mTvTitleMain;
    @BindView(R.id.im_avatarbox_main)
    ImageView mImAvatarboxMain;
    @BindView(R.id.tv_name_main)
    TextView mTvNameMain;
    @BindView(R.id.im_main_class)
    ImageView mImMainClass;
    @BindView(R.id.tv_mian_pkgrade)
    TextView mTvMianPkgrade;
    @BindView(R.id.tv_main_level)
    TextView mTvMainLevel;
    @BindView(R.id.tv_main_clock)
    TextView mTvMainClock;
    @BindView(R.id.tv_main_sshare)
    TextView mTvMainSshare;
    @BindView(R.id.tv_main_changecard)
    TextView mTvMainChangecard;
    @BindView(R.id.tv_main_gold)
    TextView mTvMainGold;
    @BindView(R.id.im_main_qcard_icon)
    ImageView mImMainQcardIcon;
    @BindView(R.id.tv_main_overdue_qcard_num)
    TextView mTvMainOverdueQcardNum;
    @BindView(R.id.tv_main_voucher)
    TextView mTvMainVoucher;
    /**
     * Despite its name, this is the bottom bar. It is visible only when logged in and is always
     * shown or hidden opposite to mTvTitleMain.
     */
    @BindView(R.id.main_ll_bottom)
    RelativeLayout mLlMainTitle;
    @BindView(R.id.tv_main_clock2)
    TextView mTvMainClock2;
    @BindView(R.id.im_main_pkgrade_icon)
    ImageView mImMainPkgradeIcon;
    @BindView(R.id.rl_main_zm)
    LinearLayout mRlMainZm;
    @BindView(R.id.tv_main_mj)
    TextView mTvMainMj;
    @BindView(R.id.tv_main_mj2)
    TextView mTvMainMj2;
    @BindView(R.id.im_main_setting)
    ImageView mImMainSetting;
    /**
     * Collapsible settings panel. onCreate measures its height once, then hides it, and the
     * HiddenAnimUtils toggle calls use that height.
     */
    @BindView(R.id.view_setting)
    LinearLayout mViewSetting;
    /**
     * Public and static, so other classes can read the latest displayed Q-card icon path without a
     * reference to this activity. intUi overwrites it each time it draws a student.
     */
    public static String qcardpath = "";
    /**
     * Shown in place of the feature screens whenever no personal label is stored.
     */
    private Dialog signDialog;//登录
    private SignUpDialog signUpDialog;
    private StudentCheckPresenter studentCheckPresenter;
    /**
     * Current student. It starts as the locally stored record for the personal label, which may be
     * absent, so every use is guarded by EmptyUtils. It is replaced by fresh server data and by
     * EventBus messages.
     */
    private StudentInformationModel studentInfo = null;
    private RanKingUtils ranKingUtils;
    private RankIingCheckPresenter rankIingCheckPresenter;
    private CurriculumCheckPresenter curriculumCheckPresenter;
    private UserListDialog userListDialog;
    private Dialog uldialog;
    private List<StudentInformationModel> usrs;
    private ClassUtils classUtils;
    private PersonCheckPresenter personCheckPresenter;
    private NoticeCheckPresenter noticeCheckPresenter;
    /**
     * Replaced by a new instance on every Q-card exchange tap.
     */
    private QcardtoGoldPresenter qcardtoGoldPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Registers so Event() receives EventMessage posts. onDestroy unregisters it.
        EventBus.getDefault().register(this);
        ViewTreeObserver vto = mViewSetting.getViewTreeObserver();
        // The listener runs just before the first draw, after layout, so the measured height is
        // real rather than 0. It removes itself so it runs once, stores the height in dip, then
        // hides the panel so it starts collapsed. Returning true lets that draw go ahead.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                mViewSetting.getViewTreeObserver().removeOnPreDrawListener(this);
                viewH = px2dip(mContext,mViewSetting.getMeasuredHeight());//获取高度
                mViewSetting.setVisibility(View.GONE);
                return true;
            }
        });
    }

    /**
     * Eleven ids are bound, and each has a case in the switch below.
     */
    @OnClick({R.id.im_main_share, R.id.im_main_changecard, R.id.im_main_say, R.id.im_main_study,
            R.id.im_main_setting,R.id.tv_switch_center,R.id.tv_switch_account,R.id.tv_about_main,
            R.id.im_main_class,R.id.ll_qcard_to_gold,R.id.tv_title_main})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.im_main_share:
                // An empty personal label means logged out. The same guard repeats for share,
                // change card, speaking and study report, so each shows the login dialog instead
                // of navigating.
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel()))
                    signDialog.show();
                else
                    startActivity(ShareActivity.class);
                break;
            case R.id.im_main_changecard:
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel()))
                    signDialog.show();
                else
                    startActivity(ChangeCardActivity.class);

                break;
            case R.id.im_main_say:
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel()))
                    signDialog.show();
                else
                    startActivity(ClockActivity.class);
                break;
            case R.id.im_main_study:
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel()))
                    signDialog.show();
                else
                    startActivity(StudyReportActivity.class);
                break;
            case R.id.im_main_class: //课程
                // Logged out opens the login dialog; logged in asks for the class meeting, whose
                // callbacks close the progress indicator.
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel()))
                    signDialog.show();
                else {
                    Map<String, String> lessonMap = new HashMap<>();
                    lessonMap.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                    show();
                    curriculumCheckPresenter.getCurriculum(lessonMap);
                }
                break;
            case R.id.im_main_setting: //设置

                // When logged out, the settings button closes this activity instead of opening the
                // panel.
                if (StringUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel())) {
                    finish();
                } else {
                    HiddenAnimUtils.newInstance(this, mViewSetting, mImMainSetting, viewH).toggle();
                }

                break;
            case R.id.tv_switch_center:
                // Each panel item calls the same toggle the settings button uses, before it acts.
                HiddenAnimUtils.newInstance(this, mViewSetting, mImMainSetting, viewH).toggle();
                startActivity(PersonalCenterActivity.class);
                break;
            case R.id.tv_switch_account:
                // If the user-list dialog is already on screen, the method returns before toggling
                // the panel, so a second dialog is never stacked on top.
                if (!EmptyUtils.isEmpty(uldialog))
                    if (uldialog.isShowing())
                        return;

                HiddenAnimUtils.newInstance(this, mViewSetting, mImMainSetting, viewH).toggle();
                showUserDialog();

                break;
            case R.id.tv_about_main:
                HiddenAnimUtils.newInstance(this, mViewSetting, mImMainSetting, viewH).toggle();
                startActivity(AboutAcwtivity.class);
                break;
            case R.id.ll_qcard_to_gold:
                qcardtoGold();
                break;
            // This title text is visible only when logged out, so it acts as the login entry
            // point.
            case R.id.tv_title_main:
                startActivity(LoginActivity.class);
                break;
        }
    }

    /**
     * Callback for the Q-card to gold exchange. A non-empty result reports the gold received, for
     * example getGold() "50" gives the toast "换了50块金币。".
     */
    private IApiView<QcardtoGoldBen> iApiViewqtg = new IApiView<QcardtoGoldBen>() {
        @Override
        public void onRequestSuccess(QcardtoGoldBen qcardtoGoldBen) {
            if (!EmptyUtils.isEmpty(qcardtoGoldBen))
                showToast("换了" + qcardtoGoldBen.getGold() + "块金币。");
            else
                showToast("更换失败。");
        }

        @Override
        public void onRequestFail(String msg) {
            showToast(msg);
        }
    };

    /**
     * A new presenter is created on every tap. An empty result shows the failure toast, and a
     * request failure shows the server's message.
     */
    private void qcardtoGold() {
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        qcardtoGoldPresenter = new QcardtoGoldPresenter(iApiViewqtg, mContext);
        qcardtoGoldPresenter.getQcardtoGold(map);
    }

    /**
     * Height of the settings panel in dip. It stays 0 until the pre-draw listener in onCreate has
     * run.
     */
    private int viewH = 0;


    @Override
    protected void initView() {
        callStorager();//权限凭证
        // Loads the cached student for the stored label, so the meeting-id fallback in
        // onRequestFailCurriculum has data before any server reply arrives.
        studentInfo = UserTool.getInstance(mContext).getUser(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        mTvMianPkgrade.getPaint().setFakeBoldText(true);
        mTvMainLevel.getPaint().setFakeBoldText(true);
        mTvMainClock.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvMainClock2.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvMainSshare.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvMainChangecard.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvMainGold.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvTitleMain.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvMainMj.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvMainMj2.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvMainGold.getPaint().setFakeBoldText(true);
        mTvMainVoucher.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));
        mTvMainVoucher.getPaint().setFakeBoldText(true);

        // The activity itself is passed as the view to the student, ranking and curriculum
        // presenters, so their replies land in the interface methods further down.
        signUpDialog = new SignUpDialog();
        signDialog = signUpDialog.signDialog(mContext);
        userListDialog = new UserListDialog();
        studentCheckPresenter = new StudentCheckPresenter(this, mContext);
        rankIingCheckPresenter = new RankIingCheckPresenter(this, mContext);
        curriculumCheckPresenter = new CurriculumCheckPresenter(this, mContext);
        classUtils = new ClassUtils(mContext);

        // Person messages become dialogs. Items of type "text" open a text dialog and items of
        // type "image" open an image dialog. Empty items and other types are skipped, and failures
        // are ignored. Several items can stack several dialogs at once.
        personCheckPresenter = new PersonCheckPresenter(new IApiView<List<PersonBen>>() {
            @Override
            public void onRequestSuccess(List<PersonBen> personBens) {
                if (!EmptyUtils.isEmpty(personBens)) {
                    NocticeDialog nocticeDialog = new NocticeDialog<>();
                    NoticeImgeDialog noticeImgeDialog = new NoticeImgeDialog<>();
                    for (PersonBen personBen : personBens) {
                        if (!EmptyUtils.isEmpty(personBen)) {

                            if (personBen.getType().equals("text")) {
                                Dialog dialog = nocticeDialog.nocticeDialog(mContext, personBen.getLabel(), personBen);
                                dialog.show();
                            }
                            if (personBen.getType().equals("image")) {
                                Dialog dialog = noticeImgeDialog.imageDialog(mContext, personBen.getLabel(), personBen);
                                dialog.show();
                            }
                        }
                    }
                }

            }

            @Override
            public void onRequestFail(String msg) {

            }
        }, mContext);
        // This one map holds the label read now and is shared by every logged-in request in this
        // method. The logged-out branch passes fresh empty maps instead.
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        // Each notice type picks its own dialog: speak, gold and Q-card rewards get list dialogs
        // built from getList(), while "image" and "text" reuse the generic dialogs. A notice of
        // any other type shows nothing.
        noticeCheckPresenter = new NoticeCheckPresenter(new IApiView<List<NoticeBen>>() {
            @Override
            public void onRequestSuccess(List<NoticeBen> noticeBens) {
                if (!EmptyUtils.isEmpty(noticeBens)) {
                    for (NoticeBen noticeBen : noticeBens) {
                        if (noticeBen.getType().equals("speak_reward")) {
                            NoticeLanguageDialog noticeLanguageDialog = new NoticeLanguageDialog();
                            noticeLanguageDialog.nlDialog(mContext, noticeBen.getLabel(), noticeBen.getList()).show();
                        }
                        if (noticeBen.getType().equals("gold_reward")) {
                            NoticeGoldDialog noticeGoldDialog = new NoticeGoldDialog();
                            noticeGoldDialog.ngDialog(mContext, noticeBen.getLabel(), noticeBen.getList()).show();
                        }
                        if (noticeBen.getType().equals("qcard_reward")) {
                            NoticeQcardDialog noticeQcardDialog = new NoticeQcardDialog();
                            noticeQcardDialog.nqDialog(mContext, noticeBen.getLabel(), noticeBen.getList()).show();

                        }
                        if (noticeBen.getType().equals("image") ) {
                            NoticeImgeDialog noticeImgeDialog = new NoticeImgeDialog<>();
                            Dialog dialog = noticeImgeDialog.imageDialog(mContext, noticeBen.getLabel(), noticeBen);
                            dialog.show();
                        }
                        if (noticeBen.getType().equals("text") ) {
                            NocticeDialog nocticeDialog = new NocticeDialog<>();
                            Dialog dialog = nocticeDialog.nocticeDialog(mContext, noticeBen.getLabel(), noticeBen);
                            dialog.show();
                        }
                    }
                }
            }

            @Override
            public void onRequestFail(String msg) {

            }
        }, mContext);

        //判断登录状态
        if (!EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel())) {
            // Logged in: the login title is hidden, the bottom bar is shown and the progress
            // indicator goes up. The student request is paired with show() because
            // onRequestSuccess and onRequestFail both dismiss it. The update, notice, person and
            // ranking requests follow without their own indicator.
            mTvTitleMain.setVisibility(View.GONE);
            mLlMainTitle.setVisibility(View.VISIBLE);
            show();
            studentCheckPresenter.getStudent(map);
            UpdatAppCheckPresenter updatAppCheckPresenter = new UpdatAppCheckPresenter(new IApiView<UpdateAppBen>() {
                @Override
                public void onRequestSuccess(UpdateAppBen updateAppBen) {
                    // Both sides become Integers and are compared by value, so any difference,
                    // newer or older, shows the update dialog. For example, installed 12 against
                    // compile "13" shows the dialog, and against "12" it shows nothing.
                    if (!Integer.valueOf(AppUtils.getVersionCode(mContext)).equals(Integer.valueOf(updateAppBen.getCompile()))){
                        UpdateAppDialog updateAppDialog = new UpdateAppDialog();
                        updateAppDialog.upappDialog(mContext,updateAppBen).show();
                        LogUtils.error(updateAppBen.getUpdate_text());
                    }
                }

                @Override
                public void onRequestFail(String msg) {
                    showToast(msg);
                }
            },mContext);
            updatAppCheckPresenter.updatApp(map,mContext);
            noticeCheckPresenter.getNotice(map);
            personCheckPresenter.getPerson(map);
            rankIingCheckPresenter.getRankings(map);
        } else {

            // Logged out: the login title is shown, the bottom bar is hidden, and only notices and
            // rankings are fetched, with empty parameters.
            mTvTitleMain.setVisibility(View.VISIBLE);
            mLlMainTitle.setVisibility(View.GONE);
            noticeCheckPresenter.getNotice(new HashMap<String, String>());
            rankIingCheckPresenter.getRankings(new HashMap<String, String>());
        }

        mTvNameMain.setTypeface(TextUtil.setTypeface(mContext, "fonts/hzgb.ttf"));

        // Runs in both login states with empty parameters. A dialog appears only when the returned
        // holiday list is non-empty, and failures are ignored.
        HolidayCheckPresenter holidayCheckPresenter = new HolidayCheckPresenter(new IApiView<List<String>>() {
            @Override
            public void onRequestSuccess(List<String> holidays) {
                if (!EmptyUtils.isEmpty(holidays)) {
                    HolidayDialog holidayDialog = new HolidayDialog(mContext,false,true,holidays);
                    holidayDialog.show();
                }
                LogUtils.error("");

            }

            @Override
            public void onRequestFail(String msg) {

            }
        },mContext);
        holidayCheckPresenter.getHoliday(new HashMap<String, String>());
    }

    @Override
    protected void initData() {
        // Asset syncing runs off the main thread. An IOException is returned as the task result,
        // and onPostExecute takes no action on it.
        new AsyncTask<Void, Void, Exception>() {
            protected Exception doInBackground(Void... args) {
                try {
                    FilesTest fileTest = new FilesTest(MainActivity.this);
                    fileTest.syncAssets();
                    return null;
                } catch (IOException e) {
                    return e;
                }
            }

            protected void onPostExecute(Exception e) {
            }
        }.execute();
    }

    @Override
    protected void initListener() {

    }


    /**
     * ranKingUtils exists only after a ranking reply, and classUtils only after initView, so each
     * is checked before it is released. The EventBus registration from onCreate is removed here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!EmptyUtils.isEmpty(classUtils)) {
            classUtils.dEstroy();
        }
        if (!EmptyUtils.isEmpty(ranKingUtils)) {
            ranKingUtils.stopZbanner();
        }
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);

    }

    /**
     * Failure of the student request clears the indicator that was shown before getStudent and
     * shows the server message.
     */
    @Override
    public void onRequestFail(String msg) {
        dismiss();
        showToast(msg);
    }

    /**
     * Falls back to the meeting id cached in studentInfo. With a cached "123456789", the meeting
     * opens with that id. With no student or no cached id, the user sees "暂无课程". Both paths
     * dismiss the indicator shown in onClick.
     */
    @Override
    public void onRequestFailCurriculum(String msg) {
        if (!EmptyUtils.isEmpty(studentInfo)) {
            if (!EmptyUtils.isEmpty(studentInfo.getMeeting_id())) {
                classUtils.getZoomIntent(studentInfo.getMeeting_id() == null ? "" : studentInfo.getMeeting_id(), studentInfo.getName());
            } else {
                showToast("暂无课程");
            }
        } else
            showToast("暂无课程");

        dismiss();
    }

    /**
     * The server's meeting id has its dashes stripped, for example "123-456-789" becomes
     * "123456789". It is saved into studentInfo and the database, so a later failed request can
     * fall back to it. An empty server id leaves strid empty, and that empty id is what gets saved
     * and passed on.
     */
    @Override
    public void onRequestSuccessCurriculum(Curriculum curriculum) {
        String strid = "";
        if (!EmptyUtils.isEmpty(studentInfo)) {

            if (!EmptyUtils.isEmpty(curriculum.getMeeting_id()))
                strid = curriculum.getMeeting_id().replace("-", "");
            studentInfo.setMeeting_id(strid);
            MyApp.getInstance().getmDaoSession(mContext).getStudentInformationModelDao().updateInTx(studentInfo);
            classUtils.getZoomIntent(strid, studentInfo.getName());
        } else {
            showToast("暂无课程");
        }
        dismiss();
    }

    /**
     * Builds a fresh record keyed by the personal label. Null name, gold, voucher, pkgrade and
     * level become empty strings, while icons and the overdue count are copied as they are. The
     * meeting id is carried over from the current studentInfo, so a profile refresh keeps the id
     * saved by the curriculum callback. insertOrReplace overwrites the stored record. An empty
     * response only dismisses the indicator.
     */
    @Override
    public void onRequestSuccess(StudentInformation studentInformation) {
        if (!EmptyUtils.isEmpty(studentInformation)) {
            LogUtils.error(studentInformation.getName());
            StudentInformationModel studentInformationModel = new StudentInformationModel();
            studentInformationModel.setId(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
            studentInformationModel.setName(studentInformation.getName() == null ? "" : studentInformation.getName());
            studentInformationModel.setHead_pic(studentInformation.getHead_pic());
            studentInformationModel.setGold(studentInformation.getGold() == null ? "" : studentInformation.getGold());
            studentInformationModel.setVoucher(studentInformation.getVoucher() == null ? "" : studentInformation.getVoucher());
            studentInformationModel.setPkgrade(studentInformation.getPkgrade() == null ? "" : studentInformation.getPkgrade());
            studentInformationModel.setPkgrade_icon(studentInformation.getPkgrade_icon());
            studentInformationModel.setLevel(studentInformation.getLevel() == null ? "" : studentInformation.getLevel());
            studentInformationModel.setQcard_icon(studentInformation.getQcard_icon());
            studentInformationModel.setOverdue_qcard_num(studentInformation.getOverdue_qcard_num());
            studentInformationModel.setMeeting_id(EmptyUtils.isEmpty(studentInfo) ? null : studentInfo.getMeeting_id());
            studentInformationModel.setApp_personal_label(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
            MyApp.getInstance().getmDaoSession(mContext).getStudentInformationModelDao().insertOrReplaceInTx(studentInformationModel);
            intUi(studentInformationModel);
            studentInfo = studentInformationModel;
        }

        dismiss();
    }

    /**
     * A null model changes nothing. Empty gold and voucher show "0", and level always keeps its
     * prefix, so an empty level shows just "等级：". An overdue count of "3" shows "过期Q卡*3". Avatar
     * and Q-card images fall back to placeholder resources, but the pkgrade icon has none.
     */
    private void intUi(StudentInformationModel studentInformation) {
        if (!EmptyUtils.isEmpty(studentInformation)) {
            mTvNameMain.setText(EmptyUtils.isEmpty(studentInformation.getName()) ? "" : studentInformation.getName());
            mTvMainGold.setText(EmptyUtils.isEmpty(studentInformation.getGold()) ? "0" : studentInformation.getGold());
            mTvMainVoucher.setText(EmptyUtils.isEmpty(studentInformation.getVoucher()) ? "0" : studentInformation.getVoucher());
            mTvMianPkgrade.setText(EmptyUtils.isEmpty(studentInformation.getPkgrade()) ? "" : studentInformation.getPkgrade());
            mTvMainLevel.setText(EmptyUtils.isEmpty(studentInformation.getLevel()) ? "等级：" : "等级：" + studentInformation.getLevel());
            mTvMainOverdueQcardNum.setText(EmptyUtils.isEmpty(studentInformation.getOverdue_qcard_num()) ? "过期Q卡*0" : "过期Q卡*" + studentInformation.getOverdue_qcard_num());
            setImage(R.mipmap.head_pl, studentInformation.getHead_pic(), mImAvatarboxMain);
            setImage(studentInformation.getPkgrade_icon(), mImMainPkgradeIcon);
            setImage(R.mipmap.place_qcard, studentInformation.getQcard_icon(), mImMainQcardIcon);
            qcardpath = studentInformation.getQcard_icon();
        }
    }


    /**
     * Each reply builds a new banner into mRlMainZm. The field keeps the latest one, and that is
     * the one onDestroy stops. The log line reads the first title only when the list has an
     * element.
     */
    @Override
    public void onRequestSuccessRank(List<RankList> rankLists) {
        ranKingUtils = new RanKingUtils(mContext, mRlMainZm, getSupportFragmentManager(), rankLists);
        if (!EmptyUtils.isEmpty(rankLists))
            LogUtils.error(rankLists.get(0).getTitle());
    }

    /**
     * A new dialog is built from usrs on every call. It is kept in uldialog so the switch-account
     * case can tell that one is still showing.
     */
    private void showUserDialog() {
        uldialog = userListDialog.userlistDialog(mContext, usrs);
        uldialog.show();

    }

    /**
     * 更新数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(EventMessage<StudentInformationModel> messageEvent) {

        // Delivered on the main thread. The posted student is drawn at once, then the same
        // refreshes as initView run: with a label, student (with indicator), rankings, person
        // messages and notices; without one, rankings and notices with empty parameters. No update
        // or holiday check is made here.
        studentInfo = messageEvent.getData();
        intUi(messageEvent.getData());
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        if (!EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel())) {
            show();
            studentCheckPresenter.getStudent(map);
            rankIingCheckPresenter.getRankings(map);
            personCheckPresenter.getPerson(map);
            noticeCheckPresenter.getNotice(map);
        } else {
            rankIingCheckPresenter.getRankings(new HashMap<String, String>());
            noticeCheckPresenter.getNotice(new HashMap<String, String>());
        }

    }

    /**
     * On returning to this screen, the student (with indicator) and rankings are reloaded, or only
     * rankings when logged out. Notices and person messages are not fetched again here.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        if (!EmptyUtils.isEmpty(SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel())) {
            show();
            studentCheckPresenter.getStudent(map);
            rankIingCheckPresenter.getRankings(map);
        } else {
            rankIingCheckPresenter.getRankings(new HashMap<String, String>());
        }
    }
}
