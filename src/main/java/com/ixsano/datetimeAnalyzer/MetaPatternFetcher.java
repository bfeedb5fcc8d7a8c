/*
 * A pattern fragment that reads its own capture groups into a result and returns the next group
 * index, or -1 to reject the match.
 */
package com.ixsano.datetimeAnalyzer;

import java.util.regex.Matcher;

public interface MetaPatternFetcher< Result extends FetchResult > extends MetaPattern {
    public int fetch(Matcher matcher, Result result, int startGroup) throws FetchErrorException;
}
