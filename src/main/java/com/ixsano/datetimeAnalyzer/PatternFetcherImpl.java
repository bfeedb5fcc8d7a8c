/*
 * Joins pattern fragments into one regex and turns each regex match into a result object. For each
 * match, the fragments that are MetaPatternFetchers fill a fresh result from their capture groups,
 * each one handing the next group index to the following fetcher, so fragment order must match
 * group order. Matches with no group set, matches rejected by a fetcher, and results that are
 * empty after fetching are all dropped.
 */
package com.ixsano.datetimeAnalyzer;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PatternFetcherImpl<Result extends FetchResult> implements PatternFetcher<Result> {

    private MetaPattern[] patterns;
    private Pattern pattern;
    private InstanceCreator<Result> creator;

    public PatternFetcherImpl(InstanceCreator<Result> creator, MetaPattern... patterns) {
        this.creator = creator;
        setPatterns(patterns);
    }

    /**
     * Fragments are concatenated in array order, so group numbers run across all of them; calling
     * this again replaces both the array and the compiled pattern.
     */
    public void setPatterns(MetaPattern... patterns) {
        this.patterns = patterns;
        StringBuilder sb = new StringBuilder();
        for (MetaPattern p : patterns) {
            sb.append(p.getPattern());
        }
        this.pattern = Pattern.compile(sb.toString());
    }

    public List<Result> find(String text) throws FetchErrorException {
        if (this.pattern == null) {
            return null;
        }
        // Matches runs of whitespace, ideographic spaces and no-break spaces; it is used only to
        // trim leading blanks from each match.
        Matcher spaceMatcher = Pattern.compile("[\\s\u3000\u00A0\u00A0]+").matcher(text);
        Matcher m = this.pattern.matcher(text);
        List<Result> rs = new ArrayList<Result>();
        int start = 0;
        main: while (m.find()) {
            boolean allNull = true;
            // A match in which no capture group took part carries no values and is skipped.
            for (int i = 1; i <= m.groupCount(); i++) {
                if (m.group(i) != null) {
                    allNull = false;
                    break;
                }
            }

            if (allNull) {
                continue main;
            }
            Result info = creator.newInstance();
            int startPos = m.start();
            int endPos = m.end();
            if (startPos >= text.length() || startPos < 0) {
                continue main;
            }
            // Only the start is trimmed; endPos stays at Matcher.end.
            info.setStartPos(trimSpaceForward(spaceMatcher,startPos,endPos));
            info.setEndPos(endPos);
            int beginGroup = 1;
            // each fetcher consumes its groups and returns the next group index, or -1 on failure
            valueSet: for (MetaPattern p : this.patterns) {
                // Plain MetaPatterns add regex only and do not move beginGroup.
                if (p instanceof MetaPatternFetcher) {
                    @SuppressWarnings("unchecked")
                    MetaPatternFetcher<Result> fetcher = (MetaPatternFetcher<Result>) p;
                    beginGroup = fetcher.fetch(m, info, beginGroup);
                    if (beginGroup == -1) {
                        break valueSet;
                    }
                }
            }
            // A -1 from any fetcher discards the whole match, even when earlier fetchers already
            // filled fields.
            if (beginGroup == -1) {
                continue main;
            }
            if (!info.isEmpty()) {
                rs.add(info);
            }
            if (start == m.end()) {
                break main;
            }
        }
        m.reset();
        return rs;
    }

    // skips whitespace at the start of a match, never past its end
    private int trimSpaceForward(Matcher spaceMatcher, int begin,int end){
        // find(begin) resets the matcher and searches from begin, and a whitespace run counts only
        // if it starts exactly at begin. With begin 4, spaces from 4 to 6 and end 10, the result
        // is 6; a match made only of spaces is clamped to end.
        if(spaceMatcher.find(begin)&&spaceMatcher.start()==begin){
            int r = spaceMatcher.end();
            return r<end?r:end;
        }
        return begin;
    }

    /**
     * Debug aid: for each match with at least one group set, prints every group and then a
     * separator line.
     */
    public void output(Matcher m) {
        int start = 0;
        main: while (m.find()) {
            boolean allNull = true;
            for (int i = 1; i <= m.groupCount(); i++) {
                if (m.group(i) != null) {
                    allNull = false;
                    break;
                }
            }

            if (allNull) {
                continue main;
            }
            for (int i = 1; i <= m.groupCount(); i++) {
                System.out.println(m.group(i));
            }
            System.out.println("\\\\\\\\");
            if (start == m.end()) {
                break main;
            }
        }
    }
}
