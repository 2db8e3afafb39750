/*
 * Builds Android Intents for deep links and app links. Each Intent targets the main activity, or
 * the splash activity in newLaunchOwnAppIntent, and carries a flag extra, the link host and up to
 * three value extras. newIntent and newIntentFromAppLink map a host string to one of the per-host
 * builders. Those builders all go through newCommonIntent, which goes through newMainActIntent, so
 * every routed Intent gets the same deep-link extras and task flags before its own values are
 * added. The routers return null when a host needs a value and none is given, or when building
 * throws.
 */
package com.lorvefen.choppvn.deeplink;

import android.content.Context;
import android.content.Intent;

import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.lorvefen.choppvn.utility.AppLogger;

import java.util.Arrays;

/**
 * Holds no state, so one instance can be shared and its methods called in any order.
 */
public class DeepLinkIntentHelper implements DeepLinkDefine {
    public DeepLinkIntentHelper() {
    }

    /**
     * Marks the Intent as coming from a deep link and records the host under a separate key. A
     * null Intent is ignored, so a caller does not need to check first. A null host is stored as a
     * null extra.
     */
    public void addDeepLinkFlag(Intent intent, String host) {
        if (intent == null) {
            return;
        }

        intent.putExtra("EXTRA_IS_FROM_DEEP_LINK", true);
        intent.putExtra("EXTRA_DEEP_LINK_HOST", host);
    }

    /**
     * Uses setFlags, not addFlags, so any flags already on the Intent are replaced. NEW_TASK
     * together with CLEAR_TASK makes the target start in a fresh task, with the existing task
     * cleared first.
     */
    public void addFlagsNewTask(Intent intent) {
        if (intent == null) {
            return;
        }

        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }

    /**
     * Starts at the splash activity rather than the main one. Neither router calls it.
     */
    public Intent newLaunchOwnAppIntent(Context context, String host) {
        Intent intent = new Intent(context, ActSplash.class);
        addDeepLinkFlag(intent, host);
        addFlagsNewTask(intent);
        return intent;
    }

    /**
     * Returns null only if building the Intent throws. In that case the stack trace is printed and
     * nothing is rethrown.
     */
    public Intent newMainActIntent(Context context, String host) {
        try {
            Intent intent = new Intent(context, ActMain.class);
            addDeepLinkFlag(intent, host);
            addFlagsNewTask(intent);
            return intent;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Shared base for every per-host builder and for both routers' generic cases. It reads the two
     * extras back only to log them.
     */
    public Intent newCommonIntent(Context context, String host) {
        Intent intent = newMainActIntent(context, host);
        // Reading the extras dereferences the Intent, so a null from newMainActIntent fails here,
        // before any caller can add its own values.
        AppLogger.verbose("newCommonIntent intent is from deeplink " + intent.getBooleanExtra("EXTRA_IS_FROM_DEEP_LINK", false) + " host " + intent.getStringExtra("EXTRA_DEEP_LINK_HOST"));

        return intent;
    }

    /**
     * The web address goes in VALUE_1. The host stays whatever the caller passed, for example
     * "web" when it comes from either router.
     */
    public Intent newSingleWebViewIntent(Context context, String url, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", url);
        return intent;
    }

    /**
     * Receives the keyword after the routers have replaced underscores with spaces. It stores the
     * keyword exactly as given.
     */
    public Intent newSearchKeywordIntent(Context context, String keyword, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", keyword);

        return intent;
    }

    /**
     * Builds the same extras as newSearchKeywordIntent. Only the host string passed in tells the
     * two apart.
     */
    public Intent newSearchIntent(Context context, String keyword, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", keyword);

        return intent;
    }

    public Intent newSearchCategoryIntent(Context context, String categoryId, String host) {
        Intent intent = newCommonIntent(context, host);

        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", categoryId);
        return intent;
    }

    public Intent newFlashIntent(Context context, String flashId, String host) {
        Intent intent = newCommonIntent(context, host);

        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", flashId);

        return intent;
    }

    /**
     * Unlike the other builders, it moves the caller's host into VALUE_1 and then overwrites the
     * host extra with the fixed value "company_alias".
     */
    public Intent newCompanyAliasIntent(Context context, String host, String... deepLinkValues) {
        Intent intent = newCommonIntent(context, host);

        //add deeplink value
        if (deepLinkValues.length == 0) {
            // With no extra values, only the alias itself is passed on.
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", host);
        } else if (deepLinkValues.length == 1) {
            // Example: host "abc" with values ["x"] gives VALUE_1 "abc", VALUE_2 "x", and a host
            // extra of "company_alias".
            String deepLinkValue2 = deepLinkValues[0];
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", host);
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_2", deepLinkValue2);
        } else if (deepLinkValues.length == 2) {
            // The two values shift up one slot, into VALUE_2 and VALUE_3, because VALUE_1 is taken
            // by the alias. Three or more values add no value extras at all.
            String deepLinkValue2 = deepLinkValues[0];
            String deepLinkValue3 = deepLinkValues[1];
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", host);
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_2", deepLinkValue2);
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_3", deepLinkValue3);
        }

        // putExtra replaces the host set earlier in newCommonIntent. Setting the flag again
        // repeats a value that is already there.
        intent.putExtra("EXTRA_DEEP_LINK_HOST", "company_alias");
        intent.putExtra("EXTRA_IS_FROM_DEEP_LINK", true);

        return intent;
    }

    /**
     * An empty value array, or one with three or more values, adds no value extras. The result is
     * then the plain common Intent for that host.
     */
    public Intent newAccountIntent(Context context, String host, String... deepLinkValues) {
        Intent intent = newCommonIntent(context, host);

        //add deeplink value
        if (deepLinkValues.length == 1) {
            // The account and favorite routes from newIntentFromAppLink land here, and the values
            // arrive exactly as the link supplied them.
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", deepLinkValues[0]);
        } else if (deepLinkValues.length == 2) {
            String deepLinkValue1 = deepLinkValues[0];
            String deepLinkValue2 = deepLinkValues[1];
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", deepLinkValue1);
            intent.putExtra("EXTRA_DEEP_LINK_VALUE_2", deepLinkValue2);
        }

        return intent;
    }

    /**
     * Also used for the "order" and "productInCart" hosts, and for cart and checkout links. The
     * host extra is what separates them.
     */
    public Intent newGroupIntent(Context context, String groupId, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", groupId);
        return intent;
    }

    /**
     * For the "confirm-password" route the value can be null. putExtra then stores a null VALUE_1.
     */
    public Intent newForgotPasswordIntent(Context context, String deviceId, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", deviceId);
        return intent;
    }

    public Intent newProductIntent(Context context, String productId, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", productId);
        return intent;
    }

    public Intent newRecipeIntent(Context context, String recipeId, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", recipeId);
        return intent;
    }

    public Intent newCollectionIntent(Context context, String collectionId, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", collectionId);
        return intent;
    }

    public Intent newVideoIntent(Context context, String videoId, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", videoId);
        return intent;
    }

    public Intent newStoreCategoryIntent(Context context, String storeId, String host) {
        Intent intent = newCommonIntent(context, host);
        intent.putExtra("EXTRA_DEEP_LINK_VALUE_1", storeId);
        return intent;
    }

    /**
     * Router for deep links. Each value-based case uses only the first value and returns null when
     * no value is given. A null host makes the string switch throw NullPointerException, which is
     * caught below, so null is returned.
     */
    public Intent newIntent(Context context, String host, String... deepLinkValues) {
        Intent intent = null;
        try {
            switch (host) {
                case "web":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newSingleWebViewIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "category":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newSearchCategoryIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "keyword":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        // Underscores stand in for spaces in the link. Example: "fresh_milk"
                        // becomes "fresh milk". replaceAll treats "_" as a regex, which matches
                        // only the literal underscore.
                        intent = newSearchKeywordIntent(context, deepLinkValues[0].replaceAll("_", " "), host);
                    }
                    break;
                case "product":
                case "products":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newProductIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "collection":
                case "collections":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newCollectionIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "recipe":
                case "recipes":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newRecipeIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "video":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newVideoIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "storecategory":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newStoreCategoryIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "flash":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newFlashIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "group":
                case "order":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newGroupIntent(context, deepLinkValues[0], host);
                    }
                    break;
                // Goes through the same group builder as "group" and "order". The host passed
                // along is "productInCart".
                case "productInCart":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newGroupIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "forgotpass":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newForgotPasswordIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "search":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newSearchIntent(context, deepLinkValues[0], host);
                    }
                    break;
                // These named hosts, the empty host and every unknown host all get the common
                // Intent with no value extras. Unlike most cases, this path never returns null for
                // lack of values.
                case "redeem-rice":
                case "freshchat":
                case "":
                case "open":
                default:
                    intent = newCommonIntent(context, host);
                    break;
            }

        } catch (Exception e) {
            // Any exception, such as a null host, is printed and swallowed. The caller then gets
            // the null that intent still holds.
            e.printStackTrace();
        }

        return intent;
    }

    /**
     * Router for app links. It accepts more host spellings than newIntent, and some hosts here
     * tolerate missing values. Any host not listed is treated as a company alias and yields null
     * if no values are given.
     */
    public Intent newIntentFromAppLink(Context context, String host, String... deepLinkValues) {
        AppLogger.verbose("newIntentFromAppLink, host " + host + " data " + Arrays.toString(deepLinkValues));

        Intent intent = null;
        try {
            switch (host) {
                case "web":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newSingleWebViewIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "category":
                case "categories":
                    AppLogger.verbose("Host Categories");
                    if (deepLinkValues != null) {
                        // The outer check already rules out a null array, so only an empty array
                        // reaches the empty-string fallback. That still builds a category Intent,
                        // with VALUE_1 set to "".
                        String categoryId = deepLinkValues != null && deepLinkValues.length > 0 ? deepLinkValues[0] : "";
                        AppLogger.verbose("CategoryId " + categoryId);
                        intent = newSearchCategoryIntent(context, categoryId, host);
                    } else {
                        // Reached only when the caller passes a null array explicitly. Calling
                        // with no varargs gives an empty array, not null.
                        intent = newCommonIntent(context, host);
                    }
                    break;
                case "keyword":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newSearchKeywordIntent(context, deepLinkValues[0].replaceAll("_", " "), host);
                    }
                    break;
                case "product":
                case "products":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newProductIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "collection":
                case "collections":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newCollectionIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "recipes":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newRecipeIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "video":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newVideoIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "storecategory":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newStoreCategoryIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "flash":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newFlashIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "group":
                case "groups":
                case "order":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newGroupIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "cart":
                case "productInCart":
                case "checkout":
                    // These hosts never leave the Intent null for lack of a value. VALUE_1 is
                    // simply stored as null.
                    intent = newGroupIntent(context, deepLinkValues != null && deepLinkValues.length > 0 ? deepLinkValues[0] : null, host);
                    break;
                case "forgotpass":
                case "confirm-password":
                    // Treated the same way as the cart hosts: a missing device value gives a null
                    // VALUE_1, not a null Intent.
                    intent = newForgotPasswordIntent(context, deepLinkValues != null && deepLinkValues.length > 0 ? deepLinkValues[0] : null, host);
                    break;
                case "search":
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newSearchIntent(context, deepLinkValues[0], host);
                    }
                    break;
                case "favorite":
                case "account":
                    // The whole array is passed on, so one or two values are kept and any other
                    // count adds none.
                    intent = newAccountIntent(context, host, deepLinkValues);
                    break;
                case "stores":
                case "menu":
                case "profile":
                case "referral":
                case "freshchat":
                case "":
                case "open":
                case "customer-request":
                case "register":
                case "signin":
                case "password-reset":
                case "redeem-rice":
                    AppLogger.verbose("Host password reset -> set common intent");
                    intent = newCommonIntent(context, host);
                    break;
                default:
                    AppLogger.verbose("Host company alias");
                    // Example: host "abc" with values ["x", "y"] gives an alias Intent with
                    // VALUE_1 "abc", VALUE_2 "x" and VALUE_3 "y".
                    if (deepLinkValues != null && deepLinkValues.length > 0) {
                        intent = newCompanyAliasIntent(context, host, deepLinkValues);
                    }
                    break;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Null when the host needed a value and none was given, or when building threw.
        return intent;
    }
}
