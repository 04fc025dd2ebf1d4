/*
 * Shows a full-screen dialog that loads one checklist template's questions from the server, lists
 * them with a progress ring, header and running total, and sends each answer back as it is edited.
 * onStart fetches only while the shared question list is empty. Each successful fetch refills that
 * list in place, copies the server's template fields onto the held template model and calls
 * initViewListQuestion, which builds the adapter once and refreshes it after that. Adapter
 * callbacks send answers through updateItemQuestionByID, which updates the row and then recounts
 * progress in a background task. needRefreshListTemplate is cleared by each fetch, set by each
 * successful update and handed to the listener on dismiss.
 */
package com.fenbedor.sspsmartconnect.checklist;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.checklist.adapters.CheckListTemplateDetailAdapter;
import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.checklist.models.ItemQuestionModel;
import com.fenbedor.sspsmartconnect.checklist.services.CheckListService;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.FileUtils;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The template model, host fragment and listener are set by newInstance straight onto fields, not
 * through a Bundle, so an instance made by the empty constructor alone has all three null and
 * cannot fetch.
 */
public class DialogAnswerQuestionFragment extends BaseDialogFragment {

    /**
     * Told on dismiss whether any answer was saved since the last fetch.
     */
    private OnUpdateAnswerQuestionListener mOnUpdateListener;

    private RecyclerView recyclerViewChecklistcontent;
    private SwipeRefreshLayout swipeRefreshList;
    private TextView txtNoRecordsFound;

    private RelativeLayout rllFloatingActionButton;
    private CircularProgressBar progressBarPercentCompleted;
    private TextView txtPercentCompleted;
    private TextView txtRunningTotal;

    private CheckListTemplateDetailAdapter mAdapterDetail;
    /**
     * One list object shared with the adapter for the fragment's life; fetches clear and refill it
     * rather than replacing it, so the adapter keeps reading the current data.
     */
    private List<ItemQuestionModel> itemQuestionModelList = new ArrayList<>();

    private LinearLayout llTemplateInfo;
    private TextView txtTemplateName;
    private TextView txtTemplateCreatedDate;
    private TextView txtTemplateTimeExpired;

    /**
     * Never replaced after newInstance; fetch responses and refreshWithNewCheckListModel overwrite
     * its fields in place.
     */
    private CheckListTemplateModel checkListTemplateModel;
    /**
     * Supplies the Retrofit instances and the processing dialog, and its context decides whether a
     * late network response is still applied.
     */
    private AbstractFragment mCheckListFragment;
    /**
     * False after each fetch starts, true once any answer update returns 200, then reported by
     * onDismiss.
     */
    private boolean needRefreshListTemplate;
    /**
     * Read when the adapter is created and when deciding whether the percent badge is shown.
     */
    private boolean mAllowEdit = true;

    public DialogAnswerQuestionFragment() {
        // Required empty public constructor
    }

    /**
     * Because the arguments are stored as plain fields, a fragment rebuilt by the system through
     * the empty constructor loses them.
     */
    public static DialogAnswerQuestionFragment newInstance(CheckListTemplateModel checkListTemplateModel, AbstractFragment mCheckListFragment, OnUpdateAnswerQuestionListener mOnUpdateListener) {
        DialogAnswerQuestionFragment fragment = new DialogAnswerQuestionFragment();
        fragment.checkListTemplateModel = checkListTemplateModel;
        fragment.mCheckListFragment = mCheckListFragment;
        fragment.mOnUpdateListener = mOnUpdateListener;
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getTheme() in onCreateDialog then returns this Holo light dialog theme.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // creating the fullscreen dialog
        if (getActivity() != null) {
            // The custom dialog adds two behaviours: tapping outside a focused text field drops
            // its focus, and back may be refused while a field is focused.
            Dialog dialog = new Dialog(getActivity(), getTheme()) {
                @Override
                public boolean dispatchTouchEvent(@NonNull MotionEvent event) {
                    // Only touch-down is checked; the event is always passed on afterwards, so the
                    // tap still reaches the view under it after the keyboard is hidden.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        View v = getCurrentFocus();
                        if (v instanceof EditText) {
                            Rect outRect = new Rect();
                            v.getGlobalVisibleRect(outRect);
                            // The raw touch point is tested against the focused field's visible
                            // rectangle; a tap inside the field keeps the focus and the keyboard.
                            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                v.clearFocus();
                                if (getActivity() != null) {
                                    InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                                }
                            }
                        }
                    }
                    return super.dispatchTouchEvent(event);
                }

                @Override
                public void onBackPressed() {
                    // close keyboard, the activity must do this
                    KeyboardUtil.hideKeyboard(getActivity());
                    // When canDismissDialog refuses, the first back press only clears focus and
                    // shows a hint; a second press with nothing focused closes the dialog.
                    if (canDismissDialog()) {
                        super.onBackPressed();
                    }
                }

            };
            return dialog;
        }
        // With no activity the base dialog is returned, which has neither the outside-tap nor the
        // back handling.
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onStart() {
        // The window is made full-screen before super.onStart shows it.
        updateUIDialog();
        super.onStart();

        // Fetching only when the list is empty means onStart running again does not reload
        // questions already shown; pull-to-refresh and refreshWithNewCheckListModel are the ways
        // to force a reload.
        if (checkListTemplateModel != null) {
            if (itemQuestionModelList == null || itemQuestionModelList.size() == 0) {
                getItemQuestionByTemplateId(checkListTemplateModel);
            }
        }
    }


    private void updateUIDialog() {
        DisplayMetrics metrics = new DisplayMetrics();
        if (getActivity() != null) {
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        }
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Matching the parent makes the dialog fill the screen; adjust-resize shrinks the
            // content above the keyboard so lower fields stay reachable.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dialog_answer_question_checklist, container, false);

        Dialog dialog = getDialog();
        if (dialog != null) {
            // disable tap outside
            dialog.setCanceledOnTouchOutside(false);
            if (dialog.getWindow() != null) {
                // The window's own background is cleared so only the inflated layout's background
                // is seen.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // enable resize screen (show keyboard)
                dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            }
        }

        // initUI has to run here, before onStart's fetch, because the fetch reads swipeRefreshList
        // and the callbacks write to the views found here.
        initUI(view);

        return view;
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // close keyboard, the activity must do this
        KeyboardUtil.hideKeyboard(getActivity());
        // The listener is called after the base dismiss, with whether any answer was saved during
        // this session.
        super.onDismiss(dialog);
        if (mOnUpdateListener != null) {
            mOnUpdateListener.onDismiss(needRefreshListTemplate);
        }
    }

    /**
     * Returns false both before the dialog exists and after it has been torn down.
     */
    public boolean isShowing() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            return dialog.isShowing();
        }
        return false;
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode 4 results go to the adapter's own file selection; any other code goes to the
        // shared pick-file dialog held by DialogUtils, if one is open.
        if (requestCode == 4) {
            if (mAdapterDetail != null) {
                mAdapterDetail.onActivityResultSelectFile(requestCode, resultCode, data);
            }
        } else {
            if (DialogUtils.getDialogPickFileUtils() != null) {
                DialogUtils.getDialogPickFileUtils().onActivityResultSelectFile(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        // Permission results reach only the adapter, so a result arriving before the first
        // successful fetch has built it is dropped.
        if (mAdapterDetail != null) {
            mAdapterDetail.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Refuses to close when the adapter reports an edit field in focus and some view holds focus,
     * or when the focused view is itself an EditText. In that case focus is cleared and a toast
     * asks for a second press, so the next attempt finds nothing focused and returns true.
     */
    private boolean canDismissDialog() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            View currentFocus = dialog.getCurrentFocus();
            if ((mAdapterDetail != null && mAdapterDetail.isFocusingInEditext()
                    && currentFocus != null) || (currentFocus instanceof EditText)) {
                // Clearing focus here is what lets the next back or close attempt pass the check.
                currentFocus.clearFocus();
                ToastUtils.showToast(getActivity(), R.string.double_click_for_back_screen);
                return false;
            }
        }
        return true;
    }

    private void initUI(View view) {
        View imageBack = view.findViewById(R.id.imgviewNavigationBack);
        // The toolbar back arrow follows the same rule as the hardware back key.
        imageBack.setOnClickListener(view1 -> {
            // close keyboard, the activity must do this
            KeyboardUtil.hideKeyboard(getActivity());
            if (canDismissDialog()) {
                dismiss();
            }
        });

        TextView toolbarTitle = (TextView) view.findViewById(R.id.toolbar_title);
        toolbarTitle.setText(R.string.title_check_list);

        llTemplateInfo = (LinearLayout) view.findViewById(R.id.llTemplateInfo);
        txtNoRecordsFound = (TextView) view.findViewById(R.id.txtNoRecordsFound);

        txtTemplateName = (TextView) view.findViewById(R.id.txtTemplateName);
        txtTemplateCreatedDate = (TextView) view.findViewById(R.id.txtTemplateCreatedDate);
        txtTemplateTimeExpired = (TextView) view.findViewById(R.id.txtTemplateTimeExpired);

        recyclerViewChecklistcontent = (RecyclerView) view.findViewById(R.id.recycler_view_checklistcontent);
        rllFloatingActionButton = (RelativeLayout) view.findViewById(R.id.rllFloatingActionButton);
        // The percent badge and template header stay hidden until the first successful fetch
        // reaches initViewListQuestion.
        hiddenShowPercentCompleted(false);
        hiddenShowTemplateInfo(false);

        progressBarPercentCompleted = (CircularProgressBar) view.findViewById(R.id.progressBarPercentCompleted);
        txtPercentCompleted = (TextView) view.findViewById(R.id.txtPercentCompleted);
        txtRunningTotal = (TextView) view.findViewById(R.id.txtRunningTotal);

        //Init swipeRefreshList
        swipeRefreshList = view.findViewById(R.id.swipeRefreshList);
        // Pull-to-refresh reloads the whole list; while its spinner runs, the fetch skips the
        // blocking processing dialog.
        swipeRefreshList.setOnRefreshListener(() -> {
            if (checkListTemplateModel != null) {
                getItemQuestionByTemplateId(checkListTemplateModel);
            }
        });
    }

    private void hiddenShowPercentCompleted(boolean isShow) {
        if (rllFloatingActionButton != null) {
            if (isShow) {
                rllFloatingActionButton.setVisibility(View.VISIBLE);
            } else {
                rllFloatingActionButton.setVisibility(View.GONE);
            }
        }
    }

    private void hiddenShowTemplateInfo(boolean isShow) {
        if (llTemplateInfo != null) {
            if (isShow) {
                llTemplateInfo.setVisibility(View.VISIBLE);
            } else {
                llTemplateInfo.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Called after each successful fetch: counts answered items, fills the header, builds the
     * adapter on the first call and only notifies it afterwards, then sets the progress ring.
     */
    private void initViewListQuestion() {
        if (getActivity() == null) {
            return;
        }
        // The total comes from the template model's question count, not from the list size, so the
        // ring and the "n/total" text use the server's figure.
        int totalQuestion = 0;
        if (checkListTemplateModel != null) {
            totalQuestion = checkListTemplateModel.getTotalQuestion();
        }

        int completedQuestion = 0;
        // Any item with a non-empty answer is marked answered and counted; an empty or null answer
        // does not unmark an item. For answers "yes", "" and null, completedQuestion ends at 1.
        for (ItemQuestionModel itemQuestionModel : itemQuestionModelList) {
            if (!TextUtils.isEmpty(itemQuestionModel.getAnswer())) {
                itemQuestionModel.setIsAnswered(true);
                completedQuestion++;
            }
        }

        txtTemplateName.setText(checkListTemplateModel != null ? checkListTemplateModel.getTemplateName() : "");
        txtTemplateCreatedDate.setText(checkListTemplateModel != null ? checkListTemplateModel.getCreateDateFormat() : "");
        txtTemplateTimeExpired.setText(checkListTemplateModel != null ? checkListTemplateModel.getTimeExpiredFormat() : "");

        // An expired template gets a red header, any other a dark green one.
        if (checkListTemplateModel != null && checkListTemplateModel.isExpired()) {
            if (getActivity() != null) {
                llTemplateInfo.setBackgroundColor(ContextCompat.getColor(getActivity(), R.color.red));
            }
        } else {
            if (getActivity() != null) {
                llTemplateInfo.setBackgroundColor(ContextCompat.getColor(getActivity(), android.R.color.holo_green_dark));
            }
        }

        // The adapter is bound once to the shared list; on later fetches the list was refilled in
        // place, so notifying it is enough.
        if (mAdapterDetail == null) {
            mAdapterDetail = new CheckListTemplateDetailAdapter(getActivity(), itemQuestionModelList, getMasterRetrofit(),
                    new CheckListTemplateDetailAdapter.OnUpdateAnswerQuestion() {
                        @Override
                        public void onResetAnswer(ItemQuestionModel itemQuestionModel, int position, String payloadUpdate) {
                            if (checkListTemplateModel != null) {
                                // A reset answer is written back into the shared list at its
                                // position before the server update is sent.
                                itemQuestionModelList.set(position, itemQuestionModel);
                            }
                            updateItemQuestionByID(checkListTemplateModel, itemQuestionModel, position, payloadUpdate);
                        }

                        @Override
                        public void onUpdateAnswer(ItemQuestionModel itemQuestionModel, int position, String payloadUpdate) {
                            // Updates are sent only when both the item and the template model
                            // exist, since the request needs the template id.
                            if (itemQuestionModel != null && checkListTemplateModel != null) {
                                updateItemQuestionByID(checkListTemplateModel, itemQuestionModel, position, payloadUpdate);
                            }
                        }

                        @Override
                        public void onCommentQuestion(ItemQuestionModel itemQuestionModel, int position) {
                            onShowDialogComment(itemQuestionModel, position);
                        }
                    });
            // Passing mAllowEdit here lets a setAllowEdit call made before the first load take
            // effect.
            mAdapterDetail.setAllowEdit(mAllowEdit);

            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
            recyclerViewChecklistcontent.setLayoutManager(layoutManager);
            recyclerViewChecklistcontent.setItemAnimator(new DefaultItemAnimator());
            recyclerViewChecklistcontent.setHasFixedSize(true);
            // Keeps up to 20 off-screen rows bound so scrolling back does not rebind them.
            recyclerViewChecklistcontent.setItemViewCacheSize(20);
            recyclerViewChecklistcontent.setDrawingCacheEnabled(true);
            recyclerViewChecklistcontent.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
            recyclerViewChecklistcontent.setAdapter(mAdapterDetail);
        } else {
            mAdapterDetail.notifyDataSetChanged();
        }

        if (getActivity() != null) {
            if (checkListTemplateModel != null && checkListTemplateModel.isExpired()) {
                progressBarPercentCompleted.setColor(ContextCompat
                        .getColor(getActivity(), R.color.red));
            } else {
                progressBarPercentCompleted.setColor(ContextCompat
                        .getColor(getActivity(), R.color.progress_bar_color_default));
            }

            progressBarPercentCompleted.setBackgroundColor(ContextCompat
                    .getColor(getActivity(), R.color.grey_300));
        }

        // The percent badge is shown only while editing is allowed; the header is always shown
        // once data is loaded.
        hiddenShowPercentCompleted(mAllowEdit);
        hiddenShowTemplateInfo(true);

        // The ring's maximum is the question total, so its progress value is the answered count: 4
        // of 10 fills 40%.
        progressBarPercentCompleted.setProgressMax(totalQuestion);
        //Update progress completed
        setProgressCompleted(completedQuestion, totalQuestion);
    }

    /**
     * Animates the ring to the answered count over 1000 ms and writes "completed/total", for
     * example "4/10".
     */
    private void setProgressCompleted(int completedQuestion, int totalQuestion) {
        progressBarPercentCompleted.setProgressWithAnimation(completedQuestion, 1000); // =1s

        String percentCompleted = completedQuestion + "/" + totalQuestion;
        txtPercentCompleted.setText(percentCompleted);
    }


    /**
     * Loads all questions for the template, replaces the shared list, refreshes the template
     * fields and the running total, rebuilds the view, and always clears both loading indicators
     * when the request returns.
     */
    private void getItemQuestionByTemplateId(CheckListTemplateModel checkListTemplateModel) {
        long checkListTemplateId = checkListTemplateModel.getTemplateId();
        // Cleared at the start of every fetch, so only answers saved after this load count toward
        // the dismiss refresh.
        needRefreshListTemplate = false;
        // The blocking dialog is shown only for loads not started by pull-to-refresh, whose
        // spinner already shows progress.
        if (!swipeRefreshList.isRefreshing()) {
            mCheckListFragment.showProcessingDialog();
        }
        mCheckListFragment.getMasterRetrofit().create(CheckListService.class)
                .getItemQuestionByTemplateId(checkListTemplateId)
                .enqueue(new Callback<ItemQuestionModel.ItemQuestionParseData>() {
                    @Override
                    public void onResponse(Call<ItemQuestionModel.ItemQuestionParseData> call, Response<ItemQuestionModel.ItemQuestionParseData> response) {
                        // Once the host fragment has no context the response is dropped and only
                        // the processing dialog is hidden.
                        if (mCheckListFragment.getContext() == null) {
                            mCheckListFragment.hideProcessingDialog();
                            return;
                        }
                        if (response.code() == 200) {
                            ItemQuestionModel.ItemQuestionParseData itemQuestionParseData = response.body();
                            if (itemQuestionParseData != null) {
                                List<ItemQuestionModel> itemQuestionModelList1 = itemQuestionParseData.getItemQuestionModels();
                                // The list is cleared before checking the response; a null
                                // question list from the server leaves it empty, which shows the
                                // no-records state below.
                                itemQuestionModelList.clear();
                                if (itemQuestionModelList1 != null) {
                                    itemQuestionModelList.addAll(itemQuestionModelList1);
                                    // Running total is recomputed from the freshly loaded
                                    // questions.
                                    getRunningTotalPoint(itemQuestionModelList1);
                                }

                                //Update checkListTemplateModel form data get from api
                                CheckListTemplateModel checkListTemplateModel1 = itemQuestionParseData.getCheckListTemplateModel();
                                // Fields are copied onto the existing model object instead of
                                // replacing it, so every holder of that object sees the server's
                                // values.
                                if (checkListTemplateModel1 != null) {
                                    checkListTemplateModel.setTemplateName(checkListTemplateModel1.getTemplateName());
                                    checkListTemplateModel.setCreatedDate(checkListTemplateModel1.getCreatedDate());
                                    checkListTemplateModel.setCreateDateFormat(checkListTemplateModel1.getCreateDateFormat());
                                    checkListTemplateModel.setTimeExpired(checkListTemplateModel1.getTimeExpired());
                                    checkListTemplateModel.setTimeExpiredFormat(checkListTemplateModel1.getTimeExpiredFormat());
                                    checkListTemplateModel.setExpired(checkListTemplateModel1.isExpired());
                                    checkListTemplateModel.setTotalQuestion(checkListTemplateModel1.getTotalQuestion());
                                    checkListTemplateModel.setCompletedQuestion(checkListTemplateModel1.getCompletedQuestion());
                                }

                                // Only a non-null body rebuilds the view; a 200 with an empty body
                                // leaves the previous header and progress in place.
                                initViewListQuestion();
                            }

                        } else {
                            ToastUtils.showToast(mCheckListFragment.getContext(), response.message());
                        }

                        // The empty-state check runs after every response, error codes included,
                        // so a failed first load also shows the no-records text.
                        if (itemQuestionModelList.size() == 0) {
                            Context context = mCheckListFragment.getContext();
                            if (context != null) {
                                ToastUtils.showSnackbar(context, recyclerViewChecklistcontent, context.getString(R.string.no_records_found));
                            }
                            txtNoRecordsFound.setVisibility(View.VISIBLE);
                        } else {
                            txtNoRecordsFound.setVisibility(View.GONE);
                        }

                        // Both the processing dialog and the swipe spinner are cleared, whichever
                        // one was used.
                        mCheckListFragment.hideProcessingDialog();
                        swipeRefreshList.setRefreshing(false);
                    }

                    @Override
                    public void onFailure(Call<ItemQuestionModel.ItemQuestionParseData> call, Throwable t) {
                        // On failure the indicators are cleared first; a connectivity failure gets
                        // a snackbar whose retry re-runs this fetch with the held model.
                        mCheckListFragment.hideProcessingDialog();
                        swipeRefreshList.setRefreshing(false);
                        if (t instanceof SSPCheckListApplication.NoConnectivityException && mCheckListFragment.getContext() != null) {
                            ToastUtils.showSnackbarRetry(mCheckListFragment.getContext(),
                                    recyclerViewChecklistcontent,
                                    mCheckListFragment.getContext().getString(R.string.no_internet_connection),
                                    view -> getItemQuestionByTemplateId(checkListTemplateModel));
                        }
                        t.printStackTrace();
                    }
                });
    }

    /**
     * Sums the maximum points and the numeric answers of running-total rating items and writes
     * "answer/points". Two items worth 5 each answered "3" and "4.5" give "7.5/10"; answers "3"
     * and "4" give "7/10".
     */
    private void getRunningTotalPoint(List<ItemQuestionModel> itemQuestionModelList) {
        int point = 0;
        float answer = 0;
        for (ItemQuestionModel itemQuestionModel : itemQuestionModelList) {
            // only rating items (type ids 12 and 13) marked as running total are counted
            if ((itemQuestionModel.getItemTypeId() == 12
                    || itemQuestionModel.getItemTypeId() == 13)
                    && itemQuestionModel.isRunningTotal()) {
                point = point + itemQuestionModel.getRunningTotalPoint();
                try {
                    // Each answer is parsed as a float and added to the running sum. For example,
                    // answers "2.5" and "2.5" give 5. Null or non-numeric answers throw and are
                    // skipped.
                    answer = answer + Float.parseFloat(itemQuestionModel.getAnswer());
                } catch (Exception e) {
                    //ignore
                }
            }
        }
        // A whole-number sum is printed through its int value, so 7.0 shows as "7" rather than
        // "7.0".
        txtRunningTotal.setText(String.format("Running total of all rating items: %s/%s", answer == (int) answer ? String.valueOf((int) answer) : String.valueOf(answer), String.valueOf(point)));
    }


    /**
     * Sends one answer as multipart text parts plus, for a photo item, the file; on success copies
     * the server's answer back into the item, rebinds its row and recounts progress, and on any
     * failure restores a photo item's local path.
     */
    private void updateItemQuestionByID(CheckListTemplateModel checkListTemplateModel, ItemQuestionModel
            itemQuestionModel,
                                        int position, String payloadUpdate) {
        mCheckListFragment.showProcessingDialog();
        long checkListTemplateId = checkListTemplateModel.getTemplateId();
        int totalQuestion = checkListTemplateModel.getTotalQuestion();
        if (itemQuestionModel != null) {
            // The running total is refreshed from the local answers before the request, so it
            // already reflects the new value even if the request later fails.
            getRunningTotalPoint(itemQuestionModelList);
            final ItemQuestionModel.ItemQuestionSubmitModel itemQuestionSubmitModel = new ItemQuestionModel
                    .ItemQuestionSubmitModel(checkListTemplateId, itemQuestionModel.getItemQuestionId(), itemQuestionModel.getAnswer());
            RequestBody checkListTemplateIdBody = RequestBody.create(MediaType.parse("text/plain"), ParseData.getString(checkListTemplateId));
            RequestBody itemQuestionIdBody = RequestBody.create(MediaType.parse("text/plain"), ParseData.getString(itemQuestionSubmitModel.getId()));

            RequestBody answerBody = RequestBody.
                    create(MediaType.parse("text/plain"),
                            ParseData.getString(itemQuestionSubmitModel.getAnswer()));


            // The local path is kept for the callbacks: it is restored into the answer if the
            // request fails, and the temp file is deleted once the server confirms.
            String filePathTemp = itemQuestionModel.getAnswer();
            MultipartBody.Part photoFile = null;
            // item type 8 is a photo: its answer holds the local file path to upload
            if (itemQuestionModel.getItemTypeId() == 8 && !TextUtils.isEmpty(filePathTemp)) {
                File file = new File(filePathTemp);
                RequestBody photoBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                photoFile = MultipartBody.Part.createFormData("file", file.getName(), photoBody);

                // The answer stays empty while the upload runs; it is set to the server's image
                // path on success, or back to this path by restorePhotoAnswer.
                itemQuestionModel.setAnswer(null);
            }
            // Requests carrying a photo use a Retrofit built from getMasterRetrofitBuilder(300);
            // all other answers use the shared getMasterRetrofit instance.
            Call<ItemQuestionModel.ItemQuestionSubmitParseData> itemQuestionSubmitParseDataCall =
                    photoFile != null ? mCheckListFragment.getMasterRetrofitBuilder(300).build().create(CheckListService.class)
                            .updateItemQuestionByID(checkListTemplateIdBody, itemQuestionIdBody, answerBody, photoFile)
                            : mCheckListFragment.getMasterRetrofit().create(CheckListService.class)
                            .updateItemQuestionByID(checkListTemplateIdBody, itemQuestionIdBody, answerBody, photoFile);

            itemQuestionSubmitParseDataCall
                    .enqueue(new Callback<ItemQuestionModel.ItemQuestionSubmitParseData>() {
                        @Override
                        public void onResponse(Call<ItemQuestionModel.ItemQuestionSubmitParseData> call, Response<ItemQuestionModel.ItemQuestionSubmitParseData> response) {
                            if (mCheckListFragment.getContext() == null) {
                                mCheckListFragment.hideProcessingDialog();
                                return;
                            }
                            // Any 200 marks the template list for refresh, even when the body then
                            // lacks data.
                            if (response.code() == 200) {
                                needRefreshListTemplate = true;
                                ItemQuestionModel.ItemQuestionSubmitParseData itemQuestionSubmitParseData = response.body();
                                if (itemQuestionSubmitParseData != null && itemQuestionSubmitParseData.getItemQuestionModels() != null) {
                                    // For a "Photo" payload the server's image path becomes the
                                    // answer, or "" when it sends none; other payloads take the
                                    // answer the server returns.
                                    if (payloadUpdate.equals("Photo")) {
                                        if (itemQuestionSubmitParseData.getItemQuestionModels().getImagePath() != null) {
                                            itemQuestionModel.setAnswer(itemQuestionSubmitParseData.getItemQuestionModels().getImagePath());
                                        } else {
                                            itemQuestionModel.setAnswer("");
                                        }
                                    } else {
                                        itemQuestionModel.setAnswer(itemQuestionSubmitParseData.getItemQuestionModels().getAnswer());
                                    }

                                    //Update txtLastUpdatedTextView
                                    itemQuestionModel.setLastUpdatedText(itemQuestionSubmitParseData.getItemQuestionModels().getLastUpdatedText());

                                    // The local temp file is removed and the item marked answered
                                    // only after the server has confirmed the upload.
                                    if (itemQuestionModel.getItemTypeId() == 8 && !TextUtils.isEmpty(filePathTemp)) {
                                        FileUtils.removeFileTempIfExisted(filePathTemp);
                                        itemQuestionModel.setIsAnswered(true);
                                    }
                                    if (mAdapterDetail != null) {
                                        // The payload limits the rebind to the changed part of
                                        // that row; the progress recount that follows runs off the
                                        // main thread.
                                        mAdapterDetail.notifyItemChanged(position, payloadUpdate);
                                    }

                                    //Update progress completed
                                    new UpdateProgressCompleted(totalQuestion)
                                            .execute(mAdapterDetail.getItems());
                                } else {
                                    // A 200 without question data is handled like a failure so the
                                    // photo path is kept for another attempt.
                                    restorePhotoAnswer(itemQuestionModel, filePathTemp);
                                }
                            } else {
                                restorePhotoAnswer(itemQuestionModel, filePathTemp);
                                ToastUtils.showToast(mCheckListFragment.getContext(), response.message());
                            }
                            // The adapter's focus flag is cleared on every response, so
                            // canDismissDialog stops refusing back after an update attempt.
                            if (mAdapterDetail != null) {
                                mAdapterDetail.setFocusingInEditext(false);
                            }
                            mCheckListFragment.hideProcessingDialog();
                        }

                        @Override
                        public void onFailure(Call<ItemQuestionModel.ItemQuestionSubmitParseData> call, Throwable t) {
                            if (mAdapterDetail != null) {
                                mAdapterDetail.setFocusingInEditext(false);
                            }
                            // Failures restore the photo path before the toast, so the row still
                            // points at the local file.
                            restorePhotoAnswer(itemQuestionModel, filePathTemp);
                            if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                                ToastUtils.showToast(mCheckListFragment.getContext(), R.string.no_internet_connection);
                                mCheckListFragment.hideProcessingDialog();
                            } else {
                                ToastUtils.showToast(mCheckListFragment.getContext(), R.string.update_fail);
                                t.printStackTrace();
                                mCheckListFragment.hideProcessingDialog();
                            }
                        }
                    });
        } else {
            ToastUtils.showToast(mCheckListFragment.getContext(), R.string.update_fail);
        }
    }

    /**
     * Acts only on photo items that had a non-empty path; any other answer is left as it is.
     */
    private void restorePhotoAnswer(ItemQuestionModel itemQuestionModel, String filePathTemp) {
        if (itemQuestionModel.getItemTypeId() == 8 && !TextUtils.isEmpty(filePathTemp)) {
            itemQuestionModel.setAnswer(filePathTemp);
        }
    }

    /**
     * Counts answered items off the main thread and hands the count to setProgressCompleted on the
     * main thread, using the total captured when the update was sent.
     */
    private class UpdateProgressCompleted extends AsyncTask<List<ItemQuestionModel>, Void, Integer> {
        private int totalQuestion;

        UpdateProgressCompleted(int totalQuestion) {
            this.totalQuestion = totalQuestion;
        }

        @Override
        protected void onPreExecute() {
        }

        @Override
        protected void onPostExecute(Integer completedQuestion) {
            setProgressCompleted(completedQuestion, totalQuestion);
        }

        @Override
        protected Integer doInBackground(List<ItemQuestionModel>... itemQuestionModelList) {
            int completedQuestion = 0;
            // Only the first list argument is read; it counts isAnswered flags, not answer text,
            // so items are counted only once something has set that flag.
            for (ItemQuestionModel itemQuestionModel : itemQuestionModelList[0]) {
                if (itemQuestionModel.isAnswered()) {
                    completedQuestion++;
                }
            }
            return completedQuestion;
        }

        @Override
        protected void onProgressUpdate(Void... values) {
        }
    }

    /**
     * Opens the comment dialog for one question; its callback stores the new comment count and
     * rebinds only that row's comment count.
     */
    public void onShowDialogComment(ItemQuestionModel callingEntity, final int position) {
        DialogCommentFragment newFragment = DialogCommentFragment.newInstance(callingEntity, (entity, isUpdatedComment, commentCount) -> {
            // The position is checked against the current list size because a reload while the
            // comment dialog was open may have shortened the list.
            if (checkListTemplateModel != null && isUpdatedComment && position < itemQuestionModelList.size()) {
                itemQuestionModelList.get(position).setCommentCount(commentCount);
                mAdapterDetail.notifyItemChanged(position, "CommentCount");
            }
        });
        // The comment dialog is shown only while a fragment manager is available.
        if (getFragmentManager() != null) {
            newFragment.show(getFragmentManager(), "dialog");
        }
    }

    /**
     * Safe to call before the first load: the value is kept and applied when the adapter is
     * created. An existing adapter is fully rebound so every row picks up the new mode, but the
     * percent badge follows it only on the next initViewListQuestion.
     */
    public void setAllowEdit(boolean allowEdit) {
        mAllowEdit = allowEdit;
        if (mAdapterDetail != null) {
            mAdapterDetail.setAllowEdit(allowEdit);
            mAdapterDetail.notifyDataSetChanged();
        }
    }

    /**
     * listener notified when the dialog is dismissed
     */
    public interface OnUpdateAnswerQuestionListener {
        /**
         * Receives true when at least one answer was saved since the last fetch.
         */
        void onDismiss(boolean needRefreshListTemplate);
    }

    /**
     * Copies every field, the template id included, from the given model onto the held one and
     * reloads its questions; it does nothing if either model is null, and it needs the view built
     * since the fetch uses swipeRefreshList.
     */
    public void refreshWithNewCheckListModel(CheckListTemplateModel checkListTemplateModel) {
        if (this.checkListTemplateModel != null && checkListTemplateModel != null) {
            this.checkListTemplateModel.setTemplateId(checkListTemplateModel.getTemplateId());
            this.checkListTemplateModel.setTemplateName(checkListTemplateModel.getTemplateName());
            this.checkListTemplateModel.setCreatedDate(checkListTemplateModel.getCreatedDate());
            this.checkListTemplateModel.setCreateDateFormat(checkListTemplateModel.getCreateDateFormat());
            this.checkListTemplateModel.setTimeExpired(checkListTemplateModel.getTimeExpired());
            this.checkListTemplateModel.setTimeExpiredFormat(checkListTemplateModel.getTimeExpiredFormat());
            this.checkListTemplateModel.setExpired(checkListTemplateModel.isExpired());
            this.checkListTemplateModel.setTotalQuestion(checkListTemplateModel.getTotalQuestion());
            this.checkListTemplateModel.setCompletedQuestion(checkListTemplateModel.getCompletedQuestion());
            getItemQuestionByTemplateId(this.checkListTemplateModel);
        }
    }
}
