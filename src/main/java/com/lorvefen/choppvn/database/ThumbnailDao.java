/*
 * insertThumbnail accepts a thumbnail and does nothing with it.
 */
package com.lorvefen.choppvn.database;

import com.lorvefen.choppvn.model.ThumbnailModel;

public class ThumbnailDao {

	public static void insertThumbnail(ThumbnailModel thumbnail) {
	}

}
