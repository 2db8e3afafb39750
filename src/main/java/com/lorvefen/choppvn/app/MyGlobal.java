/*
 * Keeps app-wide data such as companies, categories, features, settings, products and paging
 * counters in static fields behind a lazily created singleton, and backs them with local storage
 * through the DAO classes. Most getters return the in-memory value first and reload from storage
 * only when it is null or empty, then swap a still-null list for an empty one so callers get a
 * non-null list. Most setters write to storage before replacing the cached field, so a DAO
 * exception leaves the previous cache. The class also hands out one shared Volley queue and a Gson
 * set up for SugarRecord tables.
 */
package com.lorvefen.choppvn.app;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.lorvefen.choppvn.database.CategoryDao;
import com.lorvefen.choppvn.database.CompanyDbDao;
import com.lorvefen.choppvn.database.FeatureDao;
import com.lorvefen.choppvn.database.SettingDao;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.CategoryDbModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.CompanyGroupModel;
import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.SettingModel;
import com.lorvefen.choppvn.utility.MyImageUtils;
import com.lorvefen.choppvn.utility.MyLocation;
import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.orm.SugarRecord;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class MyGlobal {
    /**
     * Created on the first getInstance call; nearly all state is static, so the instance is only
     * an access point to class-wide fields.
     */
    private static MyGlobal ourInstance;
    private static final String TAG = MyGlobal.class.getSimpleName();
    private static ArrayList<CompanyDbModel> mListCompany = new ArrayList<>();
    private static CompanyGroupModel mListHotStore = new CompanyGroupModel();
    private static ArrayList<CompanyGroupModel> mListCompanyGroup = new ArrayList<>();
    private static ArrayList<CompanyGroupModel> mListCompanySearch = new ArrayList<>();
    private static ArrayList<FeatureDbModel> mListFeatures = new ArrayList<>();
    public static int totalImage = 0;
    private static List<CategoryDbModel> mListCategory;
    private static SettingModel mSettingModel;
    private static ArrayList<ProductDbModel> mListTrendingProduct = new ArrayList<>();
    private static ArrayList<ProductDbModel> mListFavoriteProduct;

    /**
     * Both page counters start at 1, so their getters read the stored value only after a counter
     * has been set to zero or below.
     */
    private static int mProductPage = 1;
    private static int mProductPageForSearch = 1;
    private static MyImageUtils.ResolutionType resolutionType;
    private static CompanyDbModel selectedCompany;
    private static ProductDbModel selectedProduct;
    private static boolean isBlockClick = false;
    private static MyLocation myLocation = new MyLocation();

    /**
     * The only non-static field; it maps product id strings to numbers and is emptied by
     * clearValue.
     */
    private HashMap<String, Double> mMapProductIdChanged = new HashMap<>();
    private static ProductDbModel mGiftProduct;
    /**
     * SugarRecord's own numeric id is left out of JSON, so a table class can map the server's "id".
     */
    private static Gson mGson = new GsonBuilder().setExclusionStrategies(new ExclusionStrategy() {
        @Override
        public boolean shouldSkipField(FieldAttributes f) {
            // The check compares the declaring class exactly, so only fields declared in
            // SugarRecord itself are skipped and every field of a subclass is kept.
            return f.getDeclaringClass() == SugarRecord.class;
        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }
    }).create();

    private static RequestQueue requestQueue;
    private static boolean mIsFirstRunningApp = false;

    private MyGlobal() {

    }

    public static MyGlobal getInstance() {
        if (ourInstance == null) {
            ourInstance = new MyGlobal();
        }
        return ourInstance;
    }

    public void initValue(Context context) {
        setProductPage(1);
    }

    public static void logTotalImage() {
    }

    public RequestQueue getRequestQueue() {

        // Built once from the application context and then reused, so every request in the app
        // goes through this single queue.
        if (requestQueue == null) {
            // Use the global context while we don't have any context in this Singleton Pattern
            requestQueue = Volley.newRequestQueue(MainApplication.getInstance().getAppContext());
        }

        return requestQueue;
    }

    public ArrayList<CompanyDbModel> getListCompany() {
        try {
            // A list is reloaded when it is null, when it is empty, or when its first item is null
            // or has an empty company id; only the first item is checked, so a list whose item 0
            // is valid is kept as is.
            if (mListCompany == null || mListCompany.size() == 0) {
                mListCompany = (ArrayList<CompanyDbModel>) CompanyDbDao.getAll();
            } else {
                CompanyDbModel companyDbModel = mListCompany.get(0);
                if (companyDbModel == null || TextUtils.isEmpty(companyDbModel.getCompanyId())) {
                    mListCompany = (ArrayList<CompanyDbModel>) CompanyDbDao.getAll();

                }
            }
        } catch (Exception e) {
            // A DAO error or a failed cast is printed, and the earlier cache stays in place.
            e.printStackTrace();
        }

        if (mListCompany == null) {
            mListCompany = new ArrayList<>();
        }
        return mListCompany;
    }

    /**
     * A null or empty list is ignored, so neither the table nor the cache changes; otherwise all
     * rows are deleted and the new list is saved in one transaction before it becomes the cache.
     */
    public void setListCompany(ArrayList<CompanyDbModel> listCompany) {
        try {
            if (listCompany != null && listCompany.size() > 0) {
                CompanyDbDao.deleteAll();
                CompanyDbDao.saveInTx(listCompany);
                mListCompany = listCompany;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public CompanyGroupModel getListHotStore() {
        try {
            // Reloads when the cached group has no companies, not only when the group is null.
            if (mListHotStore == null || mListHotStore.getListCompany().size() == 0) {
                mListHotStore = TempDataDao.getHotCompanyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mListHotStore == null) {
            mListHotStore = new CompanyGroupModel();
        }
        return mListHotStore;
    }

    public void setListHotStore(CompanyGroupModel listHotStore) {
        try {
            // Unlike the company setter, an empty group is accepted and stored, because only null
            // is rejected.
            if (listHotStore != null) {
                TempDataDao.setHotCompanyList(listHotStore);
                mListHotStore = listHotStore;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public ArrayList<CompanyGroupModel> getListCompanyGroup() {
        try {
            if (mListCompanyGroup == null || mListCompanyGroup.size() == 0) {
                mListCompanyGroup = TempDataDao.getGroupCompanyList();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mListCompanyGroup == null) {
            mListCompanyGroup = new ArrayList<>();
        }
        return mListCompanyGroup;
    }

    public void setListCompanyGroup(ArrayList<CompanyGroupModel> listCompanyGroup) {
        try {
            // Only a non-empty list is written to TempDataDao.
            if (listCompanyGroup != null && listCompanyGroup.size() > 0) {
                TempDataDao.setGroupCompanyList(listCompanyGroup);
                mListCompanyGroup = listCompanyGroup;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Assigned again outside the guard, so a null or empty argument still replaces the cache;
        // the getter then reloads from TempDataDao on its next call.
        mListCompanyGroup = listCompanyGroup;
    }

    public List<CategoryDbModel> getListCategory() {

        try {
            // Reloads only when the cache is null, not when it is empty, so a list emptied by
            // clearValue stays empty until setListCategory runs. CategoryDao.getList fills the new
            // list in place.
            if (mListCategory == null) {
                mListCategory = new ArrayList<>();
                CategoryDao.getList(mListCategory);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        if (mListCategory == null) {
            mListCategory = new ArrayList<>();
        }


        return mListCategory;
    }

    public void setListCategory(List<CategoryDbModel> listCategory) {

        try {
            if (listCategory != null && listCategory.size() > 0) {
                CategoryDao.deleteAll();
                CategoryDao.saveList(listCategory);
                mListCategory = listCategory;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public SettingModel getSettingModel() {
        // There is no empty fallback here: while SettingDao gives null, this returns null and
        // retries storage on every call.
        if (mSettingModel == null) {
            mSettingModel = SettingDao.getSettingModel();
        }
        return mSettingModel;
    }

    /**
     * Not wrapped in try, so a SettingDao exception reaches the caller; null is ignored.
     */
    public void setSettingModel(SettingModel settingModel) {
        if (settingModel != null) {
            SettingDao.deleteAll();
            SettingDao.setSettingModel(settingModel);
            this.mSettingModel = settingModel;
        }
    }

    public MyImageUtils.ResolutionType getResolutionType() {
        if (resolutionType == null) {
            // Worked out once from the current activity and cached, so later calls never look at
            // the screen again unless setResolutionType replaces the value.
            resolutionType = MyImageUtils.getResolutionType(MainApplication.getInstance().getCurrentActivity());
        }
        return resolutionType;
    }

    public void setResolutionType(MyImageUtils.ResolutionType resolutionType) {
        this.resolutionType = resolutionType;
    }

    public ArrayList<CompanyGroupModel> getListCompanySearch() {
        try {
            if (mListCompanySearch == null || mListCompanySearch.size() == 0) {
                mListCompanySearch = TempDataDao.getGroupCompanySearch();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mListCompanySearch == null) {
            mListCompanySearch = new ArrayList<>();
        }
        return mListCompanySearch;
    }

    public void setListCompanySearch(ArrayList<CompanyGroupModel> listCompanySearch) {
        try {
            // Same pattern as setListCompanyGroup: storage is written only for a non-empty list,
            // but the cache is always replaced below.
            if (listCompanySearch != null && listCompanySearch.size() > 0) {
                TempDataDao.setGroupCompanySearch(listCompanySearch);
                mListCompanySearch = listCompanySearch;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        mListCompanySearch = listCompanySearch;
    }

    public CompanyDbModel getSelectedCompany() {
        // The lookup order is the in-memory value, then the selection saved in TempDataDao, then
        // the first company of getListCompany. With no saved selection and companies [A, B], A is
        // returned and cached in memory but not saved.
        if (selectedCompany == null) {
            selectedCompany = TempDataDao.getSelectedCompany();
        }
        if (selectedCompany == null && getListCompany().size() > 0) {
            selectedCompany = getListCompany().get(0);
        }
        return selectedCompany;
    }

    public void setSelectedCompany(CompanyDbModel c) {
        if (c != null) {
            try {
                // Only the company id is saved; a failure restarts the app, and a null argument is
                // ignored.
                TempDataDao.saveSelectedCompany(c.getCompanyId());
                this.selectedCompany = c;
            } catch (Exception e) {
                e.printStackTrace();
                MainApplication.killAppAndRestart();
            }
        }
    }

    public boolean isBlockClick() {
        return isBlockClick;
    }

    /**
     * Held in memory only and not persisted.
     */
    public void setIsBlockClick(boolean isBlockClick) {
        this.isBlockClick = isBlockClick;
    }

    public ProductDbModel getSelectedProduct() {
        // Held in memory only, so it is null again after the process restarts.
        return selectedProduct;
    }

    public void setSelectedProduct(ProductDbModel selectedProduct) {
        this.selectedProduct = selectedProduct;
    }

    public ArrayList<FeatureDbModel> getListFeatures() {
        try {
            // Reloads whenever the cache is empty or null.
            if (mListFeatures == null || mListFeatures.size() <= 0) {
                mListFeatures = FeatureDao.getAll();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mListFeatures == null) {
            mListFeatures = new ArrayList<>();
        }
        return mListFeatures;
    }

    public void setListFeatures(ArrayList<FeatureDbModel> listFeatures) {
        try {
            if (listFeatures != null && listFeatures.size() > 0) {
                FeatureDao.deleteAll();
                FeatureDao.saveList(listFeatures);
                mListFeatures = listFeatures;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ProductDbModel> getListTrendingProduct() {
        try {
            if (mListTrendingProduct == null || mListTrendingProduct.size() <= 0) {
                mListTrendingProduct = TempDataDao.getTrendingProduct();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mListTrendingProduct == null) {
            mListTrendingProduct = new ArrayList<>();
        }

        return mListTrendingProduct;
    }

    public void setListTrendingProduct(ArrayList<ProductDbModel> listTrendingProduct) {
        try {
            // Only null is rejected, so an empty list is saved and cached; the getter then reloads
            // it because its size is zero.
            if (listTrendingProduct != null) {
                TempDataDao.setTrendingProduct(listTrendingProduct);
                this.mListTrendingProduct = listTrendingProduct;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public ArrayList<ProductDbModel> getListFavoriteProduct() {
        try {
            if (mListFavoriteProduct == null || mListFavoriteProduct.size() <= 0) {
                mListFavoriteProduct = TempDataDao.getListFavoriteProduct();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (mListFavoriteProduct == null) {
            mListFavoriteProduct = new ArrayList<>();
        }
        return mListFavoriteProduct;
    }

    public void setListFavoriteProduct(ArrayList<ProductDbModel> listFavoriteProduct) {
        try {
            // There is no null check: the value goes straight to TempDataDao, and a null cache
            // makes the getter reload from storage.
            TempDataDao.setListFavoriteProduct(listFavoriteProduct);
            this.mListFavoriteProduct = listFavoriteProduct;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public int getProductPage() {
        if (mProductPage <= 0) {
            mProductPage = TempDataDao.getProductPage();
        }
        return mProductPage;
    }

    public void setProductPage(int productPage) {
        // Storage is written before the field, so if saveProductPage throws, the in-memory page
        // stays as it was.
        TempDataDao.saveProductPage(productPage);
        this.mProductPage = productPage;
    }

    public int getProductPageForSearh() {
        if (mProductPageForSearch <= 0) {
            mProductPageForSearch = TempDataDao.getProductPageForSearch();
        }
        return mProductPageForSearch;
    }

    public void setmProductPageForSearch(int productPageForSearch) {
        TempDataDao.setProductPageForSearch(productPageForSearch);
        this.mProductPageForSearch = productPageForSearch;
    }

    public void increaseProductPageForSearch() {
        // A read followed by a write: a search page of 3 becomes 4 in memory and in TempDataDao.
        setmProductPageForSearch(getProductPageForSearh() + 1);
    }

    public void increaseProductPage() {
        // Same steps as the search counter, for example page 1 becomes 2.
        setProductPage(getProductPage() + 1);
    }

    public MyLocation getMyLocation() {
        if (myLocation == null) {
            myLocation = new MyLocation();
        }
        return myLocation;
    }

    public HashMap<String, Double> getMapProductIdChanged() {
        if (mMapProductIdChanged == null) {
            mMapProductIdChanged = new HashMap<>();
        }
        return mMapProductIdChanged;
    }

    public void clearValue() {
        // The lists are cleared in place, so any caller holding a returned list sees it empty. The
        // next getListCompany call reloads companies from the database because the list is empty,
        // while categories stay empty because that getter reloads only on null. Hot stores,
        // groups, features and products are not touched.
        getListCompany().clear();
        getMapProductIdChanged().clear();
        getListCategory().clear();

        selectedCompany = null;
        try {
            // Also clears the saved selection, so getSelectedCompany falls back to the first
            // company again.
            TempDataDao.saveSelectedCompany(null);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static Gson getGson() {
        if (mGson == null) {
            // This fallback Gson has no exclusion strategy, so it would include SugarRecord's own
            // fields.
            mGson = new Gson();
        }
        return mGson;
    }

    public static ProductDbModel getGiftProduct() {
        if (mGiftProduct == null) {
            mGiftProduct = TempDataDao.getGiftProduct();
        }

        return mGiftProduct;
    }

    public static void setGiftProduct(ProductDbModel value) {
        // Memory is set before storage and there is no try, so a DAO exception reaches the caller
        // after the cache has already changed.
        mGiftProduct = value;
        TempDataDao.setGiftProduct(value);
    }

    /**
     * Both accessors lock on the MyGlobal class object, so reads and writes of this flag are
     * serialized across threads.
     */
    public synchronized static boolean isFirstRunningApp() {
        return mIsFirstRunningApp;
    }

    public synchronized static void setIsFirstRunningApp(boolean value) {
        mIsFirstRunningApp = value;
    }
}
