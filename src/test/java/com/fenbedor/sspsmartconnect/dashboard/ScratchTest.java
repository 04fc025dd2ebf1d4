package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.EditText;

import com.afollestad.materialdialogs.DialogAction;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class ScratchTest {
    private AppHost mHost;
    private Dash mDash;

    @Before
    public void setUp() { mHost = new AppHost(); mDash = new Dash(mHost); }

    @After
    public void tearDown() { mHost.stop(); }

    @Test
    public void scratch() {
        DashBoardFragment board = mDash.open();
        // toolbar search toggles the panel
        View panel = board.getView().findViewById(R.id.appBarDashboard);
        mDash.click(mDash.mHome.getToolBarSearchButton());
        System.out.println("PANEL after search " + panel.getVisibility());
        mDash.click(mDash.mHome.getToolBarSearchButton());
        System.out.println("PANEL after search2 " + panel.getVisibility());
        // back on dashboard
        mDash.mHome.onBackPressed();
        mHost.settle(500);
        System.out.println("BACK " + mDash.latestDialogText());
        mDash.answer(DialogAction.NEGATIVE);
        // edit weekly deep clean (row 3)
        mDash.tapRow(board.getTableLayoutDashboard(), 3);
        mDash.pick(R.id.menu_edit);
        EditTemplateFragment editor = (EditTemplateFragment) HomeActivity.mCurrentFragment;
        System.out.println("INFO " + editor.getEdtTemplateName().getText() + " / " + editor.getEdtSetTime().getText());
        mDash.click(editor.getBtSetTime());
        DialogEditTemplateSetTime setTime = mDash.dialog(DialogEditTemplateSetTime.class);
        System.out.println("SETTIME note " + mDash.in(setTime, R.id.tvLatestNote).getVisibility() + " save enabled " + mDash.in(setTime, R.id.btDialogSave).isEnabled());
        mDash.click(mDash.in(setTime, R.id.btRepetitionDays));
        mDash.pick(R.id.dayInWeekMon);
        mDash.save(setTime);
        System.out.println("INFO2 " + editor.getEdtSetTime().getText() + " toast " + ShadowToast.getTextOfLatestToast());
        mDash.click(mDash.mHome.getToolBarButtonAction());
        mDash.click(mDash.mHome.getToolBarButtonAction());
        EditTemplatePageViewHolder assign = editor.getEditAssignToView();
        System.out.println("ASSIGN " + assign.getEdtAssignType().getText() + " | " + assign.getEdtAssignScheduleDate().getText() + " | " + assign.getEdtAssignDepartment().getText() + " | " + assign.getEdtAssignPosition().getText() + " | sched " + assign.getLvUserSchedule().getCount());
        mDash.click(assign.getBtAssignType());
        mDash.pick(2);
        mDash.click(assign.getBtAssignStation());
        System.out.println("STATIONS " + org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu().size());
        mDash.pick(1);
        System.out.println("STATION " + assign.getEdtAssignStation().getText());
        mDash.click(assign.getBtLoadUserSchedule());
        System.out.println("SCHED " + assign.getLvUserSchedule().getCount());
        mDash.click(assign.getBtAssignType());
        mDash.pick(3);
        mDash.click(assign.getBtAssignMealPeriod());
        mDash.pick(2);
        System.out.println("MEAL " + assign.getEdtAssignMealPeriod().getText());
        mDash.click(assign.getBtLoadUserSchedule());
        System.out.println("SCHED " + assign.getLvUserSchedule().getCount());
        mDash.click(mDash.mHome.getToolBarButtonAction());
        EditTemplatePageViewHolder share = editor.getEditShareToEmployeeView();
        mDash.click(share.getBtEditNotification());
        System.out.println("NOTIF " + mDash.dialog(DialogEditTemplateNotification.class));
        mDash.click(mDash.in(mDash.dialog(DialogEditTemplateNotification.class), R.id.btDialogCancel));
        mDash.click(mDash.mHome.getToolBarButtonAction());
        System.out.println("AFTER SAVE " + HomeActivity.mCurrentFragment + " dlg " + mDash.latestDialogText() + " toast " + ShadowToast.getTextOfLatestToast());
        backend.Store.Checklist c = mDash.template("Weekly Deep Clean");
        System.out.println("STORE " + c.mAssignTypeId + " " + c.mPositions + " " + c.mStations + " " + c.mMealPeriodId + " " + c.mScheduleDate + " users " + c.mAssignedUserIds + " rep " + c.mRepetition.mDayOfTheWeek + " " + c.isRepeating());
        board = mDash.board();
        System.out.println("BOARD " + board.getEdtSearchDate().getText() + " rows " + Dash.rows(board.getTableLayoutDashboard()));
    }
}
