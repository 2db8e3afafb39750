/*
 * Sugar ORM table with no fields of its own, so each row holds only the inherited record id.
 */
package com.lorvefen.choppvn.model;

import com.orm.SugarRecord;

public class HolidayModel extends SugarRecord {
}
