/*
 * Picks a date-time finder by locale. Only Locale.SIMPLIFIED_CHINESE is handled, using a new
 * ZhDateTimeFinder on each call, and every other locale returns null instead of a list.
 */
package com.ixsano.datetimeAnalyzer;

import com.ixsano.datetimeAnalyzer.zh.ZhDateTimeFinder;

import java.util.List;
import java.util.Locale;

public class DateTimeFinder {
    public List<DateTimeInfo> findDateTime(String text, Locale locale)
            throws FetchErrorException {
    	if(Locale.SIMPLIFIED_CHINESE.equals(locale)) {
            return new ZhDateTimeFinder().find(text);
    	}
    	// Callers that pass another locale must check for null before they iterate the result.
    	return null;
    }

    public static void main(String[] args) throws FetchErrorException {
        
        String text = "May. 1,1999 1:00:00 昨天 5点10分 5分钟前 1988-8-10 19:30 8/10 8日 8-10 1999 1988 年 9 月 八月五日 星期日 上午 九点十五分三十二秒 八月五日 10:32:21  上午 10:32 八月五日 1988 年 9 月 9 日 09:23 1988 年 9 月 1921-7-1 19:00 2014-08-05\u00a016:57:39";
        DateTimeFinder finder = new DateTimeFinder();
        List<DateTimeInfo> rs = finder.findDateTime(text, Locale.SIMPLIFIED_CHINESE);
        for (DateTimeInfo r : rs) {
            System.out.print(r);
            // Prints the result's toString, then its date type after the $$ marker and its time
            // type after the && marker.
            System.out.println("$$"+r.getDateType()+"&&"+r.getTimeType());
        }
        
        
    }

}
