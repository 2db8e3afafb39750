/*
 * Groups a flat list of cart items into one section per store for an expandable list, and binds
 * each section and item row. setData builds the sections by looking up a new GroupCartModel for
 * each item's store id with indexOf, so grouping depends on how GroupCartModel defines equality;
 * stores appear in the order first seen. getGroupView shows the store name, and getChildView fills
 * an item row through the loadChildView* helpers. A row click forwards the group and child
 * positions to the registered listener. A one-time tutorial overlay can be placed on a row;
 * startTutorial, initTutorialNote and finishTutorial share that state.
 */
package com.lorvefen.choppvn.gui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MyGlobal;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.gui.customview.MoneyLayout;
import com.lorvefen.choppvn.gui.customview.TutorialToolTip;
import com.lorvefen.choppvn.gui.eventhandle.OnMyChildItemClickListener;
import com.lorvefen.choppvn.model.CartItemModel;
import com.lorvefen.choppvn.model.CompanyDbModel;
import com.lorvefen.choppvn.model.GroupCartModel;
import com.lorvefen.choppvn.model.UserProfileModel;
import com.lorvefen.choppvn.utility.GlideImageLoader;
import com.lorvefen.choppvn.utility.MyTextUtils;
import com.lorvefen.choppvn.utility.ReuseCodeUtils;
import com.lorvefen.choppvn.utility.Util;

import java.util.ArrayList;
import java.util.List;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;
import com.lorvefen.choppvn.constant.Constant;

/**
 * Sections are GroupCartModel entries and rows are CartItemModel entries; both are addressed by
 * position, not by id.
 */
public class AdapterCartGroupListByStore extends BaseExpandableListAdapter{
    private final Activity mActivity;
    private final LayoutInflater mLayoutInflater;
    private OnMyChildItemClickListener mOnMyChildItemClickListener;
    /**
     * Spacing passed to Util.applyKerning for the packaging and delivery texts.
     */
    private final float mLetterSpacing = 0.2f;
    /**
     * Keeps the same list reference given to setData, so remove() also takes the item out of the
     * caller's list.
     */
    private List<CartItemModel> mAllList = new ArrayList<CartItemModel>();
    /**
     * Rebuilt by each setData call; an index into this list is a group position.
     */
    private final List<GroupCartModel> mGroupList = new ArrayList<>();
    /**
     * Chooses between VIP and regular pricing in loadChildViewPrice; a null profile means regular
     * pricing.
     */
    private UserProfileModel mUserProfile;

    public AdapterCartGroupListByStore(Activity mActivity, UserProfileModel user) {
        super();
        this.mActivity = mActivity;
        this.mUserProfile = user;
        mLayoutInflater = (LayoutInflater) this.mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are plain positions and hasStableIds is false, so ids shift after remove() drops a
        // row or an empty group.
        return childPosition;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public GroupCartModel getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        final GroupViewHolder groupViewHolder;
        // A new view is inflated only when no recycled one is given; the holder is kept in the tag
        // so later binds skip findViewById.
        if (view == null) {
            view = mLayoutInflater.inflate(R.layout.group_item_cart_by_store, viewGroup, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvStore = view.findViewById(R.id.tv_store_name);

            view.setTag(groupViewHolder);
        }else {
            groupViewHolder = (GroupViewHolder) view.getTag();
        }

        // A bad position is caught and printed, and the view is returned without its text being
        // updated.
        try {
            GroupCartModel group = mGroupList.get(groupPosition);

            groupViewHolder.tvStore.setText(group.getStoreName());
        }catch (Exception e){
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 instead of throwing when the group position is out of range or the group's
        // item list is null.
        try {
            return mGroupList.get(groupPosition).getItemList().size();
        }catch (Exception e){
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public CartItemModel getChild(int groupPosition, int childPosition) {
        // Returns null instead of throwing on a bad group or child position.
        try {
            return mGroupList.get(groupPosition).getItemList().get(childPosition);
        }catch (Exception e){
            e.printStackTrace();
        }

        return null;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ChildViewHolder holder;

        if(convertView == null){
            convertView = mLayoutInflater.inflate(R.layout.item_cart_item, parent, false);
            holder = initChildViewHolder(convertView);
        }else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        // The group lookup itself is not guarded; a null or empty item list skips binding and
        // leaves the recycled row's old content.
        GroupCartModel groupCartModel = mGroupList.get(groupPosition);
        if ((groupCartModel != null) && (groupCartModel.getItemList() != null) && (groupCartModel.getItemList().size() > 0)){
            final CartItemModel cartItem = groupCartModel.getItemList().get(childPosition);
            if(cartItem != null){
                holder.tvProductName.setText(cartItem.getName());

                loadChildViewImage(holder, cartItem); //Load thumbnail

                loadChildViewPrice(holder, cartItem);

                loadChildViewPackaging(holder, cartItem);

                holder.tvQuantity.setText(MyTextUtils.formatQuantityFloatValue(cartItem.getQuantity(), mActivity));

                loadChildViewDeliveryTime(holder, cartItem);

                // startTutorial stops a second overlay from being built while one is active; gift
                // rows and a set stored tutorial flag also skip it.
                if(!startTutorial && !cartItem.isGiftProduct() && !TempDataDao.getKeyTutorialNote()){
                    initTutorialNote(convertView);
                }
            }
        }

        // Rebound on every bind because the captured positions change when a recycled row shows
        // another item.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mOnMyChildItemClickListener != null){
                    // An active tutorial overlay is cleaned up and marked done before the click is
                    // forwarded.
                    if(startTutorial){
                        finishTutorial();
                    }
                    mOnMyChildItemClickListener.onChildItemClicked(groupPosition, childPosition);
                }
            }
        });

        return convertView;
    }

    /**
     * Looks up every child view once per inflated row and stores the holder in the row's tag for
     * reuse.
     */
    private ChildViewHolder initChildViewHolder(View convertView){
        ChildViewHolder holder = new ChildViewHolder();

            holder.imgCartTheme = convertView.findViewById(R.id.img_product_theme);
            holder.tvBrand = convertView.findViewById(R.id.tv_brand);
            holder.tvProductName = convertView.findViewById(R.id.tv_product_name);
            holder.tvQuantity = convertView.findViewById(R.id.tv_quantity);
            holder.productTotalLayout = convertView.findViewById(R.id.layout_product_total);
            holder.tvVIP = convertView.findViewById(R.id.tvVIP);
            holder.root = convertView.findViewById(R.id.layout_root);
            holder.imgIconUpDown = convertView.findViewById(R.id.icon_up_down);
            holder.tvFree = convertView.findViewById(R.id.tv_total_free_oos);
            holder.tvStatus = convertView.findViewById(R.id.tv_status);
            holder.tvDelivery = convertView.findViewById(R.id.tv_cart_delivery);
            holder.tvPackaging = convertView.findViewById(R.id.tv_packaging);
            holder.imgPreorder = convertView.findViewById(R.id.cart_ic_preorder);
            holder.rlDeliveryDetail = convertView.findViewById(R.id.cart_delivery_detail);

        convertView.setTag(holder);

        return holder;
    }

    private void loadChildViewImage(ChildViewHolder holder, CartItemModel cartItemModel){
        String thumb = cartItemModel.getThumbnail();
        GlideImageLoader.loadImage(mActivity, holder.imgCartTheme, thumb);
    }

    /**
     * Status 0 hides the arrow, 2 shows the price-up icon and 1 the price-down icon; any other
     * value leaves the icon as the recycled row had it.
     */
    private void loadChildViewPriceStatus(ChildViewHolder holder, CartItemModel cartItemModel){
        int priceStatus = cartItemModel.getStatusPrice();
        switch (priceStatus){
            case 0:
                holder.imgIconUpDown.setVisibility(View.GONE);
                break;
            case 2:
                holder.imgIconUpDown.setVisibility(View.VISIBLE);
                holder.imgIconUpDown.setImageDrawable(ResourcesCompat.
                        getDrawable(mActivity.getResources(), R.drawable.ic_price_up, mActivity.getApplicationContext().getTheme()));
                break;

            case 1:
                holder.imgIconUpDown.setVisibility(View.VISIBLE);
                holder.imgIconUpDown.setImageDrawable(ResourcesCompat.
                        getDrawable(mActivity.getResources(), R.drawable.ic_price_down, mActivity.getApplicationContext().getTheme()));
                break;
        }
    }

    /**
     * Order of choice: secondary unit when isUsingSecondaryUnit, else packaging in brackets, else
     * the unit, else a single space. Example: packaging "500g" gives " (500g)"; no packaging and
     * unit "kg" gives " kg".
     */
    private void loadChildViewPackaging(ChildViewHolder holder, CartItemModel cartItemModel){
        String packageString = " ";
        if (cartItemModel.isUsingSecondaryUnit())
            packageString += cartItemModel.getSecondaryUnit();
        else {
            String unit = cartItemModel.getUnit();
            String packaging = cartItemModel.getPackaging();
            if (!TextUtils.isEmpty(packaging)) {
                packageString = " (" + packaging + ")";
            } else if (!TextUtils.isEmpty(unit)) {
                packageString = " " + unit;
            }
        }
        holder.tvPackaging.setText(Util.applyKerning(packageString, mLetterSpacing));
    }

    /**
     * A row counts as instant delivery only if every check passes in turn: no canOrderAfter value,
     * canOrderAt (when set) already passed, not over working time, and no close-store text for the
     * item's store.
     */
    private void loadChildViewDeliveryTime(ChildViewHolder holder, CartItemModel cartItemModel){
        boolean isInstantShipping = true;
        try {
            isInstantShipping = TextUtils.isEmpty(cartItemModel.getCanOrderAfter());
            if(isInstantShipping && !TextUtils.isEmpty(cartItemModel.getCanOrderAt()))
                isInstantShipping = cartItemModel.beforeCurrentTime(cartItemModel.getCanOrderAt());

            if(isInstantShipping && ReuseCodeUtils.isOverWorkingTime())
                isInstantShipping = false;

            if(isInstantShipping){
                // getStoreModel can return null, and that null is passed straight to
                // Util.showCloseStoreText.
                CompanyDbModel company = getStoreModel(cartItemModel.getStoreId());
                if(!TextUtils.isEmpty(Util.showCloseStoreText(mActivity, company)))
                    isInstantShipping = false;
            }
        }catch (NullPointerException e){
            e.printStackTrace();
        }

        // Instant rows show the one-hour delivery string in green and hide the preorder icon.
        if(isInstantShipping){
            holder.tvDelivery.setText(Util.applyKerning(mActivity.getResources().getString(R.string.delivery_one_hour)
                    .toUpperCase(), mLetterSpacing));
            holder.tvDelivery.setTextColor(mActivity.getResources().getColor(R.color.green));
            holder.imgPreorder.setVisibility(View.GONE);
        }
        else{
            // Preorder rows show the item's own delivery text, or blank, in orange when isLatest
            // and gray otherwise.
            holder.imgPreorder.setVisibility(View.VISIBLE);

            if(!TextUtils.isEmpty(cartItemModel.getDelivery()))
                holder.tvDelivery.setText(Util.applyKerning(cartItemModel.getDelivery().toUpperCase(), mLetterSpacing));
            else
                holder.tvDelivery.setText("");
            if(cartItemModel.isLatest()){
                holder.imgPreorder.setColorFilter(mActivity.getResources().getColor(R.color.orange));
                holder.tvDelivery.setTextColor(mActivity.getResources().getColor(R.color.orange));
            }
            else {
                // Clearing the filter matters because a recycled row may still carry the orange
                // tint from an earlier item.
                holder.imgPreorder.setColorFilter(null);
                holder.tvDelivery.setTextColor(mActivity.getResources().getColor(R.color.gray));
            }
        }
    }

    /**
     * Picks exactly one of four displays: a zero or negative price or a gift shows the free label;
     * unpublished shows the UNPUBLISHED status; zero available quantity shows sold out; otherwise
     * shows the line total.
     */
    private void loadChildViewPrice(ChildViewHolder holder, CartItemModel cartItemModel){
        holder.tvQuantity.setVisibility(View.VISIBLE);
        if((cartItemModel.getPrice() <= Constant.ZERO) || cartItemModel.isGiftProduct()){
            holder.productTotalLayout.setVisibility(View.GONE);
            holder.tvFree.setVisibility(View.VISIBLE);
            holder.tvStatus.setVisibility(View.GONE);
        }else {
            if(!cartItemModel.isPublished()){
                holder.productTotalLayout.setVisibility(View.GONE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvStatus.setText(R.string.UNPUBLISHED);
                holder.tvStatus.setVisibility(View.VISIBLE);
            }else if(cartItemModel.getAvailableQuantity() == 0){
                holder.productTotalLayout.setVisibility(View.GONE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvStatus.setText(R.string.temporary_sold_out);
                holder.tvStatus.setVisibility(View.VISIBLE);
            }else {
                double payPrice;
                if(mUserProfile != null && mUserProfile.isVIP()){
                    // VIP total uses the VIP unit price. Example: getPriceVIP 18000 and quantity 2
                    // give 36000, shown in orange.
                    payPrice = cartItemModel.getPriceVIP() * cartItemModel.getQuantity();
                    holder.productTotalLayout.setTextValueColor(R.color.orange);
                }else{
                    // Example: price 20000 and quantity 3 give 60000, shown in green.
                    payPrice = cartItemModel.getPrice() * cartItemModel.getQuantity();
                    holder.productTotalLayout.setTextValueColor(R.color.green);

                    // Only this regular-price branch changes tvVIP; the VIP branch leaves its
                    // visibility as it is.
                    holder.tvVIP.setVisibility(View.GONE);
                }
                holder.productTotalLayout.setValue(payPrice);
                holder.productTotalLayout.setVisibility(View.VISIBLE);
                holder.tvFree.setVisibility(View.GONE);
                holder.tvStatus.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; clicks come only through the root view's listener set in
        // getChildView.
        return false;
    }

    @Override
    public boolean areAllItemsEnabled() {
        return true;
    }

    /**
     * Replaces all sections; groups keep the order in which each store first appears in pItemList,
     * and items keep their list order inside a group.
     */
    public void setData(List<CartItemModel> pItemList){
        mAllList = pItemList;

        mGroupList.clear();
        for (CartItemModel cart: pItemList) {
            try {
                GroupCartModel group = new GroupCartModel(cart.getStoreId());
                // A negative index means no section exists yet for this store id, so one is
                // created with this item as its first entry.
                int index = mGroupList.indexOf(group);
                if(index < 0) {
                    group.setStoreName(cart.getStoreName());
                    group.setStoreId(cart.getStoreId());
                    group.getItemList().add(cart);
                    mGroupList.add(group);
                }else {
                    GroupCartModel groupExited = mGroupList.get(index);
                    groupExited.getItemList().add(cart);
                }
            }catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.notifyDataSetChanged();
    }

    public void setOnMyChildItemClickListener(OnMyChildItemClickListener listener){
        this.mOnMyChildItemClickListener = listener;
    }

    /**
     * Clears only the sections; mAllList still holds the last list given to setData.
     */
    public void clearAll() {
        mGroupList.clear();

        this.notifyDataSetChanged();
    }

    /**
     * Removes the row from its group and from mAllList; a group left empty is dropped, so later
     * groups move up one position. Errors from bad positions are printed, and the list is still
     * refreshed.
     */
    public void remove(int groupPosition, int childPosition){
        try{
            GroupCartModel groupCartModel = mGroupList.get(groupPosition);
            if(groupCartModel != null){
                CartItemModel item = groupCartModel.getItemList().get(childPosition);
                mAllList.remove(item);
                groupCartModel.getItemList().remove(childPosition);

                if (groupCartModel.getItemList().size() <= 0) {
                    mGroupList.remove(groupPosition);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        this.notifyDataSetChanged();
    }

    protected class GroupViewHolder {
        TextView tvStore;
    }

    protected class ChildViewHolder {
        ImageView imgCartTheme;
        TextView tvBrand;
        TextView tvProductName;
        TextView tvQuantity;
        MoneyLayout productTotalLayout;
        TextView tvVIP;
        ImageView imgIconUpDown;
        ViewGroup root;
        TextView tvFree;
        TextView tvStatus;
        TextView tvDelivery, tvPackaging;
        RelativeLayout rlDeliveryDetail;
        ImageView imgPreorder;
    }

    /**
     * Counts non-null items across all groups, so it can differ from the size of mAllList.
     */
    public int countCartItems(){
        int totalItems = 0;

        if(mGroupList != null){
            for (GroupCartModel group: mGroupList) {
                for (CartItemModel item: group.getItemList()  ) {
                    if(item != null){
                        totalItems++;
                    }
                }
            }
        }

        return totalItems;
    }

    /**
     * True while an overlay is on screen; reset by finishTutorial.
     */
    private boolean startTutorial = false;
    private TourGuide mTourGuideHandler;
    /**
     * Builds a click-technique TourGuide on the given row with a fading dark overlay; clicking the
     * overlay ends the tutorial.
     */
    private void initTutorialNote(View view) {
        Animation enterAnimation = new AlphaAnimation(0f, 1f);
        enterAnimation.setInterpolator(new DecelerateInterpolator());
        enterAnimation.setDuration(1000);

        if(view != null){
            TutorialToolTip tutorialToolTip = new TutorialToolTip(mActivity, mActivity.getResources().getString(R.string.tutorial_note));
            tutorialToolTip.setMaxWidth(800);
            mTourGuideHandler = TourGuide.init(mActivity).with(TourGuide.Technique.Click)
                    .setToolTip(new ToolTip()
                            .setCustomView(tutorialToolTip))
                    .setOverlay(new Overlay()
                            .setEnterAnimation(enterAnimation)
                            .setBackgroundColor(Color.parseColor("#CC000000"))
                            .setStyle(Overlay.Style.Rectangle).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    if(startTutorial){
                                        finishTutorial();
                                    }
                                }
                            }))
                    .playOn(view);

            // Set only after playOn, so a null view never marks the tutorial as started.
            startTutorial = true;
        }
    }

    /**
     * Requires mTourGuideHandler from initTutorialNote; callers reach it only while startTutorial
     * is true. It also stores the done flag through TempDataDao.
     */
    private void finishTutorial(){
        mTourGuideHandler.cleanUp();
        TempDataDao.setHasRunTutorialNote(true);
        startTutorial = false;
    }

    /**
     * Linear search of the global company list for the first company whose first store id equals
     * storeId. It returns null when the list is empty or null, when nothing matches, or when the
     * lookup fails; a per-item error skips only that company.
     */
    private CompanyDbModel getStoreModel(String storeId){
        try{
            ArrayList<CompanyDbModel> list = MyGlobal.getInstance().getListCompany();
            if(list != null && list.size() > 0){
                for (int i = 0, size = list.size(); i < size; i++){
                    CompanyDbModel item = list.get(i);
                    if(item != null){
                        try {
                            if(item.getStores().size() > 0 && storeId.equals(item.getStores().get(0))){
                                return item;
                            }
                        } catch (Exception ex){
                            ex.printStackTrace();
                        }
                    }
                }
            }
        }catch (Exception ex){
            ex.printStackTrace();
        }
        return null;
    }

}
