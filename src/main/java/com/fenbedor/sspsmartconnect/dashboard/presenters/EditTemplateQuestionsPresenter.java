/*
 * Shows a template's questions in an adaptive table, or a "no question found" message when there
 * are none, and turns taps into edit or delete requests. The presenter keeps the caller's list
 * object, so updateQuestionUi reflects whatever that list holds when it is called. initUi wires
 * the add button and marks the view loaded; updateQuestionUi does nothing before that or after
 * uiDestroyed. Each refresh builds a new data source and adapter over the list. A tapped cell
 * opens a popup whose Edit and Delete items go to EditTemplateQuestionPresenterListener, Delete
 * only after a confirm dialog.
 */
package com.fenbedor.sspsmartconnect.dashboard.presenters;

import android.util.SparseArray;
import android.view.View;

import com.cleveroad.adaptivetablelayout.OnItemClickListener;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.adapters.TemplateQuestionsTableAdapter;
import com.fenbedor.sspsmartconnect.dashboard.datasource.TemplateQuestionsDataSource;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateQuestionModel;
import com.fenbedor.sspsmartconnect.dashboard.views.EditTemplateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

class EditTemplateQuestionsPresenter {
    private boolean mViewLoaded = false;
    private List<TemplateQuestionModel> mCurrentTemplateQuestions;
    private TemplateQuestionsTableAdapter mTemplateQuestionsTableAdapter;
    private EditTemplateQuestionPresenterListener mQuestionPresenterListener;

    private EditTemplateView mEditTemplateView;

    EditTemplateQuestionsPresenter(EditTemplateView editTemplateView, List<TemplateQuestionModel> currentTemplateQuestions,
                                  EditTemplateQuestionPresenterListener questionPresenterListener) {
        mEditTemplateView = editTemplateView;
        mCurrentTemplateQuestions = currentTemplateQuestions;
        mQuestionPresenterListener = questionPresenterListener;
    }

    void initUi() {
        mEditTemplateView.getAddQuestionButton().setOnClickListener(v -> {
            createNewQuestion();
        });

        // Must be set before updateQuestionUi, which returns early while the view is not loaded.
        mViewLoaded = true;

        updateQuestionUi();
    }

    void uiDestroyed() {
        mViewLoaded = false;
    }

    void updateQuestionUi() {
        if (!mViewLoaded) {
            return;
        }

        // An empty list hides the table and shows the message; no adapter is built in that case.
        if (!mCurrentTemplateQuestions.isEmpty()) {
            // Show question table
            mEditTemplateView.getQuestionsTable().setVisibility(View.VISIBLE);
            mEditTemplateView.getTvNoQuestionFound().setVisibility(View.GONE);

            // Table model
            initQuestionUiTableAdapter();
            mEditTemplateView.getQuestionsTable().setAdapter(mTemplateQuestionsTableAdapter);
            if (mEditTemplateView.getQuestionsTable() != null) {
                notifyQuestionTableDatasetChanged();
            }
        } else {
            // Show "no question found" message
            mEditTemplateView.getQuestionsTable().setVisibility(View.GONE);
            mEditTemplateView.getTvNoQuestionFound().setVisibility(View.VISIBLE);
        }
    }

    private void initQuestionUiTableAdapter() {
        // Passed to the view's adapter factory; the click handlers below look cells up in it by
        // the key columnCount × row + column.
        final SparseArray<View> tableCellViews = new SparseArray<>();
        final List<String> collumnStrings = new ArrayList<>(Arrays.asList(mEditTemplateView.getStringArrayResource(R.array.arr_header_dashboard_new_edit_question_table)));
        final TemplateQuestionsDataSource dataSource = new TemplateQuestionsDataSource(collumnStrings, mCurrentTemplateQuestions);

        mTemplateQuestionsTableAdapter = mEditTemplateView.getQuestionTableAdapter(dataSource, tableCellViews);
        mTemplateQuestionsTableAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int row, int column) {
                // Key example: with 4 columns, a tap on row 2, column 3 looks up key 2 × 4 + 3 =
                // 11.
                View cellView = tableCellViews.get(mTemplateQuestionsTableAdapter.getColumnCount() * row + column);
                // Table rows are one ahead of data-source rows, so table row 1 reads data row 0;
                // column 0 of that row is cast to the question model.
                TemplateQuestionModel questionItemModel = (TemplateQuestionModel) dataSource.getItemData(row - 1, 0);
                showPopupQuestionAction(cellView, questionItemModel);
            }

            @Override
            public void onLeftTopHeaderClick() {}

            @Override
            public void onColumnHeaderClick(int column) {}

            @Override
            public void onRowHeaderClick(int row) {
                // A row header tap uses column 0 in the key, so with 4 columns row 2 looks up key
                // 8, and it resolves the same question as any cell in that row.
                View cellView = tableCellViews.get(mTemplateQuestionsTableAdapter.getColumnCount() * row);
                TemplateQuestionModel questionItemModel = (TemplateQuestionModel) dataSource.getItemData(row - 1, 0);
                showPopupQuestionAction(cellView, questionItemModel);
            }
        });
    }

    private void createNewQuestion() {
        mQuestionPresenterListener.onCreateNewQuestion();
    }

    private void editQuestion(TemplateQuestionModel questionItemModel) {
        mQuestionPresenterListener.onEditQuestion(questionItemModel);
    }

    private void deleteQuestion(TemplateQuestionModel questionItemModel) {
        // The listener is only called from the confirm button; the other button gets null and
        // simply closes the dialog.
        mEditTemplateView.showDialogConfirm(R.string.template_form_add_edit_question_delete_warning,
                (dialog, which) -> mQuestionPresenterListener.onDeleteQuestion(questionItemModel), null);
    }

    private void showPopupQuestionAction(View cellView, TemplateQuestionModel questionItemModel) {
        mEditTemplateView.showQuestionActionsPopupMenu(cellView, itemId -> {
            // Item IDs other than Edit and Delete are ignored.
            switch (itemId) {
                case R.id.itemEdit:
                    editQuestion(questionItemModel);
                    break;

                case R.id.itemDelete:
                    deleteQuestion(questionItemModel);
                    break;
            }
        });
    }

    private void notifyQuestionTableDatasetChanged() {
        mTemplateQuestionsTableAdapter.notifyDataSetChanged();
    }

    /**
     * Implemented by the owner, which carries out creation, editing and deletion; this presenter
     * only forwards the requests.
     */
    public interface EditTemplateQuestionPresenterListener {
        void onCreateNewQuestion();
        void onEditQuestion(TemplateQuestionModel questionItemModel);
        void onDeleteQuestion(TemplateQuestionModel questionItemModel);
    }
}
