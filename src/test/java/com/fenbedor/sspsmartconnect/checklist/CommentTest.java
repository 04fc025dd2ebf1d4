/*
 * A Robolectric test of a question's comment dialog, opened from the opening checklist's answer
 * dialog. It reads the seeded comment, which marks it read, then sends text and attaches a gallery
 * image after granting the permission. It then deletes the user's own comment and closes the
 * dialog. Each step is checked both on screen and in the backend Store of the same host.
 * ChecklistKit helpers open the tab and dialogs, and AnswerQuestionTest supplies startedFor and
 * sampleJpeg.
 */
package com.fenbedor.sspsmartconnect.checklist;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static com.fenbedor.sspsmartconnect.checklist.ChecklistKit.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments on a question: the list, marking read, posting text and an image, deleting one's own. */
@RunWith(RobolectricTestRunner.class)
public class CommentTest {
    /**
     * A fresh host per test, stopped in tearDown.
     */
    private AppHost mHost;

    @Before
    public void setUp() {
        mHost = new AppHost();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    /**
     * Returns a comment dialog only while it is showing, so after cancel it yields null, which the
     * final assertNull depends on.
     */
    private static DialogCommentFragment commentDialog(CheckListFragment tab) {
        for (Fragment f : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof DialogCommentFragment && ((DialogCommentFragment) f).getDialog().isShowing()) {
                return (DialogCommentFragment) f;
            }
        }
        return null;
    }

    /** Each comment row's texts; "(own)" ends a row that offers delete. */
    private List<String> comments(DialogCommentFragment c) {
        // Rows are bound only when near the screen, so each position is scrolled to and settled
        // before its holder is read.
        RecyclerView list = c.getView().findViewById(R.id.recyclerViewListComment);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            mHost.settle(100);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            boolean own = row.findViewById(R.id.imvDeleteComment).isShown();
            // Replaces the MM-dd-yyyy hh:mm AM/PM stamp with "date" so expected rows do not depend
            // on the clock. " (own)" is added when the row's delete icon is shown.
            rows.add(String.join(" | ", texts(row)).replaceAll("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d [AP]M", "date") + (own ? " (own)" : ""));
        }
        return rows;
    }

    @Test
    public void commentsListPostTextAndImageDeleteOwnAndMarkRead() throws Exception {
        // Question 102 of the first seeded checklist holds the comments; this same object is
        // checked after each step.
        Store.Question cooler = mHost.backend().getStore().mChecklists.get(0).findQuestion(102);
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        CheckListFragment tab = openTab(mHost, home);
        DialogAnswerQuestionFragment d = openTemplate(mHost, tab, 0, "Opening Checklist");
        // The badge reads unread over total: 1/1 here, one unread comment of one.
        assertEquals("1/1", text(question(mHost, d, 1), R.id.txtBadgeComment));
        question(mHost, d, 1).findViewById(R.id.imv_comment_action).performClick();
        mHost.settle(1500);
        DialogCommentFragment c = commentDialog(tab);
        assertEquals(List.of("Bob Turner | date | Cooler read 40 F at 6:45."), comments(c));
        // Opening the dialog marks the comment read for user 1, alice.
        assertTrue(cooler.mComments.get(0).mReadBy.contains(1));

        ((EditText) c.getView().findViewById(R.id.editTextComment)).setText("Restocked the ice");
        c.getView().findViewById(R.id.btnSend).performClick();
        mHost.settle(1500);
        assertEquals(List.of("Bob Turner | date | Cooler read 40 F at 6:45.", "Alice Martin | date | Restocked the ice (own)"), comments(c));
        // A successful send clears the input.
        assertEquals("", ((EditText) c.getView().findViewById(R.id.editTextComment)).getText().toString());

        // Attaching first requests a permission. The test grants it in the shadow application and
        // then delivers the result itself; a new int array is all zeros, which equals
        // PERMISSION_GRANTED.
        c.getView().findViewById(R.id.btnAttachFile).performClick();
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.PermissionsRequest asked = shadowHome.getLastRequestedPermission();
        shadowOf(home.getApplication()).grantPermissions(asked.requestedPermissions);
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        mHost.settle(300);
        MaterialDialog chooser = (MaterialDialog) latestDialog();
        assertEquals(List.of("Choose an action", "Camera", "Gallery"), texts(chooser.getWindow().getDecorView()));
        // The chooser's items are Camera then Gallery, so position 1 picks the gallery.
        chooser.getRecyclerView().findViewHolderForAdapterPosition(1).itemView.performClick();
        // The gallery pick goes out as an ACTION_CHOOSER intent; receiveResult answers it with a
        // file Uri as if a photo were chosen.
        Intent gallery = AnswerQuestionTest.startedFor(shadowHome, Intent.ACTION_CHOOSER);
        File photo = new File(home.getCacheDir(), "shelf.jpg");
        byte[] jpeg = AnswerQuestionTest.sampleJpeg();
        Files.write(photo.toPath(), jpeg);
        shadowHome.receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        mHost.settle(500);
        // The chosen image shows as a preview before anything is sent.
        assertEquals(View.VISIBLE, c.getView().findViewById(R.id.relativeLayoutPreviewAttach).getVisibility());
        c.getView().findViewById(R.id.btnSend).performClick();
        mHost.settle(1500);
        // The image is the third comment, at index 2, with empty text. Its file in the store must
        // hold exactly the same bytes.
        Store.Comment sent = cooler.mComments.get(2);
        assertEquals("", sent.mContent);
        assertArrayEquals(jpeg, mHost.backend().getStore().getFile(sent.mFileName).mData);
        RecyclerView list = c.getView().findViewById(R.id.recyclerViewListComment);
        list.scrollToPosition(2);
        mHost.settle(100);
        assertTrue(list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.imvAttachment).isShown());
        // Sending leaves the picked file in place.
        assertTrue(photo.exists());

        list.scrollToPosition(1);
        mHost.settle(100);
        // Row 1 is alice's text comment; deleting it needs the confirmation's POSITIVE press.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.imvDeleteComment).performClick();
        ((MaterialDialog) latestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        mHost.settle(1500);
        assertEquals(List.of("Bob Turner | date | Cooler read 40 F at 6:45.", "Alice Martin | date (own)"), comments(c));
        // Trace: 1 seeded, plus text and image, minus the deleted text, leaves 2.
        assertEquals(2, cooler.mComments.size());

        c.getView().findViewById(R.id.btnCancel).performClick();
        mHost.settle(500);
        assertNull(commentDialog(tab));
        // Closing updates the badge: none unread, two left, so 0/2.
        assertEquals("0/2", text(question(mHost, d, 1), R.id.txtBadgeComment));
    }
}
