/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvefen.choppvn.database;

public class ThumbnailCoverDao {
}
