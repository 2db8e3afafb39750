/*
 * Builds a Gson instance for order models that leaves out selected fields and passes boxed Double
 * values through MyTextUtils.roundDoubleValueToDouble. The exclusion strategy decides for each
 * field by pairing its declared type with its name, and Gson consults it for every field it
 * reflects over.
 */
package com.lorvefen.choppvn.utility;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MyGsonUtils {

    public static class JSONExclusionStrategy implements ExclusionStrategy {

        /**
         * Maps a declared field type to the sorted names of fields to drop for that type.
         */
        private HashMap<Class<?>, String[]> excludedFields;

        public JSONExclusionStrategy() {
            try {
                excludedFields = new HashMap<>();

                // A name can appear under several types, as actualPrice does under String and
                // double, so it is dropped whichever of those types it is declared with.
                String[] stringsToExlude = {"actualPrice", "actualQuantity", "increment", "minimum", "description", "earnedPoints", "currentPoints",
                        "categoryName", "delivery", "sku", "storeName", "displayUnit", "secondaryUnit", "canOrderAt", "canOrderAfter", "tags"};
                excludedFields.put(String.class, stringsToExlude);

                String[] doublesToExlude = {"actualPrice", "actualQuantity",
                        "increment", "minimum", "maximum", "actualBillingTotal",
                        "actualSubtotal", "currentCredits", "displayFactor"};
                // Keys are matched exactly by class, so the primitive entries here do not cover a
                // field declared as boxed Double, Integer, Boolean or Float.
                excludedFields.put(double.class, doublesToExlude);

                String[] boolToExlude = {"recentOrdered", "latest", "published"};
                excludedFields.put(boolean.class, boolToExlude);

                String[] intToExlude = {"statusPrice"};
                excludedFields.put(int.class, intToExlude);

                String[] floatToExlude = {"secondaryConversion"};
                excludedFields.put(float.class, floatToExlude);

                // Arrays.binarySearch in shouldSkipField gives undefined results on an unsorted
                // array, so every list must be sorted before first use.
                for (Map.Entry<Class<?>, String[]> entry : excludedFields.entrySet()) {
                    Arrays.sort(entry.getValue());
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        @Override
        public boolean shouldSkipClass(Class<?> clazz) {
            return false;
        }

        @Override
        public boolean shouldSkipField(FieldAttributes fa) {
            try {
                String name = fa.getName();
                if (excludedFields.containsKey(fa.getDeclaredClass())) {
                    // A non-negative index means the name was found. For example, a String field
                    // named sku is skipped, while an int field named sku is not, because the int
                    // list only holds statusPrice.
                    return Arrays.binarySearch(excludedFields.get(fa.getDeclaredClass()), name) >= 0;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return false;
        }
    }

    public static Gson createGsonObjForOrderModel() {
        Gson mGson = new GsonBuilder()
                .setExclusionStrategies(new JSONExclusionStrategy())
                .registerTypeAdapter(Double.class, new JsonSerializer<Double>() {
                    @Override
                    public JsonElement serialize(Double aDouble, Type type, JsonSerializationContext jsonSerializationContext) {
                        double value = MyTextUtils.roundDoubleValueToDouble(aDouble);
                        return new JsonPrimitive(value);
                    }
                })
                .create();
        return mGson;
    }
}
