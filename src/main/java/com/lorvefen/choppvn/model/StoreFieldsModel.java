package com.lorvefen.choppvn.model;

import com.orm.SugarRecord;

/**
 * The fields record of a store, saved as its own row before the StoreModel that points to it.
 */
public class StoreFieldsModel extends SugarRecord {
}
