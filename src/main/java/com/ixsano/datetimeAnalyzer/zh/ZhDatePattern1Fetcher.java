/*
 * Reads Chinese dates such as "2006 年12月20日" or "12月26日", where year, month and day each carry
 * their own marker and any of them may be missing. fetch writes only the parts present, rejects
 * months above 12 and days above 31, and returns the index past its three groups.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

/**
 * 2006 年12月20日 或 12月26日
 * 
 *
 */
public class ZhDatePattern1Fetcher extends ZhPatterns implements
	MetaPatternFetcher<DateTimeInfo> {

    @Override
    public String getPattern() {
	return "("
		+ "["+space+"]*"+Num+"{1,4}["+space+"]*年)?"
		+ "("
		+ "["+space+"]*"+Num+"{1,4}["+space+"]*月)?"
		+ "("
		+ "["+space+"]*"+Num+"{1,4}["+space+"]*日)?"
		+ "";
    }

    @Override
    public int fetch(Matcher matcher, DateTimeInfo info, int beginGroup)
	    throws FetchErrorException {
	String year = matcher.group(beginGroup);
	String month = matcher.group(beginGroup + 1);
	String day = matcher.group(beginGroup + 2);

	// The year is stored before the month and day checks, so a -1 return can leave it already set
	// on info.
	if (year != null)
	    info.setYear(fetchIntNum(year, 1));
	if (month != null) {
	    int m = fetchIntNum(month, 1);
	    if (m > 12)
		return -1;
	    info.setMonth(m);
	}
	if (day != null) {
	    int d = fetchIntNum(day, 1);
	    if (d > 31)
		return -1;
	    info.setDay(d);
	}

	if (info.getYear() != -1 || info.getMonth() != -1 || info.getDay() != -1)
	    info.setDateType(DateTimeInfo.DateType.Absolute);
	return beginGroup + 3;
    }

}
