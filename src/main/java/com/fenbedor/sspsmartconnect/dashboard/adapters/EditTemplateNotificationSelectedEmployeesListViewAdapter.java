/*
 * Shows the selected employees as single-line list rows, one per EmployeeModel, using the
 * platform's simple_list_item_1 layout. Each name is passed through
 * StringUtils.fromHtmlWithoutExtraNewline before display, so names are treated as HTML markup.
 */
package com.fenbedor.sspsmartconnect.dashboard.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.fenbedor.sspsmartconnect.dashboard.models.EmployeeModel;
import com.fenbedor.sspsmartconnect.utils.StringUtils;

import java.util.List;

public class EditTemplateNotificationSelectedEmployeesListViewAdapter extends ArrayAdapter<EmployeeModel> {

    public EditTemplateNotificationSelectedEmployeesListViewAdapter(Context context, List<EmployeeModel> userSchedules) {
        super(context, android.R.layout.simple_list_item_1, userSchedules);
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        EmployeeModel employeeModel = getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_list_item_1, parent, false);
        }

        // The cast holds because the root view of simple_list_item_1 is itself a TextView. For a
        // null item, a recycled row keeps its previous text.
        TextView tvNotificationEmployees = (TextView) convertView;
        if (employeeModel != null) {
            tvNotificationEmployees.setText(StringUtils.fromHtmlWithoutExtraNewline(employeeModel.getEmployeeName()));
        }
        return convertView;
    }

}
