/*
 * Holds one date-time found in text: absolute calendar fields, or a relative offset tagged by
 * DateType and TimeType, plus the span of the match. Every int field uses -1 for unset, so
 * toString prints only the parts that were filled, and isEmpty looks only at the two type fields.
 */
package com.ixsano.datetimeAnalyzer;

import java.util.Objects;

public class DateTimeInfo implements FetchResult {
    /**
     * Lets the generic fetcher create blank results without knowing the concrete class; each call
     * returns a new object with every field unset.
     */
    public static InstanceCreator<DateTimeInfo> Creator = new InstanceCreator<DateTimeInfo>() {
        public DateTimeInfo newInstance() {
            return new DateTimeInfo();
        }
    };
	private int year = -1;
	private int month = -1;
	private int week = -1;
	private int day = -1;
	private int hour = -1;
	private int minute = -1;
	private int second = -1;

	public enum DateType {
		Absolute, Yesterday, TheDayBeforeYesterday, Today, DaysBefore, MonthsBefore, YearsBefore
	}

	public enum TimeType {
		Absolute, HoursBefore, MinutesBefore, SecondsBefore
	}

	/**
	 * Counts for the relative types, such as 5 with MinutesBefore; toString ignores them when the
	 * matching type is Absolute.
	 */
	private int dateRelativeNum = -1;
	private int timeRelativeNum = -1;

	private DateType dateType = null;
	private TimeType timeType = null;

	/**
	 * Character offsets of the match in the searched text, set by the fetcher; endPos comes from
	 * Matcher.end, so it is one past the last character.
	 */
	private int startPos = -1;
	private int endPos = -1;

	public int getYear() {
		return year;
	}

	public void setYear(int year) {
		this.year = year;
	}

	public int getMonth() {
		return month;
	}

	public void setMonth(int month) {
		this.month = month;
	}

	public int getDay() {
		return day;
	}

	public void setDay(int day) {
		this.day = day;
	}

	public int getHour() {
		return hour;
	}

	public void setHour(int hour) {
		this.hour = hour;
	}

	public int getMinute() {
		return minute;
	}

	public void setMinute(int minute) {
		this.minute = minute;
	}

	public int getSecond() {
		return second;
	}

	public void setSecond(int second) {
		this.second = second;
	}

	public int getDateRelativeNum() {
		return dateRelativeNum;
	}

	public void setDateRelativeNum(int relativeNum) {
		this.dateRelativeNum = relativeNum;
	}

	public DateType getDateType() {
		return dateType;
	}

	public void setDateType(DateType dateType) {
		this.dateType = dateType;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public int getTimeRelativeNum() {
		return timeRelativeNum;
	}

	public void setTimeRelativeNum(int timeRelativeNum) {
		this.timeRelativeNum = timeRelativeNum;
	}

	public TimeType getTimeType() {
		return timeType;
	}

	public void setTimeType(TimeType timeType) {
		this.timeType = timeType;
	}

	/**
	 * A result that has calendar fields but no date or time type counts as empty, and the fetcher
	 * drops it.
	 */
	public boolean isEmpty() {
		if (this.timeType == null && this.dateType == null) {
			return true;
		}
		return false;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		if (this.dateType != null) {
			// Absolute prints only the fields that are set, so year 1988 and month 9 with day
			// unset give 1988年9月.
			switch (this.dateType) {
			case Absolute:
				if (this.year != -1)
					sb.append(this.year).append("年");
				if (this.month != -1)
					sb.append(this.month).append("月");
				if (this.day != -1)
					sb.append(this.day).append("日");
				break;
			case DaysBefore:
			case MonthsBefore:
			case YearsBefore:
				// Relative date types print the count and the enum name together, so 3 and
				// DaysBefore give 3DaysBefore.
				sb.append(this.dateRelativeNum).append(dateType.toString());
				break;
			default:
				// Named days carry no count and print as the enum name followed by a space.
				sb.append(this.dateType.toString()).append(" ");
				break;
			}
		}
		// week is printed regardless of dateType, so a weekday alone still shows.
		if(this.week!=-1) {
			sb.append("星期").append(this.week).append(" ");
		}
		if (this.timeType != null) {
			switch (this.timeType) {
			case Absolute:
				if (this.hour != -1)
					sb.append(this.hour).append("时");
				if (this.minute != -1)
					sb.append(this.minute).append("分");
				if (this.second != -1)
					sb.append(this.second).append("秒");
				break;
			default:
				// Relative times print the same way as relative dates, so 5 and MinutesBefore give
				// 5MinutesBefore.
				sb.append(this.timeRelativeNum).append(timeType.toString());
				break;
			}
		}
		return sb.toString();
	}

	public int getStartPos() {
		return startPos;
	}

	public void setStartPos(int startPos) {
		this.startPos = startPos;
	}

	public int getEndPos() {
		return endPos;
	}

	public void setEndPos(int endPos) {
		this.endPos = endPos;
	}

	/**
	 * Compares every field except week, so two results that differ only in weekday are equal.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		DateTimeInfo other = (DateTimeInfo) obj;
		if (dateRelativeNum != other.dateRelativeNum)
			return false;
		if (dateType != other.dateType)
			return false;
		if (day != other.day)
			return false;
		if (endPos != other.endPos)
			return false;
		if (hour != other.hour)
			return false;
		if (minute != other.minute)
			return false;
		if (month != other.month)
			return false;
		if (second != other.second)
			return false;
		if (startPos != other.startPos)
			return false;
		if (timeRelativeNum != other.timeRelativeNum)
			return false;
		if (timeType != other.timeType)
			return false;
		if (year != other.year)
			return false;
		return true;
	}

	@Override
	public int hashCode() {
		return Objects.hash(dateRelativeNum, dateType, day, endPos, hour, minute, month, second,
				startPos, timeRelativeNum, timeType, year);
	}


}
