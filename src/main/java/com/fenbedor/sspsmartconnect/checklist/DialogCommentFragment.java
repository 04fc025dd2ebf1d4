/*
 * Shows a full-screen dialog that lists the comments on one checklist question and lets the user
 * post a comment, delete a comment and attach an image, through Retrofit calls on
 * CheckListCommentService. newInstance stores the question and a listener. onCreateView binds the
 * views, and initUI wires the adapter and starts the first load; a successful load also marks the
 * last listed comment as read. Sending (after resizing any attached image) and deleting both set
 * needRefreshListQuestion and reload the whole list, so listCommentModels is refilled from the
 * latest server response. On dismiss the listener receives the question, that flag and the loaded
 * comment count.
 */
package com.fenbedor.sspsmartconnect.checklist;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.checklist.adapters.CheckListCommentAdapter;
import com.fenbedor.sspsmartconnect.checklist.models.CommentModel;
import com.fenbedor.sspsmartconnect.checklist.models.ItemQuestionModel;
import com.fenbedor.sspsmartconnect.checklist.services.CheckListCommentService;
import com.fenbedor.sspsmartconnect.utils.FileUtils;
import com.fenbedor.sspsmartconnect.utils.ImageUtils;
import com.fenbedor.sspsmartconnect.utils.KeyboardUtil;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.ParseData;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.BaseDialogFragment;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogPickFileUtils;
import com.fenbedor.sspsmartconnect.utils.dialogs.DialogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DialogCommentFragment extends BaseDialogFragment {

    private static final String TAG = DialogCommentFragment.class.getSimpleName();

    private RecyclerView recyclerViewListComment;
    private CheckListCommentAdapter mAdapter;
    private EditText editTextComment;
    /**
     * Backs the adapter. It is cleared and refilled on each successful load, and its size is what
     * onDismiss reports as the total comment count.
     */
    private List<CommentModel> listCommentModels = new ArrayList<>();
    /**
     * Created with the fragment, so it posts to the looper of the thread that built it. It defers
     * the empty-state and scroll updates until after a reload callback returns.
     */
    private Handler handler = new Handler();
    private TextView txtNoRecordsFound;
    private ItemQuestionModel itemQuestionModel;
    private SpinKitView progressLoadingComment;
    private OnUpdateCommentListener mOnUpdateCommentListener;
    /**
     * Set when a send succeeds or a delete gets any response, and never cleared. It is passed to
     * the listener on dismiss so the caller knows whether its question list needs a refresh.
     */
    private boolean needRefreshListQuestion = false;
    /**
     * Makes onStart apply the window size and keyboard mode only on the first start, not each time
     * the dialog returns to the foreground.
     */
    private boolean isFirstRun = true;
    /**
     * Path of the picked attachment; null or empty means there is no attachment. Before upload it
     * is replaced by the resized copy's path, and it is cleared after a successful send or by the
     * close button.
     */
    private String mPathFileAttachFile;
    private RelativeLayout relativeLayoutPreviewAttach;
    private ImageView imvPreviewAttach;

    /**
     * Hands the question and listener over through fields, not a Bundle. The null checks on
     * itemQuestionModel below cover an instance built without them.
     */
    public static DialogCommentFragment newInstance(ItemQuestionModel itemQuestionModel,
                                                    OnUpdateCommentListener mOnUpdateCommentListener) {
        DialogCommentFragment mInstance = new DialogCommentFragment();
        mInstance.itemQuestionModel = itemQuestionModel;
        mInstance.mOnUpdateCommentListener = mOnUpdateCommentListener;
        return mInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No title bar; the Holo light dialog theme supplies the base look.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public void onStart() {
        // The dialog window exists by this point, so the full-screen size is applied here, once.
        if (isFirstRun) {
            updateUIDialog();
            isFirstRun = false;
        }
        super.onStart();
    }

    private void updateUIDialog() {
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Full width and height. ADJUST_RESIZE shrinks the window when the keyboard opens, so
            // the comment box stays visible above it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_dialog_comment, container, false);

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Touching outside does not close the dialog. The transparent window background lets
            // the inflated layout draw its own frame.
            dialog.setCanceledOnTouchOutside(false);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        TextView txtTitle = rootView.findViewById(R.id.txtTitle);
        // The title is the question string resource, then ':', then the question text. It keeps
        // the layout default when no question was passed.
        if (itemQuestionModel != null)
            txtTitle.setText(getBaseActivity().getString(R.string.question) + ":" + ParseData.getString(itemQuestionModel.getItemQuestion()));

        // Cancel only dismisses; onDismiss still reports to the listener.
        rootView.findViewById(R.id.btnCancel).setOnClickListener(view -> dismiss());
        rootView.findViewById(R.id.btnSend).setOnClickListener(onClickSend);
        rootView.findViewById(R.id.btnAttachFile).setOnClickListener(onClickAttackFile);

        editTextComment = rootView.findViewById(R.id.editTextComment);
        relativeLayoutPreviewAttach = rootView.findViewById(R.id.relativeLayoutPreviewAttach);
        imvPreviewAttach = rootView.findViewById(R.id.imvPreviewAttach);
        rootView.findViewById(R.id.imvCloseAttach).setOnClickListener(onClickRemoveAttachFile);

        recyclerViewListComment = rootView.findViewById(R.id.recyclerViewListComment);
        // setHasFixedSize says content changes don't alter the RecyclerView's own size. The
        // 20-view cache and the drawing cache trade memory for smoother scrolling.
        recyclerViewListComment.setHasFixedSize(true);
        recyclerViewListComment.setItemViewCacheSize(20);
        recyclerViewListComment.setDrawingCacheEnabled(true);
        recyclerViewListComment.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);

        txtNoRecordsFound = rootView.findViewById(R.id.txtNoRecordsFound);
        progressLoadingComment = rootView.findViewById(R.id.progressLoadingComment);
        // initUI uses the RecyclerView found above and starts the first load, so it must come
        // after the view lookups.
        initUI();
        return rootView;
    }

    /**
     * With an attachment, the image is resized asynchronously first and the send happens in the
     * loader's callback; the text may then be empty. Without one, an empty comment is rejected.
     * Example: empty text plus a picked photo sends, while empty text alone shows
     * your_comment_is_required.
     */
    private View.OnClickListener onClickSend = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (itemQuestionModel == null) return;
            String strComment = editTextComment.getText().toString();
            if (!TextUtils.isEmpty(mPathFileAttachFile)) {
                ImageUtils.ResizeImageLoader mTask = new ImageUtils.ResizeImageLoader(getBaseActivity(),
                        pathFileResize -> {
                            if (!TextUtils.isEmpty(pathFileResize)) {
                                // Keeping the resized path means a retry after a failed send
                                // resizes that copy again. After a successful send, the callback
                                // deletes this resized file.
                                mPathFileAttachFile = pathFileResize;
                                sendCommentByItemQuestionId(itemQuestionModel.getItemQuestionId(), strComment, pathFileResize);
                            } else
                                ToastUtils.showToast(getActivity(), R.string.send_fail);
                        }, 2048);
                // Runs the resize off the click; sendCommentByItemQuestionId is reached only from
                // the callback above, and only when the result path is non-empty.
                mTask.execute(mPathFileAttachFile);
            } else {
                if (TextUtils.isEmpty(strComment)) {
                    ToastUtils.showToast(getActivity(), R.string.your_comment_is_required);
                    return;
                }
                // mPathFileAttachFile is null or empty here, so no file part is built.
                sendCommentByItemQuestionId(itemQuestionModel.getItemQuestionId(), strComment, mPathFileAttachFile);
            }
        }
    };

    /**
     * Drops the attachment, so the next send goes out as text only.
     */
    private View.OnClickListener onClickRemoveAttachFile = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            mPathFileAttachFile = null;
            showHiddenAttachFilePreview(mPathFileAttachFile);
        }
    };

    private View.OnClickListener onClickAttackFile = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The preview image view is handed to the upload dialog. On success the picked path is
            // stored and the preview container shown. onPickFail does nothing, so any earlier
            // attachment stays in place.
            DialogUtils.showDialogActionUpload(getBaseActivity(), imvPreviewAttach, new DialogPickFileUtils.OnPickFileListener() {
                @Override
                public void onPickSuccess(String pathFile) {
                    LogHelper.d(TAG, "pathFile:" + pathFile);
                    mPathFileAttachFile = pathFile;
                    showHiddenAttachFilePreview(mPathFileAttachFile);
                }

                @Override
                public void onPickFail(String strItem) {
                }
            });
        }
    };

    /**
     * Shows the preview container exactly when a path is set, so its visibility follows
     * mPathFileAttachFile after each call.
     */
    private void showHiddenAttachFilePreview(String pathFile) {
        if (!TextUtils.isEmpty(pathFile))
            relativeLayoutPreviewAttach.setVisibility(View.VISIBLE);
        else
            relativeLayoutPreviewAttach.setVisibility(View.GONE);
    }

    private void showProgressLoadingComment(boolean isShow) {
        if (progressLoadingComment != null) {
            if (isShow)
                progressLoadingComment.setVisibility(View.VISIBLE);
            else
                progressLoadingComment.setVisibility(View.GONE);
        }
    }

    /**
     * Clears both inputs after a successful send. The attachment file itself is removed separately
     * by the send callback.
     */
    private void resetInputComment() {
        mPathFileAttachFile = null;
        showHiddenAttachFilePreview(null);
        editTextComment.setText("");
    }

    /**
     * Hides the keyboard the comment box may have opened, then reports to the listener.
     * totalComment is the size of the last loaded list, or 0 if no load has filled it.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        KeyboardUtil.hideKeyboard(getActivity());
        if (mOnUpdateCommentListener != null)
            mOnUpdateCommentListener.onDismiss(itemQuestionModel, needRefreshListQuestion,
                    listCommentModels.size());
    }

    private void initUI() {
        // The adapter is built with listCommentModels, which the loader clears and refills before
        // calling notifyDataSetChanged. A delete needs confirmation first; the confirmed callback
        // casts the row object to CommentModel and sends the delete. Plain row clicks do nothing.
        mAdapter = new CheckListCommentAdapter(getBaseActivity(), listCommentModels, new CheckListCommentAdapter.OnItemClickListener() {
            @Override
            public void onClickDeleteComment(View view, long position, Object object) {
                if (object != null) {
                    DialogUtils.showDialogConfirm(getBaseActivity(),
                            R.string.delete_comment, R.string.are_you_sure_you_want_to_delete_this_comment, (dialog1, which) -> {
                                CommentModel commentModel = (CommentModel) object;
                                if (itemQuestionModel != null) {
                                    deleteCommentByItemQuestionId(itemQuestionModel.getItemQuestionId(), commentModel.getCommentId());
                                }
                            }, null);
                }
            }

            @Override
            public void onClick(View view, long position, Object object) {
            }

        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getBaseActivity());
        recyclerViewListComment.setLayoutManager(mLayoutManager);
        recyclerViewListComment.setItemAnimator(new DefaultItemAnimator());
        recyclerViewListComment.addItemDecoration(new DividerItemDecoration(getBaseActivity(), DividerItemDecoration.VERTICAL));
        recyclerViewListComment.setAdapter(mAdapter);

        // Without a question there is nothing to load, so the list stays empty.
        if (itemQuestionModel != null) {
            getAllCommentsByItemQuestionId(itemQuestionModel.getItemQuestionId());
        }
    }

    /**
     * Get all comments of an item question
     *
     * @param itemQuestionId
     */
    private void getAllCommentsByItemQuestionId(long itemQuestionId) {
        // Loads every comment for the question and replaces the local list. After a 200 it marks
        // the last comment in the list as read, which starts a second request.
        getBaseActivity().showProcessing();
        CheckListCommentService mService = getMasterRetrofit().create(CheckListCommentService.class);
        Call<CommentModel.CommentParseResponseModel> mCall = mService.getComments(itemQuestionId);
        mCall.enqueue(new Callback<CommentModel.CommentParseResponseModel>() {
            @Override
            public void onResponse(Call<CommentModel.CommentParseResponseModel> call, Response<CommentModel.CommentParseResponseModel> response) {
                // When getBaseActivity() returns null, the callback stops before touching views or
                // the processing indicator.
                if (getBaseActivity() == null) return;
                // Only HTTP 200 refreshes. Any other code shows the server's message and keeps the
                // current list.
                if (response.code() == 200) {
                    CommentModel.CommentParseResponseModel commentResponse = response.body();
                    if (commentResponse != null) {
                        List<CommentModel> results = commentResponse.getCommentList();
                        // refresh data
                        listCommentModels.clear();
                        if (results != null) {
                            listCommentModels.addAll(results);
                        }
                        if (mAdapter != null) {
                            // The user id is set before the redraw, so the rows are rebound with
                            // it.
                            mAdapter.setCurrentUserId(commentResponse.getFromUserId());
                            mAdapter.notifyDataSetChanged();
                        }

                        // Posted so the empty-state toggle and the scroll to the last row run
                        // after this callback returns. The last row is index count-1, e.g. 4 for
                        // five comments.
                        handler.post(() -> {
                            if (listCommentModels != null && listCommentModels.size() > 0) {
                                txtNoRecordsFound.setVisibility(View.GONE);
                                recyclerViewListComment.smoothScrollToPosition(recyclerViewListComment.getAdapter() != null ? recyclerViewListComment.getAdapter().getItemCount() - 1 : 0);
                            } else
                                txtNoRecordsFound.setVisibility(View.VISIBLE);
                        });
                    }

                    // This also runs when the body was null, using whatever list is already held.
                    if (listCommentModels != null && listCommentModels.size() > 0) {
                        CommentModel commentModel = listCommentModels.get(listCommentModels.size() - 1);
                        if (commentModel != null) {
                            markReadComment(commentModel.getCommentId(), itemQuestionId);
                        }
                    }
                } else {
                    ToastUtils.showToast(getBaseActivity(), response.message());
                }

                // Reached on both the 200 path and the error path, including a 200 with no body.
                getBaseActivity().hideProcessing();
            }

            @Override
            public void onFailure(Call<CommentModel.CommentParseResponseModel> call, Throwable t) {
                if (getBaseActivity() == null) return;
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(getBaseActivity(), R.string.no_internet_connection);
                    getBaseActivity().hideProcessing();
                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.network_error);
                    t.printStackTrace();
                    getBaseActivity().hideProcessing();
                }
            }
        });
    }

    /**
     * Mark read comment
     *
     * @param commentId
     * @param itemComment
     */
    private void markReadComment(long commentId, long itemComment) {
        // Reports the given comment as read; the loader passes the question id as the second
        // argument. Success is silent, and any other code shows the server's message.
        getBaseActivity().showProcessing();
        CheckListCommentService mService = getMasterRetrofit().create(CheckListCommentService.class);
        Call<ResponseBody> mCall = mService.markReadComment(commentId, itemComment);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getBaseActivity() == null) return;
                if (response.code() != 200) {
                    ToastUtils.showToast(getBaseActivity(), response.message());
                }
                getBaseActivity().hideProcessing();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getBaseActivity() == null) return;
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(getBaseActivity(), R.string.no_internet_connection);
                    getBaseActivity().hideProcessing();
                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.network_error);
                    t.printStackTrace();
                    getBaseActivity().hideProcessing();
                }
            }
        });
    }

    /**
     * Send comment
     *
     * @param strComment
     * @param strAttachFile
     */
    private void sendCommentByItemQuestionId(long itemQuestionId, String strComment, String strAttachFile) {
        // Posts a multipart request: the comment and the question id as text/plain parts, plus an
        // optional part named "file". With a file, the service comes from a builder made with 300.
        // Without one, it comes from the shared Retrofit and the part is null.
        getBaseActivity().showProcessing();
        CheckListCommentService mService;
        RequestBody comments = RequestBody.create(MediaType.parse("text/plain"), ParseData.getString(strComment));
        // The question id travels as text in a text/plain part, not as a number.
        RequestBody itemChecklistId = RequestBody.create(MediaType.parse("text/plain"), ParseData.getString(itemQuestionId));
        Call<CommentModel.CommentSummitParseResponseModel> mCall;

        MultipartBody.Part attachFile = null;
        if (!TextUtils.isEmpty(strAttachFile)) {
            final File file = new File(strAttachFile);
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            attachFile = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        }

        if (attachFile != null) {
            mService = getMasterRetrofitBuilder(300).build().create(CheckListCommentService.class);
            mCall = mService.postComment(comments, itemChecklistId, attachFile);
        } else {
            mService = getMasterRetrofit().create(CheckListCommentService.class);
            mCall = mService.postComment(comments, itemChecklistId, attachFile);
        }

        mCall.enqueue(new Callback<CommentModel.CommentSummitParseResponseModel>() {
            @Override
            public void onResponse(Call<CommentModel.CommentSummitParseResponseModel> call, Response<CommentModel.CommentSummitParseResponseModel> response) {
                if (getBaseActivity() == null) return;
                if (response.code() == 200) {
                    CommentModel.CommentSummitParseResponseModel commentSummitResponse = response.body();
                    // Only a 200 with a body counts as sent: the temp file is deleted, the list is
                    // reloaded and the inputs are cleared. The reload is asynchronous, so the
                    // inputs are cleared before the new data arrives.
                    if (commentSummitResponse != null) {
                        // Reset attach file temp
                        FileUtils.removeFileTempIfExisted(strAttachFile);

                        needRefreshListQuestion = true;
                        getAllCommentsByItemQuestionId(itemQuestionId);
                        // Reset textbox
                        resetInputComment();
                    }
                } else {
                    ToastUtils.showToast(getBaseActivity(), response.message());
                }
                getBaseActivity().hideProcessing();
            }

            @Override
            public void onFailure(Call<CommentModel.CommentSummitParseResponseModel> call, Throwable t) {
                if (getBaseActivity() == null) return;
                // The text and attachment are kept on failure, so the user can tap send again.
                getBaseActivity().hideProcessing();
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(getBaseActivity(), R.string.no_internet_connection);
                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.send_fail);
                    t.printStackTrace();
                }
            }
        });
    }

    /**
     * Delete comment
     *
     * @param commentId
     */
    private void deleteCommentByItemQuestionId(long itemQuestionId, long commentId) {
        // Deletes by comment id alone; the question id is used only for the reload.
        getBaseActivity().showProcessing();
        CheckListCommentService mService = getMasterRetrofit().create(CheckListCommentService.class);
        Call<ResponseBody> mCall = mService.removeComment(commentId);
        mCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Any HTTP response, whatever its code, sets the refresh flag and reloads, so the
                // list shows what the server still holds.
                if (getBaseActivity() == null) return;
                needRefreshListQuestion = true;
                getAllCommentsByItemQuestionId(itemQuestionId);
                getBaseActivity().hideProcessing();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (getBaseActivity() == null) return;
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(getBaseActivity(), R.string.no_internet_connection);
                    getBaseActivity().hideProcessing();
                } else {
                    ToastUtils.showToast(getBaseActivity(), R.string.delete_fail);
                    t.printStackTrace();
                    getBaseActivity().hideProcessing();
                }
            }
        });
    }

    /**
     * Tells the caller, on close, which question the dialog was for, whether comments changed, and
     * how many comments were loaded.
     */
    public interface OnUpdateCommentListener {
        void onDismiss(ItemQuestionModel itemQuestionModel,
                       boolean isNeedRefreshList,
                       int totalComment);
    }
}
