/*
 * Receives push broadcasts. For the matching action it parses the JSON payload, reads its "alert"
 * text and posts a system notification; tapping that notification starts an activity with the same
 * action and payload. Vibration and sound follow the device ringer mode, and each notification
 * gets a random ID between 1 and 10000. A NotificationEvent is posted on the EventHub after the
 * action check and JSON handling.
 */
package com.evdatia.android.receiver;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.provider.Settings;
import android.util.Log;

import com.avos.avospush.notification.NotificationCompat;
import com.evdatia.android.R;
import com.evdatia.android.event.NotificationEvent;

import io.galvafen.library.core.event.EventHub;
import io.galvafen.utils.util.Strings;
import io.galvafen.utils.util.log.Logger;
import io.galvafen.utils.util.log.LoggerFactory;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles push broadcasts; only the action "com.evdatia.android" shows a notification, and the JSON
 * payload is read from the "com.avos.avoscloud.Data" extra.
 */
public class PushCustomReceiver extends BroadcastReceiver {
	private Logger logger = LoggerFactory.getLogger(PushCustomReceiver.class);
	@Override
	public void onReceive(Context context, Intent intent) {
		logger.e("Get Broadcast");
		try {
			// Broadcasts with any other action skip the notification but still reach the event
			// post below.
			if (Strings.isEquals(intent.getAction(), "com.evdatia.android")) {
				JSONObject json = new JSONObject(intent.getExtras().getString("com.avos.avoscloud.Data"));
				// getString throws JSONException when "alert" is absent, so the notification is
				// skipped while the event is still posted.
				String msg = json.getString("alert");
				logger.e("msg:"+json.toString());
				// 通知
				sendNotification(context, intent, msg);
				
			}
		} catch (JSONException e) {
			Log.e("TAG", "JSONException: " + e.getMessage());
		}
		// This sits outside the try, so it also runs after a JSONException and for other actions.
		EventHub.post(new NotificationEvent());
	}

	private void sendNotification(Context context, Intent resultIntent, String msg) {
		// The new intent carries only the action and, below, the raw payload string, and is
		// limited to this app's package.
		Intent contentIntent = new Intent(resultIntent.getAction());
		contentIntent.setPackage(context.getPackageName());
		if (resultIntent.getExtras() != null) {
			contentIntent.putExtra("com.avos.avoscloud.Data", resultIntent.getExtras().getString("com.avos.avoscloud.Data"));
		}
		// With request code 0 and FLAG_UPDATE_CURRENT, notifications posted here share one
		// PendingIntent, and its extras are replaced by the newest payload.
		PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, contentIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		// Math.random() is in [0,1), so the ID is 1 to 10000. For example, 0.25 gives 2501.
		int mNotificationId = (int) (1 + 10000 * Math.random());
		NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
				.setSmallIcon(R.drawable.ic_launcher).setContentTitle(context.getResources().getString(R.string.m_app_name)).setContentText(msg).setTicker(msg);

		mBuilder.setContentIntent(pendingIntent);
		mBuilder.setAutoCancel(true);
		// This must come before build() so the vibration and sound are part of the notification.
		setAlarm(context, mBuilder);
		NotificationManager mNotifyMgr = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		mNotifyMgr.notify(mNotificationId, mBuilder.build());
	}

	/**
	 * Silent mode adds nothing. Vibrate mode waits 500 ms and then vibrates for 1000 ms. Normal
	 * mode adds that pattern and the default notification sound.
	 */
	private void setAlarm(Context context, NotificationCompat.Builder mBuilder) {
		AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		switch (audioManager.getRingerMode()) {
		case AudioManager.RINGER_MODE_SILENT:
			break;
		case AudioManager.RINGER_MODE_VIBRATE:
			mBuilder.setVibrate(new long[] { 500l, 1000l });
			break;
		case AudioManager.RINGER_MODE_NORMAL:
			mBuilder.setVibrate(new long[] { 500l, 1000l });
			mBuilder.setSound(Settings.System.DEFAULT_NOTIFICATION_URI);
			break;
		}
	}
}
