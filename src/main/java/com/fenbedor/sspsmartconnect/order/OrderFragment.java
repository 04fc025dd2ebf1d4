/*
 * Holds the order screen's views and exposes them through the OrderView getters to OrderPresenter.
 * The views are bound by annotation from the layout that getFragmentLayout returns. The presenter
 * is built in onActivityCreated with this fragment as its view and is then given configuration
 * changes.
 */
package com.fenbedor.sspsmartconnect.order;

import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.order.presenters.OrderPresenter;
import com.fenbedor.sspsmartconnect.order.views.OrderView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;

public class OrderFragment extends AbstractFragment implements OrderView {

  /**
   * Null until onActivityCreated, so getPresenter returns null before then.
   */
  private OrderPresenter presenter;

  @BindView(R.id.tableLayoutOrder)
  AdaptiveTableLayout tableLayoutOrder;
  @BindView(R.id.appBarOrderView)
  AppBarLayout appBarOrderView;

  @BindView(R.id.edt_date_value_from)
  EditText edtDateFrom;
  @BindView(R.id.edt_date_value_to)
  EditText edtDateTo;
  @BindView(R.id.btn_date_set_from)
  ImageView btnDateFrom;
  @BindView(R.id.btn_date_set_to)
  ImageView btnDateTo;
  @BindView(R.id.btnSearchInside)
  Button btnSearchInside;
  @BindView(R.id.btnOrderActionAdd)
  FloatingActionButton btnOrderActionAdd;

  public OrderPresenter getPresenter() {
    return presenter;
  }

  @Override
  protected int getFragmentLayout() {
    return R.layout.order_fragment;
  }

  @Override
  public String getFragmentTitle() {
    return getString(R.string.title_order);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // The presenter receives this fragment as its OrderView and reaches the views only through the
    // getters below.
    presenter = new OrderPresenter(OrderFragment.this);
  }

  @Override
  public AdaptiveTableLayout getTableLayoutOrder() {
    return tableLayoutOrder;
  }

  @Override
  public AppBarLayout getAppBarOrderView() {
    return appBarOrderView;
  }

  @Override
  public EditText getEdtDateFrom() {
    return edtDateFrom;
  }

  @Override
  public EditText getEdtDateTo() {
    return edtDateTo;
  }

  @Override
  public ImageView getBtnDateFrom() {
    return btnDateFrom;
  }

  @Override
  public ImageView getBtnDateTo() {
    return btnDateTo;
  }

  @Override
  public Button getBtnSearchInside() {
    return btnSearchInside;
  }

  @Override
  public FloatingActionButton getBtnOrderActionAdd() {
    return btnOrderActionAdd;
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
    // The null check covers a configuration change that arrives before onActivityCreated has built
    // the presenter.
    if (presenter != null) {
      presenter.onConfigurationChanged(newConfig);
    }
  }

  @Override
  public int getFragmentViewId() {
    return 0;
  }

}
