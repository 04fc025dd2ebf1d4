/*
 * Lists question types for a picker, mixing group title rows and selectable item rows in one flat
 * list. Every row inflates a single layout that holds a group label, an item label and a split
 * line, and getView shows only the parts that suit the row's kind. Holders are cached in the view
 * tag so that recycled rows skip the findViewById lookups. Item ids come from each model's type
 * id.
 */
package com.fenbedor.sspsmartconnect.dashboard.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.QuestionTypeListViewHolder;
import com.fenbedor.sspsmartconnect.dashboard.models.QuestionTypeViewModel;

import java.util.List;

public class QuestionTypeListAdapter extends BaseAdapter {
    private List<QuestionTypeViewModel> mQuestionTypeViews;

    public QuestionTypeListAdapter(List<QuestionTypeViewModel> questionTypeViews) {
        mQuestionTypeViews = questionTypeViews;
    }

    @Override
    public int getCount() {
        return mQuestionTypeViews.size();
    }

    @Override
    public Object getItem(int position) {
        return mQuestionTypeViews.get(position);
    }

    @Override
    public long getItemId(int position) {
        return mQuestionTypeViews.get(position).getTypeId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        QuestionTypeListViewHolder holder;
        if (convertView == null) {
            // Inflating with a null parent means the layout params declared on the XML root are
            // not applied to the row.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_add_edit_template_question_type_item, null);
            holder = new QuestionTypeListViewHolder((TextView) convertView.findViewById(R.id.tvItemText), (TextView) convertView.findViewById(R.id.tvGroupText), (LinearLayout) convertView.findViewById(R.id.lnloSplitLine));
            convertView.setTag(holder);
        } else {
            holder = (QuestionTypeListViewHolder) convertView.getTag();
        }

        QuestionTypeViewModel questionTypeView = mQuestionTypeViews.get(position);
        // Each branch sets the visibility of all three views because a recycled view may still
        // carry the other kind's state.
        if (questionTypeView.isGroupTitle()) {
            holder.getTvGroup().setText(questionTypeView.getText());
            holder.getTvGroup().setVisibility(View.VISIBLE);
            // Every group title gets a split line above it except when it is the first row, so
            // later groups are visually separated and the top of the list has no leading line.
            if (position != 0) {
                holder.getLnloSplitLine().setVisibility(View.VISIBLE);
            } else holder.getLnloSplitLine().setVisibility(View.GONE);
            holder.getTvItem().setVisibility(View.GONE);
        } else {
            holder.getTvItem().setText(questionTypeView.getText());
            holder.getTvItem().setVisibility(View.VISIBLE);
            holder.getLnloSplitLine().setVisibility(View.GONE);
            holder.getTvGroup().setVisibility(View.GONE);
        }
        return convertView;
    }
}
