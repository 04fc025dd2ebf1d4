/*
 * Supplies a fixed set of four pages to a ViewPager, each built as an EditTemplatePageViewHolder
 * that also serves as the page's key object. Live holders are tracked by position in children so
 * that other code can reach them through getChildren. A page's content is filled by the
 * presenter's initUiByPosition only after that page completes its first layout pass, not when it
 * is created.
 */
package com.fenbedor.sspsmartconnect.dashboard.adapters;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.fenbedor.sspsmartconnect.dashboard.EditTemplatePageViewHolder;
import com.fenbedor.sspsmartconnect.dashboard.presenters.EditTemplatePresenter;

public class EditTemplateViewPageAdapter extends PagerAdapter {
    private Context mContext;

    private EditTemplatePresenter mEditTemplatePresenter;

    //page view holders keyed by position
    private SparseArray<EditTemplatePageViewHolder> children = new SparseArray<>();

    public EditTemplateViewPageAdapter(Context context, EditTemplatePresenter editTemplatePresenter) {
        mContext = context;
        mEditTemplatePresenter = editTemplatePresenter;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        EditTemplatePageViewHolder viewHolder = new EditTemplatePageViewHolder(inflater, container, position);
        children.put(position, viewHolder);
        container.addView(viewHolder.getLayout());
        // Deferring to the first global layout lets initUiByPosition run once the page is attached
        // and measured. The listener removes itself, so it runs once per instantiation and not on
        // every later layout.
        ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mEditTemplatePresenter.initUiByPosition(position);
                viewHolder.getLayout().getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        };
        viewHolder.getLayout().getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        return viewHolder;
    }

    @Override
    public int getCount() {
        // The page count is fixed and does not depend on presenter data.
        return 4;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == ((EditTemplatePageViewHolder) object).getLayout();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        EditTemplatePageViewHolder viewHolder = (EditTemplatePageViewHolder) object;
        container.removeView(viewHolder.getLayout());
        // The entry is found by holder identity through indexOfValue rather than by using the
        // position argument.
        int key = children.keyAt(children.indexOfValue(viewHolder));
        children.delete(key);
    }

    public SparseArray<EditTemplatePageViewHolder> getChildren() {
        return children;
    }

}
