/*
 * Walks the template editor's pages through Robolectric: template info, questions, assignment and
 * sharing. The toolbar action button moves to the next page, and on the last page it saves and
 * returns to the dashboard. addTemplate reaches the editor through the dashboard's add dialog,
 * addQuestion fills in and commits the question dialog, and the tests then compare the editor's
 * widgets with what the store holds. Questions reach the store as each dialog commits, while the
 * name, assignment and shares are written only at the final save. Other tests cover the prompts
 * shown when leaving with unsaved edits or while a load runs, and a server that has stopped.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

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

import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The template editor against the backend stand-in, opened from the dashboard as alice (R100). */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w600dp-h2000dp")
public class EditTemplateTest {
    /**
     * Created fresh for every test; setUp builds Dash on it.
     */
    private AppHost mHost;
    private Dash mDash;

    @Before
    public void setUp() {
        mHost = new AppHost();
        mDash = new Dash(mHost);
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    private EditTemplateFragment addTemplate(String name) {
        // The board has to be opened first because the add button lives on it; saving the add
        // dialog creates the template and switches to the editor, which is read back through the
        // static current fragment.
        mDash.open();
        mDash.click(mDash.board().getBtnDashboardActionAdd());
        DialogAddNewTemplate add = mDash.dialog(DialogAddNewTemplate.class);
        ((EditText) mDash.in(add, R.id.edtAddNewTemplateName)).setText(name);
        mDash.save(add);
        return (EditTemplateFragment) HomeActivity.mCurrentFragment;
    }

    private void next() {
        // The toolbar action moves the editor one page forward; on the last page it is labelled
        // Save and saves.
        mDash.click(mDash.mHome.getToolBarButtonAction());
    }

    /** Adds a question through the question dialog; extras fills the type's own fields. */
    private void addQuestion(EditTemplateFragment editor, String text, String type, boolean required, Runnable extras) {
        // The type is picked before extras run, so that type's fields are in place when extras
        // fill them; required is a click that flips the switch, so passing true relies on the
        // switch starting off, as the stored mIsRequired confirms.
        mDash.click(editor.getAddQuestionButton());
        DialogAddEditQuestion dialog = mDash.dialog(DialogAddEditQuestion.class);
        ((EditText) mDash.in(dialog, R.id.edtQuestionContent)).setText(text);
        mDash.click(mDash.in(dialog, R.id.btQuestionType));
        mDash.pickInPopup(type);
        if (required) mDash.click(mDash.in(dialog, R.id.swRequired));
        if (extras != null) extras.run();
        // btAction commits the question, and it is written to the store at once.
        mDash.click(mDash.in(dialog, R.id.btAction));
    }

    @Test
    public void editorSavesInfoQuestionsAssignmentAndShares() {
        // A new template has no deadline until set-time is used.
        EditTemplateFragment editor = addTemplate("Bar Close");
        assertEquals("Bar Close", editor.getEdtTemplateName().getText().toString());
        assertEquals("No deadline", editor.getEdtSetTime().getText().toString());
        // The new name reaches the store only at the final save, so until then the template is
        // still found as Bar Close.
        editor.getEdtTemplateName().setText("Bar Closing");
        next();
        // The questions page shows its empty-list notice before any question exists.
        assertEquals(View.VISIBLE, editor.getTvNoQuestionFound().getVisibility());

        // Options are entered one at a time; the store keeps them as JSON in entry order, with
        // SortOrder 0 and 1.
        addQuestion(editor, "Which taps were cleaned?", "Multiple Choice", true, () -> {
            DialogAddEditQuestion dialog = mDash.dialog(DialogAddEditQuestion.class);
            for (String option : new String[] {"Beer", "Wine"}) {
                ((EditText) mDash.in(dialog, R.id.edtDropdownAdd)).setText(option);
                mDash.click(mDash.in(dialog, R.id.btDropdownAdd));
            }
        });
        Store.Checklist template = mDash.template("Bar Close");
        assertEquals(1, template.mQuestions.size());
        Store.Question q = template.mQuestions.get(0);
        assertEquals(5, q.mItemTypeId);
        assertTrue(q.mIsRequired);
        assertEquals("[{\"ItemValue\":\"Beer\",\"SortOrder\":0},{\"ItemValue\":\"Wine\",\"SortOrder\":1}]", q.mContent);

        // An employee answer is picked from a popup; the stored item holds the employee id next to
        // the display name.
        addQuestion(editor, "Who closed the bar?", "Employee", false, () -> {
            DialogAddEditQuestion dialog = mDash.dialog(DialogAddEditQuestion.class);
            mDash.click(mDash.in(dialog, R.id.edtDropdownAdd));
            mDash.pickInPopup("Bob Turner");
        });
        // Measurement stores unit, message and the numeric range together in one JSON object.
        addQuestion(editor, "Cooler temperature", "Measurement", false, () -> {
            DialogAddEditQuestion dialog = mDash.dialog(DialogAddEditQuestion.class);
            ((EditText) mDash.in(dialog, R.id.edtMeasurementRangeMin)).setText("33");
            ((EditText) mDash.in(dialog, R.id.edtMeasurementRangeMax)).setText("41");
            ((EditText) mDash.in(dialog, R.id.edtMeasurementUnit)).setText("F");
            ((EditText) mDash.in(dialog, R.id.edtMeasurementMessage)).setText("Call the manager");
        });
        // A rating question with a completed point of 5 and running total turned on.
        addQuestion(editor, "Service", "Rating(1-5)", false, () -> {
            DialogAddEditQuestion dialog = mDash.dialog(DialogAddEditQuestion.class);
            ((EditText) mDash.in(dialog, R.id.edtCompletedPoint)).setText("5");
            mDash.click(mDash.in(dialog, R.id.swRunningTotal));
        });
        addQuestion(editor, "Notes", "Subtitle", false, null);
        assertEquals("[{\"ItemValue\":\"Bob Turner\",\"Id\":2,\"SortOrder\":0}]", template.mQuestions.get(1).mContent);
        assertEquals("{\"MeasurementUnit\":\"F\",\"MeasurementMessage\":\"Call the manager\",\"RangeMin\":33,\"RangeMax\":41}",
                template.mQuestions.get(2).mContent);
        assertTrue(template.mQuestions.get(3).mIsRunningTotal);
        assertEquals(5, template.mQuestions.get(3).mCompletedPoint);

        // Row 2 is the employee question; opening it for editing loads back its type and its
        // single picked employee.
        mDash.tapRow(editor.getQuestionsTable(), 2);
        mDash.pick(R.id.itemEdit);
        DialogAddEditQuestion edit = mDash.dialog(DialogAddEditQuestion.class);
        assertEquals("Employee", ((EditText) mDash.in(edit, R.id.edtQuestionType)).getText().toString());
        assertEquals(1, ((ListView) mDash.in(edit, R.id.lvDropdownTypeItemsList)).getCount());
        ((EditText) mDash.in(edit, R.id.edtQuestionContent)).setText("Who closed the bar tonight?");
        mDash.click(mDash.in(edit, R.id.btAction));
        // Row 4 is the rating question; running total reads back on, and changing the point to 4
        // is stored at once.
        mDash.tapRow(editor.getQuestionsTable(), 4);
        mDash.pick(R.id.itemEdit);
        edit = mDash.dialog(DialogAddEditQuestion.class);
        assertTrue(((android.widget.Switch) mDash.in(edit, R.id.swRunningTotal)).isChecked());
        ((EditText) mDash.in(edit, R.id.edtCompletedPoint)).setText("4");
        mDash.click(mDash.in(edit, R.id.btAction));
        assertTrue(template.mQuestions.get(3).mIsRunningTotal);
        assertEquals(4, template.mQuestions.get(3).mCompletedPoint);
        // Deleting row 5, the subtitle, after confirmation leaves the questions numbered 1 to 4.
        mDash.tapRow(editor.getQuestionsTable(), 5);
        mDash.pick(R.id.itemDelete);
        mDash.answer(DialogAction.POSITIVE);
        assertEquals(List.of("1", "2", "3", "4"), Dash.names(editor.getQuestionsTable()));
        // A row reads number, text, type, a numeric column and the required flag, here No.
        assertEquals("2|Who closed the bar tonight?|Employee|0|No", Dash.rows(editor.getQuestionsTable()).get(1));
        next();

        EditTemplatePageViewHolder assign = editor.getEditAssignToView();
        mDash.click(assign.getBtAssignType());
        // Choices are picked by position: assign type 1 with department Kitchen and position Line
        // Cook finds one scheduled user, type 2 with station Fryer finds none, and type 3 with
        // meal period Lunch finds one.
        mDash.pick(1);
        mDash.click(assign.getBtAssignScheduleDate());
        java.time.LocalDate day = mDash.store().now("R100").toLocalDate();
        // DatePickerDialog months start at zero, hence the minus one; the date picked is the
        // restaurant's today.
        android.app.DatePickerDialog picker = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        mDash.click(picker.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
        mDash.click(assign.getBtAssignDepartment());
        mDash.pick(2);
        mDash.click(assign.getBtAssignPosition());
        mDash.pick(2);
        assertEquals("Kitchen", assign.getEdtAssignDepartment().getText().toString());
        assertEquals("Line Cook", assign.getEdtAssignPosition().getText().toString());
        // Loading the schedule lists the users that match the chosen date and filters.
        mDash.click(assign.getBtLoadUserSchedule());
        assertEquals(1, assign.getLvUserSchedule().getCount());
        assertTrue(Dash.texts(assign.getLvUserSchedule().getAdapter().getView(0, null, assign.getLvUserSchedule())).contains("Bob Turner"));
        mDash.click(assign.getBtAssignType());
        mDash.pick(2);
        mDash.click(assign.getBtAssignStation());
        mDash.pick(2);
        assertEquals("Fryer", assign.getEdtAssignStation().getText().toString());
        mDash.click(assign.getBtLoadUserSchedule());
        assertEquals(0, assign.getLvUserSchedule().getCount());
        mDash.click(assign.getBtAssignType());
        mDash.pick(3);
        mDash.click(assign.getBtAssignMealPeriod());
        mDash.pick(2);
        assertEquals("Lunch", assign.getEdtAssignMealPeriod().getText().toString());
        mDash.click(assign.getBtLoadUserSchedule());
        assertEquals(1, assign.getLvUserSchedule().getCount());
        next();

        EditTemplatePageViewHolder share = editor.getEditShareToEmployeeView();
        // Each tap on the search field opens the employee popup, so two employees are added to the
        // share list.
        mDash.click(share.getEdtSearchEmployeeName());
        mDash.pickInPopup("Dana Reyes");
        mDash.click(share.getEdtSearchEmployeeName());
        mDash.pickInPopup("Alice Martin");
        androidx.recyclerview.widget.RecyclerView shares = share.getRcvListEmployee();
        // Idling the main looper lets the RecyclerView lay out its new rows before its children
        // are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(2, shares.getAdapter().getItemCount());
        // Removing the first share leaves one row; the looper is idled again so that row is laid
        // out before its checkbox is clicked.
        mDash.click(shares.getChildAt(0));
        mDash.pick(R.id.itemDelete);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The click turns allow-answer off for the remaining share, and it is stored as mWriteFlg
        // false.
        mDash.click(shares.getChildAt(0).findViewById(R.id.cbAllowAnswer));
        assertEquals("Save", mDash.mHome.getToolBarButtonAction().getText().toString());
        next();

        // The final save returns to the dashboard and writes the new name and the last assign
        // type, 3, together with the position chosen under type 1, the meal period, the date, one
        // share and assigned user id 2.
        assertTrue(HomeActivity.mCurrentFragment instanceof DashBoardFragment);
        assertEquals("Bar Closing", template.mTemplateName);
        assertEquals(3, template.mAssignTypeId);
        assertEquals(List.of(2), template.mPositions);
        assertEquals(2, template.mMealPeriodId);
        assertEquals(day, template.mScheduleDate);
        assertEquals(1, template.mShares.size());
        assertEquals(5, template.mShares.get(0).mEmployeeId);
        assertEquals(false, template.mShares.get(0).mWriteFlg);
        assertEquals(List.of(2), template.mAssignedUserIds);
    }

    @Test
    public void savingWarnsWhenNotAssignedOrNothingRequiredAndTabsAskWhileBusy() {
        // Switching tabs right after opening, while the editor is still loading, asks before
        // leaving; NEGATIVE keeps the editor.
        EditTemplateFragment editor = addTemplate("Prep");
        mDash.mHome.getBottomNavigationView().setSelectedItemId(R.id.navigation_checklist);
        mHost.settle(800);
        assertEquals("A task is still running. Do you want to leave this page?", mDash.latestDialogText());
        mDash.answer(DialogAction.NEGATIVE);
        assertEquals(editor, HomeActivity.mCurrentFragment);

        // From the questions page, three more advances go to assignment, then sharing, then save.
        next();
        addQuestion(editor, "Wipe the counters", "Check Mark", false, null);
        next();
        next();
        next();
        // With no assignment and no share, saving asks first; POSITIVE goes back to the assignment
        // page, index 2.
        assertEquals("This template is not assigned or shared to anyone yet. Continue to assign it, or skip?", mDash.latestDialogText());
        mDash.answer(DialogAction.POSITIVE);
        assertEquals(2, editor.getCurrentChildIndex());
        // Two advances bring up the same prompt again, and NEGATIVE skips it; because the only
        // question is not required, a second prompt follows.
        next();
        next();
        mDash.answer(DialogAction.NEGATIVE);
        assertEquals("No question in this template is required. Continue to edit the questions, or skip and save?", mDash.latestDialogText());
        // Skipping that prompt saves and returns to the dashboard, keeping the one question.
        mDash.answer(DialogAction.NEGATIVE);
        assertTrue(HomeActivity.mCurrentFragment instanceof DashBoardFragment);
        assertEquals(1, mDash.template("Prep").mQuestions.size());
    }

    @Test
    public void leavingWithUnsavedEditsAsks() {
        mDash.openAll();
        mDash.tapRow(mDash.board().getTableLayoutDashboard(), 1);
        // menu_edit opens the editor on the row 1 template.
        mDash.pick(R.id.menu_edit);
        EditTemplateFragment editor = (EditTemplateFragment) HomeActivity.mCurrentFragment;
        assertEquals("Opening Checklist", editor.getEdtTemplateName().getText().toString());
        editor.getEdtTemplateName().setText("Opening");

        // An unsaved name change makes back ask first; NEGATIVE stays in the editor.
        mDash.mHome.onBackPressed();
        mHost.settle(800);
        assertEquals("Your changes are not saved. Do you want to leave?", mDash.latestDialogText());
        mDash.answer(DialogAction.NEGATIVE);
        assertEquals(editor, HomeActivity.mCurrentFragment);
        // A tab switch asks the same question; POSITIVE leaves without saving, so the store keeps
        // the old name.
        mDash.mHome.getBottomNavigationView().setSelectedItemId(R.id.navigation_checklist);
        mHost.settle(800);
        mDash.answer(DialogAction.POSITIVE);
        assertEquals(R.id.navigation_checklist, mDash.mHome.getBottomNavigationView().getSelectedItemId());
        assertEquals("Opening Checklist", mDash.template("Opening Checklist").mTemplateName);
    }

    @Test
    public void anUnreachableServerStopsTheEditorsLoadAndSaysWhy() {
        mDash.openAll();
        mDash.tapRow(mDash.board().getTableLayoutDashboard(), 1);
        // The backend is stopped after the row is selected, so the editor's load fails; settle
        // gives the failing request time to finish, and the toast carries the exception name.
        mHost.backend().stop();
        mDash.pick(R.id.menu_edit);
        mHost.settle(1500);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("ConnectException"));
    }

    @Test
    public void questionTypesShowUnderTheirGroupsInSortOrder() {
        EditTemplateFragment editor = addTemplate("Prep");
        next();
        mDash.click(editor.getAddQuestionButton());
        // The type popup lists group headers as rows among the types, so its indexes count the
        // headers too: rows 0 to 2 and 16 to 19 are checked in sort order.
        mDash.click(mDash.in(mDash.dialog(DialogAddEditQuestion.class), R.id.btQuestionType));
        List<String> rows = mDash.popupRows();
        assertEquals(List.of("Standard", "Check Mark", "Yes/No"), rows.subList(0, 3));
        assertEquals(List.of("DateTime", "Labels", "Text", "Subtitle"), rows.subList(16, 20));
    }
}
