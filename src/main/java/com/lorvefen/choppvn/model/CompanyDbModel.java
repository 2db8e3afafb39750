/*
 * Stores a company as a SugarRecord row built from parsed JSON and answers questions the list
 * display asks about it. Collection values that the table cannot hold are kept in @Ignore lists
 * and mirrored into JSON string columns. Each setter serializes its list into the string, and each
 * getter parses the string back when its list is empty, so a row loaded from the database gets its
 * lists back on first access. Call getPriceStatement before hasDiscount, because only
 * getPriceStatement sets the discount flag. CompanyComparator orders companies by live state and
 * then by priority.
 */
package com.lorvefen.choppvn.model;

import android.content.Context;
import android.text.TextUtils;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.model.toparsejson.CompanyFieldsToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.CompanyToParseJsonModel;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyDbModel extends SugarRecord {
    @Unique
    private String companyId;
    private String name;
    private String alias;
    private boolean published;
    private String partnerId;
    private boolean live;
    private int priority;
    private int indexInList;

    private String keywords;

    private String photo2xJson;
    private String photo3xJson;
    private String storesJson;
    private String storeTypesJson;

    @Ignore
    private ArrayList<String> stores;
    @Ignore
    private ArrayList<String> storeTypes;
    @Ignore
    private ArrayList<PhotoModel> photo2x;
    @Ignore
    private ArrayList<PhotoModel> photo3x;
    @Ignore
    private ArrayList<OperatingHourModel> operatingHours;
    /**
     * Public, stored JSON mirror of operatingHours. Unlike the other mirrors, it is parsed without
     * first checking that it has text, and any failure falls back to an empty list.
     */
    public String operatingHoursString;

    /**
     * categoriesAlias and markUp have no string mirror, so only the JSON constructor or their
     * setters fill them, and after a database load they read back as empty lists.
     */
    @Ignore
    private ArrayList<String> categoriesAlias;
    @Ignore
    private ArrayList<Double> markUp;

    private String tagline;

    private int productsCount;

    /**
     * getPriceStatement sets this to true when any markup is negative, and nothing in this class
     * clears it; hasDiscount only reports it.
     */
    private boolean specialIcon = false;

    public CompanyDbModel() {

    }

    /**
     * A null argument leaves all fields unset, and a null fields block keeps only companyId. The
     * photo, store, hour and type lists go through their setters so their JSON columns are filled
     * before save. categoriesAlias and markUp are copied into new lists rather than shared.
     */
    public CompanyDbModel(CompanyToParseJsonModel to) {
        if (to == null)
            return;
        this.companyId = to.getCompanyId();
        CompanyFieldsToParseJsonModel fields = to.getFields();
        if (fields == null)
            return;
        this.name = fields.getName();
        this.alias = fields.getAlias();
        this.published = fields.isPublished();
        this.setPhoto2x(fields.getPhoto2x());
        this.setPhoto3x(fields.getPhoto3x());
        this.setStores(fields.getStores());
        this.partnerId = fields.getPartnerId();
        this.live = fields.isLive();
        this.priority = fields.getPriority();
        this.setOperatingHours(fields.getOperatingHours());
        this.setStoreTypes(fields.getStoreType());
        this.setKeywords(fields.getKeywords());
        this.categoriesAlias = new ArrayList<>();
        this.categoriesAlias.addAll(fields.getCategoriesAlias());
        this.markUp = new ArrayList<>();
        this.markUp.addAll(fields.getMarkUp());
        this.tagline = fields.getTagline();
        this.productsCount = fields.getProductsCount();
    }

    @Override
    public long save() {
        return super.save();
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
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

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * Parses storesJson only when the in-memory list is null or empty and the string has text, and
     * ignores a parse failure. Always returns a non-null list. That list is the field itself, so
     * changes to it reach storesJson only after updateStoresJson runs.
     */
    public ArrayList<String> getStores() {
        if ((stores == null || stores.size() == 0) && !TextUtils.isEmpty(storesJson)) {
            try {
                this.stores = MyGlobal.getGson().fromJson(storesJson, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        if (stores == null) {
            stores = new ArrayList<>();
        }
        return stores;
    }

    /**
     * Returns the first store id, or an empty string when there are no stores.
     */
    public String getFirstStoreId() {
        try {
            ArrayList<String> stores = getStores();
            if (stores != null && stores.size() > 0) {
                return stores.get(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    public void setStores(ArrayList<String> stores) {
        this.stores = stores;
        updateStoresJson();
    }

    /**
     * A null list sets the column to an empty string; a serialization failure leaves the previous
     * text in place.
     */
    public void updateStoresJson() {
        if (stores != null) {
            try {
                storesJson = MyGlobal.getGson().toJson(stores);
            } catch (Exception ignored) {
            }
        } else {
            storesJson = "";
        }
    }

    /**
     * Follows the same lazy-parse pattern as getStores, reading storeTypesJson.
     */
    public ArrayList<String> getStoreTypes() {
        if ((storeTypes == null || storeTypes.size() == 0) && !TextUtils.isEmpty(storeTypesJson)) {
            try {
                this.storeTypes = MyGlobal.getGson().fromJson(storeTypesJson, new TypeToken<List<String>>() {
                }.getType());
            } catch (Exception ignored) {
            }
        }
        if (storeTypes == null) {
            storeTypes = new ArrayList<>();
        }
        return storeTypes;
    }

    public void setStoreTypes(ArrayList<String> storeTypes) {
        this.storeTypes = storeTypes;
        updateStoreTypesJson();
    }

    public void updateStoreTypesJson() {
        if (storeTypes != null) {
            try {
                storeTypesJson = MyGlobal.getGson().toJson(storeTypes);
            } catch (Exception ignored) {
            }
        } else {
            storeTypesJson = "";
        }
    }

    /**
     * Follows the same lazy-parse pattern as getStores, with PhotoModel elements.
     */
    public ArrayList<PhotoModel> getPhoto2x() {
        if ((photo2x == null || photo2x.size() == 0) && !TextUtils.isEmpty(photo2xJson)) {
            try {
                this.photo2x = MyGlobal.getGson().fromJson(photo2xJson, new TypeToken<List<PhotoModel>>() {
                }.getType());
            } catch (Exception ignored) {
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

    public void updatePhoto2xJson() {
        if (photo2x != null) {
            try {
                photo2xJson = MyGlobal.getGson().toJson(photo2x);
            } catch (Exception ignored) {
            }
        } else {
            photo2xJson = "";
        }
    }

    public ArrayList<PhotoModel> getPhoto3x() {
        if ((photo3x == null || photo3x.size() == 0) && !TextUtils.isEmpty(photo3xJson)) {
            try {
                this.photo3x = MyGlobal.getGson().fromJson(photo3xJson, new TypeToken<List<PhotoModel>>() {
                }.getType());
            } catch (Exception ignored) {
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

    public void updatePhoto3xJson() {
        if (photo3x != null) {
            try {
                photo3xJson = MyGlobal.getGson().toJson(photo3x);
            } catch (Exception ignored) {
            }
        } else {
            photo3xJson = "";
        }
    }

    /**
     * Parses operatingHoursString whenever the list is null or empty. Any exception is printed,
     * and a null result becomes an empty list.
     */
    public ArrayList<OperatingHourModel> getOperatingHours() {
        try {
            if (operatingHours == null || operatingHours.size() == 0) {
                operatingHours = MyGlobal.getGson().fromJson(operatingHoursString, new TypeToken<List<OperatingHourModel>>() {
                }.getType());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (operatingHours == null) {
            operatingHours = new ArrayList<>();
        }
        return operatingHours;
    }

    public void setOperatingHours(ArrayList<OperatingHourModel> operatingHours) {
        this.operatingHours = operatingHours;
        updateOperatingHoursJson();
    }

    public void updateOperatingHoursJson() {
        if (operatingHours != null) {
            try {
                operatingHoursString = MyGlobal.getGson().toJson(operatingHours);
            } catch (Exception ignored) {
            }
        } else {
            operatingHoursString = "";
        }
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public boolean isLive() {
        return live;
    }

    public void setLive(boolean live) {
        this.live = live;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getIndexInList() {
        return indexInList;
    }

    public void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public ArrayList<String> getCategoriesAlias() {
        if (categoriesAlias == null) {
            categoriesAlias = new ArrayList<>();
        }
        return categoriesAlias;
    }

    public void setCategoriesAlias(ArrayList<String> categoriesAlias) {
        this.categoriesAlias = categoriesAlias;
    }

    public ArrayList<Double> getMarkUp() {
        if (markUp == null) {
            markUp = new ArrayList<>();
        }
        return markUp;
    }

    public void setMarkUp(ArrayList<Double> markUp) {
        this.markUp = markUp;
    }

    public int getProductsCount() {
        return productsCount;
    }

    public void setProductsCount(int productsCount) {
        this.productsCount = productsCount;
    }

    /**
     * Sorts markUp ascending in place, so the order changes for every holder of that list. A
     * lowest value below zero sets the discount flag. A highest value above zero picks the
     * higher-price text; otherwise the same-price text is used. Example: [0.1, -0.05] sorts to
     * [-0.05, 0.1], sets the flag and returns price_statement_higher. [0, -0.2] sets the flag and
     * returns price_statement_same. A null or empty list returns price_statement_same and leaves
     * the flag alone.
     */
    public String getPriceStatement(Context context) {
        String statement;
        if (markUp != null && markUp.size() > 0) {
            Collections.sort(markUp);
            if (markUp.get(0) < 0) {
                specialIcon = true;
            }
            if (markUp.get(markUp.size() - 1) > 0) {
                statement = context.getString(R.string.price_statement_higher);
            } else {
                statement = context.getString(R.string.price_statement_same);
            }
        } else {
            statement = context.getString(R.string.price_statement_same);
        }
        return statement;
    }

    /**
     * Returns false until getPriceStatement has run on this instance with a negative markup.
     */
    public boolean hasDiscount() {
        return specialIcon;
    }

    public String getTagline() {
        return tagline;
    }

    public void setTagline(String tagline) {
        this.tagline = tagline;
    }

    /**
     * Puts live companies first, in ascending priority, followed by the non-live ones, which
     * compare as equal to each other, so a stable sort keeps their incoming order. Example: live
     * p2, live p1, closed p0 sorts to live p1, live p2, closed p0. Any exception, such as one from
     * a null company, makes the pair compare as equal.
     */
    public static class CompanyComparator implements Comparator<CompanyDbModel> {
        public int compare(CompanyDbModel a, CompanyDbModel b) {
            try {
                boolean openedA = a.isLive();
                boolean openedB = b.isLive();
                int priorityA = a.getPriority();
                int priorityB = b.getPriority();

                if (openedA && openedB) {
                    if (priorityA < priorityB) return -1;
                    else if (priorityA > priorityB) return 1;
                    else
                        return 0;
                } else if (openedA) {
                    return -1;
                } else if (openedB) {
                    return 1;
                } else {
                    return 0;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
                return 0;
            }
        }
    }

    /**
     * Serializes the object's fields with a new Gson instance, including the JSON mirror strings
     * and the lists.
     */
    @Override
    public String toString() {
        return new Gson().toJson(this);
    }


}
