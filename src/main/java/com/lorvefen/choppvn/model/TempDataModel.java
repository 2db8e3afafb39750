/*
 * Stores a string value in a Sugar ORM row under a unique key.
 */
package com.lorvefen.choppvn.model;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

public class TempDataModel extends SugarRecord {

    @Unique
    public String key;
    public String value;
}
