/*
 * Robolectric tests of the home screen, each on a fresh AppHost that setUp creates and tearDown
 * stops. Signing in through the host returns the HomeActivity, and the tests then drive and
 * inspect its bottom navigation, notification badge, back handling and push handling. Badge tests
 * edit the backend Store directly, then call refreshBadge so the activity picks up the change. The
 * push test builds the messaging service itself, feeds it a JSON payload, and checks both the
 * posted notification and the local broadcast that goes with it.
 */
package com.fenbedor.sspsmartconnect.home;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.AccountFragment;
import com.fenbedor.sspsmartconnect.home.services.FirebaseMessagingServiceFenbeDor;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home: the bottom bar by the account's menu flags, the checklist badge, back, and push messages. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Holds the backend and the running activities for one test; it must be stopped after each
     * test so the next one starts clean.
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
     * Sends the same action and extra that the push test sees the messaging service send, then
     * lets the host run for 1000 ms so the badge can update before anything is asserted.
     */
    private void refreshBadge() {
        Intent intent = new Intent("HOME_BROADCAST_RECEIVER_FILTER").putExtra("update_badge_notification_key", true);
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast(intent);
        mHost.settle(1000);
    }

    @Test
    public void bottomBarShowsAllowedTabsOpensMenuAndBadgesUnfinishedChecklists() {
        // This account's menu flags hide the dashboard and inventory tabs but keep checklist and
        // order, and home opens on the menu tab with AccountFragment current.
        HomeActivity home = mHost.signIn("bob", "bob123", "R100");
        Menu menu = home.getBottomNavigationView().getMenu();
        assertNull(menu.findItem(R.id.navigation_dashboard));
        assertNull(menu.findItem(R.id.navigation_inventory));
        assertNotNull(menu.findItem(R.id.navigation_checklist));
        assertNotNull(menu.findItem(R.id.navigation_order));
        assertEquals(R.id.navigation_menu, home.getBottomNavigationView().getSelectedItemId());
        assertEquals(View.VISIBLE, home.getBottomNavigationView().getVisibility());
        assertTrue(HomeActivity.mCurrentFragment instanceof AccountFragment);

        TextView badge = home.getNotificationsBadge();
        assertEquals(View.VISIBLE, badge.getVisibility());
        // The seed gives this user two unfinished checklists.
        assertEquals("2", badge.getText().toString());

        Store store = mHost.backend().getStore();
        // Eight more checklists for R100, each assigned to user id 2 and holding one unanswered
        // question, raise the count from 2 to 10, and anything above 9 shows as "9+".
        for (int i = 0; i < 8; i++) {
            Store.Checklist checklist = new Store.Checklist();
            checklist.mTemplateId = 100 + i;
            checklist.mRestCode = "R100";
            checklist.mTemplateName = "Extra " + i;
            checklist.mAssignedUserIds.add(2);
            Store.Question question = new Store.Question();
            question.mItemQuestionId = 1000 + i;
            question.mItemTypeId = 1;
            checklist.mQuestions.add(question);
            store.mChecklists.add(checklist);
        }
        refreshBadge();
        assertEquals("9+", badge.getText().toString());

        // Answering every question of every checklist of user 2 leaves nothing unfinished, so the
        // badge is hidden (GONE) rather than showing "0".
        for (Store.Checklist checklist : store.checklistsOf(store.getUser(2))) {
            for (Store.Question question : checklist.mQuestions) {
                question.mAnswer = "true";
            }
        }
        refreshBadge();
        assertEquals(View.GONE, badge.getVisibility());
    }

    @Test
    public void backAtATabRootAsksToExit() {
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        // At a tab root, back does not leave straight away; it shows the exit question, and only
        // the positive button finishes the activity.
        home.onBackPressed();
        assertTrue(mHost.waitForText(home.getString(R.string.do_you_want_to_exit_app), 3000));
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(home.isFinishing());
    }

    @Test
    public void pushMessageNotifiesWithItsTemplateAndHomeAsksToOpenIt() {
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        List<Intent> broadcasts = new ArrayList<>();
        // The receiver is registered before the service runs so that it catches the single
        // broadcast the message triggers.
        LocalBroadcastManager.getInstance(home).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent);
            }
        }, new IntentFilter("HOME_BROADCAST_RECEIVER_FILTER"));

        FirebaseMessagingServiceFenbeDor service = Robolectric.buildService(FirebaseMessagingServiceFenbeDor.class).create().get();
        // TemplateId 2 comes back as the long extra template_id_key on the notification's content
        // intent, and Header becomes its title.
        String payload = "{\"TemplateId\":2,\"Header\":\"Closing\",\"Content\":\"Please finish\",\"NotificationFlg\":true}";
        service.onMessageReceived(new RemoteMessage("sender", Map.of("payload", payload), null));
        mHost.settle(300);

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals("Closing", shadowOf(shown.get(0)).getContentTitle().toString());
        Intent open = shadowOf(shown.get(0).contentIntent).getSavedIntent();
        assertEquals(HomeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(2L, open.getLongExtra("template_id_key", 0));
        assertEquals(1, broadcasts.size());
        assertTrue(broadcasts.get(0).getBooleanExtra("update_badge_notification_key", false));
        // One broadcast carries both flags: it refreshes the badge and asks for the checklist
        // template list to be reloaded.
        assertTrue(broadcasts.get(0).getBooleanExtra("refersh_template_check_list_key", false));

        // Starting the saved intent delivers it to the running HomeActivity, which then offers to
        // open the checklist it names.
        home.startActivity(open);
        assertTrue(mHost.waitForText(home.getString(R.string.redirect_to_the_selected_checklist), 5000));
    }

    @Test
    public void mainActivityShowsItsLayout() {
        // setup() takes the activity through create, start and resume, so a non-empty content view
        // shows that a layout was set.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View content = main.findViewById(android.R.id.content);
        assertTrue(((android.view.ViewGroup) content).getChildCount() > 0);
    }
}
