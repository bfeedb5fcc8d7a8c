/*
 * Reads month/day/year dates such as "6/26/2006", with a one- or two-digit month and day and a
 * four-digit year. fetch writes all three into DateTimeInfo and returns the index past its three
 * groups, or -1 to reject the match.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

/**
 * 6/26/2006。
 * 
 *
 */
public class ZhDatePattern3Fetcher extends ZhPatterns implements
	MetaPatternFetcher<DateTimeInfo> {
    @Override
    public String getPattern() {
	return "("+Num+"{1,2}[-/])"
		+ "("+Num+"{1,2})[-/]?"
		+ "([" + space + "]*+"+Num+"{4})";
    }

    @Override
    public int fetch(Matcher matcher, DateTimeInfo info, int beginGroup)
	    throws FetchErrorException {
	String month=matcher.group(beginGroup);
	String day=matcher.group(beginGroup+1);
	String year=matcher.group(beginGroup+2);

	int y=-1,m=-1,d=-1;
	if(month!=null)
	    m=fetchIntNum(month, 1);
	if(day!=null)
	    d=fetchIntNum(day, 0);
	if(year!=null)
	    y=fetchIntNum(year, 0);

	// Years before 1700 are rejected here, as are months above 12 and days above 31 below.
	if(y<1700)
	    return -1;

	if(m>12)
	    return -1;
	if(d>31)
	    return -1;
	info.setYear(y);
	info.setMonth(m);
	info.setDay(d);

	if(info.getYear()!=-1 || info.getMonth()!=-1 || info.getDay()!=-1)
	    info.setDateType(DateTimeInfo.DateType.Absolute);
	return beginGroup+3;
    }

}
