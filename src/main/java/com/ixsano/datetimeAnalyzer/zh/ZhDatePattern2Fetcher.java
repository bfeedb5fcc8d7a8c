/*
 * Reads numeric dates split by '-', '/' or '.', such as "2006-12-6" or "7/29"; only the first
 * part, with its separator, is required. fetch fills in year, month and day, writing -1 for absent
 * parts, and returns the index past its three groups.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

/**
 * ex.：19xx/7/29<br/>
 *2006-12-6。
 *
 */
public class ZhDatePattern2Fetcher extends ZhPatterns implements
	MetaPatternFetcher<DateTimeInfo> {

    @Override
    public String getPattern() {
	return "(["+space+"]*"+Num+"{1,4}["+space+"]*[-/\\.])"
		+ "(["+space+"]*"+Num+"{1,4}["+space+"]*[-/\\.])?"
		+ "(["+space+"]*"+Num+"{1,4}["+space+"]*)?";
    }

    @Override
    public int fetch(Matcher matcher, DateTimeInfo info, int beginGroup)
	    throws FetchErrorException {
	String year=matcher.group(beginGroup);
	String month=matcher.group(beginGroup+1);
	String day=matcher.group(beginGroup+2);

	int y=-1,m=-1,d=-1;
	if(year!=null)
	    y=fetchIntNum(year, 1);
	if(month!=null)
	    m=fetchIntNum(month, 1);
	if(day!=null)
	    d=fetchIntNum(day, 0);

	// Two parts mean month and day: "7/29" gives y=7 and d=29, and the 7 moves to m. "2006-12"
	// moves 2006 into the month, which is then rejected.
	if(y>0 && (m==-1) && d>0){
	    m=y;
	    y=-1;
	}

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
