package com.lorvefen.choppvn.api.model;

import java.net.URLEncoder;
import java.util.ArrayList;

/**
 * Model for filtering store and product
 */

public class WhereModel {
    public String category;
    public String stores;
    /**
     * Stays null until setKeywordNotEndcode runs; addName and addNameVN throw if called before
     * then.
     */
    public ArrayList<Object> or = null;

    /**
     * Set keyword, matched against both the name and the Vietnamese name
     */
    public void setKeywordNotEndcode(String keyword) {
        // Each call replaces the list, so only the latest keyword is kept.
        try {
            // The list is created before encoding, so a failed encode still leaves a list and the
            // raw keyword is added.
            this.or = new ArrayList<>();
            // URL-encodes as UTF-8, so "rau cu" becomes "rau+cu".
            keyword = URLEncoder.encode(keyword, "UTF-8");
        } catch (Exception e) {
        }

        addNameVN(new NameVN(keyword));
        addName(new Name(keyword));
    }

    /**
     * add name vi
     */
    public void addNameVN(NameVN nameVN) {
        this.or.add(nameVN);
    }

    /**
     * add name
     */
    public void addName(Name name) {
        this.or.add(name);
    }


    public static class NameVN {
        public String name_vn;

        public NameVN(String keyword) {
            this.name_vn = keyword;
        }
    }

    public static class Name {
        public String name;

        public Name(String keyword) {
            this.name = keyword;
        }
    }
}
