package com.fenbedor.sspsmartconnect.checklist;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.AppHost;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;

import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.Store;

/** Checklist-tab steps for the tests: the tab, its pages, the answer dialog and its rows. */
final class ChecklistKit {
    private ChecklistKit() {
    }

    /** Shows the checklist tab and waits until its first page has loaded. */
    static CheckListFragment openTab(AppHost host, HomeActivity home) {
        home.getBottomNavigationView().setSelectedItemId(R.id.navigation_checklist);
        host.settle(300);
        CheckListFragment tab = (CheckListFragment) HomeActivity.mCurrentFragment;
        waitUntil(host, () -> loaded(page(tab, 0)));
        return tab;
    }

    /** The page shows rows or its "no records" text. */
    static boolean loaded(PlaceholderCheckListFragment page) {
        return page != null && page.getPresenter() != null
                && (page.getRecyclerViewCheckList().getChildCount() > 0 || page.getTxtNoRecordsFound().getVisibility() == View.VISIBLE);
    }

    /** Runs the app until the condition holds; fails after ten seconds. */
    static void waitUntil(AppHost host, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            host.settle(100);
        }
        host.settle(200);
    }

    static PlaceholderCheckListFragment page(CheckListFragment tab, int position) {
        return (PlaceholderCheckListFragment) tab.getChildFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.viewPagerCheckList + ":" + position);
    }

    /** The texts of each row of a page's list, one string per row. */
    static List<String> rows(PlaceholderCheckListFragment page) {
        List<String> rows = new ArrayList<>();
        RecyclerView list = page.getRecyclerViewCheckList();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" | ", texts(list.getChildAt(i))));
        }
        return rows;
    }

    /** Taps the page row showing the template name and waits for the answer dialog's load. */
    static DialogAnswerQuestionFragment openTemplate(AppHost host, CheckListFragment tab, int pagePosition, String name) {
        RecyclerView list = page(tab, pagePosition).getRecyclerViewCheckList();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(name)) {
                list.getChildAt(i).performClick();
                host.settle(1500);
                return answerDialog(tab);
            }
        }
        throw new AssertionError(name + " is not listed: " + rows(page(tab, pagePosition)));
    }

    static DialogAnswerQuestionFragment answerDialog(CheckListFragment tab) {
        return (DialogAnswerQuestionFragment) tab.getChildFragmentManager().findFragmentByTag("dialog");
    }

    static RecyclerView questions(DialogAnswerQuestionFragment dialog) {
        return dialog.getView().findViewById(R.id.recycler_view_checklistcontent);
    }

    /** The row of the question at the position, scrolled into view. */
    static View question(AppHost host, DialogAnswerQuestionFragment dialog, int position) {
        RecyclerView list = questions(dialog);
        list.scrollToPosition(position);
        host.settle(200);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) throw new AssertionError("no row at " + position);
        return holder.itemView;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The visible texts under the view, in order. */
    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The newest dialog, when it is showing. */
    static Dialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    /**
     * Adds a checklist of restaurant R100 for alice (user 1), dated as the seed's are: created an
     * hour ago, due in five hours.
     */
    static Store.Checklist addChecklist(Store store, int templateId, String name, Store.Question... questions) {
        Store.Checklist c = new Store.Checklist();
        LocalDateTime now = store.now("R100");
        c.mTemplateId = templateId;
        c.mTemplateName = name;
        c.mCheckListForUserId = 1000L + templateId;
        c.mRestCode = "R100";
        c.mAssignedUserIds.add(1);
        c.mCreatedAt = now.minusHours(1);
        c.mUpdatedAt = c.mCreatedAt;
        c.mRunStart = now;
        c.mTimeExpired = now.plusHours(5);
        c.mQuestions.addAll(List.of(questions));
        store.mChecklists.add(c);
        return c;
    }

    /** A question; SortOrder follows the id. */
    static Store.Question q(long id, int type, String text, String content) {
        Store.Question q = new Store.Question();
        q.mItemQuestionId = id;
        q.mItemTypeId = type;
        q.mItemQuestion = text;
        q.mContent = content;
        q.mSortOrder = (int) id;
        return q;
    }
}
