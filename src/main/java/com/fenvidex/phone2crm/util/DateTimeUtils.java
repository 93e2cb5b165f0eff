package com.fenvidex.phone2crm.util;

import java.util.Calendar;

/**
 * Date and time helpers for the CRM edit forms. All inputs and results are epoch milliseconds;
 * callers that need UTC text format the result with a UTC formatter.
 */
public final class DateTimeUtils {

    private DateTimeUtils() {
    }

    /**
     * Joins the local calendar day of dateMillis with the local time of day of timeMillis.
     * With trimSeconds the seconds and milliseconds are zeroed (values sent to a CRM are whole
     * minutes); without it the seconds of timeMillis are kept, which is what form validation
     * compares.
     */
    public static long sumDateWithTimeToUTC(long dateMillis, long timeMillis, boolean trimSeconds) {
        Calendar time = Calendar.getInstance();
        time.setTimeInMillis(timeMillis);
        Calendar result = Calendar.getInstance();
        result.setTimeInMillis(dateMillis);
        result.set(Calendar.HOUR_OF_DAY, time.get(Calendar.HOUR_OF_DAY));
        result.set(Calendar.MINUTE, time.get(Calendar.MINUTE));
        if (trimSeconds) {
            result.set(Calendar.SECOND, 0);
            result.set(Calendar.MILLISECOND, 0);
        } else {
            result.set(Calendar.SECOND, time.get(Calendar.SECOND));
            result.set(Calendar.MILLISECOND, time.get(Calendar.MILLISECOND));
        }
        return result.getTimeInMillis();
    }

    /**
     * The current time cut to the whole hour, plus hoursAhead hours: at 14:20, 1 gives 15:00 and
     * 2 gives 16:00 (default start and end of a new task or event).
     */
    public static long getRoundHour(int hoursAhead) {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.HOUR_OF_DAY, hoursAhead);
        return cal.getTimeInMillis();
    }

    /**
     * Cuts dayMillis to the start of its local day and adds the given hours, minutes and seconds
     * (minutes may exceed 59: 570 gives 09:30). The result is an instant, to be formatted in UTC.
     */
    public static long convertTrimLocaleDateToUTC(long dayMillis, int hours, int minutes, int seconds) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(dayMillis);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.HOUR_OF_DAY, hours);
        cal.add(Calendar.MINUTE, minutes);
        cal.add(Calendar.SECOND, seconds);
        return cal.getTimeInMillis();
    }
}
