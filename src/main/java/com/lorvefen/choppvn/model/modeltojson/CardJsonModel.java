/*
 * Copies one CartItemModel into eleven public fields at construction, giving a flat object for one
 * cart line; OrderJsonModel keeps a list of these as its cart.
 */
package com.lorvefen.choppvn.model.modeltojson;

import com.lorvefen.choppvn.model.CartItemModel;

public class CardJsonModel {
    public String unit;
    public double quantity;
    public String thumbnail;
    public String productId;
    public double price;
    public String packaging;
    public String notes;
    public String storeId;
    public String brand;
    public String type;
    public String name;

    /**
     * Each value is read through one getter call; a null itemModel fails at the first call,
     * getUnit, with a NullPointerException.
     */
    public CardJsonModel(CartItemModel itemModel) {
        this.unit = itemModel.getUnit();
        this.quantity = itemModel.getQuantity();
        this.thumbnail = itemModel.getThumbnail();
        this.productId = itemModel.getProductId();
        this.price = itemModel.getPrice();
        this.packaging = itemModel.getPackaging();
        this.notes = itemModel.getNotes();
        this.storeId = itemModel.getStoreId();
        this.brand = itemModel.getBrand();
        this.type = itemModel.getType();
        this.name = itemModel.getName();
    }
}
