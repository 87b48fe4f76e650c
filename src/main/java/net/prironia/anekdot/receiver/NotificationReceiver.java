package net.prironia.anekdot.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.support.v4.app.NotificationCompat;
import android.text.TextUtils;

import net.prironia.anekdot.AnecdoteApplication;
import net.prironia.anekdot.R;
import net.prironia.anekdot.activity.AnecdoteActivity;
import net.prironia.anekdot.domain.entity.UnreadAnecdote;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.manager.DatabaseManager;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.utils.DateUtils;

import org.joda.time.DateTime;
import org.joda.time.Days;
import org.joda.time.LocalDate;

public class NotificationReceiver extends BroadcastReceiver {

    public static int NOTIFICATION_ID = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        PreferenceManager preferenceManager = new PreferenceManager(context);

        String fetchDate = preferenceManager.getFetchDate();
        // No notification before the first fetch (empty date) or once today's anecdotes were
        // fetched. The stored date is compared in yyMMdd form.
        if (TextUtils.isEmpty(fetchDate) || fetchDate.equals(DateUtils.convertToAnecdoteFormat(DateTime.now())))
            return;

        // Skip while an activity of the app is in the foreground.
        if (AnecdoteApplication.getForegroundActivity() != null)
            return;

        UnreadAnecdote anecdote = DatabaseManager.getInstance().getRandomShortUnreadAnecdote();
        // With nothing unread there is nothing to show.
        if (anecdote == null)
            return;

        Intent notificationIntent = AnecdoteActivity.getCallingIntent(context,
                new AnecdoteDataMapper().unreadToAnecdote(anecdote));

        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_CANCEL_CURRENT drops any earlier request-code-0 intent, so a tap opens the anecdote
        // chosen now, not an older one.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, notificationIntent,
                PendingIntent.FLAG_CANCEL_CURRENT);

        String title = anecdote.getDescription();

        int newDailyAnecdotesCount = preferenceManager.getNewAnecdoteQuantity() +
                preferenceManager.getGoodAnecdoteQuantity() + preferenceManager.getRudeAnecdoteQuantity() +
                preferenceManager.getShortAnecdoteQuantity() + preferenceManager.getLiveAnecdoteQuantity();
        // The fetch date differs from today here, so this is nonzero. For example, five quantities
        // of 5 and a fetch three days ago give 25 * 3 = 75 in the title.
        int missingDays = Days.daysBetween(DateUtils.parseAnecdoteFormatToDate(preferenceManager.
                getFetchDate()).toLocalDate(), LocalDate.now()).getDays();
        int totalNewAnecdotesCount = newDailyAnecdotesCount * missingDays;

        final Resources res = context.getResources();
        Notification notification = new NotificationCompat.Builder(context)
                .setContentIntent(contentIntent)
                .setSmallIcon(R.drawable.ic_notification_small)
                .setLargeIcon(BitmapFactory.decodeResource(res, R.mipmap.ic_launcher))
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH)
                .setColor(res.getColor(R.color.colorPrimary))
                .setSound(null)
                .setContentTitle(res.getString(R.string.notification_title, totalNewAnecdotesCount))
                .setContentText(title)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(title)).build();

        // The LED fields below only take effect together with FLAG_SHOW_LIGHTS.
        notification.flags |= Notification.FLAG_AUTO_CANCEL | Notification.FLAG_SHOW_LIGHTS;
        notification.ledARGB = 0xFF3377AA;
        notification.ledOnMS = 800;
        notification.ledOffMS = 1000;

        NotificationManager notificationManager = (NotificationManager) context.
                getSystemService(Context.NOTIFICATION_SERVICE);
        // The id is fixed, so each notification replaces the previous one instead of stacking.
        notificationManager.notify(NOTIFICATION_ID, notification);
    }

}
