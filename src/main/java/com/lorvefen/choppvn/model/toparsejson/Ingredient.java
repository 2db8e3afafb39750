/*
 * Serializable recipe ingredient: its text in two variants, an optional product, a float quantity
 * and a display string.
 */
package com.lorvefen.choppvn.model.toparsejson;

import java.io.Serializable;

public class Ingredient implements Serializable {
    public String text = "";
    public String text_vn = "";
    public ProductIngredient product;
    public float quantity;
    public String displayQuantity = "";
}
