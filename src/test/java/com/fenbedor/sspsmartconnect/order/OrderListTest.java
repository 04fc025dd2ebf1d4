/*
 * Signs in as alice in R100 through OrderScreens, opens the order tab and checks the order table:
 * the default date range, the rows it lists and how narrowing the range changes them. It then
 * switches the system spinner to Beverage, which empties the list and stores the choice in Realm.
 * Last, it checks that the toolbar search button collapses and restores the app bar. Table cells
 * are read through the OrderScreens helpers, which walk the table's child views.
 */
package com.fenbedor.sspsmartconnect.order;

import android.view.View;

import com.fenbedor.sspsmartconnect.account.model.AccountSwitchRestaurant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import io.realm.Realm;

import static com.fenbedor.sspsmartconnect.order.OrderScreens.cell;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.day;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.rowHeaders;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderListTest {
    private final OrderScreens mScreens = new OrderScreens();

    /**
     * Stops the AppHost after every test, so each test begins with its own sign-in.
     */
    @After
    public void tearDown() {
        mScreens.mHost.stop();
    }

    @Test
    public void listsTheOrdersOfTheSystemInTheDateRangeAndTogglesTheSearchPanel() {
        OrderFragment list = mScreens.openOrderTab();
        // The default range is seven days either side of today, in the MM-dd-yyyy form that day()
        // produces.
        assertEquals(day(-7), list.getEdtDateFrom().getText().toString());
        assertEquals(day(7), list.getEdtDateTo().getText().toString());
        View table = list.getTableLayoutOrder();
        // rowHeaders starts at row 1, so the column-header row is left out.
        assertEquals(List.of("Friday top-up", "Weekly produce and meat"), rowHeaders(table));
        // Row 2 is the second order, and columns 1 to 3 hold its order date, delivery date and
        // comment.
        assertEquals(List.of(day(-6), day(-5), "Deliver before 10 am"),
                List.of(text(cell(table, 2, 1)), text(cell(table, 2, 2)), text(cell(table, 2, 3))));

        // A from-date three days back excludes the order dated six days back. The list is only
        // filtered again when the inside search button is clicked.
        OrderScreens.pickDate(list.getBtnDateFrom(), -3);
        list.getBtnSearchInside().performClick();
        mScreens.mHost.settle(1000);
        assertEquals(List.of("Friday top-up"), rowHeaders(list.getTableLayoutOrder()));

        // Beverage: R100 has no beverage orders; the choice is kept for the user.
        assertTrue(list.getToolBarSpinner().getWidth() > 0);
        // Position 1 of the system spinner is Beverage.
        list.getToolBarSpinner().setSelection(1);
        assertTrue(mScreens.mHost.waitForText("No records found", 3000));
        assertEquals(View.GONE, list.getTableLayoutOrder().getVisibility());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(AccountSwitchRestaurant.class).findFirst().getTypeOrderSystem());
        }

        View appBar = list.getAppBarOrderView();
        // A positive bottom means the app bar is fully on screen before the toggle.
        assertTrue(appBar.getBottom() > 0);
        list.getToolBarSearchButton().performClick();
        mScreens.mHost.settle(800);
        // The first click collapses the bar; the wait lets the layout settle.
        assertTrue(appBar.getBottom() <= 0);
        list.getToolBarSearchButton().performClick();
        mScreens.mHost.settle(800);
        // The second click expands the bar again, so its top returns to 0.
        assertEquals(0, appBar.getTop());
    }
}
