/*
 * A titled group of search results for the expandable RecyclerView library. Its children can be
 * any objects, read from the JSON key result, and the group starts expanded.
 */
package com.lorvefen.choppvn.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SearchResults implements Parent<Object> {
    private String groupTitle;
    @SerializedName("result")
    private ArrayList<Object> listKey;

    public SearchResults(String groupTitle, ArrayList<Object> listKey) {
        this.groupTitle = groupTitle;
        this.listKey = listKey;
    }

    @Override
    public ArrayList<Object> getChildList() {
        return listKey;
    }

    @Override
    public boolean isInitiallyExpanded() {
        return true;
    }

    public String getGroupTitle() {
        return groupTitle;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    public void setChildList(ArrayList<Object> listKey) {
        this.listKey = listKey;
    }

    /**
     * Appends a plain string child; listKey must already be a list, or this throws.
     */
    public void addChildObjectList(String name) {
        this.listKey.add(name);
    }
}
