/*
 * Sends the alarm and boot broadcasts to the app and checks, through Robolectric's notification
 * and alarm shadows, what is posted and scheduled. The first test seeds one short unread anecdote
 * and a fetch date two days old, then follows the notification's intent into the main screen. The
 * second test covers cases where nothing is posted, and assertDailyAlarm checks the single
 * repeating alarm expected afterwards.
 */
package net.prironia.anekdot;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;
import java.util.List;

import net.prironia.anekdot.activity.AnecdoteActivity;
import net.prironia.anekdot.domain.entity.mapper.AnecdoteDataMapper;
import net.prironia.anekdot.entity.Anecdote;
import net.prironia.anekdot.manager.DatabaseManager;
import net.prironia.anekdot.receiver.NotificationReceiver;
import net.prironia.anekdot.utils.DateUtils;

import org.joda.time.DateTime;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;

import stub.start.Screen;

/** Jobs 12 and 13: the daily alarm, its notification, and the alarm set again after boot. */
public class ReceiversTest extends AppTest {

  /**
   * Body of the seeded anecdote, which both the notification text and the opened row must show.
   */
  private static final String TEXT = "Short and unread.";

  private final Application app = RuntimeEnvironment.getApplication();

  @Test
  public void alarmPostsNotificationThatOpensTheAnecdote() throws Exception {
    publishDays(1);
    preferences().setFirstLaunch(false);
    // Two days before today, so the title counts two days' worth: 25 per day × 2 = 50.
    preferences().setFetchDate(DateUtils.convertToAnecdoteFormat(DateTime.now().minusDays(2)));
    putShortUnreadAnecdote();

    // Sent as a broadcast to the receiver's component, so Robolectric delivers it rather than the
    // test calling onReceive.
    app.sendBroadcast(new Intent(app, NotificationReceiver.class));
    Screen.settle();

    ShadowNotificationManager notifications = notifications();
    assertEquals(1, notifications.size());
    Notification notification = notifications.getAllNotifications().get(0);
    // default quantities 10 + 5 + 5 + 4 + 1, two days missed
    assertEquals("50 new anecdotes", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    assertEquals(TEXT, notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
    // The notification's PendingIntent must open AnecdoteActivity and carry the seeded anecdote
    // under EXTRA_ANECDOTE.
    Intent open = shadowOf(notification.contentIntent).getSavedIntent();
    assertEquals(AnecdoteActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(TEXT, ((Anecdote) open.getParcelableExtra(AnecdoteActivity.EXTRA_ANECDOTE)).getDescription());

    // No alarm is scheduled yet; the daily one is expected only once the screen has been opened.
    assertTrue(alarms().getScheduledAlarms().isEmpty());
    AnecdoteActivity main = launch(open);
    List<String> rows = rows(main, 0);
    assertEquals("-- Today --", rows.get(0));
    assertTrue(rows.get(1), rows.get(1).endsWith(TEXT));
    // Opening the screen removes the posted notification.
    assertEquals(0, notifications.size());
    assertDailyAlarm();
  }

  @Test
  public void nothingIsPostedWithoutAPastFetchOrWithAScreenInFront() throws Exception {
    putShortUnreadAnecdote();
    // No fetch date is stored yet, and then the fetch date is today; neither call may post.
    new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class));
    preferences().setFetchDate(DateUtils.convertToAnecdoteFormat(DateTime.now()));
    new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class));
    assertEquals(0, notifications().size());

    publishDays(1);
    // With the main screen open and a fetch date of yesterday, the receiver still must post
    // nothing.
    launch();
    preferences().setFetchDate(DateUtils.convertToAnecdoteFormat(DateTime.now().minusDays(1)));
    putShortUnreadAnecdote();
    new NotificationReceiver().onReceive(app, new Intent(app, NotificationReceiver.class));
    assertEquals(0, notifications().size());
  }

  @Test
  public void bootSetsTheDailyAlarm() throws Exception {
    // The boot broadcast alone must schedule the daily alarm.
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    Screen.settle();
    assertDailyAlarm();
  }

  private void putShortUnreadAnecdote() {
    Anecdote anecdote = new Anecdote();
    anecdote.setGuid("short-1");
    anecdote.setDescription(TEXT);
    anecdote.setTypeAnekdot("short");
    anecdote.setPubDate(DateUtils.convertToAnecdoteFormat(DateTime.now().minusDays(1)));
    DatabaseManager.getInstance().putUnreadAnecdotes(
        new AnecdoteDataMapper().anecdoteToUnread(Collections.singletonList(anecdote)));
  }

  private void assertDailyAlarm() {
    List<ShadowAlarmManager.ScheduledAlarm> scheduled = alarms().getScheduledAlarms();
    assertEquals(1, scheduled.size());
    ShadowAlarmManager.ScheduledAlarm alarm = scheduled.get(0);
    assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
    assertEquals(AlarmManager.INTERVAL_DAY, alarm.getIntervalMs());
    // The trigger must lie ahead of now and less than two days away.
    long wait = alarm.getTriggerAtMs() - System.currentTimeMillis();
    assertTrue(wait > 0 && wait < 2 * DAY);
    // operation is the alarm's PendingIntent, whose saved intent must target NotificationReceiver.
    assertEquals(NotificationReceiver.class.getName(),
        shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
  }

  private ShadowNotificationManager notifications() {
    return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
  }

  private ShadowAlarmManager alarms() {
    return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
  }
}
