/*
 * Contract with one no-argument back-press method; FragBase implements it with an empty body.
 */
package com.lorvefen.choppvn.gui.eventhandle;

public interface MyOnBackPressedListener {
    void onBackPressed();
}
