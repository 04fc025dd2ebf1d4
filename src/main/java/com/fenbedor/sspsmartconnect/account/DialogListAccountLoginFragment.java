/*
 * Shows a dialog that lists stored accounts so the user can switch to one, add a new one or remove
 * one. When the view is created, the list is bound to a RecyclerView and filled by an async Realm
 * transaction. That transaction copies every Account row and, on success, sorts the rows by rest
 * code, ignoring case, before refreshing the adapter. Tapping a non-current account, or the add
 * row, opens the login dialog through onShowDialogLoginAccount, which then dismisses this one.
 * Removal asks for confirmation, deletes by user id in Realm, then drops the match from the
 * in-memory list.
 */
package com.fenbedor.sspsmartconnect.account;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.adapters.ListAccountLoginAdapter;
import com.fenbedor.sspsmartconnect.checklist.models.ItemQuestionModel;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class DialogListAccountLoginFragment extends BaseDialogFragment {

    private static final String TAG = DialogListAccountLoginFragment.class.getSimpleName();
    /**
     * Lets the window sizing in updateUIDialog run only on the first onStart, not each time the
     * fragment restarts.
     */
    private boolean isFirstRun = true;
    /**
     * Backing list shared with the adapter by reference, so it is changed in place in the success
     * callbacks and then followed by notifyDataSetChanged.
     */
    private List<Account> loginModelList = new ArrayList<>();
    private ListAccountLoginAdapter mAdapter;
    private TextView txtNote;
    /**
     * Passed on unchanged as the current account to every login dialog this fragment opens.
     */
    private Account mCurrentAccountLogin;
    private RecyclerView recyclerViewAccountLogin;
    private BasePresenter mBasePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Drops the dialog title bar and uses the Holo light dialog theme; the layout supplies its
        // own title text.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    /**
     * The presenter and current account are written straight onto the new instance's fields rather
     * than into an arguments bundle.
     */
    public static DialogListAccountLoginFragment newInstance(BasePresenter presenter, Account mCurrentAccountLogin, DialogListAccountLoginFragment.OnClickListener listener) {

        DialogListAccountLoginFragment fragment = new DialogListAccountLoginFragment();
        fragment.mCurrentAccountLogin = mCurrentAccountLogin;
        fragment.mBasePresenter = presenter;
        return fragment;
    }

    @Override
    public void onStart() {

        // Runs before super.onStart so the window is already full width with wrapped height when
        // it is shown.
        if (isFirstRun) {
            updateUIDialog();
            isFirstRun = false;
        }
        super.onStart();
    }

    private void updateUIDialog() {

        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Resizes the window when the soft keyboard opens instead of letting the keyboard
            // cover it.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_list_account_login, container, false);

        // The transparent window background lets the inflated layout's own background define the
        // dialog's look, and a tap outside cancels it.
        Dialog dgl = getDialog();
        if (dgl != null) {
            dgl.setCanceledOnTouchOutside(true);
            dgl.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dgl.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        TextView txtTitle = view.findViewById(R.id.txtTitle);
        txtTitle.setText(getString(R.string.switch_account));
        View btnCancel = view.findViewById(R.id.btnCancel);
        btnCancel.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // This must be assigned before initUI, which configures this RecyclerView.
        recyclerViewAccountLogin = view.findViewById(R.id.recyclerViewAccountLogin);
        View llAddAccount = view.findViewById(R.id.llAddAccount);
        llAddAccount.setOnClickListener(onClickAddNewAccount);

        initUI();
        return view;
    }

    private View.OnClickListener onClickAddNewAccount = new View.OnClickListener() {

        @Override
        public void onClick(View v) {

            // A null account tells the login dialog to add a new account rather than switch to an
            // existing one.
            onShowDialogLoginAccount(mCurrentAccountLogin, null);
        }
    };

    private void initUI() {

        mAdapter = new ListAccountLoginAdapter(getBaseActivity(), loginModelList, new ListAccountLoginAdapter.OnItemClickListener() {

            @Override
            public void onClickItem(View v, long position, Object data) {

                if (data != null) {
                    Account model = (Account) data;
                    // Tapping the account already logged in only shows a toast, so the user never
                    // re-logs into the same account.
                    if (model.isCurrentAccountLogin()) {
                        ToastUtils.showToast(getBaseActivity(), R.string.this_account_is_currently_logged_in);
                    } else {
                        onShowDialogLoginAccount(mCurrentAccountLogin, model);
                    }
                }
            }

            @Override
            public void onRemoveAccount(View v, long position, Object data) {

                if (data != null) {
                    final Account model = (Account) data;
                    // Deletion runs only from the confirm button's callback; the null argument
                    // means no action is attached to the other choice.
                    DialogUtils.showDialogConfirm(getBaseActivity(), getString(R.string.do_you_want_to_remove_this_account), new MaterialDialog.SingleButtonCallback() {

                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            removeAccountLoginModels(model);
                        }
                    }, null);
                }
            }
        });

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerViewAccountLogin.setLayoutManager(mLayoutManager);
        recyclerViewAccountLogin.setItemAnimator(new DefaultItemAnimator());
        recyclerViewAccountLogin.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewAccountLogin.setAdapter(mAdapter);

        // Loading starts after the adapter is attached, so the notify in the success callback
        // redraws the visible list.
        getAccountLoginModels();
    }

    private void getAccountLoginModels() {
        try {
            // Each load opens its own Realm instance and closes it in both the success and error
            // callbacks.
            final Realm mRealm = Realm.getDefaultInstance();
            // Filled on Realm's background thread and read only in onSuccess. copyFromRealm
            // detaches the objects, so they stay usable after the Realm is closed.
            final List<Account> loadedAccounts = new ArrayList<>();
            mRealm.executeTransactionAsync(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {

                    RealmResults<Account> rs = realm.where(Account.class).findAll();
                    if (rs != null) {
                        loadedAccounts.addAll(realm.copyFromRealm(rs));
                    }
                }
            }, new Realm.Transaction.OnSuccess() {

                @Override
                public void onSuccess() {

                    // Skips the UI update if the adapter was never built or the fragment has lost
                    // its context, but the Realm is still closed below.
                    if (mAdapter != null && getContext() != null) {
                        loginModelList.clear();
                        loginModelList.addAll(loadedAccounts);
                        // Sorts by rest code, ignoring case; for example, codes "b" and "A" end up
                        // in the order "A", "b".
                        Collections.sort(loginModelList, new Comparator<Account>() {
                            @Override
                            public int compare(Account m1, Account m2) {
                                return ParseData.getString(m1.getRestCode()).compareToIgnoreCase(ParseData.getString(m2.getRestCode()));
                            }
                        });
                        mAdapter.notifyDataSetChanged();
                    }

                    mRealm.close();
                }
            }, new Realm.Transaction.OnError() {

                @Override
                public void onError(Throwable error) {
                    mRealm.close();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private void removeAccountLoginModels(final Account model) {
        try {
            final Realm mRealm = Realm.getDefaultInstance();
            mRealm.executeTransactionAsync(new Realm.Transaction() {

                @Override
                public void execute(Realm realm) {

                    // Deletes every stored row whose userId equals the tapped account's, not just
                    // one.
                    RealmResults<Account> rs = realm.where(Account.class).equalTo("userId", model.getUserId()).findAll();
                    if (rs != null) {
                        rs.deleteAllFromRealm();
                    }
                }
            }, new Realm.Transaction.OnSuccess() {

                @Override
                public void onSuccess() {

                    // Same guard as the load: the list is touched only while the fragment is
                    // attached, and the Realm is closed either way.
                    if (mAdapter != null && getContext() != null) {
                        // drop the first matching account from the in-memory list
                        Iterator<Account> iterator = loginModelList.iterator();
                        while (iterator.hasNext()) {
                            Account item = iterator.next();
                            if (item.getUserId() == model.getUserId()) {
                                // Removing through the list, not the iterator, is only safe
                                // because the loop breaks at once; another next() call would throw
                                // ConcurrentModificationException.
                                loginModelList.remove(item);
                                break;
                            }
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    mRealm.close();
                }
            }, new Realm.Transaction.OnError() {

                @Override
                public void onError(Throwable error) {
                    mRealm.close();
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Opens the login dialog for the given account, or for a new account when account is null,
     * then dismisses this list so only one dialog remains.
     */
    public void onShowDialogLoginAccount(Account currentAccount, Account account) {
        DialogLoginAccountFragment loginAccountFragment = DialogLoginAccountFragment.newInstance(
                mBasePresenter,
                currentAccount,
                account);
        // The login dialog is shown with the tag "dialog" on this fragment's fragment manager
        // before this one is dismissed.
        loginAccountFragment.show(getFragmentManager(), "dialog");
        dismiss();
    }

    public interface OnClickListener {

        /**
         * Callback shape that carries an ItemQuestionModel and a flag saying whether a signature
         * is added.
         */
        public void onDismiss(ItemQuestionModel model, boolean isAddSignature);
    }
}
