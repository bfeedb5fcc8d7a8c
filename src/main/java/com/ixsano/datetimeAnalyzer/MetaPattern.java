/*
 * Supplies one regex fragment that is joined with others into a single pattern.
 */
package com.ixsano.datetimeAnalyzer;

public interface MetaPattern {
	String getPattern();
}
