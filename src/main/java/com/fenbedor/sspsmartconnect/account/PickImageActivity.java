/*
 * Displays the activity_pick_image layout, binds its back button, done label and image list, and
 * hands itself to a new PickImagePresenter as its view. The presenter reaches the screen through
 * the PickImageView getters, which return the bound views and, through getPickImageActivity, this
 * activity. Most other members of the view interface have empty bodies or return null, an empty
 * array or zero.
 */
package com.fenbedor.sspsmartconnect.account;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DimenRes;
import androidx.annotation.MenuRes;
import androidx.annotation.StringRes;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.account.presenters.PickImagePresenter;
import com.fenbedor.sspsmartconnect.account.views.PickImageView;
import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;

/*
 * Screen for selecting an image from a list.
 *
 * */
public class PickImageActivity extends AbstractAppCompatActivity implements PickImageView {
    /**
     * Filled by ButterKnife.bind in onCreate; these fields stay null until then.
     */
    @BindView(R.id.btnBack)
    ImageView btnBack;
    @BindView(R.id.btnDone)
    TextView btnDone;
    @BindView(R.id.rvListImage)
    RecyclerView rvListImage;
    private PickImagePresenter mPickImagePresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_image);
        // Must follow setContentView, because binding looks the views up in the layout inflated
        // there.
        ButterKnife.bind(this);

        // Created after binding, so from here on the getters below return the bound views.
        mPickImagePresenter = new PickImagePresenter(this);

    }

    @Override
    public void updateActionButtons() {

    }

    @Override
    public ImageView getButtonBack() {
        return btnBack;
    }

    @Override
    public TextView getButtonDone() {
        return btnDone;
    }

    @Override
    public RecyclerView getRecyclerViewListImage() {
        return rvListImage;
    }

    @Override
    public void showKeyboard() {

    }

    @Override
    public void hideKeyboard() {

    }

    @Override
    public void showKeyboard(EditText editText) {

    }

    /**
     * Returns null for every call; code that needs this activity as a Context gets it from
     * getPickImageActivity.
     */
    @Override
    public Context getContext() {
        return null;
    }

    @Override
    public Menu inflateMenuResource(@MenuRes int menuResource) {
        return null;
    }

    /**
     * Ignores the id and returns a new empty array each time.
     */
    @Override
    public String[] getStringArrayResource(int stringArrayId) {
        return new String[0];
    }

    @Override
    public int getDimenResource(@DimenRes int dimenResource) {
        // Returns zero for any dimension resource.
        return 0;
    }

    @Override
    public void setMessageError(String errorString) {

    }

    @Override
    public void showDateDialog(EditText editText) {

    }

    @Override
    public void showDateDialog(EditText editText, String tag) {

    }

    @Override
    public int getFragmentContainerViewId() {
        // Zero is returned as the container id; this screen reports no fragment container.
        return 0;
    }

    @Override
    public void showToastMessage(String message) {

    }

    @Override
    public void showToastMessage(@StringRes int stringResource) {

    }

    @Override
    public void showDialogConfirm(@StringRes int stringResource, MaterialDialog.SingleButtonCallback positiveCallback, MaterialDialog.SingleButtonCallback negativeCallback) {

    }

    @Override
    public void showSnackbar(int flag, View view) {

    }

    @Override
    public Activity getPickImageActivity() {
        // The qualified this is the activity instance itself, the value getContext does not
        // return.
        return PickImageActivity.this;
    }
}
