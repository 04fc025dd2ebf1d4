/*
 * Contract between the sign-in screen and the code that drives it: the implementing screen exposes
 * its activity, email, password and restaurant-code inputs, login button and toolbar, and performs
 * keyboard hiding and the move to the home screen, on top of the shared AbstractViewV2 operations.
 */
package com.fenbedor.sspsmartconnect.signin.views;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;

import com.fenbedor.sspsmartconnect.utils.AbstractViewV2;

public interface SignInView extends AbstractViewV2 {
    AppCompatActivity getAppCompatActivity();
    AppCompatEditText getAppCompatTextViewEmail();
    AppCompatEditText getAppCompatTextViewPassword() ;
    AppCompatAutoCompleteTextView getAppCompatAutoCompleteTextViewRestaurantCode();
    AppCompatButton getAppCompatButtonButtonLogin();
    Toolbar getToolbar();
    void hideSoftKeyboard();
    void redirectHome(Activity activity);
}
