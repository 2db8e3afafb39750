/*
 * Photo entry with an id and url, both starting as empty strings.
 */
package com.lorvefen.choppvn.model.toparsejson;

import java.io.Serializable;

public class PhotoJsonModel implements Serializable {

    public String id = "";
    public String url = "";
}
