/*
 * Base class for the fragments shown inside HomeActivity: it records the fragment being created in
 * a static field on HomeActivity, inflates and binds its layout, and on every resume reconfigures
 * the toolbar that HomeActivity owns and all fragments share. Toolbar visibility, labels and click
 * handlers are chosen by testing the concrete type of that recorded fragment, and back navigation
 * is decided per bottom-navigation tab against the support fragment manager. Most other members
 * forward to the host cast to HomeActivity, or to helper classes for toasts, dialogs, dates, menus
 * and the keyboard, so a subclass must be hosted by a HomeActivity.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.account.AccountFragment;
import com.fenbedor.sspsmartconnect.account.InvoiceFragment;
import com.fenbedor.sspsmartconnect.checklist.CheckListFragment;
import com.fenbedor.sspsmartconnect.checklist.PlaceholderCheckListFragment;
import com.fenbedor.sspsmartconnect.dashboard.DashBoardFragment;
import com.fenbedor.sspsmartconnect.dashboard.EditTemplateFragment;
import com.fenbedor.sspsmartconnect.dashboard.views.EditTemplateView;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.inventory.InventoryFragment;
import com.fenbedor.sspsmartconnect.inventory.InventoryItemDetailFragment;
import com.fenbedor.sspsmartconnect.inventory.InventoryItemLocationFragment;
import com.fenbedor.sspsmartconnect.order.AddEditOrderStep1Fragment;
import com.fenbedor.sspsmartconnect.order.AddEditOrderStep2Fragment;
import com.fenbedor.sspsmartconnect.order.OrderFragment;
import com.fenbedor.sspsmartconnect.order.PurchaseOrderFragment;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

import retrofit2.Retrofit;

public abstract class AbstractFragment extends Fragment implements AbstractViewV2 {
    /**
     * Assigned in onCreateView from the host's Application cast to SSPCheckListApplication; it
     * stays null until the first view is created.
     */
    public SSPCheckListApplication mSSPCheckListApplication;
    private final String TAG = AbstractFragment.class.getName();

    /**
     * Layout resource inflated in onCreateView; each subclass supplies its own.
     */
    protected abstract int getFragmentLayout();

    public abstract int getFragmentViewId();

    /**
     * Shown as the shared toolbar title by showTitleAndSpinnerToolBar, except on inventory and
     * order screens, where the spinner replaces the title.
     */
    public abstract String getFragmentTitle();

    /**
     * When the fragment is detached, getActivity() returns null, so the static
     * HomeActivity.mHomeActivity is used instead; getContext and every HomeActivity cast below
     * depend on this fallback.
     */
    public AppCompatActivity getBaseFragmentActivity() {
        return getActivity() == null ? HomeActivity.mHomeActivity : (AppCompatActivity) getActivity();
    }

    /* A current selected fragment */
    public Fragment getCurrentSelectFragment() {
        // The value is a static field of HomeActivity, so all fragments share it, and it may refer
        // to a different fragment than this one; the toolbar helpers below test its type, not this
        // instance's.
        return HomeActivity.mCurrentFragment;
    }

    private void setCurrentSelectFragment(Fragment newCurrentFragment) {
        HomeActivity.mCurrentFragment = newCurrentFragment;
    }

    /**
     * Finds the Account flagged isCurrentAccountLogin in the default Realm and returns a new,
     * unmanaged Account that carries only that account's user id. If no account is flagged, the
     * object keeps its default field values. The Realm is closed by try-with-resources before
     * returning, and the unmanaged object remains usable after that.
     */
    public Account getCurrentAccountLogin() {
        final Account currentAccount = new Account();
        try (Realm realm = Realm.getDefaultInstance()) {
            realm.executeTransaction(realmRun -> {
                RealmResults<Account> searchResult = realmRun.where(Account.class)
                        .equalTo("isCurrentAccountLogin", true).findAll();
                if (searchResult != null && searchResult.size() > 0) {
                    currentAccount.setUserId(realmRun.copyFromRealm(searchResult.first()).getUserId());
                }
            });
        }

        return currentAccount;
    }


    // ---------------------------------------------------------------------------------------------
    //  Action Methods
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * PlaceholderCheckListFragment is not recorded as the current fragment, so while it is shown,
     * the toolbar setup in onResume still targets the fragment that was recorded before it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (!(this instanceof PlaceholderCheckListFragment))
            setCurrentSelectFragment(this);

        mSSPCheckListApplication = (SSPCheckListApplication) getActivity().getApplication();
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(getFragmentLayout(), container, false);
        // ButterKnife binds this fragment's annotated fields to the inflated view; the next line
        // also binds the activity against its own content.
        injectViews(view);
        ButterKnife.bind(getActivity());
        return view;
    }

    /**
     * The toolbar views belong to HomeActivity and are shared, so every resumed fragment rebinds
     * the back button and reapplies the search, action, title/spinner and notification settings;
     * otherwise the previous screen's handlers would stay in place.
     */
    @Override
    public void onResume() {
        super.onResume();
        bindActionBackButton();
        updateActionButtons();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Inject views
     *
     * @param view {@link View}
     */
    private void injectViews(View view) {
        ButterKnife.bind(this, view);
    }

    //-----------------------------------------------------------------------
    //
    // Dialog
    //-----------------------------------------------------------------------

    public MaterialDialog getMaterialDialogProgressBar(Activity activity) {
        // Builds a transparent progress dialog from progress_indicator_layout without showing it.
        // It cannot be cancelled and autoDismiss is off, so the caller has to show it and dismiss
        // it explicitly.
        MaterialDialog progressDialog = new MaterialDialog.Builder(activity)
                .customView(R.layout.progress_indicator_layout, true).autoDismiss(false)
                .cancelable(false).backgroundColorRes(R.color.transparent).titleColorRes(R.color.transparent)
                .contentColor(Color.TRANSPARENT).progressIndeterminateStyle(false)
                .build();
        // The window's own background is cleared as well, so only the custom progress layout is
        // drawn.
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return progressDialog;
    }

    /**
     * Only builds the dialog; it is not shown and has no buttons.
     */
    public MaterialDialog getMaterialDialogAlert(Activity activity, String title, String content) {
        return new MaterialDialog.Builder(activity).title(title).content(content).build();
    }

    /**
     * Same as the alert above, but with black title and content text and a single OK button whose
     * press runs listener; the dialog is still returned unshown.
     */
    public MaterialDialog getMaterialDialogAlert(Activity activity, String title, String content, MaterialDialog.SingleButtonCallback listener) {
        return new MaterialDialog.Builder(activity).titleColorRes(R.color.color_black).title(title)
                .content(content).contentColor(Color.BLACK)
                .positiveColor(0xff157efb).positiveText(R.string.ok).onPositive(listener).build();
    }

    /**
     * Unlike the other dialog factories, this one is shown at once by show(), and pressing any
     * button only dismisses it. The title and content text sizes are then set to 17dip and 13dip
     * on the built dialog, overriding the builder's defaults.
     */
    public MaterialDialog getMaterialDialog(FragmentActivity activity, String title, String content, String confirmBtn) {
        MaterialDialog materialDialogCustomer = new MaterialDialog.Builder(activity)
                .cancelable(true).backgroundColorRes(R.color.color_white).title(title)
                .titleColorRes(R.color.color_black).content(content).contentColorRes(R.color.color_black)
                .positiveText(confirmBtn).positiveColorRes(R.color.color_black)
                .onAny(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                    }
                }).show();

        materialDialogCustomer.getTitleView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17);
        materialDialogCustomer.getContentView().setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13);
        return materialDialogCustomer;
    }

    // ---------------------------------------------------------------------------------------------
    //  END Dialog
    // ---------------------------------------------------------------------------------------------

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * A shortcut for showing {@link Toast} message
     *
     * @param message Message to show
     */
    protected void showToast(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    /**
     * Get a context
     *
     * @return {@link Context}
     */
    @Override
    public Context getContext() {
        // Because getBaseFragmentActivity falls back to HomeActivity.mHomeActivity, this returns a
        // context even after the fragment is detached; the null checks below only fail when there
        // is neither an attached activity nor that static instance.
        return getBaseFragmentActivity();
    }


    //-----------------------------------------------------------------------
    //
    //  Home Activity Action Bar Button
    // -----------------------------------------------------------------------

    @Override
    public View getToolBar() {
        // Each toolbar getter casts the host to HomeActivity, so under any other activity it
        // throws ClassCastException.
        return ((HomeActivity) getBaseFragmentActivity()).getToolBar();
    }

    @Override
    public ImageView getToolBarBackButton() {
        return ((HomeActivity) getBaseFragmentActivity()).getToolBarBackButton();
    }

    @Override
    public ImageView getToolBarSearchButton() {
        return ((HomeActivity) getBaseFragmentActivity()).getToolBarSearchButton();
    }

    @Override
    public Button getToolBarButtonAction() {
        return ((HomeActivity) getBaseFragmentActivity()).getToolBarButtonAction();
    }

    /**
     * Each helper resets its own widget first (search icon, action button hidden, notification
     * button hidden) before enabling it for the current fragment type, so state from the previous
     * screen does not carry over.
     */
    @Override
    public void updateActionButtons() {
        bindActionSearchButton();
        bindActionButtonAction();
        showTitleAndSpinnerToolBar();
        bindNotificationSettingButton();
    }

    @Override
    public ImageView getToolBarNotificationSettingButton() {
        return ((HomeActivity) getBaseFragmentActivity()).getToolbarNotificationSettingButton();
    }

    @Override
    public Spinner getToolBarSpinner() {
        return ((HomeActivity) getBaseFragmentActivity()).getToolBarSpinner();
    }

    @Override
    public RelativeLayout getToolBarSpinnerLayout() {
        return ((HomeActivity) getBaseFragmentActivity()).getToolBarSpinnerLayout();
    }

    @Override
    public TextView getToolBarTitle() {
        return ((HomeActivity) getBaseFragmentActivity()).getToolBarTitle();
    }

    /**
     * Empty in this base class; error messages are dropped unless a subclass overrides it.
     */
    @Override
    public void setMessageError(String message) {

    }

    /**
     * Forwards the fragment, its argument bundle and its tag to HomeActivity, calling the home
     * presenter's isNotBusy first.
     */
    public void switchFragmentsV2(Fragment fragment, Bundle bundle, String tagFragment) {
        ((HomeActivity) getBaseFragmentActivity()).getHomePresenter().isNotBusy();
        ((HomeActivity) getBaseFragmentActivity()).switchFragmentsV2(fragment, bundle, tagFragment);
    }

    /**
     * Returns the navigation item id of the selected bottom tab; onBackPressFragment and the
     * search click handler switch on this value.
     */
    public int getCurrentTabSelected() {
        return ((HomeActivity) getBaseFragmentActivity()).getCurrentTabSelected();
    }

    /**
     * Only asks for confirmation: the activity is finished in the positive callback, and the null
     * negative callback leaves the app running when the user declines.
     */
    private void exitApp() {
        DialogUtils.showDialogConfirm(getBaseFragmentActivity(),
                getBaseFragmentActivity().getString(R.string.do_you_want_to_exit_app),
                (dialog, which) -> getBaseFragmentActivity().finish(), null);
    }

    /**
     * The toolbar back arrow uses the same logic as the hardware back key but passes false; only
     * EditTemplateFragment's presenter reads that flag, and the boolean result is not used for
     * clicks.
     */
    private void bindActionBackButton() {
        ImageView toolbarBackButton = getToolBarBackButton();
        if (toolbarBackButton != null) {
            toolbarBackButton.setOnClickListener(view -> onBackPressFragment(false));
        }
    }

    /**
     * Decides back navigation from the selected tab and returns true exactly when the exit
     * confirmation was shown, and false when it navigated within the tab or the tab id is not one
     * of the five handled. For the order, inventory and menu tabs, the last element of
     * getFragments() is treated as the visible fragment: if it is the tab's root fragment, or the
     * list is empty, the user is asked to exit; otherwise the back stack is popped.
     */
    public boolean onBackPressFragment(boolean isFromBackPress){
        int currentSelectedTab = getCurrentTabSelected();
        boolean result = false;
        switch (currentSelectedTab){
            case R.id.navigation_checklist:
                // The checklist presenter decides: a true result from onClickBackButton leads to
                // the exit dialog, and false falls through to return false without asking.
                if(getCurrentSelectFragment() instanceof CheckListFragment){
                    result = ((CheckListFragment)getCurrentSelectFragment()).getmCheckListPresenter().onClickBackButton();
                    if(result){
                        exitApp();
                        result = true;
                        break;
                    }
                }
                result = false;
                break;
            case R.id.navigation_dashboard:
                // On the dashboard root, the user is asked to exit; in the template editor, the
                // presenter handles the step and is told whether the hardware back key triggered
                // it.
                if(getCurrentSelectFragment() instanceof  DashBoardFragment){
                    exitApp();
                    return true;
                }
                else if(getCurrentSelectFragment() instanceof EditTemplateFragment){
                    ((EditTemplateFragment) getCurrentSelectFragment()).getEditTemplatePresenter().onBackPress(isFromBackPress);
                }
                result = false;
                break;
            case R.id.navigation_order:
                FragmentManager fragmentManagerOrder = getBaseFragmentActivity().getSupportFragmentManager();
                List<Fragment> fragmentsListOrder = fragmentManagerOrder.getFragments();
                // getFragments() lists the fragments the support manager currently holds; its last
                // element is taken as the one on top.
                if(fragmentsListOrder.size() > 0){
                    if(fragmentsListOrder.get(fragmentsListOrder.size()-1) instanceof OrderFragment){
                        exitApp();
                        result = true;
                        break;
                    } else {
                        // From a purchase order, pops every back-stack entry up to and including
                        // the one named with AddEditOrderStep1Fragment's class name, then pops
                        // once more immediately if the recorded fragment is still a
                        // PurchaseOrderFragment and this fragment is attached.
                        if (getCurrentSelectFragment() instanceof PurchaseOrderFragment) {
                            fragmentManagerOrder.popBackStack(AddEditOrderStep1Fragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            if (getCurrentSelectFragment() instanceof PurchaseOrderFragment) {
                                if (getActivity() != null) fragmentManagerOrder.popBackStackImmediate();
                            }
                        } else {
                            // Any other order sub-screen goes back one entry at once; the pop is
                            // skipped when this fragment is detached.
                            if (getActivity() != null) fragmentManagerOrder.popBackStackImmediate();
                        }
                    }
                } else {
                    exitApp();
                    result = true;
                    break;
                }
                result = false;
                break;
            // Same rule as the order tab without the purchase-order case: the InventoryFragment
            // root asks to exit, and anything else pops one entry.
            case R.id.navigation_inventory:
                FragmentManager fragmentManagerInventory = getBaseFragmentActivity().getSupportFragmentManager();
                List<Fragment> fragmentsListInventory = fragmentManagerInventory.getFragments();
                if(fragmentsListInventory.size() > 0){
                    if(fragmentsListInventory.get(fragmentsListInventory.size() - 1) instanceof InventoryFragment){
                        exitApp();
                        result = true;
                        break;
                    } else {
                        if (getActivity() != null) fragmentManagerInventory.popBackStackImmediate();
                    }
                } else {
                    exitApp();
                    result = true;
                    break;
                }
                result = false;
                break;
            // The menu tab follows the inventory rule, with AccountFragment as its root.
            case R.id.navigation_menu:
                FragmentManager fragmentManagerAccount = getBaseFragmentActivity().getSupportFragmentManager();
                List<Fragment> fragmentsListAccount = fragmentManagerAccount.getFragments();
                if(fragmentsListAccount.size() > 0) {
                    if(fragmentsListAccount.get(fragmentsListAccount.size() - 1) instanceof AccountFragment){
                        exitApp();
                        result = true;
                        break;
                    } else {
                        if (getActivity() != null) fragmentManagerAccount.popBackStackImmediate();
                    }
                } else {
                    exitApp();
                    result = true;
                    break;
                }
                result = false;
                break;
        }
        return result;
    }

    /**
     * The icon is reset on every call because the same ImageView is also handed to the inventory
     * detail and location presenters through bindActionSaveButton, which return before the search
     * listener below is attached.
     */
    private void bindActionSearchButton() {
        Fragment currentFragment = getCurrentSelectFragment();

        ImageView toolbarSearchButton = getToolBarSearchButton();
        if (toolbarSearchButton != null) {
            toolbarSearchButton.setImageResource(R.drawable.ic_search_button);

            // Six fragment types show the button; for any other type it is hidden but still
            // receives the listener below.
            if (currentFragment instanceof InventoryFragment ||
                    currentFragment instanceof InventoryItemDetailFragment ||
                    currentFragment instanceof OrderFragment ||
                    currentFragment instanceof DashBoardFragment ||
                    currentFragment instanceof InventoryItemLocationFragment ||
                    currentFragment instanceof InvoiceFragment) {
                toolbarSearchButton.setVisibility(View.VISIBLE);

                if (currentFragment instanceof InventoryItemDetailFragment) {
                    ((InventoryItemDetailFragment) currentFragment).getInventoryItemDetailPresenter().bindActionSaveButton();
                    return;
                }
                else if (currentFragment instanceof InventoryItemLocationFragment) {
                    ((InventoryItemLocationFragment) currentFragment).getPresenter().bindActionSaveButton();
                    return;
                }
            } else toolbarSearchButton.setVisibility(View.GONE);

            // The lambda captures currentFragment as it was when bound, so clicks act on that
            // fragment until the next resume rebinds. The invoice toggle runs on any tab; the
            // switch then dispatches on the selected tab and acts only when the captured fragment
            // is that tab's root type.
            toolbarSearchButton.setOnClickListener(view -> {
                if (currentFragment instanceof InvoiceFragment) {
                    ((InvoiceFragment) currentFragment).getPresenter().setExpandCollapseAppBar();
                }

                switch (getCurrentTabSelected()) {
                    case R.id.navigation_checklist:
                        if (currentFragment instanceof CheckListFragment) {
                            ((CheckListFragment) currentFragment).getmCheckListPresenter().onClickSearchButton();
                        }
                        break;
                    case R.id.navigation_dashboard:
                        if (currentFragment instanceof DashBoardFragment) {
                            ((DashBoardFragment) currentFragment).getDashboardPresenter().setExpandCollapseAppBar();
                        }
                        break;
                    case R.id.navigation_inventory:
                        if (currentFragment instanceof InventoryFragment) {
                            ((InventoryFragment) currentFragment).getInventoryPresenter().setExpandCollapseAppBar();
                        }
                        break;
                    case R.id.navigation_order:
                        if (currentFragment instanceof OrderFragment) {
                            ((OrderFragment) currentFragment).getPresenter().setExpandCollapseAppBar();
                        }
                        break;
                }
            });
        }
    }

    /**
     * The action button starts hidden and is shown only for the two order-wizard steps and the
     * template editor; in each case the presenter's action method is called after the label is
     * set.
     */
    private void bindActionButtonAction() {
        Fragment currentFragment = getCurrentSelectFragment();

        Button toolbarButton = getToolBarButtonAction();
        if (toolbarButton != null) {
            toolbarButton.setVisibility(View.GONE);

            if (currentFragment instanceof AddEditOrderStep1Fragment) {
                toolbarButton.setVisibility(View.VISIBLE);
                toolbarButton.setText(StringUtils.fromHtml(getString(R.string.save_and_next)));

                ((AddEditOrderStep1Fragment) currentFragment).getPresenter().actionSaveAndNext();
            }
            else if (currentFragment instanceof AddEditOrderStep2Fragment) {
                toolbarButton.setVisibility(View.VISIBLE);
                toolbarButton.setText(StringUtils.fromHtml(getString(R.string.save)));

                ((AddEditOrderStep2Fragment) currentFragment).getPresenter().actionSaveAndNext();
            }
            else if (currentFragment instanceof EditTemplateView) {
                toolbarButton.setVisibility(View.VISIBLE);

                int childIdx = ((EditTemplateView) currentFragment).getCurrentChildIndex();
                toolbarButton.setText(StringUtils.fromHtml(getString(R.string.dashboard_add_edit_bt_next_title)));

                // The template editor labels the button as next unless its child index is 3: index
                // 2 shows the next title, while index 3 switches the label to save.
                if (childIdx == 3) {
                    toolbarButton.setText(StringUtils.fromHtml(getString(R.string.save)));
                }

                ((EditTemplateFragment) currentFragment).getEditTemplatePresenter().actionNextOrSaveButton();
            }
            else toolbarButton.setVisibility(View.GONE);
        }
    }

    /**
     * Inventory and order screens swap the toolbar title for the spinner layout. The branch is
     * chosen by the type of the recorded current fragment, while the title text comes from this
     * instance's getFragmentTitle.
     */
    private void showTitleAndSpinnerToolBar() {
        Fragment currentFragment = getCurrentSelectFragment();

        if (currentFragment instanceof InventoryFragment ||
                currentFragment instanceof OrderFragment) {
            getToolBarTitle().setVisibility(View.GONE);
            getToolBarSpinnerLayout().setVisibility(View.VISIBLE);
        } else {
            getToolBarTitle().setVisibility(View.VISIBLE);
            getToolBarTitle().setText(getFragmentTitle());
            getToolBarSpinnerLayout().setVisibility(View.GONE);
        }
    }

    /**
     * The notification-setting button is hidden for every fragment; only DashBoardFragment's
     * presenter receives it for initialisation.
     */
    private void bindNotificationSettingButton() {
        Fragment currentFragment = getCurrentSelectFragment();

        ImageView toolbarNotificationSettingButton = getToolBarNotificationSettingButton();
        if (toolbarNotificationSettingButton != null) {
            toolbarNotificationSettingButton.setVisibility(View.GONE);

            if (currentFragment instanceof DashBoardFragment) {
                ((DashBoardFragment) currentFragment).getDashboardPresenter().initNotificationSettingButton(toolbarNotificationSettingButton);
            }
        }
    }

    //-----------------------------------------------------------------------
    //
    //  Retrofit
    // -----------------------------------------------------------------------

    public Retrofit getMasterRetrofit () {
        return ((HomeActivity) getBaseFragmentActivity()).getMasterRetrofit();
    }

    /**
     * timeOutSeconds is passed unchanged to HomeActivity's builder factory.
     */
    public Retrofit.Builder getMasterRetrofitBuilder(int timeOutSeconds) {
        return ((HomeActivity) getBaseFragmentActivity()).getMasterRetrofitBuilder(timeOutSeconds);
    }

    //-----------------------------------------------------------------------
    //
    //  Progress
    // -----------------------------------------------------------------------

    public void showProgressBarInsidePage() {
        ((HomeActivity) getBaseFragmentActivity()).showProgressBarInsidePage();
    }

    /**
     * The in-page progress bar and the processing dialog are separate indicators on HomeActivity,
     * each shown and hidden by its own pair of methods here.
     */
    public void hiddenProgressBarInsidePage() {
        ((HomeActivity) getBaseFragmentActivity()).hiddenProgressBarInsidePage();
    }

    //-----------------------------------------------------------------------
    //
    //  Dialog Progress
    // -----------------------------------------------------------------------
    public void showProcessingDialog () {
        ((HomeActivity) getBaseFragmentActivity()).showProcessing();
    }

    public void hideProcessingDialog () {
        ((HomeActivity) getBaseFragmentActivity()).hideProcessing();
    }

    public boolean isProcessing () {
        return ((HomeActivity) getBaseFragmentActivity()).isProcessing();
    }

    //-----------------------------------------------------------------------
    //
    //  Utils
    // -----------------------------------------------------------------------

    public void sendBroadcastUnauthorized() {
        ((HomeActivity) getBaseFragmentActivity()).sendBroadcastUnauthorized();
    }

    public void sendBroadcastUpdateBadge() {
        ((HomeActivity) getBaseFragmentActivity()).sendBroadcastUpdateBadge();
    }

    //-----------------------------------------------------------------------
    //
    //  Resource
    // -----------------------------------------------------------------------

    @Override
    public String getStringResource(int resInt) {
        return getString(resInt);
    }
    @Override
    public int getDimenResource(int resourceId){
        // getDimensionPixelSize converts the dimension to pixels for the current display and
        // rounds it to a whole number, with at least one pixel for a non-zero size.
        return  getContext().getResources().getDimensionPixelSize(resourceId);
    }

    @Override
    public String getStringResource(int resInt, Object... args) {
        return getString(resInt, args);
    }

    @Override
    public String[] getStringArrayResource(int arrayResId) {
        // Returns null instead of throwing when no context is available, so callers must check the
        // result.
        if (getContext() != null) return getContext().getResources().getStringArray(arrayResId);
        return null;
    }

    //-----------------------------------------------------------------------
    //
    //  Menu Utils
    // -----------------------------------------------------------------------

    @Override
    public Menu inflateMenuResource(int menuResId) {
        return MenuUtils.inflateMenu(getContext(), menuResId);
    }

    //-----------------------------------------------------------------------
    //
    //  Date Utils
    // -----------------------------------------------------------------------

    @Override
    public void showDateDialog(EditText editText) {
        DateUtils.showDateDialog(editText, getContext());
    }

    @Override
    public void showDateDialog(EditText editText, String format) {
        DateUtils.showDateDialog(editText, getContext(), format);
    }

    //-----------------------------------------------------------------------
    //
    //  Toast Snack Dialog Utils
    // -----------------------------------------------------------------------

    @Override
    public void showSnackbar(@StringRes int resId, View layout) {
        // When there is no context, the snackbar is skipped without error; showDialogConfirm below
        // follows the same rule.
        if (getContext() != null) {
            ToastUtils.showSnackbar(getContext(), layout, getContext().getString(resId));
        }
    }

    @Override
    public void showToastMessage(String mess) {
        ToastUtils.showToast(getContext(), mess);
    }

    @Override
    public void showToastMessage(@StringRes int resId) {
        ToastUtils.showToast(getContext(), resId);
    }

    @Override
    public void showDialogConfirm(@StringRes int resId, MaterialDialog.SingleButtonCallback onPositiveCallback, MaterialDialog.SingleButtonCallback onNegativeCallback) {
        if (getContext() != null) {
            DialogUtils.showDialogConfirm(getContext(), getContext().getResources().getString(resId), onPositiveCallback, onNegativeCallback);
        }
    }

    //-----------------------------------------------------------------------
    //
    //  SoftKeyboard Utils
    // -----------------------------------------------------------------------

    @Override
    public void showKeyboard() {
        if (getActivity() != null)
            KeyboardUtil.showKeyboard(getActivity());
    }

    @Override
    public void showKeyboard(EditText editText) {
        KeyboardUtil.showKeyboardV2(getActivity(), editText);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(getActivity());
    }
}
