/*
 * Exercises step 2 of the order form, which groups products by supplier or by location. Each group
 * opens a product table whose rows open an edit dialog. In the dialog, on hand drives a suggested
 * order quantity, an order can use another purchase unit and a group alternative can become the
 * default. Saving is checked in the backend InventoryOrderStore by restaurant and order id, and
 * values kept while editing are checked in Realm. Other tests cover products already ordered or
 * placed and a recreated screen. The helpers read texts from the row views and dialogs; groupBy
 * must run before a group is opened.
 */
package com.fenbedor.sspsmartconnect.order;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.InventoryOrderStore;
import io.realm.Realm;

import static com.fenbedor.sspsmartconnect.order.OrderScreens.cell;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.day;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.rowHeaders;
import static com.fenbedor.sspsmartconnect.order.OrderScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OrderStep2Test {
    private final OrderScreens mScreens = new OrderScreens();

    @After
    public void tearDown() {
        mScreens.mHost.stop();
    }

    /**
     * rows() joins each row's visible texts with "|", so the first part of each row is the group
     * name.
     */
    private static List<String> groups(AddEditOrderStep2Fragment step2) {
        List<String> names = new ArrayList<>();
        for (String row : OrderScreens.rows(step2.getRecyclerViewOrderProduct())) names.add(row.split("\\|")[0]);
        return names;
    }

    /**
     * Lists every item of the spinner's adapter as a string, not only the one selected.
     */
    private List<String> choices(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getCount(); i++) items.add(String.valueOf(spinner.getItemAtPosition(i)));
        return items;
    }

    /**
     * Sets the grouping mode first, since the filter's choices follow the mode; index 0 of the
     * filter shows all groups. Each selection gets time to reload the list.
     */
    private void groupBy(AddEditOrderStep2Fragment step2, int mode, int group) {
        step2.getSpinnerFilterByGroupName().setSelection(mode);
        mScreens.mHost.settle(800);
        step2.getSpinnerFilterByType().setSelection(group);
        mScreens.mHost.settle(800);
    }

    /** Clicks the product's row in the group table; returns the edit dialog's content. */
    private View edit(View table, int row) {
        cell(table, row, 0).performClick();
        // dialog() takes the topmost fragment, which is the product edit dialog just opened.
        return mScreens.dialog().getDialog().getWindow().getDecorView();
    }

    /**
     * Focus is set before the text because the dialog acts on focus: an order typed by hand is
     * rounded when focus leaves it.
     */
    private static void type(View dialog, int field, String value) {
        EditText edit = dialog.findViewById(field);
        edit.requestFocus();
        edit.setText(value);
    }

    private static String field(View dialog, int field) {
        return ((TextView) dialog.findViewById(field)).getText().toString();
    }

    /**
     * Linear search of the saved lines by product id; null if no line has it.
     */
    private static InventoryOrderStore.Line line(InventoryOrderStore.Order order, long productId) {
        for (InventoryOrderStore.Line line : order.mLines) if (line.mProductId == productId) return line;
        return null;
    }

    @Test
    public void step2GroupsTheProductsAndSavesTheEditedOrder() {
        AddEditOrderStep2Fragment step2 = mScreens.newOrderToStep2(mScreens.openOrderTab(), 0);
        // Saving before any quantity is entered only shows a prompt.
        step2.getToolBarButtonAction().performClick();
        mScreens.mHost.settle(300);
        assertEquals("Please enter values for the orders.", mScreens.dialogText());
        mScreens.answer(DialogAction.POSITIVE);
        // The default grouping is by supplier, in name order.
        assertEquals(List.of("Coastal Seafood", "Fresh Farms Produce", "Metro Food Supply"), groups(step2));
        step2.getSpinnerFilterByGroupName().setSelection(1);
        mScreens.mHost.settle(800);
        assertEquals(List.of("Dry Storage", "Walk-in Cooler"), groups(step2));
        assertEquals(List.of("All locations", "Dry Storage", "Walk-in Cooler"), choices(step2.getSpinnerFilterByType()));
        // Filter choice 2 is Walk-in Cooler.
        groupBy(step2, 1, 2);
        assertEquals(List.of("Walk-in Cooler"), groups(step2));

        View table = mScreens.openGroup(step2, 0);
        // Table rows are in name order, so row 4 is Romaine Lettuce.
        assertEquals(List.of("Atlantic Salmon Fillet", "Chicken Breast", "Roma Tomatoes", "Romaine Lettuce"), rowHeaders(table));
        View dialog = edit(table, 4);
        // On hand 1 against a par of 4 suggests 3.
        type(dialog, R.id.edtOnHand, "1");
        assertEquals("3.00000", field(dialog, R.id.edtOrder));
        dialog.findViewById(R.id.btnDone).performClick();
        mScreens.mHost.settle(800);
        // Columns 8 and 9 show on hand and order quantity with three decimals.
        assertEquals(List.of("1.000", "3.000"), List.of(text(cell(table, 4, 8)), text(cell(table, 4, 9))));

        // Salmon in its second purchase unit.
        dialog = edit(table, 1);
        dialog.findViewById(R.id.imvSwithPUUnit).performClick();
        View units = mScreens.dialog().getDialog().getWindow().getDecorView();
        RecyclerView list = units.findViewById(R.id.recycler_view_purchase_unit);
        // Each unit row reads name|size; position 1 is Each.
        assertEquals(List.of("Purchase Unit|Pack", "Each|1 lb"), OrderScreens.rows(list));
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        units.findViewById(R.id.btnSave).performClick();
        mScreens.mHost.settle(500);
        assertEquals("Each", field(dialog, R.id.txtPurchaseUnit));
        type(dialog, R.id.edtOrder, "2");
        dialog.findViewById(R.id.btnDone).performClick();
        mScreens.mHost.settle(1000);
        // Column 10 shows the purchase unit chosen for the line.
        assertEquals("Each", text(cell(table, 1, 10)));

        // The toolbar action of the group dialog returns to step 2.
        table.getRootView().findViewById(R.id.toolbarBtnAction).performClick();
        step2 = mScreens.current(AddEditOrderStep2Fragment.class);
        step2.getToolBarButtonAction().performClick();
        mScreens.current(PurchaseOrderFragment.class);
        // The new order is saved as order 4 of R100, with only the two edited products as lines.
        InventoryOrderStore.Order saved = InventoryOrderStore.of(mScreens.mHost.backend().getStore()).findOrder("R100", 4);
        assertEquals("Order for " + day(0), saved.mOrderName);
        assertEquals(2, saved.mLines.size());
        // Product 101 is Romaine Lettuce with on hand 1 and order 3; product 105 is the salmon,
        // ordered as 2 in unit 17.
        assertEquals(List.of(1.0, 3.0, 11.0), List.of(line(saved, 101).mOnHand, line(saved, 101).mOrderQuantity, (double) line(saved, 101).mPurchaseUnitId));
        assertEquals(List.of(2.0, 17.0), List.of(line(saved, 105).mOrderQuantity, (double) line(saved, 105).mPurchaseUnitId));

        // Back leaves the whole order form for the order list.
        mScreens.mHome.onBackPressed();
        // Back skips step 1, and the saved order heads the list.
        OrderFragment orders = mScreens.current(OrderFragment.class);
        assertEquals("Order for " + day(0), rowHeaders(orders.getTableLayoutOrder()).get(0));
    }

    @Test
    public void anEditedOrderRefusesPlacedProductsAndSuggestsExactQuantities() {
        OrderFragment list = mScreens.openOrderTab();
        // Row 2 is the order "Weekly produce and meat", opened for edit through the first list
        // entry.
        cell(list.getTableLayoutOrder(), 2, 0).performClick();
        mScreens.choose(0);
        mScreens.current(AddEditOrderStep1Fragment.class).getToolBarButtonAction().performClick();
        AddEditOrderStep2Fragment step2 = mScreens.current(AddEditOrderStep2Fragment.class);
        // Mode 1 with filter 0 groups by location with all locations shown.
        groupBy(step2, 1, 0);

        // Fresh Farms Produce was placed with this order, Tomatoes with it.
        View table = mScreens.openGroup(step2, 0);
        assertEquals(List.of("Diced Tomatoes #10"), rowHeaders(table));
        cell(table, 1, 0).performClick();
        mScreens.mHost.settle(300);
        // An alternative of a group already ordered from a placed supplier is refused with a
        // message.
        assertEquals("Tomatoes has already been ordered from Fresh Farms Produce.", mScreens.dialogText());
        mScreens.answer(DialogAction.POSITIVE);
        table.getRootView().findViewById(R.id.toolbarBtnAction).performClick();
        step2 = mScreens.current(AddEditOrderStep2Fragment.class);
        table = mScreens.openGroup(step2, 1);
        // Row 4 of the second group comes from the placed supplier, so it cannot be edited.
        cell(table, 4, 0).performClick();
        mScreens.mHost.settle(300);
        assertEquals("The order from Fresh Farms Produce has already been placed.", mScreens.dialogText());
        mScreens.answer(DialogAction.POSITIVE);

        // A saved order's suggestion is par less on hand, not rounded up: 1.5 - 0.2.
        View dialog = edit(table, 1);
        type(dialog, R.id.edtOnHand, "0.2");
        assertEquals("1.30000", field(dialog, R.id.edtOrder));
        dialog.findViewById(R.id.btnDone).performClick();
        mScreens.mHost.settle(1000);
        table.getRootView().findViewById(R.id.toolbarBtnAction).performClick();
        mScreens.current(AddEditOrderStep2Fragment.class).getToolBarButtonAction().performClick();
        mScreens.current(PurchaseOrderFragment.class);
        // The edited order keeps id 1 and has four lines. Product 102 keeps its earlier quantity
        // of 2.
        InventoryOrderStore.Order saved = InventoryOrderStore.of(mScreens.mHost.backend().getStore()).findOrder("R100", 1);
        assertEquals(4, saved.mLines.size());
        assertEquals(List.of(0.2, 1.3), List.of(line(saved, 105).mOnHand, line(saved, 105).mOrderQuantity));
        assertEquals(2.0, line(saved, 102).mOrderQuantity, 0);
    }

    @Test
    public void aNewOrderSuggestsParLessOnHandRoundedUpWithinTheLimit() {
        AddEditOrderStep2Fragment step2 = mScreens.newOrderToStep2(mScreens.openOrderTab(), 0);
        groupBy(step2, 1, 2);
        View table = mScreens.openGroup(step2, 0);
        // Saved so that a close without saving can be checked against it.
        String chickenOnHand = text(cell(table, 2, 8));
        View dialog = edit(table, 4);
        // Romaine Lettuce, par 4: 2.8 is rounded up.
        type(dialog, R.id.edtOnHand, "1.2");
        assertEquals("3.00000", field(dialog, R.id.edtOrder));
        // An order typed by hand is rounded up when left, and on hand no longer suggests.
        type(dialog, R.id.edtOrder, "2.3");
        // Leaving the order field rounds 2.3 up to 3. Once an order has been typed, a later on
        // hand of 3 no longer replaces it with a suggestion.
        dialog.findViewById(R.id.edtOnHand).requestFocus();
        assertEquals("3.00000", field(dialog, R.id.edtOrder));
        type(dialog, R.id.edtOnHand, "3");
        assertEquals("3.00000", field(dialog, R.id.edtOrder));
        // An order above 999,999.99 raises a warning, and the field returns to its last value.
        type(dialog, R.id.edtOrder, "1000000");
        mScreens.mHost.settle(300);
        assertEquals("The value cannot be greater than 999,999.99.", mScreens.dialogText());
        mScreens.answer(DialogAction.POSITIVE);
        assertEquals("3.00000", field(dialog, R.id.edtOrder));

        // Chicken Breast is sold by catch weight: par 2 less 0.3 stays 1.7.
        dialog.findViewById(R.id.btnPrevious).performClick();
        mScreens.mHost.settle(800);
        dialog.findViewById(R.id.btnPrevious).performClick();
        mScreens.mHost.settle(800);
        assertEquals("Chicken Breast", field(dialog, R.id.txtProductName));
        type(dialog, R.id.edtOnHand, "0.3");
        assertEquals("1.70000", field(dialog, R.id.edtOrder));
        // Stepping away from Romaine kept its last values in Realm without Done: on hand 3 and
        // order 3.
        try (Realm realm = Realm.getDefaultInstance()) {
            ProductModel romaine = realm.where(ProductModel.class).equalTo("productName", "Romaine Lettuce").findFirst();
            assertEquals(List.of(3.0, 3.0), List.of(romaine.getOnHand(), romaine.getOrderQuantity()));
        }
        // Closing without saving leaves Chicken Breast as it was.
        dialog.findViewById(R.id.imv_close).performClick();
        mScreens.mHost.settle(300);
        // No on the close prompt discards the Chicken Breast edit.
        mScreens.answer(DialogAction.NEGATIVE);
        assertEquals(chickenOnHand, text(cell(table, 2, 8)));
    }

    @Test
    public void aGroupAlternativeBecomesTheDefault() {
        AddEditOrderStep2Fragment step2 = mScreens.newOrderToStep2(mScreens.openOrderTab(), 0);
        groupBy(step2, 1, 1);
        View table = mScreens.openGroup(step2, 0);
        // Row 1 of Dry Storage is Diced Tomatoes, an alternative in group Tomatoes, so a tap asks
        // whether to make it the default.
        cell(table, 1, 0).performClick();
        mScreens.mHost.settle(300);
        assertEquals("Do you want to order this product as the default of group Tomatoes?", mScreens.dialogText());
        mScreens.answer(DialogAction.POSITIVE);
        View dialog = mScreens.dialog().getDialog().getWindow().getDecorView();
        assertEquals("Diced Tomatoes #10", field(dialog, R.id.txtProductName));
        assertTrue(dialog.findViewById(R.id.edtOrder).isEnabled());
        type(dialog, R.id.edtOrder, "2");
        dialog.findViewById(R.id.btnDone).performClick();
        mScreens.mHost.settle(1000);

        // Roma Tomatoes is now the alternative: read-only, with the way back to default.
        table.getRootView().findViewById(R.id.toolbarBtnAction).performClick();
        step2 = mScreens.current(AddEditOrderStep2Fragment.class);
        groupBy(step2, 1, 2);
        table = mScreens.openGroup(step2, 0);
        // Row 2 of Walk-in Cooler is Chicken Breast, and Next moves to Roma Tomatoes.
        dialog = edit(table, 2);
        dialog.findViewById(R.id.btnNext).performClick();
        mScreens.mHost.settle(800);
        assertEquals("Roma Tomatoes", field(dialog, R.id.txtProductName));
        assertFalse(dialog.findViewById(R.id.edtOrder).isEnabled());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.btnSetToDefaulProductGroup).getVisibility());
        try (Realm realm = Realm.getDefaultInstance()) {
            // seqNo 1 marks the group default: now 103 (Diced) leads with order 2 and 102 (Roma)
            // has seqNo 2.
            assertEquals(1, realm.where(ProductModel.class).equalTo("productId", 103L).findFirst().getSeqNo());
            assertEquals(2, realm.where(ProductModel.class).equalTo("productId", 102L).findFirst().getSeqNo());
            assertEquals(2.0, realm.where(ProductModel.class).equalTo("productId", 103L).findFirst().getOrderQuantity(), 0);
        }
        // Restoring the default gives 102 seqNo 1 again, clears 103's order to 0 and makes the
        // order field editable.
        dialog.findViewById(R.id.btnSetToDefaulProductGroup).performClick();
        mScreens.answer(DialogAction.POSITIVE);
        assertTrue(dialog.findViewById(R.id.edtOrder).isEnabled());
        try (Realm realm = Realm.getDefaultInstance()) {
            assertEquals(1, realm.where(ProductModel.class).equalTo("productId", 102L).findFirst().getSeqNo());
            assertEquals(0.0, realm.where(ProductModel.class).equalTo("productId", 103L).findFirst().getOrderQuantity(), 0);
        }

        // Turned while the edit shows: the screen comes back without it, as it lost its product.
        mScreens.mHost.recreate();
        assertTrue(mScreens.mHost.dialogFragments().isEmpty());
    }
}
