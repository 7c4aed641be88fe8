/*
 * Drives ReviewActivity through listening pages using Robolectric's MediaPlayer shadow, with an
 * audio length registered for each paragraph file in the server's listen tasks. Each created
 * player is collected, so a test can inspect the newest one's speed or state. open starts the
 * screen for a task type and label and waits for page one. playParagraph taps play and waits for
 * the shown text or the playthrough count to change. The tests check when forward and back appear,
 * the record sent, its counted duration and the Q-card reward dialog.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.ui.activity.ReviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import schoolserver.School;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Review / preview listening, page by page, then the record and its Q-card reward. */
public class ReviewTest extends AppTestBase {
    /**
     * Holds every MediaPlayer created during the test in creation order; the last entry is the one
     * most recently made.
     */
    private final List<MediaPlayer> players = new ArrayList<>();
    /**
     * Kept so a test can drive lifecycle steps such as destroy after open.
     */
    private ActivityController<ReviewActivity> screen;

    @Before
    public void mediaInfo() {
        // The listener is set before any activity exists, so no player goes uncollected.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // The host's part: Robolectric's MediaPlayer plays the server's audio files for 100 ms.
        audioLasts(100);
    }

    /**
     * Registers a length for each paragraph's audio URL, built from the server url, /files/audio/,
     * the paragraph's audio name and .wav.
     */
    private void audioLasts(int millis) {
        for (School.ListenTask task : server.school.listen_tasks) {
            for (List<School.Paragraph> page : task.pages) {
                for (School.Paragraph p : page) {
                    // The second MediaInfo argument is the preparation delay, zero here.
                    ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(server.url() + "/files/audio/" + p.audio + ".wav"),
                            new ShadowMediaPlayer.MediaInfo(millis, 0));
                }
            }
        }
    }

    @Test
    public void reviewPlaysEveryPageThenRecordsAndShowsTheReward() {
        loginAs("20240101");
        ReviewActivity review = open("r", "review-u1");
        assertEquals("Excuse me!", text(review, R.id.tv_hearing));
        playParagraph(review);
        assertEquals("Yes?", text(review, R.id.tv_hearing));
        // On page one, forward stays hidden until every paragraph has played.
        assertEquals(View.GONE, review.findViewById(R.id.ib_review_y).getVisibility());
        playParagraph(review);
        // Once both paragraphs of page one have played, the count reads one playthrough and
        // forward can be tapped.
        assertEquals("1遍", text(review, R.id.tv_review_pr));
        tap(review.findViewById(R.id.ib_review_y));
        assertEquals("2/2", text(review, R.id.hearing_tv_page));
        assertEquals("Is this your handbag?", text(review, R.id.tv_hearing));
        playParagraph(review);
        playParagraph(review);
        tap(review.findViewById(R.id.ib_review_y));
        waitFor("reward dialog", () -> dialogShowing("张Q卡") != null);
        Dialog reward = dialogShowing("张Q卡");
        List<School.Record> records = server.school.byAccount("20240101").records;
        School.Record record = records.get(records.size() - 1);
        // The newest record must carry the task label, type review and one playthrough.
        assertEquals("review-u1 review 1", record.task + " " + record.type + " " + record.record_times);
        // The dialog shows exactly the Q-cards that the server's record granted.
        assertEquals("" + record.qcard, ((TextView) reward.findViewById(R.id.tv_reward_qcard)).getText().toString());
        reward.findViewById(R.id.btn_reward_sure).performClick();
        assertTrue(review.isFinishing());
    }

    /** Forward shows only once the page is played through; the record sends the fewest playthroughs; speed choice. */
    @Test
    public void forwardOnlyAfterAPlaythroughAndTheRecordSendsTheFewest() {
        loginAs("20240104");
        ReviewActivity preview = open("p", "prepare-u2");
        assertEquals(View.GONE, preview.findViewById(R.id.ib_review_y).getVisibility());
        assertEquals(View.GONE, preview.findViewById(R.id.ib_review_z).getVisibility());
        tap(preview.findViewById(R.id.ib_hearing_audio_play));
        assertEquals(View.GONE, preview.findViewById(R.id.sl_hearing).getVisibility());
        tap(preview.findViewById(R.id.pop_item_text90));
        // The chosen speed is shown in brackets while the other stays plain.
        assertEquals("(0.90)", text(preview, R.id.pop_item_text90));
        assertEquals("1.00", text(preview, R.id.pop_item_text100));
        playParagraph(preview);
        assertEquals(View.VISIBLE, preview.findViewById(R.id.ib_review_y).getVisibility());
        tap(preview.findViewById(R.id.im_hearing_play));
        // Forward tapped during the second playthrough is refused with a toast, and the page stays
        // 1/2.
        tap(preview.findViewById(R.id.ib_review_y));
        waitForToast("播放中不能操作");
        assertEquals("1/2", text(preview, R.id.hearing_tv_page));
        waitFor("second playthrough", () -> text(preview, R.id.tv_review_pr).equals("2遍"));
        tap(preview.findViewById(R.id.ib_review_y));
        // The speed chosen on page one carries over to the player created for page two.
        assertEquals(0.9f, players.get(players.size() - 1).getPlaybackParams().getSpeed(), 0);
        assertEquals("2/2 0遍 " + View.GONE, text(preview, R.id.hearing_tv_page) + " " + text(preview, R.id.tv_review_pr)
                + " " + preview.findViewById(R.id.ib_review_y).getVisibility());
        tap(preview.findViewById(R.id.ib_review_z));
        assertEquals("1/2 2遍 " + View.VISIBLE, text(preview, R.id.hearing_tv_page) + " " + text(preview, R.id.tv_review_pr)
                + " " + preview.findViewById(R.id.ib_review_y).getVisibility());
        tap(preview.findViewById(R.id.ib_review_y));
        playParagraph(preview);
        tap(preview.findViewById(R.id.ib_review_y));
        waitFor("reward dialog", () -> dialogShowing("张Q卡") != null);
        School.Record record = server.school.byAccount("20240104").records.get(0);
        // Page one had two playthroughs and page two one, and the record sends the fewer of the
        // two, 1.
        assertEquals("prepare-u2 prepare 1", record.task + " " + record.type + " " + record.record_times);
    }

    /** Play pressed again right after each paragraph ends: every second is counted once; leaving releases the player. */
    @Test
    public void replayRightAfterAParagraphCountsEachSecondOnce() {
        // With 1500 ms paragraphs and 1600 ms of idling per loop pass, each paragraph ends before
        // the next play tap.
        audioLasts(1500);
        loginAs("20240101");
        ReviewActivity review = open("r", "review-u1");
        for (int paragraph = 0; paragraph < 4; paragraph++) {
            // Forward is tapped before the third paragraph, after page one's two paragraphs have
            // played, which moves to page two.
            if (paragraph == 2) tap(review.findViewById(R.id.ib_review_y));
            tap(review.findViewById(R.id.im_hearing_play));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        tap(review.findViewById(R.id.ib_review_y));
        waitFor("reward dialog", () -> dialogShowing("张Q卡") != null);
        List<School.Record> records = server.school.byAccount("20240101").records;
        // Each play counts a second at once and one a second later; the last paragraph's closing tick counts too.
        assertEquals(3 * 2 + 3, records.get(records.size() - 1).duration);

        // Pausing, stopping and destroying the screen must release the newest player, leaving it
        // in the END state.
        screen.pause().stop().destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(players.size() - 1)).getState());
    }

    /**
     * Builds the screen with type and label extras, keeps the controller in screen, and waits
     * until the page counter starts with 1/, the sign that the task's pages have loaded.
     */
    private ReviewActivity open(String type, String label) {
        screen = Robolectric.buildActivity(ReviewActivity.class,
                new Intent(app, ReviewActivity.class).putExtra("type", type).putExtra("label", label)).setup();
        ReviewActivity activity = screen.get();
        waitFor("first page", () -> text(activity, R.id.hearing_tv_page).startsWith("1/"));
        return activity;
    }

    /** Taps play and waits until the paragraph has played: the next paragraph shows or the page's count goes up. */
    private void playParagraph(ReviewActivity activity) {
        // Joining the paragraph text and the count means a change in either ends the wait, whether
        // play moved to another paragraph or finished the page.
        String before = text(activity, R.id.tv_hearing) + text(activity, R.id.tv_review_pr);
        tap(activity.findViewById(R.id.im_hearing_play));
        waitFor("paragraph played", () -> !before.equals(text(activity, R.id.tv_hearing) + text(activity, R.id.tv_review_pr)));
    }
}
