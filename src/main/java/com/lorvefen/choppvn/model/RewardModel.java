/*
 * Sugar ORM record for one reward read from JSON: the JSON id goes to RewardId and the nested
 * fields object to a RewardFields, whose action type PendingRewardList uses.
 */
package com.lorvefen.choppvn.model;

import com.lorvefen.choppvn.model.toparsejson.RewardFields;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

public class RewardModel extends SugarRecord {

    @SerializedName("id")
    private String RewardId;

    @SerializedName("fields")
    private RewardFields fields;

    public String getRewardId() {
        return RewardId;
    }

    public void setRewardId(String rewardId) {
        RewardId = rewardId;
    }

    public RewardFields getFields() {
        return fields;
    }

    public void setFields(RewardFields fields) {
        this.fields = fields;
    }
}
