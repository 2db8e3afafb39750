/*
 * Builds a cart line in one of two ways: empty, the form SugarRecord loads stored rows into, or by
 * copying a ProductDbModel field by field. It then serves the line through getters and a few
 * setters for price, stock, store, thumbnail and note. Line totals are worked out on each call
 * from price and quantity, never stored. isGiftProduct asks TempDataDao and may rewrite type.
 * beforeCurrentTime compares a server date text with the device clock. segments and photoUrls live
 * in memory only.
 */
package com.lorvefen.choppvn.model;

import android.text.TextUtils;

import com.lorvefen.choppvn.constant.Constant;
import com.lorvefen.choppvn.database.TempDataDao;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/**
 * One cart line, stored through SugarRecord and sent inside the cart of orders and fee requests.
 * productId is unique, so saving a new line for a product already in the cart replaces the old
 * row. The same class reads the cart lines of orders returned by the server, which add
 * actualQuantity, manuallyAdded and the line status ("oos" or "replaced").
 */
public class CartItemModel extends SugarRecord implements Constant.ProductDefine {
    /**
     * Also the key isGiftProduct matches against the last gift id; lines built from a null product
     * all keep the same default id.
     */
    @Unique
    private String productId = "";
    /**
     * The string fields start empty, but the product constructor assigns most of them straight
     * from the product's getters, so a null returned there replaces the empty default.
     */
    private String name = "";
    private String unit = "";
    private String brand = "";
    private String origin = "";
    private String sku = "";
    private String packaging = "";
    private String description = "";
    /**
     * Starts as the plain product type. The product constructor copies the product's type, and
     * isGiftProduct may switch it to the gift type.
     */
    private String type = TYPE_PRODUCT;
    private String storeId = "";
    private String storeName = "";
    private String companyId = "";
    private String categoryName = "";
    private String thumbnail = "";
    /**
     * The customer's note for this line, sent to the server as "notes".
     */
    private String notes = "";
    /**
     * Has no setter, and the product constructor leaves it alone, so it only changes when a line
     * is read from a server order; isOutOfStockStatus and isReplacedStatus test it.
     */
    private String status = "";
    private String delivery = "";
    private String canOrderAt = "";
    private String canOrderAfter = "";
    private String stockStability = "";
    private String tags = "";
    private String secondaryUnit = "";
    private String displayUnit = "";

    /**
     * May be fractional; the subtotal getters multiply it as is, with no rounding to increment,
     * minimum or maximum.
     */
    private double quantity;
    /**
     * The product constructor leaves this at 0 and there is no setter, so only lines read from a
     * server order carry a value.
     */
    private double actualQuantity;
    private double price;
    private double priceVIP;
    private double retailPrice;
    private double cashback;
    /**
     * Starts at Double.MAX_VALUE, so stock counts as unlimited until a source sets it.
     */
    private double availableQuantity = Double.MAX_VALUE;
    private double increment;
    private double minimum;
    private double maximum;
    private double displayFactor;
    private float secondaryConversion;

    /**
     * 0 = price unchanged, 1 = price went down, 2 = price went up since the line was added.
     */
    private int statusPrice;

    private boolean published;
    private boolean latest;
    /**
     * Like actualQuantity, never set by this class, so it stays false for lines built from a
     * product.
     */
    private boolean manuallyAdded;
    private boolean isUsingSecondaryUnit;
    private boolean promotion;

    @Ignore
    private ArrayList<String> segments = new ArrayList<>();
    @Ignore
    private ArrayList<PhotoModel> photoUrls = new ArrayList<>();

    /**
     * SugarRecord creates each loaded row through this constructor before filling the stored
     * fields, so every field starts from its initializer.
     */
    public CartItemModel() {
    }

    /**
     * A new cart line for the product, in the product's selected store, with the quantity the
     * product holds from the cart. The thumbnail is the product's quick link, else its first
     * thumbnail, else its first photo.
     */
    public CartItemModel(ProductDbModel product) {
        // A null product leaves every field at its default: empty strings, zero numbers and
        // unlimited stock.
        if (product == null) {
            return;
        }
        productId = product.getProductId();
        name = product.getName();
        unit = product.getUnit();
        brand = product.getBrand();
        origin = product.getOrigin();
        sku = product.getSku();
        packaging = product.getPackaging();
        description = product.getDescription();
        type = product.getType();
        // Takes the store currently selected on the product, so the same product can become lines
        // for different stores.
        storeId = product.getStoreSelectingId();
        storeName = product.getStoreName();
        companyId = product.getCompanyId();
        categoryName = product.getCategoryName();
        canOrderAt = product.getCanOrderAt();
        canOrderAfter = product.getCanOrderAfter();
        stockStability = product.getStockStability();
        tags = product.getTags();
        secondaryUnit = product.getSecondaryUnit();
        displayUnit = product.getDisplayUnit();
        // The line starts with the quantity the product already holds from the cart, not with 1 or
        // with minimum.
        quantity = product.getQuantityFromCart();
        price = product.getPrice();
        priceVIP = product.getPriceVIP();
        retailPrice = product.getRetailPrice();
        cashback = product.getCashback();
        // Overwrites the unlimited default, so a product with 0 in stock gives a line with 0
        // available.
        availableQuantity = product.getAvailableQuantity();
        increment = product.getIncrement();
        minimum = product.getMinimum();
        maximum = product.getMaximum();
        displayFactor = product.getDisplayFactor();
        secondaryConversion = product.getSecondaryConversion();
        published = product.isPublished();
        isUsingSecondaryUnit = product.isUsingSecondaryUnit();
        promotion = product.isPromotion();
        // A null list from the product keeps the empty list, so lines built here never hold null
        // segments unless setSegments is later given null.
        if (product.getSegments() != null) {
            segments = product.getSegments();
        }
        photoUrls = product.getPhoto2x();
        // Only one url is kept as thumbnail; if the quick link, thumbnails and photos are all
        // empty, thumbnail keeps its default.
        if (!TextUtils.isEmpty(product.getQuickLink())) {
            thumbnail = product.getQuickLink();
        } else if (product.getThumbnail2x().size() > 0) {
            thumbnail = product.getThumbnail2x().get(0).getUrl();
        } else if (photoUrls.size() > 0) {
            thumbnail = photoUrls.get(0).getUrl();
        }
    }

    public String getProductId() {
        return productId;
    }

    public String getName() {
        return name;
    }

    public String getUnit() {
        return unit;
    }

    public String getBrand() {
        return brand;
    }

    public String getOrigin() {
        return origin;
    }

    public String getSku() {
        return sku;
    }

    public String getPackaging() {
        return packaging;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getType() {
        return type;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    /**
     * getNote and getNotes both read the notes field, and setNote writes it, so either name sees
     * the same text.
     */
    public String getNote() {
        return notes;
    }

    public void setNote(String note) {
        this.notes = note;
    }

    public String getNotes() {
        return notes;
    }

    public String getDelivery() {
        return delivery;
    }

    public void setDelivery(String delivery) {
        this.delivery = delivery;
    }

    public String getCanOrderAt() {
        return canOrderAt;
    }

    public String getCanOrderAfter() {
        return canOrderAfter;
    }

    public String getStockStability() {
        return stockStability;
    }

    public String getTags() {
        return tags;
    }

    public String getSecondaryUnit() {
        return secondaryUnit;
    }

    public String getDisplayUnit() {
        return displayUnit;
    }

    public double getQuantity() {
        return quantity;
    }

    /**
     * Changes only this object; the stored row changes when save is called on the line.
     */
    public void setQuantity(double quantity) {
        this.quantity = quantity;
    }

    public double getActualQuantity() {
        return actualQuantity;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public double getPriceVIP() {
        return priceVIP;
    }

    public void setPriceVIP(double priceVIP) {
        this.priceVIP = priceVIP;
    }

    public double getRetailPrice() {
        return retailPrice;
    }

    public void setRetailPrice(double retailPrice) {
        this.retailPrice = retailPrice;
    }

    /**
     * Price times quantity, e.g. 25000 x 1.5 gives 37500.
     */
    public double getSubTotalPrice() {
        return price * quantity;
    }

    /**
     * VIP price times quantity, e.g. 20000 x 2 gives 40000; it is worked out separately from
     * getSubTotalPrice and does not fall back to price when priceVIP is 0.
     */
    public double getSubTotalVipPrice() {
        return priceVIP * quantity;
    }

    public double getCashback() {
        return cashback;
    }

    public double getAvailableQuantity() {
        return availableQuantity;
    }

    /**
     * Replaces the unlimited default; passing Double.MAX_VALUE again makes stock count as
     * unlimited.
     */
    public void setAvailableQuantity(double availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public double getIncrement() {
        return increment;
    }

    public double getMinimum() {
        return minimum;
    }

    public double getMaximum() {
        return maximum;
    }

    public double getDisplayFactor() {
        return displayFactor;
    }

    public float getSecondaryConversion() {
        return secondaryConversion;
    }

    public int getStatusPrice() {
        return statusPrice;
    }

    public void setStatusPrice(int statusPrice) {
        this.statusPrice = statusPrice;
    }

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    public boolean isLatest() {
        return latest;
    }

    public void setLatest(boolean latest) {
        this.latest = latest;
    }

    public boolean isManuallyAdded() {
        return manuallyAdded;
    }

    public boolean isUsingSecondaryUnit() {
        return isUsingSecondaryUnit;
    }

    public boolean isPromotion() {
        return promotion;
    }

    /**
     * equals is called on the constant, so a null status gives false instead of throwing; the
     * match is exact and case-sensitive.
     */
    public boolean isOutOfStockStatus() {
        return STATUS_OOS.equals(status);
    }

    public boolean isReplacedStatus() {
        return STATUS_REPLACED.equals(status);
    }

    public ArrayList<String> getSegments() {
        return segments;
    }

    /**
     * Stores the list as given; passing null makes getSegments return null.
     */
    public void setSegments(ArrayList<String> segments) {
        this.segments = segments;
    }

    public ArrayList<PhotoModel> getPhotoUrls() {
        return photoUrls;
    }

    /**
     * Same rule as ProductDbModel: type "gift", or the id of the last gift product kept by
     * TempDataDao, which then also sets the type to "gift". Any error gives false.
     */
    public boolean isGiftProduct() {
        // The stored type is checked first, so a line already marked as gift returns without the
        // TempDataDao lookup.
        if (TYPE_GIFT.equals(type)) {
            return true;
        }
        try {
            // A null productId throws here and lands in the catch, so the result is false.
            if (productId.equals(TempDataDao.getLastGiftProductId())) {
                // Once type is rewritten, later calls return at the first check; the new type
                // reaches the database only if the line is saved afterwards.
                type = TYPE_GIFT;
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same rule as ProductDbModel: a displayUnit and a displayFactor above 0.000001.
     */
    public boolean hasLowerPrice() {
        // For example, displayUnit "kg" with displayFactor 0.5 gives true, while a factor of
        // 0.0000005 or an empty displayUnit gives false.
        return !TextUtils.isEmpty(displayUnit) && displayFactor > Constant.ZERO;
    }

    /**
     * True when date, read as "yyyy-MM-dd'T'HH:mm:ss" in the device time zone, is already past.
     * A null or unparseable date gives false.
     */
    public boolean beforeCurrentTime(String date) {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe and
        // must not be shared between threads.
        SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
        try {
            // parse reads only as much text as the pattern needs, so fractional seconds or a zone
            // suffix after the seconds are dropped, and the parse is lenient by default, so
            // out-of-range fields roll over instead of failing.
            Date canOrder = serverDateFormat.parse(date);
            // Strictly earlier than now; a time equal to the current millisecond gives false.
            return canOrder.before(new Date());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
}
