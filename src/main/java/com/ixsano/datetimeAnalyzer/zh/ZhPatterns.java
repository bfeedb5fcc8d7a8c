/*
 * Shared regex fragments for Chinese, ASCII and full-width numerals and for whitespace, plus
 * fetchIntNum, which turns matched number text into an int.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.FetchErrorException;

public class ZhPatterns {
	public static final String ChineseDigitNotZero="一二两三四五六七八九";
	public static final String ZhZero="[零○]";
	public static final String ChineseWei="亿万千百十";
	public static final String ChineseDigit=ChineseDigitNotZero+ZhZero+ChineseWei;
	public static final String Num=("[0-9"+ChineseDigit+"１２３４５６７８９０]");
	/**
	 * One to four characters drawn from ASCII digits, Chinese numerals and full-width digits.
	 */
	public static final String Num4=("[0-9"+ChineseDigit+"１２３４５６７８９０]{1,4}");
	public static final String Space="[\\s\u3000\u00a0\u00a0]";
	public static final String Spaces="[\\s\u3000\u00a0\u00a0]*";
	public static final String space="\\s\u3000\u00a0\u00a0";
	public static final String Num4S=("[\\s\u3000\u00a0\u00a0]*"+Num4+"[\\s\u3000\u00a0\u00a0]*");
	
	protected int fetchIntNum(String numStr,int endRMLength) throws FetchErrorException{
		// Drops endRMLength trailing unit characters and any whitespace before converting; e.g. "三
		// 点" with 1 becomes "三".
		String num=numStr.substring(0, numStr.length()-endRMLength).replaceAll("[\\s\u3000\u00a0\u00a0]", "");
		return (int)Utils.stringToLong(num);
    }
}
