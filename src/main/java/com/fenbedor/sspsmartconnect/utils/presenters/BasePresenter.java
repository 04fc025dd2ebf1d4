/*
 * Base class for presenters with three groups of helpers: layout animations for lists and view
 * groups, calls passed straight to RealmUtils that clear cached inventory locations and order
 * products, and Realm queries that report whether any stored rows still have syncUpdateStatus set.
 * It also keeps a list of Retrofit calls that subclasses register with addNewCall, so that
 * cancelAllCall can cancel them all at once.
 */
package com.fenbedor.sspsmartconnect.utils.presenters;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.inventory.models.InventoryItemGridModel;
import com.fenbedor.sspsmartconnect.order.models.ProductModel;
import com.fenbedor.sspsmartconnect.utils.RealmUtils;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class BasePresenter {

    /**
     * Holds the calls added by addNewCall; removeCall drops one, and cancelAllCall cancels every
     * call still listed but does not empty the list.
     */
    private List<Call> mCalls = new ArrayList<Call>();

    /**
     * These flags are written from inside the transaction lambdas below, because a lambda cannot
     * assign a local variable. Each check resets its flag first, so a true result from an earlier
     * run is never returned by mistake.
     */
    private boolean isExistedInvItemNotSave;
    private boolean isExistedOrderProductItemNotSave;

    /**
     * @param recyclerView: recycler view that already initialized adapter
     */
    protected void runLayoutRecyclerViewAnimation(RecyclerView recyclerView) {
        // The animation is set before the adapter is notified and the layout is scheduled, so the
        // rebind that follows is the pass that plays it. With no adapter attached, the animation
        // is only scheduled.
        recyclerView.setLayoutAnimation(AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_fall_down));
        if (recyclerView.getAdapter() != null) recyclerView.getAdapter().notifyDataSetChanged();
        recyclerView.scheduleLayoutAnimation();
    }

    /**
     * @param context       : context
     * @param viewGroup     : view group to animate
     * @param animationResId: layout animation resource id
     */
    public void runLayoutViewGroupAnimation(Context context, ViewGroup viewGroup, int animationResId) {
        if (viewGroup == null) return;
        // A Handler built with no arguments uses the calling thread's Looper, so this method must
        // be called on a thread that has one, such as the main thread.
        final Handler handler = new Handler();
        // The group is hidden at once and shown again only inside the delayed runnable, so its
        // children never appear without animation during the 200 ms wait.
        viewGroup.setVisibility(View.INVISIBLE);
        handler.postDelayed(() -> {

            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(context, animationResId);
            viewGroup.setLayoutAnimation(controller);
            viewGroup.setVisibility(View.VISIBLE);
            viewGroup.scheduleLayoutAnimation();
        }, 200);
    }

    public void deleteInvLocationCache(Context context, int userId) {
        RealmUtils.deleteInvLocationCache(context, userId);
    }


    public void removeCacheOrderProductByOrderIdToLocalDataBase(Context context, long currentUserId, int currentTypeOrderSystem) {
        RealmUtils.removeCacheOrderProductByOrderIdToLocalDataBase(context, currentUserId, currentTypeOrderSystem);
    }

    public void removeCacheOrderProductToLocalDataBase(Context context) {
        RealmUtils.removeCacheOrderProductToLocalDataBase(context);
    }

    protected boolean checkExistedInvItmNotSaveServer(int userId) {
        isExistedInvItemNotSave = false;
        // Try-with-resources closes this Realm instance even if the query throws.
        try (Realm localInstance = Realm.getDefaultInstance()) {
            localInstance.executeTransaction(realm -> {
                RealmResults<InventoryItemGridModel> results = realm
                        .where(InventoryItemGridModel.class)
                        .equalTo("userId", userId)
                        .and()
                        .equalTo("syncUpdateStatus", true)
                        .findAll();
                // The result is true when at least one row for this user still has
                // syncUpdateStatus set. The query runs inside a write transaction even though it
                // changes nothing.
                isExistedInvItemNotSave = results != null && !results.isEmpty();
            });
        }
        return isExistedInvItemNotSave;
    }

    /**
     * Unlike the inventory check, this query does not filter by user, so a flagged product saved
     * for any user makes the result true.
     */
    public boolean checkExistedOrderProductNotSaveServer() {
        isExistedOrderProductItemNotSave = false;
        try (Realm localInstance = Realm.getDefaultInstance()) {
            localInstance.executeTransaction(realm -> {
                RealmResults<ProductModel> results = realm
                        .where(ProductModel.class)
                        .equalTo("syncUpdateStatus", true)
                        .findAll();
                isExistedOrderProductItemNotSave = results != null && !results.isEmpty();
            });
        }
        return isExistedOrderProductItemNotSave;
    }

    public void addNewCall(Call call) {
        mCalls.add(call);
    }

    public void removeCall(Call call) {
        mCalls.remove(call);
    }

    public void cancelAllCall() {
        for (Call call : mCalls) {
            call.cancel();
        }
    }
}
