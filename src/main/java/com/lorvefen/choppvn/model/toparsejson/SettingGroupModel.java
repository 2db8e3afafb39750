/*
 * Gson-mapped container for a grouped settings payload: settings, companies, categories, features,
 * trending products and searches, store types, rewards, cities, in-app entries and segments.
 * Companies and categories arrive wrapped in an object whose result field holds the list, which
 * the two nested classes mirror. Segments are stored as their wrapper object and unwrapped only
 * when read. Most fields are private with getter and setter pairs, while rewardsList and cities
 * are public, and cities has no accessor at all.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.lorvefen.choppvn.model.InAppResult;
import com.lorvefen.choppvn.model.RewardModel;
import com.lorvefen.choppvn.model.SegmentResponse;
import com.lorvefen.choppvn.model.SegmentResult;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.model.toparsejson.location.cities.City;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SettingGroupModel {


    private SettingModel settings;
    /**
     * The companies key maps to an object, not an array, and its list sits under that object's
     * result key; categories follows the same shape.
     */
    private CompaniesResult companies;
    private CategoriesResult categories;

    private List<FeatureToParseJsonModel> features;
    private List<ProductToParseJsonModel> trendingProducts;

    private String giftProductId;
    private ArrayList<String> storeTypes;

    /**
     * Public, and also reachable through getRewardsList and setRewardsList; cities has no getter
     * or setter, so callers read it directly.
     */
    public ArrayList<RewardModel> rewardsList;
    public ArrayList<City> cities;


    /**
     * The JSON key in-app contains a hyphen, which a Java field name cannot, so SerializedName
     * binds that key to this field. Expose affects Gson only when it is built to exclude fields
     * that lack the annotation.
     */
    @Expose
    @SerializedName("in-app")
    private ArrayList<InAppResult> inAppResultList;

    /**
     * Kept as the wrapper object; callers see only its inner list, through getSegmentsList.
     */
    @Expose
    @SerializedName("segmentsList")
    private SegmentResponse segmentsList;

    /**
     * Returns null when the segmentsList key was absent; otherwise it returns whatever list the
     * wrapper holds, which may itself be null.
     */
    public ArrayList<SegmentResult> getSegmentsList() {
        return segmentsList == null ? null : segmentsList.getSegmentsList();
    }

    /**
     * Carries no annotation, so Gson binds it by its field name, trendingSearch.
     */
    private ArrayList<String> trendingSearch;

    public ArrayList<String> getTrendingSearch() {
        return trendingSearch;
    }

    public void setTrendingSearch(ArrayList<String> trendingSearch) {
        this.trendingSearch = trendingSearch;
    }

    public SettingModel getSettings() {
        return settings;
    }

    public void setSettings(SettingModel settings) {
        this.settings = settings;
    }

    public CompaniesResult getCompanies() {
        return companies;
    }

    public void setCompanies(CompaniesResult companies) {
        this.companies = companies;
    }

    public CategoriesResult getCategories() {
        return categories;
    }

    public void setCategories(CategoriesResult categories) {
        this.categories = categories;
    }

    public List<FeatureToParseJsonModel> getFeatures() {
        return features;
    }

    public void setFeatures(List<FeatureToParseJsonModel> features) {
        this.features = features;
    }

    public List<ProductToParseJsonModel> getTrendingProducts() {
        return trendingProducts;
    }

    public void setTrendingProducts(List<ProductToParseJsonModel> trendingProducts) {
        this.trendingProducts = trendingProducts;
    }

    public String getGiftProductId() {
        return giftProductId;
    }

    public void setGiftProductId(String giftProductId) {
        this.giftProductId = giftProductId;
    }

    public ArrayList<String> getStoreTypes() {
        return storeTypes;
    }

    public void setStoreTypes(ArrayList<String> storeTypes) {
        this.storeTypes = storeTypes;
    }

    public ArrayList<RewardModel> getRewardsList() {
        return rewardsList;
    }

    public void setRewardsList(ArrayList<RewardModel> rewardsList) {
        this.rewardsList = rewardsList;
    }

    public ArrayList<InAppResult> getInAppResultList() {
        return inAppResultList;
    }

    public void setInAppResultList(ArrayList<InAppResult> inAppResultList) {
        this.inAppResultList = inAppResultList;
    }

    /**
     * Mirrors an object of the form {result: [companies]}. getResult returns null when that array
     * is missing.
     */
    public static class CompaniesResult {
        private List<CompanyToParseJsonModel> result;

        public List<CompanyToParseJsonModel> getResult() {
            return result;
        }

        public void setResult(List<CompanyToParseJsonModel> result) {
            this.result = result;
        }
    }

    /**
     * Same wrapper shape as CompaniesResult, holding a list of categories under result.
     */
    public static class CategoriesResult {
        private List<CategoryJsonModel> result;

        public List<CategoryJsonModel> getResult() {
            return result;
        }

        public void setResult(List<CategoryJsonModel> result) {
            this.result = result;
        }
    }
}
