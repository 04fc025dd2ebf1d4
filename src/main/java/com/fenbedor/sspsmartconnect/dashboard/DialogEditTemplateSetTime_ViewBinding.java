/*
 * Binds the sixteen views of DialogEditTemplateSetTime by id, covering the repetition switch, the
 * type, days and start-time rows, and the deadline controls, and releases them on unbind.
 * CustomSettingPopupDialog_ViewBinding handles the shared popup views in both steps.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.CustomSettingPopupDialog_ViewBinding;

public class DialogEditTemplateSetTime_ViewBinding extends CustomSettingPopupDialog_ViewBinding {
  /**
   * Holds the dialog being bound; it is null after unbind, which is how a repeated unbind is
   * detected.
   */
  private DialogEditTemplateSetTime target;

  public DialogEditTemplateSetTime_ViewBinding(DialogEditTemplateSetTime target, View source) {
    // The base class binds its views before the fields here are filled.
    super(target, source);
    this.target = target;

    // Each lookup fails if the layout lacks a view with that id or the view is not of the named
    // type, so the layout and the field types must stay in step; the quoted string names the field
    // in that error.
    target.swTemplateSetTimeEnableRepetiton = Utils.findRequiredViewAsType(source, R.id.swTemplateSetTimeEnableRepetiton, "field 'swTemplateSetTimeEnableRepetiton'", Switch.class);
    target.lnloRepetitionTypeContainer = Utils.findRequiredViewAsType(source, R.id.lnloRepetitionTypeContainer, "field 'lnloRepetitionTypeContainer'", LinearLayout.class);
    target.edtRepetitionType = Utils.findRequiredViewAsType(source, R.id.edtRepetitionType, "field 'edtRepetitionType'", EditText.class);
    target.btRepetitionType = Utils.findRequiredViewAsType(source, R.id.btRepetitionType, "field 'btRepetitionType'", ImageButton.class);
    target.lnloRepetitionDaysContainer = Utils.findRequiredViewAsType(source, R.id.lnloRepetitionDaysContainer, "field 'lnloRepetitionDaysContainer'", LinearLayout.class);
    target.edtRepetitionDays = Utils.findRequiredViewAsType(source, R.id.edtRepetitionDays, "field 'edtRepetitionDays'", EditText.class);
    target.btRepetitionDays = Utils.findRequiredViewAsType(source, R.id.btRepetitionDays, "field 'btRepetitionDays'", ImageButton.class);
    target.tvTemplateSetTimeRepetitionDays = Utils.findRequiredViewAsType(source, R.id.tvTemplateSetTimeRepetitionDays, "field 'tvTemplateSetTimeRepetitionDays'", TextView.class);
    target.lnloRepetitionStartTimeContainer = Utils.findRequiredViewAsType(source, R.id.lnloRepetitionStartTimeContainer, "field 'lnloRepetitionStartTimeContainer'", LinearLayout.class);
    target.edtRepetitionStartTime = Utils.findRequiredViewAsType(source, R.id.edtRepetitionStartTime, "field 'edtRepetitionStartTime'", EditText.class);
    target.btRepetitionStartTime = Utils.findRequiredViewAsType(source, R.id.btRepetitionStartTime, "field 'btRepetitionStartTime'", ImageButton.class);
    target.edtDeadline = Utils.findRequiredViewAsType(source, R.id.edtDeadline, "field 'edtDeadline'", EditText.class);
    target.btDeadline = Utils.findRequiredViewAsType(source, R.id.btDeadline, "field 'btDeadline'", ImageButton.class);
    target.tvDeadlineNote = Utils.findRequiredViewAsType(source, R.id.tvDeadlineNote, "field 'tvDeadlineNote'", TextView.class);
    target.cbIncludeDeadline = Utils.findRequiredViewAsType(source, R.id.cbIncludeDeadline, "field 'cbIncludeDeadline'", CheckBox.class);
    target.tvLatestNote = Utils.findRequiredViewAsType(source, R.id.tvLatestNote, "field 'tvLatestNote'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogEditTemplateSetTime target = this.target;
    // Throws on a second unbind instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here so the dialog drops its view references;
    // a field added to one list must be added to the other.
    target.swTemplateSetTimeEnableRepetiton = null;
    target.lnloRepetitionTypeContainer = null;
    target.edtRepetitionType = null;
    target.btRepetitionType = null;
    target.lnloRepetitionDaysContainer = null;
    target.edtRepetitionDays = null;
    target.btRepetitionDays = null;
    target.tvTemplateSetTimeRepetitionDays = null;
    target.lnloRepetitionStartTimeContainer = null;
    target.edtRepetitionStartTime = null;
    target.btRepetitionStartTime = null;
    target.edtDeadline = null;
    target.btDeadline = null;
    target.tvDeadlineNote = null;
    target.cbIncludeDeadline = null;
    target.tvLatestNote = null;

    // The base bindings are cleared last, mirroring the constructor, which binds them first.
    super.unbind();
  }
}
