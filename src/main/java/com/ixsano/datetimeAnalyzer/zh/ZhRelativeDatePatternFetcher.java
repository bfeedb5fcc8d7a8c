/*
 * Recognises 昨天/昨日, 今天/今日 and 前天/前日 and sets the date type to Yesterday, Today or
 * TheDayBeforeYesterday.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

public class ZhRelativeDatePatternFetcher extends ZhPatterns implements
		MetaPatternFetcher<DateTimeInfo> {

	@Override
	public String getPattern() {
		return "([昨今前][日天])";
	}

	@Override
	public int fetch(Matcher m,DateTimeInfo info,int beginGroup) throws FetchErrorException{
		String s1=m.group(beginGroup);
		if(s1!=null){
			if(s1.matches("昨[日天]"))
				info.setDateType(DateTimeInfo.DateType.Yesterday);
			else if(s1.matches("今[日天]"))
				info.setDateType(DateTimeInfo.DateType.Today);
			else if(s1.matches("前[日天]"))
				info.setDateType(DateTimeInfo.DateType.TheDayBeforeYesterday);
		}

		// Only one capture group is consumed.
		return beginGroup+1;
	}

}
