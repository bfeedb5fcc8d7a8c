/*
 * Supplies ZhPatterns.Spaces, zero or more whitespace characters, as a pattern piece.
 */
package com.ixsano.datetimeAnalyzer.zh;

import com.ixsano.datetimeAnalyzer.MetaPattern;

public class ZhSpacesMetaPattern extends ZhPatterns implements MetaPattern {

	@Override
	public String getPattern() {
		return Spaces;
	}

}
