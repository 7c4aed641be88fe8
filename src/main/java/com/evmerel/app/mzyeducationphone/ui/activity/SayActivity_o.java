/*
 * Runs a paged speaking exercise. initData requests the task, and onRequestSuccess stores the page
 * list and pass settings, shows page one through intiUi, and downloads the dictionary and language
 * model files; the recognizer is rebuilt once the model file arrives. The record button starts and
 * stops a pocketsphinx n-gram search. onResult then loads the saved WAV into the second player and
 * sends the recognized text for scoring, and iApiViewsab enables or disables the upload button
 * from the returned score. The upload button stores the page score, optionally converts and
 * uploads the recording, and advances bookpages until it passes toatl, where a final score and
 * reward dialog appear.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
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

import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.FractionBen;
import com.evmerel.app.mzyeducationphone.ben.SpeakAdisebypageBen;
import com.evmerel.app.mzyeducationphone.ben.SpeakTaskBen_o;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.FractionCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.SayUpMediaCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.SpeakAdIisebypageCheckPresenter;
import com.evmerel.app.mzyeducationphone.presenter.SpeakTaskCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.MyApp;
import com.evmerel.app.mzyeducationphone.ui.dialog.LoadingDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.RewardDialog;
import com.evmerel.app.mzyeducationphone.utils.DecibelsUtils;
import com.evmerel.app.mzyeducationphone.utils.DownloadFileUtils;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.FilesTest;
import com.evmerel.app.mzyeducationphone.utils.GlideApp;
import com.evmerel.app.mzyeducationphone.utils.LogUtils;
import com.evmerel.app.mzyeducationphone.view.IApiView;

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
 * 口语页面
 */
public class SayActivity_o extends BaseActivity implements RecognitionListener, IApiView<SpeakTaskBen_o> {

    private static final String KWS_SEARCH = "wakeup";
    /**
     * Keyword we are looking for to activate menu
     */
    private static final String KEYPHRASE = "oh mighty computer";

    /**
     * Menu search name
     */
    private static final String MENU_SEARCH = "menu";

    /**
     * Digits search name
     */
    private static final String DIGITS_SEARCH = "digits";

    /**
     * Phone search name
     */
    private static final String PHONE_SEARCH = "phones";

    /**
     * Forecast search name
     */
    private static final String FORECAST_SEARCH = "forecast";
    @BindView(R.id.rl_say)
    RelativeLayout mRlSay;
    //录音按钮
    @BindView(R.id.play)
    ImageButton mPlay;
    //播放按钮
    @BindView(R.id.im_say_play_record)
    ImageButton mImSayPlayRecord;
    //上传按钮
    @BindView(R.id.im_say_upload)
    ImageButton mImSayUpload;
    //提示录制
    @BindView(R.id.tv_say_play_record)
    TextView mTvSayPlayRecord;
    //录音文字
    @BindView(R.id.tv_say_text)
    TextView mTvSayText;
    //句子文字
    @BindView(R.id.tv_say_conten)
    TextView mTvSayConten;
    /**
     * Shows the server's score with a "分" suffix, or nothing when the score is missing.
     */
    @BindView(R.id.tv_say_score)
    TextView mTvSayScore;
    /**
     * Holds "Excellent job." only for a score of exactly 100; it is cleared on every scored result
     * and hidden for other passing scores.
     */
    @BindView(R.id.tv_say_score_text)
    TextView mTvSayScoreText;
    //ai建议的布局
    @BindView(R.id.ll_say_aiproposal)
    LinearLayout mLlSayAiproposal;
    //低于六十分建议
    @BindView(R.id.tv_say_sixtylower_proposal)
    LinearLayout mTvSaySixtylowerProposal;
    //高于六十分建议
    @BindView(R.id.ll_say_sixtyup_proposal)
    LinearLayout mLlSaySixtyupProposal;
    /**
     * The result panel; it is hidden while recording and on each new page, and shown again only
     * after a successful scoring request.
     */
    @BindView(R.id.sv_say)
    ScrollView mSvSay;
    //书籍图片
    @BindView(R.id.im_say_bookimage)
    ImageView mImSayBookImage;
    //背景图片
    @BindView(R.id.im_say_bg)
    ImageView mImSayBg;
    //页数文字
    @BindView(R.id.say_tv_page)
    TextView mSayTvPage;
    //ai分数信息
    @BindView(R.id.ll_aikyjy)
    LinearLayout ll_aikyjy;
    //录制音频
    private String mediaFile;
    /**
     * Created by setupRecognizer, which cancels and shuts down any earlier instance first;
     * startRecord, stopRecord and the decibel display all use whichever instance is current.
     */
    private SpeechRecognizer recognizer;
    //是否处于未录音状态
    private boolean isplay = true;
    //识别的文字
    private String text;
    //存放任务的页数
    private int toatl = 0;
    //书籍相关标签
    private String robotlabel, booklabel, label, bookpage, paragraphlabel, speaklabel;
    /**
     * 1-based number of the current page, so the page list is read at bookpages - 1 (page 1 reads
     * element 0); each upload tap adds one, and a value above toatl ends the task.
     */
    private int bookpages = 1;
    //把后台返回的数据设置到声明好的对象里面
    private SpeakTaskBen_o mSpeakTaskBen;
    //mediaPlayer播放器
    private MediaPlayer mediaPlayer, mediaPlayer2;
    //记录音频加载好了
    private boolean mediaplayerisready = false, mediaplayer2isready = false;
    //测音文字
    private String conten;
    //加载弹窗、奖励弹窗
    private Dialog dialog, rewardDialog;
    //存放每页的分数
    private List<Integer> scoList = new ArrayList<>();
    //当前页的分数
    private int sco = 0;
    //存放过关分数
    private int pass_score = 60;
    //存放考试次数
    private int pass_times = 0;
    //记录考试的次数
    private int pass = 0;
    //分贝仪
    private DecibelsUtils decibelsUtils;


    /**
     * 测音后台回调
     */

    private IApiView<SpeakAdisebypageBen> iApiViewsab = new IApiView<SpeakAdisebypageBen>() {
        @Override
        public void onRequestFail(String msg) {
            // Only the loading dialog and result panel react to a failed scoring request; the
            // upload button keeps whatever state it had.
            dialog.dismiss();
            mSvSay.setVisibility(View.GONE);
        }

        @Override
        public void onRequestSuccess(SpeakAdisebypageBen speakAdisebypageBen) {
            displayView(View.VISIBLE);
            mSvSay.setVisibility(View.VISIBLE);
            // A missing score counts as 0.
            sco = speakAdisebypageBen.getScore() == null ? 0 : Integer.valueOf(speakAdisebypageBen.getScore());
            mTvSayScore.setText(speakAdisebypageBen.getScore() == null ? "" : speakAdisebypageBen.getScore() + "分");
            ll_aikyjy.setVisibility(View.VISIBLE);
            mTvSayScoreText.setText("");
          // Passing needs a score strictly above pass_score: with the default 60, a score of 60
          // fails and 61 passes.
          if( sco > pass_score) {
                mTvSayScoreText.setVisibility(View.GONE);
                // A full 100 swaps the AI suggestion block ll_aikyjy for the praise text.
                if (sco == 100) {
                    mTvSayScoreText.setVisibility(View.VISIBLE);
                    mTvSayScoreText.setText("Excellent job.");
                    ll_aikyjy.setVisibility(View.GONE);
                }
                //查看speaklabel是否为0，如果是0，则不上传音频
                if (!speaklabel.equals("0")) {
                    mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.uploadrecord));
                } else {
                    mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.timg));
                }
                // Upload is clickable only on a pass or after the attempt limit below, and since
                // the upload tap is what advances the page, the learner cannot move on before
                // then.
                mImSayUpload.setClickable(true);
                mTvSayScore.setBackground(getResources().getDrawable(R.drawable.say_tv_score_bg_orange));
                mTvSaySixtylowerProposal.setVisibility(View.GONE);
                mLlSaySixtyupProposal.setVisibility(View.VISIBLE);
                // Server content is rendered as HTML; without it the page's own text from intiUi
                // is shown.
                if (!EmptyUtils.isEmpty(speakAdisebypageBen.getContent())) {
                    mTvSayConten.setText(Html.fromHtml(speakAdisebypageBen.getContent()));
                } else {
                    mTvSayConten.setText(conten);
                }

                // The advice view is replaced only when advice arrives; with no advice, the views
                // already in mLlSayAiproposal are left as they are.
                if (!EmptyUtils.isEmpty(speakAdisebypageBen.getAdvise())) {
                    mLlSayAiproposal.removeAllViews();
                    View view = LayoutInflater.from(mContext).inflate(R.layout.aiproposal_view, null, false);
                    TextView mTvSayAiproposal = view.findViewById(R.id.tv_say_aiproposal);
                    mTvSayAiproposal.setText(Html.fromHtml(speakAdisebypageBen.getAdvise()));
                    mLlSayAiproposal.addView(view);
                }
            } else {

              if (!EmptyUtils.isEmpty(speakAdisebypageBen.getContent())) {
                  mTvSayConten.setText(Html.fromHtml(speakAdisebypageBen.getContent()));
              } else {
                  mTvSayConten.setText(conten);
              }
                mTvSayScoreText.setVisibility(View.VISIBLE);

                if (!speaklabel.equals("0")) {
                    mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.upload_play));
                } else {
                    mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.timg_no));
                }
                // A failing score disables upload and shows the grey icon for the current
                // speaklabel.
                mImSayUpload.setClickable(false);
                mTvSayScore.setBackground(getResources().getDrawable(R.drawable.say_tv_score_bg));
                mTvSaySixtylowerProposal.setVisibility(View.VISIBLE);
                //记录是否超出考试次数，超出则不再考了
                mLlSaySixtyupProposal.setVisibility(View.VISIBLE);
                // pass is raised in onResult before this request, so it counts the attempt being
                // scored. With pass_times 3, the third failing attempt on a page makes pass equal
                // 3 and unlocks upload anyway. When pass_times is 0, this branch never applies.
                if (pass_times > 0 && pass == pass_times) {
                    if (!speaklabel.equals("0")) {
                        mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.uploadrecord));
                    } else {
                        mImSayUpload.setBackground(getResources().getDrawable(R.mipmap.timg));
                    }
                    mImSayUpload.setClickable(true);
                }
            }
            // Closes the loading dialog that onResult opened for this request.
            dialog.dismiss();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_say_o);
    }

    @Override
    protected void initView() {
        setBrak();
        // Both players exist from the start, so the isPlaying checks in onClick work before any
        // audio is loaded; intiUi and onResult later replace them.
        mediaPlayer = new MediaPlayer();
        mediaPlayer2 = new MediaPlayer();
        decibelsUtils = new DecibelsUtils(mContext, mRlSay);

    }

    @Override
    protected void initData() {
        show();
        // Must exist before any recording finishes, because onResult shows it and iApiViewsab
        // dismisses it.
        dialog = new LoadingDialog().loadDialog(mContext);
        label = getIntent().getStringExtra("label");
        Map<String, String> map = new HashMap<>();
        // The task is looked up by the personal label and the intent's "label"; the reply arrives
        // in this activity's onRequestSuccess or onRequestFail.
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        map.put("tasklabel", label);
        SpeakTaskCheckPresenter speakTaskCheckPresenter = new SpeakTaskCheckPresenter(this, mContext);
        speakTaskCheckPresenter.getSpeakTask(map);
        // syncAssets runs off the main thread; an IOException from it is shown in mTvSayText once
        // the task finishes.
        new AsyncTask<Void, Void, Exception>() {
            @Override
            protected Exception doInBackground(Void... params) {
                try {
                    FilesTest fileTest = new FilesTest(SayActivity_o.this);
                    fileTest.syncAssets();
                } catch (IOException e) {
                    return e;
                }
                return null;
            }

            @Override
            protected void onPostExecute(Exception result) {
                if (result != null) {
                    mTvSayText.setText("Failed to init recognizer " + result);
                }
            }
        }.execute();
        try {
            // Builds a recognizer at once from files under MyApp.DATABASE_SYC; it is built again
            // in onRequestSuccess after titanic.lm is downloaded. An IOException here is only
            // printed.
            setupRecognizer(null);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initListener() {

    }

    @OnClick({R.id.ib_say_audio_play, R.id.play, R.id.im_say_play_record, R.id.im_say_upload})
    @Override
    public void onClick(View v) {
        // Recording, page audio and playback of the recording never overlap: each branch checks
        // isplay (false while recording) and the two players before acting.
        switch (v.getId()) {
            case R.id.ib_say_audio_play:
                if (!isplay) {
                    showToast("口语练习中，不能进行操作");
                    return;
                }
                if (mediaPlayer2.isPlaying()) {
                    showToast("录音播放中，不能进行操作");
                    return;
                }
                // The page audio starts only once its player has prepared; a tap before that does
                // nothing.
                if (!mediaPlayer.isPlaying() && mediaplayerisready) {
                    mediaPlayer.start();
                }
                break;
            case R.id.im_say_play_record:
                if (!isplay) {
                    showToast("口语练习中，不能进行操作");
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    showToast("播放语音中，不能进行操作");
                    return;
                }
                // Likewise the learner's last recording starts only once prepared.
                if (!mediaPlayer2.isPlaying() && mediaplayer2isready) {
                    mediaPlayer2.start();
                }
                break;
            case R.id.im_say_upload:
                // On a successful upload, this callback advances the page exactly as the no-upload
                // branch below does, except that the last page asks the server for the final score
                // through getFraction.
                SayUpMediaCheckPresenter sayUpMediaCheckPresenter = new SayUpMediaCheckPresenter(new IApiView() {
                    @Override
                    public void onRequestFail(String msg) {
                        showToast(msg);
                        dismiss();
                    }

                    @Override
                    public void onRequestSuccess(Object response) {
                        LogUtils.error("返回结果");
                        bookpages++;
                        if (bookpages > toatl) {
                            getFraction();
                        } else {
                            intiUi(mSpeakTaskBen.getList().get(bookpages - 1));
                        }
                        dismiss();
                    }
                }, mContext);
                // The current sco is stored on every tap; the local average in the no-upload
                // branch is built from this list.
                scoList.add(sco);
                if (!speaklabel.equals("0")) {
                    show();
                    // mediaFile is the WAV path that onResult read from the recognizer.
                    File file = new File(mediaFile);
                    IConvertCallback iConvertCallback = new IConvertCallback() {
                        @Override
                        public void onSuccess(File convertedFile) {
                            // The form sends the task and book labels, the current page's bookpage
                            // and paragraphlabel, the recognized text and the MP3 file named after
                            // the converted file.
                            List<MultipartBody.Part> list = new ArrayList<>();
                            list.add(MultipartBody.Part.createFormData("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel()));
                            list.add(MultipartBody.Part.createFormData("speaklabel", speaklabel));
                            list.add(MultipartBody.Part.createFormData("booklabel", booklabel));
                            list.add(MultipartBody.Part.createFormData("bookpage", bookpage));
                            list.add(MultipartBody.Part.createFormData("robotlabel", robotlabel));
                            list.add(MultipartBody.Part.createFormData("paragraphlabel", paragraphlabel));
                            list.add(MultipartBody.Part.createFormData("result", text));
                            RequestBody requestFile = RequestBody.create(MediaType.parse("file"), convertedFile);
                            MultipartBody.Part body = MultipartBody.Part.createFormData("audio", convertedFile.getName(), requestFile);
                            list.add(body);
                            sayUpMediaCheckPresenter.upMedia(list);
                        }

                        @Override
                        public void onFailure(Exception error) {
                            dismiss();
                            showToast(error.getMessage());
                        }
                    };
                    // Conversion runs asynchronously; the upload starts only from the onSuccess
                    // callback, and a failure closes the loading view and shows the error.
                    AndroidAudioConverter.with(this).setFile(file).setFormat(AudioFormat.MP3).setCallback(iConvertCallback).convert();

                } else {

                    // With speaklabel "0", nothing is uploaded and the final score is computed
                    // here instead of by the server.
                    bookpages++;
                    if (bookpages > toatl) {
                        double frac;
                        int scos = 0;
                        for (int i = 0; i < scoList.size(); i++) {
                            scos += scoList.get(i);
                        }

                        // scos and the list size are both ints, so the division truncates before
                        // the result becomes a double: scores 70, 85 and 90 sum to 245, and 245 /
                        // 3 gives 81.
                        frac = scos / scoList.size();
                        int fraction = new Double(frac).intValue();
                        // The local path passes no qcard value to the reward dialog, unlike
                        // getFraction.
                        rewardDialog = new RewardDialog().rewardDialog(mContext, speaklabel, fraction, null,MainActivity.qcardpath);
                        rewardDialog.show();
                    } else {
                        intiUi(mSpeakTaskBen.getList().get(bookpages - 1));
                    }

                }
                break;
            case R.id.play:
                if (mediaPlayer.isPlaying() || mediaPlayer2.isPlaying()) {
                    showToast("播放语音中，不能进行操作");
                    return;
                }
                // The first tap starts the decibel display and the n-gram search and hides old
                // results; the second tap stops the search, and the final hypothesis then comes
                // back through onResult.
                if (isplay) {
                    decibelsUtils.showDecibels(recognizer);
                    startRecord();
                    isplay = false;
                    mPlay.setBackground(getResources().getDrawable(R.mipmap.play_stop));
                    mSvSay.setVisibility(View.GONE);
                    mTvSayPlayRecord.setText("点击停止");
                } else {
                    stopRecord();
                    isplay = true;
                    mPlay.setBackground(getResources().getDrawable(R.mipmap.say_record));
                    decibelsUtils.decibelsDialogdimiss();
                }
                break;
        }
    }


    /**
     * 以下为录音相关函数
     */

    @Override
    public void onBeginningOfSpeech() {

    }

    @Override
    public void onEndOfSpeech() {

    }

    @Override
    public void onPartialResult(Hypothesis hypothesis) {
        // Partial hypotheses are read but not kept; only onResult sets text.
        if (hypothesis == null)
            return;
        hypothesis.getHypstr();
    }

    @Override
    public void onResult(Hypothesis hypothesis) {

        if (!EmptyUtils.isEmpty(hypothesis)) {
            hypothesis.getProb();
            hypothesis.getBestScore();
            try {
                // The just-finished recording is saved under the file name given in
                // setupRecognizer, and this returns its WAV path.
                mediaFile = recognizer.getAudiofilenameWav();
                // The previous playback player is released and replaced for every recording; the
                // ready flag is cleared first so that a tap during preparation does nothing.
                mediaPlayer2.release();
                mediaplayer2isready = false;
                mediaPlayer2 = new MediaPlayer();
                //MediaPlayer准备完成的时候，设置标志位
                mediaPlayer2.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                    @Override
                    public void onPrepared(MediaPlayer mp) {
                        mediaplayer2isready = true;
                    }
                });
                //MediaPlayer设置时出现了错误，设置标志位
                mediaPlayer2.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                    // On a playback error the player is reset and its ready flag cleared, so a tap
                    // does not start it; it is released when replaced or at destroy.
                    @Override
                    public boolean onError(MediaPlayer mp, int what, int extra) {
                        mp.reset();
                        mediaplayer2isready = false;
                        return false;
                    }
                });
                mediaPlayer2.setDataSource(this, Uri.parse(mediaFile));
                mediaPlayer2.prepareAsync();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // A null hypothesis sends an empty result to the server and hides the playback and upload
        // buttons.
        if (hypothesis != null) {
            text = hypothesis.getHypstr();
        } else {
            text = "";
            displayView(View.GONE);
        }
        // pass stops at pass_times: with pass_times 3 it counts 1, 2, 3 and then stays at 3; with
        // 0 it stays 0.
        if (pass < pass_times) {
            pass += 1;
        }
        // Stays up until iApiViewsab answers on either its success or failure path.
        dialog.show();
        //把录音转为Text上传给后台
        SpeakAdIisebypageCheckPresenter speakAdIisebypageCheckPresenter = new SpeakAdIisebypageCheckPresenter(iApiViewsab, mContext);
        // The recognized text is scored against the current paragraphlabel, and the reply goes to
        // iApiViewsab.
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        map.put("tasklabel", label);
        map.put("paragraphlabel", paragraphlabel);
        map.put("result", text);
        speakAdIisebypageCheckPresenter.getSpeakadvisebypage(map);
        mTvSayPlayRecord.setText("重新录制");
    }

    @Override
    public void onError(Exception error) {
        // Receives recognizer errors and the exceptions that startRecord catches, and shows their
        // message in mTvSayText.
        mTvSayText.setText(error.getMessage());
    }

    @Override
    public void onTimeout() {

    }

    /**
     * 开始录制语音
     */
    private void startRecord() {
        try {
            // "NGRAM" must match the search name registered in setupRecognizer.
            recognizer.startListening("NGRAM");
        } catch (Exception e) {
            onError(e);
        }
    }

    /**
     * 停止录制
     */
    private void stopRecord() {
        if (!EmptyUtils.isEmpty(recognizer))
            recognizer.stop();
    }

    /**
     * Setup the recognizer.
     */
    private void setupRecognizer(File assetsDir) throws IOException {
        // An earlier recognizer is cancelled and shut down before a new one is created.
        if (!EmptyUtils.isEmpty(recognizer)) {
            recognizer.cancel();
            recognizer.shutdown();
        }
        // The acoustic model, dictionary and language model are all read from MyApp.DATABASE_SYC;
        // the dictionary and language model files are the ones onRequestSuccess downloads there.
        // Audio is captured at 16000 Hz.
        recognizer = SpeechRecognizerSetup.defaultSetup().setAcousticModel(new File(MyApp.DATABASE_SYC + "en-us-ptm"))
                .setDictionary(new File(MyApp.DATABASE_SYC + "titanic.dic"))
                .setBoolean("-allphone_ci", true)
                .setSampleRate(16000).getRecognizer();
        // The base name of the recording file; onResult reads the resulting WAV path back with
        // getAudiofilenameWav.
        recognizer.setAudiofilename(MyApp.PATROLRECORD_VOICES + "/" + "language");
        // Create a language-model search


        recognizer.addNgramSearch("NGRAM", new File(MyApp.DATABASE_SYC + "titanic.lm"));
        // Registers this activity, so onResult, onError and the other listener methods here
        // receive the recognition events.
        recognizer.addListener(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recognizer is stopped and shut down, then both players are released and set to null.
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
    }

    @Override
    public void onRequestFail(String msg) {
        showToast(msg);
        dismiss();
    }

    @Override
    public void onRequestSuccess(SpeakTaskBen_o speakTaskBen) {
        // Kept so the upload handlers can fetch later pages by bookpages.
        mSpeakTaskBen = speakTaskBen;
        // An empty page list leaves every label, toatl and the pass settings unset and only closes
        // the loading view.
        if (!EmptyUtils.isEmpty(speakTaskBen.getList())) {
            speaklabel = speakTaskBen.getSpeaklabel();
            toatl = speakTaskBen.getList().size();
            booklabel = speakTaskBen.getBooklabel();
            robotlabel = speakTaskBen.getRobot().getRobotlabel();
            // pass_score and pass_times keep their defaults of 60 and 0 unless the task supplies
            // them.
            if (!EmptyUtils.isEmpty(speakTaskBen.getPass_score())) {
                pass_score = Integer.valueOf(speakTaskBen.getPass_score());
            }
            if (!EmptyUtils.isEmpty(speakTaskBen.getPass_times())) {
                pass_times = Integer.valueOf(speakTaskBen.getPass_times());
            }

            // Page one is always shown first, because bookpages starts at 1.
            intiUi(speakTaskBen.getList().get(bookpages - 1));


            // The dictionary download ignores its completion; only the language model download
            // below rebuilds the recognizer.
            DownloadFileUtils.getInstance(mContext).getDownloadFile(speakTaskBen.getRobot().getDict(), MyApp.DATABASE_SYC, "titanic.dic", new DownloadFileUtils.IDownload() {
                @Override
                public void onDownloadFileYes() {

                }
            });
            DownloadFileUtils.getInstance(mContext).getDownloadFile(speakTaskBen.getRobot().getLm(), MyApp.DATABASE_SYC, "titanic.lm", new DownloadFileUtils.IDownload() {
                @Override
                public void onDownloadFileYes() {
                    try {
                        // Rebuilding here lets the recognizer load the freshly downloaded files.
                        setupRecognizer(null);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
        dismiss();
    }

    /**
     * Resets the per-page state and loads one page's labels, images and reference audio.
     */
    private void intiUi(SpeakTaskBen_o.Resources resources) {

        // Shown only on the first page.
        if (bookpages == 1) {
            setBrakGone(View.VISIBLE);
        } else {
            setBrakGone(View.GONE);
        }
        // Each page gets its own attempt count against pass_times.
        pass = 0;
        // Playback and upload stay hidden until the page has been scored.
        displayView(View.GONE);
        mTvSayPlayRecord.setText("点击录制");
        mSvSay.setVisibility(View.GONE);
        // With a null page, the labels and text of the previous page stay in place.
        if (!EmptyUtils.isEmpty(resources)) {
            paragraphlabel = resources.getParagraphlabel();
            //显示数据
            conten = resources.getContent();
            bookpage = resources.getBookpage();
            if (!EmptyUtils.isEmpty(resources.getImage())) {
                // The same image appears twice: blurred as the background and plain as the book
                // image.
                GlideApp.with(this).load(resources.getImage()).dontAnimate().transform(new BlurTransformation(12, 10)).into(mImSayBg);
                setImage(resources.getImage(), mImSayBookImage);
            } else {
                mImSayBg.setImageDrawable(getResources().getDrawable(R.mipmap.place));
                mImSayBookImage.setImageDrawable(getResources().getDrawable(R.mipmap.place));
            }
            if (!EmptyUtils.isEmpty(resources.getAudio())) {
                try {
                    // A fresh player is prepared for every page's audio; until onPrepared sets the
                    // flag, taps on the audio button are ignored.
                    mediaPlayer.release();
                    mediaplayerisready = false;
                    mediaPlayer = new MediaPlayer();
                    //MediaPlayer准备完成的时候，设置标志位
                    mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                        @Override
                        public void onPrepared(MediaPlayer mp) {
                            mediaplayerisready = true;
                        }
                    });
                    //MediaPlayer设置时出现了错误，设置标志位
                    mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                        @Override
                        public boolean onError(MediaPlayer mp, int what, int extra) {
                            mp.reset();
                            mediaplayerisready = false;
                            return false;
                        }
                    });
                    mediaPlayer.setDataSource(resources.getAudio());
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }


            // Shows progress such as "2/5" for the second of five pages.
            mSayTvPage.setText(bookpages + "/" + toatl);
        }
    }

    /**
     * Playback and upload buttons always change visibility together.
     */
    private void displayView(int visibility) {
        mImSayPlayRecord.setVisibility(visibility);
        mImSayUpload.setVisibility(visibility);
    }


    /**
     * Asks the server for the final result of the whole speaklabel task and shows the reward
     * dialog with its score and qcard.
     */
    private void getFraction() {
        FractionCheckPresenter fractionCheckPresenter = new FractionCheckPresenter(new IApiView<FractionBen>() {
            @Override
            public void onRequestFail(String msg) {
                dismiss();
            }

            @Override
            public void onRequestSuccess(FractionBen fractionBen) {
                int score = 0;
                // A missing score shows as 0 in the reward dialog.
                if (!EmptyUtils.isEmpty(fractionBen.getScore())) {
                    score = Integer.valueOf(fractionBen.getScore());
                }
                rewardDialog = new RewardDialog().rewardDialog(mContext, speaklabel, score, fractionBen.getQcard(),MainActivity.qcardpath);
                rewardDialog.show();
                dismiss();
            }
        }, mContext);
        // The loading view opened here is closed on both the success and the failure path.
        show();
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        map.put("speaklabel", speaklabel);
        fractionCheckPresenter.getFinish(map);
    }


}
