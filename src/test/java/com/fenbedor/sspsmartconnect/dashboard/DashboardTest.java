/*
 * Drives the dashboard screen through Robolectric on a tall tablet-sized configuration and checks
 * both what the table shows and what ends up in the backend store. Each test gets a fresh AppHost
 * from setUp. The Dash helper built on that host opens the board, taps rows, picks menu items and
 * answers dialogs, and the store it exposes lets a test seed templates beforehand and read them
 * back afterwards. Dates come from the store's clock for restaurant R100, not the device clock, so
 * filters and expiries line up with the server's idea of today. tearDown stops the host after each
 * test.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.DialogAnswerQuestionFragment;
import com.fenbedor.sspsmartconnect.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The dashboard tab against the backend stand-in, as alice (R100) uses it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class DashboardTest {
    /**
     * Created fresh for every test in setUp and stopped in tearDown; Dash is built on it, so the
     * host must exist before Dash is created.
     */
    private AppHost mHost;
    private Dash mDash;

    @Before
    public void setUp() {
        mHost = new AppHost();
        mDash = new Dash(mHost);
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    /** Adds one-time templates made now, so the list has more than a page. */
    private void addTemplates(int count) {
        // Takes the store's R100 clock so the bulk rows fall on the restaurant's current day; ids
        // run from 1001 up to 1000 + count, so count 55 gives ids 1001 to 1055 named Bulk 1 to
        // Bulk 55.
        LocalDateTime now = mDash.store().now("R100");
        for (int i = 1; i <= count; i++) {
            Store.Checklist c = new Store.Checklist();
            c.mTemplateId = 1000 + i;
            c.mRestCode = "R100";
            c.mTemplateName = "Bulk " + i;
            // Created, updated and run-start times all share one instant, so the bulk rows differ
            // only in id, name and insertion order.
            c.mCreatedAt = c.mUpdatedAt = c.mRunStart = now;
            // Written straight into the store list without the UI, so the board shows them only on
            // its next load, such as opening it or a reset.
            mDash.store().mChecklists.add(c);
        }
    }

    /**
     * Formats a day counted back from the restaurant clock in the MM/dd/yyyy form the date filter
     * field takes; daysAgo 5 gives the day Closing Checklist is backdated to in the filter test.
     */
    private String restaurantDay(int daysAgo) {
        LocalDate day = mDash.store().now("R100").toLocalDate().minusDays(daysAgo);
        return day.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    @Test
    public void activeListFiltersByNameDateAndTypeResetsAndPages() {
        // Backdates Closing Checklist five days with a ten-hour window, so a filter on that day
        // can match it alone.
        Store.Checklist closing = mDash.template("Closing Checklist");
        closing.mCreatedAt = mDash.store().now("R100").minusDays(5);
        closing.mTimeExpired = closing.mCreatedAt.plusHours(10);
        DashBoardFragment board = mDash.open();
        AdaptiveTableLayout table = board.getTableLayoutDashboard();
        // The date filter starts on the device's today, so it has to be cleared before a name-only
        // search can reach the backdated template.
        assertEquals(LocalDate.now().format(DateTimeFormatter.ofPattern("MM/dd/yyyy")), board.getEdtSearchDate().getText().toString());

        board.getEdtSearchName().setText("clos");
        board.getEdtSearchDate().setText("");
        mDash.click(board.getBtnSearch());
        assertEquals(List.of("Closing Checklist"), Dash.names(table));

        board.getEdtSearchName().setText("");
        board.getEdtSearchDate().setText(restaurantDay(5));
        // Type position 2 together with the backdated day narrows the list to Closing Checklist;
        // position 1 with a day two days back then matches only Weekly Deep Clean among the seeded
        // templates.
        board.getSpinnerCheckListType().setSelection(2);
        mDash.click(board.getBtnSearch());
        assertEquals(List.of("Closing Checklist"), Dash.names(table));
        board.getEdtSearchDate().setText(restaurantDay(2));
        board.getSpinnerCheckListType().setSelection(1);
        mDash.click(board.getBtnSearch());
        assertEquals(List.of("Weekly Deep Clean"), Dash.names(table));

        // Added after the board has loaded, so the bulk rows appear only because reset reloads the
        // list.
        addTemplates(55);
        // Reset empties the date field, puts the type spinner back to position 0 and reloads.
        mDash.click(board.getBtnReset());
        assertEquals("", board.getEdtSearchDate().getText().toString());
        assertEquals(0, board.getSpinnerCheckListType().getSelectedItemPosition());
        // Active templates now number 55 bulk plus 3 seeded, 58 in all; the first load returns one
        // page of 50, with the last bulk template added on top.
        assertEquals(50, Dash.rowCount(table));
        assertEquals("Bulk 55", Dash.names(table).get(0));

        // Scrolling far past the end requests the next page, and settle gives that load time to
        // finish; only then are all 58 rows present.
        table.scrollTo(0, 1_000_000);
        mHost.settle(1500);
        assertEquals(58, Dash.rowCount(table));
    }

    @Test
    public void inactiveListActivatesAndDeletesTheSelectedTemplates() {
        // Holiday Inventory Count is already inactive in the seeded data, so flagging these two
        // gives three inactive rows.
        mDash.template("Opening Checklist").mDeletedFlg = true;
        mDash.template("Closing Checklist").mDeletedFlg = true;
        DashBoardFragment board = mDash.open();
        AdaptiveTableLayout table = board.getTableLayoutDashboard();
        // Toggling the status switch lists inactive templates and swaps the add button for the
        // activate button.
        mDash.click(board.getSwSearchFilterStatus());
        assertEquals(View.VISIBLE, board.getBtnActive().getVisibility());
        assertEquals(View.GONE, board.getBtnDashboardActionAdd().getVisibility());
        assertEquals(List.of("Opening Checklist", "Closing Checklist", "Holiday Inventory Count"), Dash.names(table));

        // With nothing selected, activate only shows a toast and changes nothing.
        mDash.click(board.getBtnActive());
        assertEquals("Please select at least one template to activate.", ShadowToast.getTextOfLatestToast());

        // Taps toggle selection: rows 1, 3 and 2 become selected and the second tap on row 3
        // clears it again, which leaves Opening and Closing selected.
        mDash.tapRow(table, 1);
        mDash.tapRow(table, 3);
        mDash.tapRow(table, 2);
        mDash.tapRow(table, 3);
        mDash.click(board.getBtnActive());
        // Confirming activates both templates; the inactive list reloads with only Holiday
        // Inventory Count, and both store flags turn back to false.
        mDash.answer(DialogAction.POSITIVE);
        assertEquals(List.of("Holiday Inventory Count"), Dash.names(table));
        assertFalse(mDash.template("Opening Checklist").mDeletedFlg);
        assertFalse(mDash.template("Closing Checklist").mDeletedFlg);

        // Deleting from the inactive list removes the template from the store, so looking it up by
        // name returns null.
        mDash.tapRow(table, 1);
        mDash.click(board.getBtnDelete());
        mDash.answer(DialogAction.POSITIVE);
        assertEquals(0, Dash.rowCount(table));
        assertNull(mDash.template("Holiday Inventory Count"));
    }

    @Test
    public void addClonesCopiesAndInactivatesTemplates() {
        DashBoardFragment board = mDash.openAll();
        AdaptiveTableLayout table = board.getTableLayoutDashboard();

        // Row 1 is Opening Checklist, as the copied template's name confirms.
        mDash.tapRow(table, 1);
        mDash.pick(R.id.menu_copy);
        DialogCopyTemplate copy = mDash.dialog(DialogCopyTemplate.class);
        ((EditText) mDash.in(copy, R.id.edtUsername)).setText("carol");
        ((EditText) mDash.in(copy, R.id.edtPassword)).setText("wrong");
        ((EditText) mDash.in(copy, R.id.edtRestaurantId)).setText("R200");
        // Copying to R200 needs that restaurant's login; a wrong password keeps the dialog open
        // and shows a toast.
        mDash.save(copy);
        assertEquals("The user name or password is incorrect.", ShadowToast.getTextOfLatestToast());
        ((EditText) mDash.in(copy, R.id.edtPassword)).setText("carol123");
        // With the right password the dialog closes and the copy is appended at the end of the
        // store list, carrying all five questions to R200.
        mDash.save(copy);
        assertNull(mDash.dialog(DialogCopyTemplate.class));
        Store.Checklist copied = mDash.store().mChecklists.get(mDash.store().mChecklists.size() - 1);
        assertEquals("R200", copied.mRestCode);
        assertEquals("Opening Checklist", copied.mTemplateName);
        assertEquals(5, copied.mQuestions.size());

        // Row 2 is Closing Checklist; inactivating it sets its deleted flag and drops it from the
        // active list.
        mDash.tapRow(table, 2);
        mDash.pick(R.id.menu_inactive);
        mDash.answer(DialogAction.POSITIVE);
        assertEquals(List.of("Opening Checklist", "Weekly Deep Clean"), Dash.names(table));
        assertTrue(mDash.template("Closing Checklist").mDeletedFlg);

        mDash.tapRow(table, 1);
        // The clone dialog proposes the source name with " - Copy" appended; saving creates the
        // clone with its questions and opens it in the editor.
        mDash.pick(R.id.menu_clone);
        DialogCloneTemplate clone = mDash.dialog(DialogCloneTemplate.class);
        assertEquals("Opening Checklist - Copy", ((EditText) mDash.in(clone, R.id.edtTemplateName)).getText().toString());
        mDash.save(clone);
        EditTemplateFragment editor = (EditTemplateFragment) HomeActivity.mCurrentFragment;
        assertEquals("Opening Checklist - Copy", editor.getEdtTemplateName().getText().toString());
        assertEquals(5, mDash.template("Opening Checklist - Copy").mQuestions.size());

        // Back returns to the dashboard, and settle lets the fragment change finish before board()
        // is read again.
        mDash.mHome.onBackPressed();
        mHost.settle(1500);
        mDash.click(mDash.board().getBtnDashboardActionAdd());
        DialogAddNewTemplate add = mDash.dialog(DialogAddNewTemplate.class);
        ((EditText) mDash.in(add, R.id.edtAddNewTemplateName)).setText("Bar Close");
        // Saving the add dialog opens the editor and has already created the store entry, before
        // anything is saved there.
        mDash.save(add);
        editor = (EditTemplateFragment) HomeActivity.mCurrentFragment;
        assertEquals("Bar Close", editor.getEdtTemplateName().getText().toString());
        assertNotNull(mDash.template("Bar Close"));
    }

    @Test
    public void anActionOnALongListReloadsTheFirstPage() {
        // 55 bulk templates plus the three seeded active ones exceed one page of 50.
        addTemplates(55);
        DashBoardFragment board = mDash.openAll();
        AdaptiveTableLayout table = board.getTableLayoutDashboard();
        assertEquals(50, Dash.rowCount(table));

        mDash.tapRow(table, 1);
        // Inactivating row 1, Bulk 55, reloads from page one: 57 active templates remain, 50 are
        // shown, and Bulk 54 is now first.
        mDash.pick(R.id.menu_inactive);
        mDash.answer(DialogAction.POSITIVE);
        assertEquals(50, Dash.rowCount(table));
        assertEquals("Bulk 54", Dash.names(table).get(0));
    }

    @Test
    public void setTimeSavesARepetitionOrAnExpiryAndShowsIt() {
        DashBoardFragment board = mDash.openAll();
        AdaptiveTableLayout table = board.getTableLayoutDashboard();

        mDash.tapRow(table, 1);
        mDash.pick(R.id.menu_set_time);
        DialogEditTemplateSetTime setTime = mDash.dialog(DialogEditTemplateSetTime.class);
        // Sets a weekly repetition on Monday and Friday with a start time and a deadline.
        mDash.click(mDash.in(setTime, R.id.swTemplateSetTimeEnableRepetiton));
        mDash.click(mDash.in(setTime, R.id.btRepetitionType));
        mDash.pick(R.id.repetitionTypeWeek);
        mDash.click(mDash.in(setTime, R.id.btRepetitionDays));
        mDash.pick(R.id.dayInWeekMon);
        mDash.pick(R.id.dayInWeekFri);
        mDash.click(mDash.in(setTime, R.id.btRepetitionStartTime));
        // 7:58 rounds up to the next hour on the picker's minute step.
        mDash.pickTime(7, 58);
        mDash.click(mDash.in(setTime, R.id.btDeadline));
        mDash.pickTime(17, 30);
        mDash.save(setTime);

        Store.Checklist opening = mDash.template("Opening Checklist");
        // The store joins the chosen days with commas and no space, while the dialog shows them
        // separated by ", ".
        assertEquals("Mon,Fri", opening.mRepetition.mDayOfTheWeek);
        assertEquals("08:00:00", opening.mRepetition.mRepeatTime);
        // The deadline is stored as minutes after midnight: 17 × 60 + 30 = 1050.
        assertEquals(17 * 60 + 30, opening.mRepetition.mDeadlineLastAt);
        // The expiry's date depends on the current day, so only its time of day is checked here.
        String shown = opening.mTimeExpired.format(DateTimeFormatter.ofPattern("MM-dd-yyyy hh:mm a"));
        assertTrue(shown.endsWith("05:30 PM"));
        // A table row reads name, status, an empty column, created time and expiry, joined by
        // bars.
        assertEquals("Opening Checklist|In Progress||" + createdOf(opening) + "|" + shown, Dash.row(table, "Opening Checklist"));

        // Reopening the dialog loads the saved repetition back into its fields.
        mDash.tapRow(table, 1);
        mDash.pick(R.id.menu_set_time);
        setTime = mDash.dialog(DialogEditTemplateSetTime.class);
        assertTrue(((Switch) mDash.in(setTime, R.id.swTemplateSetTimeEnableRepetiton)).isChecked());
        assertEquals("Days of week", text(mDash.in(setTime, R.id.edtRepetitionType)));
        assertEquals("Mon, Fri", text(mDash.in(setTime, R.id.edtRepetitionDays)));
        assertEquals("08:00 AM", text(mDash.in(setTime, R.id.edtRepetitionStartTime)));
        assertEquals("05:30 PM", text(mDash.in(setTime, R.id.edtDeadline)));
        mDash.click(mDash.in(setTime, R.id.btRepetitionType));
        // Switching to monthly days 1 and 15 empties the weekly days in the store and moves the
        // expiry onto the 1st or the 15th.
        mDash.pick(R.id.repetitionTypeMonth);
        mDash.click(mDash.in(setTime, R.id.btRepetitionDays));
        mDash.pick(R.id.dayInMonth1);
        mDash.pick(R.id.dayInMonth15);
        mDash.save(setTime);
        assertEquals("", opening.mRepetition.mDayOfTheWeek);
        assertEquals("1,15", opening.mRepetition.mDayOfTheMonth);
        shown = opening.mTimeExpired.format(DateTimeFormatter.ofPattern("MM-dd-yyyy hh:mm a"));
        assertTrue(List.of(1, 15).contains(opening.mTimeExpired.getDayOfMonth()));
        assertEquals("Opening Checklist|In Progress||" + createdOf(opening) + "|" + shown, Dash.row(table, "Opening Checklist"));

        mDash.tapRow(table, 1);
        mDash.pick(R.id.menu_set_time);
        setTime = mDash.dialog(DialogEditTemplateSetTime.class);
        assertEquals("1, 15", text(mDash.in(setTime, R.id.edtRepetitionDays)));
        // Turning repetition off leaves one fixed expiry; the deadline button then opens a
        // date-time picker, and its text field is filled directly with a date seven days out at 6
        // PM.
        mDash.click(mDash.in(setTime, R.id.swTemplateSetTimeEnableRepetiton));
        mDash.click(mDash.in(setTime, R.id.btDeadline));
        String expiry = mDash.store().now("R100").toLocalDate().plusDays(7).format(DateTimeFormatter.ofPattern("MM-dd-yyyy")) + " 06:00 PM";
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.tvDateTimeValue)).setText(expiry);
        // button1 is the platform id of the dialog's positive button.
        mDash.click(picker.findViewById(android.R.id.button1));
        mDash.save(setTime);

        // After saving, the template no longer repeats, and its expiry equals the typed value both
        // in the store and in the table row.
        assertFalse(opening.isRepeating());
        assertEquals(expiry, opening.mTimeExpired.format(DateTimeFormatter.ofPattern("MM-dd-yyyy hh:mm a")));
        assertEquals("Opening Checklist|In Progress||" + createdOf(opening) + "|" + expiry, Dash.row(table, "Opening Checklist"));
    }

    @Test
    public void notificationSettingsOfTheRestaurantAndOfATemplateAreSavedAndReadBack() {
        DashBoardFragment board = mDash.openAll();
        // The toolbar button edits the restaurant-wide notification settings, which start as on,
        // on, off.
        mDash.click(mDash.mHome.getToolbarNotificationSettingButton());
        DialogEditNotification tenant = mDash.dialog(DialogEditNotification.class);
        assertEquals(List.of(true, true, false), switches(mDash.in(tenant, R.id.rcvNotificationSettingList)));
        ((Switch) ((RecyclerView) mDash.in(tenant, R.id.rcvNotificationSettingList)).getChildAt(0)
                .findViewById(R.id.swNotificationFlag)).setChecked(false);
        // Turning the first switch off and saving persists it, as reopening the dialog shows.
        mDash.save(tenant);
        mDash.click(mDash.mHome.getToolbarNotificationSettingButton());
        tenant = mDash.dialog(DialogEditNotification.class);
        assertEquals(List.of(false, true, false), switches(mDash.in(tenant, R.id.rcvNotificationSettingList)));
        // Cancel closes the reopened dialog without saving again.
        mDash.click(mDash.in(tenant, R.id.btDialogCancel));

        mDash.tapRow(board.getTableLayoutDashboard(), 1);
        // Opens the template's own notification settings: push to manager is on, with one selected
        // employee.
        mDash.pick(R.id.menu_notification);
        DialogEditTemplateNotification forTemplate = mDash.dialog(DialogEditTemplateNotification.class);
        assertTrue(((Switch) mDash.in(forTemplate, R.id.swPushToManager)).isChecked());
        assertEquals(1, ((android.widget.ListView) mDash.in(forTemplate, R.id.lvSelectedEmployees)).getCount());
        // After these two switches are enabled and saved, the store shows the time-expired push on
        // and the complete push still listing id "1".
        mDash.click(mDash.in(forTemplate, R.id.swPushToAssignee));
        mDash.click(mDash.in(forTemplate, R.id.swPushToEmployee));
        mDash.save(forTemplate);
        Store.Checklist opening = mDash.template("Opening Checklist");
        assertTrue(opening.mNotifications.get("Push to time expired").mNotificationFlg);
        assertEquals("1", opening.mNotifications.get("Push to complete").mPushToEmployees);

        mDash.tapRow(board.getTableLayoutDashboard(), 1);
        mDash.pick(R.id.menu_notification);
        forTemplate = mDash.dialog(DialogEditTemplateNotification.class);
        assertTrue(((Switch) mDash.in(forTemplate, R.id.swPushToAssignee)).isChecked());
        assertTrue(((Switch) mDash.in(forTemplate, R.id.swPushToEmployee)).isChecked());
        android.widget.ListView managers = mDash.in(forTemplate, R.id.lvSelectedEmployees);
        // Clicking the only selected employee opens its item menu; deleting it saves the complete
        // push's employee list as an empty string.
        managers.performItemClick(managers.getAdapter().getView(0, null, managers), 0, 0);
        mDash.pick(R.id.itemDelete);
        mDash.save(forTemplate);
        assertEquals("", opening.mNotifications.get("Push to complete").mPushToEmployees);

        mDash.tapRow(board.getTableLayoutDashboard(), 1);
        mDash.pick(R.id.menu_notification);
        forTemplate = mDash.dialog(DialogEditTemplateNotification.class);
        managers = mDash.in(forTemplate, R.id.lvSelectedEmployees);
        assertEquals(0, managers.getCount());
        // Tapping the search field opens the employee popup; picking the same employee adds it
        // back, so "1" is stored again.
        mDash.click(mDash.in(forTemplate, R.id.edtSearchEmployee));
        mDash.pickInPopup("Alice Martin");
        assertEquals(1, managers.getCount());
        mDash.save(forTemplate);
        assertEquals("1", opening.mNotifications.get("Push to complete").mPushToEmployees);
    }

    @Test
    public void viewAnswersOpensTheAnswersReadOnly() {
        DashBoardFragment board = mDash.openAll();
        mDash.tapRow(board.getTableLayoutDashboard(), 1);
        mDash.pick(R.id.menu_view_answer);
        // The view-answer menu opens the answers of the row 1 template in a dialog fragment.
        DialogAnswerQuestionFragment answers = mDash.dialog(DialogAnswerQuestionFragment.class);
        assertEquals("Opening Checklist", text(mDash.in(answers, R.id.txtTemplateName)));
        RecyclerView questions = mDash.in(answers, R.id.recycler_view_checklistcontent);
        assertEquals(5, questions.getAdapter().getItemCount());
        // The first answered check mark is shown checked but disabled, so the answers cannot be
        // changed here.
        android.widget.CheckBox done = questions.getChildAt(0).findViewById(R.id.chbCheckMark);
        assertTrue(done.isChecked());
        assertFalse(done.isEnabled());

        // Turned while the answers show: the screen comes back without them, as they lost their template.
        mHost.recreate();
        assertTrue(mHost.dialogFragments().isEmpty());
    }

    /**
     * Reads the on state of each notification row the RecyclerView has laid out; rows outside the
     * screen are not children, so this depends on the tall test screen showing all of them.
     */
    private static List<Boolean> switches(RecyclerView list) {
        List<Boolean> on = new java.util.ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            on.add(((Switch) list.getChildAt(i).findViewById(R.id.swNotificationFlag)).isChecked());
        }
        return on;
    }

    /**
     * Formats a created time the way the dashboard table shows it, so whole rows can be compared.
     */
    private static String createdOf(Store.Checklist c) {
        return c.mCreatedAt.format(DateTimeFormatter.ofPattern("MM-dd-yyyy hh:mm a"));
    }

    /**
     * Works for EditText fields too, because they extend TextView.
     */
    private static String text(View v) {
        return ((android.widget.TextView) v).getText().toString();
    }
}
