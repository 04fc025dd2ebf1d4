/*
 * Drives the home screen's bottom navigation. It builds a fresh fragment for each chosen tab and
 * hands it to the view, and it removes tabs the logged-in account may not use. It also shows a
 * count badge on the checklist tab and offers a store update when the published version name
 * differs from the installed one. A busy flag, set by isBusy and cleared by isNotBusy or by
 * confirming a warning, makes a tab change ask first. The current tab's fragment is kept so back
 * presses and checklist redirects reach it, and setupBottomNavigationView must run first because
 * it installs the tap listener.
 */
package com.fenbedor.sspsmartconnect.home.presenters;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationMenuView;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.account.AccountFragment;
import com.fenbedor.sspsmartconnect.checklist.CheckListFragment;
import com.fenbedor.sspsmartconnect.dashboard.DashBoardFragment;
import com.fenbedor.sspsmartconnect.home.BadgeNotificationResponse;
import com.fenbedor.sspsmartconnect.home.services.BadgeNotificationService;
import com.fenbedor.sspsmartconnect.home.views.HomeView;
import com.fenbedor.sspsmartconnect.inventory.InventoryFragment;
import com.fenbedor.sspsmartconnect.order.OrderFragment;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.signin.models.MenuBottom;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.VersionChecker;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import io.realm.Realm;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

public class HomePresenter {

    private HomeView mHomeView;
    /**
     * Fragment of the tab last switched to, or null when the tapped id matched no tab; read by
     * onBackPressed and by the checklist redirect.
     */
    private Fragment currentTabFragement;
    /**
     * While true, a tab tap shows a warning instead of switching.
     */
    private boolean mIsBusy = false;
    /**
     * Detached copies of all stored Account rows, written on Realm's background thread and read in
     * the success callback.
     */
    private List<Account> arrayListOfUnManagedObjects;

    /**
     * The version check starts during construction. The store page is read in the background and
     * the result is handled on the main thread.
     */
    public HomePresenter(HomeView homeView) {
        this.mHomeView = homeView;
        checkLatestVersionApp();
    }

    public void bindData() {

    }

    /**
     * Clears the back stack, then creates a new fragment for the id and shows it tagged with its
     * class name. Returning true lets the bar mark the item selected, and false rejects an unknown
     * id. Inventory goes through switchFragmentsV2 while every other tab uses switchFragments.
     */
    private boolean navigationSwitchTab(@IdRes int menuId) {
        mHomeView.cleanBackStack();
        switch (menuId) {
            case R.id.navigation_dashboard: {
                DashBoardFragment dashBoardFragment = new DashBoardFragment();
                currentTabFragement = dashBoardFragment;
                mHomeView.switchFragments(dashBoardFragment, null, DashBoardFragment.class.getName());
                return true;
            }

            case R.id.navigation_checklist: {
                CheckListFragment checkListFragment = new CheckListFragment();
                currentTabFragement = checkListFragment;
                mHomeView.switchFragments(checkListFragment, null, CheckListFragment.class.getName());
                return true;
            }

            case R.id.navigation_order: {
                OrderFragment orderFragment = new OrderFragment();
                currentTabFragement = orderFragment;
                mHomeView.switchFragments(orderFragment, null, OrderFragment.class.getName());
                return true;
            }

            case R.id.navigation_inventory: {
                InventoryFragment inventoryFragment = new InventoryFragment();
                currentTabFragement = inventoryFragment;
                mHomeView.switchFragmentsV2(inventoryFragment, null, InventoryFragment.class.getName());
                return true;
            }

            case R.id.navigation_menu: {
                AccountFragment accountFragment = new AccountFragment();
                currentTabFragement = accountFragment;
                mHomeView.switchFragments(accountFragment, null, AccountFragment.class.getName());
                return true;
            }
            default:
                break;
        }
        // An unknown id leaves no current tab, so later back presses do nothing.
        currentTabFragement = null;
        return false;
    }

    /**
     * Runs for every item tap and also for programmatic setSelectedItemId calls, which this class
     * uses to change tabs itself.
     */
    private final BottomNavigationView.OnNavigationItemSelectedListener mOnNavigationItemSelectedListener
            = new BottomNavigationView.OnNavigationItemSelectedListener() {

        @Override
        public boolean onNavigationItemSelected(@NonNull final MenuItem item) {
            // Returning false keeps the old item highlighted. Confirming the warning clears the
            // flag and reselects the tapped item, which re-enters this listener and now switches.
            if (mIsBusy) {
                DialogUtils.showDialogConfirm(mHomeView.getContext(), mHomeView.getContext().getString(R.string.home_warning_busy_process), new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        mIsBusy = false;
                        mHomeView.getBottomNavigationView().setSelectedItemId(item.getItemId());
                    }
                }, null);
                return false;
            } else {
                mHomeView.getToolBar().setVisibility(View.VISIBLE);
                return navigationSwitchTab(item.getItemId());
            }
        }
    };

    private void checkLatestVersionApp() {
        // The store page is read in the background and the result is handled on the main thread.
        new VersionChecker() {
            @Override
            protected void onPostExecute(String latestVersion) {
                showUpdatePrompt(latestVersion);
            }
        }.execute();
    }

    /**
     * Compares the fetched version name with the installed one by plain string equality, so any
     * difference prompts: a fetched 2.1.0 against an installed 2.0.9 shows the dialog, while equal
     * strings show nothing. A null or empty result from the checker is ignored.
     */
    private void showUpdatePrompt(String latestVersion) {
        // The activity may have been finished or destroyed while the store page loaded, so no UI
        // is touched then.
        Activity activity = mHomeView.getActivityHome();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }
        try {
            if (latestVersion != null && !latestVersion.equals("")) {
                // The installed versionName comes from the PackageManager entry for this app's own
                // package; a NameNotFoundException is only logged.
                String currentVersion = mHomeView.getActivityHome().getPackageManager()
                        .getPackageInfo(mHomeView.getActivityHome().getPackageName(), 0).versionName;
                if (!latestVersion.equals(currentVersion)) {
                    // The positive button opens the store listing; the cancel button has no
                    // callback.
                    DialogUtils.showDialogConfirm(mHomeView.getActivityHome(), mHomeView.getStringResource(R.string.update_app, latestVersion), mHomeView.getStringResource(R.string.update), (MaterialDialog.SingleButtonCallback) (dialog, which) -> {
                        try {
                            mHomeView.getActivityHome().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.fenbedor.sspsmartconnect")));
                        } catch (ActivityNotFoundException anfe) {
                            // Used when no installed app handles market links, so the same listing
                            // opens as a web page.
                            mHomeView.getActivityHome().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.fenbedor.sspsmartconnect")));
                        }
                    }, mHomeView.getStringResource(R.string.cancel), null, false);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Keeps labels always visible, installs the tap listener and adds the badge layout to the
     * checklist item. It then loads accounts from Realm asynchronously to pick the starting tab
     * and remove disallowed items.
     */
    public void setupBottomNavigationView() {
        BottomNavigationView bottomNavigationView = mHomeView.getBottomNavigationView();
        bottomNavigationView.setLabelVisibilityMode(BottomNavigationView.LABEL_VISIBILITY_LABELED);
        bottomNavigationView.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener);

        // The navigation view's first child is its menu view, whose children are the item views
        // matched here by menu id.
        BottomNavigationMenuView bottomNavigationMenuView = (BottomNavigationMenuView) bottomNavigationView.getChildAt(0);
        LogHelper.i(HomePresenter.class.getName(), "Menu Item count: " + bottomNavigationMenuView.getChildCount());
        for (int i = 0; i < bottomNavigationMenuView.getChildCount(); i++) {
            View v = bottomNavigationMenuView.getChildAt(i);
            if (v.getId() == R.id.navigation_checklist) {
                //init background red circle of notification
                BottomNavigationItemView itemView = (BottomNavigationItemView) v;
                // Inflated without attaching to the parent, then added to the checklist item view
                // so it is drawn inside that item.
                View badgeNotifications = LayoutInflater.from(mHomeView.getContext()).inflate(R.layout.notification_badge, bottomNavigationView, false);
                itemView.addView(badgeNotifications);
            }
        }

        //set menu bottom from account
        try {
            // This instance stays open until the async transaction reports success or error, where
            // it is closed.
            Realm realm = Realm.getDefaultInstance();
            // Accounts are copied out of Realm so the list stays readable after the instance
            // closes.
            realm.executeTransactionAsync(realmTransactionBackground -> arrayListOfUnManagedObjects = realmTransactionBackground
                            .copyFromRealm(realmTransactionBackground.where(Account.class)
                                    .findAll())
                    , new Realm.Transaction.OnSuccess() {
                        @Override
                        public void onSuccess() {
                            realm.close();
                            // A null context means the view is gone, so the menu is left alone.
                            if (mHomeView.getContext() != null) {
                                if (arrayListOfUnManagedObjects != null && arrayListOfUnManagedObjects.size() > 0) {
                                    for (Account account : arrayListOfUnManagedObjects) {
                                        if (account.isCurrentAccountLogin()) {
                                            MenuBottom menuBottom = account.getMenuBottom();

                                            // Selecting the menu tab fires the listener, so the
                                            // account fragment becomes the starting tab unless the
                                            // presenter is busy.
                                            mHomeView.getBottomNavigationView().setSelectedItemId(R.id.navigation_menu);
                                            // A flag of 0 removes that item from the menu and any
                                            // other value keeps it; the menu tab itself is never
                                            // removed here.
                                            if (menuBottom.getCheckList() == 0) {
                                                hideBottomNavigationItem(R.id.navigation_checklist, mHomeView.getBottomNavigationView());
                                            }

                                            if (menuBottom.getDashboard() == 0) {
                                                hideBottomNavigationItem(R.id.navigation_dashboard, mHomeView.getBottomNavigationView());
                                            }

                                            if (menuBottom.getOrder() == 0) {
                                                hideBottomNavigationItem(R.id.navigation_order, mHomeView.getBottomNavigationView());
                                            }

                                            if (menuBottom.getInventory() == 0) {
                                                hideBottomNavigationItem(R.id.navigation_inventory, mHomeView.getBottomNavigationView());
                                            }
                                        }
                                    }

                                    // The bar is made visible 200 ms after the items are removed,
                                    // and only when at least one account was loaded.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            bottomNavigationView.setVisibility(View.VISIBLE);
                                        }
                                    }, 200);
                                }
                            }
                        }
                    }, error -> {
                        // On error the instance is closed and the menu is not changed.
                        realm.close();
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void hideBottomNavigationItem(int viewId, BottomNavigationView bottomNavigationView) {
        bottomNavigationView.getMenu().removeItem(viewId);
    }

    /**
     * Forwards back presses to the current tab's fragment, which must be an AbstractFragment; with
     * no current tab nothing happens.
     */
    public void onBackPressed() {
        if (currentTabFragement != null) {
            ((AbstractFragment) currentTabFragement).onBackPressFragment(true);
        }
    }

    /**
     * Requests the uncompleted checklist count through the master Retrofit instance. Any non-200
     * code, an empty body or a failure hides the badge, and a response that arrives after the view
     * lost its context is dropped.
     */
    public void getBadgeNotification() {
        Retrofit retrofit = mHomeView.getMasterRetrofit();
        BadgeNotificationService service = retrofit.create(BadgeNotificationService.class);
        Call<BadgeNotificationResponse> call = service.getCountCheckListNotCompleted();
        call.enqueue(new Callback<BadgeNotificationResponse>() {
            @Override
            public void onResponse(Call<BadgeNotificationResponse> call, Response<BadgeNotificationResponse> response) {
                if (mHomeView.getContext() == null) {
                    return;
                }
                if (response.code() == 200) {
                    BadgeNotificationResponse data = response.body();
                    if (null != data) {
                        setDisplayBadgeNotification(data.getTotal());
                    } else {
                        //disable badge
                        setDisplayBadgeNotification(0);
                    }
                } else {
                    //disable badge
                    setDisplayBadgeNotification(0);
                }
            }

            @Override
            public void onFailure(Call<BadgeNotificationResponse> call, Throwable t) {
                boolean isBusy = t instanceof SSPCheckListApplication.NoConnectivityException;
                t.printStackTrace();
                //disable badge
                setDisplayBadgeNotification(0);
            }
        });
    }

    /**
     * Shows totals above zero with the text capped at 9+, so 4 shows 4 and 12 shows 9+. Zero or a
     * negative total hides the badge, and with no badge view nothing changes.
     */
    private void setDisplayBadgeNotification(int total) {
        if (mHomeView.getNotificationsBadge() != null) {
            if (total > 0) {
                mHomeView.getNotificationsBadge().setVisibility(View.VISIBLE);
                String content = ParseData.getString(total);
                if (total > 9) {
                    content = "9+";
                }
                mHomeView.getNotificationsBadge().setText(content);
            } else {
                mHomeView.getNotificationsBadge().setVisibility(View.GONE);
            }
        }
    }

    /**
     * if the saved page is not the checklist, ask to redirect to checklist
     *
     * @param templateId
     */
    public void showConfirmRedirectToCheckList(final Fragment pageSaved, final long templateId) {
        // Asks only when a saved page exists, the template id is positive and that page is not
        // already the checklist.
        if (pageSaved != null && templateId > 0 && !(pageSaved instanceof CheckListFragment)) {
            DialogUtils.showDialogConfirm(mHomeView.getContext(),
                    R.string.confirmation,
                    R.string.redirect_to_the_selected_checklist,
                    (MaterialDialog.SingleButtonCallback) (dialog, which) -> {
                        // Selecting the checklist item runs the listener, which replaces
                        // currentTabFragement. The template dialog opens only if the new tab is a
                        // CheckListFragment, so a busy state that blocks the switch skips it.
                        mHomeView.getBottomNavigationView().setSelectedItemId(R.id.navigation_checklist);
                        if (currentTabFragement instanceof CheckListFragment) {
                            ((CheckListFragment) currentTabFragement).onShowDialogAnswerQuestionWithTemplateId(templateId);
                        }
                    },
                    (MaterialDialog.SingleButtonCallback) (dialog, which) -> {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    });
        }
    }

    /**
     * Marks a running process so that tab taps ask for confirmation before leaving the current
     * tab.
     */
    public void isBusy() {
        mIsBusy = true;
    }

    public void isNotBusy() {
        mIsBusy = false;
    }
}
