package com.soldanex;

/**
 * One piece of doodle data; appcs.mScrawDataClass holds the list, which nothing fills yet.
 */
public class ScrawDataClass {
}
