/*
 * Base fragment for screens hosted by ActMain or ActProductDetail. When attached to an ActMain, it
 * registers itself as that activity's cart-item-changed listener and unregisters in onDetach. It
 * supplies host getters that re-read the current activity, plus empty defaults for clicks, item
 * clicks and back presses. Three helpers apply a cart result Intent to a product list adapter,
 * each acting only while the fragment is visible. Each applies the first of three extras it finds:
 * a new quantity for the last selected product, an order-success flag that clears all quantities,
 * or a map of changed product quantities.
 */
package com.lorvefen.choppvn.gui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.lorvefen.choppvn.gui.activity.ActMain;
import com.lorvefen.choppvn.gui.activity.product_detail.ActProductDetail;
import com.lorvefen.choppvn.gui.adapter.AdapterProductListRecycle;
import com.lorvefen.choppvn.gui.adapter.in_store.AdapterProductExplores;
import com.lorvefen.choppvn.gui.customview.layout.adapter.AdapterRelatedProduct;
import com.lorvefen.choppvn.gui.eventhandle.IFragmentBackPress;
import com.lorvefen.choppvn.utility.MyLog;
import com.lorvefen.choppvn.utility.MyUtils;

import java.util.HashMap;

public class FragMainBase extends FragBase implements IFragmentBackPress {
	public static final String TAG = FragMainBase.class.getSimpleName();
	/**
	 * Cached host references. getActMain and getActProductDetail refresh them by re-reading
	 * getActivity on each call.
	 */
	protected ActMain mActMain;
	protected ActProductDetail mActProductDetail;
	/**
	 * Public flag that subclasses set once they have been shown; FragOnboardingItem sets it when
	 * its tab is reported visible.
	 */
	public boolean mIsVisited = false;
	
	/**
	 * Callback through which a fragment hands results back to whoever opened it; the values arrive
	 * untyped as varargs.
	 */
	public interface OnFragReturn {
		public void onFragReturn(Object... params);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// Only an ActMain host gets this fragment added as a cart-item-changed listener;
			// onDetach removes it again.
			if (context instanceof ActMain) {
				mActMain = (ActMain) context;
				mActMain.addCartItemChangedListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// Applies the same registration for the Activity-based attach callback, so the listener is
		// set up whichever overload the framework invokes.
		try {
			if (activity instanceof ActMain) {
				mActMain = (ActMain) activity;
				mActMain.addCartItemChangedListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Hides the soft keyboard when the view is torn down, so a keyboard opened on this screen
		// does not stay over the next one.
		MyUtils.hideSoftKeyboard(getActivity());
	}

	/**
	 * Returns null while detached or when the host is not an ActMain. The helpers below use the
	 * result without a null check and rely on their try blocks instead.
	 */
	public ActMain getActMain() {
		try {
			if (getActivity() != null && getActivity() instanceof ActMain) {
				mActMain = (ActMain) getActivity();
				return mActMain;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Works like getActMain: returns null unless the current host is an ActProductDetail.
	 */
	public ActProductDetail getActProductDetail() {
		try {
			if (getActivity() != null && getActivity() instanceof ActProductDetail) {
				mActProductDetail = (ActProductDetail) getActivity();
				return mActProductDetail;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public void onBackPressed() {
		// for override
	}

	@Override
	public void onDetach() {
		super.onDetach();
		try {
			if (getActivity() instanceof ActMain) {
				// Unregisters from the ActMain host, pairing the registration made in onAttach.
				getActMain().removeCartItemChangedListener(this);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {

	}

	/**
	 * Applies a cart result Intent to a product list. For example, an intent with
	 * EXTRA_PRODUCT_QUANTITY set to 2.0 sets the last selected product's cart quantity to 2.0 and
	 * then redraws that product in the adapter on the UI thread.
	 */
	public void updateListViewByAdapter(final Intent intent, final AdapterProductListRecycle mAdapterProductListRecycle) {

		try {
			// A fragment that is not visible ignores the result entirely.
			if (!isVisible()) {
				return;
			}

			// Extras are tested in this order and only the first one present is applied. An intent
			// carrying both a quantity and an order-success flag therefore only updates the
			// quantity.
			if (intent.hasExtra("EXTRA_PRODUCT_QUANTITY")) {
				try {
					double mNewQuantity = intent.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0);
					// The product updated is the one ActMain last recorded as selected; if there
					// is none, nothing changes.
					if (getActMain().mLastProductSelected != null) {
						getActMain().mLastProductSelected.setQuantityFromCart(mNewQuantity);
						getActMain().runOnUiThread(new Runnable() {

							@Override
							public void run() {
								mAdapterProductListRecycle.updateProduct(getActMain().mLastProductSelected);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (intent.hasExtra("EXTRA_IS_FROM_ORDER_SUCCESS")) {

				try {
					boolean isFromOrderSuccess = intent.getBooleanExtra("EXTRA_IS_FROM_ORDER_SUCCESS", false);
					// A false flag is ignored; only true clears every quantity in the adapter.
					if (isFromOrderSuccess) {
						mAdapterProductListRecycle.reloadClearAllQuantity();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (intent.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
				try {
					// The extra maps product ids to new quantities. A null or empty map leaves the
					// list untouched, and a value of another type fails the cast and is only
					// printed.
					HashMap<String, Double> mProductChanged = (HashMap<String, Double>) intent.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED");
					if (mProductChanged != null && mProductChanged.size() > 0) {
						mAdapterProductListRecycle.reloadByMap(mProductChanged);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("parseDataOnAddToCart result error: " + e);
		}
	}

	/**
	 * Same three-case flow as updateListViewByAdapter, applied to an AdapterProductExplores and
	 * posting its redraw through getActivity.
	 */
	@Deprecated
	public void updateListViewByAdapterForExplore(final Intent intent, final AdapterProductExplores mAdapterProductExplore) {

		try {
			if (!isVisible()) {
				return;
			}

			if (intent.hasExtra("EXTRA_PRODUCT_QUANTITY")) {
				try {
					double mNewQuantity = intent.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0);
					if (getActMain().mLastProductSelected != null) {
						getActMain().mLastProductSelected.setQuantityFromCart(mNewQuantity);
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mAdapterProductExplore.updateProduct(getActMain().mLastProductSelected);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (intent.hasExtra("EXTRA_IS_FROM_ORDER_SUCCESS")) {

				try {
					boolean isFromOrderSuccess = intent.getBooleanExtra("EXTRA_IS_FROM_ORDER_SUCCESS", false);
					if (isFromOrderSuccess) {
						mAdapterProductExplore.reloadClearAllQuantity();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (intent.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
				try {
					HashMap<String, Double> mProductChanged = (HashMap<String, Double>) intent.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED");
					if (mProductChanged != null && mProductChanged.size() > 0) {
						mAdapterProductExplore.reloadByMap(mProductChanged);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("parseDataOnAddToCart result error: " + e);
		}
	}

	/**
	 * Same flow for the related-product list, except that the last selected product comes from an
	 * ActProductDetail host. With any other host, the quantity case throws and the exception is
	 * only printed.
	 */
	public void updateListViewByAdapterForProductDetail(final Intent intent, final AdapterRelatedProduct mAdapterRelatedProduct) {
		try {
			if (!isVisible()) {
				return;
			}

			if (intent.hasExtra("EXTRA_PRODUCT_QUANTITY")) {
				try {
					double mNewQuantity = intent.getDoubleExtra("EXTRA_PRODUCT_QUANTITY", 0);
					if (getActProductDetail().mLastProductSelected != null) {
						getActProductDetail().mLastProductSelected.setQuantityFromCart(mNewQuantity);
						getActivity().runOnUiThread(new Runnable() {
							@Override
							public void run() {
								mAdapterRelatedProduct.updateProduct(getActProductDetail().mLastProductSelected);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (intent.hasExtra("EXTRA_IS_FROM_ORDER_SUCCESS")) {

				try {
					boolean isFromOrderSuccess = intent.getBooleanExtra("EXTRA_IS_FROM_ORDER_SUCCESS", false);
					if (isFromOrderSuccess) {
						mAdapterRelatedProduct.reloadClearAllQuantity();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			} else if (intent.hasExtra("EXTRA_LIST_PRODUCT_ID_CHANGED")) {
				try {
					HashMap<String, Double> mProductChanged = (HashMap<String, Double>) intent.getSerializableExtra("EXTRA_LIST_PRODUCT_ID_CHANGED");
					if (mProductChanged != null && mProductChanged.size() > 0) {
						mAdapterRelatedProduct.reloadByMap(mProductChanged);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			MyLog.e("parseDataOnAddToCart result error: " + e);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

	}

	@Override
	public boolean onMyBackPress() {
		return false;
	}
}
