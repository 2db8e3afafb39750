/*
 * Extends SugarRecord, so each instance is a persistable row holding one search term.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.orm.SugarRecord;

public class TrendingSearchModel extends SugarRecord {
    public String nameTrendingSearch;
}
