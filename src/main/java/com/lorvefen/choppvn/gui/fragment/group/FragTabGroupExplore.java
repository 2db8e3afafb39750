/*
 * Displays one explore group in a single RecyclerView, chosen by an id passed in the fragment
 * arguments. newInstance stores the id, and onCreateView binds the views and calls parseIntent.
 * parseIntent requests the group from RestfulController and handles the reply in a Handler
 * callback on the main thread. The callback copies the JSON reply into a GroupExploreModel,
 * filling the list that matches the group's type, logs a tracking event, then hands the model to
 * showGroupExplore and sets the activity title. onDestroyView unbinds the views, so a reply that
 * arrives later finds rvExploreGroup null and draws nothing.
 */
package com.lorvefen.choppvn.gui.fragment.group;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.api.restful.RestfulController;
import com.lorvefen.choppvn.database.UserProfileDao;
import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.adapter.explore.AdapterExploreGroup;
import com.lorvefen.choppvn.gui.fragment.FragMainBase;
import com.lorvefen.choppvn.model.GroupExploreModel;
import com.lorvefen.choppvn.model.GroupNameModel;
import com.lorvefen.choppvn.model.ProductDbModel;
import com.lorvefen.choppvn.model.toparsejson.GroupExploreJsonModel;
import com.lorvefen.choppvn.model.toparsejson.ProductToParseJsonModel;
import com.lorvefen.choppvn.model.toparsejson.explore.CollectionJsonModel;
import com.lorvefen.choppvn.tracking.firebase.LorvefenTracking;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Shows a single explore group opened from a deep link.
 * Deprecated.
 */
@Deprecated
public class FragTabGroupExplore extends FragMainBase {

    /**
     * Id of the group being shown, read from the arguments in parseIntent and compared against the
     * id in the server reply.
     */
    private String groupId;

    /**
     * Bound in onCreateView and set back to null by unbind in onDestroyView; showGroupExplore
     * checks it for null before use.
     */
    @BindView(R.id.rv_explore_group) RecyclerView rvExploreGroup;

    /**
     * Held between onCreateView and onDestroyView; null while no views are bound.
     */
    private Unbinder unbinder;

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Stores exploreId under the argument key that parseIntent reads, so the fragment must be made
     * through this method for parseIntent to find its arguments.
     */
    public static FragTabGroupExplore newInstance(String exploreId){
        FragTabGroupExplore fragment = new FragTabGroupExplore();
        Bundle bundle = new Bundle();
        bundle.putString("EXTRA_GROUP_EXPLORE_ID", exploreId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.act_group_explore, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Runs each time the view is created, so recreating the view sends the request again.
        parseIntent();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            // Cleared so a second onDestroyView skips unbind, which throws IllegalStateException
            // once the bindings are gone.
            unbinder = null;
        }
    }

    private void parseIntent(){
        Bundle bundle = getArguments();
        groupId = bundle.getString("EXTRA_GROUP_EXPLORE_ID");

        // The Handler uses the looper of the calling thread, the main thread here, so
        // handleMessage runs there and may touch views; the reply is expected as a
        // GroupExploreJsonModel in message.obj.
        RestfulController.getMoreGroupExplore(getContext(), "FragTabGroupExplore", "parseDeepLinkForGroupExplore", groupId, 0, new Handler(new Handler.Callback() {
            @Override public boolean handleMessage(Message message) {
                // Returning false marks an empty message as unhandled, and nothing is shown.
                if (message == null||message.obj == null) return false;
                GroupExploreJsonModel exploreModel = (GroupExploreJsonModel) message.obj;
                // Replies for any other group id are ignored but still reported as handled.
                if (exploreModel.idGroupExplore.equals(groupId)){
                    GroupExploreModel groupExplore = new GroupExploreModel();
                    groupExplore.idGroupExplore = exploreModel.idGroupExplore;
                    groupExplore.name = exploreModel.fields.name;
                    groupExplore.type = exploreModel.fields.type;
                    LorvefenTracking.screenDeeplinkGroup(getContext(), groupExplore.idGroupExplore, groupExplore.name);
                    // At most one branch runs, chosen by fields.type; for a type none of them
                    // names, the model keeps just id, name and type. For example type "recipe"
                    // fills only recipes and leaves productDbModels, collectionModels and
                    // featuredSlides unset.
                    if (exploreModel.fields.type.equals("product")){
                        groupExplore.productDbModels = new ArrayList<>();
                        for (ProductToParseJsonModel productJsonModel: exploreModel.fields.products){
                            ProductDbModel productDbModel = new ProductDbModel(productJsonModel);
                            groupExplore.productDbModels.add(productDbModel);
                        }
                    }
                    else if (exploreModel.fields.type.equals("collection")){
                        ArrayList<CollectionJsonModel> collectionList = new ArrayList<>();
                        // With a null or empty collection list, collectionModels is never created.
                        if (exploreModel.fields.collections != null && exploreModel.fields.collections.size() > 0) {
                            collectionList.addAll(exploreModel.fields.collections);
                            groupExplore.collectionModels = new ArrayList<>();
                            for (CollectionJsonModel collectionJsonModel: collectionList){
                                // Entries lacking fields or a type are dropped; three collections
                                // where one has null fields leave two in collectionModels.
                                if (collectionJsonModel.fields != null && collectionJsonModel.fields.type != null) {
                                    groupExplore.collectionModels.add(collectionJsonModel);
                                }
                            }
                            if (groupExplore.collectionModels.size() > 0) {
                                GroupNameModel groupNameModel = new GroupNameModel();
                                groupNameModel.isFocus = false;
                                groupNameModel.nameGroup = exploreModel.fields.name;
                            }
                        }
                    }
                    else if (exploreModel.fields.type.equals("recipe")){
                        groupExplore.recipes = new ArrayList<>();
                        groupExplore.recipes.addAll(exploreModel.fields.recipes);
                    }

                    else if (exploreModel.fields.type.equals("slide")
                            || exploreModel.fields.type.equals("grid")){
                        // Slide and grid groups share the featuredSlides list.
                        groupExplore.featuredSlides = new ArrayList<>();
                        groupExplore.featuredSlides.addAll(exploreModel.fields.slides);
                    }
                    else if (exploreModel.fields.type.equals("productSlide")){
                        if (UserProfileDao.isUserLoggedIn()) {
                            groupExplore.idGroupExplore = exploreModel.idGroupExplore;
                            groupExplore.name = exploreModel.fields.name;
                            groupExplore.type = exploreModel.fields.type;
                        }
                    }
                    // The title update is skipped when getActMain yields null.
                    showGroupExplore(groupExplore);
                    ActMain actMain = getActMain();
                    if (actMain != null) actMain.setActionBarTitle(groupExplore.name);
                }
                return true;
            }
        }));
    }

    private void showGroupExplore(GroupExploreModel groupExplore){
        // Null once onDestroyView has unbound the views, which is the case when the reply lands
        // after the view is gone.
        if (rvExploreGroup == null) return;
        // The adapter takes a list, so the single group is wrapped; the group-name list passed
        // with it stays empty.
        ArrayList<GroupExploreModel> groupExploreModels = new ArrayList<>(Collections.singletonList(groupExplore));
        ArrayList<GroupNameModel> productDbModels = new ArrayList<>();

        AdapterExploreGroup mAdapter = new AdapterExploreGroup(getActivity(), groupExploreModels, productDbModels, "EXTRA_DEEP_LINK_ORIGIN_GROUP_EXPLORE");

        rvExploreGroup.setAdapter(mAdapter);
        rvExploreGroup.setNestedScrollingEnabled(false);
        rvExploreGroup.setLayoutManager(new LinearLayoutManager(getContext()));
    }
}
