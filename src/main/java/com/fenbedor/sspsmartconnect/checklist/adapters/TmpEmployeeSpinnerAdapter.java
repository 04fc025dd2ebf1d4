/*
 * Spinner adapter that labels each TemplateEmployeeModel with its item value, both in the closed
 * spinner and in its dropdown. Each dropdown row gets a click listener that first sends a back key
 * press to the root view of the dropdown's parent, then reports the model and position to the
 * OnItemClickListener if one was given.
 */
package com.fenbedor.sspsmartconnect.checklist.adapters;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenbedor.sspsmartconnect.checklist.models.TemplateEmployeeModel;

import java.util.List;

public class TmpEmployeeSpinnerAdapter extends ArrayAdapter<TemplateEmployeeModel> {
    private List<TemplateEmployeeModel> itemList;
    private final OnItemClickListener mOnItemClickListener;

    /**
     * Package-private, so only classes in this package create it; the list is kept for the
     * getItemValue lookups and is also passed to ArrayAdapter.
     */
    TmpEmployeeSpinnerAdapter(Context context, int textViewResourceId, List<TemplateEmployeeModel> objects, OnItemClickListener itemClickListener) {
        super(context, textViewResourceId, objects);
        this.itemList = objects;
        this.mOnItemClickListener = itemClickListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses the row from textViewResourceId; the cast requires that
        // layout's root to be a TextView, or it throws ClassCastException.
        TextView view = (TextView) super.getView(position, convertView, parent);
        view.setText(itemList.get(position).getItemValue());
        return view;
    }

    @Override
    public View getDropDownView(final int position, View convertView, ViewGroup parent) {
        TextView view = (TextView) super.getView(position, convertView, parent);
        final TemplateEmployeeModel model = itemList.get(position);
        view.setText(model.getItemValue());
        view.setOnClickListener(new ItemOnClickListener(parent) {
            public void onClick(View view) {
                // super.onClick runs first, so the back key press is sent before the listener is
                // told about the selection.
                super.onClick(view);
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(model, position);
                }
            }
        });
        return view;
    }

    private class ItemOnClickListener implements View.OnClickListener {

        private View _parent;

        ItemOnClickListener(ViewGroup view) {
            _parent = view;
        }

        public void onClick(View view) {
            View rootView = _parent.getRootView();
            // Both a down and an up event are sent, since a back press is handled as a full key
            // press.
            rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            rootView.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        }

    }

    interface OnItemClickListener {
        void onItemClick(TemplateEmployeeModel model, int id);
    }
}
