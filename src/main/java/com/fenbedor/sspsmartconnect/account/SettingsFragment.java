/*
 * Shows a switch that turns notifications on or off, keeping it in step with a locally stored
 * preference and with the server. When the activity is created, it asks the server for the current
 * flag, shows the stored value at once and then attaches the change listener. The server's reply
 * stores its flag and sets the switch, with isApplyingServerState raised so the listener does not
 * send the same value back. A change by the user stores the value, recolours the text and icon,
 * and sends the new flag to the server. Each request shows the processing dialog, and every reply
 * path of its callbacks hides it again.
 */
package com.fenbedor.sspsmartconnect.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.SSPCheckListApplication;
import com.fenbedor.sspsmartconnect.account.services.NotificationSettingService;
import com.fenbedor.sspsmartconnect.utils.AbstractFragment;
import com.fenbedor.sspsmartconnect.utils.SharedPreferencesUtils;
import com.fenbedor.sspsmartconnect.utils.ToastUtils;

import java.net.HttpURLConnection;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends AbstractFragment{


    @BindView(R.id.imgIcon)
    ImageView imgIcon;
    @BindView(R.id.switch_on_off_notification)
    SwitchCompat switchOnOffNotification;

    /**
     * True only around the setChecked call in the server reply; the listener checks it so that the
     * server's own value is not sent straight back to the server.
     */
    private boolean isApplyingServerState;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request runs asynchronously, so its reply arrives after this method has attached the
        // listener below; the stored value is shown first and the server's value replaces it
        // later.
        getNotificationSettings();

        boolean isOn = SharedPreferencesUtils.getDisplayNotificationSettings(getBaseFragmentActivity());
        // Set before the listener exists, so showing the stored value sends nothing to the server.
        switchOnOffNotification.setChecked(isOn);
        changeTextOnOff(isOn);
        // From here on, any setChecked that changes the state fires this listener, except the one
        // in the server reply. Each change stores the value, recolours the views and sends the
        // value to the server.
        switchOnOffNotification.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isApplyingServerState) {
                    return;
                }
                SharedPreferencesUtils.setDisplayNotificationSettings(getBaseFragmentActivity(), isChecked);
                changeTextOnOff(isChecked);
                changeNotificationSettings(isChecked);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * @param isChecked Check condition of button switch
     */
    private void changeTextOnOff(boolean isChecked) {
        // Black when notifications are on and the disabled text colour when they are off; the same
        // colour tints the switch text and the icon. It uses getActivity, so it must only run
        // while the fragment is attached.
        int color;
        if (isChecked) {
            color = ContextCompat.getColor(getActivity(), R.color.color_black);
        } else {
            color = ContextCompat.getColor(getActivity(), R.color.text_disable_color);
        }

        switchOnOffNotification.setTextColor(color);
        imgIcon.setColorFilter(color);
    }

    @Override
    public String getFragmentTitle() {
        return getString(R.string.notifications);
    }

    /**
     * Get Api NotificationSettingFlg and Set into button switch
     */
    private void getNotificationSettings() {
        showProcessingDialog();
        NotificationSettingService notificationSettingService = getMasterRetrofit().create(NotificationSettingService.class);
        notificationSettingService.getNotificationSettingFlg().enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // A null context means the fragment is no longer attached, so the views are left
                // alone and only the dialog is closed.
                if (getContext() == null) {
                    hideProcessingDialog();
                    return;
                }
                try {
                    if (response.code() == HttpURLConnection.HTTP_OK) {
                        // An empty body keeps this default, so it counts as off: the stored value
                        // becomes false and the switch is turned off.
                        boolean isChecked = false;

                        String jsonObject = response.body().string();
                        if (!TextUtils.isEmpty(jsonObject)) {
                            JSONObject object = new JSONObject(jsonObject);
                            // getBoolean throws if the key is missing or not a boolean; the catch
                            // below then closes the dialog and leaves the switch and stored value
                            // unchanged.
                            isChecked = object.getBoolean("NotificationSettingFlg");
                        }
                        SharedPreferencesUtils.setDisplayNotificationSettings(getBaseFragmentActivity(), isChecked);
                        isApplyingServerState = true;
                        switchOnOffNotification.setChecked(isChecked);
                        isApplyingServerState = false;
                        // Called here directly because the listener returns early while the flag
                        // is raised and does not recolour.
                        changeTextOnOff(isChecked);
                    } else {
                        // A reply other than 200 shows the HTTP status message and keeps the
                        // current switch state.
                        ToastUtils.showToast(getBaseFragmentActivity(), response.message());
                    }
                    hideProcessingDialog();
                } catch (Exception e) {
                    hideProcessingDialog();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // Only a missing connection gets a toast; other failures are just logged.
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(getBaseFragmentActivity(), R.string.network_error);
                }
                t.printStackTrace();
                hideProcessingDialog();
            }
        });
    }

    /**
     * Call API change the settings of notifications
     *
     * @param notificationFlg value of NotificationSettingFlg
     */
    private void changeNotificationSettings(boolean notificationFlg) {
        showProcessingDialog();
        NotificationSettingService notificationSettingService = getMasterRetrofit().create(NotificationSettingService.class);
        notificationSettingService.changeNotificationSettingFlg(notificationFlg).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (getContext() == null) {
                    hideProcessingDialog();
                    return;
                }
                // On success the on or off message is shown and the value is stored again. On any
                // other status only the message appears, and the switch and stored value keep the
                // user's choice.
                if (response.code() == HttpURLConnection.HTTP_OK) {
                    if (notificationFlg) {
                        showToast(getActivity().getString(R.string.str_on));
                    } else {
                        showToast(getActivity().getString(R.string.str_off));
                    }
                    SharedPreferencesUtils.setDisplayNotificationSettings(getBaseFragmentActivity(), notificationFlg);
                } else {
                    ToastUtils.showToast(getBaseFragmentActivity(), response.message());
                }
                hideProcessingDialog();
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                if (t instanceof SSPCheckListApplication.NoConnectivityException) {
                    ToastUtils.showToast(getBaseFragmentActivity(), R.string.network_error);
                }
                t.printStackTrace();
                hideProcessingDialog();
            }
        });
    }

    @Override
    protected int getFragmentLayout() {
        // The base fragment inflates this layout; the bound switch and icon come from it.
        return R.layout.fragment_settings;
    }

    @Override
    public int getFragmentViewId() {
        // Returns zero as the view id for every call.
        return 0;
    }


}
