/*
 * Contract for reporting that work is done, with an integer id and a text value.
 */
package com.lorvefen.choppvn.gui.eventhandle;

public interface OnTaskDoneListener {
    void onDone(int id, String userTxt);
}
