/*
 * Drives step 1 of the add and edit order form from the order list. The tests check the defaults
 * and the inventory section, the draft written to Realm, and the values loaded when an existing
 * order is edited. They also check the order in which the save button validates the fields.
 * Unsaved drafts are covered too: the recover prompt on a new order, and the prompt that guards a
 * switch of ordering system. Every test signs in through OrderScreens and moves between pages with
 * the back button and the form's toolbar action.
 */
package com.fenbedor.sspsmartconnect.order;

import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.fenbedor.sspsmartconnect.order.models.InventoryDateModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import io.realm.Realm;

import static com.fenbedor.sspsmartconnect.order.OrderScreens.cell;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.day;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.pickDate;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.rowHeaders;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderStep1Test {
    private final OrderScreens mScreens = new OrderScreens();

    @After
    public void tearDown() {
        mScreens.mHost.stop();
    }

    /**
     * Returns the seven values shown on step 1: title, name, order date, delivery date, type,
     * inventory date and comment. A whole loaded order can then be compared in one assertion.
     */
    private static List<String> form(AddEditOrderStep1Fragment step1) {
        return List.of(step1.getToolBarTitle().getText().toString(), step1.getEdtOrderName().getText().toString(),
                step1.getEdtOrderDate().getText().toString(), step1.getEdtDeliveryDate().getText().toString(),
                String.valueOf(step1.getSpinnerType().getSelectedItem()), String.valueOf(step1.getSpinnerInventoryDate().getSelectedItem()),
                step1.getEdtComment().getText().toString());
    }

    @Test
    public void newAndEditedOrdersGoFromStep1ToStep2() {
        OrderFragment list = mScreens.openOrderTab();
        list.getBtnOrderActionAdd().performClick();
        AddEditOrderStep1Fragment step1 = mScreens.current(AddEditOrderStep1Fragment.class);
        // A new order defaults to the Food system and is named after today's date.
        assertEquals("Add Order: Food", step1.getToolBarTitle().getText().toString());
        assertEquals("Order for " + day(0), step1.getEdtOrderName().getText().toString());
        assertEquals(View.GONE, step1.getLayoutInventory().getVisibility());
        // Type position 1 is the inventory-based type, and only that type shows the inventory
        // section.
        step1.getSpinnerType().setSelection(1);
        assertEquals(View.VISIBLE, step1.getLayoutInventory().getVisibility());
        List<String> dates = new ArrayList<>();
        for (InventoryDateModel date : step1.getInventoryDateModels()) dates.add(date.getInventoryDate());
        // The inventory dates are listed newest first: a week ago, then two weeks ago.
        assertEquals(List.of(day(-7), day(-14)), dates);
        pickDate(step1.getBtnSetOrderDate(), 0);
        pickDate(step1.getBtnSetDeliveryDate(), 1);
        step1.getEdtComment().setText("Before noon");
        step1.getToolBarButtonAction().performClick();

        AddEditOrderStep2Fragment step2 = mScreens.current(AddEditOrderStep2Fragment.class);
        assertEquals("Order: Order for " + day(0), step2.getToolBarTitle().getText().toString());
        try (Realm realm = Realm.getDefaultInstance()) {
            // The draft not yet saved to the server is stored under orderId 0.
            OrderProductModel draft = realm.where(OrderProductModel.class).equalTo("orderId", 0).findFirst();
            assertEquals(List.of(day(0), day(1), day(-7), "Before noon", "F"), List.of(draft.getOrderDate(),
                    draft.getDeliveryDate(), draft.getInventoryDate(), draft.getComment(), draft.getRelatedToSystem()));
            // On hand from the inventory: 12 heads at 1.50 of a 36.00 case.
            assertEquals(0.5, realm.where(ProductModel.class).equalTo("productName", "Romaine Lettuce").findFirst().getOnHand(), 1e-9);
        }

        // Back leads from step 2 to step 1, and from step 1 to the list; current() checks each
        // page on the way.
        mScreens.mHome.onBackPressed();
        mScreens.current(AddEditOrderStep1Fragment.class);
        mScreens.mHome.onBackPressed();
        list = mScreens.current(OrderFragment.class);
        // Clicking the row header of table row 2 opens a list dialog, and its first entry opens
        // the order for editing.
        cell(list.getTableLayoutOrder(), 2, 0).performClick();
        mScreens.choose(0);
        step1 = mScreens.current(AddEditOrderStep1Fragment.class);
        // The edited order's stored fields fill the form, and its type shows as "Inventory" with
        // the inventory date a week back.
        assertEquals(List.of("Edit Order: Food", "Weekly produce and meat", day(-6), day(-5), "Inventory", day(-7),
                "Deliver before 10 am"), form(step1));
        step1.getToolBarButtonAction().performClick();
        step2 = mScreens.current(AddEditOrderStep2Fragment.class);
        assertEquals("Order: Weekly produce and meat", step2.getToolBarTitle().getText().toString());
        // Left unsaved, the list marks it as kept offline.
        mScreens.mHome.onBackPressed();
        mScreens.current(AddEditOrderStep1Fragment.class);
        mScreens.mHome.onBackPressed();
        list = mScreens.current(OrderFragment.class);
        // Index 1 is the second row header, now with the offline mark appended.
        assertEquals("Weekly produce and meat( offline)", rowHeaders(list.getTableLayoutOrder()).get(1));
    }

    @Test
    public void saveAndNextChecksTheFormFieldByField() {
        OrderFragment list = mScreens.openOrderTab();
        // Position 2 selects Retail, which has no inventories.
        list.getToolBarSpinner().setSelection(2);
        list.getBtnOrderActionAdd().performClick();
        AddEditOrderStep1Fragment step1 = mScreens.current(AddEditOrderStep1Fragment.class);
        // Starts with an empty name so that the first check fails.
        step1.getEdtOrderName().setText("");
        String[] expected = {"The order name is required.", "The date of order is required.",
                "The delivery date is required.", "The delivery date should be on or after the order date.",
                "The inventory date is required."};
        // Each round clicks save, stays on step 1 and reads the latest toast. It then fixes only
        // the field that failed, so the next click fails on the next rule. In one round, an order
        // date two days out with delivery one day out breaks the ordering rule. Setting delivery
        // also two days out passes it, and choosing the inventory type then fails on the inventory
        // date.
        for (int step = 0; step < expected.length; step++) {
            step1.getToolBarButtonAction().performClick();
            mScreens.current(AddEditOrderStep1Fragment.class);
            assertEquals(expected[step], ShadowToast.getTextOfLatestToast());
            if (step == 0) step1.getEdtOrderName().setText("Retail restock");
            if (step == 1) pickDate(step1.getBtnSetOrderDate(), 2);
            if (step == 2) pickDate(step1.getBtnSetDeliveryDate(), 1);
            // Retail has no inventories to base an order on.
            if (step == 3) {
                pickDate(step1.getBtnSetDeliveryDate(), 2);
                step1.getSpinnerType().setSelection(1);
            }
        }
        // Type 0 needs no inventory date, so the form now passes and step 2 opens.
        step1.getSpinnerType().setSelection(0);
        step1.getToolBarButtonAction().performClick();
        assertEquals("Order: Retail restock", mScreens.current(AddEditOrderStep2Fragment.class).getToolBarTitle().getText().toString());
    }

    @Test
    public void anOfflineDraftIsDroppedOrRecoveredAndGuardsASystemSwitch() {
        OrderFragment list = mScreens.openOrderTab();
        // Each round leaves a draft at step 2, returns to the list and starts a new order, which
        // raises the recover prompt. No clears the form, leaving the delivery date empty. Yes
        // restores the draft's delivery date, tomorrow, as set by newOrderToStep2.
        for (DialogAction answer : new DialogAction[]{DialogAction.NEGATIVE, DialogAction.POSITIVE}) {
            mScreens.newOrderToStep2(list, 0);
            mScreens.mHome.onBackPressed();
            mScreens.current(AddEditOrderStep1Fragment.class);
            mScreens.mHome.onBackPressed();
            list = mScreens.current(OrderFragment.class);
            list.getBtnOrderActionAdd().performClick();
            AddEditOrderStep1Fragment step1 = mScreens.current(AddEditOrderStep1Fragment.class);
            assertEquals("You have an unsaved offline order (Food). Do you want to recover it?", mScreens.dialogText());
            mScreens.answer(answer);
            assertEquals(answer == DialogAction.POSITIVE ? day(1) : "", step1.getEdtDeliveryDate().getText().toString());
            mScreens.mHome.onBackPressed();
            list = mScreens.current(OrderFragment.class);
        }

        // The kept draft (Food) stops a switch to Beverage: No keeps Food and offers the draft.
        list.getToolBarSpinner().setSelection(1);
        mScreens.mHost.settle(500);
        assertEquals("You have an unsaved offline order \"Order for " + day(0)
                + "\". Changing the system will delete it. Do you want to continue?", mScreens.dialogText());
        // No keeps the spinner at Food and opens step 1 with the recover prompt.
        mScreens.answer(DialogAction.NEGATIVE);
        mScreens.current(AddEditOrderStep1Fragment.class);
        assertEquals(0, list.getToolBarSpinner().getSelectedItemPosition());
        assertEquals("You have an unsaved offline order (Food). Do you want to recover it?", mScreens.dialogText());
        mScreens.answer(DialogAction.POSITIVE);
        mScreens.mHome.onBackPressed();
        list = mScreens.current(OrderFragment.class);

        // Yes drops the draft and lists Beverage.
        list.getToolBarSpinner().setSelection(1);
        mScreens.mHost.settle(500);
        mScreens.answer(DialogAction.POSITIVE);
        assertTrue(mScreens.mHost.waitForText("No records found", 3000));
        try (Realm realm = Realm.getDefaultInstance()) {
            assertNull(realm.where(OrderProductModel.class).equalTo("orderId", 0).findFirst());
        }
        assertEquals(View.GONE, list.getTableLayoutOrder().getVisibility());
    }
}
