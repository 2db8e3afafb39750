/*
 * Pairs a slide id with its fields object. Neither has a default, so both are null when absent,
 * and toString embeds the fields' own toString.
 */
package com.lorvefen.choppvn.model.toparsejson.explore;

import java.io.Serializable;

public class FeaturedSlideJsonModel implements Serializable {
    public String id;
    public FeaturedSlideFieldsJson fields;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FeaturedSlideFieldsJson getFields() {
        return fields;
    }

    public void setFields(FeaturedSlideFieldsJson fields) {
        this.fields = fields;
    }

    @Override
    public String toString() {
        return "FeaturedSlideJsonModel{" +
                "id='" + id + '\'' +
                ", fields=" + fields +
                '}';
    }
}
