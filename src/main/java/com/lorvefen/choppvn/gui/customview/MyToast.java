/*
 * Keeps one static toast, so each new message cancels the one still showing; every toast is built
 * from the application context. The timeout variants show the toast first and then schedule a
 * cancel after that many milliseconds.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

public class MyToast {
	private static Toast mToast;
	
	private MyToast(Context context) {
	}
	
	public static void showToast(Context mContext, String msg) {
		if (mToast != null) {
			mToast.cancel();
		}
		mToast = Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		mToast.show();
	}
	
	public static void showToast(Context mContext, String msg, int timeout) {
		showToast(mContext, msg);
		cancel(timeout);
	}
	
	public static void showToastCenter(Context mContext, String msg) {
		if (mToast == null) {
			mToast = new Toast(mContext);
		} else {
			mToast.cancel();
		}
		mToast = Toast.makeText(mContext.getApplicationContext(), msg, Toast.LENGTH_SHORT);
		mToast.setGravity(Gravity.CENTER, 0, 0);
		mToast.show();
	}
	
	public static void showToastCenter(Context mContext, String msg, int timeout) {
		showToastCenter(mContext, msg);
		cancel(timeout);
	}
	
	
	/**
	 * new Handler() binds to the calling thread's Looper, so these calls need a looper thread such
	 * as the main thread. The delayed cancel hits whatever toast is current at that moment, which
	 * may be a newer message.
	 */
	private static void cancel(int timeout) {
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				if (mToast != null) {
					mToast.cancel();
				}
			}
		}, timeout);
	}
	
	
}
