/*
 * Stores an order's notes as a list, while the inherited notes accessors read and write a single
 * string. Reading returns the first entry, or "" when there is none. Writing replaces the whole
 * list with that one string.
 */
package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.model.toparsejson.OrderBaseModel;

import java.util.ArrayList;

public class OrderLastModel extends OrderBaseModel {
   private ArrayList<String> notes=new ArrayList<>();

    @Override
    public String getNotes() {
        if (notes!=null&&notes.size()>0){
            return notes.get(0);
        }
        return "";
    }

    @Override
    public void setNotes(String notes) {
        // The list may be null after JSON parsing, so it is recreated before use.
        if(this.notes==null){
            this.notes=new ArrayList<>();
        }
        if(this.notes.size()>0){
            this.notes.clear();
        }
        // A null argument is still added as one entry, so getNotes then returns null instead of
        // "".
        this.notes.add(notes);
    }
}
