/*
 * Checks the number and month readers in Utils. These cover Chinese numerals with unit characters,
 * digit-by-digit numerals, mixed full-width and ASCII digits, and English month names in full or
 * abbreviated form. Input that is not a number or a month throws FetchErrorException with a
 * message naming it.
 */
package com.ixsano.datetimeAnalyzer.zh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

import com.ixsano.datetimeAnalyzer.DateTimeFinderTest;
import com.ixsano.datetimeAnalyzer.FetchErrorException;

public class UtilsTest {

    @Test
    public void mainPrintsOneHundredYi() throws Exception {
        // 100亿 is 10000000000, which is too large for an int; trim removes the printed line
        // ending.
        assertEquals("10000000000", DateTimeFinderTest.capture(() -> Utils.main(new String[0])).trim());
    }

    @Test
    public void readsChineseAndArabicNumerals() throws Exception {
        assertEquals(25, Utils.stringToLong("二十五"));
        assertEquals(15, Utils.stringToLong("十五"));
        // A final digit after a unit takes the next lower unit, so 三千五 is 3500 rather than 3005.
        assertEquals(3500, Utils.stringToLong("三千五"));
        assertEquals(350, Utils.stringToLong("三百五"));
        // 零 only holds a place, so 一万零五 is 10000 plus 5.
        assertEquals(10005, Utils.chineseNumToInt("一万零五"));
        // 〇 makes the number read digit by digit, giving 2006.
        assertEquals(2006, Utils.stringToLong("二〇〇六"));
        // A full-width 1 followed by an ASCII 2 still reads as 12.
        assertEquals(12, Utils.stringToLong("１2"));
    }

    @Test
    public void readsEnglishMonthNames() throws Exception {
        assertEquals(1, Utils.enMonthNum("Jan"));
        assertEquals(9, Utils.enMonthNum("Sept"));
        assertEquals(8, Utils.enMonthNum("August"));
    }

    @Test
    public void rejectsWhatIsNoNumberOrMonth() {
        try {
            Utils.stringToLong("x");
            fail();
        } catch (FetchErrorException e) {
            // The message begins with the rejected input.
            assertEquals("x not a digit.", e.getMessage());
        }
        try {
            Utils.enMonthNum("Foo");
            fail();
        } catch (FetchErrorException e) {
            assertEquals("Foo not a English month.", e.getMessage());
        }
    }
}
