/*
 * Recognises a count of days before now, such as 3天前 or 三日以前, and records it as DaysBefore with
 * that count.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

public class ZhRelativeDatePattern2Fetcher extends ZhPatterns implements
		MetaPatternFetcher<DateTimeInfo> {

	@Override
	public String getPattern() {
		return "("+Num4+")"+
				Space+"?"+
				"([天日])"+"以?前";
	}

	@Override
	public int fetch(Matcher m,DateTimeInfo info,int beginGroup) throws FetchErrorException{
		String s1=m.group(beginGroup);
		String s2=m.group(beginGroup+1);
		
		// Stays -1 when the number group took no part in the match.
		int relNum=-1;
		if(s1!=null)
			relNum=fetchIntNum(s1,0);
		
		if(s2!=null&&s2.matches("[天日]")){
			info.setDateType(DateTimeInfo.DateType.DaysBefore);
			info.setDateRelativeNum(relNum);
		}
		
		// Two groups are consumed, so the next piece reads from beginGroup+2.
		return beginGroup+2;
	}

}
