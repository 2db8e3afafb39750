/*
 * Holds one product as a Sugar ORM record that can also travel between Android components as a
 * Parcelable. It can be built from a cart item, a ProductIngredient or a parsed JSON product.
 * Photo, thumbnail and store-id lists live in @Ignore fields that are not stored. Each list is
 * mirrored in a JSON string column: setters rewrite the string, and getters rebuild the list from
 * it when the list is empty. The Parcel constructor must read values in exactly the order
 * writeToParcel writes them.
 */
package com.lorvefen.choppvn.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.constant.Constant;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.toparsejson.PhotoJsonModel;
import com.lorvefen.choppvn.model.toparsejson.ProductFieldsToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.ProductIngredient;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.ThumbnailJsonModel;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orm.SugarRecord;
import com.orm.dsl.Ignore;
import com.orm.dsl.Unique;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ProductDbModel extends SugarRecord implements Parcelable, Constant.ProductDefine
{
	/**
	 * Unique column; equals also compares products by this id alone.
	 */
	@Unique
	protected String	productId			= "";
	protected String	companyId			= "";
	private String		categoryIds			= "";
	protected String	name				= "";
	protected String	unit				= "";
	protected String	brand				= "";
	protected String	origin				= "";
	protected String	sku					= "";
	private String		storeSelecting		= "";
	protected String	storeName			= "";
	protected String	description			= "";
	protected String	packaging			= "";
	private String		quickLink			= "";
	private String		displayUnit			= "";
	private String		canOrderAt			= "";
	private String		canOrderAfter		= "";
	private String		stockStability		= "";
	private String		secondaryUnit		= "";
	private String		tags				= "";

	protected String	type						= "product";
	/**
	 * Only the ProductIngredient and parsed-JSON constructors overwrite this, so a model from the
	 * no-arg or cart-item constructor reports the largest double as its available quantity until
	 * it is set.
	 */
	private double				availableQuantity	= Double.MAX_VALUE;
	private double				quantityFromCart	= 0;
	protected double			price				= 0;
	protected double			priceVIP			= 0;
	protected double			retailPrice			= 0;
	private boolean				hasNoImage			= false;
	private boolean				promotion			= false;
	/**
	 * Not stored by Sugar ORM; photo2xJson is the stored form, and getPhoto2x rebuilds this list
	 * from it.
	 */
	@Ignore
	protected ArrayList<PhotoModel>
								photo2x				= new ArrayList<>();
	/**
	 * Kept in step with photo2x by setPhoto2x; "" when the list was set to null.
	 */
	private String				photo2xJson			= "";
	@Ignore
	protected ArrayList<PhotoModel>
								photo3x				= new ArrayList<>();
	private String				photo3xJson			= "";
	@Ignore
	private ArrayList<PhotoModel>
								thumbnail2x			= new ArrayList<>();
	private String				thumbnail2xJson		= "";
	@Ignore
	private ArrayList<PhotoModel>
								thumbnail3x			= new ArrayList<>();
	private String				thumbnail3xJson		= "";
	/**
	 * Not stored; storeIdsJson holds the stored form, and storeSelecting caches its first entry.
	 */
	@Ignore
	private List<String>		storeIds			= new ArrayList<>();
	private String				storeIdsJson		= "";
	private ArrayList<String>	segments			= new ArrayList<>();
	private boolean				isUsingSecondaryUnit= false;
	
	protected boolean			published	= false;
	protected boolean featured;
	private double increment;
	private double minimum;
	protected double maximum;
	private boolean priority;
	private boolean recentOrdered;
	private double displayFactor;
	private float secondaryConversion;
	private double cashback;
	
	/**
	 * Rebuilds instances through the private Parcel constructor.
	 */
	public static final Parcelable.Creator<ProductDbModel> CREATOR = new Parcelable.Creator<ProductDbModel>()
	{
		@Override
		public ProductDbModel createFromParcel(Parcel source)
		{
			return new ProductDbModel(source);
		}
		
		@Override
		public ProductDbModel[] newArray(int size)
		{
			return new ProductDbModel[size];
		}
	};
	
	public double getRetailPrice()
	{
		return retailPrice;
	}
	
	public void setRetailPrice(double retailPrice)
	{
		this.retailPrice = retailPrice;
	}
	
	@Override
	public long save()
	{
		return super.save();
	}
	
	/**
	 * Reads fields in the same order writeToParcel writes them; adding or moving a field needs the
	 * same change in both. Only the JSON strings are read, so the list getters rebuild the lists
	 * later. hasNoImage and companyId are not carried and come back false and "".
	 */
	private ProductDbModel(Parcel in)
	{
		productId = in.readString();
		name = in.readString();
		price = in.readDouble();
		priceVIP = in.readDouble();
		retailPrice = in.readDouble();
		photo2xJson = in.readString();
		photo3xJson = in.readString();
		thumbnail2xJson = in.readString();
		thumbnail3xJson = in.readString();
		categoryIds = in.readString();
		unit = in.readString();
		brand = in.readString();
		origin = in.readString();
		sku = in.readString();
		published = (in.readInt() == 1);
		storeIdsJson = in.readString();
		storeSelecting = in.readString();
		storeName = in.readString();
		description = in.readString();
		packaging = in.readString();
		featured = in.readInt() == 1;
		increment = in.readDouble();
		minimum = in.readDouble();
		maximum = in.readDouble();
		availableQuantity = in.readDouble();
		quantityFromCart = in.readDouble();
		priority = in.readInt() == 1;
		quickLink = in.readString();
		type = in.readString();
		recentOrdered = in.readInt() == 1;
		displayUnit = in.readString();
		displayFactor = in.readDouble();
		canOrderAfter = in.readString();
		canOrderAt = in.readString();
		secondaryConversion = in.readFloat();
		secondaryUnit = in.readString();
		cashback = in.readDouble();
		isUsingSecondaryUnit = in.readInt() == 1;
		stockStability = in.readString();
		tags = in.readString();
		promotion = in.readInt() == 1;
		// Fills the already allocated segments list, so an empty parcel list leaves it empty, not
		// null.
		in.readList(segments, String.class.getClassLoader());
	}
	
	public ProductDbModel()
	{
	}
	
	/**
	 * Copies cart item values through the setters; a null cart item leaves every field at its
	 * default. If a getter throws, the stack trace is printed and the fields set before the
	 * failure are kept.
	 */
	public ProductDbModel(CartItemModel cartItem)
	{
		if(cartItem == null)
		{
			return;
		}
		
		try
		{
			setProductId(cartItem.getProductId());
			setSku(cartItem.getSku());
			setType(cartItem.getType());
			setMinimum(cartItem.getMinimum());
			setMaximum(cartItem.getMaximum());
			setIncrement(cartItem.getIncrement());
			setQuantityFromCart(cartItem.getQuantity());
			setQuickLink(cartItem.getThumbnail());
			setPackaging(cartItem.getPackaging());
			setDescription(cartItem.getDescription());
			setStoreName(cartItem.getStoreName());
			setName(cartItem.getName());
			// The cart item has a single store id, so this builds a one-element list; setStoreIds
			// then makes that id the selected store.
			ArrayList<String> storeIds = new ArrayList<>();
			storeIds.add(cartItem.getStoreId());
			setStoreIds(storeIds);
			setPrice(cartItem.getPrice());
			setRetailPrice(cartItem.getRetailPrice());
			setUnit(cartItem.getUnit());
			setBrand(cartItem.getBrand());
			setOrigin(cartItem.getOrigin());
			setPublished(cartItem.isPublished());
			setSecondaryConversion(cartItem.getSecondaryConversion());
			setSecondaryUnit(cartItem.getSecondaryUnit());
			setCanOrderAfter(cartItem.getCanOrderAfter());
			setCanOrderAt(cartItem.getCanOrderAt());
			setUsingSecondaryUnit(cartItem.isUsingSecondaryUnit());
			setCashback(cartItem.getCashback());
			setStockStability(cartItem.getStockStability());
			setTags(cartItem.getTags());
			setPromotion(cartItem.isPromotion());
			setSegments(cartItem.getSegments());
			setPriceVIP(cartItem.getPriceVIP());
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	/**
	 * Converts each PhotoJsonModel and ThumbnailJsonModel into a PhotoModel that keeps only its id
	 * and url. A null source list becomes an empty list, so the JSON column holds "[]". Maximum,
	 * secondary unit and cashback are not copied here.
	 */
	public ProductDbModel(ProductIngredient item)
	{
		if(item == null) return;
		productId = item.productId;
		name = item.name;
		price = item.price;
		priceVIP = item.priceVIP;
		retailPrice = item.retailPrice;
		if(item.segments != null)
		{
			segments = item.segments;
		}
		ArrayList<PhotoModel> listPhoto=new ArrayList<>();
		if(item.photo2x!=null){
			for (PhotoJsonModel photoJson: item.photo2x) {
				PhotoModel photoModel=new PhotoModel();
				photoModel.setPhotoId(photoJson.id);
				photoModel.setUrl(photoJson.url);
				listPhoto.add(photoModel);
			}
		}
		setPhoto2x(listPhoto);
		listPhoto=new ArrayList<>();
		if(item.photo3x!=null) {
			for (PhotoJsonModel photoJson : item.photo3x) {
				PhotoModel photoModel = new PhotoModel();
				photoModel.setPhotoId(photoJson.id);
				photoModel.setUrl(photoJson.url);
				listPhoto.add(photoModel);
			}
		}
		setPhoto3x(listPhoto);
		// Computed after both photo lists are set; for example, two empty lists give true even if
		// thumbnails exist.
		hasNoImage = photo2x.size() == 0 && photo3x.size() == 0;
		listPhoto=new ArrayList<>();
		if(item.thumbnail2x!=null){
			for (ThumbnailJsonModel photoJson: item.thumbnail2x) {
					PhotoModel photoModel=new PhotoModel();
					photoModel.setPhotoId(photoJson.id);
					photoModel.setUrl(photoJson.url);
					listPhoto.add(photoModel);

			}
		}
		setThumbnail2x(listPhoto);
		listPhoto=new ArrayList<>();
		if(item.thumbnail3x!=null) {
			for (ThumbnailJsonModel photoJson : item.thumbnail3x) {
					PhotoModel photoModel = new PhotoModel();
					photoModel.setPhotoId(photoJson.id);
					photoModel.setUrl(photoJson.url);
					listPhoto.add(photoModel);

			}
		}
		setThumbnail3x(listPhoto);
		// Only the first category is kept; for a list such as ["c1","c2"], categoryIds becomes
		// "c1".
		if(item.category != null && item.category.size() > 0)
		{
			categoryIds = item.category.get(0);
		}
		unit = item.unit;
		sku = item.sku;
		brand = item.brand;
		origin = item.origin;
		published = item.published;
		setStoreIds(item.stores);
		description = item.description;
		packaging = item.packaging;
		featured = item.featured;
		increment = item.increment;
		minimum = item.minimum;
		availableQuantity = item.availableQuantity;
		priority = item.priority;
		displayFactor = item.displayFactor;
		displayUnit = item.displayUnit;
		canOrderAt = item.canOrderAt;
		canOrderAfter = item.canOrderAfter;
		// setType turns "" into "product" but keeps null; getType replaces null with "product"
		// later.
		setType(item.productType);
	}
	
	/**
	 * A null item leaves all defaults. A null fields object returns right after productId is
	 * copied, so the rest keeps its defaults.
	 */
	public ProductDbModel(ProductToParseJsonModel item)
	{
		if(item == null) return;
		productId = item.getProductId();
		ProductFieldsToParseJsonModel fields = item.getFields();
		if(fields == null) return;
		name = fields.getName();
		price = fields.getPrice();
		priceVIP = fields.getPriceVIP();
		retailPrice = fields.getRetailPrice();
		// The photo lists come through the setters so that their JSON columns are written before
		// hasNoImage reads them.
		setPhoto2x(fields.getPhoto2x());
		setPhoto3x(fields.getPhoto3x());
		hasNoImage = photo2x.size() == 0 && photo3x.size() == 0;
		setThumbnail2x(fields.getThumbnail2x());
		setThumbnail3x(fields.getThumbnail3x());
		if(fields.getCategoryIds() != null && fields.getCategoryIds().size() > 0)
		{
			categoryIds = fields.getCategoryIds().get(0);
		}
		unit = fields.getUnit();
		sku = fields.getSku();
		brand = fields.getBrand();
		origin = fields.getOrigin();
		published = fields.isPublished();
		setStoreIds(fields.getStoreIds());
		description = fields.getDescription();
		packaging = fields.getPackaging();
		featured = fields.isFeatured();
		increment = fields.getIncrement();
		minimum = fields.getMinimum();
		maximum = fields.getMaximum();
		availableQuantity = fields.getAvailableQuantity();
		priority = fields.isPriority();
		displayFactor = fields.getDisplayFactor();
		displayUnit = fields.getDisplayUnit();
		canOrderAt = fields.getCanOrderAt();
		canOrderAfter = fields.getCanOrderAfter();
		setType(fields.getProductType());
		secondaryUnit = fields.getSecondaryUnit();
		secondaryConversion = fields.getSecondaryConversion();
		// Always reset to false here, whatever the source says.
		isUsingSecondaryUnit = false;
		cashback = fields.getCashback();
		stockStability = fields.getStockStability();
		tags = fields.getTags();
		promotion = fields.isPromotion();
		segments = fields.getSegments();
	}
	
	public String getProductId()
	{
		return productId;
	}
	
	public void setProductId(String productId)
	{
		this.productId = productId;
	}
	
	public String getName()
	{
		return name;
	}
	
	public void setName(String name)
	{
		this.name = name;
	}
	
	public double getPrice()
	{
		return price;
	}
	
	public void setPrice(double price)
	{
		this.price = price;
	}
	
	/**
	 * Rebuilds the list from photo2xJson only when the list is null or empty, for example after
	 * unparcelling. A parse failure leaves the previous value. The result is never null.
	 */
	public ArrayList<PhotoModel> getPhoto2x()
	{
		if((photo2x == null || photo2x.size() == 0) && !TextUtils.isEmpty(photo2xJson))
		{
			try
			{
				photo2x = MyGlobal.getGson().fromJson(photo2xJson, new TypeToken<List<PhotoModel>>(){}.getType());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		if(photo2x == null) photo2x = new ArrayList<>();
		return photo2x;
	}
	
	/**
	 * The list is kept by reference. Changes made later to the list returned by getPhoto2x do not
	 * reach photo2xJson until this setter runs again.
	 */
	public void setPhoto2x(ArrayList<PhotoModel> photo2x)
	{
		this.photo2x = photo2x;
		updatePhoto2xJson();
	}
	
	/**
	 * A failed serialisation keeps the previous JSON string; a null list clears it to "".
	 */
	private void updatePhoto2xJson()
	{
		if(photo2x != null)
		{
			try
			{
				photo2xJson = MyGlobal.getGson().toJson(photo2x);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else photo2xJson = "";
	}
	
	/**
	 * Same lazy rebuild as getPhoto2x, reading photo3xJson.
	 */
	public ArrayList<PhotoModel> getPhoto3x()
	{
		if((photo3x == null || photo3x.size() == 0) && !TextUtils.isEmpty(photo3xJson))
		{
			try
			{
				photo3x = MyGlobal.getGson().fromJson(photo3xJson, new TypeToken<List<PhotoModel>>(){}.getType());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		if(photo3x == null) photo3x = new ArrayList<>();
		return photo3x;
	}
	
	/**
	 * Rewrites photo3xJson so the stored and parcelled form matches the list.
	 */
	public void setPhoto3x(ArrayList<PhotoModel> photo3x)
	{
		this.photo3x = photo3x;
		updatePhoto3xJson();
	}
	
	private void updatePhoto3xJson()
	{
		if(photo3x != null)
		{
			try
			{
				photo3xJson = MyGlobal.getGson().toJson(photo3x);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else photo3xJson = "";
	}
	
	public String getCategoryIds()
	{
		return categoryIds;
	}
	
	public void setCategoryIds(String categoryId)
	{
		this.categoryIds = categoryId;
	}
	
	public String getUnit()
	{
		return unit;
	}
	
	public void setUnit(String unit)
	{
		this.unit = unit;
	}
	
	public String getBrand()
	{
		return brand;
	}
	
	public void setBrand(String brand)
	{
		this.brand = brand;
	}
	
	public String getOrigin()
	{
		return origin;
	}
	
	public void setOrigin(String origin)
	{
		this.origin = origin;
	}
	
	public boolean isPublished()
	{
		return published;
	}
	
	public void setPublished(boolean published)
	{
		this.published = published;
	}
	
	/**
	 * Fills an empty cache from the first store id; for example, storeIdsJson ["s1","s2"] gives
	 * "s1". With no store ids it stays "", so the lookup repeats on the next call.
	 */
	public String getStoreSelectingId()
	{
		if(TextUtils.isEmpty(storeSelecting))
		{
			if(getStoreIds() != null && getStoreIds().size() > 0)
			{
				List<String> storeIds = getStoreIds();
				storeSelecting = storeIds.get(0);
			}
			else storeSelecting = "";
		}
		return storeSelecting;
	}
	
	/**
	 * Restores the list from storeIdsJson when it is null or empty. A parse failure keeps the
	 * previous value, and null is replaced by an empty list.
	 */
	private List<String> getStoreIds()
	{
		if((storeIds == null || storeIds.isEmpty()) && !TextUtils.isEmpty(storeIdsJson))
		{
			try
			{
				storeIds = MyGlobal.getGson().fromJson(storeIdsJson, new TypeToken<List<String>>(){}.getType());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		if(storeIds == null) storeIds = new ArrayList<>();
		return storeIds;
	}
	
	/**
	 * Resets storeSelecting to the first id, or "" for a null or empty list, before writing the
	 * JSON, so the cached selection always follows the latest list.
	 */
	private void setStoreIds(List<String> storeIds)
	{
		this.storeIds = storeIds;
		if(storeIds != null && storeIds.size() > 0)
		{
			storeSelecting = storeIds.get(0);
		}
		else storeSelecting = "";
		try
		{
			storeIdsJson = MyGlobal.getGson().toJson(this.storeIds);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
	}
	
	public String getStoreName()
	{
		return storeName;
	}
	
	public void setStoreName(String storeName)
	{
		this.storeName = storeName;
	}
	
	public String getDescription()
	{
		return description;
	}
	
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	public String getPackaging()
	{
		return packaging;
	}
	
	public void setPackaging(String packaging)
	{
		this.packaging = packaging;
	}
	
	public boolean isFeatured()
	{
		return featured;
	}
	
	public void setFeatured(boolean featured)
	{
		this.featured = featured;
	}
	
	public double getIncrement()
	{
		return increment;
	}
	
	public void setIncrement(double increment)
	{
		this.increment = increment;
	}
	
	public double getMinimum()
	{
		return minimum;
	}
	
	public void setMinimum(double minimum)
	{
		this.minimum = minimum;
	}
	
	public double getQuantityFromCart()
	{
		return quantityFromCart;
	}
	
	public void setQuantityFromCart(double quantityFromCart)
	{
		this.quantityFromCart = quantityFromCart;
	}
	
	public String getSku()
	{
		return sku;
	}
	
	public void setSku(String sku)
	{
		this.sku = sku;
	}
	
	public double getAvailableQuantity()
	{
		return availableQuantity;
	}
	
	public void setAvailableQuantity(double availableQuantity)
	{
		this.availableQuantity = availableQuantity;
	}
	
	/**
	 * Replaces a null or empty type with "product" and stores it, so later reads see the same
	 * value.
	 */
	public String getType()
	{
		if(TextUtils.isEmpty(type))
		{
			type = "product";
		}
		return type;
	}
	
	/**
	 * An empty string becomes "product", while null is stored as is and handled by getType.
	 */
	public void setType(String type)
	{
		if(type != null && TextUtils.isEmpty(type))
		{
			this.type = "product";
		}
		else this.type = type;
	}
	
	/**
	 * Matches a ProductDbModel, a CartItemModel or a plain String by product id alone. A null id
	 * makes the call throw; the exception is caught and the check falls back to the superclass
	 * equals.
	 */
	@Override
	public boolean equals(Object o)
	{
		try
		{
			if(o instanceof ProductDbModel)
			{
				ProductDbModel m = (ProductDbModel) o;
				return m.getProductId().equals(getProductId());
			}
			else if(o instanceof CartItemModel)
			{
				CartItemModel m = (CartItemModel) o;
				return m.getProductId().equals(getProductId());
			}
			else if(o instanceof String)
			{
				return getProductId().equals(o.toString());
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return super.equals(o);
	}
	
	/**
	 * Same lazy rebuild as getPhoto2x, reading thumbnail2xJson.
	 */
	public ArrayList<PhotoModel> getThumbnail2x()
	{
		if((thumbnail2x == null || thumbnail2x.size() == 0) && !TextUtils.isEmpty(thumbnail2xJson))
		{
			try
			{
				thumbnail2x = MyGlobal.getGson().fromJson(thumbnail2xJson, new TypeToken<List<PhotoModel>>(){}.getType());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		if(thumbnail2x == null) thumbnail2x = new ArrayList<>();
		return thumbnail2x;
	}
	
	/**
	 * Private; only the constructors set thumbnails, and this also rewrites thumbnail2xJson.
	 */
	private void setThumbnail2x(ArrayList<PhotoModel> thumbnail2x)
	{
		this.thumbnail2x = thumbnail2x;
		updateThumbnail2xJson();
	}
	
	private void updateThumbnail2xJson()
	{
		if(thumbnail2x != null)
		{
			try
			{
				thumbnail2xJson = MyGlobal.getGson().toJson(thumbnail2x);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else thumbnail2xJson = "";
	}
	
	
	/**
	 * Same lazy rebuild as getPhoto2x, reading thumbnail3xJson.
	 */
	public ArrayList<PhotoModel> getThumbnail3x()
	{
		if((thumbnail3x == null || thumbnail3x.size() == 0) && !TextUtils.isEmpty(thumbnail3xJson))
		{
			try
			{
				thumbnail3x = MyGlobal.getGson().fromJson(thumbnail3xJson, new TypeToken<List<PhotoModel>>(){}.getType());
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		if(thumbnail3x == null) thumbnail3x = new ArrayList<>();
		return thumbnail3x;
	}
	
	private void setThumbnail3x(ArrayList<PhotoModel> thumbnail3x)
	{
		this.thumbnail3x = thumbnail3x;
		updateThumbnail3xJson();
	}
	
	private void updateThumbnail3xJson()
	{
		if(thumbnail3x != null)
		{
			try
			{
				thumbnail3xJson = MyGlobal.getGson().toJson(thumbnail3x);
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
		}
		else thumbnail3xJson = "";
	}
	
	public boolean isPriority()
	{
		return priority;
	}
	
	public void setPriority(boolean priority)
	{
		this.priority = priority;
	}
	
	public boolean isRecentOrdered()
	{
		return recentOrdered;
	}
	
	public void setRecentOrdered(boolean recentOrdered)
	{
		this.recentOrdered = recentOrdered;
	}
	
	@Override
	public int describeContents()
	{
		return 0;
	}
	
	/**
	 * The order here defines the parcel layout read by the Parcel constructor. Lists travel only
	 * as their JSON strings, so the JSON columns must be current, which the setters ensure.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		dest.writeString(productId);
		dest.writeString(name);
		dest.writeDouble(price);
		dest.writeDouble(priceVIP);
		dest.writeDouble(retailPrice);
		dest.writeString(photo2xJson);
		dest.writeString(photo3xJson);
		dest.writeString(thumbnail2xJson);
		dest.writeString(thumbnail3xJson);
		dest.writeString(categoryIds);
		dest.writeString(unit);
		dest.writeString(brand);
		dest.writeString(origin);
		dest.writeString(sku);
		dest.writeInt(published ? 1 : 0);
		dest.writeString(storeIdsJson);
		dest.writeString(storeSelecting);
		dest.writeString(storeName);
		dest.writeString(description);
		dest.writeString(packaging);
		dest.writeInt(featured ? 1 : 0);
		dest.writeDouble(increment);
		dest.writeDouble(minimum);
		dest.writeDouble(maximum);
		dest.writeDouble(availableQuantity);
		dest.writeDouble(quantityFromCart);
		dest.writeInt(priority ? 1 : 0);
		dest.writeString(quickLink);
		dest.writeString(type);
		dest.writeInt(recentOrdered ? 1 : 0);
		dest.writeString(displayUnit);
		dest.writeDouble(displayFactor);
		dest.writeString(canOrderAfter);
		dest.writeString(canOrderAt);
		dest.writeFloat(secondaryConversion);
		dest.writeString(secondaryUnit);
		dest.writeDouble(cashback);
		dest.writeInt(isUsingSecondaryUnit ? 1 : 0);
		dest.writeString(stockStability);
		dest.writeString(tags);
		dest.writeInt(promotion ? 1 : 0);
		// Written last, matching the final readList in the Parcel constructor.
		dest.writeList(getSegments());
	}
	
	public String getQuickLink()
	{
		return quickLink;
	}
	
	public void setQuickLink(String quickLink)
	{
		this.quickLink = quickLink;
	}
	
	/**
	 * A product counts as a gift if its type is "gift" or its id matches the last gift id from
	 * TempDataDao. A match also sets type to "gift", so later calls skip the lookup. Any
	 * exception, such as a null product id, gives false.
	 */
	public boolean isGiftProduct()
	{
		if("gift".equals(type))
		{
			return true;
		}
		try
		{
			String lastGiftProductId = TempDataDao.getLastGiftProductId();
			if(getProductId().equals(lastGiftProductId))
			{
				setType("gift");
				return true;
			}
			return false;
		}
		catch(Exception e)
		{
			e.printStackTrace();
			return false;
		}
	}
	
	public double getDisplayFactor()
	{
		return displayFactor;
	}
	
	public void setDisplayFactor(double displayFactor)
	{
		this.displayFactor = displayFactor;
	}
	
	public String getDisplayUnit()
	{
		return displayUnit;
	}
	
	public void setDisplayUnit(String displayUnit)
	{
		this.displayUnit = displayUnit;
	}
	
	/**
	 * True only when a display unit is set and displayFactor is greater than Constant.ZERO;
	 * scaledForDisplay depends on this check.
	 */
	public boolean hasLowerPrice()
	{
		if(!TextUtils.isEmpty(displayUnit) && !(displayFactor <= Constant.ZERO)) return true;
		return false;
	}
	
	/**
	 * The value as shown beside the display unit: with a lower price it is scaled by displayFactor
	 * and rounded, otherwise it is returned unchanged.
	 */
	public double scaledForDisplay(double value)
	{
		// For example, with a display unit set and displayFactor 0.1, a value of 100 is shown as
		// the rounded 10; with no display unit it stays 100.
		return hasLowerPrice() ? MyTextUtils.roundDoubleValueToDouble(value * displayFactor) : value;
	}
	
	/**
	 * Serialises the whole object, stored fields included, through a fresh Gson instance, and uses
	 * the superclass string if that fails.
	 */
	@Override
	public String toString()
	{
		try
		{
			Gson gson = new Gson();
			return gson.toJson(this);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return super.toString();
	}
	
	/**
	 * Does a linear search of the global category list for the first entry whose id equals
	 * categoryIds. It returns "" when there is no match or when the lookup throws, for example on
	 * a null list.
	 */
	public String getCategoryName()
	{
		try
		{
			String categoryId = getCategoryIds();
			List<CategoryDbModel> listCategory = MyGlobal.getInstance().getListCategory();
			for(CategoryDbModel m : listCategory)
			{
				if(m != null && m.getCategoryId().equals(categoryId))
				{
					return m.getName();
				}
			}
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return "";
	}
	
	public ArrayList<String> getSegments()
	{
		return segments;
	}
	
	public void setSegments(ArrayList<String> segments)
	{
		this.segments = segments;
	}
	
	public String getCanOrderAt()
	{
		return canOrderAt;
	}
	
	public void setCanOrderAt(String canOrderAt)
	{
		this.canOrderAt = canOrderAt;
	}
	
	public String getCanOrderAfter()
	{
		return canOrderAfter;
	}
	
	public void setCanOrderAfter(String canOrderAfter)
	{
		this.canOrderAfter = canOrderAfter;
	}
	
	/**
	 * Parses the text without a zone suffix, so it is read in the device's default time zone, and
	 * is true only when that moment is strictly before now. Null or unparsable text gives false.
	 */
	public boolean beforeCurrentTime(String date)
	{
		// A new formatter on every call, so no SimpleDateFormat instance is shared between
		// threads.
		SimpleDateFormat serverDateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
		try
		{
			Date now = new Date();
			Date canOrder = serverDateFormat.parse(date);
			return canOrder.before(now);
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		return false;
	}
	
	/**
	 * Set only by the ProductIngredient and parsed-JSON constructors; it is false for every other
	 * instance, including unparcelled ones.
	 */
	public boolean hasNoImage()
	{
		return hasNoImage;
	}
	
	public String getSecondaryUnit()
	{
		return secondaryUnit;
	}
	
	public void setSecondaryUnit(String secondaryUnit)
	{
		this.secondaryUnit = secondaryUnit;
	}
	
	public float getSecondaryConversion()
	{
		return secondaryConversion;
	}
	
	public void setSecondaryConversion(float secondaryConversion)
	{
		this.secondaryConversion = secondaryConversion;
	}
	
	public boolean isUsingSecondaryUnit()
	{
		return isUsingSecondaryUnit;
	}
	
	/**
	 * The parameter name differs from the field name, so the plain assignment needs no this
	 * prefix.
	 */
	public void setUsingSecondaryUnit(boolean usingSecondaryUnit)
	{
		isUsingSecondaryUnit = usingSecondaryUnit;
	}
	
	/**
	 * Only the unit text is checked, not secondaryConversion, so a unit with a zero conversion
	 * still counts.
	 */
	public boolean hasSecondaryUnit()
	{
		return !TextUtils.isEmpty(secondaryUnit);
	}
	
	public double getMaximum()
	{
		return maximum;
	}
	
	public void setMaximum(double maximum)
	{
		this.maximum = maximum;
	}
	
	public double getCashback()
	{
		return cashback;
	}
	
	public void setCashback(double cashback)
	{
		this.cashback = cashback;
	}
	
	public String getStockStability()
	{
		return stockStability;
	}
	
	public void setStockStability(String stockStability)
	{
		this.stockStability = stockStability;
	}
	
	public String getTags()
	{
		return tags;
	}
	
	public void setTags(String tags)
	{
		this.tags = tags;
	}
	
	public boolean isPromotion()
	{
		return promotion;
	}
	
	public void setPromotion(boolean promotion)
	{
		this.promotion = promotion;
	}

	/**
	 * No constructor shown sets this and the parcel does not carry it, so it stays "" until set
	 * directly.
	 */
	public String getCompanyId() {
		return companyId;
	}

	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	public double getPriceVIP() {
		return priceVIP;
	}

	public void setPriceVIP(double priceVIP) {
		this.priceVIP = priceVIP;
	}
}
