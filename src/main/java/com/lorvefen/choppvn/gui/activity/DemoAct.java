/*
 * Shows the demo_paging layout and binds this activity with ButterKnife; it declares no bound
 * fields and handles no events.
 */
package com.lorvefen.choppvn.gui.activity;

import android.app.Activity;
import android.os.Bundle;

import butterknife.ButterKnife;

import com.lorvefen.choppvn.R;

public class DemoAct extends Activity{
    @Override
    protected void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.demo_paging);
        ButterKnife.bind(this);

    }
}
