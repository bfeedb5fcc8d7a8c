/*
 * Contract for match results: an emptiness test plus start and end offsets in the searched text.
 */
package com.ixsano.datetimeAnalyzer;

public interface FetchResult {
    public boolean isEmpty();
    public int getStartPos();
    public int getEndPos();
    public void setStartPos(int s);
    public void setEndPos(int e);
}
