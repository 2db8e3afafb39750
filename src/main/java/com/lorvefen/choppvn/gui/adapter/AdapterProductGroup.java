/*
 * Declares an empty adapter class with no fields or methods.
 */
package com.lorvefen.choppvn.gui.adapter;

public class AdapterProductGroup {
}
