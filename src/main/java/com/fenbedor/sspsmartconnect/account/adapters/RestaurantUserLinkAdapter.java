/*
 * Gives restaurant names to a list-style widget through BaseAdapter and highlights one selected
 * row. Row views are reused. When a view is first inflated, its holder and original background are
 * stored in the view's tag. Later binds restore that background on rows that are not selected.
 */
package com.fenbedor.sspsmartconnect.account.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbedor.sspsmartconnect.R;

import java.util.List;

public class RestaurantUserLinkAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mRestaurantNameList;
    /**
     * An int field starts at 0, so the first row is highlighted until setSelectedPosition is
     * called.
     */
    private int mSelectedPosition;

    public RestaurantUserLinkAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mRestaurantNameList = list;
    }

    @Override
    public int getCount() {
        return mRestaurantNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mRestaurantNameList.get(position);
    }

    /**
     * Only stores the position; visible rows change after the widget asks for their views again,
     * for example after notifyDataSetChanged.
     */
    public void setSelectedPosition(int position) {
        mSelectedPosition = position;
    }

    @Override
    public long getItemId(int position) {
        // Every item reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        ViewHolder viewHolder;

        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_restaurant_name, parent, false);
            viewHolder = new ViewHolder(view);
            // Taken right after inflation, before any highlight is applied, so it is the layout's
            // own background.
            viewHolder.defaultBackground = view.getBackground();
            view.setTag(viewHolder);
        } else {
            // A reused view carries its holder in its tag, which avoids looking up the views
            // again.
            viewHolder = (ViewHolder) view.getTag();
        }
        // The highlight is applied to the selected row on every bind; other rows get the view's
        // original background back.
        if (position == mSelectedPosition) {
            view.setBackgroundResource(R.color.item_selected_check_list);
        } else {
            view.setBackground(viewHolder.defaultBackground);
        }
        viewHolder.tvRestaurantName.setText(mRestaurantNameList.get(position));
        return view;
    }

    class ViewHolder {
        @BindView(R.id.tvRestaurantName)
        TextView tvRestaurantName;

        /**
         * Background restored on rows that are not selected.
         */
        Drawable defaultBackground;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
