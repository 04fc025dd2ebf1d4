/*
 * Robolectric tests of the inventory tab: the list by type and date range, the add dialog,
 * locations, the item grid, unsaved counts kept in Realm, and saving to the server. setUp signs
 * in, selects the tab, waits for InventoryFragment and searches a 20-day window so that all seeded
 * inventories are listed. The tests reach views through getters on HomeActivity.mCurrentFragment,
 * read tables through rows and cell, and poll with until, which lets the host run in 50 ms steps
 * for at most 10 s. Results are checked on the server side through InventoryOrderStore over the
 * host's Store, and on the local side through Realm rows whose syncUpdateStatus is true.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.github.clans.fab.FloatingActionMenu;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventorySync;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.InventoryOrderStore;
import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The inventory tab as alice (R100) uses it, against the backend stand-in. Seed: Food inventories
 * 14 and 7 days ago, a Beverage one 7 days ago.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {
    /**
     * Dates are typed into and read from the app's fields in this month-day-year form.
     */
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM-dd-yyyy");
    /**
     * Computed once from today's date: D7 is seven days back and D14 is fourteen days back,
     * matching the seeded inventories.
     */
    private static final String D7 = day(7);
    private static final String D14 = day(14);

    private AppHost mHost;
    /**
     * The signed-in home activity; its toolbar, bottom bar and back handling are what the tests
     * press.
     */
    private HomeActivity mHome;

    @Before
    public void setUp() {
        mHost = new AppHost();
        mHome = mHost.signIn("alice", "alice123", "R100");
        mHome.getBottomNavigationView().setSelectedItemId(R.id.navigation_inventory);
        until(InventoryFragment.class);
        // A window from 20 days back to today covers both seeded dates, so every test starts with
        // the full list.
        search(day(20), day(0));
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    // The list by type and date range, the stored copy offline, the search panel.
    @Test
    public void listsInventoriesByTypeAndRangeAndFromTheStoredCopyOffline() {
        // Row 0 holds the headers, and the rows below are newest first: D7, then D14.
        assertEquals(List.of(List.of("Date", "Inventory Type", "Modified By"),
                List.of(D7, "COGS, Order", "Bob Turner"), List.of(D14, "COGS, Order", "Alice Martin")),
                rows(list().getTableLayoutInventory()));

        // A 10-day window leaves D14 out.
        search(day(10), day(0));
        assertEquals(List.of(D7), column0(list().getTableLayoutInventory()));

        // Position 1 of the toolbar spinner switches the inventory type. The list reloads
        // asynchronously, so the wait is for the single row to show the other inventory and not
        // just for any single row.
        mHome.getToolBarSpinner().setSelection(1);
        until(() -> column0(list().getTableLayoutInventory()).size() == 1
                && rows(list().getTableLayoutInventory()).get(1).contains("Alice Martin"));
        assertEquals(List.of(D7, "COGS", "Alice Martin"), rows(list().getTableLayoutInventory()).get(1));

        // With no active network, a search shows a snackbar whose action loads the stored copy,
        // which holds only the last list fetched: a 5-day window finds nothing, and an 8-day
        // window finds the D7 row.
        goOffline();
        searchOffline(day(5), day(0));
        assertEquals(List.of(), column0(list().getTableLayoutInventory()));
        searchOffline(day(8), day(0));
        assertEquals(List.of(D7, "COGS", "Alice Martin"), rows(list().getTableLayoutInventory()).get(1));

        // The toolbar search button toggles the search panel, hiding it on the first press and
        // showing it on the second.
        View panel = list().getView().findViewById(R.id.appBarInventory);
        mHome.getToolBarSearchButton().performClick();
        mHost.settle(800);
        assertEquals(View.GONE, panel.getVisibility());
        mHome.getToolBarSearchButton().performClick();
        mHost.settle(800);
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    // A date is required; the flags reach the backend; the new inventory opens.
    @Test
    public void addsAnInventoryWithItsFlagsAndOpensIt() {
        // The add dialog is a DialogFragment tagged "dialog", and its window is stretched to the
        // full width.
        list().getBtnInvActionAdd().performClick();
        mHost.settle(300);
        View dialog = dialogView();
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, ((DialogAddInventoryFragment) mHome.getSupportFragmentManager()
                .findFragmentByTag("dialog")).getDialog().getWindow().getAttributes().width);
        // Saving with an empty date stops at a toast and never calls the backend.
        dialog.findViewById(R.id.btnSave).performClick();
        assertEquals("The date field is required.", ShadowToast.getTextOfLatestToast());

        String today = day(0);
        ((EditText) dialog.findViewById(R.id.edt_date)).setText(today);
        // COGS starts checked; clearing Order makes the created inventory store mCogs true and
        // mOrder false.
        assertTrue(((CheckBox) dialog.findViewById(R.id.checkbox_cogs)).isChecked());
        ((CheckBox) dialog.findViewById(R.id.checkbox_order)).setChecked(false);
        dialog.findViewById(R.id.btnSave).performClick();
        // A successful save goes straight into the new inventory's locations screen.
        InventoryItemLocationFragment location = until(InventoryItemLocationFragment.class);

        // "F" is the relatedTo code the Food inventories carry, the same value the Realm sync
        // record stores.
        InventoryOrderStore.Inventory created = inventory("F", today);
        assertTrue(created.mCogs);
        assertFalse(created.mOrder);
        assertEquals("Inventory " + today + " (Food)", location.getFragmentTitle());
        assertEquals(List.of("Walk-in Cooler", "Dry Storage"), locations(location));
    }

    // Adding a date that exists shows the backend's message and keeps the dialog.
    @Test
    public void addingAnExistingDateKeepsTheDialog() {
        list().getBtnInvActionAdd().performClick();
        mHost.settle(300);
        View dialog = dialogView();
        ((EditText) dialog.findViewById(R.id.edt_date)).setText(D7);
        // The backend rejects a second inventory for D7. Its message is shown as a toast, and the
        // dialog stays attached while the list stays current.
        dialog.findViewById(R.id.btnSave).performClick();
        mHost.settle(1000);
        assertEquals("An inventory for " + D7 + " already exists.", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAttachedToWindow());
        assertTrue(HomeActivity.mCurrentFragment instanceof InventoryFragment);
    }

    // Opening fetches and stores the locations; category and name filter them.
    @Test
    public void opensAnInventoryStoresItsLocationsAndFiltersThem() {
        InventoryItemLocationFragment location = open(D7);
        assertEquals("Inventory " + D7 + " (Food)", location.getFragmentTitle());
        assertEquals(List.of("Walk-in Cooler", "Dry Storage"), locations(location));
        // Opening stores one InventorySync record with the date and type, plus all 8 item rows of
        // the inventory across its locations.
        try (Realm realm = Realm.getDefaultInstance()) {
            InventorySync sync = realm.where(InventorySync.class).findFirst();
            assertEquals(D7, sync.getItemDate());
            assertEquals("F", sync.getRelatedTo());
            assertEquals(8, realm.where(InventoryItemGridModel.class).findAll().size());
        }

        // The menu's actions only close it.
        FloatingActionMenu menu = location.getFloatingActionMenu();
        List<FloatingActionButton> actions = new ArrayList<>();
        List<String> labels = new ArrayList<>();
        // Only children that are FloatingActionButtons with a label count as actions, so the
        // menu's own toggle is left out.
        for (int i = 0; i < menu.getChildCount(); i++) {
            View child = menu.getChildAt(i);
            if (child instanceof FloatingActionButton && ((FloatingActionButton) child).getLabelText() != null) {
                actions.add((FloatingActionButton) child);
                labels.add(((FloatingActionButton) child).getLabelText());
            }
        }
        assertEquals(List.of("Add Location", "Edit Location"), labels);
        // The menu is opened without animation, and clicking its first action just closes it
        // again.
        menu.open(false);
        actions.get(0).performClick();
        assertFalse(menu.isOpened());

        Spinner category = location.getSpinnerCategory();
        assertEquals("Select all categories", category.getItemAtPosition(0).toString());
        // Position 0 is the all-categories entry; position 2 keeps only the location that has
        // items in that category.
        category.setSelection(2);
        until(() -> locations(location).size() == 1);
        assertEquals(List.of("Walk-in Cooler"), locations(location));

        category.setSelection(0);
        // "DICED" matches "Diced Tomatoes #10", which is in Dry Storage, so the name search
        // ignores case and works across categories once position 0 is selected.
        location.getEdtSearchName().setText("DICED");
        location.getBtnSearchInside().performClick();
        until(() -> locations(location).size() == 1);
        assertEquals(List.of("Dry Storage"), locations(location));
    }

    // Unsaved counts of another inventory: Continue, Delete (then Cancel or OK), Save.
    @Test
    public void unsavedCountsAskToContinueDeleteOrSave() {
        // Editing D7 leaves one pending Realm row, and two backs return from the item grid through
        // the locations to the list.
        editFirstItem(open(D7), "Walk-in Cooler", "9");
        back(2);

        // Opening a different date while counts are pending asks first: NEUTRAL continues with the
        // pending inventory, here D7, instead of the row clicked.
        openRow(D14);
        assertEquals("You have offline inventory data for " + D7 + " (Food) that is not saved to the server yet."
                + " Do you want to save it now?", latestDialog().getContentView().getText().toString());
        latestDialog().getActionButton(DialogAction.NEUTRAL).performClick();
        assertEquals("Inventory " + D7 + " (Food)", until(InventoryItemLocationFragment.class).getFragmentTitle());
        back(1);

        // NEGATIVE leads to a second confirmation; its NEGATIVE cancels the delete, keeps the
        // pending row and still reopens D7.
        openRow(D14);
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        mHost.settle(200);
        assertEquals("Your offline data will be permanently deleted. Do you want to continue?",
                latestDialog().getContentView().getText().toString());
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals("Inventory " + D7 + " (Food)", until(InventoryItemLocationFragment.class).getFragmentTitle());
        assertEquals(1, pending().size());
        back(1);

        // Confirming the delete drops the pending row and opens D14, and the backend row for item
        // 105 at location 1 of D7 keeps its fetched count of 4.0.
        openRow(D14);
        latestDialog().getActionButton(DialogAction.NEGATIVE).performClick();
        mHost.settle(200);
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals("Inventory " + D14 + " (Food)", until(InventoryItemLocationFragment.class).getFragmentTitle());
        assertEquals(0, pending().size());
        assertEquals(4.0, backendRow("F", D7, 105, 1).mCount, 0);

        // An edit made in D14 is pending when D7 is opened next, and POSITIVE (save) sends it to
        // D14 before D7 opens.
        editFirstItem((InventoryItemLocationFragment) HomeActivity.mCurrentFragment, "Walk-in Cooler", "3");
        back(2);
        openRow(D7);
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        until(() -> HomeActivity.mCurrentFragment instanceof InventoryItemLocationFragment
                && ((InventoryItemLocationFragment) HomeActivity.mCurrentFragment).getFragmentTitle().contains(D7));
        assertEquals(3.0, backendRow("F", D14, 105, 1).mCount, 0);
        assertEquals(0, pending().size());
    }

    // Count, add and unit with Prev/Next and the limits; the grid pages by 30.
    @Test
    public void itemGridEditsCountAddAndUnitAndPages() {
        // Adds 40 product rows at location 2 (Dry Storage) of D7, named "Zz Can 01" to "Zz Can
        // 40". Together with the 2 seeded items, the grid then has 42 rows, with these last.
        InventoryOrderStore data = InventoryOrderStore.of(mHost.backend().getStore());
        for (int i = 1; i <= 40; i++) {
            InventoryOrderStore.Item item = new InventoryOrderStore.Item();
            item.mRefId = 1000 + i;
            item.mType = "product";
            item.mName = String.format("Zz Can %02d", i);
            item.mCategoryId = "1";
            item.mUnit = "Storage Unit";
            inventory("F", D7).mRows.add(data.newRow(item, 2));
        }
        AdaptiveTableLayout table = openLocation(open(D7), "Dry Storage").getTableLayoutInvItemDetail();
        // The columns are number with name, description, unit, pack, price, count, extension and
        // category; for example 4.600 × 3.00 = 13.80000.
        assertEquals(List.of("1 Diced Tomatoes #10", "Diced tomatoes in juice", "Storage Unit", "#10 can", "4.600",
                "3.00", "13.80000", "D-103"), rows(table).get(1));

        // Clicking a cell in row 1 opens the edit dialog on the first item, so Previous is
        // disabled.
        cell(table, 1, 0).performClick();
        mHost.settle(300);
        View dialog = dialogView();
        EditText count = dialog.findViewById(R.id.edtCount);
        EditText add = dialog.findViewById(R.id.edtAdd);
        TextView extension = dialog.findViewById(R.id.txtExtention);
        assertFalse(dialog.findViewById(R.id.btnPrevious).isEnabled());
        assertEquals("3.00", count.getText().toString());
        assertEquals("13.800", extension.getText().toString());

        // A count above the limit is rejected with a message, and the field goes back to 3.00.
        count.setText("1000000");
        assertEquals("The count must be less than 999,999.99.", latestDialog().getContentView().getText().toString());
        assertEquals("3.00", count.getText().toString());
        latestDialog().dismiss();
        add.requestFocus();
        // Add is applied to the count the dialog opened with: 3 + (-4) = -1, which is below 0, so
        // it is rejected and the count stays 3.00.
        add.setText("-4");
        assertEquals("The count must be greater than or equal to 0.", latestDialog().getContentView().getText().toString());
        assertEquals("3.00", count.getText().toString());
        latestDialog().dismiss();
        // 3 + (-1) = 2.00, and the extension is 2 × 4.600 = 9.200. A new Add value replaces the
        // previous one, so 1.05 gives 3 + 1.05 = 4.05, not 2 + 1.05.
        add.setText("-1");
        assertEquals("2.00", count.getText().toString());
        assertEquals("9.200", extension.getText().toString());
        add.setText("1.05");
        assertEquals("4.05", count.getText().toString());
        // Once Count is cleared, the base becomes 0, so an Add of 2 gives 2.00.
        count.setText("");
        add.setText("2");
        assertEquals("2.00", count.getText().toString());

        ((Spinner) dialog.findViewById(R.id.tmpSpinnerInventoryUnit)).setSelection(1);
        mHost.settle(100);
        assertEquals("27.600", ((TextView) dialog.findViewById(R.id.txtPrice)).getText().toString());
        assertEquals("55.200", extension.getText().toString());

        // Next and Previous move through the items, and the count edited on the first item
        // survives the round trip.
        dialog.findViewById(R.id.btnNext).performClick();
        assertEquals("Marinara Sauce", ((TextView) dialog.findViewById(R.id.txtProductName)).getText().toString());
        dialog.findViewById(R.id.btnPrevious).performClick();
        assertEquals("2.00", count.getText().toString());
        dialog.findViewById(R.id.btnDone).performClick();
        mHost.settle(500);

        // After Done, the row shows the purchase unit and pack with an empty description, and the
        // edit is stored as the one pending Realm row.
        assertEquals(List.of("1 Diced Tomatoes #10", "", "Purchase Unit", "Case 6/#10", "27.600", "2.00", "55.20000",
                "D-103"), rows(table).get(1));
        InventoryItemGridModel stored = pending().get(0);
        assertEquals("Diced Tomatoes #10", stored.getItemName());
        assertEquals(2.0, stored.getCount(), 0);
        assertEquals("Purchase Unit", stored.getPack());
        assertEquals("Purchase Unit", stored.getProductItemLocationStorageUnit());

        // 42 items: rows 1-30, then 23-42 once row 30 comes into view, and back at the top.
        assertEquals(31, rows(table).size());
        // Only the rows laid out at the moment are read. Scrolling down swaps the page so that
        // rows 23–42 show (21 rows with the header); scrolling back up brings rows 1–30 back (31
        // rows).
        scrollUntil(table, 40, () -> rows(table).size() == 21);
        table.scrollTo(0, 100000);
        until(() -> rows(table).get(20).get(0).equals("42 Zz Can 40"));
        scrollUntil(table, -40, () -> rows(table).size() == 31);
        mHost.settle(500);
        assertEquals(31, rows(table).size());
    }

    // Nothing edited; then the edits reach the existing inventory and come back from it.
    @Test
    public void savesEditedCountsToTheInventory() {
        InventoryItemLocationFragment location = open(D7);
        // On the locations screen the toolbar button saves. With no edits, it only reports that
        // there is nothing to save.
        mHome.getToolBarSearchButton().performClick();
        mHost.settle(200);
        assertEquals("No records have been edited, so there is nothing to save to the server.",
                latestDialog().getContentView().getText().toString());
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();

        editFirstItem(location, "Walk-in Cooler", "6.5");
        mHome.getToolBarSearchButton().performClick();
        mHost.settle(200);
        assertEquals("Do you want to save the data to the server?", latestDialog().getContentView().getText().toString());
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        until(InventoryItemLocationFragment.class);

        // After the save, the pending row is cleared and the backend row for item 105 at location
        // 1 holds 6.5 in the purchase unit.
        assertEquals("The data was saved to the server successfully.", ShadowToast.getTextOfLatestToast());
        assertEquals(0, pending().size());
        assertEquals(6.5, backendRow("F", D7, 105, 1).mCount, 0);
        assertEquals("Purchase Unit", backendRow("F", D7, 105, 1).mUnit);
        back(1);
        // On reopening, the fetched row shows 112.000 × 6.50 = 728.00000.
        assertEquals(List.of("1 Atlantic Salmon Fillet", "", "Purchase Unit", "Case 10 lb", "112.000", "6.50",
                "728.00000", "Seafood"), rows(openLocation(open(D7), "Walk-in Cooler").getTableLayoutInvItemDetail()).get(1));
    }

    // An inventory missing on the backend: No goes to the list; Yes creates it, then saves every row.
    @Test
    public void savingToAMissingInventoryCreatesItFirst() {
        editFirstItem(open(D7), "Walk-in Cooler", "2");
        back(1);
        InventoryOrderStore data = InventoryOrderStore.of(mHost.backend().getStore());
        // Removing the inventory on the server side while a count is still pending makes the next
        // save find no inventory.
        data.mInventories.remove(inventory("F", D7));

        // NEGATIVE returns to the list, which is searched again so that D14 is listed, and the
        // pending prompt's Continue brings D7 back.
        saveAndAnswerCreate(DialogAction.NEGATIVE);
        until(InventoryFragment.class);
        search(day(20), day(0));
        openRow(D14);
        latestDialog().getActionButton(DialogAction.NEUTRAL).performClick();
        until(InventoryItemLocationFragment.class);

        // POSITIVE opens the add dialog with the date locked to D7, and saving it creates the
        // inventory and then sends the stored rows.
        saveAndAnswerCreate(DialogAction.POSITIVE);
        View dialog = dialogView();
        assertFalse(dialog.findViewById(R.id.edt_date).isEnabled());
        assertEquals(D7, ((EditText) dialog.findViewById(R.id.edt_date)).getText().toString());
        dialog.findViewById(R.id.btnSave).performClick();
        until(() -> pending().isEmpty());

        assertEquals(2.0, backendRow("F", D7, 105, 1).mCount, 0);
        assertEquals("Purchase Unit", backendRow("F", D7, 105, 1).mUnit);
        // Unedited rows are sent too with their stored counts: item 104 at location 1 and item 202
        // at location 2.
        assertEquals(20.0, backendRow("F", D7, 104, 1).mCount, 0);
        assertEquals(4.0, backendRow("F", D7, 202, 2).mCount, 0);
    }

    /**
     * Presses save and confirms, then waits until the save question is gone and a "Confirmation"
     * dialog is up before reading its text and pressing the given answer.
     */
    private void saveAndAnswerCreate(DialogAction answer) {
        mHome.getToolBarSearchButton().performClick();
        mHost.settle(200);
        latestDialog().getActionButton(DialogAction.POSITIVE).performClick();
        until(() -> mHost.visibleTexts().contains("Confirmation") && !mHost.visibleTexts().contains("Do you want to save the data to the server?"));
        assertEquals("There is no inventory for " + D7 + ". Do you want to create a new inventory?",
                latestDialog().getContentView().getText().toString());
        latestDialog().getActionButton(answer).performClick();
        mHost.settle(300);
    }

    // ---- helpers ----

    private static String day(int daysAgo) {
        // Formats the date that lies daysAgo days before today with DAY; day(0) is today.
        return DAY.format(LocalDate.now().minusDays(daysAgo));
    }

    /**
     * Fails with a ClassCastException if another fragment is current, so callers wait for the list
     * first.
     */
    private InventoryFragment list() {
        return (InventoryFragment) HomeActivity.mCurrentFragment;
    }

    /**
     * Fills both range fields, searches and lets the host run for 800 ms so the table can reload.
     */
    private void search(String from, String to) {
        list().getEdtDateFrom().setText(from);
        list().getEdtDateTo().setText(to);
        list().getBtnSearchInside().performClick();
        mHost.settle(800);
    }

    /**
     * Searches while offline, checks that the offline snackbar appeared, then presses its action
     * to load the stored copy.
     */
    private void searchOffline(String from, String to) {
        search(from, to);
        assertTrue(mHost.visibleTexts().contains("No internet connection. Showing offline data."));
        mHome.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        mHost.settle(800);
    }

    /** Opens the inventory of that date from the list (no unsaved counts of another one). */
    private InventoryItemLocationFragment open(String date) {
        openRow(date);
        return until(InventoryItemLocationFragment.class);
    }

    /**
     * Waits until the list is current and shows the date. Table row = index in column0 + 1,
     * because row 0 holds the headers.
     */
    private void openRow(String date) {
        until(() -> HomeActivity.mCurrentFragment instanceof InventoryFragment
                && column0(list().getTableLayoutInventory()).contains(date));
        AdaptiveTableLayout table = list().getTableLayoutInventory();
        cell(table, column0(table).indexOf(date) + 1, 0).performClick();
        mHost.settle(300);
    }

    /**
     * Adds 1 to the index because locations reads from child 1 onward.
     */
    private InventoryItemDetailFragment openLocation(InventoryItemLocationFragment location, String name) {
        RecyclerView recycler = location.getRecyclerViewInvItemLocation();
        recycler.getChildAt(locations(location).indexOf(name) + 1).performClick();
        return until(InventoryItemDetailFragment.class);
    }

    /** Opens the location, then its first item: unit Purchase Unit, the count given, Done. Stays there. */
    private void editFirstItem(InventoryItemLocationFragment location, String name, String count) {
        // Clicks row 1, column 1, which opens the edit dialog on the first item.
        cell(openLocation(location, name).getTableLayoutInvItemDetail(), 1, 1).performClick();
        mHost.settle(300);
        View dialog = dialogView();
        ((Spinner) dialog.findViewById(R.id.tmpSpinnerInventoryUnit)).setSelection(1);
        mHost.settle(100);
        ((EditText) dialog.findViewById(R.id.edtCount)).setText(count);
        dialog.findViewById(R.id.btnDone).performClick();
        mHost.settle(300);
    }

    /**
     * Scrolls by step at most 200 times, never above the top, letting the host run 20 ms after
     * each step, and fails if the condition still does not hold.
     */
    private void scrollUntil(AdaptiveTableLayout table, int step, BooleanSupplier condition) {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            table.scrollTo(0, Math.max(0, table.getLayoutScrollY() + step));
            mHost.settle(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Lets the host run for 300 ms after each press so that each fragment change finishes before
     * the next one.
     */
    private void back(int times) {
        for (int i = 0; i < times; i++) {
            mHome.onBackPressed();
            mHost.settle(300);
        }
    }

    /**
     * Starts at child 1, so the first child is left out. Only attached children are read, so the
     * result holds only the rows on screen.
     */
    private List<String> locations(InventoryItemLocationFragment location) {
        List<String> names = new ArrayList<>();
        RecyclerView recycler = location.getRecyclerViewInvItemLocation();
        for (int i = 1; i < recycler.getChildCount(); i++) {
            names.add(((TextView) recycler.getChildAt(i).findViewById(R.id.txtLocationName)).getText().toString());
        }
        return names;
    }

    /**
     * The dialog fragments these tests use are all shown under the tag "dialog".
     */
    private View dialogView() {
        androidx.fragment.app.DialogFragment dialog = (androidx.fragment.app.DialogFragment)
                mHome.getSupportFragmentManager().findFragmentByTag("dialog");
        assertNotNull(dialog);
        return dialog.getView();
    }

    /** The message dialog shown last and still showing (the progress dialog comes and goes). */
    private static MaterialDialog latestDialog() {
        List<android.app.Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i) instanceof MaterialDialog && shown.get(i).isShowing()) {
                return (MaterialDialog) shown.get(i);
            }
        }
        throw new AssertionError("no message dialog");
    }

    /**
     * Copies the rows out of Realm, so the list can still be read after the instance is closed.
     */
    private static List<InventoryItemGridModel> pending() {
        try (Realm realm = Realm.getDefaultInstance()) {
            return realm.copyFromRealm(realm.where(InventoryItemGridModel.class).equalTo("syncUpdateStatus", true).findAll());
        }
    }

    private InventoryOrderStore.Inventory inventory(String relatedTo, String date) {
        return InventoryOrderStore.of(mHost.backend().getStore())
                .findInventory("R100", relatedTo, LocalDate.parse(date, DAY));
    }

    private InventoryOrderStore.Row backendRow(String relatedTo, String date, long refId, long locationId) {
        InventoryOrderStore data = InventoryOrderStore.of(mHost.backend().getStore());
        InventoryOrderStore.Inventory inventory = inventory(relatedTo, date);
        // Uses the product type when R100 has a product with this refId, and the recipe type
        // otherwise.
        String type = data.findItem("R100", refId, "product") != null ? "product" : "recipe";
        return data.findRow(inventory, refId, type, locationId);
    }

    /**
     * With no active network info, the app sees the device as offline.
     */
    private static void goOffline() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(null);
    }

    /**
     * Polls with 50 ms steps and fails with "timed out" after 10 s. Once the condition holds, it
     * waits another 100 ms so views can finish laying out.
     */
    private void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            mHost.settle(50);
        }
        mHost.settle(100);
    }

    /**
     * Waits for the current fragment to be of that class, then returns it cast.
     */
    private <T> T until(Class<T> fragment) {
        until(() -> fragment.isInstance(HomeActivity.mCurrentFragment));
        return fragment.cast(HomeActivity.mCurrentFragment);
    }

    /** The table's texts by row (row 0: the headers), each cell's texts joined by a space. */
    static List<List<String>> rows(AdaptiveTableLayout table) {
        // Three first-child steps lead to the layout that holds the row views. Visible TextViews
        // nested in a cell are joined in order, e.g. "1" and "Diced Tomatoes #10" become "1 Diced
        // Tomatoes #10".
        ViewGroup rowsLayout = (ViewGroup) ((ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getChildAt(0);
        List<List<String>> rows = new ArrayList<>();
        for (int r = 0; r < rowsLayout.getChildCount(); r++) {
            ViewGroup row = (ViewGroup) rowsLayout.getChildAt(r);
            List<String> cells = new ArrayList<>();
            for (int c = 0; c < row.getChildCount(); c++) {
                List<String> texts = new ArrayList<>();
                texts(row.getChildAt(c), texts);
                cells.add(String.join(" ", texts));
            }
            rows.add(cells);
        }
        return rows;
    }

    /**
     * Skips row 0, the headers.
     */
    private static List<String> column0(AdaptiveTableLayout table) {
        List<String> values = new ArrayList<>();
        List<List<String>> rows = rows(table);
        for (int r = 1; r < rows.size(); r++) {
            values.add(rows.get(r).get(0));
        }
        return values;
    }

    private static View cell(AdaptiveTableLayout table, int row, int column) {
        // Follows the same path as rows, so row numbers match, with 0 being the headers.
        ViewGroup rowsLayout = (ViewGroup) ((ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getChildAt(0);
        return ((ViewGroup) rowsLayout.getChildAt(row)).getChildAt(column);
    }

    /**
     * Walks the tree depth-first and collects only TextViews that are visible themselves.
     */
    private static void texts(View view, List<String> texts) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
