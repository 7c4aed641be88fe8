/*
 * Runs one read-aloud homework task page by page: it fetches the task, shows each page's image and
 * original audio, records the learner with a speech recognizer, sends the recognized text for
 * scoring, and moves to the next page once the score passes or the allowed failed tries are used
 * up. The task reply sets shared state (page count, record label, robot difficulty, pass score,
 * free-pass count, accent) that the click handler and the score callback read later. The
 * recognizer is built at start and rebuilt whenever the robot's language model finishes
 * downloading, so a recording only uses the robot's words after that download. When the last page
 * is passed, the total score is shown in a finish dialog, either from the server or averaged
 * locally.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cafe.adriel.androidaudioconverter.AndroidAudioConverter;
import cafe.adriel.androidaudioconverter.callback.IConvertCallback;
import cafe.adriel.androidaudioconverter.model.AudioFormat;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.FractionBen;
import com.evmerel.app.mzyeducationphone.ben.SpeakAdisebypage2Ben;
import com.evmerel.app.mzyeducationphone.ben.SpeakRobotBen;
import com.evmerel.app.mzyeducationphone.ben.SpeakTaskBen;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.FractionCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.SayUpMediaCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.SpeakAdIisebypageCheck2Presenter;
import com.evmerel.app.mzyeducationphone.presenter.SpeakRobotPresenter;
import com.evmerel.app.mzyeducationphone.presenter.SpeakTaskCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.MyApp;
import com.evmerel.app.mzyeducationphone.ui.dialog.FinishHomeWorkDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.LoadingDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.StudyInstructionDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.VideoInstructionDialog;
import com.evmerel.app.mzyeducationphone.utils.DecibelsUtils;
import com.evmerel.app.mzyeducationphone.utils.DownloadFileUtils;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.GlideApp;
import com.evmerel.app.mzyeducationphone.utils.LogUtils;
import com.evmerel.app.mzyeducationphone.utils.PopupWindowUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;
import com.zhy.autolayout.AutoLinearLayout;

import edu.cmu.pocketsphinx.Hypothesis;
import edu.cmu.pocketsphinx.RecognitionListener;
import edu.cmu.pocketsphinx.SpeechRecognizer;
import edu.cmu.pocketsphinx.SpeechRecognizerSetup;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 说
 */

public class SayActivity extends Base2Activity implements RecognitionListener, IApiView<SpeakTaskBen>, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener {
    /**
     * The views below are bound by ButterKnife from activity_say, so they exist only after
     * setContentView in onCreate and the base class binding.
     */
    @BindView(R.id.im_say_play_record)
    ImageButton mImSayPlayRecord;
    @BindView(R.id.tv_say_play_record)
    TextView mTvSayPlayRecord;
    @BindView(R.id.ib_say_audio_play)
    ImageButton mIbSayAudioPlay;
    @BindView(R.id.tv_say_score)
    TextView mTvSayScore;
    @BindView(R.id.tv_say_score_text)
    TextView mTvSayScoreText;
    @BindView(R.id.tv_say_conten)
    TextView mTvSayConten;
    @BindView(R.id.im_say_upload)
    ImageButton mImSayUpload;
    @BindView(R.id.sv_say)
    ScrollView mSvSay;
    @BindView(R.id.play)
    ImageButton mPlay;
    @BindView(R.id.say_tv_page)
    TextView mSayTvPage;
    @BindView(R.id.say_tv_homework_name)
    TextView mTvSayHowmeworkName;
    @BindView(R.id.im_say_bg)
    ImageView mImSayBg;
    @BindView(R.id.im_say_bookimage)
    ImageView mImSayBookImage;
    @BindView(R.id.rl_say)
    RelativeLayout mRlSay;
    @BindView(R.id.im_robot_list)
    ImageView mImRobotList;
    @BindView(R.id.tv_say_text)
    TextView mTvSayText;
    @BindView(R.id.tv_say_ai_text)
    TextView mTvSayAiText;
    @BindView(R.id.ll_say_sixtyup_proposal)
    LinearLayout mLlSaySixtyupProposal;
    @BindView(R.id.tv_say_sixtylower_proposal)
    AutoLinearLayout mTvSaySixtylowerProposal;
    @BindView(R.id.ll_say_aiproposal)
    LinearLayout mLlSayAiproposal;
    @BindView(R.id.all_ai_kyjy)
    AutoLinearLayout all_ai_kyjy;
    @BindView(R.id.speakspeed_bar)
    LinearLayout mLlSpeakSpeedBar;
    @BindView(R.id.pop_item_text100)
    TextView mTvPop100;
    @BindView(R.id.pop_item_text95)
    TextView mTvPop95;
    @BindView(R.id.pop_item_text90)
    TextView mTvPop90;
    @BindView(R.id.pop_item_text85)
    TextView mTvPop85;
    @BindView(R.id.pop_item_text80)
    TextView mTvPop80;
    @BindView(R.id.pop_item_text75)
    TextView mTvPop75;
    @BindView(R.id.pop_item_text60)
    TextView mTvPop60;
    /**
     * True while idle and false while a recording is running; the record button flips it, and the
     * play buttons refuse to act while it is false.
     */
    private boolean isplay = true;//播放标签
    /**
     * Number of pages in the task, taken from the size of the task list; a value of bookpages
     * above it means the task is finished.
     */
    private int toatl = 0;//总页数
    /**
     * One-based index of the page on screen, so the list entry for it is bookpages - 1.
     */
    private int bookpages = 1;//当前页数
    /**
     * One score per passed page, appended when the next button is pressed; used for the local
     * average when no recording upload is needed.
     */
    private List<Integer> scoList = new ArrayList<>();//分数集合
    /**
     * Score of the latest attempt on the current page.
     */
    private int sco = 0;//分数
    private String label;//作业标识
    private String detail_label;//明细标识
    private String robotlabel;//机器人标识
    private String record_label;//录音标识
    private String text;//对比结果
    /**
     * Minimum score that enables the next button; 60 unless the task reply gives another value.
     */
    private int pass_score = 60;//过关分数
    /**
     * How many failed attempts on one page unlock the next button anyway; 0 turns this off.
     */
    private int pass_times = 0;//免录音次数
    /**
     * Attempts counted on the current page, capped at pass_times and reset to 0 when a page is
     * loaded.
     */
    private int pass = 0;//免录音多次记录
    /**
     * Path of the last WAV written by the recognizer; played back by mediaPlayer2 and converted
     * for upload.
     */
    private String mediaFile;//音频位置
    /**
     * Plays the page's original audio; rebuilt for each page.
     */
    private MediaPlayer mediaPlayer;//原音频文件
    /**
     * Plays the learner's last recording; rebuilt after each recognizer result.
     */
    private MediaPlayer mediaPlayer2;//我的音频文件
    /**
     * Name of the acoustic model folder under the model directory; swapped for the task's accent
     * before the recognizer is rebuilt.
     */
    private String en_type = "en-us-ptm";//英文类型（英式：en-br;美式：en-us-ptm）
    private PopupWindowUtils popupWindowUtils;
    private Dialog rewardDialog;//奖励弹出框
    private Dialog robotDialog;//机器人创建等待弹窗
    /**
     * Robot mode from the task: 0 lets the learner pick a difficulty, 1 only shows the fixed one.
     */
    private int robot_choice;//机器人选项
    /**
     * Difficulty the robot had when the task loaded; in retake mode no easier level than this is
     * offered.
     */
    private int robot_difficulty_orig;//机器人创建时难度
    /**
     * Difficulty now in use, one of 10, 15, 20, 25 or 30; marked in brackets in the difficulty
     * menu.
     */
    private int robot_difficulty_curr;//机器人当前难度

    /**
     * Playback speed for the original audio, kept here so each new page's player starts at the
     * chosen speed.
     */
    private float speakspeed = 1.0f;//语速
    private SpeakRobotBen mSpeakRobotBen;
    /**
     * 数字检测
     */
    private static final String DIGITS_SEARCH = "digits";//数字检测关键词
    private static final String PHONE_SEARCH = "phones";//数字检测关键词
    private static final String FORECAST_SEARCH = "forecast";//句子检测关键词
    /**
     * 菜单页面
     */
    private static final String MENU_SEARCH = "menu";//菜单界面关键词
    /**
     * 唤醒关键词
     */
    private static final String KEYPHRASE = "oh mighty computer";//唤醒关键词
    private static final String KWS_SEARCH = "wakeup";//唤醒关键词
    // 语音识别，创建相关对象
    private SpeechRecognizer recognizer;
    /**
     * Accent codes compared with the task's en type to choose the acoustic model folder.
     */
    static final String EN_TYPE_EN_US = "en-US";
    static final String EN_TYPE_EN_GB = "en-GB";
    private DecibelsUtils decibelsUtils;
    /**
     * Players for the per-sentence advice audio, kept across score replies and reused by index so
     * each list slot keeps one player.
     */
    private List<ButtonPlayer> mp;
    private int activeMp;
    /**
     * Last task reply; pages after the first are read from its list.
     */
    private SpeakTaskBen mSpeakTaskBen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Layout must be set before the base class runs initView and initData, which use the bound
        // views.
        setContentView(R.layout.activity_say);

    }

    @Override
    protected void initView() {
        setTitle4(View.VISIBLE);
        // Empty players are created here so isPlaying checks and setSpeakspeed have an object even
        // before the first page audio loads.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer2 = new MediaPlayer();
        // Decibel display is attached to the root layout and later driven by the recognizer while
        // recording.
        decibelsUtils = new DecibelsUtils(mContext, mRlSay);
    }

    @Override
    protected void initData() {
        // Loading dialog shown from the moment recording stops until the score reply or its
        // failure arrives.
        robotDialog = new LoadingDialog().loadDialog(mContext);
        label = getIntent().getStringExtra("label");
        //获取跟读任务
        Map<String, String> map = new HashMap<>();
        // Task request is keyed by the stored user label and the task label from the starting
        // intent; the reply arrives in onRequestSuccess.
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        map.put("tasklabel", label);
        SpeakTaskCheckPresenter speakTaskCheckPresenter = new SpeakTaskCheckPresenter(SayActivity.this, mContext);
        speakTaskCheckPresenter.getSpeakTask(map);
        //语音识别初始化
        try {
            // Recognizer is first built with the default accent and whatever model files are
            // already on disk; it is rebuilt when the robot's model downloads.
            setupRecognizer(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
        //初始化弹框工具类
        popupWindowUtils = new PopupWindowUtils();
    }

    @Override
    protected void initListener() {

    }


    @Override
    @OnClick({R.id.im_say_play_record, R.id.play, R.id.ib_say_audio_play, R.id.im_say_upload,R.id.im_robot_list,R.id.pop_item_text100,R.id.pop_item_text95,R.id.pop_item_text90,R.id.pop_item_text85,R.id.pop_item_text80,R.id.pop_item_text75,R.id.pop_item_text60})
    public void onClick(View view) {
        // Next button, robot menu, speed choices, playback of both players and the record toggle
        // all pass through this switch.
        switch (view.getId()) {
            //下一题按钮
            case R.id.im_say_upload:
                //上传录音标识
                SayUpMediaCheckPresenter sayUpMediaCheckPresenter = new SayUpMediaCheckPresenter(new IApiView() {
                    @Override
                    public void onRequestFail(String msg) {
                        showToast(msg);
                        dismiss();
                    }

                    @Override
                    public void onRequestSuccess(Object response) {
                        LogUtils.error("返回结果");
                        //录音通过，切换下一题
                        bookpages++;
                        //判断是否最后一题
                        if (bookpages > toatl) {
                            getFraction();
                        } else {
                            // The list is zero-based and bookpages is one-based, so page 3 reads
                            // entry 2.
                            intiUi(mSpeakTaskBen.getList().get(bookpages - 1));
                        }
                    }
                }, mContext);
                // The score is stored before either branch runs, so the average below always has
                // at least one entry.
                scoList.add(sco);
                // A record label of "0" means nothing is uploaded and paging happens locally; any
                // other label sends the recording first.
                if (!record_label.equals("0")) {
                    File file = new File(mediaFile);
                    // Upload parts carry the user, record, detail and robot labels plus the
                    // recognized text, then the MP3 file under the field audio.
                    IConvertCallback callback = new IConvertCallback() {
                        @Override
                        public void onSuccess(File convertedFile) {
                            List<MultipartBody.Part> part = new ArrayList<>();
                            part.add(MultipartBody.Part.createFormData("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel()));
                            //录音体标识
                            part.add(MultipartBody.Part.createFormData("record_label", record_label));
                            //明细识别
                            part.add(MultipartBody.Part.createFormData("detail_label", detail_label));
                            //机器人标识
                            part.add(MultipartBody.Part.createFormData("robot_label", robotlabel));
                            //结果
                            part.add(MultipartBody.Part.createFormData("result", text));

                            // Media type is given as the plain string file, passed through
                            // MediaType.parse as is.
                            RequestBody requestFile =
                                    RequestBody.create(MediaType.parse("file"), convertedFile);
                            MultipartBody.Part body =
                                    MultipartBody.Part.createFormData("audio", convertedFile.getName(), requestFile);
                            part.add(body);
                            sayUpMediaCheckPresenter.upMedia(part);
                        }

                        @Override
                        public void onFailure(Exception error) {
                            showToast(error.getMessage());
                        }
                    };
                    // The recorded WAV is converted to MP3 first; the upload starts only from the
                    // converter's success callback, and a failed conversion just shows its message
                    // without advancing.
                    AndroidAudioConverter.with(this)
                            // Your current audio file
                            .setFile(file)

                            // Your desired audio format
                            .setFormat(AudioFormat.MP3)

                            // An callback to know when conversion is finished
                            .setCallback(callback)

                            // Start conversion
                            .convert();
                } else {
                    //录音通过，切换下一题
                    bookpages++;
                    //判断是否最后一题
                    if (bookpages > toatl) {
                        // Sum of all page scores divided by the page count in integer arithmetic,
                        // so scores 80, 90 and 75 sum to 245 and give 81.
                        int scos = 0;
                        for (int i = 0; i < scoList.size(); i++) {
                            scos += scoList.get(i);
                        }
                        double frac = scos / scoList.size();
                        int fraction = new Double(frac).intValue();
                        /**
                         * 完成作业弹窗
                         */
                        FinishHomeWorkDialog finishHomeWorkDialog = new FinishHomeWorkDialog(mContext, true, true, String.valueOf(fraction));
                        finishHomeWorkDialog.show();
                    } else {
                        intiUi(mSpeakTaskBen.getList().get(bookpages - 1));
                    }
                }
                break;
            case R.id.im_robot_list:
                // Menu entries are built here; the current difficulty is wrapped in brackets so it
                // matches none of the plain names in the click handler.
                List<String> item=new ArrayList<>();
                // Mode 0 lets the learner change difficulty.
                if (robot_choice ==0){
                    //双改版机器人选取
                    if (!record_label.equals("0")){
                        //再考机器人
                        if (robot_difficulty_orig<=10){
                            // In retake mode a level is listed only if it is not below the
                            // original: with original 20 and current 25 the menu shows 中等, 【较难】
                            // and 最难.
                            if (robot_difficulty_curr!=10){
                                item.add("容易");
                            }else {
                                item.add("【容易】");
                            }
                        }
                        if (robot_difficulty_orig<=15){
                            if (robot_difficulty_curr!=15){
                                item.add("一般");
                            }else {
                                item.add("【一般】");
                            }
                        }
                        if (robot_difficulty_orig<=20){
                            if (robot_difficulty_curr!=20){
                                item.add("中等");
                            } else {
                                item.add("【中等】");
                            }
                        }
                        if (robot_difficulty_orig<=25){
                            if (robot_difficulty_curr!=25){
                                item.add("较难");
                            }else {
                                item.add("【较难】");
                            }
                        }
                        if (robot_difficulty_orig<=30){
                            if (robot_difficulty_curr!=30){
                                item.add("最难");
                            }else {
                                item.add("【最难】");
                            }
                        }
                    }else {//首考机器人
                        // First attempt lists all five levels, bracketing the current one.
                        if (robot_difficulty_curr!=10){
                            item.add("容易");
                        }else {
                            item.add("【容易】");
                        }
                        if (robot_difficulty_curr!=15){
                            item.add("一般");
                        }else {
                            item.add("【一般】");
                        }
                        if (robot_difficulty_curr!=20){
                            item.add("中等");
                        } else {
                            item.add("【中等】");
                        }
                        if (robot_difficulty_curr!=25){
                            item.add("较难");
                        }else {
                            item.add("【较难】");
                        }
                        if (robot_difficulty_curr!=30){
                            item.add("最难");
                        }else {
                            item.add("【最难】");
                        }
                    }
                    //双改版机器人选取
                    popupWindowUtils.testPopupWindowType1(getMContext(), mImRobotList, item, null, new PopupWindowUtils.PopItemClickListener() {
                        @Override
                        public void onPopItemClickListener(Object obj) {
                            // Only an unbracketed name maps to a level, so choosing the bracketed
                            // current level leaves swithit false and sends nothing.
                            String musteritem=(String) obj;
                            boolean swithit=false;
                            if (musteritem.equals("容易")){
                                robot_difficulty_curr=10;
                                swithit=true;
                            }
                            if (musteritem.equals("一般")){
                                robot_difficulty_curr=15;
                                swithit=true;
                            }
                            if (musteritem.equals("中等")){
                                robot_difficulty_curr=20;
                                swithit=true;
                            }
                            if (musteritem.equals("较难")){
                                robot_difficulty_curr=25;
                                swithit=true;
                            }
                            if (musteritem.equals("最难")){
                                robot_difficulty_curr=30;
                                swithit=true;
                            }
                            // New difficulty is sent with the homework label; the reply goes to
                            // iApiViewsrb, which downloads the new robot files and rebuilds the
                            // recognizer. The success toast shows before that reply arrives.
                            if (swithit == true){
                                SpeakRobotPresenter speakRobotPresenter = new SpeakRobotPresenter(iApiViewsrb, mContext);
                                //参数集合
                                Map<String, String> map = new HashMap<>();
                                //用户唯一标识
                                map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                                //作业标识
                                map.put("homework_label", label);
                                //机器人难度
                                map.put("speak_difficulty", String.valueOf(robot_difficulty_curr));
                                speakRobotPresenter.getSpeakRobot(map);
                                showToast("难度更换成功。");
                            }
                        }
                    });
                }
                // Mode 1 shows only the original level in brackets, and its click handler does
                // nothing, so the difficulty cannot change.
                if (robot_choice==1){
                    if (robot_difficulty_orig==10){
                        item.add("【容易】");
                    }
                    if (robot_difficulty_orig==15){
                        item.add("【一般】");
                    }
                    if (robot_difficulty_orig==20){
                        item.add("【中等】");
                    }
                    if (robot_difficulty_orig==25){
                        item.add("【较难】");
                    }
                    if (robot_difficulty_orig==30){
                        item.add("【最难】");
                    }
                    popupWindowUtils.testPopupWindowType1(getMContext(), mImRobotList, item, null, new PopupWindowUtils.PopItemClickListener() {
                        @Override
                        public void onPopItemClickListener(Object obj) {

                        }
                    });
                }
                break;
            case R.id.pop_item_text100:
                // Each speed choice passes the float and the label text; setSpeakspeed uses the
                // text to bracket the chosen entry.
                setSpeakspeed(1,"1.00");
                break;
            case R.id.pop_item_text95:
                setSpeakspeed(0.95f,"0.95");
                break;
            case R.id.pop_item_text90:
                setSpeakspeed(0.9f,"0.90");
            break;
            case R.id.pop_item_text85:
                setSpeakspeed(0.85f,"0.85");
            break;
            case R.id.pop_item_text80:
                setSpeakspeed(0.8f,"0.80");
            break;
            case R.id.pop_item_text75:
                setSpeakspeed(0.75f,"0.75");
            break;
            case R.id.pop_item_text60:
                setSpeakspeed(0.6f,"0.60");
            break;

            //播放我的录音
            case R.id.im_say_play_record:
                // Own recording plays only when idle and the original audio is not playing; a
                // second press while it plays is ignored.
                if (!isplay) {
                    showToast("口语练习中，不能进行操作");
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    showToast("播放语音中，不能进行操作");
                    return;
                }
                if (!mediaPlayer2.isPlaying()) {
                    mediaPlayer2.start();
                }
                break;
            //开始播放
            case R.id.ib_say_audio_play:
                if (!isplay) {
                    showToast("口语练习中，不能进行操作");
                    return;
                }
                if (mediaPlayer2.isPlaying()) {
                    showToast("录音播放中，不能进行操作");
                    return;
                }
                // Hides the score panel, shows the speed bar and swaps the button to the animated
                // playing image; onCompletion swaps it back.
                if (!mediaPlayer.isPlaying()) {
                    mSvSay.setVisibility(View.GONE);
                    mLlSpeakSpeedBar.setVisibility(View.VISIBLE);
                    GlideApp.with(mContext)
                            .asGif()
                            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                            .load(R.mipmap.original_play2)
                            .fitCenter()
                            .into(mIbSayAudioPlay);

                    mediaPlayer.start();
                }
                break;
            //开始录音
            case R.id.play:
                // Recording is blocked while either player is playing.
                if (mediaPlayer.isPlaying() || mediaPlayer2.isPlaying()) {
                    showToast("播放语音中，不能进行操作");
                    return;
                }
                if (isplay) {
                    mSvSay.setVisibility(View.GONE);
                    // Starting: the decibel view is bound to the recognizer, listening starts on
                    // the NGRAM search, and the button changes to stop.
                    decibelsUtils.showDecibels(recognizer);
                    startRecord();
                    isplay = false;
                    mPlay.setBackground(getResources().getDrawable(R.mipmap.play_stop));
                    mTvSayPlayRecord.setText("点击停止");
                } else {
                    // Stopping: the recognizer's final result arrives later in onResult, which
                    // sends it for scoring; the loading dialog stays until that reply dismisses
                    // it.
                    mLlSpeakSpeedBar.setVisibility(View.GONE);
                    stopRecord();
                    decibelsUtils.decibelsDialogdimiss();
                    robotDialog.show();
                    isplay = true;
                    mPlay.setBackground(getResources().getDrawable(R.mipmap.say_record));
                }


                break;
        }

    }



    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onPartialResult(Hypothesis hypothesis) {
        if (hypothesis == null) {
            return;
        }
        hypothesis.getHypstr();
    }

    @Override
    public void onResult(Hypothesis hypothesis) {
        // The WAV path is read from the recognizer and the playback player is released and rebuilt
        // so it plays the new recording, prepared synchronously.
        if (!EmptyUtils.isEmpty(hypothesis)) {
            hypothesis.getProb();
            hypothesis.getBestScore();
            try {
                mediaFile = recognizer.getAudiofilenameWav();
                mediaPlayer2.release();
                mediaPlayer2 = new MediaPlayer();
                mediaPlayer2.setDataSource(this, Uri.parse(mediaFile));
                mediaPlayer2.prepare();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Text sent for scoring is never empty: a null or empty hypothesis becomes a single space,
        // and with no hypothesis the playback and next buttons are hidden.
        if (hypothesis != null) {
            text = hypothesis.getHypstr();
            if (EmptyUtils.isEmpty(text)) {
                text = " ";
            }
        } else {
            text = " ";
            displayView(View.GONE);
        }
        // Counts this attempt toward the free pass; the count stops at pass_times, so the score
        // callback can test equality.
        if (pass < pass_times) {
            pass++;
        }
        //录音结果返回
        SpeakAdIisebypageCheck2Presenter speakAdIisebypageCheck2Presenter=new SpeakAdIisebypageCheck2Presenter(iApiViewsab,mContext);
        // Scoring request carries the user label, the current page's detail label and the
        // recognized text; the reply goes to iApiViewsab.
        Map<String, String> part = new HashMap<>();
        part.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());

        part.put("detail_label", detail_label);
        part.put("result", text);
        speakAdIisebypageCheck2Presenter.getSpeakadvisebypage(part);
        mTvSayPlayRecord.setText("重新录制");
    }

    @Override
    public void onError(Exception e) {
        mTvSayText.setText(e.getMessage());
    }

    @Override
    public void onTimeout() {
    }

    private void startRecord() {
        try {
            // NGRAM is the search name registered in setupRecognizer; a failure here is shown
            // through onError.
            recognizer.startListening("NGRAM");
        } catch (Exception e) {
            onError(e);
        }
    }

    private void stopRecord() {
        // Stopping ends the utterance, after which the recognizer reports its result through the
        // listener.
        if (!EmptyUtils.isEmpty(recognizer))
            recognizer.stop();
    }


    /**
     * Any earlier recognizer is cancelled and shut down before a new one is built from the
     * acoustic model for en_type, the downloaded dictionary and the n-gram model, at 16000 Hz with
     * audio saved under the voices folder. The assetsDir argument is not read.
     */
    private void setupRecognizer(File assetsDir) throws IOException {
        if (!EmptyUtils.isEmpty(recognizer)) {
            recognizer.cancel();
            recognizer.shutdown();
        }
        // 语音识别语音配置
        recognizer = SpeechRecognizerSetup.defaultSetup()
                .setAcousticModel(new File(MyApp.DATABASE_SYC + en_type))
                .setDictionary(new File(MyApp.DATABASE_SYC + "titanic.dic"))
                .setBoolean("-allphone_ci", true)
                .setSampleRate(16000)
                .getRecognizer();
        // 保存语音数据
        recognizer.setAudiofilename(MyApp.PATROLRECORD_VOICES + "/language");
        //添加语言模型搜索
        recognizer.addNgramSearch("NGRAM", new File(MyApp.DATABASE_SYC + "titanic.lm"));
        //设置监听
        recognizer.addListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Recognizer and all players are stopped and released on exit.
        if (!EmptyUtils.isEmpty(recognizer)) {
            recognizer.stop();
            recognizer.cancel();
            recognizer.shutdown();
        }
        if (!EmptyUtils.isEmpty(mediaPlayer)) {
            mediaPlayer.stop();
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (!EmptyUtils.isEmpty(mediaPlayer2)) {
            mediaPlayer2.stop();
            mediaPlayer2.reset();
            mediaPlayer2.release();
            mediaPlayer2 = null;
        }
        // Advice players are released too; the list is null if no advice was ever shown.
        if (mp!=null){
            for (ButtonPlayer bp : mp) {
                bp.mp.stop();
                bp.mp.reset();
                bp.mp.release();
                bp.mp = null;
            }
        }

    }

    //失败
    @Override
    public void onRequestFail(String msg) {
        showToast(msg);
    }

    //跟读任务详情成功
    @Override
    public void onRequestSuccess(SpeakTaskBen bean) {
        // Kept for later pages and for the upload callback, which reads pages from it.
        mSpeakTaskBen = bean;
        // All setup below runs only when the task has pages; otherwise the record button stays in
        // its initial state.
        if (!EmptyUtils.isEmpty(bean.getList())) {
            //录音体 标识
            record_label = bean.getRecord_label();
            //设置总页数
            toatl = bean.getList().size();
            // A content flag of "0" hides the text analysis views for the whole task.
            if (bean.getContent_flag().equals("0")){
                //发音解析控制
                mTvSayConten.setVisibility(View.GONE);
                mTvSayAiText.setVisibility(View.GONE);
            }else {
                mTvSayConten.setVisibility(View.VISIBLE);
                mTvSayAiText.setVisibility(View.VISIBLE);
            }

            //如果有内容
            if (mSpeakTaskBen.getInstruction() != null && mSpeakTaskBen.getInstruction().length() > 1) {
                // Instruction and video dialogs open only when their text is longer than one
                // character.
                StudyInstructionDialog siDialog = new StudyInstructionDialog(mContext,mSpeakTaskBen.getInstruction());
                siDialog.show();
            }

            if (mSpeakTaskBen.getVideo_url() != null && mSpeakTaskBen.getVideo_url().length() > 1) {
                VideoInstructionDialog viDialog = new VideoInstructionDialog(mContext,mSpeakTaskBen.getVideo_url());
                viDialog.show();
            }
            //获取机器人
            robotlabel = bean.getRobot().getRobot_label();
            // Original and current difficulty both start from the robot in the task.
            robot_difficulty_orig = bean.getRobot().getSpeak_difficulty();
            robot_difficulty_curr = bean.getRobot().getSpeak_difficulty();
            robot_choice = bean.getRobot().getRobot_choice();
            //过关分数
            if (!EmptyUtils.isEmpty(bean.getPass_score())) {
                // Pass score and free-pass count arrive as strings and are parsed here; parsing
                // throws if the text is not a number.
                pass_score = Integer.valueOf(bean.getPass_score());
            }
            //免录音次数
            if (!EmptyUtils.isEmpty(bean.getPass_times())) {
                pass_times = Integer.valueOf(bean.getPass_times());
            }
            //作业名称
            mTvSayHowmeworkName.setText(bean.getHomework_name());
            //设置第一页内容
            intiUi(bean.getList().get(bookpages - 1));
            //判断英文模式
            if (mSpeakTaskBen.getEn_type().equals(EN_TYPE_EN_US)) {
                //美式英文
                en_type = "en-us-ptm";
            }
            // en_type is set before the downloads start, so the rebuild after the model download
            // uses the task's accent.
            if (mSpeakTaskBen.getEn_type().equals(EN_TYPE_EN_GB)) {
                //英式英文
                en_type = "en-br";
            }
            //机器人字典下载
            DownloadFileUtils.getInstance(mContext).getDownloadFile(bean.getRobot().getDict(), MyApp.DATABASE_SYC, "titanic.dic", new DownloadFileUtils.IDownload() {
                @Override
                public void onDownloadFileYes() {

                }
            });
            //机器人模型下载
            DownloadFileUtils.getInstance(mContext).getDownloadFile(bean.getRobot().getLm(), MyApp.DATABASE_SYC, "titanic.lm", new DownloadFileUtils.IDownload() {
                @Override
                public void onDownloadFileYes() {
                    try {
                        // The recognizer is rebuilt only after the language model download reports
                        // success; the dictionary download's callback does nothing.
                        setupRecognizer(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            // Record button becomes visible only after a task with pages is loaded.
            mPlay.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 设置图片内容
     *
     * @param list
     */
    private void intiUi(SpeakTaskBen.ResourcesList list) {
        // Each page gets its own free-pass count.
        pass = 0;
        //隐藏按钮
        displayView(View.GONE);
        mIbSayAudioPlay.setVisibility(View.GONE);
        mLlSpeakSpeedBar.setVisibility(View.VISIBLE);
        mTvSayPlayRecord.setText("点击录制");
        // 隐藏结果
        mSvSay.setVisibility(View.GONE);
        // Clears the previous result and buttons, then loads the image as a blurred background and
        // a sharp foreground, or the placeholder when no image is given.
        if (!EmptyUtils.isEmpty(list)) {
            //明细识别
            detail_label = list.getDetail_label();
            if (!EmptyUtils.isEmpty(list.getImage())) {
                GlideApp.with(this).load(list.getImage()).dontAnimate().transform(new BlurTransformation(12, 10)).into(mImSayBg);
                setImage(list.getImage(), mImSayBookImage);
            } else {
                mImSayBg.setImageDrawable(getResources().getDrawable(R.mipmap.place));
                mImSayBookImage.setImageDrawable(getResources().getDrawable(R.mipmap.place));
            }
            if (!EmptyUtils.isEmpty(list.getAudio())) {
                try {
                    // A new player is made per page and prepared asynchronously; the play button
                    // appears only in onPrepared, so it cannot be pressed before the audio is
                    // ready.
                    mediaPlayer.release();
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(list.getAudio());
                    mediaPlayer.setOnPreparedListener(this);
                    mediaPlayer.setOnCompletionListener(this);
                    // The chosen speed is applied to each new page's player.
                    mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speakspeed));
                    mediaPlayer.prepareAsync();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
            // Page counter shows current over total, for example 2/5.
            mSayTvPage.setText(String.valueOf(bookpages)+"/"+String.valueOf(toatl));
        }

    }

    /**
     * 返回结果录音界面
     */
    private IApiView<SpeakAdisebypage2Ben> iApiViewsab = new IApiView<SpeakAdisebypage2Ben>() {
        @Override
        public void onRequestFail(String msg) {
            // On failure the loading dialog closes and the score panel stays hidden, so the
            // learner can record again.
            robotDialog.dismiss();
            mSvSay.setVisibility(View.GONE);
        }

        @Override
        public void onRequestSuccess(SpeakAdisebypage2Ben bean) {
            // Shows the playback and next buttons and the score panel, then decides whether the
            // next button is enabled.
            displayView(View.VISIBLE);
            mSvSay.setVisibility(View.VISIBLE);
            // sco keeps the latest score for this page, 0 when the reply has none. It is added to
            // scoList when next is pressed.
            sco = bean.getScore() == null ? 0 : Integer.valueOf(bean.getScore());
            mTvSayScore.setText(bean.getScore() == null ? "" : bean.getScore() + "分");
            //显示全部建议
            all_ai_kyjy.setVisibility(View.VISIBLE);
            mTvSaySixtylowerProposal.setVisibility(View.GONE);
            mLlSaySixtyupProposal.setVisibility(View.VISIBLE);
            mTvSayScoreText.setVisibility(View.VISIBLE);
            // At or above the pass score the next button is enabled; a perfect 100 also hides the
            // advice.
            if (sco >= pass_score) {
                if (sco==100){
                    mTvSayScoreText.setText("Excellent job.");
                    //隐藏全部建议
                    all_ai_kyjy.setVisibility(View.GONE);
                }else {
                    mTvSayScoreText.setText(Integer.toString(pass_score)+"分过关");
                }
                //通过
                if (!record_label.equals("0")) {
                    // Button image depends on whether the page needs an upload (record label other
                    // than "0").
                    mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.uploadrecord));
                } else {
                    mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.timg));
                }
                mImSayUpload.setClickable(true);
                mTvSayScore.setBackground(getResources().getDrawable(R.drawable.say_tv_score_bg_orange));


            } else {
                mTvSayScoreText.setText(Integer.toString(pass_score)+"分过关，请重新录制。");
                //未通过
                if (!record_label.equals("0")) {
                    mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.upload_play));
                } else {
                    mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.timg_no));
                }
                // Below the pass score the next button is disabled unless the free pass applies.
                mImSayUpload.setClickable(false);
                mTvSayScore.setBackground(getResources().getDrawable(R.drawable.say_tv_score_bg));
                // Free pass: with pass_times 2, the first failed reply sees pass 1 and stays
                // locked, the second sees pass 2 and unlocks the next button.
                if (pass_times > 0) {
                    if (pass == pass_times) {
                        if (!record_label.equals("0")) {
                            mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.uploadrecord));
                        } else {
                            mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.timg));
                        }
                        mImSayUpload.setClickable(true);
                    }
                }

            }
            //文章内容
            if (!EmptyUtils.isEmpty(bean.getContent())) {
                // Content and advice come as HTML and are rendered with Html.fromHtml.
                mTvSayConten.setText(Html.fromHtml(bean.getContent()));
            }
            //移除所有建议
            mLlSayAiproposal.removeAllViews();
            //添加总建议
            if (!EmptyUtils.isEmpty(bean.getParagraph_advise())) {
                // Old advice is cleared before the paragraph advice and one row per sentence
                // advice are added.
                View view = LayoutInflater.from(mContext).inflate(R.layout.aiproposal_view, null, false);
                TextView mTvSayAiproposal = view.findViewById(R.id.tv_say_aiproposal);
                mTvSayAiproposal.setText(Html.fromHtml(bean.getParagraph_advise()));
                mLlSayAiproposal.addView(view);
            }
            //添加子段落建议
            if (!EmptyUtils.isEmpty(bean.getAi_advise())) {
                if (mp==null){
                    mp=new ArrayList<>();
                }
                // Index i picks the player slot, so the first advice always reuses slot 0.
                int i = 0;
                for (SpeakAdisebypage2Ben.AIAdvise aiAdvise : bean.getAi_advise()) {
                    mLlSayAiproposal.addView(getItem(aiAdvise,i++));
                }
            }
            // Dialog is closed last, after the result views are filled.
            robotDialog.dismiss();
        }
    };

    /**
     * 返回结果机器人界面
     */
    private IApiView<SpeakRobotBen> iApiViewsrb = new IApiView<SpeakRobotBen>() {
        @Override
        public void onRequestFail(String msg) {

        }

        @Override
        public void onRequestSuccess(SpeakRobotBen bean) {
            // Robot files are downloaded again only when the reply names a robot; the current
            // difficulty is taken from the reply.
            if (!EmptyUtils.isEmpty(bean.getRobot_label())) {
                //机器人标示
                robotlabel=bean.getRobot_label();
                robot_difficulty_curr =bean.getSpeak_difficulty();
                //机器人字典下载
                DownloadFileUtils.getInstance(mContext).getDownloadFile(bean.getDict(), MyApp.DATABASE_SYC, "titanic.dic", new DownloadFileUtils.IDownload() {
                    @Override
                    public void onDownloadFileYes() {

                    }
                });
                //机器人模型下载
                DownloadFileUtils.getInstance(mContext).getDownloadFile(bean.getLm(), MyApp.DATABASE_SYC, "titanic.lm", new DownloadFileUtils.IDownload() {
                    @Override
                    public void onDownloadFileYes() {
                        try {
                            // Rebuild waits for the language model file so the recognizer uses the
                            // new robot's words.
                            setupRecognizer(null);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
            // dismiss runs whether or not a robot was returned.
            dismiss();
        }
    };

    /**
     * 音频准备完毕
     *
     * @param mp
     */
    @Override
    public void onPrepared(MediaPlayer mp) {
        // Original audio is ready, so its play button is shown.
        mIbSayAudioPlay.setVisibility(View.VISIBLE);
    }

    public Context getMContext() {
        return mContext;
    }

    /**
     * 音频播放完成
     *
     * @param mp
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // Playback ended, so the static play image replaces the animated one.
        GlideApp.with(mContext)
                .asGif()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .load(R.mipmap.original_play)
                .fitCenter()
                .into(mIbSayAudioPlay);
    }

    /**
     * Links an advice play button to the player for its audio, so a click can find the matching
     * player.
     */
    public class ButtonPlayer {
        public ImageButton ib;
        public MediaPlayer mp;
    }
    /*
    获取建议并读出的视图
     */


    private View getItem(SpeakAdisebypage2Ben.AIAdvise aiAdvise,int i) {
        // Inflates one advice row, binds its button to player slot i and loads that advice's audio
        // into it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.aiproposal_view2, null, false);
        TextView mTvAdviseAiproposal = view.findViewById(R.id.tv_advise_aiproposal);
        ImageButton mIbAdvisePlay = view.findViewById(R.id.ib_advise_audio_play);
        // The list grows only when more advice rows arrive than ever before; existing players are
        // reused.
        if (mp.size()<i+1){
            mp.add(new ButtonPlayer());
            mp.get(i).mp = new MediaPlayer();
        }
        mp.get(i).ib = mIbAdvisePlay;
        try {
            // Reset lets the reused player take a new source; a failure leaves that row's button
            // without playable audio.
            mp.get(i).mp.reset();
            mp.get(i).mp.setDataSource(aiAdvise.getAudio());
            mp.get(i).mp.prepareAsync();
        } catch (Exception ex) {

        }

        activeMp=i;

        mIbAdvisePlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click plays whichever player has this row's button as its ib.
                for (ButtonPlayer bp : mp) {
                    if (bp.ib==v){
                        bp.mp.start();
                    }
                }
            }
        });

        mTvAdviseAiproposal.setText(aiAdvise.getAdvise());

        return view;
    }

    /**
     * 播放按钮设置显示
     *
     * @param visibility
     */
    private void displayView(int visibility) {
        // Playback and next buttons are shown and hidden together.
        mImSayPlayRecord.setVisibility(visibility);
        mImSayUpload.setVisibility(visibility);

    }

    /**
     * 完成语音录制
     */
    private void getFraction() {
        //设置总分
        FractionCheckPresenter fractionCheckPresenter = new FractionCheckPresenter(new IApiView<FractionBen>() {
            @Override
            public void onRequestFail(String msg) {
                dismiss();
            }

            @Override
            public void onRequestSuccess(FractionBen bean) {
                // Final score comes from the server for the record label; its score string goes
                // straight to the finish dialog, and the toast reports the Q card count from the
                // same reply.
                if (!EmptyUtils.isEmpty(bean.getScore())) {
                    Integer.valueOf(bean.getScore());
                }
                /**
                 * 完成作业弹窗
                 */
                FinishHomeWorkDialog finishHomeWorkDialog = new FinishHomeWorkDialog(mContext, true, true, bean.getScore());
                finishHomeWorkDialog.show();
                showToast("获得" + bean.getQcard() + "张Q卡。");
            }
        }, mContext);
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        map.put("record_label", record_label);
        fractionCheckPresenter.getFinish(map);
    }

    private void setSpeakspeed(float i ,String txt){
        // Speed can change only while the original audio is stopped.
        if (mediaPlayer.isPlaying()){
            showToast("正在播放。");
            return;
        }
        speakspeed = i;
        // Applied to the current player at once; new pages pick it up from speakspeed.
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speakspeed));
        // All labels are reset, then the chosen one is wrapped in brackets; the switch matches on
        // the text passed in.
        mTvPop100.setText("1.00");
        mTvPop95.setText("0.95");
        mTvPop90.setText("0.90");
        mTvPop85.setText("0.85");
        mTvPop80.setText("0.80");
        mTvPop75.setText("0.75");
        mTvPop60.setText("0.60");

        switch (txt){
            case "1.00":
                mTvPop100.setText("(1.00)");
            break;
            case "0.95":
                mTvPop95.setText("(0.95)");
            break;
            case "0.90":
                mTvPop90.setText("(0.90)");
            break;
            case "0.85":
                mTvPop85.setText("(0.85)");
            break;
            case "0.80":
                mTvPop80.setText("(0.80)");
            break;
            case "0.75":
                mTvPop75.setText("(0.75)");
            break;
            case "0.60":
                mTvPop60.setText("(0.60)");
            break;
        }
        showToast("播音速度更换成功。");
    }
}
