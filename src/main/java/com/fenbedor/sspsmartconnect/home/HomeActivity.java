/*
 * Hosts the home screen: it binds the bottom navigation, hands navigation setup and back handling
 * to a HomePresenter, and serves as the HomeView the presenter calls for resources, dialogs,
 * toasts and keyboard control. Two paths can lead to a checklist template: a local broadcast
 * receiver, registered in onCreate and removed in onDestroy, which also refreshes the notification
 * badge and inventory cache, and onNewIntent, which reads a template id from the intent after a
 * short delay. Both act on the static mCurrentFragment and check its type before casting. Activity
 * results, permission results and keyboard hiding on outside taps are also routed through here.
 */
package com.fenbedor.sspsmartconnect.home;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;
import com.fenbedor.sspsmartconnect.checklist.CheckListFragment;
import com.fenbedor.sspsmartconnect.home.models.PayLoadMessageModel;
import com.fenbedor.sspsmartconnect.home.presenters.HomePresenter;
import com.fenbedor.sspsmartconnect.home.views.HomeView;
import com.fenbedor.sspsmartconnect.inventory.InventoryFragment;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.MenuUtils;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

public class HomeActivity extends AbstractAppCompatActivity implements HomeView {
    private static final String TAG = HomeActivity.class.getSimpleName();
    /**
     * Static reference set to the instance in onCreate; it keeps pointing at that instance until
     * another onCreate replaces it.
     */
    public static HomeActivity mHomeActivity;
    /**
     * Fragment currently in the container; nothing in this class assigns it, but the receiver,
     * onNewIntent and result forwarding all read it and may find it null.
     */
    public static Fragment mCurrentFragment;
    @BindView(R.id.bottom_navigation_view)
    BottomNavigationView bottomNavigationView;

    private HomePresenter homePresenter;
    /**
     * Runs the delayed intent handling on the thread that created the activity; its pending
     * callbacks are dropped in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // Binding fills bottomNavigationView before the presenter is set up, so
        // getBottomNavigationView returns the bound view rather than null from here on.
        ButterKnife.bind(this);
        mHomeActivity = this;

        homePresenter = new HomePresenter(this);
        homePresenter.setupBottomNavigationView();

        IntentFilter filter = new IntentFilter("HOME_BROADCAST_RECEIVER_FILTER");
        // Registered through LocalBroadcastManager, so only broadcasts sent inside this app's
        // process with this action reach the receiver; it stays registered until onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(mHomeBroadcastReceiver, filter);

        sendBroadcastUpdateBadge();
        // Only a fresh start handles the launch intent; after recreation from saved state it is
        // skipped, so the same template redirect is not triggered twice.
        if (savedInstanceState == null) {
            onNewIntent(getIntent());
        }
    }

    private BroadcastReceiver mHomeBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Exits early unless the presenter and intent exist and the badge flag or the refresh
            // flag is true. Example: an intent with only redirect_inventory_to_new_date_key true
            // and a non-empty inventory_date_key, while an InventoryFragment is current, deletes
            // that date's location cache and then returns without touching the badge or the
            // checklist.
            if (homePresenter == null
                    || intent == null
                    || !(intent.getBooleanExtra("update_badge_notification_key", false)
                    || intent.getBooleanExtra("refersh_template_check_list_key", false))) {
                // inventory date changed: drop the cached locations for that date
                if (intent != null
                        && intent.getBooleanExtra("redirect_inventory_to_new_date_key", false)
                        && mCurrentFragment instanceof InventoryFragment) {
                    String inventoryDateKey = intent.getStringExtra("inventory_date_key");
                    if (!TextUtils.isEmpty(inventoryDateKey)) {
                        ((InventoryFragment) mCurrentFragment).getInventoryPresenter().deleteInvLocationCache(inventoryDateKey);
                    }
                }

                return;
            }
            // Both flags can be true in one intent; each is checked on its own, so one broadcast
            // can refresh the badge and the checklist together.
            if (intent.getBooleanExtra("update_badge_notification_key", false)) {
                homePresenter.getBadgeNotification();
            }

            // The refresh applies only when the checklist is the current fragment; otherwise the
            // flag is ignored.
            if (intent.getBooleanExtra("refersh_template_check_list_key", false)
                    && HomeActivity.mCurrentFragment instanceof CheckListFragment) {
                CheckListFragment checkListFragment = (CheckListFragment) HomeActivity.mCurrentFragment;
                checkListFragment.getmCheckListPresenter().refreshCurrentPage(true);
            }
        }
    };

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // The runnable waits 500 ms before reading the intent it captured; onDestroy removes it if
        // the activity goes away first.
        handler.postDelayed(() -> {
            Bundle bundle = intent.getExtras();
            LogHelper.d(TAG, "bundle:" + bundle);
            if (bundle == null) {
                return;
            }
            // -1 means no template; any id that is not positive leads to no action.
            long templateId = -1;

            // push notification payload
            if (bundle.containsKey("payload")) {
                String payloadMessageDataJson = bundle.getString("payload");
                PayLoadMessageModel payloadMessageModel = GsonUtils.toObject(payloadMessageDataJson
                        , PayLoadMessageModel.class);
                if (payloadMessageModel != null) {
                    templateId = payloadMessageModel.getTemplateId();
                }
            }
            // an explicit template id overrides the payload
            if (bundle.containsKey("template_id_key")) {
                // Overrides any payload id. Example: a payload giving 12 plus a template_id_key
                // whose value is not a long makes getLong fall back to 0, so nothing happens
                // because 0 is not positive.
                templateId = bundle.getLong("template_id_key", 0);
            }

            if (templateId > 0) {
                LogHelper.d(TAG, "templatedId:" + templateId);
                // If the checklist is already showing, the answer dialog opens directly; otherwise
                // the presenter gets the current fragment and the id through
                // showConfirmRedirectToCheckList.
                if (mCurrentFragment instanceof CheckListFragment) {
                    ((CheckListFragment) mCurrentFragment).onShowDialogAnswerQuestionWithTemplateId(templateId);
                } else {
                    homePresenter.showConfirmRedirectToCheckList(mCurrentFragment, templateId);
                }
            }
        }, 500L);
    }

    @Override
    public int getDimenResource(int dimenId) {
        // Returns the dimension in whole pixels, as getDimensionPixelSize converts and rounds it.
        return getContext().getResources().getDimensionPixelSize(dimenId);
    }

    @Override
    public String[] getStringArrayResource(int stringArrayId) {
        return getContext().getResources().getStringArray(stringArrayId);
    }

    @Override
    public Menu inflateMenuResource(int menuId) {
        return MenuUtils.inflateMenu(getContext(), menuId);
    }

    @Override
    public void showDateDialog(EditText editText) {
        DateUtils.showDateDialog(editText, getContext());
    }

    @Override
    public void showDateDialog(EditText editText, String savedDate) {
        DateUtils.showDateDialog(editText, getContext(), savedDate);
    }

    @Override
    public void showSnackbar(int messageId, View view) {
        ToastUtils.showSnackbar(getContext(), view, getContext().getString(messageId));
    }

    @Override
    public void showToastMessage(String message) {
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void showToastMessage(int message) {
        ToastUtils.showToast(getContext(), message);
    }

    @Override
    public void showDialogConfirm(int messageId, MaterialDialog.SingleButtonCallback callback
            , MaterialDialog.SingleButtonCallback negativeCallback) {
        String message = getContext().getResources().getString(messageId);
        DialogUtils.showDialogConfirm(getContext(), message, callback, negativeCallback);
    }

    @Override
    public void showKeyboard() {
        KeyboardUtil.showKeyboard(this);
    }

    @Override
    public void hideKeyboard() {
        KeyboardUtil.hideKeyboard(this);
    }

    @Override
    public void showKeyboard(EditText editText) {
        KeyboardUtil.showKeyboardV2(this, editText);
    }

    @Override
    public BottomNavigationView getBottomNavigationView() {
        return bottomNavigationView;
    }

    @Override
    public int getCurrentTabSelected() {
        return getBottomNavigationView().getSelectedItemId();
    }

    @Override
    public TextView getNotificationsBadge() {
        return findViewById(R.id.notifications_badge);
    }

    @Override
    public Activity getActivityHome() {
        return this;
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void updateActionButtons() {

    }

    @Override
    public void setMessageError(String message) {

    }

    @Override
    public int getFragmentContainerViewId() {
        return R.id.frame_container;
    }

    /**
     * Back handling is left entirely to the presenter; super.onBackPressed is not called here, so
     * the activity finishes only if the presenter makes it do so.
     */
    @Override
    public void onBackPressed() {
        homePresenter.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Unregistering and clearing the handler both happen before super.onDestroy, so no
        // broadcast or delayed intent runnable runs against a destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mHomeBroadcastReceiver);
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to the current fragment after the activity's own handling, and are dropped
        // when no fragment is current.
        if (mCurrentFragment != null) {
            mCurrentFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Permission results are forwarded the same way, and likewise dropped when no fragment is
        // current.
        if (mCurrentFragment != null) {
            mCurrentFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            // A press outside the focused text field clears its focus and closes the keyboard,
            // comparing the raw touch point with the field's global visible rect; the touch is
            // still dispatched normally afterwards.
            if (ev.getAction() == MotionEvent.ACTION_DOWN) {
                View view = getCurrentFocus();
                if (view instanceof EditText) {
                    Rect outRect = new Rect();
                    view.getGlobalVisibleRect(outRect);
                    if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                        view.clearFocus();
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                }
            }
            return super.dispatchTouchEvent(ev);
        } catch (NullPointerException e) {
            return false;
        }
    }

    /**
     * Returns null until onCreate has run.
     */
    public HomePresenter getHomePresenter() {
        return this.homePresenter;
    }
}
