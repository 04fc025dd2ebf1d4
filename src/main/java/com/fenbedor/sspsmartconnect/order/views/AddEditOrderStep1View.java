/*
 * Contract for the screen of the first order step, extending AbstractViewV2Fragment. Callers get
 * the logged-in Account, the comment, name and date fields with their date buttons, and the
 * inventory layout and spinners, and they read or replace two pieces of state: the inventory-date
 * list and the current OrderProductModel.
 */
package com.fenbedor.sspsmartconnect.order.views;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.fenbedor.sspsmartconnect.order.models.InventoryDateModel;
import com.fenbedor.sspsmartconnect.order.models.OrderProductModel;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

import java.util.List;

public interface AddEditOrderStep1View extends AbstractViewV2Fragment {
    Account getCurrentAccountLogin();

    EditText getEdtComment();

    LinearLayout getLayoutInventory();

    Spinner getSpinnerInventoryDate();

    Spinner getSpinnerType();

    /**
     * Read and written through this pair, so the list is kept on the implementing view and not on
     * its caller.
     */
    List<InventoryDateModel> getInventoryDateModels();

    void setInventoryDateModels(List<InventoryDateModel> inventoryDateModels);

    EditText getEdtDeliveryDate();

    ImageView getBtnSetDeliveryDate();

    EditText getEdtOrderDate();

    ImageView getBtnSetOrderDate();

    EditText getEdtOrderName();

    OrderProductModel getCurrentOrderProductModel();

    void setCurrentOrderProductModel(OrderProductModel currentOrderProductModel);

}
