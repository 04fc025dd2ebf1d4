/*
 * ButterKnife binding for SignInActivity: the constructors assign each @BindView field from the
 * view tree, and unbind clears them again, which is allowed only once per binding.
 */
package com.fenbedor.sspsmartconnect.signin;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbedor.sspsmartconnect.R;

public class SignInActivity_ViewBinding implements Unbinder {
  private SignInActivity target;

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target) {
    // Uses the window's decor view as the root to search, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SignInActivity_ViewBinding(SignInActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted field name
    // goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_container, "field 'toolbar'", Toolbar.class);
    target.appCompatEditTextEmail = Utils.findRequiredViewAsType(source, R.id.app_compat_edit_text_email, "field 'appCompatEditTextEmail'", AppCompatEditText.class);
    target.appCompatEditTextPassword = Utils.findRequiredViewAsType(source, R.id.app_compat_edit_text_password, "field 'appCompatEditTextPassword'", AppCompatEditText.class);
    target.appCompatAutoCompleteTextViewRestaurantCode = Utils.findRequiredViewAsType(source, R.id.app_compat_edit_text_restaurant_code, "field 'appCompatAutoCompleteTextViewRestaurantCode'", AppCompatAutoCompleteTextView.class);
    target.appCompatButtonLogin = Utils.findRequiredViewAsType(source, R.id.app_compat_button_login, "field 'appCompatButtonLogin'", AppCompatButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SignInActivity target = this.target;
    // A second unbind throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so the guard above trips on any later call.
    this.target = null;

    target.toolbar = null;
    target.appCompatEditTextEmail = null;
    target.appCompatEditTextPassword = null;
    target.appCompatAutoCompleteTextViewRestaurantCode = null;
    target.appCompatButtonLogin = null;
  }
}
