/*
 * Turns a parsed category JSON record into a row stored through SugarRecord, and lets the same
 * object pass between Android components as a Parcelable. The JSON constructor copies the id first
 * and then the fields block. The parcel constructor rebuilds only the four values that
 * writeToParcel writes, in the same order. Both thumbnail lists are marked @Ignore, so they live
 * only in memory and are not stored in the table.
 */
package com.lorvefen.choppvn.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorvefen.choppvn.model.toparsejson.CategoryJsonModel;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.util.ArrayList;

public class CategoryDbModel extends SugarRecord implements Parcelable {
    private static final String TAG = CategoryDbModel.class.getSimpleName();

    /**
     * The database keeps categoryId unique across rows.
     */
    @Unique
    private String categoryId;
    private String name;
    private String alias;
    private boolean published;
    private boolean live;

    private String keywords;

    /**
     * Starts as an empty list, so a default-constructed or parceled instance returns a non-null
     * list until a setter replaces it.
     */
    @Ignore
    private ArrayList<PhotoModel> thumbnail2x = new ArrayList<>();

    @Ignore
    private ArrayList<PhotoModel> thumbnail3x = new ArrayList<>();

    public CategoryDbModel() {
    }

    /**
     * A null argument leaves every field at its default, and a null fields block keeps only the
     * id. Any exception while copying is printed and swallowed, so the object can end up only
     * partly filled.
     */
    public CategoryDbModel(CategoryJsonModel categoryJsonModel) {
        if (categoryJsonModel == null)
            return;
        try {
            setCategoryId(categoryJsonModel.getCategoryId());
            if (categoryJsonModel.getFields() != null) {
                setName(categoryJsonModel.getFields().getName());
                setPublished(categoryJsonModel.getFields().isPublished());
                setAlias(categoryJsonModel.getFields().getAlias());
                setKeywords(categoryJsonModel.getFields().getKeywords());
                setThumbnail2x(categoryJsonModel.getFields().getThumbnail2x());
                setThumbnail3x(categoryJsonModel.getFields().getThumbnail3x());
                setLive(categoryJsonModel.getFields().isLive());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public long save() {
        return super.save();
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    @Override
    public String toString() {
        return "CategoryJsonModel{" +
                "categoryId='" + categoryId + '\'' +
                '}';
    }

    /**
     * Reads values in exactly the order writeToParcel writes them; published travels as 1 or 0.
     * keywords and live come back at their defaults, and the thumbnails come back as empty lists.
     */
    private CategoryDbModel(Parcel in) {
        this.categoryId = in.readString();
        this.name = in.readString();
        this.alias = in.readString();
        this.published = in.readInt() == 1;
    }

    public static final Creator<CategoryDbModel> CREATOR = new Creator<CategoryDbModel>() {
        @Override
        public CategoryDbModel createFromParcel(Parcel in) {
            return new CategoryDbModel(in);
        }

        @Override
        public CategoryDbModel[] newArray(int size) {
            return new CategoryDbModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must stay in step with the parcel constructor: a value added here needs a matching read
     * there at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(categoryId);
        dest.writeString(name);
        dest.writeString(alias);
        dest.writeInt(published ? 1 : 0);
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public ArrayList<PhotoModel> getThumbnail2x() {
        return thumbnail2x;
    }

    public void setThumbnail2x(ArrayList<PhotoModel> thumbnail2x) {
        this.thumbnail2x = thumbnail2x;
    }

    public ArrayList<PhotoModel> getThumbnail3x() {
        return thumbnail3x;
    }

    public void setThumbnail3x(ArrayList<PhotoModel> thumbnail3x) {
        this.thumbnail3x = thumbnail3x;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }
}
