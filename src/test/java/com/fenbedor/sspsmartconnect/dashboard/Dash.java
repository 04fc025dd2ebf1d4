package com.fenbedor.sspsmartconnect.dashboard;

import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.models.DashboardSearchModel;
import com.fenbedor.sspsmartconnect.dashboard.utils.EmployeeUtils;
import com.fenbedor.sspsmartconnect.home.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import backend.Store;

import static org.robolectric.Shadows.shadowOf;

/** Drives the dashboard tab and its dialogs as a person would, for the dashboard tests. */
final class Dash {
    final AppHost mHost;
    HomeActivity mHome;

    Dash(AppHost host) {
        mHost = host;
        // A new process: the default search and no employee popup (both are process-wide).
        try {
            Field instance = DashboardSearchModel.class.getDeclaredField("sDashboardSearchModel");
            instance.setAccessible(true);
            instance.set(null, null);
            for (String name : new String[] {"mPopupSearchEmployee", "mDropdownSearchEmployeeAdapter"}) {
                Field popup = EmployeeUtils.class.getDeclaredField(name);
                popup.setAccessible(true);
                popup.set(null, null);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** alice signs in to R100 and opens the dashboard tab. */
    DashBoardFragment open() {
        mHome = mHost.signIn("alice", "alice123", "R100");
        mHome.getBottomNavigationView().setSelectedItemId(R.id.navigation_dashboard);
        mHost.settle(1500);
        return board();
    }

    /** Opens the dashboard and resets the search, so every active template shows whatever the day. */
    DashBoardFragment openAll() {
        click(open().getBtnReset());
        return board();
    }

    DashBoardFragment board() {
        return (DashBoardFragment) HomeActivity.mCurrentFragment;
    }

    Store store() {
        return mHost.backend().getStore();
    }

    Store.Checklist template(String name) {
        for (Store.Checklist c : store().mChecklists) {
            if (c.mTemplateName.equals(name)) return c;
        }
        return null;
    }

    void click(View v) {
        v.performClick();
        mHost.settle(1200);
    }

    /** The data rows of a table, each as its cell texts joined with "|". */
    static List<String> rows(AdaptiveTableLayout table) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup lines = rowsLayout(table);
        List<String> rows = new ArrayList<>();
        for (int r = 1; r < lines.getChildCount(); r++) {
            ViewGroup line = (ViewGroup) lines.getChildAt(r);
            StringBuilder text = new StringBuilder();
            for (int c = 0; c < line.getChildCount(); c++) {
                text.append(c == 0 ? "" : "|").append(((TextView) line.getChildAt(c).findViewById(
                        c == 0 ? R.id.tvTextHeaderItemRow : R.id.tvTextRowTable)).getText());
            }
            rows.add(text.toString());
        }
        return rows;
    }

    /** The first cell of each data row. */
    static List<String> names(AdaptiveTableLayout table) {
        List<String> names = new ArrayList<>();
        for (String row : rows(table)) names.add(row.split("\\|", -1)[0]);
        return names;
    }

    /** The row of the named template, or null. */
    static String row(AdaptiveTableLayout table, String name) {
        for (String row : rows(table)) {
            if (row.startsWith(name + "|")) return row;
        }
        return null;
    }

    static int rowCount(AdaptiveTableLayout table) {
        return rowsLayout(table).getChildCount() - 1;
    }

    private static ViewGroup rowsLayout(AdaptiveTableLayout table) {
        return (ViewGroup) ((ViewGroup) ((ViewGroup) table.getChildAt(0)).getChildAt(0)).getChildAt(0);
    }

    /** Taps the row header (the template name) of data row r (from 1). */
    void tapRow(AdaptiveTableLayout table, int r) {
        click(((ViewGroup) rowsLayout(table).getChildAt(r)).getChildAt(0));
    }

    /** Picks an item of the popup menu shown last. */
    void pick(int itemId) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
        mHost.settle(1500);
    }

    /** Presses a button of the MaterialDialog shown last. */
    void answer(DialogAction action) {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(action).performClick();
        mHost.settle(1500);
    }

    /** Sets the time picker shown last and presses its OK. */
    void pickTime(int hour, int minute) {
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Picks the row that shows the text in the list of the popup window shown last. */
    void pickInPopup(String text) {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            if (texts(row).contains(text)) {
                list.performItemClick(row, i, i);
                mHost.settle(800);
                return;
            }
        }
        throw new AssertionError("no " + text + " in the popup");
    }

    /** The texts of the rows of the popup window shown last. */
    List<String> popupRows() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView list = (ListView) ((ViewGroup) popup.getContentView()).getChildAt(0);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) rows.add(texts(list.getAdapter().getView(i, null, list)).trim());
        return rows;
    }

    static String texts(View v) {
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        StringBuilder all = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all.append(texts(((ViewGroup) v).getChildAt(i))).append(' ');
        }
        return all.toString();
    }

    /** The message of the confirmation shown last, or null when none shows. */
    String latestDialogText() {
        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof MaterialDialog && dialog.isShowing()
                ? ((MaterialDialog) dialog).getContentView().getText().toString() : null;
    }

    @SuppressWarnings("unchecked")
    <T extends DialogFragment> T dialog(Class<T> type) {
        Object f = mHome.getSupportFragmentManager().findFragmentByTag("dialog");
        return type.isInstance(f) && ((DialogFragment) f).getDialog() != null
                && ((DialogFragment) f).getDialog().isShowing() ? (T) f : null;
    }

    <T extends View> T in(DialogFragment dialog, int id) {
        return dialog.getView().findViewById(id);
    }

    void save(DialogFragment dialog) {
        click(in(dialog, R.id.btDialogSave));
    }
}
