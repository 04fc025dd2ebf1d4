/*
 * Contract a screen implements so callers can report errors, show or hide processing, and reach
 * its Realm and Retrofit instances.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.content.Context;

import io.realm.Realm;

import retrofit2.Retrofit;

public interface AbstractView {
    void setMessageError(String message);

    Context getContext();

    void showProcessing();

    void hideProcessing();

    Realm getRealm();

    Retrofit getRetrofit();
}
