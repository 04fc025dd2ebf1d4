/*
 * Robolectric tests that sign alice in to restaurant R100 through an AppHost and drive the
 * checklist tab with the ChecklistKit helpers. The host's backend Store holds seeded checklists,
 * which the tests read and change directly while the app runs. Each test gets a fresh host in
 * setUp, and tearDown stops it. The tests cover the tab's two pages and a checklist moving between
 * them after a refresh, and paging through a long list, including an offline failure and a retry.
 * They also cover pushes that open a template's answer dialog and the exit confirmation on back.
 * Each action is followed by settle or waitUntil so the app's queued work runs before the
 * assertions.
 */
package com.fenbedor.sspsmartconnect.checklist;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.home.services.FirebaseMessagingServiceFenbeDor;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;
import java.util.Map;

import backend.Store;

import static com.fenbedor.sspsmartconnect.checklist.ChecklistKit.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The checklist tab: its two pages, paging, push and intent ids, the refresh broadcast, back. */
@RunWith(RobolectricTestRunner.class)
public class CheckListTabTest {
    /**
     * Created anew per test, so no store edits or app state carry over between tests.
     */
    private AppHost mHost;
    /**
     * Edits made here reach the screen only when the app loads again, through a refresh, a tab
     * switch or a redirect.
     */
    private Store mStore;

    @Before
    public void setUp() {
        mHost = new AppHost();
        mStore = mHost.backend().getStore();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    /**
     * Builds the expected row the way rows() joins it: name, due time and count. The due time uses
     * the US 12-hour month-day-year pattern, so 14:30 appears as 02:30 PM. The count is answered
     * over total, for example 2/4.
     */
    private static String row(String name, Store.Checklist c, String count) {
        return name + " | " + c.mTimeExpired.format(java.time.format.DateTimeFormatter.ofPattern("MM-dd-yyyy hh:mm a", java.util.Locale.US)) + " | " + count;
    }

    @Test
    public void tabShowsInProgressAndCompletedPagesRefreshesAndSaysNoRecords() {
        // Relies on the seed order: index 0 is the opening checklist and index 1 the closing one.
        Store.Checklist opening = mStore.mChecklists.get(0);
        Store.Checklist closing = mStore.mChecklists.get(1);
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        CheckListFragment tab = openTab(mHost, home);
        // Only the opening checklist, with 2 of 4 answered, is on page 0; the closing one, with
        // 3/3, is not.
        assertEquals(List.of(row("Opening Checklist", opening, "2/4")), rows(page(tab, 0)));

        tab.getTabLayout().getTabAt(1).select();
        // Page 1 loads when its tab is selected, so the test waits for its row instead of reading
        // it at once.
        waitUntil(mHost, () -> rows(page(tab, 1)).size() == 1);
        assertEquals(List.of(row("Closing Checklist", closing, "3/3")), rows(page(tab, 1)));

        // Clearing one answer in the store turns closing from 3/3 into 2/3, so after a reload it
        // should leave page 1 for page 0.
        closing.findQuestion(203).mAnswer = null;
        // SwipeRefreshLayout keeps its listener in the private field mListener; calling it by
        // reflection starts the same reload a pull gesture would.
        SwipeRefreshLayout swipe = page(tab, 1).getSwipeRefreshLayout();
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        // Waits on the "no records" text, since the page already had one row before the reload.
        waitUntil(mHost, () -> page(tab, 1).getTxtNoRecordsFound().getVisibility() == View.VISIBLE);
        assertTrue(rows(page(tab, 1)).isEmpty());
        assertEquals("No records found", page(tab, 1).getTxtNoRecordsFound().getText().toString());

        tab.getTabLayout().getTabAt(0).select();
        waitUntil(mHost, () -> rows(page(tab, 0)).size() == 2);
        // After returning to page 0, the closing checklist shows there at 2/3 beside the opening
        // one.
        assertEquals(List.of(row("Opening Checklist", opening, "2/4"), row("Closing Checklist", closing, "2/3")), rows(page(tab, 0)));
    }

    @Test
    public void nextPageLoadsOnlyAfterAFullPage() {
        // Adds 150 checklists with one unanswered question each, created two days back and one
        // minute apart. Together with the seeded opening checklist, page 0 has 151 entries to
        // list.
        for (int i = 0; i < 150; i++) {
            addChecklist(mStore, 100 + i, "Line check " + i, q(10000 + i, 1, "Done?", "")).mCreatedAt = mStore.now("R100").minusDays(2).minusMinutes(i);
        }
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        PlaceholderCheckListFragment page = page(openTab(mHost, home), 0);
        // The first load stops at 100, the page size the rest of this test counts on.
        assertEquals(100, page.getRecyclerViewCheckList().getAdapter().getItemCount());
        // Offline, the next page fails; the retry back online asks for that same page.
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // With no active network the app sees itself offline, so the load at the end of the list
        // fails.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        page.getRecyclerViewCheckList().scrollToPosition(99);
        // Settling lets the failed load finish; the count must stay at 100.
        mHost.settle(1000);
        assertEquals(100, page.getRecyclerViewCheckList().getAdapter().getItemCount());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        // The retry is the snackbar's action button, found by the Material library's id in the
        // root view.
        page.getRecyclerViewCheckList().getRootView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        waitUntil(mHost, () -> page.getRecyclerViewCheckList().getAdapter().getItemCount() > 100);
        // 151 = the first 100 plus the remaining 51 from the second page.
        assertEquals(151, page.getRecyclerViewCheckList().getAdapter().getItemCount());

        // Ten more checklists, dated three days back, so they sort after everything listed.
        for (int i = 150; i < 160; i++) {
            addChecklist(mStore, 100 + i, "Line check " + i, q(10000 + i, 1, "Done?", "")).mCreatedAt = mStore.now("R100").minusDays(3);
        }
        page.getRecyclerViewCheckList().scrollToPosition(150);
        mHost.settle(1500);
        // The second page returned 51, fewer than 100, so scrolling to the end asks for nothing
        // more and the new ten stay out.
        assertEquals(151, page.getRecyclerViewCheckList().getAdapter().getItemCount());
    }

    @Test
    public void pushOpensItsTemplateAfterTheConfirmAndTheRefreshBroadcastReloadsThePage() throws Exception {
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        // The messaging service is built directly, so onMessageReceived can be fed payloads
        // without a server.
        FirebaseMessagingServiceFenbeDor push = Robolectric.buildService(FirebaseMessagingServiceFenbeDor.class).create().get();
        // TemplateId 2 is the closing checklist, which the answer dialog's name check below
        // confirms.
        push.onMessageReceived(new RemoteMessage("server", Map.of("payload",
                "{\"TemplateId\":2,\"Content\":\"Closing Checklist is due\",\"NotificationFlg\":true}"), null));
        NotificationManager notifications = (NotificationManager) home.getSystemService(Context.NOTIFICATION_SERVICE);
        // Sending the first notification's content intent stands in for tapping it.
        shadowOf(notifications).getAllNotifications().get(0).contentIntent.send();
        mHost.settle(1000);
        // The redirect waits for this confirmation; nothing opens until POSITIVE is pressed.
        MaterialDialog confirm = (MaterialDialog) latestDialog();
        assertEquals(home.getString(R.string.redirect_to_the_selected_checklist), confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        mHost.settle(300);
        // After the redirect, the checklist tab is the home's current fragment.
        CheckListFragment tab = (CheckListFragment) HomeActivity.mCurrentFragment;
        waitUntil(mHost, () -> answerDialog(tab) != null && answerDialog(tab).getView() != null
                && text(answerDialog(tab).getView(), R.id.txtTemplateName).equals("Closing Checklist"));
        DialogAnswerQuestionFragment d = answerDialog(tab);
        assertEquals("3/3", text(d.getView(), R.id.txtPercentCompleted));

        // Template 30 exists only in the store, so the app sees it only after a reload.
        addChecklist(mStore, 30, "Fresh Delivery", q(3001, 1, "Received?", ""));
        push.onMessageReceived(new RemoteMessage("server", Map.of("payload", "{\"TemplateId\":30,\"NotificationFlg\":true}"), null));
        for (Notification n : shadowOf(notifications).getAllNotifications()) {
            // Two notifications are now posted; only the one whose saved intent carries
            // template_id_key 30 is sent.
            if (shadowOf(n.contentIntent).getSavedIntent().getLongExtra("template_id_key", 0) == 30) n.contentIntent.send();
        }
        // The dialog already showing is reused: the same d switches to the new template instead of
        // a second dialog opening.
        waitUntil(mHost, () -> text(d.getView(), R.id.txtTemplateName).equals("Fresh Delivery"));
        assertTrue(d.isShowing());
        assertEquals("0/1", text(d.getView(), R.id.txtPercentCompleted));
        // Page 0 also reloads, now listing the fresh template first, beside the opening checklist.
        waitUntil(mHost, () -> rows(page(tab, 0)).size() == 2);
        assertEquals("Fresh Delivery", rows(page(tab, 0)).get(0).split(" \\| ")[0]);
    }

    @Test
    public void backOnTheTabAsksToExit() {
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        openTab(mHost, home);
        // Back on the checklist tab does not leave at once; it asks first.
        home.onBackPressed();
        MaterialDialog confirm = (MaterialDialog) latestDialog();
        assertEquals(home.getString(R.string.do_you_want_to_exit_app), confirm.getContentView().getText().toString());
        // Confirming finishes the home activity.
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(home.isFinishing());
    }
}
