/*
 * Receives Firebase data messages, copies their string key-value payload into a JSONObject and
 * passes it with the application context to MessageHandler; a JSONException from handling is
 * logged, not rethrown.
 */
package co.pelnovia.firebase;

import android.annotation.SuppressLint;
import android.util.Log;

import co.nevisa.commonlib.Constants;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

import messaging.MessageHandler;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service listening Firebase messages
 */
@SuppressLint("MissingFirebaseInstanceTokenRefresh")
public class GcmListenerService extends FirebaseMessagingService {
    public static final String LOG_TAG = Constants.TAG + "gls";

    @Override
    public final void onMessageReceived(RemoteMessage message) {
        Log.i(Constants.TAG, "GcmListenerService > onMessageReceived: " );
        Map<String, String> data = message.getData();
        JSONObject object = new JSONObject(data);
        try {
            // A fresh handler is created for each message, so no handler state carries between
            // messages.
            new MessageHandler().handle(getApplicationContext(), object);
        } catch (JSONException e) {
            // The message is dropped after logging; Firebase does not redeliver it.
            Log.e(LOG_TAG, "onMessageReceived: ", e );
        }
    }

}
