package com.lorvefen.choppvn.gui.customview.layout;

/**
 * Told of every scroll change of an ObservableScrollView.
 */
public interface ScrollViewListener {
    void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy);
}
