package com.fenbedor.sspsmartconnect.utils.dialogs;

import androidx.fragment.app.DialogFragment;

import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;

import retrofit2.Retrofit;

/**
 * Gives dialogs the host's Retrofit objects. The fragment must be attached to an
 * AbstractAppCompatActivity, or the cast or call fails.
 */
public class BaseDialogFragment extends DialogFragment {


    public AbstractAppCompatActivity getBaseActivity(){
        return (AbstractAppCompatActivity) getActivity();
    }
    public Retrofit getMasterRetrofit(){
        return getBaseActivity().getMasterRetrofit();
    }
    public Retrofit.Builder getMasterRetrofitBuilder(int READ_TIMEOUT){
        return getBaseActivity().getMasterRetrofitBuilder(READ_TIMEOUT);
    }
}
