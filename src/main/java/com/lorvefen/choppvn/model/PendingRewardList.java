/*
 * Keeps a queue of reward actions in the default SharedPreferences as a Gson JSON array, stored
 * under the key passed in as module, so each module has its own queue. The constructor loads the
 * stored queue, and each added action gets a timestamp. pushQueuedRewards replays the queue,
 * either locally through RewardUtil or by posting each action to the server for the logged-in
 * user. After a push the stored key is removed, and a server post that comes back without a reply
 * object re-adds its entry.
 */
package com.lorvefen.choppvn.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;

import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.utility.RewardUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;

public class PendingRewardList {
    /**
     * Preference key for this queue; instances built with the same module string read and write
     * one stored list.
     */
    private String PENDING_REWARDS_LIST;
    /**
     * In-memory copy of the stored queue; null when nothing is stored or after a clear.
     */
    private ArrayList<PendingRewardModel> pendingRewardsList;
    private Context context;

    public PendingRewardList(Context context, String module) {
        this.PENDING_REWARDS_LIST = module;
        this.context = context;
        getQueueFromSharedPreferences();
    }

    /**
     * Appends the action with the current time formatted as yyyy-MM-dd HH:mm:ss plus a numeric
     * zone offset such as +0700. It then rewrites the whole list to preferences, and apply saves
     * in the background.
     */
    public void addToQueuedRewardsList(Context context, String action) {
        if (pendingRewardsList == null)
            pendingRewardsList = new ArrayList<PendingRewardModel>();

        Calendar c = Calendar.getInstance();
        String myDateString = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z").format(c.getTime());

        PendingRewardModel model = new PendingRewardModel(action, myDateString);
        pendingRewardsList.add(model);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        Gson gson = new Gson();
        String json = gson.toJson(pendingRewardsList);
        editor.putString(PENDING_REWARDS_LIST, json);
        editor.apply();
    }

    private void getQueueFromSharedPreferences() {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        Gson gson = new Gson();
        // A missing key gives null here, and Gson turns null input into a null list rather than an
        // empty one.
        String json = sharedPref.getString(PENDING_REWARDS_LIST, null);
        Type type = new TypeToken<ArrayList<PendingRewardModel>>() {
        }.getType();
        pendingRewardsList = gson.fromJson(json, type);
    }

    public ArrayList<PendingRewardModel> getQueuedRewardsList() {
        // An empty list is re-read too, so entries stored under the same key by another instance
        // show up; the result can still be null.
        if (pendingRewardsList == null || pendingRewardsList.size() == 0)
            getQueueFromSharedPreferences();
        return pendingRewardsList;
    }

    public void clearQueuedRewardsList(Context context) {
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.remove(PENDING_REWARDS_LIST);
        editor.apply();
        pendingRewardsList = null;
    }

    public void pushQueuedRewards(final Context context, boolean isLocal) {
        // Each queued action whose reward is found is achieved on the device, and the queue is
        // cleared afterwards, also dropping actions that had no matching reward.
        if (isLocal) {
            ArrayList<PendingRewardModel> models = getQueuedRewardsList();
            if (models != null && models.size() > 0) {
                for (PendingRewardModel model : models) {
                    RewardModel rewardModel = RewardUtil.searchForRewardFromList(model.getActionType());
                    if (rewardModel != null)
                        RewardUtil.achieveReward(context, rewardModel.getFields().getActionType(), "PendingRewardList");
                }
            }

            clearQueuedRewardsList(context);

        } else {
            // With no user logged in nothing is sent and the queue stays stored for a later push.
            if (UserProfileDao.isUserLoggedIn()) {
                ArrayList<PendingRewardModel> models = getQueuedRewardsList();
                if (models != null && models.size() > 0) {

                    String idUser = UserProfileDao.getUserProfile().getLorvefenId();

                    for (PendingRewardModel model : models) {
                        RewardModel rewardModel = RewardUtil.searchForRewardFromList(model.getActionType());

                        if (rewardModel != null)

                            RestfulController.postReward(context, "PendingRewardList", "pushQueuedRewards " + model.getActionType(), rewardModel, model.getCreatedAt(), idUser,
                                    new Handler(Looper.getMainLooper()) {
                                        @Override
                                        public void handleMessage(Message message) {
                                            if (message.obj == null) {
                                                // Re-reads storage before appending, so entries
                                                // stored since the posts were issued are kept rather
                                                // than overwritten by an older in-memory list.
                                                getQueueFromSharedPreferences();
                                                if (pendingRewardsList == null)
                                                    pendingRewardsList = new ArrayList<PendingRewardModel>();
                                                pendingRewardsList.add(model);
                                                PreferenceManager.getDefaultSharedPreferences(context).edit()
                                                        .putString(PENDING_REWARDS_LIST, new Gson().toJson(pendingRewardsList)).apply();
                                            }
                                        }
                                    });
                    }

                    // Clears as soon as the posts are issued, not when they finish. A post answered
                    // without a reply object (transport failure or error status) is put back in
                    // the queue with its original time.
                    clearQueuedRewardsList(context);
                }
            }

        }
    }
}
