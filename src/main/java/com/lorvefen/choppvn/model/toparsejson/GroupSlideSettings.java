/*
 * Holds one int setting, maxSlidePerRow, which reads 0 until set.
 */
package com.lorvefen.choppvn.model.toparsejson;

public class GroupSlideSettings {
    private int maxSlidePerRow;

    public int getMaxSlidePerRow() {
        return maxSlidePerRow;
    }

    public void setMaxSlidePerRow(int maxSlidePerRow) {
        this.maxSlidePerRow = maxSlidePerRow;
    }
}
