/*
 * Recognises the fixed phrase 半小时前 or 半小时以前 and records it as 30 minutes before.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

public class ZhRelativeDateTimePattern2Fetcher extends ZhPatterns implements
		MetaPatternFetcher<DateTimeInfo> {

	@Override
	public String getPattern() {
		return "(半小时以?前)";
	}
	
	@Override
	public int fetch(Matcher m, DateTimeInfo info,int beginGroup)  throws FetchErrorException{
		info.setTimeType(DateTimeInfo.TimeType.MinutesBefore);
		info.setTimeRelativeNum(30);
		// Only one group, so the next piece reads from beginGroup+1.
		return beginGroup+1;
	}

}
