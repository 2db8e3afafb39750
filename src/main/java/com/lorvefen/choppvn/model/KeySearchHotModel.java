/*
 * Sugar ORM row holding one trending search keyword; the no-argument constructor is what Sugar ORM
 * uses when it loads rows.
 */
package com.lorvefen.choppvn.model;

import com.orm.SugarRecord;

public class KeySearchHotModel extends SugarRecord {
    public String itemTrendingSearch;

    public KeySearchHotModel(String key) {
        this.itemTrendingSearch = key;
    }

    public KeySearchHotModel() {

    }
}
