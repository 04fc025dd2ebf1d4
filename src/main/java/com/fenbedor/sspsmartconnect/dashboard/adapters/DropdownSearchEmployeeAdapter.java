/*
 * Filters an employee list by a search entry into its own result list for a dropdown. The result
 * list is rebuilt only inside notifyDataSetChanged, so callers set the employee list, selected
 * list, search entry and flags first, then call it. Unselected matches come first, ordered by how
 * well they match. Selected matches come after them, and only when showing selected employees is
 * enabled. mSelectedStartPosition marks where the selected part begins, and checked rows and
 * isSelected rely on it.
 */
package com.fenbedor.sspsmartconnect.dashboard.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.TextView;

import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;

import java.util.ArrayList;
import java.util.List;

public class DropdownSearchEmployeeAdapter extends ArrayAdapter<EmployeeModel> {
    /**
     * The caller's list is kept by reference, and later changes to it appear at the next rebuild.
     */
    private List<EmployeeModel> mEmployeeList;
    /**
     * getCount, getItem, isEmpty and getView read this list instead of the ArrayAdapter's own
     * storage, which stays empty.
     */
    private List<EmployeeModel> mSearchList = new ArrayList<>();
    private String mSearchEntry = "";
    private List<EmployeeModel> mSelectedList;
    private boolean mShowSelectedInList = false, mShowRole;
    /**
     * Stays -1 until the first rebuild, after which it equals the number of unselected matches.
     */
    private int mSelectedStartPosition = -1;

    public DropdownSearchEmployeeAdapter(Context context) {
        // The resource id 0 is passed to the superclass, while getView inflates the built-in
        // layouts itself.
        super(context, 0);
    }

    @Override
    public int getCount() {
        return mSearchList.size();
    }

    @Override
    public EmployeeModel getItem(int i) {
        return mSearchList.get(i);
    }

    @Override
    public boolean isEmpty() {
        return mSearchList.isEmpty();
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        EmployeeModel employeeModel = mSearchList.get(i);

        int resource = android.R.layout.simple_list_item_1;
        // Drops convertView when its view id differs from the layout resource id for the current
        // mode, so a fresh view is inflated below.
        if (convertView != null &&
                ((mShowSelectedInList && convertView.getId() != android.R.layout.simple_list_item_checked) ||
                        (!mShowSelectedInList && convertView.getId() != android.R.layout.simple_list_item_1))) {
            // A convertView exists but appropriate resource doesn't match
            // The view will be removed and recreate below
            convertView = null;
        }
        if (convertView == null) {
            if (mShowSelectedInList) {
                resource = android.R.layout.simple_list_item_checked;
            }
            convertView = LayoutInflater.from(getContext()).inflate(resource, viewGroup, false);
        }

        if (!mShowSelectedInList) {
            TextView tvItem = (TextView) convertView;
            tvItem.setText(mShowRole ? (employeeModel.getEmployeeName() + " - " + employeeModel.getRoleName()) : employeeModel.getEmployeeName());
        } else {
            // This cast depends on the checked layout having been inflated for this mode.
            CheckedTextView ctv = (CheckedTextView)convertView;
            ctv.setText(mShowRole ? (employeeModel.getEmployeeName() + " - " + employeeModel.getRoleName()) : employeeModel.getEmployeeName());
            // A row at or after the boundary belongs to the selected part, so it is shown checked.
            ctv.setChecked(i >= mSelectedStartPosition);
        }

        return convertView;
    }

    /**
     * The rebuild runs before observers are told, so they read the new count and items.
     */
    @Override
    public void notifyDataSetChanged() {
        setupSearchList();
        super.notifyDataSetChanged();
    }

    /**
     * Keeps one insertion index per unselected match group: name prefix, name substring and role
     * prefix. A role substring match is inserted at the boundary. An insert into an earlier group
     * shifts every later group, so the later indices are advanced too. With the entry "an" and no
     * role display, unselected Anna and Dan plus selected Hana give Anna, Dan, Hana with the
     * boundary at 2. Matching ignores case, and a null selected list adds no one.
     */
    private void setupSearchList() {
        mSearchList.clear();

        mSelectedStartPosition = 0;
        if (mEmployeeList != null) {
            //Insertion positions for each match group
            int indexEmployeeNamePrefix = 0;
            int indexEmployeeNameContains = 0;
            int indexRolePrefix = 0;
            for (int i = 0; i < mEmployeeList.size(); i++) {
                EmployeeModel employee = mEmployeeList.get(i);
                //Unselected employees whose name starts with the search entry come first
                if (((employee.getEmployeeName().toLowerCase().startsWith(mSearchEntry.toLowerCase())) || (TextUtils.isEmpty(mSearchEntry)))
                        && mSelectedList != null && !mSelectedList.contains(employee)) {//unselected employee
                    // An empty search entry makes every unselected employee a prefix match, so
                    // they all appear in their original order.
                    mSearchList.add(indexEmployeeNamePrefix, employee);
                    indexEmployeeNamePrefix++;
                    indexEmployeeNameContains++;
                    indexRolePrefix++;
                    mSelectedStartPosition++;
                } else if (employee.getEmployeeName().toLowerCase().contains(mSearchEntry.toLowerCase()) && mSelectedList != null && !mSelectedList.contains(employee)) {
                    mSearchList.add(indexEmployeeNameContains, employee);
                    indexEmployeeNameContains++;
                    indexRolePrefix++;
                    mSelectedStartPosition++;
                } else if (mShowRole && employee.getRoleName().toLowerCase().startsWith(mSearchEntry.toLowerCase()) && mSelectedList != null && !mSelectedList.contains(employee)) {
                    mSearchList.add(indexRolePrefix, employee);
                    indexRolePrefix++;
                    mSelectedStartPosition++;
                } else if (mShowRole && employee.getRoleName().toLowerCase().contains(mSearchEntry.toLowerCase()) && mSelectedList != null && !mSelectedList.contains(employee)) {
                    // Role substring matches go at the current end of the unselected part, just
                    // before the selected part.
                    mSearchList.add(mSelectedStartPosition, employee);
                    mSelectedStartPosition++;
                } else if (mShowSelectedInList && ((employee.getEmployeeName().toLowerCase().contains(mSearchEntry.toLowerCase())) || TextUtils.isEmpty(mSearchEntry)) && mSelectedList != null && mSelectedList.contains(employee)) {//selected employee
                    // Selected matches are appended after the boundary in source order. They are
                    // left out entirely when showing selected employees is disabled.
                    mSearchList.add(employee);
                }
            }
        }
    }

    /**
     * Only meaningful after a rebuild. Before that the boundary is -1 and every position reports
     * selected.
     */
    public boolean isSelected(int position){
        return position >= mSelectedStartPosition;
    }

    /**
     * The setters only store values. Nothing is shown until notifyDataSetChanged rebuilds the
     * list.
     */
    public void setEmployeeList(List<EmployeeModel> employeeList) {
        this.mEmployeeList = employeeList;
    }

    public void setShowRole(boolean showRole) {
        this.mShowRole = showRole;
    }

    public void setSearchEntry(String searchEntry) {
        this.mSearchEntry = searchEntry;
    }

    public void setSelectedList(List<EmployeeModel> selectedList) {
        this.mSelectedList = selectedList;
    }

    public void setShowSelectedInList(boolean showSelectedInList) {
        this.mShowSelectedInList = showSelectedInList;
    }
}
