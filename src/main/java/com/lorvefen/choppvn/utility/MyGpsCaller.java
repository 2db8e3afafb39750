/*
 * Declares an empty class with no fields or methods.
 */
package com.lorvefen.choppvn.utility;

public class MyGpsCaller {
}
