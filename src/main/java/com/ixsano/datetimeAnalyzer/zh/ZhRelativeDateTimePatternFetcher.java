/*
 * Recognises a count followed by a unit and 前, such as 5分钟前 or 2个月以前. Minute, second and hour
 * units set a relative time, while year and month units set a relative date.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

public class ZhRelativeDateTimePatternFetcher extends ZhPatterns implements
		MetaPatternFetcher<DateTimeInfo> {

	@Override
	public String getPattern() {
		// 个 is optional before 小时 but required before 月, so 3月前 does not match. 天 and 日 are not
		// units in this pattern.
		return "("+Num4+")"+
				Space+"?"+
				"([年]|个月|个?小时|分钟|秒)"+"以?前";
	}

	@Override
	public int fetch(Matcher m,DateTimeInfo info,int beginGroup) throws FetchErrorException{
		String s1=m.group(beginGroup);
		String s2=m.group(beginGroup+1);
		int relNum=-1;
		if(s1!=null)
			relNum=fetchIntNum(s1,0);
		
		// The unit text is compared exactly; e.g. 5个小时前 gives s2 个小时, hence HoursBefore with the
		// number parsed from 5.
		if(s2!=null){
			if(s2.equals("分钟")){
				info.setTimeType(DateTimeInfo.TimeType.MinutesBefore);
				info.setTimeRelativeNum(relNum);
			}else if(s2.equals("秒")){
				info.setTimeType(DateTimeInfo.TimeType.SecondsBefore);
				info.setTimeRelativeNum(relNum);
			}else if(s2.equals("小时")||s2.equals("个小时")){
				info.setTimeType(DateTimeInfo.TimeType.HoursBefore);
				info.setTimeRelativeNum(relNum);
			}else if(s2.equals("年")){
				info.setDateType(DateTimeInfo.DateType.YearsBefore);
				info.setDateRelativeNum(relNum);
			}else if(s2.equals("个月")){
				info.setDateType(DateTimeInfo.DateType.MonthsBefore);
				info.setDateRelativeNum(relNum);
			}
		}
				
		return beginGroup+2;
	}

}
