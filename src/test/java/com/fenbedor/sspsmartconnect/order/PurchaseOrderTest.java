/*
 * Drives the whole purchase-order flow in Robolectric through the OrderScreens helpers. A new
 * order gets quantities in two step-2 groups and is saved. The test then checks the
 * PurchaseOrderFragment's vendor totals, the date-range summary and allotment, and one vendor's
 * detail dialog. It places both vendors and confirms the placement in the app rows, in the backend
 * store, and in the order list's summary cell.
 */
package com.fenbedor.sspsmartconnect.order;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.fenbedor.sspsmartconnect.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import backend.InventoryOrderStore;

import static com.fenbedor.sspsmartconnect.order.OrderScreens.cell;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.day;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.pickDate;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.rowHeaders;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.rows;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.text;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class PurchaseOrderTest {
    /**
     * JUnit makes a new test instance for each test method, so each test starts with its own
     * OrderScreens and host.
     */
    private final OrderScreens mScreens = new OrderScreens();

    @After
    public void tearDown() {
        // Stops the host the screens run on, so nothing from one test is left running into the
        // next.
        mScreens.mHost.stop();
    }

    /** Orders that quantity of the product in that row of the step 2 group. */
    private void order(AddEditOrderStep2Fragment step2, int group, int row, String quantity) {
        // openGroup gives the group's product table; clicking the first cell of a row brings up
        // the quantity dialog read below.
        View table = mScreens.openGroup(step2, group);
        cell(table, row, 0).performClick();
        View dialog = mScreens.dialog().getDialog().getWindow().getDecorView();
        EditText order = dialog.findViewById(R.id.edtOrder);
        order.setText(quantity);
        dialog.findViewById(R.id.btnDone).performClick();
        // Lets the dialog's Done take effect before the toolbar action is pressed.
        mScreens.mHost.settle(1000);
        table.getRootView().findViewById(R.id.toolbarBtnAction).performClick();
        // Checks that the toolbar action led back to step 2, which the next order() call or the
        // save in the test relies on.
        mScreens.current(AddEditOrderStep2Fragment.class);
    }

    private static String allotment(double monthly) {
        // Mirrors the one-day allotment the screen shows: the monthly amount divided by this
        // month's days, rounded to cents, then shown with three decimals. For example, 1500 in a
        // 31-day month gives 48.387…, rounds to 48.39 and prints "48.390". It uses today's month,
        // as the app does.
        return String.format(Locale.US, "%,.3f", Math.round(monthly / LocalDate.now().lengthOfMonth() * 100) / 100.0);
    }

    /** Places the vendor's lines from the purchase-order row; returns whether notifying was offered. */
    private boolean place(RecyclerView vendors, int row, int button) {
        vendors.findViewHolderForAdapterPosition(row).itemView.findViewById(button).performClick();
        View detail = mScreens.shown(DialogPurchaseOrderDetailFragment.class, DialogPurchaseOrderDetailFragment.class.getName()).getView();
        CheckBox notify = detail.findViewById(R.id.cbSendNotification);
        // The notification box must be checked exactly when it is enabled, so a vendor that can be
        // notified is notified by default.
        assertEquals(notify.isEnabled(), notify.isChecked());
        detail.findViewById(R.id.btnOrderPlaced).performClick();
        // Confirms the placement dialog; without the positive answer nothing is placed and the
        // purchase-order screen would not come back.
        mScreens.answer(DialogAction.POSITIVE);
        mScreens.current(PurchaseOrderFragment.class);
        return notify.isChecked();
    }

    @Test
    public void aSavedOrderShowsVendorTotalsAndSummaryAndItsVendorsArePlaced() {
        AddEditOrderStep2Fragment step2 = mScreens.newOrderToStep2(mScreens.openOrderTab(), 0);
        order(step2, 0, 1, "2");
        // The step-2 fragment is fetched again rather than reused, because order() ends on
        // whatever step-2 instance is current.
        order(mScreens.current(AddEditOrderStep2Fragment.class), 1, 2, "1");
        // The toolbar action here saves the order, which leads to the purchase-order screen
        // checked next.
        mScreens.current(AddEditOrderStep2Fragment.class).getToolBarButtonAction().performClick();

        PurchaseOrderFragment purchase = mScreens.current(PurchaseOrderFragment.class);
        // The order is dated today and delivered the day after.
        assertEquals(List.of(day(0), day(1)), List.of(purchase.getTxtDateOfOrder().getText().toString(),
                purchase.getTxtDeliveryDate().getText().toString()));
        RecyclerView vendors = purchase.getRecyclerViewPurchaseOrder();
        List<String> shown = rows(vendors);
        // Each row's visible texts are joined with "|"; placed rows later gain ": Yes".
        assertEquals("Vendor: Fresh Farms Produce|36.000|Send notification: No|Show detail|Order placed", shown.get(0));
        assertEquals("Vendor: Coastal Seafood|224.000|Send notification: Yes|Show detail|Order placed", shown.get(1));
        // The grand total 260.000 is the two vendor totals, 36 + 224.
        assertTrue(shown.get(2).startsWith("Grand total|260.000|This month|Date range|Summary|"));

        // Today only: the summary is this order's, the allotment one day's.
        View summary = vendors.findViewHolderForAdapterPosition(2).itemView;
        summary.findViewById(R.id.rdbDateRange).performClick();
        pickDate(summary.findViewById(R.id.btBeginDate), 0);
        mScreens.mHost.settle(1000);
        // The summary row's view holder is looked up again after settling, because picking the
        // begin date can rebind the row.
        pickDate(vendors.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.btEndDate), 0);
        mScreens.mHost.settle(1000);
        summary = vendors.findViewHolderForAdapterPosition(2).itemView;
        assertEquals(List.of(day(0), day(0)), List.of(((EditText) summary.findViewById(R.id.edtBeginDate)).getText().toString(),
                ((EditText) summary.findViewById(R.id.edtEndDate)).getText().toString()));
        // With the range limited to today, the category spend equals this order's vendor totals
        // alone.
        assertEquals(List.of("Produce", "36.000", "Meat & Seafood", "224.000"), texts(summary.findViewById(R.id.lnloSummaryContainer), new ArrayList<>()));
        // Each category's allotment is one day's share of 1500 and 3000 a month.
        assertEquals(List.of("Produce", allotment(1500), "Meat & Seafood", allotment(3000)),
                texts(summary.findViewById(R.id.lnloAllotmentContainer), new ArrayList<>()));

        // The detail of Coastal Seafood, which takes notifications.
        vendors.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.txtShowDetail).performClick();
        View detail = mScreens.shown(DialogPurchaseOrderDetailFragment.class, DialogPurchaseOrderDetailFragment.class.getName()).getView();
        View lines = detail.findViewById(R.id.tableLayoutOrderList);
        // Cells 0, 1 and 4 of the first line row hold the product name, its code and the line
        // cost.
        assertEquals(List.of("Atlantic Salmon Fillet", "CS-SAL10", "224.000"), List.of(text(cell(lines, 1, 0)), text(cell(lines, 1, 1)), text(cell(lines, 1, 4))));
        assertEquals("Total cost of orders: 224.000", ((android.widget.TextView) detail.findViewById(R.id.txtTotalCostOfOrders)).getText().toString());
        detail.findViewById(R.id.btnCancel).performClick();

        purchase = mScreens.current(PurchaseOrderFragment.class);
        // Coastal Seafood is placed first; its row showed "Send notification: Yes", so notifying
        // must be offered.
        assertTrue(place(purchase.getRecyclerViewPurchaseOrder(), 1, R.id.btnOrderPlaced));
        assertEquals("The order from Coastal Seafood was placed.", ShadowToast.getTextOfLatestToast());
        purchase = mScreens.current(PurchaseOrderFragment.class);
        // Fresh Farms Produce shows "Send notification: No", so place() must find notifying off.
        assertFalse(place(purchase.getRecyclerViewPurchaseOrder(), 0, R.id.btnOrderPlaced));
        purchase = mScreens.current(PurchaseOrderFragment.class);
        shown = rows(purchase.getRecyclerViewPurchaseOrder());
        assertEquals("Vendor: Fresh Farms Produce|36.000|Send notification: No|Show detail|Order placed: Yes", shown.get(0));
        assertEquals("Vendor: Coastal Seafood|224.000|Send notification: Yes|Show detail|Order placed: Yes", shown.get(1));
        // Reads the saved order straight from the backend's store, so the check does not depend on
        // what the app shows.
        InventoryOrderStore.Order saved = InventoryOrderStore.of(mScreens.mHost.backend().getStore()).findOrder("R100", 4);
        assertEquals(Map.of(2L, false, 3L, true), saved.mPlaced);

        mScreens.mHome.onBackPressed();
        OrderFragment list = mScreens.current(OrderFragment.class);
        assertEquals("Order for " + day(0), rowHeaders(list.getTableLayoutOrder()).get(0));
        // Cell 4 of the first order row sums up the order: 2 items, 2 vendors, both placed.
        assertEquals("2 items from 2 vendors, 2 placed", text(cell(list.getTableLayoutOrder(), 1, 4)));
    }
}
