/*
 * Serializable pair of id and url, both empty rather than null by default.
 */
package com.lorvefen.choppvn.model.toparsejson;

import java.io.Serializable;

public class ThumbnailJsonModel implements Serializable {
    public String id = "";
    public String url = "";

}
