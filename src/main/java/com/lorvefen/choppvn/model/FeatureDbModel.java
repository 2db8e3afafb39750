/*
 * Holds a feature (a named, typed entry with companies and photo lists) as a Sugar ORM row that
 * can be built from three sources: a parsed feature JSON model, a company, or a featured-slide
 * JSON model. List fields marked @Ignore are not columns, so each has a JSON string twin that is
 * the stored form. Every list setter rewrites its twin right away, so the twin is already current
 * when save() runs. Each list getter rebuilds its list from the twin when the in-memory list is
 * missing or empty, as it is after a row is loaded from the database.
 */
package com.lorvefen.choppvn.model;

import android.text.TextUtils;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.toparsejson.FeatureFieldsToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.FeatureToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideFieldsJson;
import com.lorvefen.choppvn.model.toparsejson.explore.FeaturedSlideJsonModel;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.util.ArrayList;
import java.util.List;

public class FeatureDbModel extends SugarRecord {
    @Unique
    private String featureId;
    private String name;

    /**
     * Working copy of companiesJson; only the JSON string is persisted.
     */
    @Ignore
    private ArrayList<String> companies;
    private String companiesJson;

    private String type;
    private boolean published;

    /**
     * photo2x and photo3x are in-memory forms of photo2xJson and photo3xJson, which are the
     * persisted columns.
     */
    @Ignore
    private ArrayList<PhotoModel> photo2x;

    @Ignore
    private ArrayList<PhotoModel> photo3x;

    private String photo2xJson;
    private String photo3xJson;

    private boolean featured;

    /**
     * Only set by the company constructor; it is neither a column nor written by Gson, so it is
     * lost after a database reload.
     */
    @Ignore
    private transient CompanyDbModel companyDbModel;

    public FeatureDbModel() {
    }

    /**
     * If fields is null only featureId is copied; the rest keep their defaults (null strings,
     * false flags).
     */
    public FeatureDbModel(FeatureToParseJsonModel jsonModel) {
        if (jsonModel == null) {
            return;
        }
        featureId = jsonModel.getFeatureId();
        FeatureFieldsToParseJsonModel jsonFields = jsonModel.getFields();
        if (jsonFields != null) {
            name = jsonFields.getName();
            // The setters are used rather than direct assignment so that the JSON columns are
            // filled as well.
            setCompanies(jsonFields.getCompanies());
            setPhoto2x(jsonFields.getPhoto2x());
            setPhoto3x(jsonFields.getPhoto3x());
            type = jsonFields.getType();
            published = jsonFields.isPublished();

            featured = jsonFields.isFeatured();
        }
    }

    /**
     * Builds a store entry from a company: featureId takes the companyId, the type is fixed to
     * "store" and the entry counts as published. companies stays null and featured stays false.
     */
    public FeatureDbModel(CompanyDbModel companyDbModel) {
        if (companyDbModel == null) {
            return;
        }
        this.companyDbModel = companyDbModel;
        name = companyDbModel.getName();
        type = "store";
        published = true;
        setPhoto2x(companyDbModel.getPhoto2x());
        setPhoto3x(companyDbModel.getPhoto3x());
        featureId=companyDbModel.getCompanyId();
    }


    /**
     * Slides carry no companies or published flag, so published keeps its default of false and
     * featured is set to false.
     */
    public FeatureDbModel(FeaturedSlideJsonModel jsonModel) {
        if (jsonModel == null) {
            return;
        }
        featureId = jsonModel.getId();
        FeaturedSlideFieldsJson jsonFields = jsonModel.getFields();
        if (jsonFields != null) {
            name = jsonFields.getName();

            setPhoto2x(jsonFields.getPhoto2x());
            setPhoto3x(jsonFields.getPhoto3x());
            type = jsonFields.getType();

            featured = false;
        }
    }

    /**
     * Writes only the fields as they stand; the JSON columns must already be current, which the
     * list setters ensure.
     */
    @Override
    public long save() {
        return super.save();
    }

    public String getFeatureId() {
        return featureId;
    }

    public void setFeatureId(String featureId) {
        this.featureId = featureId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<String> getCompanies() {
        // An empty list also triggers the reload, so a list emptied in memory is replaced by the
        // stored JSON as long as companiesJson has content.
        if (companies == null || companies.size() == 0) {//restore the list from its stored JSON
            if (!TextUtils.isEmpty(companiesJson)) {
                try {
                    Gson gson = MyGlobal.getGson();
                    // A parse failure is ignored and leaves the list as it was.
                    companies = gson.fromJson(companiesJson, new TypeToken<List<String>>() {
                    }.getType());
                } catch (Exception e) {

                }
            }

        }
        // Callers never get null; an empty list is created when there was nothing to restore.
        if (companies == null) {
            companies = new ArrayList<>();
        }
        return companies;
    }

    /**
     * Passing null clears the stored JSON to "" (see updateCompaniesJson), so a later getCompanies
     * returns an empty list.
     */
    public void setCompanies(ArrayList<String> companies) {
        this.companies = companies;
        updateCompaniesJson();
    }

    /**
     * Must be called after changing the list returned by getCompanies, because changes to that
     * list do not reach companiesJson by themselves.
     */
    public void updateCompaniesJson() {
        if (companies != null) {
            try {
                Gson gson = MyGlobal.getGson();
                companiesJson = gson.toJson(companies);
            } catch (Exception ex) {

            }
        } else {
            companiesJson = "";
        }

    }

    public ArrayList<PhotoModel> getPhoto2x() {
        // Same restore rule as getCompanies: an empty or missing list is rebuilt from photo2xJson,
        // and the result is never null.
        if (photo2x == null || photo2x.size() == 0) {//restore the list from its stored JSON
            if (!TextUtils.isEmpty(photo2xJson)) {
                try {
                    Gson gson = MyGlobal.getGson();
                    photo2x = gson.fromJson(photo2xJson, new TypeToken<List<PhotoModel>>() {
                    }.getType());
                } catch (Exception e) {

                }
            }

        }
        if (photo2x == null) {
            photo2x = new ArrayList<>();
        }
        return photo2x;
    }

    public void setPhoto2x(ArrayList<PhotoModel> photo2x) {
        this.photo2x = photo2x;
        updatePhoto2xJson();
    }

    /**
     * A Gson failure is swallowed and leaves the old photo2xJson in place.
     */
    public void updatePhoto2xJson() {
        if (photo2x != null) {
            try {
                Gson gson = MyGlobal.getGson();
                photo2xJson = gson.toJson(photo2x);
            } catch (Exception ex) {

            }
        } else {
            photo2xJson = "";
        }

    }

    public ArrayList<PhotoModel> getPhoto3x() {
        // Same restore rule as getCompanies, read from photo3xJson.
        if (photo3x == null || photo3x.size() == 0) {//restore the list from its stored JSON
            if (!TextUtils.isEmpty(photo3xJson)) {
                try {
                    Gson gson = MyGlobal.getGson();
                    photo3x = gson.fromJson(photo3xJson, new TypeToken<List<PhotoModel>>() {
                    }.getType());
                } catch (Exception e) {

                }
            }

        }
        if (photo3x == null) {
            photo3x = new ArrayList<>();
        }
        return photo3x;
    }

    public void setPhoto3x(ArrayList<PhotoModel> photo3x) {
        this.photo3x = photo3x;
        updatePhoto3xJson();
    }

    /**
     * Same as updatePhoto2xJson, for the 3x photo list.
     */
    public void updatePhoto3xJson() {
        if (photo3x != null) {
            try {
                Gson gson = MyGlobal.getGson();
                photo3xJson = gson.toJson(photo3x);
            } catch (Exception ex) {

            }
        } else {
            photo3xJson = "";
        }

    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isFeatured() {
        return featured;
    }

    public void setFeatured(boolean featured) {
        this.featured = featured;
    }

    /**
     * Prints the in-memory companies field rather than calling getCompanies, so it can show null
     * before the list has been restored; photo fields are left out.
     */
    @Override
    public String toString() {
        return "FeatureDbModel{" +
                "featureId='" + featureId + '\'' +
                ", name='" + name + '\'' +
                ", companies=" + companies +
                ", companiesJson='" + companiesJson + '\'' +
                ", type='" + type + '\'' +
                ", published=" + published +
                ", featured=" + featured +
                ", companyDbModel=" + companyDbModel +
                '}';
    }
}
