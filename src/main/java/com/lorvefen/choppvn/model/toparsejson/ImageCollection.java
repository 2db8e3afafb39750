/*
 * Holds a single image url, which is "" by default.
 */
package com.lorvefen.choppvn.model.toparsejson;

import java.io.Serializable;

public class ImageCollection implements Serializable {
    public String url = "";
}
