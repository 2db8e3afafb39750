/*
 * Holds one recipe ingredient row: its product, name, amount, display text and one of the three
 * STATUS values.
 */
package com.lorvefen.choppvn.model;

public class ProductRecipeModel {
    public static final int STATUS_HIDEN = 1;
    public static final int STATUS_SHOW_SELECTED = 2;
    public static final int STATUS_SHOW_NOT_SELECTED = 3;
    public int statusCheck;

    public ProductDbModel productDbModel;
    public String nameIngredient;
    public Float quantity;
    public String displayQuantity;
}
