// Stand-in for com.google.firebase.messaging.RemoteMessage: the push service (FCM) can't be reached
// here. A message is built with its public constructor and handed to
// FirebaseMessagingService.onMessageReceived.
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

/**
 * One push message: its sender, its data pairs and, for a message meant to be shown, its
 * notification (title and body), else null.
 */
public class RemoteMessage {
    private final String mFrom;
    private final Map<String, String> mData;
    private final Notification mNotification;

    public RemoteMessage(String from, Map<String, String> data, Notification notification) {
        mFrom = from;
        mData = data != null ? new HashMap<>(data) : new HashMap<>();
        mNotification = notification;
    }

    public String getFrom() {
        return mFrom;
    }

    public Map<String, String> getData() {
        return mData;
    }

    public Notification getNotification() {
        return mNotification;
    }

    public static class Notification {
        private final String mTitle;
        private final String mBody;

        public Notification(String title, String body) {
            mTitle = title;
            mBody = body;
        }

        public String getTitle() {
            return mTitle;
        }

        public String getBody() {
            return mBody;
        }
    }
}
