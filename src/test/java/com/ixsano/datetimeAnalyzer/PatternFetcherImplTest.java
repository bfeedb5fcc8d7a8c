/*
 * Checks PatternFetcherImpl built from DateTimeInfo.Creator and pattern fragments. Fragments given
 * together act as one pattern, so each match fills one result. setPatterns replaces the fragments,
 * and output prints the groups of a match.
 */
package com.ixsano.datetimeAnalyzer;

import static org.junit.Assert.assertEquals;

import java.util.regex.Pattern;

import org.junit.Test;

import com.ixsano.datetimeAnalyzer.zh.ZhRelativeDatePatternFetcher;
import com.ixsano.datetimeAnalyzer.zh.ZhSpacesMetaPattern;
import com.ixsano.datetimeAnalyzer.zh.ZhWeekMorningTimeFetcher;

public class PatternFetcherImplTest {

    @Test
    public void joinsFragmentsAndFillsOneResultAMatch() throws Exception {
        PatternFetcherImpl<DateTimeInfo> fetcher = new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,
                new ZhRelativeDatePatternFetcher(), new ZhSpacesMetaPattern(), new ZhWeekMorningTimeFetcher());
        // With all three fragments, the day and its time become one result, and 昨天 with no time
        // still gives a result.
        assertEquals("[Today 10时5分, Yesterday ]", fetcher.find("今天 10点5分和昨天").toString());
        // After this replacement only the relative-day fragment remains, so the time after 今天 is
        // no longer read.
        fetcher.setPatterns(new ZhRelativeDatePatternFetcher());
        assertEquals("[Today ]", fetcher.find("今天 10点5分").toString());
    }

    @Test
    public void outputPrintsTheGroupsOfEachMatch() throws Exception {
        PatternFetcherImpl<DateTimeInfo> fetcher = new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,
                new ZhRelativeDatePatternFetcher());
        String printed = DateTimeFinderTest.capture(
                () -> fetcher.output(Pattern.compile("([今昨]天)").matcher("今天和昨天")));
        // Each match prints its group and then a line of four backslashes, which is eight in the
        // Java literal; Windows line endings are turned into "\n" first.
        assertEquals("今天\n\\\\\\\\\n昨天\n\\\\\\\\\n", printed.replace("\r\n", "\n"));
    }
}
