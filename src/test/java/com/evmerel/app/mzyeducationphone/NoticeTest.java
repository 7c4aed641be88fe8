/*
 * Logs in, opens the home screen and waits until both kinds of notice have shown their dialogs. It
 * then checks the top-three layouts, closes each dialog through its own close button, and waits
 * until the server holds the read and closed records. dialogsWith collects each showing dialog
 * that contains a given view, and text reads a TextView inside a dialog.
 */
package com.evmerel.app.mzyeducationphone;

import android.app.Dialog;
import android.widget.TextView;

import com.evmerel.app.mzyeducationphone.ui.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import schoolserver.School;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The home screen's notices and personal notices, and the records their closing leaves on the server. */
public class NoticeTest extends AppTestBase {

    @Test
    public void noticesOpenTheirDialogsAndClosingRecordsThem() {
        loginAs("20240101");
        start(MainActivity.class);
        // The test also waits for two image dialogs, so all seven dialogs are up before any is
        // closed.
        waitFor("notices", () -> dialogShowing("3张Q卡") != null && dialogShowing("本周口语作业") != null
                && dialogsWith(R.id.ib_im_close).size() == 2);
        // The top-three dialogs put each entry in the row of its rank; the speaking one adds the score.
        Dialog speak = dialogShowing("98分");
        assertEquals("李明", text(speak, R.id.tv_nlone_name_dialog));
        assertEquals("95分", text(speak, R.id.tv_nltwo_num_dialog));
        Dialog gold = dialogShowing("50金币");
        assertEquals("王芳", text(gold, R.id.tv_ngone_name_dialog));
        assertEquals("张伟", text(gold, R.id.tv_ngthree_name_dialog));
        Dialog qcard = dialogShowing("3张Q卡");
        assertEquals("李明", text(qcard, R.id.tv_nqtwo_name_dialog));
        Dialog text = dialogShowing("五一假期作业已发布");
        Dialog personalText = dialogShowing("李明同学，本周口语作业");

        // The list is copied into an ArrayList because Arrays.asList is fixed-size, and the image
        // dialogs are added to it in the loop below.
        List<Dialog> closed = new ArrayList<>(Arrays.asList(speak, gold, qcard, text, personalText));
        speak.findViewById(R.id.ib_nl_close).performClick();
        gold.findViewById(R.id.ib_ng_close).performClick();
        qcard.findViewById(R.id.ib_nq_close).performClick();
        text.findViewById(R.id.ib_noctice_dialog_close).performClick();
        personalText.findViewById(R.id.ib_noctice_dialog_close).performClick();
        for (Dialog image : dialogsWith(R.id.ib_im_close)) {
            image.findViewById(R.id.ib_im_close).performClick();
            closed.add(image);
        }
        for (Dialog d : closed) assertFalse(d.isShowing());

        School.Student st = server.school.byAccount("20240101");
        // The records reach the server asynchronously: five notice ids land in readNotices and two
        // personal ones in closedNotices, so the sets are compared only once both sizes match.
        waitFor("read records", () -> st.readNotices.size() == 5 && st.closedNotices.size() == 2);
        assertEquals(new HashSet<>(Arrays.asList("n-text", "n-image", "n-gold", "n-speak", "n-qcard")), st.readNotices);
        assertEquals(new HashSet<>(Arrays.asList("pn-1", "pn-2")), st.closedNotices);
    }

    private static List<Dialog> dialogsWith(int id) {
        List<Dialog> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // The contains check keeps a dialog from being counted twice, which the size check for
            // two image dialogs depends on.
            if (d.isShowing() && d.findViewById(id) != null && !found.contains(d)) found.add(d);
        }
        return found;
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
