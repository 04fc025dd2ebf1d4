/*
 * Binds each view field of DialogAddEditQuestion from an inflated layout and clears them all again
 * on unbind. The constructor first lets the parent binding set up the base full-screen dialog's
 * views, then looks up seventeen views by id and casts each to its declared widget type. Unbind
 * reverses this, nulling the fields before handing off to the parent. The constructor must run
 * before unbind, and unbind may succeed only once per binding.
 */
package com.fenbedor.sspsmartconnect.dashboard;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Switch;

import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.customviews.BaseFullScreenDialogFragment_ViewBinding;

public class DialogAddEditQuestion_ViewBinding extends BaseFullScreenDialogFragment_ViewBinding {
  /**
   * Set only from construction until unbind; null here marks that the bindings were already
   * cleared.
   */
  private DialogAddEditQuestion target;

  public DialogAddEditQuestion_ViewBinding(DialogAddEditQuestion target, View source) {
    // The parent binding runs first, so the base dialog's views are bound before the fields below.
    super(target, source);
    this.target = target;

    // Each lookup throws an exception naming the field from the quoted text if source has no view
    // with the id or the view is not of the given class, so a layout change that drops or retypes
    // one of these ids fails here when the dialog is created, not later as a null field.
    target.edtQuestionContent = Utils.findRequiredViewAsType(source, R.id.edtQuestionContent, "field 'edtQuestionContent'", EditText.class);
    target.edtQuestionType = Utils.findRequiredViewAsType(source, R.id.edtQuestionType, "field 'edtQuestionType'", EditText.class);
    target.edtDropdownAdd = Utils.findRequiredViewAsType(source, R.id.edtDropdownAdd, "field 'edtDropdownAdd'", EditText.class);
    target.edtMeasurementRangeMin = Utils.findRequiredViewAsType(source, R.id.edtMeasurementRangeMin, "field 'edtMeasurementRangeMin'", EditText.class);
    target.edtMeasurementRangeMax = Utils.findRequiredViewAsType(source, R.id.edtMeasurementRangeMax, "field 'edtMeasurementRangeMax'", EditText.class);
    target.edtMeasurementUnit = Utils.findRequiredViewAsType(source, R.id.edtMeasurementUnit, "field 'edtMeasurementUnit'", EditText.class);
    target.edtMeasurementMessage = Utils.findRequiredViewAsType(source, R.id.edtMeasurementMessage, "field 'edtMeasurementMessage'", EditText.class);
    target.edtCompletedPoint = Utils.findRequiredViewAsType(source, R.id.edtCompletedPoint, "field 'edtCompletedPoint'", EditText.class);
    target.btQuestionType = Utils.findRequiredViewAsType(source, R.id.btQuestionType, "field 'btQuestionType'", ImageButton.class);
    target.btDropdownAdd = Utils.findRequiredViewAsType(source, R.id.btDropdownAdd, "field 'btDropdownAdd'", ImageButton.class);
    target.swRequired = Utils.findRequiredViewAsType(source, R.id.swRequired, "field 'swRequired'", Switch.class);
    target.lnloDropdownGroupContainer = Utils.findRequiredViewAsType(source, R.id.lnloDropdownGroupContainer, "field 'lnloDropdownGroupContainer'", LinearLayout.class);
    target.lnloMeasurementSetup = Utils.findRequiredViewAsType(source, R.id.lnloMeasurementSetup, "field 'lnloMeasurementSetup'", LinearLayout.class);
    target.lnRunningTotal = Utils.findRequiredViewAsType(source, R.id.lnRunningTotal, "field 'lnRunningTotal'", LinearLayout.class);
    target.swRunningTotal = Utils.findRequiredViewAsType(source, R.id.swRunningTotal, "field 'swRunningTotal'", Switch.class);
    target.lnReadOnly = Utils.findRequiredViewAsType(source, R.id.lnReadOnly, "field 'lnReadOnly'", LinearLayout.class);
    target.lvDropdownTypeItemsList = Utils.findRequiredViewAsType(source, R.id.lvDropdownTypeItemsList, "field 'lvDropdownTypeItemsList'", ListView.class);
  }

  @Override
  public void unbind() {
    DialogAddEditQuestion target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any repeated call is caught by the check above.
    this.target = null;

    // Dropping every view reference lets the views be released while the dialog object itself may
    // still be held.
    target.edtQuestionContent = null;
    target.edtQuestionType = null;
    target.edtDropdownAdd = null;
    target.edtMeasurementRangeMin = null;
    target.edtMeasurementRangeMax = null;
    target.edtMeasurementUnit = null;
    target.edtMeasurementMessage = null;
    target.edtCompletedPoint = null;
    target.btQuestionType = null;
    target.btDropdownAdd = null;
    target.swRequired = null;
    target.lnloDropdownGroupContainer = null;
    target.lnloMeasurementSetup = null;
    target.lnRunningTotal = null;
    target.swRunningTotal = null;
    target.lnReadOnly = null;
    target.lvDropdownTypeItemsList = null;

    // The parent unbinds last, the reverse of the constructor's order.
    super.unbind();
  }
}
