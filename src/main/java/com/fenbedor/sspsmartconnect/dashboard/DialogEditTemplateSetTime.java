/*
 * Lets the user view and edit a checklist template's repetition schedule: whether it repeats,
 * weekly or monthly days, a start time and a deadline. buildAndShow stores its collaborators and
 * starts loadData, which fetches the template, then its repetition record by ID, and calls
 * showDialog only after both requests return 200. initUi wires the listeners first and then fills
 * the views from mCurrentRepetitionModel, so the TextWatchers and the switch listener also run
 * during loading and keep derived fields such as mCurrentStartTimeForPost in step. Day choices
 * live in two SparseBooleanArrays keyed by popup menu item id; mActualDaysString holds the
 * comma-joined titles that are posted. On save the values are validated and posted, and the
 * outcome reaches the caller through OnPostSaveChangeTemplateSetTimeListener.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateRepetitionModel;
import com.fenbedor.sspsmartconnect.dashboard.services.EditTemplateService;
import com.fenbedor.sspsmartconnect.utils.AbstractViewV2Fragment;
import com.fenbedor.sspsmartconnect.utils.DateUtils;
import com.fenbedor.sspsmartconnect.utils.MenuUtils;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.ViewUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogEditTemplateSetTime extends CustomSettingPopupDialog {
    /**
     * Values of mCurrentRepetitionType. updateRepetitionType derives the value from the switch and
     * the text of edtRepetitionType, and it is never set directly from the model.
     */
    private static final int REPETITION_TYPE_NONE = 0;
    private static final int REPETITION_TYPE_WEEK = 1;
    private static final int REPETITION_TYPE_MONTH = 2;

    @BindView(R.id.swTemplateSetTimeEnableRepetiton) Switch swTemplateSetTimeEnableRepetiton;
    @BindView(R.id.edtRepetitionType) EditText edtRepetitionType;
    @BindView(R.id.btRepetitionType) ImageButton btRepetitionType;
    @BindView(R.id.edtRepetitionDays) EditText edtRepetitionDays;
    @BindView(R.id.btRepetitionDays) ImageButton btRepetitionDays;
    @BindView(R.id.edtRepetitionStartTime) EditText edtRepetitionStartTime;
    @BindView(R.id.btRepetitionStartTime) ImageButton btRepetitionStartTime;
    @BindView(R.id.edtDeadline) EditText edtDeadline;
    @BindView(R.id.btDeadline) ImageButton btDeadline;
    @BindView(R.id.cbIncludeDeadline) CheckBox cbIncludeDeadline;
    @BindView(R.id.tvDeadlineNote) TextView tvDeadlineNote;

    @BindView(R.id.lnloRepetitionTypeContainer) LinearLayout lnloRepetitionTypeContainer;
    @BindView(R.id.lnloRepetitionDaysContainer) LinearLayout lnloRepetitionDaysContainer;
    @BindView(R.id.lnloRepetitionStartTimeContainer) LinearLayout lnloRepetitionStartTimeContainer;

    @BindView(R.id.tvTemplateSetTimeRepetitionDays) TextView tvTemplateSetTimeRepetitionDays;
    @BindView(R.id.tvLatestNote) TextView tvLatestNote;

    /**
     * These titles, loaded in onAttach, are compared for exact equality with edtRepetitionType's
     * text. A type menu item whose title differs from both therefore leaves the type at
     * REPETITION_TYPE_NONE.
     */
    private String mRepetitionDaysMonthTitle;
    private String mRepetitionDaysWeekTitle;
    private String mNoDeadlineText;
    /**
     * Menu item id mapped to checked state. Week and month have separate arrays, so switching type
     * keeps each selection, and get() on a missing id reads as false.
     */
    private SparseBooleanArray mArrayRepetitionDaysInWeek = new SparseBooleanArray();
    private SparseBooleanArray mArrayRepetitionDaysInMonth = new SparseBooleanArray();
    /**
     * Comma-joined titles of the checked items in menu order, with no spaces, for example "A,C".
     * It is parsed on load, rebuilt after each change and posted as the week or month days.
     */
    private String mActualDaysString = "";
    private TemplateModel mCurrentTemplateModel;
    private TemplateRepetitionModel mCurrentRepetitionModel;
    /**
     * The deadline is a minute of the day when repetition is on (-1 means none, e.g. 17:30 gives
     * 1050). When it is off, mCurrentTimeExpire is used instead.
     */
    private String mCurrentDeadlineTimeText = "";
    private String mCurrentTimeExpire = "";
    /**
     * Today's date as "MM/dd/yyyy", a space, then the start time text. It is only set through the
     * start time TextWatcher.
     */
    private String mCurrentStartTimeForPost = "";
    private int mCurrentDeadlineMinute = -1;
    private int mCurrentRepetitionType = 0;

    /**
     * The dialog is not shown here. loadData starts the request chain, and the dialog appears only
     * if both fetches answer 200, so a failed fetch leaves nothing on screen. The template model
     * passed in is changed in place by getAllTemplateInfo.
     */
    public static void buildAndShow(FragmentManager pFragmentManager, BasePresenter pPresenter, AbstractViewV2Fragment pParentView, TemplateModel pTemplateModel, OnPostSaveChangeTemplateSetTimeListener pOnPostSaveChangeTemplateSetTimeListener) {
        DialogEditTemplateSetTime dialogEditTemplateSetTime = new DialogEditTemplateSetTime();
        dialogEditTemplateSetTime.mBasePresenter = pPresenter;
        dialogEditTemplateSetTime.mParentView = pParentView;
        dialogEditTemplateSetTime.mFragmentManager = pFragmentManager;
        dialogEditTemplateSetTime.mCurrentTemplateModel = pTemplateModel;
        dialogEditTemplateSetTime.mOnPostSaveChangeTemplateSetTimeListener = pOnPostSaveChangeTemplateSetTimeListener;
        dialogEditTemplateSetTime.loadData();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // These strings must exist before initUi, because updateRepetitionType and
        // updateDeadlineByTemplateModel compare against them or write them.
        mRepetitionDaysMonthTitle = context.getString(R.string.template_form_settime_dialog_repetition_days_month_title);
        mRepetitionDaysWeekTitle = context.getString(R.string.template_form_settime_dialog_repetition_days_week_title);
        mNoDeadlineText = context.getString(R.string.template_form_settime_dialog_deadline_no_deadline_text);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dashboard_edit_template_info_settime_dialog_layout;
    }

    @Override
    protected int getTitleId() {
        return R.string.template_form_settime_dialog_title;
    }

    @Override
    protected void initUi() {
        // Listeners are attached before the model fills the views. Setting texts and the switch in
        // updateUiByTemplateModel therefore fires the watchers, which is how
        // mCurrentStartTimeForPost and the deadline fields get their first values.
        setupRepetitionLine();
        setupRepetitionTypeLine();
        setupRepetitionDaysLine();
        setupRepetitionStartTimeLine();
        setupDeadlineLine();
        // This covers a repetition fetch that returned 200 with an empty body. The methods below
        // dereference the model without null checks.
        if (mCurrentRepetitionModel == null) mCurrentRepetitionModel = new TemplateRepetitionModel();
        if (mCurrentTemplateModel != null) {
            updateUiByTemplateModel();
        }
    }

    @Override
    protected void onButtonSaveClickedListener() {
        // The post is asynchronous, so the dialog is dismissed at once. The server result arrives
        // later through the listener, not through this dialog's views.
        if (validateData()) {
            saveRepetitionData();
            formResetEditState();
            dismissDialog();
        } else {
            mParentView.showToastMessage(R.string.template_form_settime_validate_warning);
        }
    }

    @Override
    protected void onButtonCancelClickedListener() {
        dismissDialog();
    }

    @Override
    protected void onButtonCloseClickedListener() {
        dismissDialog();
    }

    private void updateUiByTemplateModel() {
        // setChecked fires the switch listener only when the state actually changes. That listener
        // recomputes the type, the row visibility and the deadline text.
        swTemplateSetTimeEnableRepetiton.setChecked(!mCurrentRepetitionModel.isInActive());
        // The month days are checked first, so a model with both strings filled loads as monthly.
        // With neither filled, the type text and the day arrays stay unchanged.
        if (!TextUtils.isEmpty(mCurrentRepetitionModel.getDayOfTheMonth())) {
            updateRepetitionTypeByTemplateModel(mRepetitionDaysMonthTitle);
            mActualDaysString = mCurrentRepetitionModel.getDayOfTheMonth();
            updateRepetitionDayUiByTemplateModel(
                    R.menu.menu_popup_template_settime_repetition_day_in_month,
                    mArrayRepetitionDaysInMonth,
                    R.id.allDayInMonth);
        } else if (!TextUtils.isEmpty(mCurrentRepetitionModel.getDayOfTheWeek())) {
            updateRepetitionTypeByTemplateModel(mRepetitionDaysWeekTitle);
            mActualDaysString = mCurrentRepetitionModel.getDayOfTheWeek();
            updateRepetitionDayUiByTemplateModel(
                    R.menu.menu_popup_template_settime_repetition_day_in_week,
                    mArrayRepetitionDaysInWeek,
                    R.id.allDayInWeek);
        }
        updateStartTimeByTemplateModel();
        updateDeadlineByTemplateModel();
        updateUiByCurrentTemplateIsLatest();
    }

    private void updateUiByCurrentTemplateIsLatest() {
        // The repetition is editable when the template has none (ID 0) or when the repetition's
        // template ID is this template. Otherwise every input is disabled, the note is shown and
        // saving is blocked.
        boolean currentIsLatest = mCurrentRepetitionModel.getRepetitionID() == 0
                || mCurrentRepetitionModel.getTemplateID() == mCurrentTemplateModel.getTemplateId();
        if (currentIsLatest) {
            enableSaveButton();
            tvLatestNote.setVisibility(View.GONE);
        } else {
            disableSaveButton();
            tvLatestNote.setVisibility(View.VISIBLE);
        }
        swTemplateSetTimeEnableRepetiton.setEnabled(currentIsLatest);
        edtRepetitionType.setEnabled(currentIsLatest);
        btRepetitionType.setEnabled(currentIsLatest);
        edtRepetitionDays.setEnabled(currentIsLatest);
        btRepetitionDays.setEnabled(currentIsLatest);
        edtRepetitionStartTime.setEnabled(currentIsLatest);
        btRepetitionStartTime.setEnabled(currentIsLatest);
        edtDeadline.setEnabled(currentIsLatest);
        btDeadline.setEnabled(currentIsLatest);
        cbIncludeDeadline.setEnabled(currentIsLatest);
    }

    private void updateUiByRepetitionSwitch() {
        // With repetition off, the deadline is an absolute expiry date controlled by the include
        // checkbox. With it on, the deadline is a time of day and the note replaces the checkbox.
        if (!swTemplateSetTimeEnableRepetiton.isChecked()) {
            lnloRepetitionStartTimeContainer.setVisibility(View.GONE);
            lnloRepetitionTypeContainer.setVisibility(View.GONE);
            lnloRepetitionDaysContainer.setVisibility(View.GONE);
            tvDeadlineNote.setVisibility(View.GONE);
            cbIncludeDeadline.setVisibility(View.VISIBLE);
        } else {
            lnloRepetitionStartTimeContainer.setVisibility(View.VISIBLE);
            lnloRepetitionTypeContainer.setVisibility(View.VISIBLE);
            // The days row is not simply shown here, because its visibility depends on
            // mCurrentRepetitionType.
            updateRepetitionDaysLine();
            tvDeadlineNote.setVisibility(View.VISIBLE);
            cbIncludeDeadline.setVisibility(View.GONE);
        }
    }

    private void setupRepetitionLine() {
        updateUiByRepetitionSwitch();
        swTemplateSetTimeEnableRepetiton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Order matters: the type must be recomputed from the switch before
            // updateUiByRepetitionSwitch reads it to show or hide the days row. updateDeadline
            // then swaps the deadline text, and its watcher stores that text under the new switch
            // state.
            updateRepetitionType();
            updateUiByRepetitionSwitch();
            updateDeadline();
            formEdited();
        });
    }

    /**
     * Used only on load. It mirrors the menu click path so that type, days row and caption all
     * follow the loaded type title.
     */
    private void updateRepetitionTypeByTemplateModel(String pRepetitionType) {
        edtRepetitionType.setText(pRepetitionType);
        updateRepetitionType();
        updateRepetitionDaysLine();
    }

    private void setupRepetitionTypeLine() {
        btRepetitionType.setOnClickListener(v -> {
            PopupMenu popup = ViewUtils.makePopupMenu(
                    getContext(),
                    v,
                    R.menu.menu_popup_template_settime_repetition_type,
                    Gravity.END);
            popup.setOnMenuItemClickListener(item -> {
                // The chosen item's title becomes the type text. updateRepetitionType recognises
                // it only if it equals one of the two titles from onAttach.
                edtRepetitionType.setText(item.getTitle());
                updateRepetitionType();
                updateRepetitionDaysLine();
                formEdited();
                return true;
            });
            popup.show();
        });
    }

    private void setupRepetitionDaysLine() {
        btRepetitionDays.setOnClickListener(v -> showPopupRepetitionDays());
        edtRepetitionDays.setOnClickListener(v -> {
            showPopupRepetitionDays();
        });
    }

    /**
     * This is the load path for the days. The saved string is parsed into the array, collapsed to
     * the single "all" item if every day is set, shown as condensed text, then written back to
     * mActualDaysString in menu order. A stored "B,A" therefore becomes "A,B".
     */
    private void updateRepetitionDayUiByTemplateModel(int pMenuRes, SparseBooleanArray pDaysArray, int pIdShowAll) {
        Menu menu = MenuUtils.inflateMenu(getContext(), pMenuRes);
        updateDaysArrayFromActualDaysString(pDaysArray, menu);
        correctArrayData(pDaysArray, -1, pIdShowAll);
        updateRepetitionDayEdt(pDaysArray, menu);
        updateActualDaysString(pDaysArray, menu);
    }

    private void updateRepetitionDaysLine() {
        // Any type other than week or month hides the days row. The caption always copies the type
        // text, even when the row is hidden.
        if (mCurrentRepetitionType == REPETITION_TYPE_WEEK) {
            lnloRepetitionDaysContainer.setVisibility(View.VISIBLE);
            updateRepetitionDayEdt(
                    mArrayRepetitionDaysInWeek,
                    MenuUtils.inflateMenu(getContext(), R.menu.menu_popup_template_settime_repetition_day_in_week));
        } else if (mCurrentRepetitionType == REPETITION_TYPE_MONTH) {
            lnloRepetitionDaysContainer.setVisibility(View.VISIBLE);
            updateRepetitionDayEdt(
                    mArrayRepetitionDaysInMonth,
                    MenuUtils.inflateMenu(getContext(), R.menu.menu_popup_template_settime_repetition_day_in_month));
        } else {
            lnloRepetitionDaysContainer.setVisibility(View.GONE);
        }
        tvTemplateSetTimeRepetitionDays.setText(edtRepetitionType.getText());
    }

    private void updateRepetitionType() {
        // With the switch off the type is always NONE, whatever the type text says. validateData
        // and saveRepetitionData rely on this.
        if (swTemplateSetTimeEnableRepetiton.isChecked()) {
            if (edtRepetitionType.getText().toString().equals(mRepetitionDaysWeekTitle)) {
                mCurrentRepetitionType = REPETITION_TYPE_WEEK;
            } else if (edtRepetitionType.getText().toString().equals(mRepetitionDaysMonthTitle)) {
                mCurrentRepetitionType = REPETITION_TYPE_MONTH;
            } else {
                mCurrentRepetitionType = REPETITION_TYPE_NONE;
            }
        } else {
            mCurrentRepetitionType = REPETITION_TYPE_NONE;
        }
    }

    /**
     * Step one: when a specific day is newly checked, the "all" item is unchecked. Step two: when
     * "all" is set, or every other day is set, every existing key is cleared except "all", which
     * becomes true. For example, checking the last missing day collapses the array to "all" alone,
     * and checking "all" clears all the days. Passing -1 skips step one.
     */
    private void correctArrayData(SparseBooleanArray pDaysArray, int pIdSelected, int pIdShowAll) {
        if (pIdSelected != -1 && pIdSelected != pIdShowAll) {
            pDaysArray.put(pIdShowAll, false);
        }

        if (checkAllDayChecked(pDaysArray, pIdShowAll)) {
            for (int i = 0; i < pDaysArray.size(); ++i) {
                pDaysArray.put(pDaysArray.keyAt(i), pDaysArray.keyAt(i) == pIdShowAll);
            }
        }
    }

    /**
     * This copies the popup's checked states into the array for every menu item, so each menu id
     * becomes a key.
     */
    private void updateDataArrayFromMenu(Menu pMenu, SparseBooleanArray pDaysArray) {
        for (int i = 0; i < pMenu.size(); ++i) {
            pDaysArray.put(pMenu.getItem(i).getItemId(), pMenu.getItem(i).isChecked());
        }
    }

    private void updateMenuFromDataArray(Menu pMenu, SparseBooleanArray pDaysArray) {
        for (int i = 0; i < pMenu.size(); ++i) {
            // Because get() on a missing id is false, ids never stored appear unchecked.
            pMenu.getItem(i).setChecked(pDaysArray.get(pMenu.getItem(i).getItemId()) == true);
        }
    }

    /**
     * Returns true if the "all" key is set or every other key is true. An array with no keys other
     * than "all" counts as all checked, since the loop finds nothing false.
     */
    private boolean checkAllDayChecked(SparseBooleanArray pDaysArray, int pIdShowAll) {
        boolean result = pDaysArray.get(pIdShowAll);
        if (!result) {
            for (int i = 0; i < pDaysArray.size(); ++i) {
                if (pDaysArray.keyAt(i) == pIdShowAll) continue;
                if (!pDaysArray.get(pDaysArray.keyAt(i))) {
                    return false;
                }
            }
            return true;
        } else {
            return true;
        }
    }

    /**
     * Items are visited in menu order, not key order, so the string order is stable. Titles must
     * not contain commas, because updateDaysArrayFromActualDaysString splits on them.
     */
    private void updateActualDaysString(SparseBooleanArray pDaysArray, Menu pMenu) {
        mActualDaysString = "";
        for (int i = 0; i < pMenu.size(); ++i) {
            if (pDaysArray.get(pMenu.getItem(i).getItemId())) {
                if (!TextUtils.isEmpty(mActualDaysString)) {
                    mActualDaysString += ',';
                }
                mActualDaysString += pMenu.getItem(i).getTitle();
            }
        }
    }

    private void showPopupRepetitionDays() {
        int menuRes;
        int idShowAll;
        SparseBooleanArray daysArray;
        // Any type other than week uses the month menu and array. The popup is reached from the
        // days row, which is visible only for week or month.
        if (mCurrentRepetitionType == REPETITION_TYPE_WEEK) {
            menuRes = R.menu.menu_popup_template_settime_repetition_day_in_week;
            idShowAll = R.id.allDayInWeek;
            daysArray = mArrayRepetitionDaysInWeek;
        } else {
            menuRes = R.menu.menu_popup_template_settime_repetition_day_in_month;
            idShowAll = R.id.allDayInMonth;
            daysArray = mArrayRepetitionDaysInMonth;
        }

        PopupMenu popup = ViewUtils.makePopupMenu(getContext(), btRepetitionDays, menuRes, Gravity.END);

        // The popup is inflated fresh on each click, so its check marks must be restored from the
        // array.
        updateMenuFromDataArray(popup.getMenu(), daysArray);

        SparseBooleanArray finalDaysArray = daysArray;
        int finalIdShowAll = idShowAll;
        popup.setOnMenuItemClickListener(item -> {
            // Checkable popup items are toggled by hand here. The menu is then copied to the
            // array, corrected (passing the item id only when it just became checked), copied back
            // so the correction shows, rendered to text and re-joined into mActualDaysString.
            item.setChecked(!item.isChecked());
            Menu menu = popup.getMenu();
            updateDataArrayFromMenu(menu, finalDaysArray);
            correctArrayData(finalDaysArray, item.isChecked() ? item.getItemId() : -1, finalIdShowAll);
            updateMenuFromDataArray(menu, finalDaysArray);
            updateRepetitionDayEdt(finalDaysArray, menu);
            updateActualDaysString(finalDaysArray, menu);
            formEdited();
            // Keeps the popup open while toggling several days
            item.setShowAsAction(MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
            item.setActionView(new View(getContext()));
            return false;
        });
        popup.show();
    }

    private void updateDaysArrayFromActualDaysString(SparseBooleanArray pDaysArray, Menu pMenu) {
        boolean found = false;
        // Trace of "A,C": start 0, comma at 1, day "A"; startPosition becomes 1 and the loop step
        // moves it past the comma to 2. No comma is found, so the end is 3, day "C", and the loop
        // stops. Titles are matched exactly, so "A, C" would not match "C".
        for (int startPosition = 0; found == false; startPosition = (startPosition + 1)) {
            int pivotPosition = mActualDaysString.indexOf(',', startPosition);
            if (pivotPosition == -1) {
                found = true;
                pivotPosition = mActualDaysString.length();
            }
            String day = mActualDaysString.substring(startPosition, pivotPosition);
            for (int i = 0; i < pMenu.size(); ++i) {
                if (day.equals(pMenu.getItem(i).getTitle().toString())) {
                    pDaysArray.put(pMenu.getItem(i).getItemId(), true);
                } else {
                    // Unmatched items re-put their current value, so earlier matches survive and
                    // every menu id ends up as a key. An empty string leaves all states as they
                    // were, with missing ones stored as false.
                    pDaysArray.put(pMenu.getItem(i).getItemId(), pDaysArray.get(pMenu.getItem(i).getItemId()));
                }
            }
            startPosition = pivotPosition;
        }
    }

    /**
     * Runs of adjacent checked items are condensed. A gap appends ", title". A run of two is
     * joined with ", ". A run of three or more shows only its first and last title, joined by " -
     * ". For example, checked indices 1, 2, 3 and 5 of titles A to F give "B - D, F", and indices
     * 1 and 2 give "B, C". Nothing checked gives empty text, which fails validation.
     */
    private void updateRepetitionDayEdt(SparseBooleanArray pDaysArray, Menu pMenu) {
        StringBuilder stringBuilder = new StringBuilder();
        int lastWorkedIndex = -1;
        for (int i = 0; i < pMenu.size(); ++i) {
            if (pDaysArray.get(pMenu.getItem(i).getItemId())) {
                if (lastWorkedIndex != -1) {
                    if (i - lastWorkedIndex > 1) {
                        stringBuilder.append(", ");
                        stringBuilder.append(pMenu.getItem(i).getTitle());
                    } else {
                        if ((i < pMenu.size() - 1 && !pDaysArray.get(pMenu.getItem(i + 1).getItemId()))
                                || i == pMenu.size() - 1) {
                            if (i >= 2 && pDaysArray.get(pMenu.getItem(i - 2).getItemId())) {
                                stringBuilder.append(" - ");
                            } else {
                                stringBuilder.append(", ");
                            }
                            stringBuilder.append(pMenu.getItem(i).getTitle());
                        }
                    }
                } else {
                    stringBuilder.append(pMenu.getItem(i).getTitle());
                }
                lastWorkedIndex = i;
            }
        }
        edtRepetitionDays.setText(stringBuilder);
    }

    private void updateStartTimeByTemplateModel() {
        // The stored "hh:mm:ss" time is shown as "hh:mm aa". An empty result falls back to minute
        // 0. Setting the text fires the watcher, which builds mCurrentStartTimeForPost.
        String startTime = DateUtils.formatDate(mCurrentRepetitionModel.getRepeatTime(), "hh:mm:ss", "hh:mm aa");
        if (TextUtils.isEmpty(startTime)) {
            startTime = DateUtils.convertTimeMinuteCountToTimeString(
                    0,
                    "hh:mm aa");
        }
        edtRepetitionStartTime.setText(startTime);
    }

    private void updateCurrentStartTimeForPost(String pString) {
        // The date is taken from the device clock at the time of each edit, with "-" replaced by
        // "/", and is combined with the displayed time.
        String tempString = DateUtils.convertStringDateSplitCharacter(
                DateUtils.convertDateToString(Calendar.getInstance().getTime(), "MM-dd-yyyy"),
                "-",
                "/");
        mCurrentStartTimeForPost =  tempString + " " + pString;
    }

    private void setupRepetitionStartTimeLine() {
        btRepetitionStartTime.setOnClickListener(v -> {
            // The time callback only marks the form edited. The chosen time reaches
            // mCurrentStartTimeForPost through the TextWatcher below, when
            // edtRepetitionStartTime's text changes.
            DateUtils.showTimeDialog(
                    edtRepetitionStartTime,
                    getContext(),
                    15,
                    (view, hourOfDay, minute) -> {
                        formEdited();
                    });
        });

        edtRepetitionStartTime.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                updateCurrentStartTimeForPost(s.toString());
                formEdited();
            }
        });
    }

    private void updateDeadlineByTemplateModel() {
        // -1 means no deadline and shows mNoDeadlineText. The expiry is converted from
        // "yyyy-MM-dd'T'HH:mm:ss" to "MM-dd-yyyy hh:mm aa", and the checkbox is ticked only when
        // the template has an expiry. Both setText and setChecked here fire the listeners attached
        // in setupDeadlineLine.
        mCurrentDeadlineMinute = mCurrentRepetitionModel.getDeadlineLastAt();
        if (mCurrentDeadlineMinute != -1) {
            mCurrentDeadlineTimeText = DateUtils.convertTimeMinuteCountToTimeString(
                    mCurrentRepetitionModel.getDeadlineLastAt(),
                    "hh:mm aa");
        } else {
            mCurrentDeadlineTimeText = mNoDeadlineText;
        }

        mCurrentTimeExpire = DateUtils.formatDate(mCurrentTemplateModel.getTimeExpired(), "yyyy-MM-dd'T'HH:mm:ss", "MM-dd-yyyy hh:mm aa");
        edtDeadline.setText(swTemplateSetTimeEnableRepetiton.isChecked() ? mCurrentDeadlineTimeText : mCurrentTimeExpire);
        cbIncludeDeadline.setChecked(!TextUtils.isEmpty(mCurrentTemplateModel.getTimeExpired()));
    }

    private void updateDeadline() {
        // Three cases: repetition on shows the time-of-day deadline; repetition off with the
        // checkbox ticked shows the expiry; otherwise the text is empty. The watcher then stores
        // the empty text as mCurrentTimeExpire, so the expiry posted is empty.
        edtDeadline.setText(swTemplateSetTimeEnableRepetiton.isChecked() ? mCurrentDeadlineTimeText : cbIncludeDeadline.isChecked() ? mCurrentTimeExpire : "");
    }

    private void setupDeadlineLine() {
        btDeadline.setOnClickListener(v -> {
            if (swTemplateSetTimeEnableRepetiton.isChecked()) {
                DateUtils.showTimeDialog(
                        edtDeadline,
                        getContext(),
                        15,
                        mNoDeadlineText,
                        (view, hourOfDay, minute) -> {
                            // An hourOfDay of -1 marks the no-deadline choice, which is passed in
                            // as mNoDeadlineText. The minute count is hour*60+minute, so 9:15
                            // gives 555.
                            if (hourOfDay != -1) {
                                mCurrentDeadlineMinute = hourOfDay * 60 + minute;
                            } else {
                                mCurrentDeadlineMinute = -1;
                                mCurrentDeadlineTimeText = mNoDeadlineText;
                                edtDeadline.setText(mNoDeadlineText);
                            }
                            formEdited();
                        });
            } else {
                DateUtils.showDateTimeDialog(
                        edtDeadline,
                        getContext(),
                        15,
                        (DialogInterface.OnClickListener) (dialog, which) -> {
                            // The first listener of the date-time dialog also ticks the include
                            // checkbox. Its listener runs updateDeadline, so the expiry text stays
                            // shown.
                            cbIncludeDeadline.setChecked(true);
                            formEdited();
                        },
                        (DialogInterface.OnClickListener) (dialog, which) -> {
                        });
            }
        });
        edtDeadline.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Which field takes the text depends on the switch at the moment of the change. An
                // empty text with repetition on gives 0 minutes, not -1.
                if (swTemplateSetTimeEnableRepetiton.isChecked()) {
                    mCurrentDeadlineMinute = TextUtils.isEmpty(s.toString()) ? 0
                            : DateUtils.convertTimeStringToMinuteCount(s.toString(), "hh:mm aa");
                    mCurrentDeadlineTimeText = s.toString();
                } else {
                    mCurrentTimeExpire = s.toString();
                }
                formEdited();
            }
        });
        cbIncludeDeadline.setOnCheckedChangeListener((b, i) -> {
            updateDeadline();
            formEdited();
        });
    }

    private boolean validateData() {
        // When repetition is off, any state is valid. When it is on, a week or month type, a
        // non-empty days text and a start time are all required.
        return !swTemplateSetTimeEnableRepetiton.isChecked() || (
                mCurrentRepetitionType != REPETITION_TYPE_NONE
                        && !TextUtils.isEmpty(edtRepetitionDays.getText().toString())
                        && !TextUtils.isEmpty(edtRepetitionStartTime.getText().toString()));
    }

    private void saveRepetitionData() {
        // Only the string for the active type is sent, and the other is empty. The repetition ID
        // comes from the template fetched in getAllTemplateInfo, and inactive is the inverse of
        // the switch.
        postSaveChangeRepetition(
                mCurrentTemplateModel.getTemplateId(),
                mCurrentTemplateModel.getRepetitionID(),
                mCurrentRepetitionType == REPETITION_TYPE_WEEK ? mActualDaysString : "",
                mCurrentRepetitionType == REPETITION_TYPE_MONTH ? mActualDaysString : "",
                mCurrentStartTimeForPost,
                mCurrentDeadlineMinute,
                mCurrentTimeExpire,
                !swTemplateSetTimeEnableRepetiton.isChecked());
    }

    // ***** ## WebServices ## *****

    private void getAllTemplateInfo() {
        // Each request is registered with the presenter and removed in both callbacks. A null
        // parent context stops handling, so detached views are not touched.
        mParentView.showProcessingDialog();
        EditTemplateService service = mParentView.getMasterRetrofit().create(EditTemplateService.class);
        Call<TemplateModel.TemplateInfoResponseData> call = service.getCheckListTemplateByID(mCurrentTemplateModel.getTemplateId());
        mBasePresenter.addNewCall(call);
        call.enqueue(new Callback<TemplateModel.TemplateInfoResponseData>() {
            @Override
            public void onResponse(Call<TemplateModel.TemplateInfoResponseData> call, Response<TemplateModel.TemplateInfoResponseData> response) {
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();
                    return;
                }
                if (response.code() == 200) {
                    TemplateModel.TemplateInfoResponseData body = response.body();
                    if (body != null) {
                        TemplateModel templateModel = body.getTemplateModel();
                        // Only the repetition ID and expiry are copied into the caller's model,
                        // and that ID drives the next request. Because it is chained before
                        // hideProcessingDialog, the second request shows its processing dialog
                        // before this one hides.
                        mCurrentTemplateModel.setRepetitionID(templateModel.getRepetitionID());
                        mCurrentTemplateModel.setTimeExpired(templateModel.getTimeExpired());
                        getTemplateRepetitionInfo();
                    }
                } else {
                    mParentView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                }
                mParentView.hideProcessingDialog();
                mBasePresenter.removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.TemplateInfoResponseData> call, Throwable pError) {
                pError.printStackTrace();
                mParentView.hideProcessingDialog();
                if (pError instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                }
                mBasePresenter.removeCall(call);
            }
        });
    }

    private void getTemplateRepetitionInfo() {
        mParentView.showProcessingDialog();
        EditTemplateService service = mParentView.getMasterRetrofit().create(EditTemplateService.class);
        Call<TemplateRepetitionModel> call = service.getRepetitionById(mCurrentTemplateModel.getRepetitionID());
        mBasePresenter.addNewCall(call);
        call.enqueue(new Callback<TemplateRepetitionModel>() {
            @Override
            public void onResponse(Call<TemplateRepetitionModel> call, Response<TemplateRepetitionModel> response) {
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();
                    return;
                }
                if (response.code() == 200) {
                    TemplateRepetitionModel body = response.body();
                    if (body != null) {
                        // A 200 with no body keeps the previous model, and initUi then creates an
                        // empty one if it is still null. Only a 200 shows the dialog.
                        mCurrentRepetitionModel = body;
                    }
                    showDialog();
                } else {
                    mParentView.showToastMessage(response.message());
                }
                mParentView.hideProcessingDialog();
                mBasePresenter.removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateRepetitionModel> call, Throwable pError) {
                pError.printStackTrace();
                mParentView.hideProcessingDialog();

                if (pError instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                }
                mBasePresenter.removeCall(call);
            }
        });
    }

    private void postSaveChangeRepetition(
            int pTemplateId,
            int pRepetitionId,
            String pWeekDays,
            String pMonthDays,
            String pRepetitionStartTime,
            int pDeadlineInMinute,
            String pTimeExpire,
            boolean pInactive) {
        // The request carries all values already resolved by saveRepetitionData. Both callbacks
        // can run after the dialog is dismissed, so they use only the parent view and the
        // listener.
        mParentView.showProcessingDialog();
        EditTemplateService service = mParentView.getMasterRetrofit().create(EditTemplateService.class);
        Call<TemplateModel.TemplatePostChangeRepetitionResponseBody> call = service.postSaveChangeRepetition(
                new TemplateModel.TemplatePostChangeRepetitionRequest(
                pTemplateId,
                pRepetitionId,
                pWeekDays,
                pMonthDays,
                pRepetitionStartTime,
                pDeadlineInMinute,
                pTimeExpire,
                pInactive));
        mBasePresenter.addNewCall(call);
        call.enqueue(new Callback<TemplateModel.TemplatePostChangeRepetitionResponseBody>() {
            @Override
            public void onResponse(Call<TemplateModel.TemplatePostChangeRepetitionResponseBody> call, Response<TemplateModel.TemplatePostChangeRepetitionResponseBody> response) {
                if (mParentView.getContext() == null) {
                    mParentView.hideProcessingDialog();
                    return;
                }
                // The success listener runs only for a 200 with a body. The message toast is shown
                // for every response code, and a non-200 reaches neither listener method.
                if (response.code() == 200) {
                    if (response.body() != null) {
                        mOnPostSaveChangeTemplateSetTimeListener.onResponse(response.body().getResponseModel());
                    }
                }
                mParentView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                mParentView.hideProcessingDialog();
                mBasePresenter.removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.TemplatePostChangeRepetitionResponseBody> call, Throwable pError) {
                pError.printStackTrace();
                mParentView.hideProcessingDialog();

                // The listener's onFailure is called for every failure. A connectivity error shows
                // its own message; other failures show the error's message when it has one.
                if (pError instanceof SSPCheckListApplication.NoConnectivityException) {
                    mParentView.showToastMessage(R.string.no_internet_connection);
                } else if (!TextUtils.isEmpty(pError.getMessage())) {
                    mParentView.showToastMessage(pError.getMessage());
                }
                mOnPostSaveChangeTemplateSetTimeListener.onFailure();
                mBasePresenter.removeCall(call);
            }
        });
    }

    private void loadData() {
        // Starts the fetch chain: template info, then repetition info, then showDialog.
        getAllTemplateInfo();
    }

    /**
     * Callback to the caller of buildAndShow. onResponse receives the server's result model, and
     * onFailure is called only when the request itself fails, not for non-200 codes.
     */
    public interface OnPostSaveChangeTemplateSetTimeListener {
        void onResponse(TemplateModel.TemplatePostChangeRepetitionResponseModel pChangeRepetitionResponseModel);

        void onFailure();
    }
    /**
     * Set only in buildAndShow and used without a null check, so callers must pass a listener.
     */
    private OnPostSaveChangeTemplateSetTimeListener mOnPostSaveChangeTemplateSetTimeListener;
}
