/*
 * Stores a reward definition as a SugarRecord, so instances are persisted by the Sugar ORM and can
 * also be filled from JSON by Gson. Title, description and instruction each keep an English field
 * and a _vn field; their public getters return the English text only when TempDataDao reports
 * display language "en", and the _vn text otherwise. The remaining fields are plain values such as
 * token, credits, action frequency and interval settings, photo lists and completion progress.
 */
package com.lorvefen.choppvn.model.toparsejson;

import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.model.PhotoModel;
import com.google.gson.annotations.SerializedName;
import com.orm.SugarRecord;

import java.util.ArrayList;

public class RewardFields extends SugarRecord {
    private String title;

    /**
     * Any language other than exactly "en" selects title_vn, which is null unless it was set or
     * loaded.
     */
    public String getTitle() {
        if (TempDataDao.getDisplayLanguage().equals("en")) {
            return title;
        } else {
            return getTitle_vn();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    private String title_vn;

    /**
     * Private, so callers reach title_vn only through getTitle, whereas getInstruction_vn below is
     * public.
     */
    private String getTitle_vn() {
        return title_vn;
    }
    public void setTitle_vn(String s) {
        title_vn = s;
    }


    private String description;

    /**
     * Same language switch as getTitle, falling back to description_vn for every language other
     * than "en".
     */
    public String getDescription() {
        if (TempDataDao.getDisplayLanguage().equals("en")) {
            return description;
        } else {
            return getDescription_vn();
        }
    }

    public void setDescription(String description) {
        this.description = description;
    }

    private String description_vn;

    private String getDescription_vn() {
        return description_vn;
    }
    public void setDescription_vn(String s) {
        description_vn = s;
    }

    private String size;

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    private String actionType;

    public String getActionType() {
        return actionType;
    }

    public void setActionType(String actionType) {
        this.actionType = actionType;
    }

    private int token;

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    private int actionFrequency;

    public int getActionFrequency() {
        return actionFrequency;
    }

    public void setActionFrequency(int actionFrequency) {
        this.actionFrequency = actionFrequency;
    }

    private boolean published;

    public boolean isPublished() {
        return published;
    }

    public void setPublished(boolean published) {
        this.published = published;
    }

    /**
     * The @ in the key cannot appear in a Java name, hence the explicit mapping; unlike the
     * product models, both photo lists start null, so callers must check before iterating.
     */
    @SerializedName("photo@2x")
    private ArrayList<PhotoModel> photo2x;

    public ArrayList<PhotoModel> getPhoto2x() {
        return photo2x;
    }

    public void setPhoto2x(ArrayList<PhotoModel> photo2x) {
        this.photo2x = photo2x;
    }

    @SerializedName("photo@3x")
    private ArrayList<PhotoModel> photo3x;

    public ArrayList<PhotoModel> getPhoto3x() {
        return photo3x;
    }

    public void setPhoto3x(ArrayList<PhotoModel> photo3x) {
        this.photo3x = photo3x;
    }

    private int credits;

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    private String actionInterval;

    public String getActionInterval() {
        return actionInterval;
    }

    public void setActionInterval(String actionInterval) {
        this.actionInterval = actionInterval;
    }

    private int actionIntervalPeriod;

    public int getActionIntervalPeriod() {
        return actionIntervalPeriod;
    }

    public void setActionIntervalPeriod(int actionIntervalPeriod) {
        this.actionIntervalPeriod = actionIntervalPeriod;
    }

    /**
     * Starts at 0 and changes only through setCollected; nothing here links it to complete, which
     * is set separately.
     */
    private int collected = 0;

    private boolean complete;

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    public int getCollected() {
        return collected;
    }

    public void setCollected(int collected) {
        this.collected = collected;
    }

    private String instruction;

    /**
     * Uses the same "en" switch as getTitle, but here the _vn getter is public, so callers can
     * also read that text directly whatever the language.
     */
    public String getInstruction() {
        if (TempDataDao.getDisplayLanguage().equals("en")) {
            return instruction;
        } else {
            return getInstruction_vn();
        }
    }
    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    private String instruction_vn;

    public String getInstruction_vn() {
        return instruction_vn;
    }

    public void setInstruction_vn(String s) {
        instruction_vn = s;
    }
}
