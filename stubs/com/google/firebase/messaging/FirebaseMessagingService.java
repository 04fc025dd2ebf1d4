// Stand-in for com.google.firebase.messaging.FirebaseMessagingService: the push service (FCM) can't
// be reached here, so nothing delivers messages by itself; a caller (a test) hands a RemoteMessage
// to onMessageReceived of the running service.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * A service that receives push messages. Subclasses handle them in onMessageReceived.
 */
public class FirebaseMessagingService extends Service {

    /**
     * Called for each message delivered to this app. The base class does nothing with it.
     */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Not a bound service. */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
