/*
 * Shows a dropdown of employees matched against a search entry below an anchor view, and reports
 * the row the user taps. All callers share one PopupWindow, one adapter and one listener held in
 * static fields. The show method refills the adapter and builds the popup on first use through
 * makePopupDropdownSearchEmployee. A tap in the list forwards the employee and whether it was
 * already selected to the current listener, then closes the popup. dismissPopup clears all three
 * fields, so the next show builds everything again. The popup holds the Context it was built with
 * until it is replaced or dismissPopup runs.
 */
package com.fenbedor.sspsmartconnect.dashboard.utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.adapters.DropdownSearchEmployeeAdapter;
import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;

import java.util.ArrayList;
import java.util.List;

public class EmployeeUtils {

    /**
     * Shared across all callers and rebuilt when a caller passes a different Context.
     */
    private static PopupWindow mPopupSearchEmployee;
    private static DropdownSearchEmployeeAdapter mDropdownSearchEmployeeAdapter;
    /**
     * Replaced on every show call, and read only when a row is tapped, so the listener from the
     * latest show receives the click.
     */
    private static OnEmployeeSearchPopupItemClickedListener mOnEmployeeSearchPopupItemClickedListener;

    public interface OnEmployeeSearchPopupItemClickedListener {
        /**
         * removeSelected carries the adapter's isSelected value for the tapped row at click time,
         * so true means that employee was already in the selected list.
         */
        void onItemClicked(EmployeeModel selectedEmployee, boolean removeSelected);
    }

    /**
     * Same as the full overload, with isShowSelectedInList fixed to false.
     */
    public static void showPopupDropdownSearchEmployee(final Context mContext, final View anchorView, final String searchEntry
            , List<EmployeeModel> employeeList, List<EmployeeModel> selectedEmployeeList, final boolean showRole
            , OnEmployeeSearchPopupItemClickedListener listener) {
        showPopupDropdownSearchEmployee(mContext, anchorView, searchEntry, employeeList, selectedEmployeeList
                , showRole, false, listener);
    }
    public static void showPopupDropdownSearchEmployee(final Context mContext, final View anchorView, final String searchEntry
            , List<EmployeeModel> employeeList, List<EmployeeModel> selectedEmployeeList, final boolean showRole, final boolean isShowSelectedInList
            , OnEmployeeSearchPopupItemClickedListener listener) {
        // The popup and adapter are rebuilt whenever the caller's Context differs from the one they
        // were made with, and reused otherwise.
        if(mPopupSearchEmployee == null || mPopupSearchEmployee.getContentView().getContext() != mContext){
            // The old window is dismissed before its reference is dropped so it does not stay on
            // screen with nothing able to close it.
            if(mPopupSearchEmployee != null) mPopupSearchEmployee.dismiss();
            mPopupSearchEmployee = null;
            mDropdownSearchEmployeeAdapter = null;
        }
        // The adapter must exist before makePopupDropdownSearchEmployee runs, because that method
        // attaches the current static adapter to the list. Building the popup first would leave
        // the list with a null adapter.
        if(mDropdownSearchEmployeeAdapter == null) mDropdownSearchEmployeeAdapter = new DropdownSearchEmployeeAdapter(mContext);
        mOnEmployeeSearchPopupItemClickedListener = listener;
        mDropdownSearchEmployeeAdapter.setEmployeeList(employeeList);
        mDropdownSearchEmployeeAdapter.setSelectedList(selectedEmployeeList);
        mDropdownSearchEmployeeAdapter.setSearchEntry(searchEntry);
        mDropdownSearchEmployeeAdapter.setShowRole(showRole);
        mDropdownSearchEmployeeAdapter.setShowSelectedInList(isShowSelectedInList);
        // Needed when the popup is reused, because its list is already attached to this adapter
        // and has to redraw with the new data and flags.
        mDropdownSearchEmployeeAdapter.notifyDataSetChanged();

        if(mPopupSearchEmployee == null) makePopupDropdownSearchEmployee(mContext);
        // The popup is as wide as the anchor, measured on each call so it follows any change in
        // the anchor's size.
        mPopupSearchEmployee.setWidth(anchorView.getWidth());
        // A popup already on screen is closed first so it can be shown again at the anchor's
        // current position.
        if(mPopupSearchEmployee.isShowing()) mPopupSearchEmployee.dismiss();
        if(!mPopupSearchEmployee.isShowing() && !mDropdownSearchEmployeeAdapter.isEmpty()){
            // On Android 7.0/7.1 showAsDropDown misplaces the popup, so position it manually below the anchor
            if(Build.VERSION.SDK_INT == Build.VERSION_CODES.N || Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1){
                // Example: an anchor at window position (40, 300) with height 50 places the
                // popup's top-left corner at (40, 350).
                int[] vLoc = new int[2];
                anchorView.getLocationInWindow(vLoc);
                mPopupSearchEmployee.showAtLocation(anchorView, Gravity.NO_GRAVITY
                        , vLoc[0], vLoc[1] + anchorView.getHeight());
            }else{
                mPopupSearchEmployee.showAsDropDown(anchorView);
            }
            // Scrolls back to the first match, so a reused list does not stay at the position from
            // an earlier search.
            ListView mListView = mPopupSearchEmployee.getContentView().findViewById(R.id.lvDropdownEmployeeName);
            mListView.setSelection(0);
        }
        if(mDropdownSearchEmployeeAdapter.isEmpty()) mPopupSearchEmployee.dismiss();
    }

    /**
     * Clears the listener too, so no caller is called back after this, and the next show starts
     * with a new adapter and popup.
     */
    public static void dismissPopup() {
        if (mPopupSearchEmployee != null && mPopupSearchEmployee.isShowing()){
            mPopupSearchEmployee.dismiss();
        }
        mPopupSearchEmployee = null;
        mDropdownSearchEmployeeAdapter = null;
        mOnEmployeeSearchPopupItemClickedListener = null;
    }
    public static boolean isShowing(){
        return mPopupSearchEmployee != null && mPopupSearchEmployee.isShowing();
    }

    /**
     * Precondition: mDropdownSearchEmployeeAdapter is already set, and the new popup is stored in
     * the static field before the content is attached.
     */
    private static void makePopupDropdownSearchEmployee(final Context mContext){
        mPopupSearchEmployee = new PopupWindow(mContext);

        mPopupSearchEmployee.setAnimationStyle(R.style.custom_popup_menu_animation_style);
        mPopupSearchEmployee.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        // Together with the background drawable set above, a touch outside the popup closes it.
        mPopupSearchEmployee.setOutsideTouchable(true);
        mPopupSearchEmployee.setClippingEnabled(true);
        // Lets the popup work alongside the soft keyboard, which the user may still be using to
        // type the search entry.
        mPopupSearchEmployee.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        // Elevation is only set above API 21, so API 21 itself gets no elevation.
        if (Build.VERSION.SDK_INT > 21) {
            mPopupSearchEmployee.setElevation(mContext.getResources().getDimension(R.dimen.popup_window_elevation));
        }

        View contentView = ViewUtils.inflateView(mContext, R.layout.dashboard_employee_search_popup_layout);
        ListView mListView = contentView.findViewById(R.id.lvDropdownEmployeeName);
        ArrayAdapter<String> mArrayAdapter = new ArrayAdapter<String>(mContext, android.R.layout.simple_list_item_1, new ArrayList<String>());
        mListView.setAdapter(mDropdownSearchEmployeeAdapter);
        // Reads the static listener and adapter when the click happens, not when the popup was
        // built, so a reused popup reports to the listener and data of the latest show call.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            if(mOnEmployeeSearchPopupItemClickedListener != null){
                mOnEmployeeSearchPopupItemClickedListener.onItemClicked(mDropdownSearchEmployeeAdapter.getItem(position)
                        , mDropdownSearchEmployeeAdapter.isSelected(position));
            }
            // Closes the popup after every tap, including when no listener is set.
            mPopupSearchEmployee.dismiss();
        });

        mPopupSearchEmployee.setContentView(contentView);
    }
}
