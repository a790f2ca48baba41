/*
 * Posts at most one visible reminder at a time. register arms a daily wake-up alarm aimed at this
 * receiver, and onReceive builds the notification each time the alarm fires. register has to be
 * called before any notification can appear. Calling it again replaces the earlier alarm, because
 * the same request code, target and flag give a matching PendingIntent.
 */
package com.fenreren.bloggercmsingh.Push;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import com.fenreren.bloggercmsingh.R;
import com.fenreren.bloggercmsingh.activity.MainActivity;

/**
 * Reminds the reader of new stories. register schedules a repeating alarm that broadcasts to this
 * receiver; each broadcast posts a notification that opens MainActivity when tapped.
 */
public class NotificationEventReceiver extends BroadcastReceiver {

    public static void register(Context context) {
        PendingIntent alarm = PendingIntent.getBroadcast(context, 0,
                new Intent(context, NotificationEventReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        // The first firing comes one day after the call and then roughly daily; RTC_WAKEUP wakes
        // the device for it.
        alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, System.currentTimeMillis() + AlarmManager.INTERVAL_DAY,
                AlarmManager.INTERVAL_DAY, alarm);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        PendingIntent open = PendingIntent.getActivity(context, 0,
                new Intent(context, MainActivity.class), PendingIntent.FLAG_UPDATE_CURRENT);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                .setSmallIcon(android.R.drawable.stat_notify_more)
                .setContentTitle(context.getString(R.string.app_name))
                .setContentText(context.getString(R.string.notification_text))
                .setContentIntent(open)
                .setAutoCancel(true);
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Id 0 is used for every post, so a new reminder replaces an unread one instead of adding
        // another.
        notificationManager.notify(0, builder.build());
    }
}
