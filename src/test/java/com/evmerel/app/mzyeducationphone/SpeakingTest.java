package com.evmerel.app.mzyeducationphone;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.ui.MyApp;
import com.evmerel.app.mzyeducationphone.ui.activity.ClockActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;
import com.evmerel.app.mzyeducationphone.ui.activity.SayActivity;
import com.evmerel.app.mzyeducationphone.ui.dialog.FinishHomeWorkDialog;
import com.evmerel.app.mzyeducationphone.ui.dialog.VideoInstructionDialog;
import com.evmerel.app.mzyeducationphone.utils.DownloadFileUtils;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicBoolean;

import schoolserver.School;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Speaking practice from the check-in screen's language card; the pass/fail rule; the finish stars. */
public class SpeakingTest extends AppTestBase {

    @Before
    public void media() throws Exception {
        // The host's part: every data source (the server's audio URLs, the recorded WAV) plays for a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(1000, 0));
    }

    @Test
    public void speakingTaskIsScoredUploadedAndFinished() throws Exception {
        loginAs("20240101");
        School.Student st = server.school.byAccount("20240101");
        server.school.speakTask("speak-u1").video_url = server.url() + "/files/video/speak-u1.mp4";
        SayActivity say = openSay();
        assertNotNull(dialogShowing("先听原音，再点击录制跟读"));
        assertNotNull(shown(VideoInstructionDialog.class));
        assertEquals("Unit 1 口语练习", text(say, R.id.say_tv_homework_name));
        String lm = new String(Files.readAllBytes(new File(MyApp.DATABASE_SYC, "titanic.lm").toPath()), StandardCharsets.UTF_8);
        assertTrue(lm.contains(" handbag") && new File(MyApp.DATABASE_SYC, "titanic.dic").isFile());
        // the original audio of the page plays; meanwhile recording is refused
        waitFor("original audio ready", () -> say.findViewById(R.id.ib_say_audio_play).getVisibility() == View.VISIBLE);
        tap(say.findViewById(R.id.ib_say_audio_play));
        tap(say.findViewById(R.id.play));
        assertEquals("播放语音中，不能进行操作", ShadowToast.getTextOfLatestToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // robot difficulty: the current level is marked, choosing another one is remembered by the server
        tap(say.findViewById(R.id.im_robot_list));
        ListView levels = (ListView) shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals("【一般】", levels.getAdapter().getItem(0));
        assertEquals("较难", levels.getAdapter().getItem(2));
        levels.performItemClick(null, 2, 2);
        waitFor("robot difficulty on the server", () -> Integer.valueOf(25).equals(st.robots.get("speak-u1")));
        awaitDownloads();

        // page 1: one word missed, passed with advice for that word
        say(say, "excuse me is this your");
        assertEquals("83分", text(say, R.id.tv_say_score));
        assertEquals("60分过关", text(say, R.id.tv_say_score_text));
        assertEquals("Excuse me, is this your handbag?", text(say, R.id.tv_say_conten));
        assertTrue(hasText(say.findViewById(R.id.ll_say_aiproposal), "“handbag” 没有读出来"));
        assertTrue(say.findViewById(R.id.im_say_upload).isClickable());
        tap(say.findViewById(R.id.im_say_upload));
        waitFor("page 2", () -> "2/2".equals(text(say, R.id.say_tv_page)));
        School.Record record = st.records.get(st.records.size() - 1);
        School.Take take = record.takes.get(0);
        assertEquals(83, take.score);
        assertEquals("speak-u1-25", take.robot_label);
        assertTrue("MP3 bytes", take.audio.length > 100 && (new String(take.audio, 0, 3, StandardCharsets.ISO_8859_1).equals("ID3")
                || (take.audio[0] & 0xff) == 0xff && (take.audio[1] & 0xe0) == 0xe0));

        // page 2: all words, then the last upload finishes the task
        say(say, "yes it is thank you very much");
        assertEquals("Excellent job.", text(say, R.id.tv_say_score_text));
        assertEquals(View.GONE, say.findViewById(R.id.all_ai_kyjy).getVisibility());
        tap(say.findViewById(R.id.im_say_upload));
        waitFor("finish dialog", () -> shown(FinishHomeWorkDialog.class) != null);
        Dialog finish = shown(FinishHomeWorkDialog.class);
        assertTrue(record.finished);
        assertEquals(91, record.score);
        assertEquals("91", fraction(finish));
        assertEquals(3, stars(finish));
        assertEquals("获得3张Q卡。", ShadowToast.getTextOfLatestToast());
        finish.findViewById(R.id.btn_fhw_ok).performClick();
        assertTrue(say.isFinishing());
    }

    /** Below the pass score the next button stays locked until pass_times takes on the page; practice pages advance locally. */
    @Test
    public void failedTakesUnlockNextOnlyAfterPassTimes() throws Exception {
        loginAs("20240101");
        School.Student st = server.school.byAccount("20240101");
        School.Record done = new School.Record();
        done.id = "rec-done";
        done.task = "speak-u1";
        done.type = "pronunciation";
        done.finished = true;
        st.records.add(done);
        int qcard = st.qcard;
        SayActivity say = openSay();
        View next = say.findViewById(R.id.im_say_upload);

        say(say, "me");
        assertEquals("17分", text(say, R.id.tv_say_score));
        assertEquals("60分过关，请重新录制。", text(say, R.id.tv_say_score_text));
        assertFalse(next.isClickable());
        say(say, "me");
        assertTrue("free pass after pass_times (2) takes", next.isClickable());
        tap(next);
        assertEquals("2/2", text(say, R.id.say_tv_page));

        say(say, "yes");
        assertFalse("the free passes count again on each page", next.isClickable());
        say(say, "yes it is thank you very much");
        assertTrue(next.isClickable());
        tap(next);
        Dialog finish = shown(FinishHomeWorkDialog.class);
        assertEquals("58", fraction(finish));
        assertEquals(0, stars(finish));
        assertEquals("practice sends nothing", 2, st.records.size());
        assertEquals(qcard, st.qcard);
    }

    /** A take stopped and recorded again at once: the new take's timer counts from zero, one second a second. */
    @Test
    public void retakeTimerCountsEachSecondOnce() throws Exception {
        loginAs("20240101");
        SayActivity say = openSay();
        tap(say.findViewById(R.id.play));
        tap(say.findViewById(R.id.play));
        tap(say.findViewById(R.id.play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertEquals("00:00:03", text(say, R.id.tv_time));
    }

    /** FinishHomeWorkDialog: 90 and above three stars, 80 two, 70 one, below none; no score reads 0. */
    @Test
    public void finishStarsFollowTheScore() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        String[] scores = {"90", "89", "80", "79", "70", "69", ""};
        int[] expected = {3, 2, 2, 1, 1, 0, 0};
        for (int i = 0; i < scores.length; i++) {
            FinishHomeWorkDialog dialog = new FinishHomeWorkDialog(activity, true, true, scores[i]);
            dialog.show();
            assertEquals(scores[i], expected[i], stars(dialog));
            assertEquals(scores[i].isEmpty() ? "0" : scores[i], fraction(dialog));
            dialog.dismiss();
        }
    }

    /** Opens the speaking task as the check-in screen does and waits until it is loaded with its recognizer files. */
    private SayActivity openSay() throws Exception {
        MainActivity home = start(MainActivity.class);
        // the home screen copies the recognizer's acoustic models out of the assets
        waitFor("acoustic model", () -> new File(MyApp.DATABASE_SYC + "en-us-ptm/feat.params").isFile());
        tap(home.findViewById(R.id.im_main_say));
        ClockActivity clock = follow(home, ClockActivity.class);
        waitFor("tasks", () -> "Unit 1 口语练习".equals(text(clock, R.id.tv_language_identification)));
        tap(clock.findViewById(R.id.rl_language));
        SayActivity say = follow(clock, SayActivity.class);
        waitFor("task loaded", () -> "1/2".equals(text(say, R.id.say_tv_page)));
        awaitDownloads();
        return say;
    }

    /** The app's download queue runs one file after another and calls back in order: a last file marks the earlier ones done. */
    private void awaitDownloads() {
        AtomicBoolean done = new AtomicBoolean();
        DownloadFileUtils.getInstance(app).getDownloadFile(server.url() + "/files/image/queue.png",
                app.getCacheDir().getPath(), "queue.png", () -> done.set(true));
        waitFor("downloads", done::get);
    }

    /** Records a take in which the student says the words, and waits for its score. */
    private void say(SayActivity say, String heard) {
        System.setProperty("pocketsphinx.heard", heard);
        tap(say.findViewById(R.id.play));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(say.findViewById(R.id.play));
        waitFor("score of " + heard, () -> say.findViewById(R.id.sv_say).getVisibility() == View.VISIBLE);
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) return d;
        return null;
    }

    private static String fraction(Dialog dialog) {
        return ((TextView) dialog.findViewById(R.id.tv_fhw_fraction)).getText().toString();
    }

    private static int stars(Dialog dialog) {
        int n = 0;
        for (int id : new int[]{R.id.im_fhw_star1, R.id.im_fhw_star2, R.id.im_fhw_star3}) {
            if (dialog.findViewById(id).getVisibility() == View.VISIBLE) n++;
        }
        return n;
    }
}
