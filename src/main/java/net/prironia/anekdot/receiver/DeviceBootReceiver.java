package net.prironia.anekdot.receiver;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import net.prironia.anekdot.utils.DateUtils;

import org.joda.time.DateTime;

public class DeviceBootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(final Context context, Intent intent) {
        if (intent.getAction().equals(Intent.ACTION_BOOT_COMPLETED)) {
            Intent notificationIntent = new Intent(context, NotificationReceiver.class);
            // Request code 0 with FLAG_UPDATE_CURRENT gives the same PendingIntent on every boot,
            // so this alarm replaces the earlier one instead of adding another.
            PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

            DateTime dateTime = DateUtils.getNotificationTime();
            // The chosen time falls on today's date. If it has already passed, start tomorrow so
            // the alarm does not fire right after boot.
            if (dateTime.isBefore(DateTime.now())) {
                dateTime = dateTime.plusDays(1);
            }

            alarmManager.setInexactRepeating(AlarmManager.RTC_WAKEUP, dateTime.getMillis(),
                    AlarmManager.INTERVAL_DAY, pendingIntent);
        }
    }

}
