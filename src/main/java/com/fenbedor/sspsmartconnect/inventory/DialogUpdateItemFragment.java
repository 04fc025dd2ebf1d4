/*
 * Presents one inventory grid item in a non-cancelable dialog where the user edits its count,
 * enters an amount to add to it, and picks an inventory unit, while the price-times-count
 * extension is kept current. Edits are written back through OnUpdateItemListener.onUpdateItem when
 * the user presses done or moves to the previous or next item. Every dismissal is reported through
 * onDismiss. Text watchers on the count and add fields drive the recalculation. updateUI detaches
 * those watchers while it fills the fields, so loading an item does not count as an edit. Previous
 * and next look the shown item up by refId in the list passed to newInstance.
 */
package com.fenbedor.sspsmartconnect.inventory;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.listeners.NumberTextWatcher;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryUnitModel;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.enums.InventoryItemTypeEnum;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DialogUpdateItemFragment extends DialogFragment {

    /**
     * The item being edited; it starts as a Gson copy of the caller's item, but after previous or
     * next it is the list's own element.
     */
    private InventoryItemGridModel mCurrentInvItemGridModel;
    private List<InventoryUnitModel> inventoryUnitModels = new ArrayList<>();
    private ArrayAdapter<InventoryUnitModel> adapter;
    private Context mContext;
    /**
     * True while the add field does not have focus; the add watcher skips its recalculation while
     * this is set.
     */
    private boolean isLosesFocusAddField;
    private NumberTextWatcher mEdtCountTextWatcher, mEdtAddNumberTextWatcher;
    private List<InventoryItemGridModel> mListInvItmGridModels;
    private OnUpdateItemListener mOnUpdateItemListener;
    /**
     * Count the shown item had when it was loaded; the close button compares the count text
     * against it to decide whether to ask about saving.
     */
    private Double countBeforeChanged = null;

    private final String defaultValue = "0.00";
    private TextView txtProductName, txtPrice, txtInvUnitSize, txtExtention;
    private Spinner dropdown;
    private EditText edtCount, edtAdd;
    private Button btnPrevious, btnNext;

    public interface OnUpdateItemListener {
        void onUpdateItem(InventoryItemGridModel inventoryItemGridModel);

        void onDismiss(InventoryItemGridModel inventoryItemGridModel);
    }

    public DialogUpdateItemFragment() {
    }

    /**
     * The Gson round trip gives the dialog its own copy, so edits reach the caller's object only
     * through onUpdateItem. The add value is also cleared on the caller's original before copying.
     * A null list becomes an empty LinkedList, so the lookups never meet a null list.
     */
    static DialogUpdateItemFragment newInstance(InventoryItemGridModel itemGridModel, List<InventoryItemGridModel> listItemGridModel, OnUpdateItemListener onUpdateItemListener) {
        DialogUpdateItemFragment dialogUpdateAddDataItem = new DialogUpdateItemFragment();
        if (itemGridModel != null) {
            itemGridModel.setAdd(null);
            Gson gson = new Gson();
            dialogUpdateAddDataItem.mCurrentInvItemGridModel = gson.fromJson(gson.toJson(itemGridModel), InventoryItemGridModel.class);
        }
        dialogUpdateAddDataItem.mOnUpdateItemListener = onUpdateItemListener;
        dialogUpdateAddDataItem.mListInvItmGridModels = listItemGridModel == null ? new LinkedList<InventoryItemGridModel>() : listItemGridModel;
        return dialogUpdateAddDataItem;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The existing comment below covers recreation by the system, when the fields set in
        // newInstance are lost.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
        // Re-created by the system, the dialog has lost its item, list and listener: it closes.
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Override
    public void onStart() {
        // The window size is applied on every start and again on each configuration change.
        updateUIDialog();
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateUIDialog();
    }

    /**
     * In portrait the dialog spans the full width; in any other orientation it takes 70 percent of
     * the screen width, so 1920 px gives 70 * 1920 / 100 = 1344 px. Height always wraps the
     * content.
     */
    private void updateUIDialog() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        if (getActivity() == null) {
            return;
        }
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        Dialog dialog = getDialog();

        if (dialog != null && dialog.getWindow() != null && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        } else if (dialog != null && dialog.getWindow() != null) {
            width = 70 * width / 100;
            dialog.getWindow().setLayout(
                    width,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Touching outside the dialog does not close it, and neither does cancel. Together with
        // the back-key handler in onResume, this leaves closing to the close and done buttons.
        View view = inflater.inflate(R.layout.fragment_dialog_add_data_item, container, false);
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        view.findViewById(R.id.imv_close).setOnClickListener(onClickClose);
        txtProductName = (TextView) view.findViewById(R.id.txtProductName);
        txtPrice = (TextView) view.findViewById(R.id.txtPrice);
        txtInvUnitSize = (TextView) view.findViewById(R.id.txtInvUnitSize);
        //inv unit
        dropdown = view.findViewById(R.id.tmpSpinnerInventoryUnit);
        //edt count
        edtCount = (EditText) view.findViewById(R.id.edtCount);
        edtCount.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Returning false lets the editor's default handling of the action run after the keyboard
        // is hidden.
        edtCount.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtil.hideKeyboard(getActivity());
            return false;
        });
        //edt add
        edtAdd = (EditText) view.findViewById(R.id.edtAdd);
        edtAdd.setImeOptions(EditorInfo.IME_ACTION_DONE);
        ViewUtils.setNegativeDecimalEditText(edtAdd);
        edtAdd.setOnEditorActionListener((v, actionId, event) -> {
            edtAdd.clearFocus();
            KeyboardUtil.hideKeyboard(getActivity());
            return false;
        });
        // When the add field loses focus, the flag is raised before its text is touched. Any
        // leftover text is replaced with "0.00", and that value is stored as the item's add.
        // Regaining focus lowers the flag again.
        edtAdd.setOnFocusChangeListener((view1, hasFocus) -> {
            if (!hasFocus) {
                isLosesFocusAddField = true;
                if (!TextUtils.isEmpty(edtAdd.getText().toString()))
                    edtAdd.setText(defaultValue);
                if (mCurrentInvItemGridModel != null) {
                    mCurrentInvItemGridModel.setAdd(ParseData.getDouble(edtAdd.getText().toString()));
                }
            } else
                isLosesFocusAddField = false;
        });
        mEdtCountTextWatcher = new NumberTextWatcher(edtCount, string -> updateUIChangedCount(string));

        // Count = (count shown − add already applied + new add). For example, with count 10.00 and
        // no stored add, typing 5 gives 15.00 and stores add 5. Then typing 5.5 gives 15.00 − 5 +
        // 5.5 = 15.50. A blank add counts as 0.
        mEdtAddNumberTextWatcher = new NumberTextWatcher(edtAdd, stringAdd -> {
            if (!isLosesFocusAddField) {
                Double dbValueAdd = ParseData.getDoubleRemoveChartGroupinSeparator(stringAdd);
                if (dbValueAdd == null)
                    dbValueAdd = 0d;
                Double dbValueCount = ParseData.getDoubleRemoveChartGroupinSeparator(edtCount.getText());

                double dCount = 0d;
                if (dbValueCount != null)
                    dCount = dbValueCount - (mCurrentInvItemGridModel != null && mCurrentInvItemGridModel.getAdd() != null ? mCurrentInvItemGridModel.getAdd() : 0d);
                double total = dCount + dbValueAdd;

                // A negative result, such as count 3 with add −5, shows an alert, empties the add
                // field and leaves the count as it was.
                if (total < 0) {
                    DialogUtils.showDialogAlert(getActivity(), getString(R.string.alert_dialog), getString(R.string.count_number_must_be_greater_than_or_equal_0), null);
                    edtAdd.setText("");
                    return;
                }
                // The new count text also reaches edtCount's own watcher, which stores the count
                // and refreshes the extension.
                edtCount.setText(ParseData.doubleToStringFormatTwoDecimal(total));
                if (mCurrentInvItemGridModel != null)
                    mCurrentInvItemGridModel.setAdd(dbValueAdd);
            }
        });
        //adapter

        adapter = new ArrayAdapter<>(mContext, android.R.layout.simple_spinner_dropdown_item, inventoryUnitModels);
        //set the spinners adapter to the previously created one.
        dropdown.setAdapter(adapter);

        //txt extention
        txtExtention = (TextView) view.findViewById(R.id.txtExtention);

        //button
        btnPrevious = (Button) view.findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(onClickPrevious);
        view.findViewById(R.id.btnDone).setOnClickListener(onClickDone);
        btnNext = (Button) view.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(onClickNext);
        // A missing item gives a baseline of 0 rather than null.
        countBeforeChanged = mCurrentInvItemGridModel != null ? mCurrentInvItemGridModel.getCount() : 0d;
        updateUI(mCurrentInvItemGridModel);
        checkEnableDisablePreviousNext();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Consuming KEYCODE_BACK, by returning true, keeps the back key from closing the dialog.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == android.view.KeyEvent.KEYCODE_BACK) {
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mOnUpdateItemListener != null) {
            mOnUpdateItemListener.onDismiss(mCurrentInvItemGridModel);
        }
        KeyboardUtil.hideKeyboard(getActivity());
    }

    /**
     * A null item leaves the dialog unchanged. Both watchers are removed first, so filling the
     * count and add fields from the model does not run the add arithmetic or the count range
     * check. They are re-attached once all fields are set.
     */
    private void updateUI(final InventoryItemGridModel itemGridModel) {
        if (itemGridModel != null) {
            mCurrentInvItemGridModel = itemGridModel;
            edtCount.removeTextChangedListener(mEdtCountTextWatcher);
            edtAdd.removeTextChangedListener(mEdtAddNumberTextWatcher);
            List<InventoryUnitModel> invUnitModels;
            if (dropdown != null) {
                // Items whose type matches PRODUCT, ignoring case, use the product unit list.
                // Every other type, including a missing one, uses the recipe list.
                if (ParseData.getString(itemGridModel.getType()).equalsIgnoreCase(InventoryItemTypeEnum.PRODUCT.getTypeName())) {
                    invUnitModels = InventoryItemTypeEnum.PRODUCT.getInventoryUnits(mContext);
                } else {
                    invUnitModels = InventoryItemTypeEnum.RECIPE.getInventoryUnits(mContext);
                }
                // The adapter was built over this same list object, so the list is refilled in
                // place and the adapter notified instead of being replaced.
                inventoryUnitModels.clear();
                if (invUnitModels != null) {
                    inventoryUnitModels.addAll(invUnitModels);
                }
                adapter.notifyDataSetChanged();
                setSelectDropdownInventoryUnit();
            }
            txtProductName.setText(itemGridModel.getItemName());
            txtInvUnitSize.setText(itemGridModel.getPackSizeProduct());
            txtPrice.setText(ParseData.doubleToStringFormatThreeDecimal((Double) itemGridModel.getPrice()));
            edtCount.setText(ParseData.doubleToStringFormatTwoDecimal(itemGridModel.getCount()));
            if (edtCount.hasFocus()) {
                // A focused field is cleared and re-focused 20 ms later, after its text has been
                // replaced.
                edtCount.postDelayed(() -> {
                    edtCount.clearFocus();
                    edtCount.requestFocus();
                }, 20);
            }

            edtAdd.setText(ParseData.doubleToStringFormatTwoDecimal(itemGridModel.getAdd()));
            if (edtAdd.hasFocus()) {
                edtAdd.postDelayed(() -> {
                    edtAdd.clearFocus();
                    edtAdd.requestFocus();
                }, 20);
            }

            edtCount.addTextChangedListener(mEdtCountTextWatcher);
            edtAdd.addTextChangedListener(mEdtAddNumberTextWatcher);
            setValueExtention(itemGridModel);
        }
    }

    /**
     * Accepts counts from −999999.99 to 999999.99. Outside that range, for example 1000000, a
     * warning is shown that matches the sign. The field is restored to the model's count, the add
     * field is zeroed, and the model keeps its old count. Unparseable or empty text stores a null
     * count.
     */
    private void updateUIChangedCount(String s) {
        if (mCurrentInvItemGridModel != null) {
            Double dbCount = ParseData.getDoubleRemoveChartGroupinSeparator(s);
            if (dbCount != null && (dbCount > 999999.99 || dbCount < -999999.99)) {
                if (dbCount > 0)
                    DialogUtils.showDialogWarningAlert(mContext, mContext.getResources().getString(R.string.count_number_must_be_less_than), null);
                else
                    DialogUtils.showDialogWarningAlert(mContext, mContext.getResources().getString(R.string.count_number_must_be_greater_than), null);
                edtCount.setText(ParseData.doubleToStringFormatTwoDecimal(mCurrentInvItemGridModel.getCount()));
                edtAdd.setText(ParseData.doubleToStringFormatTwoDecimal(0d));
                return;
            }
            mCurrentInvItemGridModel.setCount(dbCount);
            setValueExtention(mCurrentInvItemGridModel);
        }
    }

    /**
     * Extension is price × count with three decimals; for example, price 2.5 and count 4 give 10.
     * A null count shows zero.
     */
    private void setValueExtention(final InventoryItemGridModel itemGridModel) {
        if (itemGridModel != null) {
            if (itemGridModel.getCount() != null)
                txtExtention.setText(ParseData.doubleToStringFormatThreeDecimal(itemGridModel.getPrice() * itemGridModel.getCount()));
            else
                txtExtention.setText(ParseData.doubleToStringFormatThreeDecimal(0d));
        }
    }

    /**
     * position counts the units before the first one whose value equals the item's pack, ignoring
     * case. The selection listener is installed before setSelection, so a selection writes the
     * chosen unit's string form into pack and refreshes the unit-dependent fields.
     */
    private void setSelectDropdownInventoryUnit() {
        if (mCurrentInvItemGridModel != null) {
            String strUnit = mCurrentInvItemGridModel.getPack();
            int position = 0;
            for (InventoryUnitModel invModel : inventoryUnitModels) {
                if (invModel.getUnitValue().equalsIgnoreCase(strUnit)) //find the right position
                    break;
                else
                    position++;
            }
            dropdown.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

                @Override
                public void onItemSelected(AdapterView<?> parent,
                                           View view, int pos, long id) {
                    mCurrentInvItemGridModel.setPack(dropdown.getSelectedItem().toString());
                    updateUIChangeInvUnit();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            dropdown.setSelection(position);
        }
    }

    /**
     * After the storage unit is set, the pack size and price are read back from the model, and the
     * extension is recomputed from that price.
     */
    private void updateUIChangeInvUnit() {
        if (mCurrentInvItemGridModel != null) {
            InventoryUnitModel invModel = (InventoryUnitModel) dropdown.getSelectedItem();
            mCurrentInvItemGridModel.setProductItemLocationStorageUnit(invModel.getUnitValue());
            txtInvUnitSize.setText(mCurrentInvItemGridModel.getPackSizeProduct());
            txtPrice.setText(ParseData.doubleToStringFormatThreeDecimal((Double) mCurrentInvItemGridModel.getPrice()));
            setValueExtention(mCurrentInvItemGridModel);
        }
    }

    /**
     * Matches the shown item by refId. It returns the following element, or the same element when
     * the match is last. It returns null when there is no match or the list is empty.
     */
    private InventoryItemGridModel getNextItem() {
        InventoryItemGridModel invGridModelNext = null;
        for (int inx = 0; inx < mListInvItmGridModels.size(); inx++) {
            invGridModelNext = mListInvItmGridModels.get(inx);
            if (mCurrentInvItemGridModel != null && invGridModelNext.getRefId() == mCurrentInvItemGridModel.getRefId()) {
                if (inx != mListInvItmGridModels.size() - 1) {
                    invGridModelNext = mListInvItmGridModels.get(inx + 1);
                }
                return invGridModelNext;
            }
        }
        return null;
    }

    /**
     * Mirror of getNextItem: it returns the element before the match, the match itself when it is
     * first, or null when there is no match.
     */
    private InventoryItemGridModel getPreviousItem() {
        InventoryItemGridModel invGridModelPrevious = null;
        for (int inx = 0; inx < mListInvItmGridModels.size(); inx++) {
            invGridModelPrevious = mListInvItmGridModels.get(inx);
            if (mCurrentInvItemGridModel != null && invGridModelPrevious.getRefId() == mCurrentInvItemGridModel.getRefId()) {
                if (inx != 0) {
                    invGridModelPrevious = mListInvItmGridModels.get(inx - 1);
                }
                return invGridModelPrevious;
            }
        }
        return null;
    }

    /**
     * Writes the selected unit into both the storage unit and pack, and writes the parsed count
     * text into the item. It clears add so a later reload does not apply it again, then notifies
     * the listener. The listener is called even when there is no current item.
     */
    private void updateCurrentItem() {
        if (mCurrentInvItemGridModel != null) {
            Object objUnitSelected = dropdown.getSelectedItem();
            if (objUnitSelected != null) {
                InventoryUnitModel invModel = (InventoryUnitModel) objUnitSelected;
                mCurrentInvItemGridModel.setProductItemLocationStorageUnit(invModel.getUnitValue());
                mCurrentInvItemGridModel.setPack(invModel.getUnitValue());
            }
            mCurrentInvItemGridModel.setCount(ParseData.getDoubleRemoveChartGroupinSeparator(edtCount.getText().toString()));
            mCurrentInvItemGridModel.setAdd(null);
        }
        if (mOnUpdateItemListener != null) {
            mOnUpdateItemListener.onUpdateItem(mCurrentInvItemGridModel);
        }
    }

    /**
     * Position of the shown item decides the buttons: index 0 disables previous and the last index
     * disables next. A one-item list therefore disables both.
     */
    private void checkEnableDisablePreviousNext() {
        if (mListInvItmGridModels != null) {
            // both stay enabled when the current item is not in the list
            boolean hasPrevious = true;
            boolean hasNext = true;
            for (int inx = 0; inx < mListInvItmGridModels.size(); inx++) {
                InventoryItemGridModel invGridModelPrevious = mListInvItmGridModels.get(inx);
                if (mCurrentInvItemGridModel != null && invGridModelPrevious.getRefId() == mCurrentInvItemGridModel.getRefId()) {
                    hasPrevious = inx == 0 ? false : true;
                    hasNext = inx == mListInvItmGridModels.size() - 1 ? false : true;
                    break;
                }
            }
            if (!hasPrevious) {
                btnPrevious.setEnabled(false);
            } else {
                btnPrevious.setEnabled(true);
            }
            if (!hasNext) {
                btnNext.setEnabled(false);
            } else {
                btnNext.setEnabled(true);
            }
        }
    }

    /**
     * Asks whether to save only when the count text differs from the baseline. Equality compares
     * parsed Double values, so a baseline of 10.0 with text "10.00" closes without asking. A null
     * baseline asks whenever the field is not empty. Saving writes the item back before
     * dismissing, and declining just dismisses.
     */
    private View.OnClickListener onClickClose = view -> {
        String strCount = edtCount.getText().toString();
        if ((countBeforeChanged == null && !TextUtils.isEmpty(strCount)) || (countBeforeChanged != null && !countBeforeChanged.equals(ParseData.getDoubleRemoveChartGroupinSeparator(strCount)))) {
            DialogUtils.showDialogConfirm(getActivity(), getString(R.string.do_you_want_to_save), (dialog, which) -> {
                updateCurrentItem();
                dismiss();
            }, (dialog, which) -> dismiss());
        } else {
            dismiss();
        }
    };

    /**
     * Done always writes the current item back, without asking.
     */
    private View.OnClickListener onClickDone = view -> {
        updateCurrentItem();
        dismiss();
    };

    /**
     * The shown item is saved before the switch. The baseline then becomes the new item's count,
     * so the close check compares against what is now displayed. Buttons are refreshed for the new
     * position.
     */
    private View.OnClickListener onClickPrevious = view -> {
        InventoryItemGridModel invGridModel = getPreviousItem();
        if (invGridModel == null)
            return;
        updateCurrentItem();
        countBeforeChanged = invGridModel.getCount();
        updateUI(invGridModel);
        checkEnableDisablePreviousNext();
    };

    /**
     * Same sequence as previous, moving forward. A null result from getNextItem leaves the dialog
     * on the same item without saving.
     */
    private View.OnClickListener onClickNext = view -> {
        InventoryItemGridModel invGridModel = getNextItem();
        if (invGridModel == null)
            return;
        updateCurrentItem();
        countBeforeChanged = invGridModel.getCount();
        updateUI(invGridModel);
        checkEnableDisablePreviousNext();
    };
}
