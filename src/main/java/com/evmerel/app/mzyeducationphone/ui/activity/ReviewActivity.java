/*
 * Runs a listening review of one task: it requests pages of paragraph audio, shows each
 * paragraph's image and text, and plays its clip. The "label" and "type" intent extras plus the
 * stored personal label form the first request. page picks the page and menumber the paragraph
 * within it. Each time a page's last paragraph finishes, that page's count in blist grows by one.
 * While a clip plays, a main-thread Handler adds one to record_duration each second. Pressing next
 * on the last page sends the smallest page count and the total seconds in a second request, and a
 * dialog then shows the reply.
 */
package com.evmerel.app.mzyeducationphone.ui.activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.evmerel.app.mzyeducationphone.R;
import com.evmerel.app.mzyeducationphone.ben.RecordReviewBen;
import com.evmerel.app.mzyeducationphone.ben.ReviewBen;
import com.evmerel.app.mzyeducationphone.manager.SharedPreferencesManager;
import com.evmerel.app.mzyeducationphone.presenter.ReviewCheckPresenter;
import com.evmerel.app.mzyeducationphone.ui.dialog.RecordReviewDialog;
import com.evmerel.app.mzyeducationphone.utils.EmptyUtils;
import com.evmerel.app.mzyeducationphone.utils.GlideApp;
import com.evmerel.app.mzyeducationphone.view.IApiView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.BlurTransformation;

public class ReviewActivity extends BaseActivity implements MediaPlayer.OnCompletionListener {
    @BindView(R.id.im_hearing_bg)
    ImageView mImHearingBg;
    @BindView(R.id.tv_hearing)
    TextView mTvHearing;
    @BindView(R.id.sl_hearing)
    ScrollView mSlHearing;
    @BindView(R.id.im_hearin_bookimage)
    ImageView mImHearinBookimage;
    @BindView(R.id.hearing_tv_page)
    TextView mHearingTvPage;
    @BindView(R.id.im_hearing_play)
    ImageView mImHearingPlay;
    @BindView(R.id.ib_review_y)
    ImageButton mIbReviewY;
    @BindView(R.id.ib_review_z)
    ImageButton mIbReviewZ;
    @BindView(R.id.speakspeed_bar)
    LinearLayout mLlSpeakSpeedBar;
    /**
     * Task label from the "label" extra. It is sent as tasklabel in both requests.
     */
    private String label;
    /**
     * page indexes mediaAudios, and menumber indexes the current page's paragraph list. pr is
     * parsed from the "pr" extra.
     */
    private int page = 0, pr = 0, menumber = 0;
    /**
     * The page at index page. It is reassigned whenever page changes, and onCompletion reads its
     * paragraph list.
     */
    private ReviewBen.MediaAudio mediaAu;
    private List<ReviewBen.MediaAudio> mediaAudios;
    private String type = "";
    private MediaPlayer mediaPlayer;
    /**
     * Total seconds counted by timeRunable over every play in this screen. It is never reset and
     * is sent as record_duration.
     */
    private int record_duration = 0;
    /**
     * One counter per page of completed plays, filled with zeros when the data arrives. Its
     * minimum becomes record_times, so [2, 1, 3] sends "1".
     */
    private List<Integer> blist;
    private Handler mhandle = new Handler();
    /**
     * Set by onCompletion to end the tick chain, and cleared when play starts.
     */
    private boolean isPause = false;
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
     * Speed applied to every new player that intUi creates, so a chosen speed carries over to
     * later paragraphs.
     */
    private float speakspeed = 1.0f;

    /**
     * The first run happens as soon as it is posted, so counting starts at once. A 2.5 s clip
     * ticks at 0, 1, 2 and 3 s and adds 4: the completion at 2.5 s only stops the rescheduling
     * after the 3 s tick.
     */
    private Runnable timeRunable = new Runnable() {
        @Override
        public void run() {
            record_duration += 1;
            if (!isPause) {
                mhandle.postDelayed(this, 1000);
            }
        }
    };
    @BindView(R.id.tv_review_pr)
    TextView mTvReviewPr;
    /**
     * Comes from the first reply and is sent back as booklabel on submit.
     */
    private String booklabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_review);
    }

    @Override
    protected void initView() {
        setBrak();
        // A player exists before any data arrives, so the isPlaying checks in onClick and
        // setSpeakspeed have an object to call.
        mediaPlayer = new MediaPlayer();
    }

    @Override
    protected void initData() {
        // The list must exist before the request, because the success callback fills it with one
        // zero per page.
        blist = new ArrayList<>();
        show();
        ReviewCheckPresenter reviewCheckPresenter = new ReviewCheckPresenter(new IApiView<ReviewBen>() {
            @Override
            public void onRequestFail(String msg) {
                showToast(msg);
                dismiss();
            }

            @Override
            public void onRequestSuccess(ReviewBen reviewBen) {
                // With an empty list nothing is shown and blist stays empty. In that case
                // Collections.min on submit would throw.
                mediaAudios = reviewBen.getList();
                booklabel = reviewBen.getBooklabel();
                if (!EmptyUtils.isEmpty(mediaAudios)) {
                    for (int i = 0; i < mediaAudios.size(); i++) {
                        blist.add(0);
                    }
                    // page is still 0 here, so the first paragraph of the first page is loaded.
                    mediaAu = mediaAudios.get(page);
                    intUi(mediaAu.getParagraph().get(menumber));
                }
                dismiss();
            }
        }, mContext);
        label = getIntent().getStringExtra("label");
        String p = getIntent().getStringExtra("pr");
        type = getIntent().getStringExtra("type");
        if (!EmptyUtils.isEmpty(p)) {
            // Integer.valueOf throws NumberFormatException on a non-numeric "pr" extra.
            pr = Integer.valueOf(p);
        }
        Map<String, String> map = new HashMap<>();
        map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
        map.put("tasklabel", label);
        // type is passed on with the map; the presenter decides what it selects.
        reviewCheckPresenter.getReview(map, type);
    }

    @Override
    protected void initListener() {

    }

    /**
     * Navigation, view toggles and speed changes are all refused while the player is playing, so a
     * clip cannot be swapped out in the middle.
     */
    @OnClick({R.id.ib_hearing_audio_play, R.id.im_hearing_play, R.id.ib_review_z, R.id.ib_review_y, R.id.pop_item_text100, R.id.pop_item_text95, R.id.pop_item_text90, R.id.pop_item_text85, R.id.pop_item_text80, R.id.pop_item_text75, R.id.pop_item_text60})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_hearing_audio_play:
                // Toggles between the text scroll view and the speed bar. Switching back to the
                // text is refused during playback.
                if (mSlHearing.getVisibility() == View.VISIBLE) {
                    mSlHearing.setVisibility(View.GONE);
                    mLlSpeakSpeedBar.setVisibility(View.VISIBLE);
                } else {
                    if (mediaPlayer.isPlaying()) {
                        showToast("播放中不能操作");
                        return;
                    }
                    mSlHearing.setVisibility(View.VISIBLE);
                    mLlSpeakSpeedBar.setVisibility(View.GONE);
                }
                break;
            case R.id.im_hearing_play:
                // Covers the case where the player field is null.
                if (EmptyUtils.isEmpty(mediaPlayer)) {
                    return;
                }
                if (mediaPlayer.isPlaying()) {
                    showToast("正在播放中");
                } else {
                    // The animated play icon stays until onCompletion puts back the still image.
                    GlideApp.with(mContext).asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(R.mipmap.original_play2).fitCenter().into(mImHearingPlay);
                    mediaPlayer.start();
                    // The runnable runs later on this thread, so clearing isPause right after
                    // posting still lets it reschedule. A tick still pending from the last play is
                    // dropped, so only one chain counts.
                    mhandle.removeCallbacks(timeRunable);
                    mhandle.post(timeRunable);
                    isPause = false;
                }
                break;
            case R.id.ib_review_z:
                if (mediaPlayer.isPlaying()) {
                    showToast("播放中不能操作");
                    return;
                }
                menumber = 0;
                // No lower bound check: intUi hides this button on page 0, so it can only be
                // pressed on page 1 or later.
                page--;
                mediaAu = mediaAudios.get(page);
                intUi(mediaAu.getParagraph().get(menumber));
                break;
            case R.id.ib_review_y:
                if (mediaPlayer.isPlaying()) {
                    showToast("播放中不能操作");
                    return;
                }
                menumber = 0;
                // Moves on while pages remain. For example, with 3 pages this advances from page 0
                // or 1, and on page 2 it falls through to submit.
                if (page + 1 < mediaAudios.size()) {
                    page++;
                    mediaAu = mediaAudios.get(page);
                    intUi(mediaAu.getParagraph().get(menumber));
                    return;
                }
                // On the last page the player is rebuilt for its first paragraph, since menumber
                // was reset to 0 above.
                if (!EmptyUtils.isEmpty(mediaPlayer)) {
                    mediaPlayer.reset();
                    mediaPlayer.release();
                    mediaPlayer = null;
                }
                try {
                    mediaPlayer = new MediaPlayer();
                    mediaPlayer.setDataSource(mediaAudios.get(page).getParagraph().get(menumber).getAudio());
                    mediaPlayer.prepareAsync();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                mediaPlayer.setOnCompletionListener(this);
                ReviewCheckPresenter reviewCheckPresenter = new ReviewCheckPresenter(new IApiView<RecordReviewBen>() {
                    @Override
                    public void onRequestFail(String msg) {
                        showToast(msg);
                        dismiss();
                    }

                    @Override
                    public void onRequestSuccess(RecordReviewBen recordReviewBen) {
                        RecordReviewDialog recordReviewDialog = new RecordReviewDialog();
                        recordReviewDialog.recordrevoewDialog(mContext, recordReviewBen.getQcard()).show();
                        dismiss();
                    }
                }, mContext);
                Map<String, String> map = new HashMap<>();
                map.put("app_personal_label", SharedPreferencesManager.getInstance(mContext).getAppPersonalLabel());
                // blist holds one entry per page, so this reports the fewest full plays any single
                // page received.
                map.put("record_times", "" + Collections.min(blist));
                map.put("tasklabel", label);
                map.put("booklabel", booklabel);
                // Seconds summed over every play in this activity, not just the last page.
                map.put("record_duration", "" + record_duration);

                reviewCheckPresenter.getRecordReview(map, type);
                break;

            // Each button passes the numeric speed and the label text that setSpeakspeed puts in
            // parentheses.
            case R.id.pop_item_text100:
                setSpeakspeed(1f, "1.00");
                break;
            case R.id.pop_item_text95:
                setSpeakspeed(0.95f, "0.95");
                break;
            case R.id.pop_item_text90:
                setSpeakspeed(0.9f, "0.90");
                break;
            case R.id.pop_item_text85:
                setSpeakspeed(0.85f, "0.85");
                break;
            case R.id.pop_item_text80:
                setSpeakspeed(0.8f, "0.80");
                break;
            case R.id.pop_item_text75:
                setSpeakspeed(0.75f, "0.75");
                break;
            case R.id.pop_item_text60:
                setSpeakspeed(0.6f, "0.60");
                break;

        }
    }

    /**
     * Shows both panels again, fills them from the paragraph, and replaces the player with a new
     * one for its audio. The new player is prepared but not started. Playback waits for the play
     * button.
     */
    private void intUi(ReviewBen.Paragraph paragraph) {
        mLlSpeakSpeedBar.setVisibility(View.VISIBLE);
        mSlHearing.setVisibility(View.VISIBLE);
        // Shows a 1-based position: page 1 of 5 reads "2/5".
        mHearingTvPage.setText((page + 1) + "/" + mediaAudios.size());
        if (!EmptyUtils.isEmpty(paragraph.getImage())) {
            // The paragraph image is drawn twice: blurred behind the page (Glide Transformations
            // blur, radius 12, sampling 10) and plain as the book picture.
            GlideApp.with(this).load(paragraph.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).dontAnimate().transform(new BlurTransformation(12, 10)).into(mImHearingBg);
            setImage(paragraph.getImage(), mImHearinBookimage);
        } else {
            mImHearingBg.setImageDrawable(getResources().getDrawable(R.mipmap.place));
            mImHearinBookimage.setImageDrawable(getResources().getDrawable(R.mipmap.place));
        }
        // The old player is reset and released before a new one is made, so only one player holds
        // audio resources at a time.
        if (!EmptyUtils.isEmpty(paragraph.getAudio())) {
            if (!EmptyUtils.isEmpty(mediaPlayer)) {
                mediaPlayer.reset();
                mediaPlayer.release();
                mediaPlayer = null;
            }
            try {
                mediaPlayer = new MediaPlayer();
                mediaPlayer.setDataSource(paragraph.getAudio());
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnCompletionListener(this);
                // Reapplies the last chosen speed to the new player.
                mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speakspeed));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // A paragraph without audio still gets a fresh player, so later isPlaying calls have
            // one; the previous one is released.
            mediaPlayer.release();
            mediaPlayer = new MediaPlayer();
        }
        mTvHearing.setText(EmptyUtils.isEmpty(paragraph.getContent()) ? "" : paragraph.getContent());
        // No back button on the first page, which keeps page-- from going below 0.
        if (page == 0) {
            mIbReviewZ.setVisibility(View.GONE);
        } else {
            mIbReviewZ.setVisibility(View.VISIBLE);
        }
        // Next appears only after the current page has been played through at least once. For
        // example, a count of 0 hides it and 1 shows it.
        if (blist.get(page) > 0) {
            mIbReviewY.setVisibility(View.VISIBLE);
        } else {
            mIbReviewY.setVisibility(View.GONE);
        }
        mTvReviewPr.setText(blist.get(page) + "遍");

    }

    /**
     * Drops any pending tick, then stops and frees the player so none outlives the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mhandle.removeCallbacks(timeRunable);
        if (!EmptyUtils.isEmpty(mediaPlayer)) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Each clip end advances to the next paragraph or closes out the page, and puts the still play
     * icon back. For a page of 3 paragraphs: ends of 0 and 1 load paragraphs 1 and 2, and the end
     * of 2 bumps the page count and returns to paragraph 0.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        mImHearingPlay.setImageResource(R.mipmap.original_play);
        GlideApp.with(mContext).asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(R.mipmap.original_play).fitCenter().into(mImHearingPlay);
        isPause = true;
        /**
         * 当前段落没有播完
         */
        if (menumber + 1 < mediaAu.getParagraph().size()) {
            menumber++;
            intUi(mediaAu.getParagraph().get(menumber));
        } else {
            // The page is finished: the paragraph index is rewound and this page's play count
            // grows by one.
            menumber = 0;
            blist.set(page, blist.get(page) + 1);
            mTvReviewPr.setText(blist.get(page) + "遍");
            if (blist.get(page) > 0) {
                mIbReviewY.setVisibility(View.VISIBLE);
            } else {
                mIbReviewY.setVisibility(View.GONE);
            }
            // Pages with several paragraphs reload paragraph 0. A single-paragraph page keeps its
            // finished player, which replays from the start on the next start().
            if (mediaAu.getParagraph().size() > 1) {
                mediaAu = mediaAudios.get(page);
                intUi(mediaAu.getParagraph().get(menumber));
            }
            if (page + 1 < mediaAudios.size()) {
            }
        }
    }

    /**
     * Refused while a clip plays. Otherwise it stores the speed for later players and applies it
     * to the current one.
     */
    private void setSpeakspeed(float speed, String txt) {
        if (mediaPlayer.isPlaying()) {
            showToast("正在播放。");
            return;
        }
        speakspeed = speed;
        mediaPlayer.setPlaybackParams(mediaPlayer.getPlaybackParams().setSpeed(speakspeed));
        GlideApp.with(mContext).asGif().diskCacheStrategy(DiskCacheStrategy.RESOURCE).load(R.mipmap.original_play2).fitCenter().into(mImHearingPlay);
        // All labels are reset before the chosen one is marked, so exactly one shows parentheses.
        // For example, choosing 0.85 gives "(0.85)".
        mTvPop100.setText("1.00");
        mTvPop95.setText("0.95");
        mTvPop90.setText("0.90");
        mTvPop85.setText("0.85");
        mTvPop80.setText("0.80");
        mTvPop75.setText("0.75");
        mTvPop60.setText("0.60");
        switch (txt) {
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
