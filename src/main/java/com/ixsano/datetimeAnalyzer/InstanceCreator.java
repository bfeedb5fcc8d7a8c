/*
 * Factory the generic fetcher uses to make one blank result for each match.
 */
package com.ixsano.datetimeAnalyzer;

public interface InstanceCreator< T extends FetchResult>{
    public T newInstance();
}
