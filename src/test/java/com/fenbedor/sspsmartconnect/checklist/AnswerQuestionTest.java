package com.fenbedor.sspsmartconnect.checklist;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.Spinner;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.adapters.CheckListTemplateDetailAdapter;
import com.fenbedor.sspsmartconnect.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.List;

import javax.imageio.ImageIO;

import backend.Store;

import static com.fenbedor.sspsmartconnect.checklist.ChecklistKit.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The answer dialog: loading a template, answering each widget, resetting, the photo answer. */
@RunWith(RobolectricTestRunner.class)
public class AnswerQuestionTest {
    /**
     * Employee option JSON, listed out of SortOrder. Place 1 answers id "1" and place 2 answers
     * "2", while place 0 clears the answer.
     */
    private static final String EMPLOYEES = "[{\"ItemValue\":\"Bob Turner\",\"Id\":2,\"SortOrder\":2},{\"ItemValue\":\"Alice Martin\",\"Id\":1,\"SortOrder\":1}]";
    /**
     * Areas carry no Id, so a multiple choice answer is stored as 1-based option positions.
     * Choosing places 0 and 1 gives "1,2".
     */
    private static final String AREAS = "[{\"ItemValue\":\"Walls\",\"SortOrder\":1},{\"ItemValue\":\"Floor\",\"SortOrder\":2}]";
    /**
     * Choosing places 0 and 2 of these colours stores "1,3" and shows "Red,Blue".
     */
    private static final String COLOURS = "[{\"ItemValue\":\"Red\",\"SortOrder\":1},{\"ItemValue\":\"Green\",\"SortOrder\":2},{\"ItemValue\":\"Blue\",\"SortOrder\":3}]";

    private AppHost mHost;
    /**
     * Tests change this store's checklists before signing in, so the app loads the changed data.
     */
    private Store mStore;

    @Before
    public void setUp() {
        mHost = new AppHost();
        mStore = mHost.backend().getStore();
    }

    @After
    public void tearDown() {
        mHost.stop();
    }

    /**
     * Returns the first match across all checklists, as the raw answer string, null if unanswered.
     * An unknown id fails the test.
     */
    private String answer(long itemQuestionId) {
        for (Store.Checklist c : mStore.mChecklists) {
            if (c.findQuestion(itemQuestionId) != null) return c.findQuestion(itemQuestionId).mAnswer;
        }
        throw new AssertionError(itemQuestionId);
    }

    /** "All Widgets": one question of each answer widget, a read-only answered one and a label. */
    private void addAllWidgets() {
        // The read-only question comes already answered "Approved". It is the one answered
        // question behind the starting "1/14".
        Store.Question readOnly = q(2014, 7, "Manager note", "");
        readOnly.mIsReadonly = true;
        readOnly.mAnswer = "Approved";
        Store.Question stars5 = q(2009, 12, "Clean (5)", "");
        Store.Question stars10 = q(2010, 13, "Service (10)", "");
        // Both rating questions count toward the running total. Their maxima, 5 and 10, give the
        // "/15" checked later.
        stars5.mIsRunningTotal = true;
        stars10.mIsRunningTotal = true;
        // Checklist 20 has fifteen entries. The final label is not counted, which leaves the 14
        // answerable questions of the "/14" counts.
        addChecklist(mStore, 20, "All Widgets",
                q(2001, 1, "Lights on", ""), q(2002, 2, "Cooler cold?", ""), q(2003, 4, "Who cleaned?", EMPLOYEES),
                q(2004, 5, "Areas", AREAS), q(2005, 5, "Colours", COLOURS), q(2006, 6, "Notes", ""),
                q(2007, 7, "Cash", ""), q(2008, 11, "Freezer", "{\"RangeMin\":-10,\"RangeMax\":0}"), stars5, stars10,
                q(2011, 14, "Delivery date", ""), q(2012, 15, "Opened at", ""), q(2013, 16, "Inspected", ""),
                readOnly, q(2015, 17, "Read the manual", ""));
    }

    private DialogAnswerQuestionFragment openAllWidgets() {
        addAllWidgets();
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        // Opens page 0 of the checklist tab and the template by name.
        return openTemplate(mHost, openTab(mHost, home), 0, "All Widgets");
    }

    @Test
    public void openingATemplateShowsItsQuestionsRefreshesAndClosesOnTheSecondBack() {
        Store.Checklist opening = mStore.mChecklists.get(0);
        // Question 101 is made read-only before sign-in, so the app's first load already shows it
        // locked.
        opening.findQuestion(101).mIsReadonly = true;
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        CheckListFragment tab = openTab(mHost, home);
        DialogAnswerQuestionFragment d = openTemplate(mHost, tab, 0, "Opening Checklist");
        View root = d.getView();
        assertTrue(d.isShowing());
        assertEquals("Opening Checklist", text(root, R.id.txtTemplateName));
        assertEquals("2/4", text(root, R.id.txtPercentCompleted));
        assertEquals("Running total of all rating items: 0/5", text(root, R.id.txtRunningTotal));
        // The dialog shows five rows against a completion count of four. Row 4 is a plain label
        // with no answer.
        assertEquals(5, questions(d).getAdapter().getItemCount());
        View readOnly = question(mHost, d, 0);
        assertEquals("* Unlock the back door and disarm the alarm", text(readOnly, R.id.txtLabelTemplate).trim());
        assertFalse(readOnly.findViewById(R.id.chbCheckMark).isEnabled());
        assertEquals(View.GONE, readOnly.findViewById(R.id.imgRefresh).getVisibility());
        View label = question(mHost, d, 4);
        assertEquals(List.of("Report any equipment problem to the manager on duty."), texts(label));

        // The store is changed behind the open dialog. Calling the swipe layout's private
        // mListener runs the refresh directly, and the reload shows No on row 1.
        opening.findQuestion(102).mAnswer = "false";
        SwipeRefreshLayout swipe = root.findViewById(R.id.swipeRefreshList);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        mHost.settle(1000);
        assertTrue(((CheckBox) question(mHost, d, 1).findViewById(R.id.rbtNo)).isChecked());

        // Cash is typed while focused and never confirmed. The first back press still saves "200",
        // keeps the dialog open and shows the double-press toast. The second press closes it.
        EditText cash = question(mHost, d, 2).findViewById(R.id.tmpEditTextShortEntry);
        cash.requestFocus();
        cash.setText("200");
        d.getDialog().onBackPressed();
        mHost.settle(800);
        assertTrue(d.isShowing());
        assertEquals(home.getString(R.string.double_click_for_back_screen), ShadowToast.getTextOfLatestToast());
        assertEquals("200", answer(103));
        d.getDialog().onBackPressed();
        mHost.settle(1500);
        assertFalse(d.isShowing());
        // The tab row text is "name | … | progress", now 3/4 with the cash answer added.
        assertTrue(rows(page(tab, 0)).get(0).matches("Opening Checklist \\| .* \\| 3/4"));
    }

    @Test
    public void answeringEachWidgetStoresItsAnswerAndUpdatesRowAndRing() {
        DialogAnswerQuestionFragment d = openAllWidgets();
        View root = d.getView();
        assertEquals("1/14", text(root, R.id.txtPercentCompleted));

        // Ticking stores "true", raises the count to 2/14 and stamps the row with the updater's
        // name.
        question(mHost, d, 0).findViewById(R.id.chbCheckMark).performClick();
        mHost.settle(800);
        assertEquals("true", answer(2001));
        assertEquals("2/14", text(root, R.id.txtPercentCompleted));
        assertTrue(text(question(mHost, d, 0), R.id.txtLastUpdatedTemplate).startsWith("Updated by Alice Martin at "));

        question(mHost, d, 1).findViewById(R.id.rbtNo).performClick();
        mHost.settle(800);
        assertEquals("false", answer(2002));

        pickEmployee(question(mHost, d, 2), 2);
        assertEquals("2", answer(2003));

        // The dialog offers Walls and Floor. Choosing both stores "1,2", and the row shows the
        // names joined by a comma.
        assertEquals(List.of("Walls", "Floor"), chooseOptions(question(mHost, d, 3), 0, 1));
        assertEquals("1,2", answer(2004));
        assertEquals("Walls,Floor", text(question(mHost, d, 3), R.id.tmpSpinnerMultipleChoice));

        // The free-response answer is saved when focus leaves the field, not through a Done
        // action.
        EditText notes = question(mHost, d, 5).findViewById(R.id.tmpEditTextFreeResponse);
        notes.requestFocus();
        notes.setText("Mop in the hall");
        notes.clearFocus();
        mHost.settle(800);
        assertEquals("Mop in the hall", answer(2006));

        // Short entry and measurement are saved through the Done action. -4 lies inside the
        // measurement's -10 to 0 range.
        typeAndDone(question(mHost, d, 6).findViewById(R.id.tmpEditTextShortEntry), "150");
        assertEquals("150", answer(2007));
        typeAndDone(question(mHost, d, 7).findViewById(R.id.tmpEditTextMeasurement), "-4");
        assertEquals("-4", answer(2008));

        // A tap at half the width of the 5-star bar stores "3.0", and at 0.95 of the 10-star bar
        // stores "10.0". The running total becomes 3 + 10 = 13 of 15.
        tapStars(question(mHost, d, 8).findViewById(R.id.ratingBar_template_1_5), 0.5f);
        assertEquals("3.0", answer(2009));
        tapStars(question(mHost, d, 9).findViewById(R.id.ratingBar_template_1_10), 0.95f);
        assertEquals("10.0", answer(2010));
        assertEquals("Running total of all rating items: 13/15", text(root, R.id.txtRunningTotal));

        question(mHost, d, 10).findViewById(R.id.tmp_btn_date_set).performClick();
        // Month index 0 is the first month, stored as "01" in MM-dd-yyyy form.
        pickDate(2026, 0, 15);
        mHost.settle(800);
        assertEquals("01-15-2026", answer(2011));

        question(mHost, d, 11).findViewById(R.id.tmp_btn_time_set).performClick();
        // 15:45 is stored in 12-hour form as "03:45 PM".
        pickTime(15, 45);
        mHost.settle(800);
        assertEquals("03:45 PM", answer(2012));

        // The date-time dialog has its own date and time buttons. Its positive button combines
        // both into one "MM-dd-yyyy hh:mm a" answer.
        question(mHost, d, 12).findViewById(R.id.tmp_btn_date_time_set).performClick();
        AlertDialog dateTime = (AlertDialog) latestDialog();
        dateTime.findViewById(R.id.btnSetDate).performClick();
        pickDate(2026, 1, 3);
        dateTime.findViewById(R.id.btnSetTime).performClick();
        pickTime(9, 5);
        dateTime.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        mHost.settle(800);
        assertEquals("02-03-2026 09:05 AM", answer(2013));
        assertEquals("02-03-2026 09:05 AM", text(question(mHost, d, 12), R.id.tmp_date_time_value));
        // Twelve questions were answered here, plus the read-only one, giving 13. Colours is still
        // open.
        assertEquals("13/14", text(root, R.id.txtPercentCompleted));

        // The read-only row stays locked with no reset icon, and its stored answer is untouched.
        View readOnly = question(mHost, d, 13);
        assertFalse(readOnly.findViewById(R.id.tmpEditTextShortEntry).isEnabled());
        assertEquals(View.GONE, readOnly.findViewById(R.id.imgRefresh).getVisibility());
        assertEquals("Approved", answer(2014));
    }

    @Test
    public void resettingAnAnswerClearsItAndMovesTheChecklistBackToInProgress() {
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        CheckListFragment tab = openTab(mHost, home);
        // Page 1 of the tab lists completed checklists. It must show one row before the template
        // opens.
        tab.getTabLayout().getTabAt(1).select();
        waitUntil(mHost, () -> rows(page(tab, 1)).size() == 1);
        DialogAnswerQuestionFragment d = openTemplate(mHost, tab, 1, "Closing Checklist");
        assertEquals("3/3", text(d.getView(), R.id.txtPercentCompleted));

        // The reset icon first asks for confirmation. Only the positive action clears the answer
        // to null and drops the count to 2/3.
        question(mHost, d, 0).findViewById(R.id.imgRefresh).performClick();
        MaterialDialog confirm = (MaterialDialog) latestDialog();
        assertEquals(home.getString(R.string.do_you_want_reset_this_answer), confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        mHost.settle(800);
        assertNull(answer(201));
        assertFalse(((CheckBox) question(mHost, d, 0).findViewById(R.id.chbCheckMark)).isChecked());
        assertEquals("2/3", text(d.getView(), R.id.txtPercentCompleted));

        // Leaving after the reset empties the completed page. Closing Checklist moves to page 0 as
        // its second row, at 2/3.
        d.getView().findViewById(R.id.imgviewNavigationBack).performClick();
        waitUntil(mHost, () -> page(tab, 1).getTxtNoRecordsFound().getVisibility() == View.VISIBLE);
        assertTrue(rows(page(tab, 1)).isEmpty());
        tab.getTabLayout().getTabAt(0).select();
        waitUntil(mHost, () -> rows(page(tab, 0)).size() == 2);
        assertTrue(rows(page(tab, 0)).get(1).startsWith("Closing Checklist | "));
        assertTrue(rows(page(tab, 0)).get(1).endsWith(" | 2/3"));
    }

    @Test
    public void photoAnswerTakesACameraPictureUploadsItAndPreviews() throws Exception {
        // Checklist 21 holds a single question, answered below by the camera flow.
        addChecklist(mStore, 21, "Storage Photos", q(2101, 8, "Dry storage shelves", ""));
        HomeActivity home = mHost.signIn("alice", "alice123", "R100");
        ShadowPackageManager pm = shadowOf(home.getPackageManager());
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        pm.addActivityIfNotPresent(camera);
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        pm.addIntentFilterForActivity(camera, filter);
        DialogAnswerQuestionFragment d = openTemplate(mHost, openTab(mHost, home), 0, "Storage Photos");

        question(mHost, d, 0).findViewById(R.id.tmpBtnTypeImageUpload).performClick();
        ShadowActivity shadowHome = shadowOf(home);
        ShadowActivity.PermissionsRequest asked = shadowHome.getLastRequestedPermission();
        shadowOf(home.getApplication()).grantPermissions(asked.requestedPermissions);
        // new int[n] is all zeros, and PERMISSION_GRANTED is 0, so every requested permission is
        // reported as granted.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent capture = startedFor(shadowHome, MediaStore.ACTION_IMAGE_CAPTURE);
        byte[] jpeg = sampleJpeg();
        // Writes the JPEG to the EXTRA_OUTPUT uri, as a camera app would, before the result is
        // delivered.
        try (OutputStream out = home.getContentResolver().openOutputStream((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            out.write(jpeg);
        }
        shadowHome.receiveResult(capture, Activity.RESULT_OK, new Intent());
        // The upload runs after the result, so the test waits until the store holds an answer.
        waitUntil(mHost, () -> answer(2101) != null);

        // The adapter's answer is a URL. Opening it must return the very bytes written by the
        // camera, so the photo went up and is served back unchanged.
        String shown = ((CheckListTemplateDetailAdapter) questions(d).getAdapter()).getItems().get(0).getAnswer();
        try (java.io.InputStream served = new java.net.URL(shown).openStream()) {
            assertArrayEquals(jpeg, served.readAllBytes());
        }
        assertEquals("1/1", text(d.getView(), R.id.txtPercentCompleted));
        // Tapping the shown value opens a preview dialog with the view-answer title.
        question(mHost, d, 0).findViewById(R.id.tmpTypeImageValue).performClick();
        Dialog preview = latestDialog();
        assertTrue(texts(preview.getWindow().getDecorView()).contains(home.getString(R.string.view_answer)));
    }

    @Test
    public void clearedWidgetsSendNoAnswerAndEachMultipleChoiceRowOffersItsOwnOptions() {
        DialogAnswerQuestionFragment d = openAllWidgets();
        question(mHost, d, 3);
        // Colours places 0 and 2 store "1,3". The next dialogs show that the areas row still
        // offers only its own two options.
        assertEquals(List.of("Red", "Green", "Blue"), chooseOptions(question(mHost, d, 4), 0, 2));
        assertEquals("1,3", answer(2005));
        assertEquals("Red,Blue", text(question(mHost, d, 4), R.id.tmpSpinnerMultipleChoice));
        // Place 1 alone stores "2". Tapping it again deselects it, and an empty choice stores no
        // answer.
        assertEquals(List.of("Walls", "Floor"), chooseOptions(question(mHost, d, 3), 1));
        assertEquals("2", answer(2004));
        assertEquals(List.of("Walls", "Floor"), chooseOptions(question(mHost, d, 3), 1));
        assertNull(answer(2004));

        // Place 1 stores id "1", and place 0 clears the answer back to null.
        pickEmployee(question(mHost, d, 2), 1);
        assertEquals("1", answer(2003));
        pickEmployee(question(mHost, d, 2), 0);
        assertNull(answer(2003));

        // Done on an emptied field removes the answer. Only the read-only and colours answers
        // remain, giving 2/14.
        typeAndDone(question(mHost, d, 6).findViewById(R.id.tmpEditTextShortEntry), "150");
        typeAndDone(question(mHost, d, 6).findViewById(R.id.tmpEditTextShortEntry), "");
        assertNull(answer(2007));
        assertEquals("2/14", text(d.getView(), R.id.txtPercentCompleted));
    }

    /** Taps the options at the given places in the row's choice dialog and Done; returns the options offered. */
    private List<String> chooseOptions(View row, int... places) {
        row.findViewById(R.id.tmpLayoutItmMultipleChoice).performClick();
        mHost.settle(300);
        AlertDialog choices = (AlertDialog) latestDialog();
        RecyclerView options = choices.findViewById(R.id.recycler_view_tmp_multi_select);
        // Options are read before any tap, so the list is what the dialog offered, not what was
        // chosen.
        List<String> offered = texts(options);
        for (int place : places) {
            // Places must be laid out in the dialog's list, or findViewHolderForAdapterPosition
            // returns null.
            options.findViewHolderForAdapterPosition(place).itemView.findViewById(R.id.tmp_multi_select_item_checkBox).performClick();
        }
        choices.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        mHost.settle(800);
        return offered;
    }

    /** Taps the entry at the place in the employee spinner's drop-down list. */
    private void pickEmployee(View row, int place) {
        Spinner spinner = row.findViewById(R.id.tmpSpinnerEmployee);
        // Builds the adapter's drop-down row for that place with a throwaway ListView parent and
        // clicks it. The spinner popup is not opened.
        spinner.getAdapter().getDropDownView(place, null, new ListView(spinner.getContext())).performClick();
        mHost.settle(800);
    }

    private void typeAndDone(EditText field, String text) {
        field.setText(text);
        // Sends the Done action, as the keyboard's button would.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
        mHost.settle(800);
    }

    private void tapStars(RatingBar bar, float fraction) {
        // A down and an up at the same x, 50 ms apart and 5 px from the top. x is fraction of the
        // bar's width.
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, bar.getWidth() * fraction, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, bar.getWidth() * fraction, 5, 0));
        mHost.settle(800);
    }

    private static void pickDate(int year, int month, int day) {
        // Fails with a ClassCastException if the latest dialog is not a date picker. month is
        // 0-based.
        DatePickerDialog date = (DatePickerDialog) latestDialog();
        date.updateDate(year, month, day);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    private static void pickTime(int hour, int minute) {
        TimePickerDialog time = (TimePickerDialog) latestDialog();
        time.updateTime(hour, minute);
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    }

    /** The activity the app started for a result with that action (the permission screen comes first). */
    static Intent startedFor(ShadowActivity activity, String action) {
        // Each call takes one request off the queue, so non-matching requests, such as the
        // permission screen, are used up on the way.
        for (ShadowActivity.IntentForResult next = activity.getNextStartedActivityForResult(); next != null;
             next = activity.getNextStartedActivityForResult()) {
            if (action.equals(next.intent.getAction())) return next.intent;
        }
        throw new AssertionError("nothing started for " + action);
    }

    /**
     * A black 40 × 30 JPEG, used as the camera's output bytes.
     */
    static byte[] sampleJpeg() throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(new java.awt.image.BufferedImage(40, 30, java.awt.image.BufferedImage.TYPE_INT_RGB), "jpg", out);
        return out.toByteArray();
    }
}
