/*
 * Manages the employees a template is shared with. Typing in or tapping the search field opens a
 * dropdown of the tenant's employees, and picking one puts a ShareModel at the front of
 * mShareList. The list adapter shows that list with a write-flag checkbox and a delete popup. The
 * constructor builds the pick listener first; initUi then fetches the share view holder and wires
 * search, list and notification button, which all rely on mEditShareToEmployeeView. Each change to
 * the list or a flag calls formEdited on EditTemplatePresenter, and getPostListShareToEmployee
 * turns the current list into user ID and write-flag post models.
 */
package com.fenbedor.sspsmartconnect.dashboard.presenters;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.EditTemplatePageViewHolder;
import com.fenbedor.sspsmartconnect.dashboard.adapters.ShareToEmployeeListAdapter;
import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.ShareModel;
import com.fenbedor.sspsmartconnect.dashboard.utils.EmployeeUtils;
import com.fenbedor.sspsmartconnect.dashboard.views.EditTemplateView;

import java.util.ArrayList;
import java.util.List;

class EditTemplateShareToEmployeePresenter {
    private boolean mEdited = false;
    private boolean mViewLoaded = false;
    /**
     * Full set of employees offered in the dropdown, before any name filtering.
     */
    private List<EmployeeModel> mEmployeeByTenantModels;
    /**
     * The caller's list object, changed in place by add, remove and setWriteFlg, so the caller and
     * the adapter see the same contents.
     */
    private List<ShareModel> mShareList;
    private int mTemplateId;

    private EditTemplatePresenter mEditTemplatePresenter;
    private EditTemplateView mEditTemplateView;
    private EditTemplatePageViewHolder mEditShareToEmployeeView;
    private ShareToEmployeeListAdapter mShareToEmployeeListAdapter;
    private EmployeeUtils.OnEmployeeSearchPopupItemClickedListener mOnEmployeeSearchPopupItemClickedListener;

    EditTemplateShareToEmployeePresenter(EditTemplatePresenter editTemplatePresenter, EditTemplateView editTemplateView,
                                         List<EmployeeModel> employeeByTenantModels, List<ShareModel> initShareList,
                                         int templateId) {
        mTemplateId = templateId;

        mEditTemplatePresenter = editTemplatePresenter;
        mShareList = initShareList;
        mEditTemplateView = editTemplateView;
        mEmployeeByTenantModels = employeeByTenantModels;

        // Search line listener
        setupSearchEmployeeListener();
    }

    void initUi() {
        // Taken before setup; if the form was clean, the owner is told it is not edited, while an
        // earlier edit survives view recreation.
        boolean saveEdited = mEdited;

        // Share to employee view
        mEditShareToEmployeeView = mEditTemplateView.getEditShareToEmployeeView();

        // Search employee line
        setupSearchEmployeeLine();

        // Employee list
        setupEmployeeList();

        // Edit notification
        setupEditNotification();

        // Init uis
        if (!saveEdited) {
            formNotEdited();
        }

        mViewLoaded = true;
    }

    void uiDestroyed() {
        mViewLoaded = false;
    }

    void updateData() {
        // Before initUi the adapter is still null, so updating the list must wait until the view
        // is loaded.
        if (!mViewLoaded) {
            return;
        }

        updateEmployeeList();
    }

    private void setupSearchEmployeeLine() {
        // Setup handle click search view
        mEditShareToEmployeeView.getEdtSearchEmployeeName().setOnFocusChangeListener((v, hasFocus) -> {
            // Focus opens the popup on the first tap; the click listener below covers taps while
            // the field already has focus.
            if (hasFocus) {
                showPopupSearchEmployee(mEditShareToEmployeeView.getEdtSearchEmployeeName().getText().toString());
            }
        });
        mEditShareToEmployeeView.getEdtSearchEmployeeName().setOnClickListener(v -> {
            showPopupSearchEmployee(mEditShareToEmployeeView.getEdtSearchEmployeeName().getText().toString());
        });

        // Setup handle edit search line
        mEditShareToEmployeeView.getEdtSearchEmployeeName().addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every text change reopens the dropdown with the new filter, including the
                // setText("") done after a pick, which reopens it unfiltered.
                showPopupSearchEmployee(s.toString());
            }
        });
    }

    private void setupSearchEmployeeListener() {
        // The selected argument is not used; each pick creates a share with the write flag set to
        // true and inserts it at index 0, so it shows at the top.
        mOnEmployeeSearchPopupItemClickedListener = (item, selected) -> {
            ShareModel shareModel = new ShareModel(item.getEmployeeID(), mTemplateId,
                    true, item.getEmployeeName());
            mShareList.add(0, shareModel);
            updateEmployeeList();
            mEditShareToEmployeeView.getEdtSearchEmployeeName().setText("");

            formEdited();
        };
    }

    private void showPopupSearchEmployee(String employeeNameFilter) {
        // Collects tenant employees whose ID matches a share's user ID, stopping at the first
        // match per employee; with shares for users 3 and 7 and tenants 3, 5 and 7, the result is
        // 3 and 7, which the dropdown gets as already selected.
        List<EmployeeModel> selectedService = new ArrayList<>();
        for (EmployeeModel serviceItem : mEmployeeByTenantModels) {
            for (ShareModel selectedServiceItem : mShareList) {
                if (selectedServiceItem.getUserID() == serviceItem.getEmployeeID()) {
                    selectedService.add(serviceItem);
                    break;
                }
            }
        }

        mEditTemplateView.showPopupDropdownSearchEmployee(mEditShareToEmployeeView.getEdtSearchEmployeeName(), employeeNameFilter,
                mEmployeeByTenantModels, selectedService, true,
                mOnEmployeeSearchPopupItemClickedListener);
    }

    private void setupEmployeeList() {
        mEditTemplateView.initEditShareToEmployeeListView();

        // The adapter wraps the same mShareList, so notifyDataSetChanged after an in-place change
        // is enough to redraw it.
        mShareToEmployeeListAdapter = new ShareToEmployeeListAdapter(mShareList);
        mEditShareToEmployeeView.getRcvListEmployee().setAdapter(mShareToEmployeeListAdapter);

        mShareToEmployeeListAdapter.setOnItemActionListener(new ShareToEmployeeListAdapter.OnItemActionListener() {
            @Override
            public void onItemClick(View v, int position) {
                showPopupEmployeeActions(v, position);
            }

            @Override
            public void onItemCheckboxCheckedChange(int position, boolean checked) {
                // The adapter position indexes mShareList directly because the adapter shows that
                // list in order.
                mShareList.get(position).setWriteFlg(checked);
                formEdited();
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });
    }

    private void updateEmployeeList() {
        mShareToEmployeeListAdapter.notifyDataSetChanged();
    }

    private void showPopupEmployeeActions(View v, int position) {
        mEditTemplateView.showShareToEmployeeActionPopup(v, item -> {
            // Only Delete acts; the listener returns true for any item.
            switch (item.getItemId()) {
                case R.id.itemDelete:
                    deleteEmployeeListItem(position);
                    break;
            }
            return true;
        });
    }

    private void deleteEmployeeListItem(int position) {
        // Removes by the position captured when the popup opened.
        mShareList.remove(position);

        updateEmployeeList();

        formEdited();
    }

    private void setupEditNotification() {
        mEditShareToEmployeeView.getBtEditNotification().setOnClickListener(v -> {
            // The dialog gets only the template ID; the share list is not passed to it.
            mEditTemplateView.showEditTemplateNotificationDialog(mTemplateId);
        });
    }

    private void formEdited() {
        mEdited = true;
        mEditTemplatePresenter.formEdited();
    }

    private void formNotEdited() {
        mEdited = false;
        mEditTemplatePresenter.formNotEdited();
    }

    boolean isEdited() {
        return mEdited;
    }

    List<ShareModel.SharePostModel> getPostListShareToEmployee() {
        // A new list is built on each call, in mShareList order, so the most recently picked
        // employees come first.
        List<ShareModel.SharePostModel> postListShareToEmployee = new ArrayList<>();
        for (ShareModel shareModelItem : mShareList) {
            postListShareToEmployee.add(new ShareModel.SharePostModel(shareModelItem.getUserID(), shareModelItem.isWriteFlg()));
        }

        return postListShareToEmployee;
    }
}
