/*
 * Finds all results in a text using the pattern fragments that were set.
 */
package com.ixsano.datetimeAnalyzer;

import java.util.List;

public interface PatternFetcher <V extends FetchResult>{
    public void setPatterns(MetaPattern... patterns);

    public List<V> find(String text) throws FetchErrorException;
}
