/*
 * Declares what a presenter needs from the inventory item detail screen: the logged-in Account,
 * the root layout, the fragment manager and the table widget. It also lets the presenter ask the
 * view to open the update-item dialog or an action dialog. The presenter supplies the listeners,
 * so dialog results come back through them rather than through return values.
 */
package com.fenbedor.sspsmartconnect.inventory.views;

import android.content.DialogInterface;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.fenbedor.sspsmartconnect.inventory.DialogUpdateItemFragment;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.realm.Account;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

import java.util.List;

public interface InventoryItemDetailView extends AbstractViewV2Fragment {
    /**
     * Takes both the chosen row and the whole row list, together with the listener that receives
     * the dialog's update.
     */
    void onShowDialogAddDataItemDetail(InventoryItemGridModel mInventoryItem,
                                       List<InventoryItemGridModel> listInventoryItem,
                                       DialogUpdateItemFragment.OnUpdateItemListener mListener);

    /**
     * The caller's click listener receives the chosen action.
     */
    void onShowDialogActionInvItemDetail(DialogInterface.OnClickListener onActionListener);

    Account getCurrentAccountLogin();

    CoordinatorLayout getRootLayout();

    FragmentManager getFragmentManager();

    AdaptiveTableLayout getTableLayoutInvItemDetail();
}
