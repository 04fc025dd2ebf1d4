/*
 * Invoice list screen that implements InvoiceView by exposing its bound widgets through getters.
 * InvoicePresenter is built with this fragment and reads the inputs, buttons, app bar and list
 * through those getters, so the views must be bound before the presenter uses them. Permission
 * results for request code 8 are passed to the presenter. The layout comes from getFragmentLayout.
 */
package com.fenbedor.sspsmartconnect.account;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.presenters.InvoicePresenter;
import com.fenbedor.sspsmartconnect.account.views.InvoiceView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;

public class InvoiceFragment extends AbstractFragment implements InvoiceView{
    @BindView(R.id.edt_date_value_from)
    EditText edtDateValueFrom;
    @BindView(R.id.btn_date_set_from)
    ImageView btnDateSetFrom;
    @BindView(R.id.edt_date_value_to)
    EditText edtDateValueTo;
    @BindView(R.id.btn_date_set_to)
    ImageView btnDateSetTo;
    @BindView(R.id.edt_invoice_no)
    EditText edtInvoiceNo;
    @BindView(R.id.btn_search_inside)
    Button btnSearchInside;
    @BindView(R.id.btn_upload_invoice)
    FloatingActionButton btnUploadInvoice;
    @BindView(R.id.app_bar_invoice_view)
    AppBarLayout appBarInvoiceView;
    @BindView(R.id.rvInvoiceUploadDate)
    RecyclerView rvInvoiceLayoutUploadDate;


    /**
     * Null until onActivityCreated, so getPresenter and the permission callback can see null
     * before then.
     */
    private InvoicePresenter mInvoicePresenter;

    @Override
    public int getFragmentViewId() {
        // Returns 0. The layout is supplied by getFragmentLayout instead.
        return 0;
    }

    @Override
    public String getFragmentTitle() {
        // Needs the fragment to be attached, because the title string is read through the host
        // activity.
        return getBaseFragmentActivity().getString(R.string.invoice_upload);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // A new presenter is created each time the activity is created, replacing any earlier one.
        mInvoicePresenter = new InvoicePresenter(this);
    }

    @Override
    public FragmentActivity getInvoiceActivity() {
        return getActivity();
    }

    @Override
    public EditText getEditTextDateValueFrom() {
        return edtDateValueFrom;
    }

    @Override
    public ImageView getButtonDateSetFrom() {
        return btnDateSetFrom;
    }

    @Override
    public EditText getEditTextDateValueTo() {
        return edtDateValueTo;
    }

    @Override
    public ImageView getButtonDateSetTo() {
        return btnDateSetTo;
    }

    @Override
    public EditText getEditTextInvoiceNo() {
        return edtInvoiceNo;
    }

    @Override
    public Button getButtonSearchInside() {
        return btnSearchInside;
    }

    @Override
    public FloatingActionButton getButtonUploadInvoice() {
        return btnUploadInvoice;
    }

    @Override
    public AppBarLayout getAppBarLayoutInvoice() {
        return appBarInvoiceView;
    }

    @Override
    public RecyclerView getRecyclerViewInvoiceUploadDate() {
        return rvInvoiceLayoutUploadDate;
    }

    public InvoicePresenter getPresenter() {
        return mInvoicePresenter;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 8) {
            // Only request code 8 is forwarded. The null check covers a result that arrives before
            // onActivityCreated has built the presenter.
            if (mInvoicePresenter != null) {
                mInvoicePresenter.onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        }
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_invoice;
    }
}
