/*
 * Parses an optional weekday, an optional 上午/下午 and an optional clock time, in that order, into a
 * DateTimeInfo. It marks the time Absolute once any clock field is set.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPatternFetcher;

import java.util.regex.Matcher;

public class ZhWeekMorningTimeFetcher extends ZhPatterns implements MetaPatternFetcher<DateTimeInfo> {
	
	private static final String MorningPattern="(上午|下午)?";
	private static final String WeekPattern="((星期|周)([一二三四五六天日]{1}))?";
	private static final String TimePattern="(("+
			Spaces+"[0-9"+ChineseDigit+"１２３４５６７８９０]{1,4}[\\s\u3000\u00a0\u00a0]*[时点:：])"+
			"([\\s\u3000\u00a0\u00a0]*[0-9"+ChineseDigit+"１２３４５６７８９０]{1,4}[\\s\u3000\u00a0\u00a0]*[分:：])?"+
			"([0-9"+ChineseDigit+"１２３４５６７８９０]{1,4}[分秒]?)?"+
			")?";
	@Override
	public String getPattern() {
		return WeekPattern+Spaces+MorningPattern+Spaces+TimePattern;
	}
	
	@Override
	public int fetch(Matcher m, DateTimeInfo info,int beginGroup) throws FetchErrorException {
		// Groups counted from beginGroup: 0 whole weekday, 2 day character, 3 上午/下午, 5 hour, 6
		// minute, 7 trailing number. Spaces adds none, hence beginGroup+8.
		String sweek=m.group(beginGroup);
		String smorning=m.group(beginGroup+3);
		String shour=m.group(beginGroup+5);
		String sminute=m.group(beginGroup+6);
		String ssecond=m.group(beginGroup+7);
		
		if(sweek!=null){
			// 周日 and 星期天 become 7, and other days are converted from the day character.
			if(sweek.matches(".+[日天]{1}"))
				info.setWeek(7);
			else			
				info.setWeek((int)Utils.stringToLong(m.group(beginGroup+2)));
		}
		
		boolean isAfternoon=false;
		if(smorning!=null&&smorning.matches("下午"))
			isAfternoon=true;
		
		if(shour!=null){
			// Drops the trailing 时, 点 or colon before converting.
			int hour=fetchIntNum(shour,1);
			
			// 下午3点 gives 15, while 下午12点 stays 12.
			if(isAfternoon&&hour<12)
				hour+=12;
			
			info.setHour(hour);
		}
		
		if(sminute!=null)
			info.setMinute(fetchIntNum(sminute, 1));
		
		// A bare trailing number fills the minute if unset, else the second. So 10:30 gives minute
		// 30, and 10:30:15 gives second 15.
		if(ssecond!=null){
			if(ssecond.endsWith("秒"))
				info.setSecond(fetchIntNum(ssecond, 1));
			else if(ssecond.endsWith("分"))
				info.setMinute(fetchIntNum(ssecond, 1));
			else{
				int num=fetchIntNum(ssecond,0);
				if(info.getMinute()==-1)
					info.setMinute(num);
				else
					info.setSecond(num);
			}
		}
		
		// Reads info as a whole, so clock fields set earlier also count.
		if(info.getHour()!=-1||info.getMinute()!=-1||info.getSecond()!=-1)
			info.setTimeType(DateTimeInfo.TimeType.Absolute);
		
		return beginGroup+8;
	}

}
