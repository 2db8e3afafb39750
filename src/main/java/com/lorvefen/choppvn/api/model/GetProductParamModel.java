package com.lorvefen.choppvn.api.model;

/**
 * To hold the input parameter for get product api
 */

public class GetProductParamModel {
    public String category;
    public String keyword;
    public String stores;
    /**
     * Paging starts at 1 here, while Parameter starts its page at 0.
     */
    public int page = 1;
}
