/*
 * Paging and query options with defaults of 20 per page, page 0 and populate on.
 */
package com.lorvefen.choppvn.api.model;

public class Parameter {
    public int limit = 20;
    public int page = 0;
    public String where;
    public boolean populate = true;
}
