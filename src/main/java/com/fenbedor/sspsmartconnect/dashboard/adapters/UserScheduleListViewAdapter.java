/*
 * Shows each employee schedule as a list row with the employee's name and a schedule detail line,
 * both converted from HTML by StringUtils.fromHtmlWithoutExtraNewline. A row is inflated from a
 * custom layout only when no recycled view is passed in.
 */
package com.fenbedor.sspsmartconnect.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.dashboard.models.UserScheduleModel;
import com.fenbedor.sspsmartconnect.utils.StringUtils;

import java.util.List;

public class UserScheduleListViewAdapter extends ArrayAdapter<UserScheduleModel> {

    public UserScheduleListViewAdapter(Context context, List<UserScheduleModel> userSchedules) {
        // The resource id 0 is passed because getView is overridden and inflates its own layout,
        // so ArrayAdapter's default view creation, which would use that id, is not reached.
        super(context, 0, userSchedules);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        UserScheduleModel userSchedule = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.dashboard_edit_assign_to_schedule_list_item, parent, false);
        }

        // These lookups run on every call because no holder is cached in the view tag. For a null
        // item, a recycled row keeps its earlier text.
        TextView tvName = (TextView) convertView.findViewById(R.id.tvName);
        TextView tvDetail = (TextView) convertView.findViewById(R.id.tvDetail);

        if (userSchedule != null) {
            tvName.setText(StringUtils.fromHtmlWithoutExtraNewline(userSchedule.getEmployeeName()));
            tvDetail.setText(StringUtils.fromHtmlWithoutExtraNewline(userSchedule.getScheduleDetail()));
        }
        return convertView;
    }

}
