package com.lorvefen.choppvn.gui.adapter.explore;

import android.view.View;

/**
 * A listener that handles "sticky headers" events from a decorator.
 */
public interface StickyHeaders
{
	/**
	 * This method will be called to check whether the view is a header or not. Implement the check as a lookup in your data structure.
	 *
	 * @param itemPosition
	 *            the position of the view in the list
	 *
	 * @return true, if the view at the position is header, false otherwise
	 */
	boolean isStickyHeader(int itemPosition);

	/**
	 * Setup and teardown come in pairs: teardown must revert every change setup made to the same
	 * header view.
	 */
	interface ViewSetup
	{
		/**
		 * Sets up the header view, e.g. setting the view's elevation for touch feedback, captions and content descriptions.
		 *
		 * @param headerView
		 *            the header view to setup
		 */
		void setupStickyHeaderView(View headerView);

		/**
		 * Resets all the changes done in {@link #setupStickyHeaderView(View)}
		 *
		 * @param headerView
		 *            the header view to reset
		 */
		void teardownStickyHeaderView(View headerView);
	}
}
