package com.fenbedor.sspsmartconnect.order;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The order tab's screens as a person works them: signed in as alice in R100 on the order tab. */
final class OrderScreens {
    final AppHost mHost = new AppHost();
    HomeActivity mHome;

    OrderFragment openOrderTab() {
        mHome = mHost.signIn("alice", "alice123", "R100");
        mHome.getBottomNavigationView().setSelectedItemId(R.id.navigation_order);
        return current(OrderFragment.class);
    }

    /** Lets the app run, then returns the page shown, which must be of that class. */
    <T> T current(Class<T> cls) {
        mHost.settle(1200);
        assertTrue("on " + HomeActivity.mCurrentFragment, cls.isInstance(HomeActivity.mCurrentFragment));
        return cls.cast(HomeActivity.mCurrentFragment);
    }

    <T extends Fragment> T shown(Class<T> cls, String tag) {
        mHost.settle(1200);
        return cls.cast(mHome.getSupportFragmentManager().findFragmentByTag(tag));
    }

    /** The product edit dialog, or the purchase-unit dialog opened over it. */
    DialogFragment dialog() {
        mHost.settle(700);
        List<Fragment> fragments = mHome.getSupportFragmentManager().getFragments();
        return (DialogFragment) fragments.get(fragments.size() - 1);
    }

    static String day(int daysFromToday) {
        return LocalDate.now().plusDays(daysFromToday).format(DateTimeFormatter.ofPattern("MM-dd-yyyy"));
    }

    /** Opens the date picker behind the button and picks the day. */
    static void pickDate(View button, int daysFromToday) {
        button.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        LocalDate day = LocalDate.now().plusDays(daysFromToday);
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Answers the confirmation or warning on top. */
    void answer(DialogAction action) {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(action).performClick();
        mHost.settle(500);
    }

    String dialogText() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog.isShowing() ? ((MaterialDialog) dialog).getContentView().getText().toString() : null;
    }

    /** Picks an entry of the list dialog on top. */
    void choose(int index) {
        mHost.settle(300);
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getRecyclerView()
                .findViewHolderForAdapterPosition(index).itemView.performClick();
    }

    /** Table cell at table row/column (row 0 = column headers, column 0 = row headers). */
    static View cell(View table, int row, int column) {
        ViewGroup rows = (ViewGroup) ((ViewGroup) ((ViewGroup) ((ViewGroup) table).getChildAt(0)).getChildAt(0)).getChildAt(0);
        return ((ViewGroup) rows.getChildAt(row)).getChildAt(column);
    }

    static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            String text = text(((ViewGroup) view).getChildAt(i));
            if (!text.isEmpty()) return text;
        }
        return "";
    }

    /** The row headers of a table, top down. */
    static List<String> rowHeaders(View table) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup rows = (ViewGroup) cell(table, 0, 0).getParent().getParent();
        List<String> headers = new ArrayList<>();
        for (int row = 1; row < rows.getChildCount(); row++) headers.add(text(cell(table, row, 0)));
        return headers;
    }

    /** The row texts of a RecyclerView, each the texts of its views joined by "|". */
    static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(String.join("|", texts(list.getChildAt(i), new ArrayList<>())));
        return rows;
    }

    static List<String> texts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(((TextView) view).getText().toString());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), texts);
        return texts;
    }

    /** From the order list: a new Food order dated today + orderDay, through step 1 to step 2. */
    AddEditOrderStep2Fragment newOrderToStep2(OrderFragment list, int orderDay) {
        list.getBtnOrderActionAdd().performClick();
        AddEditOrderStep1Fragment step1 = current(AddEditOrderStep1Fragment.class);
        pickDate(step1.getBtnSetOrderDate(), orderDay);
        pickDate(step1.getBtnSetDeliveryDate(), orderDay + 1);
        step1.getToolBarButtonAction().performClick();
        return current(AddEditOrderStep2Fragment.class);
    }

    /** Opens the product table of the group shown at that position on step 2. */
    View openGroup(AddEditOrderStep2Fragment step2, int position) {
        step2.getRecyclerViewOrderProduct().findViewHolderForAdapterPosition(position).itemView.performClick();
        return shown(DialogListProductOrderFragment.class, DialogListProductOrderFragment.class.getName())
                .getView().findViewById(R.id.tableLayoutListProduct);
    }
}
