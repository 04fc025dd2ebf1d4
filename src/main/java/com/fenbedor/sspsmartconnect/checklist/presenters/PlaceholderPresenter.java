/*
 * Fills one pager page's list with check-list templates, fetched page by page from a remote
 * service and filtered by the status string in the creation bundle. The constructor sets up the
 * list, adapter, end-of-list scroll listener and pull-to-refresh. getAllCheckList sends an
 * asynchronous request for currentPage. Its callback either replaces the list on a fresh load or
 * appends to it on load-more, then updates the empty label and the refresh spinner. currentPage,
 * isLoading and isLastPage are shared by the request path, both callbacks and the scroll listener,
 * which asks for more only when no request is running and the last page came back full.
 */
package com.fenbedor.sspsmartconnect.checklist.presenters;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.animation.LayoutAnimationController;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.checklist.adapters.CheckListTemplateAdapter;
import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel;
import com.fenbedor.sspsmartconnect.checklist.models.CheckListTemplateModel.CheckListParseDataModel;
import com.fenbedor.sspsmartconnect.checklist.services.CheckListService;
import com.fenbedor.sspsmartconnect.checklist.views.PlaceholderCheckListView;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;
import com.fenbedor.sspsmartconnect.utils.presenters.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PlaceholderPresenter extends BasePresenter {
    /**
     * Stays null if no extras bundle was given, and is then sent to the service unchanged.
     */
    private String mFilterCompleted;

    /**
     * Also serves as the end-of-data test: a response with fewer than 100 templates marks the last
     * page.
     */
    private final int PAGE_SIZE = 100;
    private int currentPage;
    private boolean isLoading = false;
    private boolean isLastPage = false;

    private final PlaceholderCheckListView mPlaceholderCheckListView;
    private CheckListTemplateAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;

    public PlaceholderPresenter(PlaceholderCheckListView placeholderCheckListView, Bundle extras) {
        mPlaceholderCheckListView = placeholderCheckListView;
        if (extras != null) {
            mFilterCompleted = extras.getString("filter_completed_key", "");
        }
        initUI();
    }

    private void initUI() {
        // A tap on a row casts the item to CheckListTemplateModel and hands it to the view; null
        // items are ignored.
        mAdapter = new CheckListTemplateAdapter(mPlaceholderCheckListView.getContext(), (view, position, item) -> {
            if (item != null) {
                CheckListTemplateModel checkListTemplateModel = (CheckListTemplateModel) item;
                mPlaceholderCheckListView.onSelectCheckListTemplateModel(checkListTemplateModel);
            }
        });
        mLayoutManager = new LinearLayoutManager(mPlaceholderCheckListView.getContext());
        mPlaceholderCheckListView.getRecyclerViewCheckList().setLayoutManager(mLayoutManager);
        mPlaceholderCheckListView.getRecyclerViewCheckList().setItemAnimator(new DefaultItemAnimator());
        mPlaceholderCheckListView.getRecyclerViewCheckList().addItemDecoration(new DividerItemDecoration(mPlaceholderCheckListView.getContext(), LinearLayoutManager.VERTICAL));
        mPlaceholderCheckListView.getRecyclerViewCheckList().setAdapter(mAdapter);
        mPlaceholderCheckListView.getRecyclerViewCheckList().addOnScrollListener(recyclerViewOnScrollListener);

        // Pull-to-refresh asks for page 1 again without clearing the list first; the list is
        // replaced only when the response arrives.
        mPlaceholderCheckListView.getSwipeRefreshLayout().setOnRefreshListener(() -> getAllCheckList(false));
    }

    /**
     * Showing the footer replays the slide-up animation each time; hiding it removes it from
     * layout without any animation.
     */
    private void showAndHiddenFooter(boolean visible) {
        if (visible) {
            LayoutAnimationController controller = AnimationUtils.loadLayoutAnimation(mPlaceholderCheckListView.getContext(),
                    R.anim.layout_animation_up_from_bottom);
            mPlaceholderCheckListView.getLayoutFooter().setLayoutAnimation(controller);
            mPlaceholderCheckListView.getLayoutFooter().setVisibility(View.VISIBLE);
            mPlaceholderCheckListView.getLayoutFooter().scheduleLayoutAnimation();
        } else
            mPlaceholderCheckListView.getLayoutFooter().setVisibility(View.GONE);
    }

    /**
     * Resets paging so the next request starts from page 1 and load-more is allowed again;
     * isLoading is not touched.
     */
    void resetLoadCheckListTemplate() {
        currentPage = 0;
        isLastPage = false;
        if (mAdapter != null) {
            mAdapter.refreshList(new ArrayList<>());
        }
    }

    void getAllCheckList(boolean isLoadMore) {
        // The dialog is shown before every request, and both callbacks hide it on every path,
        // including the early return.
        mPlaceholderCheckListView.showProcessingDialog();
        mAdapter.setLoadMore(isLoadMore);
        if (!isLoadMore) {
            currentPage = 0;
        }
        // The page number is advanced before the request, so a fresh load asks for page 1 and
        // load-more asks for the next one. A failed request steps it back, so a retry or the next
        // scroll asks for the same page again.
        currentPage++;
        // Only the scroll listener checks this flag, so it blocks duplicate load-more requests but
        // not a fresh load or a pull-to-refresh.
        isLoading = true;

        String strFilterCompleted = mFilterCompleted;
        mPlaceholderCheckListView.getMasterRetrofit().create(CheckListService.class).getAllCheckListTemplate(currentPage, PAGE_SIZE, strFilterCompleted)
                .enqueue(new Callback<CheckListParseDataModel>() {
                    @Override
                    public void onResponse(Call<CheckListParseDataModel> call, Response<CheckListParseDataModel> response) {
                        isLoading = false;
                        // If the view reports no context, the response is dropped and only the
                        // dialog is hidden; currentPage keeps its advanced value.
                        if (mPlaceholderCheckListView.getContext() == null) {
                            mPlaceholderCheckListView.hideProcessingDialog();
                            return;
                        }
                        // Only status 200 counts as success; any other code, such as 204, steps
                        // the page back and shows the response message.
                        if (response.code() == 200) {
                            CheckListParseDataModel checkListParseDataModel = response.body();
                            // A null body changes nothing: the list and isLastPage stay as they
                            // were, and currentPage stays advanced.
                            if (checkListParseDataModel != null) {
                                List<CheckListTemplateModel> checkListTemplateModels = checkListParseDataModel.getCheckListTemplateModels();
                                // Example: 100 templates leaves isLastPage false and allows more
                                // scrolling loads; 37 templates, or a null list, sets it to true.
                                isLastPage = checkListTemplateModels == null || checkListTemplateModels.size() < PAGE_SIZE;
                                // A fresh load replaces the whole list and scrolls to the top;
                                // load-more appends, and a null list adds nothing.
                                if (!isLoadMore) {
                                    runLayoutAnimation(mPlaceholderCheckListView.getRecyclerViewCheckList(), checkListTemplateModels);
                                } else {
                                    if (checkListTemplateModels != null) {
                                        mAdapter.addList(checkListTemplateModels);
                                    }
                                }
                                // The snackbar appears only after a successful response that
                                // leaves the list empty.
                                if (mAdapter.getItems().size() == 0) {
                                    ToastUtils.showSnackbar(mPlaceholderCheckListView.getContext(), mPlaceholderCheckListView.getRecyclerViewCheckList(), mPlaceholderCheckListView.getContext().getString(R.string.no_records_found));
                                }
                            }
                        } else {
                            currentPage--;
                            ToastUtils.showToast(mPlaceholderCheckListView.getContext(), response.message());
                        }


                        // The empty label is updated after every response, including error codes,
                        // so it always reflects the adapter's current contents.
                        if (mAdapter.getItems() != null && mAdapter.getItems().size() == 0) {
                            mPlaceholderCheckListView.getTxtNoRecordsFound().setVisibility(View.VISIBLE);
                        } else {
                            mPlaceholderCheckListView.getTxtNoRecordsFound().setVisibility(View.GONE);
                        }
                        mPlaceholderCheckListView.getSwipeRefreshLayout().setRefreshing(false);
                        // The badge broadcast is sent after every response that reaches this
                        // point, whether it succeeded or not.
                        mPlaceholderCheckListView.sendBroadcastUpdateBadge();
                        mPlaceholderCheckListView.hideProcessingDialog();
                    }

                    @Override
                    public void onFailure(Call<CheckListParseDataModel> call, Throwable throwable) {
                        isLoading = false;
                        // The page is stepped back so that a retry asks for the same page. Only a
                        // NoConnectivityException offers a retry snackbar, which repeats the same
                        // kind of load; other failures are only printed.
                        currentPage--;
                        if (throwable instanceof SSPCheckListApplication.NoConnectivityException) {
                            ToastUtils.showSnackbarRetry(mPlaceholderCheckListView.getContext(), mPlaceholderCheckListView.getRecyclerViewCheckList(), mPlaceholderCheckListView.getContext().getString(R.string.no_internet_connection),
                                    v -> getAllCheckList(isLoadMore));
                        }
                        throwable.printStackTrace();
                        mPlaceholderCheckListView.hideProcessingDialog();
                        mPlaceholderCheckListView.getSwipeRefreshLayout().setRefreshing(false);
                    }
                });
    }

    /**
     * A null result is treated as an empty list. The list is replaced, scrolled to the top, and
     * the fall-down animation is scheduled for the next layout.
     */
    private void runLayoutAnimation(final RecyclerView recyclerView, List<CheckListTemplateModel> value) {
        final LayoutAnimationController controller =
                AnimationUtils.loadLayoutAnimation(recyclerView.getContext(), R.anim.layout_animation_fall_down);
        if (value == null) {
            value = new ArrayList<>();
        }
        mAdapter.refreshList(value);
        recyclerView.setLayoutAnimation(controller);
        recyclerView.scrollToPosition(0);
        recyclerView.scheduleLayoutAnimation();
    }

    // Loads the next page once the list is scrolled to its end.
    private RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            // Example: with 100 items loaded, 8 rows on screen and the first visible at position
            // 92, the sum 8 + 92 = 100 reaches the total, so page 2 is requested. A first page
            // shorter than 100 never triggers a load, and position -1 for an empty list is
            // excluded.
            int visibleItemCount = mLayoutManager.getChildCount();
            int totalItemCount = mLayoutManager.getItemCount();
            int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
            // Scrolling keeps firing while a request runs; these flags stop repeat requests and
            // stop requests past the last page.
            if (!isLoading && !isLastPage) {
                if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount && firstVisibleItemPosition >= 0 && totalItemCount >= PAGE_SIZE) {
                    getAllCheckList(true);
                }
            }
        }
    };
}
