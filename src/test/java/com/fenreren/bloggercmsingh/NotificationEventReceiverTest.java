/*
 * Runs the receiver's full cycle without real time passing. It calls register, fires the alarm
 * that Robolectric's AlarmManager shadow recorded, then reads what the NotificationManager shadow
 * holds.
 */
package com.fenreren.bloggercmsingh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Looper;

import com.fenreren.bloggercmsingh.Push.NotificationEventReceiver;
import com.fenreren.bloggercmsingh.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationEventReceiverTest {

    @Test
    public void scheduledBroadcastPostsANotificationThatOpensTheApp() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        NotificationEventReceiver.register(context);

        AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(alarms).getNextScheduledAlarm();
        // Only checks that the alarm repeats, not how often.
        assertTrue(alarm.getIntervalMs() > 0);
        // The alarm's PendingIntent must target the receiver, or firing it would reach nothing
        // here.
        assertEquals(NotificationEventReceiver.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());

        // send delivers the broadcast through the main looper, so idle has to run before the
        // notification exists.
        alarm.operation.send();
        shadowOf(Looper.getMainLooper()).idle();

        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // get(0) is the one notification that the single broadcast posted.
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals(context.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));
        PendingIntent open = notification.contentIntent;
        assertEquals(MainActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }
}
