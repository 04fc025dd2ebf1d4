/*
 * Shows a dialog for editing the on-hand and order quantities of one product and stepping through
 * a product list with Previous and Next. It works only on Gson copies of the products. Done,
 * Previous, Next and a confirmed Close each write the field text into the current copy and pass it
 * to OnUpdateItemListener.onUpdateItem, and the list that call returns replaces the navigation
 * copies. Baseline values are reset on every move and let Close ask whether to save. While on hand
 * is typed and no order has been set, the order is filled with par minus on hand. The current
 * product and the listener must be non-null before the view is created.
 */
package com.fenbedor.sspsmartconnect.order;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.listeners.NumberTextWatcherV2;

import java.util.ArrayList;
import java.util.List;

/**
 * Non-cancelable dialog whose only ways out are the close icon and Done. Both end in dismiss,
 * which reports the current copy through OnUpdateItemListener.onDismiss.
 */
public class DialogUpdateProductOrderFragment extends BaseDialogFragment {

    private TextView txtProductName, txtVendorName, txtPar, txtPack, txtPurchaseUnit;
    private EditText edtOnHand, edtOrder;
    private Button btnPrevious, btnNext, btnSetToDefaulProductGroup;
    private List<ProductModel> mListProductModels;
    /**
     * Gates the order suggestion, which fills the order only while this is zero. It is reset on
     * navigation, taken from the model when on hand loses focus, and updated while the user types
     * in the order field.
     */
    private double oldOrderQuantity;
    private ProductModel mCurrentProductModel;

    /**
     * Values of the shown item when it was loaded. checkIsChangedData compares the fields against
     * them.
     */
    private double orderBeforeChanged;
    private double onHandBeforeChanged;
    private long purchaseUnitIdBeforeChanged;
    private OnUpdateItemListener mOnUpdateItemListener;
    /**
     * Set by the focus listeners. Save paths use isEdtOrderFocus to clear focus first, so the
     * order field's focus-loss rounding runs before its text is read.
     */
    private boolean isEdtOrderFocus, isEdtOnHandFocus;
    private ImageView btnSwithPUUnit;
    private Handler mHandler = new Handler();

    /**
     * Asks to save only when checkIsChangedData sees a difference. Clearing focus runs the order
     * field's focus-loss handler synchronously, which rounds or reformats the text before
     * updateCurrentItem reads it.
     */
    private OnClickListener onClickClose = v -> {
        if (checkIsChangedData()) {
            DialogUtils.showDialogConfirm(getActivity(), getString(R.string.do_you_want_to_save),
                    (dialog, which) -> {
                        if (isEdtOrderFocus) {
                            edtOrder.clearFocus();
                        }
                        updateCurrentItem();
                        dismiss();
                    }, (dialog, which) -> dismiss());
        } else {
            dismiss();
        }

    };

    /**
     * Opens the purchase-unit picker on the current copy. Its callback copies the unsaved field
     * text into the returned model, with empty text read as 0, so typing survives the switch; the
     * model then becomes current and is redrawn. The unit change counts as a change for Close
     * because purchaseUnitIdBeforeChanged is left as it was.
     */
    private OnClickListener onClickSwithPUUnit = new OnClickListener() {
        @Override
        public void onClick(View v) {
            DialogSwitchPurchaseUnitFragment fragment = DialogSwitchPurchaseUnitFragment.newInstance(mCurrentProductModel,
                    productModel -> {
                        String onHandValue = edtOnHand.getText().toString();
                        if (!TextUtils.isEmpty(onHandValue)) {
                            productModel.setOnHand(ParseData.getDoubleRemoveChartGroupinSeparator(onHandValue));
                        } else {
                            productModel.setOnHand(0);
                        }

                        String ordValue = edtOrder.getText().toString();
                        if (!TextUtils.isEmpty(ordValue)) {
                            productModel.setOrderQuantity(ParseData.getDoubleRemoveChartGroupinSeparator(ordValue));
                        } else {
                            productModel.setOrderQuantity(0);
                        }

                        mCurrentProductModel = productModel;
                        updateUI(mCurrentProductModel);
                    });
            if (getFragmentManager() != null)
                fragment.show(getFragmentManager(), "dialog");
        }
    };

    /**
     * After confirmation, sets seqNo to 1 and calls the listener with isSetToDefault true, then
     * rebuilds the navigation copies from the result. With seqNo 1, updateUI enables both fields
     * and hides this button.
     */
    private OnClickListener onClickSetToDefault = new OnClickListener() {

        @Override
        public void onClick(View v) {
            DialogUtils.showDialogConfirm(getBaseActivity(), getString(R.string.do_you_want_to_order_this_product, mCurrentProductModel.getGroupName()),
                    (dialog, which) -> {
                        if (mOnUpdateItemListener != null) {
                            mCurrentProductModel.setSeqNo(1);
                            List<ProductModel> listModelResults = mOnUpdateItemListener.onUpdateItem(mCurrentProductModel, true);
                            NewInstanceListProduct(listModelResults);
                            updateUI(mCurrentProductModel);
                        }
                    }, null);
        }
    };


    /**
     * The product is copied by a Gson round trip, so edits do not touch the caller's object until
     * the listener receives them. A null product leaves the current model unset.
     */
    static DialogUpdateProductOrderFragment newInstance(ProductModel productModel, List<ProductModel> listProducts, OnUpdateItemListener onUpdateItemListener) {
        DialogUpdateProductOrderFragment f = new DialogUpdateProductOrderFragment();
        if (productModel != null) {
            Gson gson = new Gson();
            f.mCurrentProductModel = gson.fromJson(gson.toJson(productModel), ProductModel.class);
        }
        f.mOnUpdateItemListener = onUpdateItemListener;
        f.NewInstanceListProduct(listProducts);
        return f;
    }

    /**
     * Navigation works on its own copies of the items, so edits reach the caller's objects only
     * through OnUpdateItemListener, and later changes the caller makes to its list do not shift
     * Previous/Next. A null list becomes empty.
     */
    private void NewInstanceListProduct(List<ProductModel> listProducts) {
        ArrayList<ProductModel> listProductModels = new ArrayList<>();
        if (listProducts != null) {
            Gson gson = new Gson();
            for (ProductModel productModel : listProducts) {
                listProductModels.add(gson.fromJson(gson.toJson(productModel), ProductModel.class));
            }
        }

        this.mListProductModels = listProductModels;
    }

    /**
     * No title bar, with the Holo light dialog theme.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int style = STYLE_NO_TITLE;
        int theme = android.R.style.Theme_Holo_Light_Dialog;
        setStyle(style, theme);
    }

    /**
     * Sizes the window before the base start runs.
     */
    @Override
    public void onStart() {
        // update ui dialog
        updateUIDialog();
        super.onStart();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-applies the window size for the new orientation.
        updateUIDialog();
    }

    /**
     * Portrait uses the full screen width. Any other orientation uses 70 percent of the display
     * width, so 1920 px becomes 1344 px. Both branches turn off back-key and outside-touch
     * cancelling.
     */
    private void updateUIDialog() {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
        int width = displaymetrics.widthPixels;

        // update layout params dialog
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null
                && getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialog.getWindow().setLayout(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        } else if (dialog != null && dialog.getWindow() != null) {
            width = (width * 70) / 100;
            dialog.getWindow().setLayout(width, LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View mainView = inflater.inflate(R.layout.fragment_dialog_update_product_order, container, false);


        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
            // A transparent window background lets the layout's own background show, and resize
            // mode shrinks the window above the keyboard.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        View imvClose = mainView.findViewById(R.id.imv_close);
        imvClose.setOnClickListener(onClickClose);

        txtProductName = (TextView) mainView.findViewById(R.id.txtProductName);
        txtVendorName = (TextView) mainView.findViewById(R.id.txtVendorName);
        txtPar = (TextView) mainView.findViewById(R.id.txtPar);
        txtPack = (TextView) mainView.findViewById(R.id.txtPack);
        edtOnHand = mainView.findViewById(R.id.edtOnHand);
        edtOnHand.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // Returning false leaves the IME's default handling of the action in place after the
        // keyboard is hidden.
        edtOnHand.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtil.hideKeyboard(getActivity());
            return false;
        });
        // On focus loss, the current order quantity becomes the suggestion gate, so later on-hand
        // edits leave an order already set alone. Example: par 10, typing 4 fills order 6; after
        // focus leaves, oldOrderQuantity is 6 and further on-hand changes keep 6. The text is then
        // reformatted.
        edtOnHand.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                isEdtOnHandFocus = false;
                oldOrderQuantity = mCurrentProductModel.getOrderQuantity();
                String onHandDisplay = edtOnHand.getText().toString();
                edtOnHand.setText(getDecimalDisplay(onHandDisplay));
            } else {
                isEdtOnHandFocus = true;
            }
        });
        // Each change the watcher reports goes to updateChangedNumberValue as an on-hand value.
        edtOnHand.addTextChangedListener(new NumberTextWatcherV2(edtOnHand, "#,###.#####", "#,###", v1 -> updateChangedNumberValue(v1, true)));

        edtOrder = mainView.findViewById(R.id.edtOrder);
        edtOrder.setImeOptions(EditorInfo.IME_ACTION_DONE);
        edtOrder.setOnEditorActionListener((v, actionId, event) -> {
            KeyboardUtil.hideKeyboard(getActivity());
            return false;
        });
        edtOrder.addTextChangedListener(new NumberTextWatcherV2(edtOrder, "#,###.#####", "#,###", v1 -> updateChangedNumberValue(v1, false)));
        // The flag is cleared before setText, so the watcher call from the rounded text does not
        // move oldOrderQuantity. A non-catch-weight product with order id 0 is rounded up to a
        // whole number, so 2.3 becomes 3, and empty text stays empty. Every other product is only
        // reformatted.
        edtOrder.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                KeyboardUtil.hideKeyboard(getActivity());
                isEdtOrderFocus = false;
                String orderDisplay = edtOrder.getText().toString();
                if (mCurrentProductModel != null && !mCurrentProductModel.isCatchWeight()
                        && mCurrentProductModel.getOrderId() == 0) {
                    if (!TextUtils.isEmpty(orderDisplay)) {
                        double roundUpQty = ParseData.getDouble(ParseData.getDoubleRemoveChartGroupinSeparator(orderDisplay));
                        roundUpQty = Math.ceil(roundUpQty);
                        edtOrder.setText(ParseData.doubleToStringFormatFiveDecimal(roundUpQty));
                    }
                } else {
                    edtOrder.setText(getDecimalDisplay(orderDisplay));
                }
            } else {
                isEdtOrderFocus = true;
            }
        });
        txtPurchaseUnit = (TextView) mainView.findViewById(R.id.txtPurchaseUnit);
        btnPrevious = (Button) mainView.findViewById(R.id.btnPrevious);
        btnPrevious.setOnClickListener(onClickPrevious);
        View btnDone = mainView.findViewById(R.id.btnDone);
        btnDone.setOnClickListener(onClickDone);
        btnSetToDefaulProductGroup = (Button) mainView.findViewById(R.id.btnSetToDefaulProductGroup);
        btnSetToDefaulProductGroup.setOnClickListener(onClickSetToDefault);
        btnNext = (Button) mainView.findViewById(R.id.btnNext);
        btnNext.setOnClickListener(onClickNext);
        btnSwithPUUnit = (ImageView) mainView.findViewById(R.id.imvSwithPUUnit);
        btnSwithPUUnit.setOnClickListener(onClickSwithPUUnit);
        // Baselines are taken before updateUI, because updateUI's setText calls feed the watchers.
        onHandBeforeChanged = mCurrentProductModel.getOnHand();
        orderBeforeChanged = mCurrentProductModel.getOrderQuantity();
        purchaseUnitIdBeforeChanged = mCurrentProductModel.getPurchaseUnitId();
        updateUI(mCurrentProductModel);
        checkEnableDisablePreviousNext();
        oldOrderQuantity = mCurrentProductModel.getOrderQuantity();
        // Moves focus to the order field and shows the keyboard 500 ms later.
        autoFocusOrderField();


        return mainView;
    }

    /**
     * Parses text with grouping separators removed and reformats it to five decimals. Empty text
     * stays empty. It is used for both fields.
     */
    private String getDecimalDisplay(String orderDisplay) {
        if (!TextUtils.isEmpty(orderDisplay)) {
            return ParseData.doubleToStringFormatFiveDecimal(ParseData.getDouble(ParseData.getDoubleRemoveChartGroupinSeparator(orderDisplay)));
        } else {
            return "";
        }
    }

    private void autoFocusOrderField() {
        mHandler.postDelayed(() -> {
            edtOrder.requestFocus();
            KeyboardUtil.showKeyboardV2(getBaseActivity(), edtOrder);
        }, 500);

    }

    /**
     * Unparseable text counts as 0. A value above 999999.99 raises a warning when a context is
     * present, puts the model's last stored value back into the field and is not stored.
     */
    private void updateChangedNumberValue(String s, boolean isOnHand) {
        if (mCurrentProductModel != null) {
            Double value = ParseData.getDoubleRemoveChartGroupinSeparator(s);
            if (value == null) {
                value = 0.0d;
            }
            if (value > 999999.99 && getContext() != null) {
                DialogUtils.showDialogWarningAlert(getContext(),
                        getContext().getResources().getString(R.string.cannot_input_value_last_than_max_value), null);
                if (isOnHand) {
                    edtOnHand.setText(ParseData.doubleToStringFormatFiveDecimal(mCurrentProductModel.getOnHand()));
                } else {
                    edtOrder.setText(ParseData.doubleToStringFormatFiveDecimal(mCurrentProductModel.getOrderQuantity()));
                }
                return;
            }

            // A suggestion is made only while on hand has focus, par is non-zero, both on hand and
            // the suggestion are non-zero, and oldOrderQuantity is zero. Example: par 12 and on
            // hand 4.5 suggest 7.5. A non-catch-weight product with order id 0 gets 8, and any
            // other product keeps 7.5.
            if (isOnHand) {
                mCurrentProductModel.setOnHand(value);
                if (isEdtOnHandFocus && mCurrentProductModel.getPar() != 0) {
                    double suggestionOrder = getSuggestionOrder(value, mCurrentProductModel.getPar());
                    if (value != 0 && suggestionOrder != 0 && oldOrderQuantity == 0) {
                        if (mCurrentProductModel != null && !mCurrentProductModel.isCatchWeight() && mCurrentProductModel.getOrderId() == 0) {
                            double roundupValueSuggestion = ParseData.getDouble(ParseData.getDoubleRemoveChartGroupinSeparator(suggestionOrder));
                            roundupValueSuggestion = Math.ceil(roundupValueSuggestion);
                            edtOrder.setText(ParseData.doubleToStringFormatFiveDecimal(roundupValueSuggestion));
                            mCurrentProductModel.setOrderQuantity(roundupValueSuggestion);
                        } else {
                            edtOrder.setText(ParseData.doubleToStringFormatFiveDecimal(suggestionOrder));
                            mCurrentProductModel.setOrderQuantity(suggestionOrder);
                        }
                    }
                }
            } else {
                // Only typing in the focused order field moves the gate, so a user-entered order
                // blocks later suggestions, and clearing it to 0 allows them again.
                mCurrentProductModel.setOrderQuantity(value);
                if (isEdtOrderFocus) {
                    oldOrderQuantity = mCurrentProductModel.getOrderQuantity();
                }
            }
        }
    }

    /**
     * With the order field focused, focus is cleared and the save and dismiss run 500 ms later.
     * Otherwise they run at once.
     */
    private OnClickListener onClickDone = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isEdtOrderFocus) {
                edtOrder.clearFocus();
                mHandler.postDelayed(() -> {
                    updateCurrentItem();
                    dismiss();
                }, 500);
            } else {
                updateCurrentItem();
                dismiss();
            }

        }
    };

    /**
     * Saves the current item, then loads the previous copy from the refreshed list. It resets the
     * baselines and suggestion gate from that copy, redraws, updates the buttons and refocuses the
     * order field. With the order field focused, the same steps run after 500 ms.
     */
    private OnClickListener onClickPrevious = new OnClickListener() {

        @Override
        public void onClick(View v) {

            if (isEdtOrderFocus) {
                edtOrder.clearFocus();
                mHandler.postDelayed(() -> {
                    updateCurrentItem();
                    ProductModel previousProduct = getPreviousItem();
                    oldOrderQuantity = previousProduct.getOrderQuantity();
                    onHandBeforeChanged = previousProduct.getOnHand();
                    orderBeforeChanged = previousProduct.getOrderQuantity();
                    purchaseUnitIdBeforeChanged = previousProduct.getPurchaseUnitId();
                    updateUI(previousProduct);
                    checkEnableDisablePreviousNext();
                    autoFocusOrderField();
                }, 500);
            } else {
                updateCurrentItem();
                ProductModel previousProduct = getPreviousItem();
                oldOrderQuantity = previousProduct.getOrderQuantity();
                onHandBeforeChanged = previousProduct.getOnHand();
                orderBeforeChanged = previousProduct.getOrderQuantity();
                purchaseUnitIdBeforeChanged = previousProduct.getPurchaseUnitId();
                updateUI(previousProduct);
                checkEnableDisablePreviousNext();
                autoFocusOrderField();
            }

        }
    };

    /**
     * Mirrors Previous, moving forward in the list.
     */
    private OnClickListener onClickNext = new OnClickListener() {

        @Override
        public void onClick(View v) {
            if (isEdtOrderFocus) {
                edtOrder.clearFocus();
                mHandler.postDelayed(() -> {
                    updateCurrentItem();
                    ProductModel nextProduct = getNextItem();
                    oldOrderQuantity = nextProduct.getOrderQuantity();
                    onHandBeforeChanged = nextProduct.getOnHand();
                    orderBeforeChanged = nextProduct.getOrderQuantity();
                    purchaseUnitIdBeforeChanged = nextProduct.getPurchaseUnitId();
                    updateUI(nextProduct);
                    checkEnableDisablePreviousNext();
                    autoFocusOrderField();
                }, 500);
            } else {
                updateCurrentItem();
                ProductModel nextProduct = getNextItem();
                oldOrderQuantity = nextProduct.getOrderQuantity();
                onHandBeforeChanged = nextProduct.getOnHand();
                orderBeforeChanged = nextProduct.getOrderQuantity();
                purchaseUnitIdBeforeChanged = nextProduct.getPurchaseUnitId();
                updateUI(nextProduct);
                checkEnableDisablePreviousNext();
                autoFocusOrderField();
            }

        }
    };


    /**
     * Reports the current copy, including any saved edits, on every dismiss, so the listener must
     * be set.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        mOnUpdateItemListener.onDismiss(mCurrentProductModel);

        KeyboardUtil.hideKeyboard(getActivity());
    }


    /**
     * The item becomes current before the fields are set, so the watchers triggered by setText
     * write into the new item. A zero on hand, order or par shows as empty text.
     */
    private void updateUI(ProductModel mCurrentItem) {
        if (mCurrentItem != null) {
            this.mCurrentProductModel = mCurrentItem;
            txtProductName.setText(mCurrentItem.getProductName());
            txtVendorName.setText(ParseData.getString(mCurrentItem.getVendorName()));
            String PAR = "";
            if (mCurrentItem.getPar() != 0) {
                PAR = ParseData.doubleToStringFormatTwoDecimal(ParseData.getDouble(mCurrentItem.getPar()));
            }
            txtPar.setText(PAR);
            txtPack.setText(mCurrentItem.getPack());
            txtPurchaseUnit.setText(mCurrentItem.getPurchaseUnit());

            if (mCurrentItem.getOnHand() != 0) {
                edtOnHand.setText(ParseData.doubleToStringFormatFiveDecimal(mCurrentItem.getOnHand()));
            } else {
                edtOnHand.setText("");
            }

            if (mCurrentItem.getOrderQuantity() != 0) {
                edtOrder.setText(ParseData.doubleToStringFormatFiveDecimal(mCurrentItem.getOrderQuantity()));
            } else {
                edtOrder.setText("");
            }

            // A grouped item with seqNo above 1 is read-only and offers set-to-default. Otherwise
            // the fields are editable and the unit switch shows only when there is more than one
            // purchase unit.
            if (mCurrentItem.getSeqNo() > 1 && mCurrentItem.getGroupId() > 0) {
                edtOrder.setEnabled(false);
                edtOnHand.setEnabled(false);
                btnSwithPUUnit.setVisibility(View.GONE);
                btnSetToDefaulProductGroup.setVisibility(View.VISIBLE);
            } else {
                edtOrder.setEnabled(true);
                edtOnHand.setEnabled(true);
                btnSetToDefaulProductGroup.setVisibility(View.GONE);
                if (mCurrentItem.getPurchaseUnitNum() > 1) {
                    btnSwithPUUnit.setVisibility(View.VISIBLE);
                } else {
                    btnSwithPUUnit.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Compares parsed field text with the load-time baselines by exact double equality, and also
     * compares the purchase unit id.
     */
    private boolean checkIsChangedData() {
        String ordValue = edtOrder.getText().toString();
        String onHandValue = edtOnHand.getText().toString();
        return orderBeforeChanged != ParseData.getDoubleRemoveChartGroupinSeparatorV2(ordValue)
                || onHandBeforeChanged != ParseData.getDoubleRemoveChartGroupinSeparatorV2(onHandValue)
                || purchaseUnitIdBeforeChanged != mCurrentProductModel.getPurchaseUnitId();
    }

    /**
     * Linear search by product id, where the first match wins. It returns the following copy, the
     * same copy when the match is last, or null when no copy matches.
     */
    private ProductModel getNextItem() {
        for (int i = 0; i < mListProductModels.size(); i++) {
            ProductModel mCurrentItem = mListProductModels.get(i);
            if (mCurrentProductModel != null && mCurrentItem.getProductId() == mCurrentProductModel.getProductId()) {
                if (i != mListProductModels.size() - 1) {
                    mCurrentItem = mListProductModels.get(i + 1);
                }
                return mCurrentItem;
            }
        }
        return null;
    }

    /**
     * Mirror of getNextItem. The first item returns itself.
     */
    private ProductModel getPreviousItem() {
        for (int i = 0; i < mListProductModels.size(); i++) {
            ProductModel mCurrentItem = mListProductModels.get(i);
            if (mCurrentProductModel != null && mCurrentItem.getProductId() == mCurrentProductModel.getProductId()) {
                if (i != 0) {
                    mCurrentItem = mListProductModels.get(i - 1);
                }
                return mCurrentItem;
            }
        }
        return null;
    }

    /**
     * Writes the field text into the current copy, with empty text stored as 0, then hands it to
     * the listener as a normal save.
     */
    private void updateCurrentItem() {
        if (mCurrentProductModel != null) {
            String onHandValue = edtOnHand.getText().toString();
            if (!TextUtils.isEmpty(onHandValue)) {
                mCurrentProductModel.setOnHand(ParseData.getDoubleRemoveChartGroupinSeparator(onHandValue));
            } else {
                mCurrentProductModel.setOnHand(0);
            }

            String ordValue = edtOrder.getText().toString();
            if (!TextUtils.isEmpty(ordValue)) {
                mCurrentProductModel.setOrderQuantity(ParseData.getDoubleRemoveChartGroupinSeparator(ordValue));
            } else {
                mCurrentProductModel.setOrderQuantity(0);
            }
        }

        List<ProductModel> listModelResults = mOnUpdateItemListener.onUpdateItem(mCurrentProductModel, false);
        // The navigation copies are refreshed from the caller's updated list, so Previous/Next
        // show what was saved.
        if (listModelResults != null) {
            NewInstanceListProduct(listModelResults);
        }
    }

    /**
     * Previous is off at index 0 and Next at the last index, so a one-item list disables both. If
     * no copy matches or no item is current, both stay enabled.
     */
    private void checkEnableDisablePreviousNext() {
        boolean enablePrevious = true;
        boolean enableNext = true;
        for (int i = 0; i < mListProductModels.size(); i++) {
            ProductModel mCurrentItem = mListProductModels.get(i);
            if (mCurrentProductModel == null) {
                break;
            }
            if (mCurrentItem.getProductId() == mCurrentProductModel.getProductId()) {
                enablePrevious = i == 0 ? false : true;
                enableNext = i == mListProductModels.size() - 1 ? false : true;
                break;
            }
        }

        if (!enablePrevious) {
            btnPrevious.setEnabled(false);
        } else {
            btnPrevious.setEnabled(true);
        }

        if (!enableNext) {
            btnNext.setEnabled(false);
        } else {
            btnNext.setEnabled(true);
        }

    }

    /**
     * Par minus on hand, never below zero. Par 10 with on hand 12 gives 0. A zero par gives 0.
     */
    private double getSuggestionOrder(double value, float parQuantity) {
        double suggestionOrder = 0;
        if (parQuantity != 0) {
            suggestionOrder = parQuantity - value;

            if (suggestionOrder <= 0) {
                suggestionOrder = 0;
            }
        }

        return suggestionOrder;
    }

    /**
     * onUpdateItem receives the edited copy and whether set-to-default was chosen, and returns the
     * list used for navigation. After a normal save a null result keeps the old copies, and after
     * set-to-default it leaves the list empty. onDismiss receives the current copy.
     */
    public interface OnUpdateItemListener {
        public List<ProductModel> onUpdateItem(ProductModel ProductModel, boolean isSetToDefault);

        public void onDismiss(ProductModel ProductModel);
    }
}
