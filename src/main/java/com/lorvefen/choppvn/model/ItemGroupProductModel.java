/*
 * Holds two products as one item, for example one row that shows two products side by side. Either
 * slot can be null: the no-argument constructor leaves both empty, and the setters can fill or
 * replace each slot on its own.
 */
package com.lorvefen.choppvn.model;

public class ItemGroupProductModel {

    private ProductDbModel mProduct1;
    private ProductDbModel mProduct2;

    public ItemGroupProductModel(ProductDbModel product1, ProductDbModel product2) {
        mProduct1 = product1;
        mProduct2 = product2;
    }

    public ItemGroupProductModel() {

    }

    public ProductDbModel getmProduct1() {
        return mProduct1;
    }

    public void setmProduct1(ProductDbModel mProduct1) {
        this.mProduct1 = mProduct1;
    }

    public ProductDbModel getmProduct2() {
        return mProduct2;
    }

    public void setmProduct2(ProductDbModel mProduct2) {
        this.mProduct2 = mProduct2;
    }
}
