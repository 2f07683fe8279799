/*
 * Turns incoming Firebase data messages into system notifications. onMessageReceived cuts a JSON
 * text out of the payload map's string form and hands the parsed object to handleDataMessage.
 * handleDataMessage copies title, id, type and uflag into instance fields, then calls
 * sendNotification. sendNotification picks the notification text and a target dashboard activity
 * from uflag and type. Parsed values and notification text are fields on the service, so they stay
 * from one message until a later message overwrites them.
 */
package com.raldetor.android.navi_mumbai_bazzar.fcm;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.raldetor.android.navi_mumbai_bazzar.R;
import com.raldetor.android.navi_mumbai_bazzar.activity.BuyerDashboardActivity;
import com.raldetor.android.navi_mumbai_bazzar.activity.SellerDashboardActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    /**
     * Notification text chosen in sendNotification. A type that matches no branch leaves the text
     * from the previous message, or the empty default before any message.
     */
    String cont_title = "";
    String cont_desc = "";

    /**
     * Values parsed by handleDataMessage. They start as null and are not reset between messages.
     */
    String title = null;
    String pushNotificationId = null;
    String type = null;
    String uflag = null;
    /**
     * JSON text cut from the payload string; it is kept as a field but read only inside
     * onMessageReceived.
     */
    String notif_str;

    @Override
    public void onNewToken(String token) {
        // Only logs that a token arrived; the token value is neither logged nor stored or sent
        // here.
        super.onNewToken(token);
        Log.d(TAG, "onNewToken: received");
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        Log.e(TAG, ":From " + remoteMessage.getFrom());
        Log.d(TAG, "onMessageReceived: "+remoteMessage.getData());
        if (remoteMessage == null) {
            return;
        }

        // Messages with an empty data map are ignored, so no notification is shown for them.
        if (remoteMessage.getData().size() > 0) {
            Log.e(TAG, "Data Payload: " + remoteMessage.getData().toString());
            // The source for the cut below is the map's toString form. The cut drops the first
            // seven characters and everything from the last closing brace onward, so it depends on
            // that exact layout.
            String payloadstr = remoteMessage.getData().toString();
            // Strip the map wrapper around the JSON payload
            notif_str = payloadstr.substring(7, payloadstr.lastIndexOf("}"));

            Log.d(TAG, "onMessageReceived:part string " + notif_str);

            // A JSON parse failure, or any exception from handling the message, is only logged,
            // and the message is dropped.
            try {
                JSONObject json = new JSONObject(notif_str.toString());
                handleDataMessage(json);
            } catch (Exception e) {
                Log.e(TAG, "Exception: jason "+e.getMessage() );
            }
        }
    }

    private void handleDataMessage(JSONObject json) {
        Log.e(TAG, "push json: " + json.toString());
        // getString throws on the first missing key. Keys read before it take this message's
        // values, and those after it keep values from an earlier message or null.
        try {

            title = json.getString("title");
            pushNotificationId = json.getString("id");
            type = json.getString("type");
            uflag = json.getString("uflag");
            Log.d(TAG, "handleDataMessage: title"+title);
            Log.d(TAG, "handleDataMessage: message"+pushNotificationId);
            Log.d(TAG, "handleDataMessage: type"+type);
            Log.d(TAG, "handleDataMessage: uflag"+uflag);


        } catch (JSONException e) {
            Log.d(TAG, "handleDataMessage: "+e.toString());

            e.printStackTrace();

        }

        // Runs even after a parse failure, using whatever the fields currently hold.
        sendNotification(title,pushNotificationId,type,uflag);

    }

    /**
     * flag selects the audience: DBOY targets SellerDashboardActivity, CUST targets
     * BuyerDashboardActivity, and any other value leaves no target intent. type then selects the
     * title and text within that audience. For example, flag CUST with type deliver gives "Your
     * order is delivered!".
     */
    private void sendNotification(String title, String id,String type, String flag)
    {
        String channelId = getString(R.string.default_notification_channel_id);
        Log.d(TAG, "sendNotification: notifications title"+title);
        Log.d(TAG, "sendNotification: notifications type"+type);
        Log.d(TAG, "sendNotification: notifications id"+id);
        Log.d(TAG, "sendNotification: notifications chanel "+channelId);
        Log.d(TAG, "sendNotification: notifications flag "+flag);

        Intent notificationIntent;
        if (flag.equals("DBOY"))
        {



            // allorder and order produce identical text.
            if (type.equals("allorder"))
            {
                cont_title = "You have new order!";
                cont_desc = "The citizen has put order to you";
            }

            else if (type.equals("order"))
            {
                cont_title = "You have new order!";
                cont_desc = "The citizen has put order to you";
            }

            else if (type.equals("cancel"))
            {
                cont_title = "Order Canceled";
                cont_desc = "The citizen has canceled his order";
            }
            else if (type.equals("news")) {
                cont_title = "Your have new news notification";
                cont_desc = "Your have new news notification";

            }

            notificationIntent = new Intent(this, SellerDashboardActivity.class);
            // isNtfc is stored as the String "true", not a boolean, so the receiving activity must
            // read it as a String extra.
            notificationIntent.putExtra("isNtfc", "true");
            notificationIntent.putExtra("pushNotificationId", id);
            // The pushNotificationId field was read from the same "id" key, so this extra and
            // "pushNotificationId" carry the same value.
            notificationIntent.putExtra("id", pushNotificationId);
            notificationIntent.putExtra("type", type);

        }
        else if (flag.equals("CUST"))
        {
            if (type.equals("accept"))
            {
                cont_title = "Your order gets accepted!";
                cont_desc = "The seller accepted your order";
            }

            else if (type.equals("cancel"))
            {
                cont_title = "Your order gets cancelled!";
                cont_desc = "The Seller has cancelled your order";
            }

            else if (type.equals("deliver"))
            {
                cont_title = "Your order is delivered!";
                cont_desc = "Seller has delivered order to you";
            }
            else if (type.equals("news")) {
                cont_title = "Your have new news notification";
                cont_desc = "Your have new news notification";

            }
            notificationIntent = new Intent(this, BuyerDashboardActivity.class);
            notificationIntent.putExtra("isNtfc", "true");
            notificationIntent.putExtra("pushNotificationId", id);
            notificationIntent.putExtra("id", pushNotificationId);
            notificationIntent.putExtra("type", type);



        }
        else
        {
            notificationIntent = null;
        }

        // Every message uses request code 0, and FLAG_ONE_SHOT lets the pending intent be sent
        // only once. FLAG_UPDATE_CURRENT puts this message's extras into a pending intent an
        // earlier, untapped message left.
        PendingIntent intent = PendingIntent.getActivity(this, 0 /* Request code */, notificationIntent,
                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(this, channelId)
                        .setContentTitle(cont_title)
                        .setContentText(cont_desc)
                        .setAutoCancel(true)
                        .setSound(defaultSoundUri)
                        .setContentIntent(intent);

        // Both branches set the launcher icon; only Lollipop and later also set the accent color
        // to white.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
            notificationBuilder.setColor(getResources().getColor(R.color.white));
        } else {
            notificationBuilder.setSmallIcon(R.mipmap.ic_launcher);
        }


        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Log.d(TAG, "sendNotification: oreo+ "+channelId);
            // Creating a channel whose id already exists does not reset settings the user changed,
            // so repeating this on each message leaves those changes in place.
            NotificationChannel channel = new NotificationChannel(channelId,
                    "Channel human readable title",
                    NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }

        // The fixed ID 0 makes each new notification replace the previous one instead of stacking.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());

    }
}
