/*
 * Turns a Volley request failure into a message dialog shown through MyDialogUtils.showActMessage.
 * The string resource is chosen from the error's subtype, and the code passed is always 101. Every
 * path returns true except a non-null error with a null activity, which returns false and shows
 * nothing.
 */
package com.lorvefen.choppvn.utility;

import android.app.Activity;

import com.android.volley.NetworkError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.lorvefen.choppvn.R;

public class MyErrorHandle {

	/**
	 * Forces cancelable to false and returns true whatever happens, swallowing anything the
	 * three-argument overload throws.
	 */
	public static boolean handleVolleyError(VolleyError error, final Activity activity) {
		try {
			handleVolleyError(error, activity, false);
		}catch (Exception e){}
		return true;
	}

	public static boolean handleVolleyError(VolleyError error,
			final Activity activity, boolean cancelable) {
		AppLogger.verbose("handle Volley Error Volley message "
				+ (error == null ? null : error.getMessage()) + " activity "
				+ (activity == null ? null : activity.getLocalClassName()));
		try {
			// The null error is tested before the activity, so a null error with a null activity
			// throws inside activity.getString and ends in the catch below.
			if (error == null) {
				MyDialogUtils.showActMessage(
						activity,
						activity.getString(R.string.msg_unknown_error_and_try_again),
						101, cancelable);
				return true;
			}
			if (activity == null) {
				return false;
			} else if (error instanceof NoConnectionError) {
				if (error.toString().toLowerCase().contains("ssl")) {
					MyDialogUtils.showActMessage(activity,
							activity.getString(R.string.msg_network_error),
							101, cancelable);
				}
			} else if (error instanceof TimeoutError) {
				MyDialogUtils
						.showActMessage(activity,
								activity.getString(R.string.msg_timeout_error),
								101, cancelable);
			} else if (error instanceof NetworkError) {
				MyDialogUtils
						.showActMessage(activity,
								activity.getString(R.string.msg_network_error),
								101, cancelable);
			} else if (error instanceof ServerError) {
				MyDialogUtils
						.showActMessage(activity,
								activity.getString(R.string.msg_server_error),
								101, cancelable);
			} else {
				MyDialogUtils.showActMessage(activity,
						activity.getString(R.string.msg_unknown_error),
						101, cancelable);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * The log call sits outside the try, so a null activity throws to the caller instead of being
	 * caught.
	 */
	public static void handleUnKnownError(final Activity activity, boolean cancelable) {
		AppLogger.verbose("handle Unknown Error, activity "
				+ activity.getLocalClassName());
		try {
			MyDialogUtils.showActMessage(activity,
					activity.getString(R.string.msg_unknown_error_and_try_again),
					101, cancelable);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
