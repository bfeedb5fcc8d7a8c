/*
 * Checks ZhDateTimeFinder.find on four points: out-of-range fields, hits from different pattern
 * sets that overlap, result order, and start and end positions.
 */
package com.ixsano.datetimeAnalyzer.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;

public class ZhDateTimeFinderTest {

    private static List<DateTimeInfo> find(String text) throws FetchErrorException {
        return new ZhDateTimeFinder().find(text);
    }

    @Test
    public void rejectsFieldsOutOfRange() throws Exception {
        // Month 13, day 32 and year 1600 give no result rather than an exception.
        assertEquals(0, find("13月5日").size());
        assertEquals(0, find("5月32日").size());
        assertEquals(0, find("6/26/1600").size());
        assertEquals(0, find("Jan 5, 1600").size());
    }

    @Test
    public void overlappingHitsOfTwoPatternSetsThrow() {
        try {
            // "6日" and the numeric date overlap without either containing the other, so find
            // throws instead of choosing one.
            find("2006-12-6日");
            fail();
        } catch (FetchErrorException e) {
            assertEquals("6日 and 2006年12月6日 Intersected.", e.getMessage());
        }
    }

    @Test
    public void dropsAHitInsideAnotherAndSortsByStart() throws Exception {
        // The plain date lies inside the date with time, so only the larger hit is kept.
        assertEquals("[1988年8月10日19时30分]", find("1988-8-10 19:30").toString());
        List<DateTimeInfo> rs = find("5分钟前 2006年12月6日");
        assertEquals("[5MinutesBefore, 2006年12月6日]", rs.toString());
        // Positions count characters, so "5分钟前" takes four characters and the space takes one,
        // which puts the start at 5.
        assertEquals(5, rs.get(1).getStartPos());
    }

    @Test
    public void leavesLeadingBlanksOutOfTheStart() throws Exception {
        // The ASCII space and the ideographic space U+3000 are skipped, so the start is 2, and the
        // end, 4, comes just after 昨天.
        DateTimeInfo info = find(" \u3000昨天").get(0);
        assertEquals(2, info.getStartPos());
        assertEquals(4, info.getEndPos());
    }
}
