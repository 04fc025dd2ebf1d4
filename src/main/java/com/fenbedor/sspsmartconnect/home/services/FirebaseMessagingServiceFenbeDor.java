/*
 * Receives Firebase Cloud Messaging pushes, turns an embedded payload into a local notification
 * that opens HomeActivity, and tells the home screen to refresh. onMessageReceived takes one of
 * two mutually exclusive branches, and both pass the data map's string form to handleDataMessage.
 * handleDataMessage parses that string, reads its payload entry through Gson and, when the model's
 * notification flag is set, hands a HomeActivity intent carrying the template id to
 * NotificationUtils. Every message then ends with an in-process broadcast asking listeners to
 * update the badge and refresh the template checklist.
 */
package com.fenbedor.sspsmartconnect.home.services;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.fenbedor.sspsmartconnect.R;
import com.fenbedor.sspsmartconnect.home.HomeActivity;
import com.fenbedor.sspsmartconnect.home.models.PayLoadMessageModel;
import com.fenbedor.sspsmartconnect.utils.GsonUtils;
import com.fenbedor.sspsmartconnect.utils.LogHelper;
import com.fenbedor.sspsmartconnect.utils.firebasenotifications.NotificationUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FirebaseMessagingServiceFenbeDor extends FirebaseMessagingService {

    private static final String TAG = FirebaseMessagingServiceFenbeDor.class.getSimpleName();

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        LogHelper.d(TAG, "From: " + remoteMessage.getFrom());
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            LogHelper.d(TAG, "Notification Body: " + remoteMessage.getNotification().getBody());
            String payload = remoteMessage.getData().toString();
            LogHelper.d(TAG, "Data Payload: " + payload);
            handleDataMessage(payload);
        }
        // Check if message contains a data payload.
        if (remoteMessage.getNotification() == null && remoteMessage.getData().size() > 0) {
            String payload = remoteMessage.getData().toString();
            LogHelper.d(TAG, "Data Payload: " + payload);
            handleDataMessage(payload);
        }
        // Sent after either branch and also for messages with neither part, so the badge refresh
        // never depends on payload parsing succeeding.
        sendBroadcastBadge();
    }

    /**
     * Uses LocalBroadcastManager, so only receivers registered in this app process for the
     * HOME_BROADCAST_RECEIVER_FILTER action get the two true flags.
     */
    private void sendBroadcastBadge() {
        Intent intent = new Intent("HOME_BROADCAST_RECEIVER_FILTER");
        intent.putExtra("update_badge_notification_key", true);
        intent.putExtra("refersh_template_check_list_key", true);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void handleDataMessage(String payload) {
        // An empty or null string is skipped. A JSONException from malformed text is caught and
        // printed, and no notification is shown.
        if (!TextUtils.isEmpty(payload)) {
            try {
                JSONObject json = new JSONObject(payload);
                if (json.has("payload")) {
                    PayLoadMessageModel payLoadMessageModel = GsonUtils.toObject(json.getString("payload"), PayLoadMessageModel.class);
                    // Null when the Gson conversion yields nothing, in which case no notification
                    // is built.
                    if (payLoadMessageModel != null) {
                        // TextUtils.isEmpty also covers null, so a missing header or content falls
                        // back to the app name.
                        String mHeader = TextUtils.isEmpty(payLoadMessageModel.getHeader()) ? getString(R.string.app_name) : payLoadMessageModel.getHeader();
                        String mContent = TextUtils.isEmpty(payLoadMessageModel.getContent()) ? getString(R.string.app_name) : payLoadMessageModel.getContent();
                        if (payLoadMessageModel.isNotificationFlg()) {
                            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
                            Intent resultIntent = new Intent(getApplicationContext(), HomeActivity.class);
                            // A time-based action makes each intent unequal under
                            // Intent.filterEquals, which ignores extras, so intents that differ
                            // only in template id still count as distinct.
                            resultIntent.setAction(Long.toString(System.currentTimeMillis()));
                            resultIntent.putExtra("template_id_key", payLoadMessageModel.getTemplateId());
                            // If HomeActivity already sits in the task, the activities above it
                            // are cleared and the existing instance receives the intent instead of
                            // a new one being created.
                            resultIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            LogHelper.d(TAG, "resultIntent:" + resultIntent);
                            notificationUtils.showNotificationMessage(mHeader, mContent, resultIntent);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private Intent getPreviousIntent() {
        Intent previousIntent = null;
        ActivityManager activityManager = (ActivityManager) this.getSystemService(Context.ACTIVITY_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            List<ActivityManager.AppTask> appTask = activityManager.getAppTasks();
            if (!appTask.isEmpty()) {
                for (ActivityManager.AppTask taskInfo : appTask) {
                    if (taskInfo.getTaskInfo().baseIntent.getComponent().getPackageName().equalsIgnoreCase("com.fenbedor.sspsmartconnect")) {
                        previousIntent = taskInfo.getTaskInfo().baseIntent;
                        previousIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
        } else {
            List<ActivityManager.RecentTaskInfo> recentTaskInfo = activityManager.getRecentTasks(1024, 0);
            if (!recentTaskInfo.isEmpty()) {
                for (ActivityManager.RecentTaskInfo taskInfo : recentTaskInfo) {
                    if (taskInfo.baseIntent.getComponent().getPackageName().equalsIgnoreCase("com.fenbedor.sspsmartconnect")) {
                        previousIntent = taskInfo.baseIntent;
                        previousIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                }
            }
        }

        if (previousIntent == null) {
            previousIntent = new Intent();
        }

        return previousIntent;
    }

}
