package com.fenbedor.sspsmartconnect.utils.dialogs;

import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

import com.fenbedor.sspsmartconnect.activities.AbstractAppCompatActivity;

import retrofit2.Retrofit;

/**
 * Gives dialogs the host's Retrofit objects. The fragment must be attached to an
 * AbstractAppCompatActivity, or the cast or call fails.
 */
public class BaseDialogFragment extends DialogFragment {

    /**
     * A dialog that the system re-creates, after a rotation or a restart of the process, has lost
     * the models and listeners that its caller handed in, so it closes.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }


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
