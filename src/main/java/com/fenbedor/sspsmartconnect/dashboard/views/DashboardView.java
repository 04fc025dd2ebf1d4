/*
 * Declares the widgets and screen actions that the dashboard's template list offers to the code
 * driving it: search fields, filter spinners and a status switch, action buttons, the table that
 * lists templates, and dialogs for adding, cloning, timing, copying and notifying about templates.
 * Callers read the widgets through getters and pass listener objects into the show methods, so
 * results come back through callbacks rather than return values. The two nested listener types
 * carry the chosen popup menu id and the end of the app bar animation.
 */
package com.fenbedor.sspsmartconnect.dashboard.views;

import android.util.SparseArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;

import com.cleveroad.adaptivetablelayout.AdaptiveTableLayout;
import com.github.clans.fab.FloatingActionButton;
import com.fenbedor.sspsmartconnect.dashboard.DialogAddNewTemplate;
import com.fenbedor.sspsmartconnect.dashboard.DialogCloneTemplate;
import com.fenbedor.sspsmartconnect.dashboard.DialogEditTemplateSetTime;
import com.fenbedor.sspsmartconnect.dashboard.adapters.DashboardTableAdapter;
import com.fenbedor.sspsmartconnect.dashboard.datasource.DashboardDataSource;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;

public interface DashboardView extends AbstractViewV2Fragment {
    LinearLayout getLnloCheckListType();

    Button getBtnSearch();

    FloatingActionButton getBtnDashboardActionAdd();

    AdaptiveTableLayout getTableLayoutDashboard();

    ImageView getBtnSearchDate();

    Spinner getToolBarSpinner();

    /**
     * Takes a listener whose onAnimationFinish is the hook for work that must wait until the app
     * bar has finished expanding or collapsing.
     */
    void changeExpandCollapseAppbar(final AppbarExpandChangeListener listener);

    EditText getEdtSearchName();

    EditText getEdtSearchDate();

    Spinner getSpinnerCheckListType();

    Button getBtnReset();

    Button getBtnDelete();

    Button getBtnActive();

    LinearLayout getLnloActiveSearchFields();

    Switch getSwSearchFilterStatus();

    void showAddNewFragment(DialogAddNewTemplate.OnDialogEventListener listener);

    /**
     * The chosen entry reaches the caller only as a menu id through the listener; the id string
     * and anchor view are passed in alongside it.
     */
    void showPopupMenuMoreAction(View view, String id, PopupMenuMoreActionListener listener);

    void showSetTimeDialog(TemplateModel templateModel, DialogEditTemplateSetTime.OnPostSaveChangeTemplateSetTimeListener listener);

    void showDialogViewAnswers(int templateId);

    void showCopyTemplateDialog(int templateId);

    void showEditTemplateNotificationDialog(int templateId);

    void showCloneTemplateDialog(TemplateModel templateModel, DialogCloneTemplate.OnDialogEventListener listener);

    void showEditNotificationDialog();

    void switchToEditTemplateFragment(int templateId);

    /**
     * Builds the table adapter from the data source and the header views held in an int-keyed
     * SparseArray, with hasFilter passed through as a flag.
     */
    DashboardTableAdapter buildDashboardTableAdapter(DashboardDataSource dataSource,
                                                     SparseArray<View> headers,
                                                     boolean hasFilter);

    interface PopupMenuMoreActionListener {
        void onMenuItemClickListener(int menuId);
    }

    interface AppbarExpandChangeListener {
        void onAnimationFinish();
    }

}
