/*
 * Maps string keys to CategoryIconAsset entries; the map is null until it is assigned or parsed.
 */
package com.lorvefen.choppvn.model.toparsejson;

import java.util.Map;

public class OnlineAssets {
    public Map<String, CategoryIconAsset> categoriesIcon;
}
