/*
 * Header-and-footer grid that shows a progress footer and asks an OnLoadMoreListener for more data
 * when the user scrolls to the end. It registers itself as its own scroll listener and forwards
 * each event to any listener set through setOnScrollListener. The footer is added on the first
 * setAdapter call. Loading stays flagged until onLoadMoreComplete or setLoading(false) is called,
 * and the flag blocks repeat requests.
 */
package com.lorvefen.choppvn.gui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;

import com.lorvefen.choppvn.R;
import com.lorvefen.choppvn.utility.MyLog;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

/**
 * Show loading layout when load more news
 * Created for {@link LoadMoreGridViewView#setLoading(boolean)}
 */
public class LoadMoreGridViewView extends GridViewWithHeaderAndFooter implements AbsListView.OnScrollListener {
	
	public interface OnLoadMoreListener {
		void onLoadMore();
	}
	
	private AbsListView.OnScrollListener mOnScrollListener;
	private OnLoadMoreListener mOnLoadMoreListener;
	private View mFooterView;
	private LayoutInflater mInflater;
	private boolean mIsLoadingMore = false;
	private int mCurrentScrollState;
	private static final String TAG = LoadMoreGridViewView.class.getSimpleName();
	private View mLoadMoreStatusView;
	
	public LoadMoreGridViewView(Context context) {
		super(context);
		init(context);
	}
	
	public LoadMoreGridViewView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public LoadMoreGridViewView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mFooterView == null) {
			// Inflated and added only once, so later setAdapter calls reuse the same footer.
			mFooterView = mInflater.inflate(R.layout.layout_load_more, this, false);
			mLoadMoreStatusView = mFooterView.findViewById(R.id.load_more_progress_bar);
			addFooterView(mFooterView, "footer",false);
		}
		// A new adapter clears any pending loading state and hides the progress view.
		setLoading(false);
		super.setAdapter(adapter);
	}
	
	private void init(Context context) {
		mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Calls super directly because this class's own override only stores the listener.
		super.setOnScrollListener(this);
	}
	
	@Override
	public void setOnScrollListener(AbsListView.OnScrollListener l) {
		// The outer listener is stored and called from onScroll and onScrollStateChanged, so this
		// grid stays the scroll listener and load-more detection keeps working.
		mOnScrollListener = l;
	}
	
	public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
		mOnLoadMoreListener = loadMoreListener;
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		if (mOnScrollListener != null) {
			mOnScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
		}
		// All items fit on screen, for example 6 of 6 visible. There is nothing to scroll toward,
		// so loading is cleared and no request is made.
		if (visibleItemCount == totalItemCount) {
			//cannot see loading view
			if (mLoadMoreStatusView != null) {
				setLoading(false);
			}
			return;
		}
		// Check when the last view is displayed.
		boolean loadMore = mOnLoadMoreListener != null && firstVisibleItem + visibleItemCount >= totalItemCount;
		// Scroll callbacks that arrive while idle, such as those after layout changes, are
		// ignored. The loading flag stops a second request before the first one completes.
		if (!mIsLoadingMore && loadMore && mCurrentScrollState != SCROLL_STATE_IDLE) {
			setLoading(true);
			onLoadMore();
		}
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		// Stored before forwarding so that onScroll can tell active scrolling from idle.
		mCurrentScrollState = scrollState;
		if (mOnScrollListener != null) {
			mOnScrollListener.onScrollStateChanged(view, scrollState);
		}
	}
	
	public void setLoading(boolean isLoading) {
		MyLog.d(TAG + "-setLoading: " + isLoading);
		mIsLoadingMore = isLoading;
		if (mLoadMoreStatusView != null) {
			// GONE rather than INVISIBLE, so the hidden progress view takes no space.
			mLoadMoreStatusView.setVisibility(isLoading ? View.VISIBLE : View.GONE);
			//when the loading view invisible -> need to redraw whole list
			if (mFooterView != null) {
				// The footer, the grid and its item views are all redrawn so that the visibility
				// change shows.
				mFooterView.invalidate();
				invalidate();
				invalidateViews();
			}
		}
	}
	
	public void onLoadMore() {
		MyLog.d(TAG + "-onLoadMore");
		if (mOnLoadMoreListener != null) {
			mOnLoadMoreListener.onLoadMore();
		}
	}
	
	public void onLoadMoreComplete() {
		setLoading(false);
	}
	
	
}
