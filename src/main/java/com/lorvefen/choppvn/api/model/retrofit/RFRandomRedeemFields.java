/*
 * Fields of a redeemable item as read through Gson: title, token count, published and random
 * flags, linked products, and two photo lists. Unannotated fields match JSON keys by field name,
 * while the photo lists need annotations because their keys contain an at sign, which Java
 * identifiers cannot hold.
 */
package com.lorvefen.choppvn.api.model.retrofit;

import com.lorvefen.choppvn.model.PhotoModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RFRandomRedeemFields {
    private String title;
    private int token;
    private boolean published;
    private boolean random;
    /**
     * No initializer, so this is null when the key is absent, unlike the photo lists below.
     */
    private ArrayList<ProductToParseJsonModel> product;
    /**
     * The implicit no-arg constructor runs this initializer, so a missing key leaves an empty list
     * rather than null.
     */
    @SerializedName("photo@2x")
    private ArrayList<PhotoModel> photo2x = new ArrayList<>();
    @SerializedName("photo@3x")
    private ArrayList<PhotoModel> photo3x = new ArrayList<>();

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isRandom() {
        return random;
    }

    public void setRandom(boolean random) {
        this.random = random;
    }

    public ArrayList<ProductToParseJsonModel> getProduct() {
        return product;
    }

    public void setProduct(ArrayList<ProductToParseJsonModel> product) {
        this.product = product;
    }

    public ArrayList<PhotoModel> getPhoto2x() {
        return photo2x;
    }

    /**
     * Replaces the whole list, dropping the default empty one.
     */
    public void setPhoto2x(ArrayList<PhotoModel> photo2x) {
        this.photo2x = photo2x;
    }

    public ArrayList<PhotoModel> getPhoto3x() {
        return photo3x;
    }

    public void setPhoto3x(ArrayList<PhotoModel> photo3x) {
        this.photo3x = photo3x;
    }
}
