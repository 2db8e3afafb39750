/*
 * Reads a tutorial JSON string through TempDataDao and turns it into a list of image URLs for a
 * pager, with a page indicator bound to it. The lets-shop button and the back key both go through
 * completeOnBoarding. That method stores the completed flag, sets RESULT_OK and finishes, so every
 * way out counts as completed.
 */
package com.lorvefen.choppvn.gui.activity;

import android.os.Bundle;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorvefen.choppvn.database.TempDataDao;
import com.lorvefen.choppvn.databinding.ActOnBoardingBinding;
import com.lorvefen.choppvn.gui.adapter.AdapterOnBoardingPager;
import com.lorvefen.choppvn.model.TutorialImage;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The tutorial pages from the settings' tutorial JSON, shown once before the main screen. Leaving
 * marks onboarding completed and returns RESULT_OK, which lets the splash go on.
 */
public class ActOnBoarding extends ActBase {

    private ActOnBoardingBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActOnBoardingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // parseTutorialImages never returns null. Bad or missing JSON gives the pager an empty
        // list.
        AdapterOnBoardingPager adapter = new AdapterOnBoardingPager(this, parseTutorialImages(TempDataDao.getKeyTutorialJson()));
        binding.pagerOnboarding.setAdapter(adapter);
        binding.indicator.setViewPager(binding.pagerOnboarding);

        binding.btnLetsShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (MyUtils.handleClickBlock(v)) {
                    return;
                }
                completeOnBoarding();
            }
        });
    }

    /**
     * Each tutorial entry is an image URL, given as a string or as an object with "url".
     */
    private List<TutorialImage> parseTutorialImages(String tutorialJson) {
        List<TutorialImage> images = new ArrayList<>();
        try {
            // Input that is not a JSON array throws here, and so does null input. The catch below
            // then returns the list, which is still empty at this point.
            JsonArray array = JsonParser.parseString(tutorialJson).getAsJsonArray();
            for (JsonElement element : array) {
                String url = null;
                // Example: ["a.png", {"url":"b.png"}, {"x":1}, null] yields two images. The object
                // without "url" and the JSON null match neither branch, so url stays null and they
                // are skipped. A number such as 5 is a primitive and becomes "5".
                if (element.isJsonPrimitive()) {
                    url = element.getAsString();
                } else if (element.isJsonObject()) {
                    JsonObject object = element.getAsJsonObject();
                    if (object.has("url")) {
                        // An object or JSON null stored under "url" makes getAsString throw. That
                        // ends the loop, and the entries added before it are kept.
                        url = object.get("url").getAsString();
                    }
                }
                if (url != null) {
                    images.add(new TutorialImage(url, TutorialImage.NO_RES));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return images;
    }

    /**
     * The back key does not call super, so it never returns the default cancel result. It leaves
     * through the same path as the button.
     */
    @Override
    public void onBackPressed() {
        completeOnBoarding();
    }

    private void completeOnBoarding() {
        // setResult has to run before finish() for the caller to receive RESULT_OK.
        TempDataDao.setKeyOnBoardingCompleted(true);
        setResult(RESULT_OK);
        finish();
    }
}
