package net.prironia.anekdot.utils;

import android.content.Context;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import net.prironia.anekdot.R;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Days;
import org.joda.time.Interval;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class DateUtils {

    private static DateTimeFormatter ANECDOTE_FORMAT = DateTimeFormat.forPattern("yyMMdd");
    private static DateTimeFormatter ANECDOTE_HEADER_FORMAT = DateTimeFormat.forPattern("dd.MM.yyyy");
    /**
     * Locale.US keeps day and month names in English, whatever the device locale.
     */
    private static DateTimeFormatter ANECDOTE_FULL_FORMAT = DateTimeFormat.forPattern("EEE',' dd MMM yyyy HH:mm:ss Z").
            withLocale(Locale.US);

    public static String convertToAnecdoteHeaderFormat(Context context, String dateString) {
        // A yyMMdd string parses to local midnight, which is the inclusive start of one of these
        // intervals.
        Interval todayInterval = new Interval(DateTime.now().withTimeAtStartOfDay(), Days.ONE);
        Interval yesterdayInterval = new Interval(DateTime.now().withTimeAtStartOfDay().minus(Days.ONE), Days.ONE);

        DateTime date = ANECDOTE_FORMAT.parseDateTime(dateString);

        if (todayInterval.contains(date)) {
            return context.getString(R.string.today);
        }
        if (yesterdayInterval.contains(date)) {
            return context.getString(R.string.yesterday);
        }
        return ANECDOTE_HEADER_FORMAT.print(date);
    }

    public static String convertToAnecdoteFormat(DateTime date) {
        return ANECDOTE_FORMAT.print(date);
    }

    public static DateTime parseAnecdoteFormatToDate(String date) {
        return ANECDOTE_FORMAT.parseDateTime(date);
    }

    public static DateTime parseAnecdoteFullFormatToDate(String date) {
        return ANECDOTE_FULL_FORMAT.parseDateTime(date);
    }

    public static DateTime getNotificationTime() {
        Random rand = new Random();
        // nextInt(5) + 9 gives hours 9-13 and nextInt(60) gives minutes 0-59.
        int hour = rand.nextInt(5) + 9;
        int mins = rand.nextInt(60);

        DateTime currentDateTime = DateTime.now();

        long moscowOffsetInMilliseconds = DateTimeZone.forID("Europe/Moscow").getOffset(currentDateTime);
        long currentOffsetInMilliseconds = DateTimeZone.getDefault().getOffset(currentDateTime);
        // The time is picked as Moscow wall-clock time, then shifted into the device zone. For a
        // device at UTC+5, the offset is +120 minutes, so 10:30 Moscow becomes 12:30 local.
        long offsetInMilliseconds = currentOffsetInMilliseconds - moscowOffsetInMilliseconds;
        int offsetInMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(offsetInMilliseconds);

        // Adding the offset can move the result onto the previous or next day.
        return currentDateTime.withHourOfDay(hour).withMinuteOfHour(mins).withSecondOfMinute(0).
                plusMinutes(offsetInMinutes);
    }

}
