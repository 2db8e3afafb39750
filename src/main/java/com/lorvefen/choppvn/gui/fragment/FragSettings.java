/*
 * Shows a settings screen whose only control switches the app language between English and
 * Vietnamese. A click passes a Runnable to a confirmation dialog. That Runnable sets the new
 * locale as the JVM default, applies it to the activity's base resources, then starts the splash
 * activity and finishes the main and current activities.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.app.MainApplication;
import com.lorvefen.choppvn.gui.activity.splash.ActSplash;
import com.lorvefen.choppvn.utility.LanguageSupport;
import com.lorvefen.choppvn.utility.MyDialogUtils;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.Locale;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragSettings extends FragBase {


    private ViewGroup mBtnChangeLanguage;

    public static FragSettings newInstance() {
        FragSettings fragment = new FragSettings();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public FragSettings() {
        // Required empty public constructor
    }

    @Override
    public void onResume() {
        super.onResume();
        mActivity.setActionBarTitle(getString(R.string.setting_title));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_settings, container, false);
        mBtnChangeLanguage = (ViewGroup) v.findViewById(R.id.btn_change_language);
        // Clicks are handled by this fragment's onClick.
        mBtnChangeLanguage.setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        if (v.getId() == R.id.btn_change_language) {
            String notification = getString(R.string.change_language_message);
            Runnable action = new Runnable() {
                @Override
                public void run() {
                    final Locale locale;
                    // When LanguageSupport reports 1, the new locale is English; any other value
                    // chooses Vietnamese.
                    if (LanguageSupport.getCurrentLanguageInt(getContext()) == 1) {
                        locale = new Locale("en");
                    } else {
                        locale = new Locale("vi");
                    }
                    // Setting both the default locale and the resources configuration lets
                    // activities created after the restart load strings in the new language.
                    Locale.setDefault(locale);
                    Configuration config = new Configuration();
                    config.locale = locale;
                    Resources resources = getActivity().getBaseContext().getResources();
                    resources.updateConfiguration(config, resources.getDisplayMetrics());
                    restart();
                }
            };
            MyDialogUtils.showConfirmMessage(getContext(), notification, action);
        }
    }

    private void restart() {
        try {
            // The splash activity is started before the activities are finished. getActivity is
            // still needed to start it, and finishing it first could leave it unavailable.
            Intent intent = new Intent(getActivity(), ActSplash.class);
            getActivity().startActivity(intent);
            MainApplication.getInstance().getMainAct().finish();
            getActivity().finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
