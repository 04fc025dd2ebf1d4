/*
 * Runs a four-page template editor (info, questions, assign, share), keeps the template data
 * fetched over Retrofit, and passes it to four sub-presenters, one per page. Data loads lazily and
 * one request at a time. loadData picks the next missing item for the current page, and each
 * loader's success callback marks that item loaded, feeds every page whose inputs are now
 * complete, and calls loadData again. The toolbar button and back press move between pages: they
 * validate, change mCurrentPageIndex and call setPage. At either end they check that the template
 * is assigned or shared before saving or leaving. mEdited, kept by formEdited and formNotEdited,
 * decides whether leaving asks for confirmation.
 */
package com.fenbedor.sspsmartconnect.dashboard.presenters;

import android.text.TextUtils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.customviews.BaseFullScreenDialogFragment;
import com.fenbedor.sspsmartconnect.dashboard.DashBoardFragment;
import com.fenbedor.sspsmartconnect.dashboard.models.AssignModel;
import com.fenbedor.sspsmartconnect.dashboard.models.AssignTypeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.DepartmentModel;
import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.dashboard.models.MealPeriodModel;
import com.fenbedor.sspsmartconnect.dashboard.models.PositionModel;
import com.fenbedor.sspsmartconnect.dashboard.models.ShareModel;
import com.fenbedor.sspsmartconnect.dashboard.models.StationModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateModel;
import com.fenbedor.sspsmartconnect.dashboard.models.TemplateQuestionModel;
import com.fenbedor.sspsmartconnect.dashboard.services.EditTemplateService;
import com.fenbedor.sspsmartconnect.dashboard.utils.EmployeeUtils;
import com.fenbedor.sspsmartconnect.dashboard.utils.NotificationUtils;
import com.fenbedor.sspsmartconnect.dashboard.views.EditTemplateView;
import com.fenbedor.sspsmartconnect.utils.RetrofitHelper;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EditTemplatePresenter extends BasePresenter {

    private EditTemplateView mEditTemplateView;
    /**
     * Server id of the template being edited, sent with the info, detail, assign-data, save and
     * delete requests and handed to the share presenter and the question dialog.
     */
    private int mTemplateId;
    /**
     * Page order is 0 info, 1 questions, 2 assign, 3 share. The value ranges from 0 up to the
     * last page index.
     */
    private int mCurrentPageIndex = 0;

    /**
     * Null until template info loads; checkAssignOrShare and saveChangeChecklistTemplate check for
     * null before reading it.
     */
    private TemplateModel mCurrentTemplateModel;
    /**
     * Filled in place by the detail loader and handed to the questions presenter; its size sets
     * the sort order of a new question.
     */
    private List<TemplateQuestionModel> mCurrentTemplateQuestions = new ArrayList<>();

    /**
     * These lists are created once and are only cleared and refilled by the loaders, never
     * reassigned, so the objects passed to the sub-presenters in initPresenters stay the ones
     * holding the data.
     */
    private List<EmployeeModel> mEmployeeByTenantModels = new ArrayList<>();
    /**
     * A non-empty share list alone is enough for checkAssignOrShare to return true.
     */
    private List<ShareModel> mShareList = new ArrayList<>();
    private List<AssignTypeModel> mAssignTypes = new ArrayList<>();
    /**
     * Null until assign data loads; its position and station strings feed the fallback branch of
     * checkAssignOrShare.
     */
    private AssignModel mCurrentAssignModel;
    private List<DepartmentModel> mDepartments = new ArrayList<>();
    private List<PositionModel> mPositions = new ArrayList<>();
    private List<StationModel> mStations = new ArrayList<>();
    private List<MealPeriodModel> mMealPeriods = new ArrayList<>();

    /**
     * Set by formEdited and cleared by formNotEdited or a successful save; when true,
     * exitEditTemplate asks for confirmation before leaving.
     */
    private boolean mEdited = false;

    /**
     * Each loaded flag turns true only on a 200 reply with a non-null body and is never reset
     * here, so loadData fetches each item at most once.
     */
    private boolean mLoadedTemplateInfo = false;
    private boolean mLoadedTemplateDetail = false;
    private boolean mLoadedEmployee = false;
    private boolean mLoadedAssignData = false;
    private boolean mLoadedAssignType = false;

    /**
     * Each loading flag is set by its requestLoad* method and cleared when a reply or failure is
     * handled, so no second request for the same item starts while one is in flight.
     */
    private boolean mLoadingTemplateInfo = false;
    private boolean mLoadingTemplateDetail = false;
    private boolean mLoadingEmployee = false;
    private boolean mLoadingAssignData = false;
    private boolean mLoadingAssignType = false;

    /**
     * When false, a requestLoad* that starts a fetch returns true and loadData stops there, one
     * request at a time; when true it returns false and loadData goes on to start every missing
     * item in the same pass.
     */
    private boolean mAllowLoadParallel = false;

    /**
     * One sub-presenter per page, built in initPresenters before any data arrives.
     */
    private EditTemplateInfoPresenter mEditTemplateInfoPresenter;
    private EditTemplateAssignPresenter mEditTemplateAssignPresenter;
    private EditTemplateQuestionsPresenter mEditTemplateQuestionsPresenter;
    private EditTemplateShareToEmployeePresenter mEditTemplateShareToEmployeePresenter;

    /**
     * Only stores the arguments; init must be called afterwards to build the sub-presenters and
     * start loading.
     */
    public EditTemplatePresenter(EditTemplateView editTemplateView, int templateId) {
        mEditTemplateView = editTemplateView;
        mTemplateId = templateId;
    }

    /**
     * The sub-presenters must exist before loadData, because the loader callbacks push data into
     * them.
     */
    public void init() {
        initPresenters();
        loadData();
    }

    private void initPresenters() {

        // The repetition callback writes straight into the loaded template model, so it needs
        // template info to have arrived first.
        mEditTemplateInfoPresenter = new EditTemplateInfoPresenter(mEditTemplateView, this, new EditTemplateInfoPresenter.OnChangeRepetition() {
            @Override
            public void onChange(boolean inActive) {
                //set inActive status to model repetition
                mCurrentTemplateModel.setRepetitionInActive(inActive);
            }
        });

        // The questions presenter gets the shared question list. Create and edit open the same
        // dialog, with null meaning a new question; delete goes straight to the server.
        mEditTemplateQuestionsPresenter = new EditTemplateQuestionsPresenter(mEditTemplateView, mCurrentTemplateQuestions, new EditTemplateQuestionsPresenter.EditTemplateQuestionPresenterListener() {
            @Override
            public void onCreateNewQuestion() {
                showDialogAddEditQuestion(null);
            }

            @Override
            public void onEditQuestion(TemplateQuestionModel templateQuestionModel) {
                showDialogAddEditQuestion(templateQuestionModel);
            }

            @Override
            public void onDeleteQuestion(TemplateQuestionModel templateQuestionModel) {
                // Deletes by item question id; a 200 reply then refetches the detail lists.
                deleteItemQuestionOnTemplate(templateQuestionModel.getItemQuestionID());
            }
        });

        // Gets the lookup lists while they are still empty; updateData later supplies the template
        // and assign model once all four inputs are loaded.
        mEditTemplateAssignPresenter = new EditTemplateAssignPresenter(mEditTemplateView, this, mDepartments, mPositions, mStations, mMealPeriods, mAssignTypes);

        // Gets the employee and share lists, which are filled later by the employee and detail
        // loaders.
        mEditTemplateShareToEmployeePresenter = new EditTemplateShareToEmployeePresenter(this, mEditTemplateView, mEmployeeByTenantModels, mShareList, mTemplateId);
    }

    /**
     * Loads what the current page needs, one request at a time. Each requestLoad* call returns
     * true once it has started a request (while mAllowLoadParallel is false), so this returns
     * early. A successful response calls loadData again, which starts the next missing item. For
     * example, page 2 fetches template info, then assign data, then assign type, then template
     * detail, each after the previous one finishes.
     */
    private void loadData() {
        boolean requestedLoad;
        switch (mCurrentPageIndex) {
            case 0:
                requestedLoad = requestLoadTemplateInfo();
                if (requestedLoad) return;
                requestedLoad = requestLoadTemplateDetail();
                if (requestedLoad) return;
                requestedLoad = requestLoadAssignData();
                if (requestedLoad) return;
                break;
            case 1:
                requestedLoad = requestLoadTemplateDetail();
                if (requestedLoad) return;
                requestedLoad = requestLoadEmployee();
                if (requestedLoad) return;
                break;
            case 2:
                requestedLoad = requestLoadTemplateInfo();
                if (requestedLoad) return;
                requestedLoad = requestLoadAssignData();
                if (requestedLoad) return;
                requestedLoad = requestLoadAssignType();
                if (requestedLoad) return;
                requestedLoad = requestLoadTemplateDetail();
                if (requestedLoad) return;
                break;
            case 3:
                requestedLoad = requestLoadTemplateDetail();
                if (requestedLoad) return;
                requestedLoad = requestLoadEmployee();
                if (requestedLoad) return;
                break;
            // Indexes outside 0..3 load nothing.
            default:
                break;
        }
    }

    /**
     * Starts the fetch only if the item is neither loaded nor in flight. It returns false when
     * nothing was started, so loadData moves on to the next item. The other four requestLoad*
     * methods follow the same rule.
     */
    private boolean requestLoadTemplateInfo() {
        if (!mLoadedTemplateInfo && !mLoadingTemplateInfo) {
            mLoadingTemplateInfo = true;
            getAllTemplateInfo();
            return !mAllowLoadParallel;
        }
        return false;
    }

    private boolean requestLoadTemplateDetail() {
        if (!mLoadedTemplateDetail && !mLoadingTemplateDetail) {
            mLoadingTemplateDetail = true;
            getAllTemplateDetailData();
            return !mAllowLoadParallel;
        }
        return false;
    }

    private boolean requestLoadAssignData() {
        if (!mLoadedAssignData && !mLoadingAssignData) {
            mLoadingAssignData = true;
            getAssignedDataByTemplateId();
            return !mAllowLoadParallel;
        }
        return false;
    }

    private boolean requestLoadAssignType() {
        if (!mLoadedAssignType && !mLoadingAssignType) {
            mLoadingAssignType = true;
            getAssignType();
            return !mAllowLoadParallel;
        }
        return false;
    }

    private boolean requestLoadEmployee() {
        if (!mLoadedEmployee && !mLoadingEmployee) {
            mLoadingEmployee = true;
            getEmployeeActiveByTenantId();
            return !mAllowLoadParallel;
        }
        return false;
    }

    /**
     * Each loadXPresenterData runs from every loader that supplies one of its inputs, so a page is
     * fed by whichever reply completes its set.
     */
    private void loadTemplateInfoPresenterData() {
        if (mLoadedTemplateInfo)
            mEditTemplateInfoPresenter.setTemplateModel(mCurrentTemplateModel);
    }

    private void loadQuestionPresenterData() {
        if (mLoadedTemplateDetail)
            mEditTemplateQuestionsPresenter.updateQuestionUi();
    }

    /**
     * Needs all four items and is called from each of their four loaders. For example, on page 2
     * info, assign data and assign type arrive first, and the detail reply, being last, triggers
     * updateData.
     */
    private void loadAssignPresenterData() {
        if (mLoadedTemplateInfo && mLoadedTemplateDetail &&
                mLoadedAssignData && mLoadedAssignType) {
            mEditTemplateAssignPresenter.updateData(mCurrentTemplateModel, mCurrentAssignModel);
        }
    }

    /**
     * Needs the detail lists, which contain the share list, and the employees; it is called from
     * both loaders.
     */
    private void loadSharePresenterData() {
        if (mLoadedTemplateDetail &&
                mLoadedEmployee) {
            mEditTemplateShareToEmployeePresenter.updateData();
        }
    }

    /**
     * Builds the UI of the page at the given position; positions outside 0..3 are ignored.
     */
    public void initUiByPosition(int position) {
        switch (position) {
            case 0:
                initTemplateInfoUi();
                break;

            case 1:
                initQuestionsUi();
                break;

            case 2:
                initAssignToUi();
                break;

            case 3:
                initShareToEmployeesUi();
                break;
        }
    }

    /**
     * Tears down the given page's UI through its sub-presenter, mirroring initUiByPosition.
     */
    public void uiDestroyed(int position) {
        switch (position) {
            case 0:
                mEditTemplateInfoPresenter.uiDestroyed();
                break;

            case 1:
                mEditTemplateQuestionsPresenter.uiDestroyed();
                break;

            case 2:
                mEditTemplateAssignPresenter.uiDestroyed();
                break;

            case 3:
                mEditTemplateShareToEmployeePresenter.uiDestroyed();
                break;
        }
    }

    private void initTemplateInfoUi() {
        mEditTemplateInfoPresenter.initUi();
    }

    private void initQuestionsUi() {
        mEditTemplateQuestionsPresenter.initUi();
    }

    private void initAssignToUi() {
        mEditTemplateAssignPresenter.initUi();
    }

    private void initShareToEmployeesUi() {
        mEditTemplateShareToEmployeePresenter.initUi();
    }

    private void showDialogAddEditQuestion(TemplateQuestionModel questionModel) {
        // A new question goes after the existing ones, so with 5 questions its sort order is 5; an
        // edited question keeps its own order.
        int sortOrder = questionModel == null ? mCurrentTemplateQuestions.size() : questionModel.getSortOrder();
        mEditTemplateView.showQuestionAddEditDialog(questionModel, mEmployeeByTenantModels, mTemplateId,
                sortOrder, new BaseFullScreenDialogFragment.DialogEventListener() {
                    @Override
                    public void onSave() {
                        // Refetches the detail directly, not through requestLoadTemplateDetail, so
                        // the lists are replaced even though the detail is already marked loaded.
                        getAllTemplateDetailData();
                    }

                    @Override
                    public void onExit() {

                    }
                });
    }

    /**
     * The view pager is moved first, then tabs and action buttons update for the new index, and
     * loadData last starts whatever the new page still lacks.
     */
    private void setPage() {
        //set current page item on view page
        mEditTemplateView.getViewPager().setCurrentItem(mCurrentPageIndex);
        //show tab layout
        mEditTemplateView.showTabLayout();
        //set action buttons
        mEditTemplateView.updateActionButtons();
        loadData();
    }

    /**
     * Returns true when anything is shared. Otherwise the assign presenter's own check decides
     * once its data is ready. Before that, the loaded model is checked: assign type 1 needs
     * positions and type 2 needs stations. For example, no shares, type 1, a schedule date and an
     * empty positions string gives false.
     */
    private boolean checkAssignOrShare() {
        if (!mShareList.isEmpty()) return true;
        if (mEditTemplateAssignPresenter.isDataReady()) {
            return mEditTemplateAssignPresenter.checkAssigned();
        } else {
            // With no model the type is 0, and type 0 or an empty schedule date ends in false.
            int assignType = mCurrentTemplateModel != null ? mCurrentTemplateModel.getAssignTypeID() : 0;
            if (assignType != 0 && !TextUtils.isEmpty(mCurrentTemplateModel.getScheduleDateFormat())) {
                if (mCurrentTemplateModel.getAssignTypeID() == 1) {
                    String str = mCurrentAssignModel != null ? mCurrentAssignModel.getPositions() : "";
                    if (TextUtils.isEmpty(str)) return false;
                }

                if (mCurrentTemplateModel.getAssignTypeID() == 2) {
                    String str = mCurrentAssignModel != null ? mCurrentAssignModel.getStations() : "";
                    if (TextUtils.isEmpty(str)) return false;
                }

                return true;
            }
        }
        return false;
    }

    private void checkStartAssignOrShare() {
        // Runs after each of the three loaders it waits on. Once all three are in and nothing is
        // assigned or shared, it makes the same setHomeBusy call that formEdited makes.
        if (mLoadedTemplateDetail && mLoadedTemplateInfo && mLoadedAssignData) {
            if (!checkAssignOrShare()) {
                mEditTemplateView.setHomeBusy();
            }
        }
    }

    /**
     * The first listener sends the user to the assign page. The second skips the warning and
     * carries on with the action in skip.
     */
    private void showWarningNotAssignOrShare(final ActionNoAssignOrShareSkip skip) {
        mEditTemplateView.showWarningNotAssignOrShare((dialog, which) -> focusToAssignPage(),
        (dialog, which) -> {
            switch (skip) {
                case SAVE_TEMPLATE:
                    // Saving still goes through the required-question check, just as the toolbar
                    // save path does.
                    if (checRequiredAllQuestion()) saveChangeChecklistTemplate();
                    else showWarningNotRequire();
                    break;
                case RETURN_TO_DASHBOARD:
                    exitEditTemplate();
                    break;
            }
        });
    }

    /**
     * Shown when no question is required. The first listener goes to the questions page; the
     * second saves anyway.
     */
    private void showWarningNotRequire() {
        mEditTemplateView.showWarningNotRequire((dialog, which) -> focusToQuestionPage(),
        (dialog, which) -> saveChangeChecklistTemplate());
    }

    private void focusToAssignPage() {
        mCurrentPageIndex = 2;
        setPage();
        // Focus is requested after setPage, so the pager is already on the assign page and its
        // missing data has been requested.
        mEditTemplateAssignPresenter.requestFocusAssignPage();
    }

    private void focusToQuestionPage() {
        mCurrentPageIndex = 1;
        setPage();
    }

    /**
     * Installs the toolbar button handler. Only pages that pass validateValues advance. Past the
     * last page the index is clamped to the page count and the save path runs. With 4 pages,
     * pressing on page 3 gives 4, which is not below 4, so the assign/share and required-question
     * checks run and the template is saved. The index is then set back to 3, the last page.
     * With no adapter count is 0, so any press goes straight to the save path.
     */
    public void actionNextOrSaveButton() {
        // setOnClickListener replaces any earlier listener, so calling this again leaves a single
        // handler.
        mEditTemplateView.getToolBarButtonAction().setOnClickListener(v -> {

                if (validateValues()) {
                    mCurrentPageIndex++;
                    final int count = mEditTemplateView.getViewPager().getAdapter() != null
                        ? mEditTemplateView.getViewPager().getAdapter().getCount() : 0;

                    if (mCurrentPageIndex > count) {
                        mCurrentPageIndex = count;
                    }
                    if (mCurrentPageIndex < count) {
                        setPage();
                    } else {
                        mCurrentPageIndex = Math.max(count - 1, 0);
                        if (checkAssignOrShare()) {
                            if (checRequiredAllQuestion()) saveChangeChecklistTemplate();
                            else showWarningNotRequire();
                        } else {
                            showWarningNotAssignOrShare(ActionNoAssignOrShareSkip.SAVE_TEMPLATE);
                        }
                    }
                }
            }
        );
    }

    /**
     * Returns true as soon as one question is marked required, and false for an empty list.
     */
    private boolean checRequiredAllQuestion() {
        for (int i = 0; i < mCurrentTemplateQuestions.size(); i++) {
            if (mCurrentTemplateQuestions.get(i).isRequired()) {
                return true;
            }
        }
        return false;
    }

    /**
     * If the employee popup is open it is dismissed first. With dismissOnly true the press ends
     * there; otherwise it goes back a page, or leaves from page 0.
     */
    public void onBackPress(boolean dismissOnly) {
        boolean back = true;
        if (EmployeeUtils.isShowing()) {
            EmployeeUtils.dismissPopup();
            back = !dismissOnly;
        }

        if (back) {
            if (mCurrentPageIndex == 0) {
                returnToDashboard();
            } else {
                mCurrentPageIndex--;
                setPage();
            }
        }
    }

    /**
     * Leaving from page 0 goes through the same assign-or-share check as saving, with
     * RETURN_TO_DASHBOARD as the skip action.
     */
    private void returnToDashboard() {
        if (checkAssignOrShare()) {
            exitEditTemplate();
        } else {
            showWarningNotAssignOrShare(ActionNoAssignOrShareSkip.RETURN_TO_DASHBOARD);
        }
    }

    /**
     * Unsaved edits need confirmation. Only the confirm listener switches to the dashboard and
     * calls setHomeNotBusy, and cancelling has no listener.
     */
    private void exitEditTemplate() {
        if (mEdited) {
            mEditTemplateView.showDialogConfirm(R.string.exit_warning, (dialog, which) -> {
                mEditTemplateView.switchFragmentsV2(new DashBoardFragment(), null, DashBoardFragment.class.getName());
                mEditTemplateView.setHomeNotBusy();
            }, null);
        } else {
            mEditTemplateView.switchFragmentsV2(new DashBoardFragment(), null, DashBoardFragment.class.getName());
        }
    }

    /**
     * Only pages 0 and 2 have validation; every other index passes.
     */
    private boolean validateValues() {
        boolean valid = true;
        switch (mCurrentPageIndex) {
            case 0:
                valid = mEditTemplateInfoPresenter.validate();
                break;

            case 2:
                valid = mEditTemplateAssignPresenter.validate();
                break;
        }
        return valid;
    }

    public int getCurrentPageIndex() {
        return mCurrentPageIndex;
    }

    /**
     * Returns 0 for any index outside 0..3.
     */
    public int getCurrentPageTitleResId() {
        switch (mCurrentPageIndex) {
            case 0:
                return R.string.dashboard_template_edit_info_title;
            case 1:
                return R.string.dashboard_template_edit_question_title;
            case 2:
                return R.string.dashboard_template_edit_assign_title;
            case 3:
                return R.string.dashboard_template_edit_share_to_employee_title;
        }

        return 0;
    }

    /**
     * Shows the processing dialog and enqueues the info request. Every callback path below ends
     * with hideProcessingDialog.
     */
    private void getAllTemplateInfo() {
        mEditTemplateView.showProcessingDialog();
        EditTemplateService service = mEditTemplateView.getMasterRetrofit().create(EditTemplateService.class);
        Call<TemplateModel.TemplateInfoResponseData> call = service.getCheckListTemplateByID(mTemplateId);
        addNewCall(call);
        call.enqueue(new Callback<TemplateModel.TemplateInfoResponseData>() {
            @Override
            public void onResponse(Call<TemplateModel.TemplateInfoResponseData> call, Response<TemplateModel.TemplateInfoResponseData> response) {
                // With the view detached, the dialog is hidden and the method returns before the
                // loading flag and removeCall are reached.
                if (mEditTemplateView.getContext() == null) {
                    mEditTemplateView.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    TemplateModel.TemplateInfoResponseData allTemplateInfoResModel = response.body();
                    if (allTemplateInfoResModel != null) {
                        mCurrentTemplateModel = allTemplateInfoResModel.getTemplateModel();
                        // The flag is set before the feeders below, which check it to decide
                        // whether to push data.
                        mLoadedTemplateInfo = true;
                        loadTemplateInfoPresenterData();
                        loadAssignPresenterData();
                        checkStartAssignOrShare();
                    }
                } else {
                    mEditTemplateView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                }

                // Reached on success and on error codes alike. After a non-200 reply or an empty
                // body mLoadedTemplateInfo stays false and the chain stops until the next page
                // change.
                mLoadingTemplateInfo = false;
                if (mLoadedTemplateInfo) loadData();
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.TemplateInfoResponseData> call, Throwable t) {
                t.printStackTrace();

                // The loading flag is cleared first so a later loadData can request this data
                // again. Any failure stops the chain here until the next page change, with its
                // message shown unless the call was cancelled.
                mLoadingTemplateInfo = false;
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mEditTemplateView.showToastMessage(R.string.no_internet_connection);
                } else if (!call.isCanceled()) {
                    mEditTemplateView.showToastMessage(t.toString());
                }
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }
        });
    }

    private void getAllTemplateDetailData() {
        mEditTemplateView.showProcessingDialog();
        EditTemplateService service = mEditTemplateView.getMasterRetrofit().create(EditTemplateService.class);
        Call<TemplateModel.TemplateInfosResponseData> call = service.getCheckListTemplateInfo(mTemplateId);
        addNewCall(call);
        call.enqueue(new Callback<TemplateModel.TemplateInfosResponseData>() {
            @Override
            public void onResponse(Call<TemplateModel.TemplateInfosResponseData> call, Response<TemplateModel.TemplateInfosResponseData> response) {
                if (mEditTemplateView.getContext() == null) {
                    mEditTemplateView.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    TemplateModel.TemplateInfosResponseData allTemplateInfosResModel = response.body();
                    if (allTemplateInfosResModel != null) {
                        // All six lists are cleared before refilling, so a refetch after a
                        // question is saved or deleted replaces the entries and does not append to
                        // them.
                        mCurrentTemplateQuestions.clear();
                        mShareList.clear();
                        mDepartments.clear();
                        mPositions.clear();
                        mStations.clear();
                        mMealPeriods.clear();

                        if (allTemplateInfosResModel.getListQuestion() != null) {
                            mCurrentTemplateQuestions.addAll(allTemplateInfosResModel.getListQuestion());
                            // extract the content
                            for (TemplateQuestionModel templateQuestionModel:mCurrentTemplateQuestions)
                                templateQuestionModel.extractContent();
                        }
                        if (allTemplateInfosResModel.getListShare() != null) mShareList.addAll(allTemplateInfosResModel.getListShare());
                        if (allTemplateInfosResModel.getListDepartment() != null) mDepartments.addAll(allTemplateInfosResModel.getListDepartment());
                        if (allTemplateInfosResModel.getListPosition() != null) mPositions.addAll(allTemplateInfosResModel.getListPosition());
                        if (allTemplateInfosResModel.getListStation() != null) mStations.addAll(allTemplateInfosResModel.getListStation());
                        if (allTemplateInfosResModel.getListMealPeriod() != null) mMealPeriods.addAll(allTemplateInfosResModel.getListMealPeriod());

                        // Set only after every list is filled, so the feeders below see complete
                        // data.
                        mLoadedTemplateDetail = true;
                        loadQuestionPresenterData();
                        loadAssignPresenterData();
                        loadSharePresenterData();
                        checkStartAssignOrShare();
                    }
                } else {
                    mEditTemplateView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                }

                // Same rule as for template info: a failed or empty reply leaves
                // mLoadedTemplateDetail false and the chain stops until the next page change.
                mLoadingTemplateDetail = false;
                if (mLoadedTemplateDetail) loadData();
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.TemplateInfosResponseData> call, Throwable t) {
                t.printStackTrace();

                // Same as template info: a failure stops the chain.
                mLoadingTemplateDetail = false;
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mEditTemplateView.showToastMessage(R.string.no_internet_connection);
                } else if (!call.isCanceled()) {
                    mEditTemplateView.showToastMessage(t.toString());
                }
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }
        });
    }

    private void getEmployeeActiveByTenantId() {
        mEditTemplateView.showProcessingDialog();
        EditTemplateService service = mEditTemplateView.getMasterRetrofit().create(EditTemplateService.class);
        // The request is sent with an empty id list.
        ArrayList<Integer> ids = new ArrayList<>();
        EmployeeModel.GetEmployeeActiveByTenantIdRequest request = new EmployeeModel.GetEmployeeActiveByTenantIdRequest(ids);
        Call<EmployeeModel.GetEmployeeActiveByTenantIdResponse> call = service.getEmployeeActiveByTenantId(request);
        addNewCall(call);
        call.enqueue(new Callback<EmployeeModel.GetEmployeeActiveByTenantIdResponse>() {
            @Override
            public void onResponse(Call<EmployeeModel.GetEmployeeActiveByTenantIdResponse> call, Response<EmployeeModel.GetEmployeeActiveByTenantIdResponse> response) {
                if (mEditTemplateView.getContext() == null) {
                    mEditTemplateView.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    // Cleared on every 200, even with a null body, in which case mLoadedEmployee
                    // stays false.
                    mEmployeeByTenantModels.clear();
                    if (response.body() != null) {
                        mEmployeeByTenantModels.addAll(response.body().getEmployeeModels());
                        mLoadedEmployee = true;

                        loadSharePresenterData();
                    }
                } else {
                    mEditTemplateView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                }

                // Same rule as the other loaders.
                mLoadingEmployee = false;
                if (mLoadedEmployee) loadData();
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<EmployeeModel.GetEmployeeActiveByTenantIdResponse> call, Throwable t) {
                t.printStackTrace();

                mLoadingEmployee = false;
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mEditTemplateView.showToastMessage(R.string.no_internet_connection);
                } else if (!call.isCanceled()) {
                    mEditTemplateView.showToastMessage(t.toString());
                }
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }
        });
    }

    private void getAssignType() {
        mEditTemplateView.showProcessingDialog();
        EditTemplateService service = mEditTemplateView.getMasterRetrofit().create(EditTemplateService.class);
        Call<List<AssignTypeModel>> call = service.getAssignType();
        addNewCall(call);
        call.enqueue(new Callback<List<AssignTypeModel>>() {
            @Override
            public void onResponse(Call<List<AssignTypeModel>> call, Response<List<AssignTypeModel>> response) {
                if (mEditTemplateView.getContext() == null) {
                    mEditTemplateView.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    List<AssignTypeModel> assignTypeModelList = response.body();
                    // Cleared on every 200; a null body leaves the list empty and
                    // mLoadedAssignType false.
                    mAssignTypes.clear();
                    if (assignTypeModelList != null) {
                        mAssignTypes.addAll(assignTypeModelList);
                        mLoadedAssignType = true;
                        loadAssignPresenterData();
                    }
                } else {
                    // Shows the HTTP reason phrase, not the body message that the other loaders
                    // show through RetrofitHelper.
                    mEditTemplateView.showToastMessage(response.message());
                }

                mLoadingAssignType = false;
                if (mLoadedAssignType) loadData();
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<List<AssignTypeModel>> call, Throwable t) {
                t.printStackTrace();

                mLoadingAssignType = false;
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mEditTemplateView.showToastMessage(R.string.no_internet_connection);
                } else if (!call.isCanceled()) {
                    mEditTemplateView.showToastMessage(t.toString());
                }
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }
        });
    }

    private void getAssignedDataByTemplateId() {
        mEditTemplateView.showProcessingDialog();
        EditTemplateService service = mEditTemplateView.getMasterRetrofit().create(EditTemplateService.class);
        Call<AssignModel> call = service.getAssignedDataByTemplateID(mTemplateId);
        addNewCall(call);
        call.enqueue(new Callback<AssignModel>() {
            @Override
            public void onResponse(Call<AssignModel> call, Response<AssignModel> response) {
                if (mEditTemplateView.getContext() == null) {
                    mEditTemplateView.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    AssignModel assignModel = response.body();
                    if (assignModel != null) {
                        mCurrentAssignModel = assignModel;
                        mLoadedAssignData = true;
                        loadAssignPresenterData();
                        checkStartAssignOrShare();
                    }
                } else {
                    // Uses the HTTP reason phrase, like the assign type loader.
                    mEditTemplateView.showToastMessage(response.message());
                }

                mLoadingAssignData = false;
                if (mLoadedAssignData) loadData();
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<AssignModel> call, Throwable t) {
                t.printStackTrace();

                mLoadingAssignData = false;
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mEditTemplateView.showToastMessage(R.string.no_internet_connection);
                } else if (!call.isCanceled()) {
                    mEditTemplateView.showToastMessage(t.toString());
                }
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }
        });
    }

    private void saveChangeChecklistTemplate() {
        mEditTemplateView.showProcessingDialog();
        // Values come from the sub-presenters' current state, not from the loaded models, so
        // unsaved edits on each page are what get sent.
        String templateName = mEditTemplateInfoPresenter.getCurrentTemplateName();
        int assignTypeID = mEditTemplateAssignPresenter.getCurrentAssignType();
        int maxPoint = mEditTemplateInfoPresenter.getCurrentMaxPoint();
        String scheduleDate = mEditTemplateAssignPresenter.getCurrentScheduleDateStr();
        String positionStr = mEditTemplateAssignPresenter.getPositionString();
        String stationStr = mEditTemplateAssignPresenter.getPostStationString();
        int mealPeriodString = mEditTemplateAssignPresenter.getMealPeriodString();
        // Only the repetition flag comes from the model, and it defaults to false when template
        // info never loaded.
        boolean repetitionInActive = mCurrentTemplateModel != null ? mCurrentTemplateModel.isRepetitionInActive() : false;

        //call api change check list template
        EditTemplateService service = mEditTemplateView.getMasterRetrofit().create(EditTemplateService.class);
        TemplateModel.SaveChangeChecklistTemplateRequest request = new TemplateModel.SaveChangeChecklistTemplateRequest(
                mTemplateId, templateName, assignTypeID, maxPoint, scheduleDate, positionStr, stationStr, mealPeriodString,
                repetitionInActive,
                mEditTemplateShareToEmployeePresenter.getPostListShareToEmployee());
        Call<TemplateModel.SaveChangeChecklistTemplateResponse> call = service.saveChangeCheckListTemplate(request);
        addNewCall(call);
        call.enqueue(new Callback<TemplateModel.SaveChangeChecklistTemplateResponse>() {
            @Override
            public void onResponse(Call<TemplateModel.SaveChangeChecklistTemplateResponse> call, Response<TemplateModel.SaveChangeChecklistTemplateResponse> response) {
                if (mEditTemplateView.getContext() == null) {
                    mEditTemplateView.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    // A 200 reply pushes the notification and clears the busy state.
                    NotificationUtils.pushNotificationAfterCreateNew(mTemplateId, mEditTemplateView, EditTemplatePresenter.this);
                    mEditTemplateView.setHomeNotBusy();
                    // mEdited is cleared before exitEditTemplate, so a successful save goes
                    // straight to the dashboard without the confirm dialog.
                    mEdited = false;
                    exitEditTemplate();
                }
                // The server message is shown on success and on error codes alike.
                mEditTemplateView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateModel.SaveChangeChecklistTemplateResponse> call, Throwable t) {
                t.printStackTrace();
                mEditTemplateView.hideProcessingDialog();
                // Unlike the loaders, a cancelled call also shows its error text.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mEditTemplateView.showToastMessage(R.string.no_internet_connection);
                } else {
                    mEditTemplateView.showToastMessage(t.toString());
                }
                removeCall(call);
            }
        });
    }

    private void deleteItemQuestionOnTemplate(int itemQuestionID) {
        mEditTemplateView.showProcessingDialog();
        EditTemplateService service = mEditTemplateView.getMasterRetrofit().create(EditTemplateService.class);
        TemplateQuestionModel.DeleteItemQuestionOnTemplateRequest request = new TemplateQuestionModel.DeleteItemQuestionOnTemplateRequest(
                mTemplateId, String.valueOf(itemQuestionID));
        Call<TemplateQuestionModel.DeleteItemQuestionOnTemplateResponse> call = service.deleteItemQuestionOnTemplate(request);
        addNewCall(call);
        call.enqueue(new Callback<TemplateQuestionModel.DeleteItemQuestionOnTemplateResponse>() {
            @Override
            public void onResponse(Call<TemplateQuestionModel.DeleteItemQuestionOnTemplateResponse> call, Response<TemplateQuestionModel.DeleteItemQuestionOnTemplateResponse> response) {
                if (mEditTemplateView.getContext() == null) {
                    mEditTemplateView.hideProcessingDialog();
                    return;
                }

                if (response.code() == 200) {
                    // A successful delete refetches the detail lists directly, which refreshes the
                    // questions, assign and share pages.
                    getAllTemplateDetailData();
                }
                mEditTemplateView.showToastMessage(RetrofitHelper.getMessageFromResponse(response));
                mEditTemplateView.hideProcessingDialog();
                removeCall(call);
            }

            @Override
            public void onFailure(Call<TemplateQuestionModel.DeleteItemQuestionOnTemplateResponse> call, Throwable t) {
                t.printStackTrace();
                mEditTemplateView.hideProcessingDialog();
                // Only a connectivity failure shows a message; other failures just hide the
                // dialog.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    mEditTemplateView.showToastMessage(R.string.no_internet_connection);
                }
                removeCall(call);
            }
        });
    }

    /**
     * Called by sub-presenters on any edit; it marks the home state busy so leaving will ask for
     * confirmation.
     */
    void formEdited() {
        mEditTemplateView.setHomeBusy();
        mEdited = true;
    }

    void formNotEdited() {
        // Clears the edited state only if the info, assign and share presenters all report no
        // edits; the questions presenter is not consulted.
        if (mEditTemplateInfoPresenter.isEdited()
                || mEditTemplateAssignPresenter.isEdited()
                || mEditTemplateShareToEmployeePresenter.isEdited()) return;
        mEditTemplateView.setHomeNotBusy();
        mEdited = false;
    }

    /**
     * Tells showWarningNotAssignOrShare what its skip button goes on to do: save the template or
     * leave for the dashboard.
     */
    private enum ActionNoAssignOrShareSkip {
        RETURN_TO_DASHBOARD,
        SAVE_TEMPLATE;
    }

}
