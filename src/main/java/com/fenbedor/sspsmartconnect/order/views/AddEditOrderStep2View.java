/*
 * Contract for the second order step's screen: it exposes the logged-in Account, the product
 * RecyclerView and two filter spinners, plus a call that opens the product-list dialog.
 */
package com.fenbedor.sspsmartconnect.order.views;

import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.order.DialogListProductOrderFragment;
import com.fenbedor.sspsmartconnect.order.models.OrderProductGroupModel;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface AddEditOrderStep2View extends AbstractViewV2Fragment {
    Account getCurrentAccountLogin();

    RecyclerView getRecyclerViewOrderProduct();

    Spinner getSpinnerFilterByGroupName();

    Spinner getSpinnerFilterByType();

    /**
     * The restId and orderType go to the dialog along with the listener it reports updates to.
     */
    void onShowDialogProductOrderList(OrderProductGroupModel orderProductGroupModel, long restId, int orderType, DialogListProductOrderFragment.OnUpdatedListener onUpdatedListener);
}
