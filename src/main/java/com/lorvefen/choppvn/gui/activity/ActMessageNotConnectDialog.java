/*
 * Shows a network-error message and closes itself when either button is tapped or when a matching
 * local broadcast arrives. The receiver is registered in onCreate and unregistered in onDestroy,
 * so the two calls stay paired over the activity's life.
 */
package com.lorvefen.choppvn.gui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.constant.Def;
import com.lorvefen.choppvn.databinding.ActivityNotConnectInternetBinding;
import com.lorvefen.choppvn.utility.MyUtils;
import com.lorvefen.choppvn.utility.Util;

/**
 * Offline notice opened by ActBase when no network is connected. It closes by itself when the
 * network comes back (the local KEY_TURN_OFF_NO_INTERNET broadcast), or from either button.
 */
public class ActMessageNotConnectDialog extends ActBase {

    private ActivityNotConnectInternetBinding binding;

    /**
     * Any intent that matches the registered filter ends the screen; its extras are never read.
     */
    private final BroadcastReceiver mConnectedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Util.changeSystemStatusBar(R.color.white, ActMessageNotConnectDialog.this);
        binding = ActivityNotConnectInternetBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvMessage.setText(getString(R.string.msg_network_error));
        binding.btnLogin.setOnClickListener(this);
        binding.btnBack.setOnClickListener(this);
        // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mConnectedReceiver,
                new IntentFilter(Def.KEY_TURN_OFF_NO_INTERNET));
    }

    @Override
    protected void onDestroy() {
        // This mirrors the registration in onCreate; without it the manager would keep a reference
        // to the finished activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mConnectedReceiver);
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        // When MyUtils.handleClickBlock returns true, the click is dropped before any button is
        // handled.
        if (MyUtils.handleClickBlock(v)) {
            return;
        }
        switch (v.getId()) {
            // Both buttons do the same thing: they close this screen and nothing else.
            case R.id.btn_login:
            case R.id.btn_back:
                finish();
                break;
        }
    }
}
