/*
 * Reads English dates such as "Dec. 25, 2006". getPattern builds the regex fragment, and fetch,
 * given the group index where that fragment starts, turns the month name, day and year into
 * numbers on a DateTimeInfo. fetch returns -1 to reject a match, or else the index just past its
 * four groups.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

public class EnDatePatternFetcher extends ZhPatterns implements
	MetaPatternFetcher<DateTimeInfo> {

    private static final String enMonth = "("
	    + "January|Jan|February|Feb|March|Mar|April|Apr|May|"
	    + "June|Jun|July|Jul|August|Aug|September|Sep|Sept|"
	    + "October|Oct|November|Nov|December|Dec"
	    + ")";

    public String getPattern() {
	return "("
		+ "[" + space + "]*"
		+ enMonth + "\\.?"
		+ "(["+space+"]*"+Num+"{1,4}["+space+"]*),"
		+ "[" + space + "]*" + "("+Num+"{4})"
		+ ")";
    }

    /**
     * Group beginGroup wraps the whole date, so the month, day and year are at +1, +2 and +3.
     */
    public int fetch(Matcher matcher, DateTimeInfo info, int beginGroup)
	    throws FetchErrorException {
	String month = matcher.group(beginGroup + 1);
	String day = matcher.group(beginGroup + 2);
	String year = matcher.group(beginGroup + 3);

	int y = -1, m = -1, d = -1;
	if (month != null)
	    m = Utils.enMonthNum(month);
	if (day != null)
	    d = fetchIntNum(day, 0);
	if (year != null)
	    y = fetchIntNum(year, 0);

	// Rejects years before 1700, which also covers y still at -1.
	if (y < 1700)
	    return -1;

	if (m > 12)
	    return -1;
	if (d > 31)
	    return -1;
	info.setYear(y);
	info.setMonth(m);
	info.setDay(d);

	if (info.getYear() != -1 || info.getMonth() != -1 || info.getDay() != -1)
	    info.setDateType(DateTimeInfo.DateType.Absolute);
	return beginGroup + 4;
    }
}
