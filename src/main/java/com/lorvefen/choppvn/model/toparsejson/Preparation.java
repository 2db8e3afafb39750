/*
 * Holds text, a text_vn variant and photos, all initialized non-null so readers skip null checks.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.lorvefen.choppvn.model.PhotoModel;

import java.io.Serializable;
import java.util.ArrayList;

public class Preparation implements Serializable {
    public String text = "";
    public String text_vn = "";
    public ArrayList<PhotoModel> images = new ArrayList<>();
}
