/*
 * Finds date and time phrases in Chinese text by running eight composed pattern fetchers over the
 * same string, one after another. Each fetcher's matches are folded into the running result by
 * combine, which uses checkCross on every pair of spans. A span lying inside another is dropped,
 * and identical readings of one span collapse to one. Partly overlapping spans, or different
 * readings of one span, raise FetchErrorException. The merged matches are then sorted by start
 * position.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.DateTimeInfo;
import com.ixsano.datetimeAnalyzer.FetchErrorException;
import com.ixsano.datetimeAnalyzer.MetaPattern;
import com.ixsano.datetimeAnalyzer.PatternFetcherImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class ZhDateTimeFinder {
    	
	private static final MetaPattern Spaces=new ZhSpacesMetaPattern();
    private static final ZhWeekMorningTimeFetcher WeekMorningTimeFetcher=new ZhWeekMorningTimeFetcher();
    private static final ZhDatePattern1Fetcher DatePattern1Fetcher=new ZhDatePattern1Fetcher();
    private static final ZhDatePattern2Fetcher DatePattern2Fetcher=new ZhDatePattern2Fetcher();
    private static final ZhDatePattern3Fetcher DatePattern3Fetcher=new ZhDatePattern3Fetcher();
    private static final EnDatePatternFetcher EnDatePatternFetcher=new EnDatePatternFetcher();
    private static final ZhRelativeDatePatternFetcher RelativeDatePatternFetcher=new ZhRelativeDatePatternFetcher();
    private static final ZhRelativeDatePattern2Fetcher RelativeDatePattern2Fetcher=new ZhRelativeDatePattern2Fetcher();
    
    /**
     * Each of these is given one date fetcher, then the spaces pattern, then the week/morning/time
     * fetcher.
     */
    private static final PatternFetcherImpl<DateTimeInfo> Full1=new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,DatePattern1Fetcher,Spaces,WeekMorningTimeFetcher);
    private static final PatternFetcherImpl<DateTimeInfo> Full2=new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,DatePattern2Fetcher,Spaces,WeekMorningTimeFetcher);
    private static final PatternFetcherImpl<DateTimeInfo> Full3=new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,DatePattern3Fetcher,Spaces,WeekMorningTimeFetcher);
    private static final PatternFetcherImpl<DateTimeInfo> En=new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,EnDatePatternFetcher,Spaces,WeekMorningTimeFetcher);
    private static final PatternFetcherImpl<DateTimeInfo> RelativeFull=new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,RelativeDatePatternFetcher,Spaces,WeekMorningTimeFetcher);
    private static final PatternFetcherImpl<DateTimeInfo> RelativeFull2=new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,RelativeDatePattern2Fetcher,Spaces,WeekMorningTimeFetcher);
    /**
     * These two are given a single relative-phrase fetcher, with no spaces or time part.
     */
    private static final PatternFetcherImpl<DateTimeInfo> SingleRelative=new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,new ZhRelativeDateTimePatternFetcher());
    private static final PatternFetcherImpl<DateTimeInfo> SingleRelative2=new PatternFetcherImpl<DateTimeInfo>(DateTimeInfo.Creator,new ZhRelativeDateTimePattern2Fetcher());
    
    public List<DateTimeInfo> find(String text) throws FetchErrorException{
    	// Stored only so combine can quote the conflicting phrase in its error message; this makes
    	// an instance unsafe to share across threads.
    	toParse=text;
    	// Order matters: earlier results sit on the A side of combine. When two fetchers give
    	// equal matches for one span, the later fetcher's object is the one kept.
    	List<DateTimeInfo> rs=Full1.find(text);
    	rs=combine(rs,Full2.find(text));
    	rs=combine(rs,Full3.find(text));
    	rs=combine(rs,En.find(text));
    	rs=combine(rs,RelativeFull.find(text));    	
    	rs=combine(rs,RelativeFull2.find(text));
    	rs=combine(rs,SingleRelative.find(text));
    	rs=combine(rs,SingleRelative2.find(text));
    	
    	DateTimeInfo[] infos=rs.toArray(new DateTimeInfo[rs.size()]);    	
    	Arrays.sort(infos, new Comparator<DateTimeInfo>(){
			@Override
			public int compare(DateTimeInfo o1, DateTimeInfo o2) {
				return o1.getStartPos()-o2.getStartPos();
			}    		
    	});
    	
    	// Arrays.asList returns a fixed-size list backed by the array, so callers cannot add or
    	// remove entries.
    	return Arrays.asList(infos);
    }
    
    // Merges two match lists, dropping matches that lie inside another match
    private List<DateTimeInfo> combine(List<DateTimeInfo> listA,List<DateTimeInfo> listB) throws FetchErrorException{
    	// An empty side returns the other list itself, not a copy.
    	if(listA.size()==0)
    		return listB;
    	if(listB.size()==0)
    		return listA;
    	
    	List<DateTimeInfo> r=new ArrayList<DateTimeInfo>();
    	List<DateTimeInfo> listAToRM=new ArrayList<DateTimeInfo>();
    	List<DateTimeInfo> listBToRM=new ArrayList<DateTimeInfo>();

    	// Every A is compared with every B. A match may be queued for removal more than once,
    	// which does not change the result of removeAll.
    	for(DateTimeInfo infoA:listA){
    		for(DateTimeInfo infoB:listB){
    			switch(checkCross(infoA,infoB)){
    			case AInB:
    				listAToRM.add(infoA);
    				break;
    			case BInA:
    				listBToRM.add(infoB);
    				break;
    			case Intersect:
    				// Partial overlap, e.g. A at 0–5 and B at 3–8, has no winner, so the whole
    				// find fails.
    				throw new FetchErrorException(infoA+" and "+infoB+" Intersected.");
    			case Equal:
    				// For a duplicate with equal contents, the A copy is dropped and B's is kept.
    				// Because both spans share their start and end, the error quotes exactly the
    				// shared phrase.
    				if(infoA.equals(infoB))
    					listAToRM.add(infoA);
    				else
    					throw new FetchErrorException(infoA+" and "+infoB+" have ambiguous on same phrase:"
    							+toParse.substring(infoA.getStartPos(), infoB.getEndPos()));
    				break;
    			}
    		}
    	}
    	
    	r.addAll(listA);
    	// removeAll goes by equals, so A's entries are removed before B's are added, or B's equal
    	// copy would go too.
    	r.removeAll(listAToRM);
    	r.addAll(listB);
    	r.removeAll(listBToRM);
    	return r;
    }
    
    /**
     * ALeftB and ARightB mean disjoint spans, and combine keeps both.
     */
    private enum CrossType{AInB,BInA,Intersect,Equal,ALeftB,ARightB};
    private static CrossType checkCross(DateTimeInfo a,DateTimeInfo b){
    	int aStart=a.getStartPos();
    	int aEnd=a.getEndPos();
    	int bStart=b.getStartPos();
    	int bEnd=b.getEndPos();
    	    	
    	// Equality is tested first so it is not taken as containment. A 2–5 with B 0–8 gives AInB.
    	// A 0–3 with B 3–6 gives ALeftB, so spans that only touch do not overlap.
    	if(aStart==bStart&&aEnd==bEnd)
    		return CrossType.Equal;
    	else if(aStart>=bStart&&aEnd<=bEnd)
    		return CrossType.AInB;
    	else if(aStart<=bStart&&aEnd>=bEnd)
    		return CrossType.BInA;
    	else if(aEnd<=bStart)
    		return CrossType.ALeftB;
    	else if(bEnd<=aStart)
    		return CrossType.ARightB;
    	else
    		return CrossType.Intersect;
    }
    
    private String toParse;
}
