package com.lorvefen.choppvn.model;

import com.orm.SugarRecord;
import com.orm.dsl.Unique;

/**
 * Last order row. PK is always 1 and unique, so the table holds at most one row.
 */
public class LastOrderModel extends SugarRecord {
    @Unique
    public int PK = 1;
}
