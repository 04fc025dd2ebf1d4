package com.fenbedor.sspsmartconnect.checklist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.checklist.presenters.CheckListPresenter;
import com.fenbedor.sspsmartconnect.checklist.views.CheckListView;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

/**
 * Checklist tab: two pages (in progress, completed) in a pager under a tab strip, and the answer
 * dialog opened from a page row, a push or a deep link.
 */
public class CheckListFragment extends AbstractFragment implements CheckListView {

    private TabLayout mTabLayout;
    private ViewPager mViewPager;

    private CheckListPresenter mCheckListPresenter;
    private DialogAnswerQuestionFragment mDialogAnswerQuestionFragment;
    /**
     * A template id asked for before the presenter exists (e.g. right after the tab switch); it
     * is opened once the fragment is ready. 0 means none.
     */
    private long mPendingTemplateId;

    /**
     * Returns null until onActivityCreated has run.
     */
    public CheckListPresenter getmCheckListPresenter() {
        return mCheckListPresenter;
    }

    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_check_list;
    }

    @Override
    public int getFragmentViewId() {
        return 0;
    }

    @Override
    public String getFragmentTitle() {
        return getBaseFragmentActivity().getString(R.string.title_check_list);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The two tabs come from the layout, so the pager's page count is known before the
        // presenter sets its adapter.
        mTabLayout = view.findViewById(R.id.tabLayoutCheckList);
        mViewPager = view.findViewById(R.id.viewPagerCheckList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mCheckListPresenter = new CheckListPresenter(this, this);
        if (mPendingTemplateId > 0) {
            long templateId = mPendingTemplateId;
            mPendingTemplateId = 0;
            onShowDialogAnswerQuestionWithTemplateId(templateId);
        }
    }

    @Override
    public TabLayout getTabLayout() {
        return mTabLayout;
    }

    @Override
    public ViewPager getViewPager() {
        return mViewPager;
    }

    /**
     * The pages live in the child manager, so each page's getParentFragment() is this fragment.
     */
    @Override
    public FragmentManager getAppFragmentManager() {
        return getChildFragmentManager();
    }

    public void onSelectCheckListTemplateModel(CheckListTemplateModel model) {
        mCheckListPresenter.onSelectCheckListTemplateModel(model);
    }

    /**
     * Opens the answer dialog for the template. When it closes after a saved answer, the
     * current page reloads.
     */
    public void onShowDialogAnswerQuestion(CheckListTemplateModel model) {
        mDialogAnswerQuestionFragment = DialogAnswerQuestionFragment.newInstance(model, this, needRefreshListTemplate -> {
            if (needRefreshListTemplate && mCheckListPresenter != null) {
                mCheckListPresenter.refreshCurrentPage(true);
            }
        });
        mDialogAnswerQuestionFragment.show(getChildFragmentManager(), "dialog");
    }

    /**
     * Only the id is known here; the dialog's load fills in the rest of the template. An open
     * dialog switches to the template, otherwise a new one opens.
     */
    public void onShowDialogAnswerQuestionWithTemplateId(long templateId) {
        if (mCheckListPresenter == null) {
            mPendingTemplateId = templateId;
            return;
        }
        CheckListTemplateModel model = new CheckListTemplateModel();
        model.setTemplateId((int) templateId);
        if (mDialogAnswerQuestionFragment != null && mDialogAnswerQuestionFragment.isShowing()) {
            mDialogAnswerQuestionFragment.refreshWithNewCheckListModel(model);
        } else {
            onShowDialogAnswerQuestion(model);
        }
    }

    /**
     * HomeActivity hands results only to this fragment; the camera answer and the comment
     * attachment belong to the dialogs.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mDialogAnswerQuestionFragment != null) {
            mDialogAnswerQuestionFragment.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (mDialogAnswerQuestionFragment != null) {
            mDialogAnswerQuestionFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
        // The comment dialog's camera/gallery chooser asks with its own code and goes on from here.
        if (DialogUtils.getDialogPickFileUtils() != null) {
            DialogUtils.getDialogPickFileUtils().onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
