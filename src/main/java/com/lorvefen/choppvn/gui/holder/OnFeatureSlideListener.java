/*
 * Receives click and view events for feature items inside a group, either one item with its
 * position or several viewed positions at once.
 */
package com.lorvefen.choppvn.gui.holder;

import com.lorvefen.choppvn.model.FeatureDbModel;
import com.lorvefen.choppvn.model.GroupExploreModel;

public interface OnFeatureSlideListener {
    void onFeatureClicked(int position, FeatureDbModel featureItem, GroupExploreModel group);

    void onFeatureViewed(int position, FeatureDbModel featureItem, GroupExploreModel group);

    void onFeatureSlideViewed(int[] position, GroupExploreModel group);
}
