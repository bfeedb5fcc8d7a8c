/*
 * Checks DateTimeFinder in the Simplified Chinese locale by comparing the found DateTimeInfo
 * values, joined by "|", with expected text. Dates come out as year, month and day in Chinese,
 * relative days and spans as English words, and clock times in 24-hour form. The capture helper
 * redirects standard output so printed results can be checked, and the other test classes reuse
 * it.
 */
package com.ixsano.datetimeAnalyzer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;
import java.util.Locale;

import org.junit.Test;

public class DateTimeFinderTest {

    /**
     * Runnable cannot throw checked exceptions, so this interface lets capture take lambdas whose
     * calls declare them.
     */
    public interface Action {
        void run() throws Exception;
    }

    /**
     * The original System.out is restored in finally, so a failing action cannot leave output
     * redirected for later tests.
     */
    public static String capture(Action action) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        // Autoflush makes every println reach the buffer before it is read.
        System.setOut(new PrintStream(buf, true, "UTF-8"));
        try {
            action.run();
        } finally {
            System.setOut(out);
        }
        // Decoding with the same charset used for encoding keeps the Chinese characters intact.
        return buf.toString("UTF-8");
    }

    private static String find(String text) throws FetchErrorException {
        List<DateTimeInfo> rs = new DateTimeFinder().findDateTime(text, Locale.SIMPLIFIED_CHINESE);
        StringBuilder sb = new StringBuilder();
        for (DateTimeInfo r : rs) {
            // The separator is added only before the second and later results, so "A" and "B" give
            // "A|B" and no results give "".
            sb.append(sb.length() == 0 ? "" : "|").append(r);
        }
        return sb.toString();
    }

    @Test
    public void mainPrintsEveryDateTimeOfItsSample() throws Exception {
        // The split accepts both line-ending styles and drops trailing empty strings, so the count
        // is the number of printed lines.
        String[] lines = capture(() -> DateTimeFinder.main(new String[0])).split("\\r?\\n");
        assertEquals(16, lines.length);
        assertEquals("1999年5月1日1时0分0秒$$Absolute&&Absolute", lines[0]);
        assertEquals("Yesterday 5时10分$$Yesterday&&Absolute", lines[1]);
        assertEquals("2014年8月5日16时57分39秒$$Absolute&&Absolute", lines[15]);
    }

    @Test
    public void findsChineseDates() throws Exception {
        assertEquals("2006年12月20日|12月26日|1988年9月", find("2006年12月20日，12月26日，1988 年 9 月"));
    }

    @Test
    public void findsNumericDates() throws Exception {
        assertEquals("2006年12月6日|7月29日", find("2006-12-6，7/29"));
    }

    @Test
    public void findsMonthDayYearDates() throws Exception {
        assertEquals("2006年6月26日|1999年8月10日", find("6/26/2006，8-10 1999"));
    }

    @Test
    public void findsEnglishMonthDates() throws Exception {
        assertEquals("1999年1月5日|2001年9月9日|1999年8月5日", find("Jan 5, 1999；Sept. 9, 2001；August 5, 1999"));
    }

    @Test
    public void findsNamedDays() throws Exception {
        // The trailing space follows a named day that has no time attached, as in "Yesterday
        // 5时10分".
        assertEquals("Yesterday |Today |TheDayBeforeYesterday ", find("昨天，今天，前天"));
    }

    @Test
    public void findsDaysBefore() throws Exception {
        assertEquals("3DaysBefore|5DaysBefore", find("3天前，5日以前"));
    }

    @Test
    public void findsRelativeTimesAndDates() throws Exception {
        assertEquals("5MinutesBefore|10SecondsBefore|2HoursBefore|3MonthsBefore|2YearsBefore",
                find("5分钟前，10秒前，2个小时以前，3个月前，两年前"));
    }

    @Test
    public void findsHalfAnHourBefore() throws Exception {
        assertEquals("30MinutesBefore", find("半小时前"));
    }

    @Test
    public void findsWeekdayAndClockTime() throws Exception {
        // 下午 adds twelve hours, so 3点20 becomes 15时20分, and 星期三 comes out with the digit 3.
        assertEquals("星期3 15时20分|Yesterday 15时20分|9时15分32秒",
                find("星期三 下午 3点20，昨天下午3点20，九点十五分三十二秒"));
        // 下午12点 stays at 12 and is not moved to 24.
        assertEquals("12时30分|15时", find("下午12点30，下午3点"));
    }

    @Test
    public void otherLocaleGivesNull() throws Exception {
        // Only Simplified Chinese is handled, and any other locale returns null rather than an
        // empty list.
        assertNull(new DateTimeFinder().findDateTime("昨天", Locale.US));
    }
}
