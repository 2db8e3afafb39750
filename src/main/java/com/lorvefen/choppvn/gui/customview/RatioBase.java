/*
 * Contract for views that keep a width-to-height ratio, with one side fixed by a FixedAttribute
 * and the other derived from it.
 */
package com.lorvefen.choppvn.gui.customview;

public interface RatioBase {
    public void setRatio(float horizontalRatio, float verticalRatio);

    public void setRatio(FixedAttribute fixedAttribute, float horizontalRatio, float verticalRatio);

    public float getHorizontalRatio();

    public float getVerticalRatio();

    public FixedAttribute getFixedAttribute();
}
