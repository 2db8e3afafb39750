/*
 * Contract with a single back-press method that returns a boolean to its caller.
 */
package com.lorvefen.choppvn.gui.eventhandle;

public interface IFragmentBackPress {
    boolean onMyBackPress();
}
