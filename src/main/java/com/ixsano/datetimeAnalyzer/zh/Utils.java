/*
 * Converts Chinese numerals and English month names to numbers for the date fetchers. loadMap
 * reads the lexicon maps from classpath files on first use. stringToLong maps plain digit strings
 * one character at a time. It passes forms containing 亿万千百十 to chineseNumToInt, which splits them
 * into 亿, 万 and remainder blocks and sums fetchBelowWan for each. That in turn calls back into
 * stringToLong for single digits.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.FetchErrorException;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Utils {

    private static Map<String, String> ChineseNumToArabNum;

    private static Map<String, String> EnMonthToNum;

    private static String ZhDigitNoZero = "[一二两三四五六七八九]";
    /**
     * This is one four-digit block: optional 千, 百 and 十 parts, each with an optional zero after
     * it, then a units digit. It has 10 groups, and fetchBelowWan's fixed offsets depend on that
     * count.
     */
    private static String ChineseSmallNum = "(" + "(" + ZhDigitNoZero
	    + "千)?(" + "[零○]" + ")?)?" + "((" + ZhDigitNoZero + "百)?(" + "[零○]"
	    + ")?)?" + "((" + ZhDigitNoZero + "十)?(" + "[零○]" + ")?)?" + "("
	    + ZhDigitNoZero + ")?";
    /**
     * Group 1 is the 亿 part with its block at 2-11, group 12 is the 万 part with 13-22, and group
     * 23 is the remainder with 24-33.
     */
    private static Pattern ChineseBigNum = Pattern.compile("("
	    + Utils.ChineseSmallNum + "亿)?(" + Utils.ChineseSmallNum + "万)?("
	    + Utils.ChineseSmallNum + ")");

    public static long stringToLong(String numStr) throws FetchErrorException {
	if (ChineseNumToArabNum == null)
	    ChineseNumToArabNum = loadMap("ChineseNumToArabNum.lex");
	StringBuilder sb = new StringBuilder();
	if (numStr.matches(".*[亿万千百十].*"))
	    return chineseNumToInt(numStr);
	for (int i = 0; i < numStr.length(); i++) {
	    String digit = String.valueOf(numStr.charAt(i));
	    String mapped = ChineseNumToArabNum.get(digit);
	    if (mapped == null)
		throw new FetchErrorException(digit + " not a digit.");
	    sb.append(mapped);
	}
	// Integer.valueOf is used here, so a digit string beyond int range throws
	// NumberFormatException rather than FetchErrorException.
	return Integer.valueOf(sb.toString());
    }

    public static int enMonthNum(String monthName) throws FetchErrorException {
	if (EnMonthToNum == null)
	    EnMonthToNum = loadMap("EnMonthToNum.lex");
	// The lookup uses the trimmed name and is case-sensitive.
	String num = EnMonthToNum.get(monthName.trim());
	if (num == null)
	    throw new FetchErrorException(monthName + " not a English month.");
	return Integer.valueOf(num);
    }

    public static long chineseNumToInt(String numStr) throws FetchErrorException {
	// A leading 十 has no digit before it, so ChineseBigNum cannot read it; "十" is 10, "十五" is
	// 15, and longer forms or "十万" are read with 一 put before them.
	if(numStr.startsWith("十")){
	    if(numStr.length()==1)
		return 10;
	    if(numStr.length()==2&&!numStr.matches(".[亿万]"))
		return 10+stringToLong(numStr.substring(1,2));
	    numStr="一"+numStr;
	}
	long result = 0;
	Matcher matcher = ChineseBigNum.matcher(numStr);
	if (matcher.find()) {
	    if (matcher.group(1) != null)
		result = fetchBelowWan(matcher, 2);
	    result *= 100000000;

	    if (matcher.group(12) != null) {
		long wanPart = fetchBelowWan(matcher, 13);
		result += wanPart * 10000;
	    }
	    if (matcher.group(23) != null) {
		long remainder = fetchBelowWan(matcher, 24);
		result += remainder;
	    }
	}
	return result;
    }

    private static long fetchBelowWan(Matcher matcher, int beginGroup)
	    throws FetchErrorException {
	long qian = fetchSmallInt(matcher, beginGroup);
	long bai = fetchSmallInt(matcher, beginGroup + 3);
	long shi = fetchSmallInt(matcher, beginGroup + 6);
	long ge = 0;
	String gs = matcher.group(beginGroup + 9);
	if (gs != null)
	    ge = stringToLong(gs);
	boolean hasZero = matcher.group(beginGroup + 2) != null
		|| matcher.group(beginGroup + 5) != null;
	// Shortened forms: after 千, a bare digit means hundreds, so 一千五 is 1500; after 百, it means
	// tens, so 三百五 is 350. A zero after 千 or 百, as in 一千零五, keeps the digit as units, giving 1005.
	if (qian > 0 && ge > 0 && shi == 0 && bai == 0 && !hasZero) {
	    shi = 0;
	    bai = ge;
	    ge = 0;
	}
	if (qian == 0 && bai > 0 && ge > 0 && shi == 0 && !hasZero) {
	    shi = ge;
	    ge = 0;
	}
	return qian * 1000 + bai * 100 + shi * 10 + ge;
    }

    private static long fetchSmallInt(Matcher matcher, int beginGroup)
	    throws FetchErrorException {
	long n = 0;
	// Group beginGroup is the whole part including its zero, and beginGroup+1 is the digit with
	// its unit. The unit character is cut off before converting.
	String k = matcher.group(beginGroup);
	if (k != null) {
	    String d = matcher.group(beginGroup + 1);
	    if (d != null)
		n = stringToLong(d.substring(0, d.length() - 1));
	}
	return n;
    }

    public static final void main(String[] args) throws FetchErrorException {
	// Prints 10000000000: 一百 is 100 in the 亿 part, multiplied by 100000000.
	System.out.println(chineseNumToInt("一百亿"));
    }

    public static Map<String, String> loadMap(String name) {
	Map<String, String> map = new HashMap<String, String>();
	try {
	    InputStream is = Utils.class.getClassLoader().getResourceAsStream(
		    "com/ixsano/datetimeAnalyzer/zh/" + name);
	    BufferedReader sr = new BufferedReader(new InputStreamReader(is,
		    "UTF-8"));
	    String line;
	    while ((line = sr.readLine()) != null) {
		line = line.trim();
		// Each line is key:value, and text after a second colon is dropped. Blank keys or values
		// are skipped. A line with no colon ends as a RuntimeException, like any other failure
		// here.
		String[] rs = line.split(":");
		String key = rs[0].trim();
		String value = rs[1].trim();
		if (key.length() == 0 || value.length() == 0)
		    continue;
		map.put(key, value);
	    }
	    sr.close();
	    return map;
	} catch (Exception e) {
	    throw new RuntimeException(e);
	}

    }
}
