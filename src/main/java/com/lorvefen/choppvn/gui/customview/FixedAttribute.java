package com.lorvefen.choppvn.gui.customview;

/**
 * The side a RatioBase view keeps fixed. The ids are the values of the fixedAttribute enum
 * attribute (index 0 of the RatioRelativeLayout styleable).
 */
public enum FixedAttribute {
    WIDTH(0), HEIGHT(1);

    private final int id;

    FixedAttribute(int id) {
        this.id = id;
    }

    /**
     * An unknown id gives WIDTH, the default side.
     */
    public static FixedAttribute fromId(int id) {
        for (FixedAttribute attribute : values()) {
            if (attribute.id == id) {
                return attribute;
            }
        }
        return WIDTH;
    }
}
