/*
 * Holds the item text, group text and split-line views of one question-type list entry. It
 * receives them already looked up and returns exactly those references.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.widget.LinearLayout;
import android.widget.TextView;

public class QuestionTypeListViewHolder {
    private TextView tvItem, tvGroup;
    private LinearLayout lnloSplitLine;

    public QuestionTypeListViewHolder(TextView tvItem, TextView tvGroup, LinearLayout lnloSplitLine) {
        this.tvItem = tvItem;
        this.tvGroup = tvGroup;
        this.lnloSplitLine = lnloSplitLine;
    }

    public TextView getTvItem() {
        return tvItem;
    }

    public TextView getTvGroup() {
        return tvGroup;
    }

    public LinearLayout getLnloSplitLine() {
        return lnloSplitLine;
    }
}
