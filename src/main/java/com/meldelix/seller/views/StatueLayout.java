/*
 * Overlays a loading, empty or error panel on a LinearLayout's existing children. Each show method
 * stores its optional drawable, message or listener and sets mStatueType. It then records the
 * ordinary children with their visibility and hides them, and changeStatueView builds the three
 * panels on first use and reveals the matching one. hide() reverses this: it hides every panel and
 * restores each recorded child's saved visibility. The panels count as status views, so they are
 * never recorded or hidden along with the children.
 */
package com.meldelix.seller.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.seller.R;

import java.util.ArrayList;
import java.util.List;

public class StatueLayout extends LinearLayout {

	/**
	 * Values of mStatueType; changeStatueView switches on them to pick which panel is shown.
	 */
	public static final int TYPE_LOADING = 1;
	public static final int TYPE_EMPTY = 2;
	public static final int TYPE_ERROR = 3;

	/**
	 * Ordinary children seen by getChildViews; childVisibility holds, at the same index, the
	 * visibility each child had when it was first recorded.
	 */
	private List<View> childViews;
	private List<Integer> childVisibility;
	private ViewGroup mEmptyView;
	private ViewGroup mLoadingView;
	private ViewGroup mErrorView;
	private RelativeLayout mStatueRelativeLayout;
	/**
	 * Defaults to loading, but nothing is shown until a show method runs.
	 */
	private int mStatueType = TYPE_LOADING;
	/**
	 * Drawables and messages persist between calls, so an overload that sets only some of them
	 * reuses the last values of the others.
	 */
	private int mErrorDrawable = R.mipmap.error;
	private int mEmptyDrawable = R.mipmap.empty_no_data;
	private int mLoadingDrawable = R.mipmap.loading;
	private String mErrorMessage = "您的页面出错了";
	private String mEmptyMessage = "啥也没有";
	private String mLoadingMessage = "请耐心等一等";
	private TextView mEmptyMessageView;
	private TextView mLoadingMessageView;
	private TextView mErrorMessageView;
	private TextView mErrorViewButton;
	private LayoutInflater mInflater;
	/**
	 * Kept across calls: once set, a later showError() without a listener still shows the error
	 * button.
	 */
	private View.OnClickListener mErrorButtonClickListener;
	/**
	 * Guards setDefaultValues so the panels are inflated and added to this layout only once.
	 */
	private boolean mViewsAdded;

	public StatueLayout(Context context) {
		super(context);

		init();
	}

	public StatueLayout(Context context, AttributeSet attrs) {
		super(context, attrs);

		init();
	}

	public StatueLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init();
	}

	/**
	 * Runs from every constructor, so the lists and inflater exist before any show or hide call.
	 */
	private void init() {
		childViews = new ArrayList<View>();
		childVisibility = new ArrayList<Integer>();
		mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public void showLoading(int loadingDrawable, String message) {
		this.mLoadingDrawable = loadingDrawable;
		this.mLoadingMessage = message;
		showLoading();
	}

	public void showLoading() {
		mStatueType = StatueLayout.TYPE_LOADING;
		getChildViews();
		hideChildView();
		changeStatueView();
	}

	public void showError(int errorDrawable, String errorMessage, OnClickListener listener) {
		this.mErrorButtonClickListener = listener;
		showError(errorDrawable, errorMessage);
	}

	public void showError(int errorDrawable, String errorMessage) {
		this.mErrorDrawable = errorDrawable;
		this.mErrorMessage = errorMessage;
		showError();
	}

	public void showError(OnClickListener listener) {
		this.mErrorButtonClickListener = listener;
		showError();
	}

	public void showError() {
		mStatueType = StatueLayout.TYPE_ERROR;
		getChildViews();
		hideChildView();
		changeStatueView();
	}

	public void showEmpty(int emptyDrawable, String emptyMessage) {
		this.mEmptyDrawable = emptyDrawable;
		this.mEmptyMessage = emptyMessage;
		showEmpty();
	}

	public void showEmpty(String emptyMessage) {
		this.mEmptyMessage = emptyMessage;
		showEmpty();
	}

	public void showEmpty() {
		mStatueType = StatueLayout.TYPE_EMPTY;
		getChildViews();
		hideChildView();
		changeStatueView();
	}

	public void hide() {
		hideStatueView();
		showChildView();
	}

	private void changeStatueView() {
		setDefaultValues();
		// Needed because hide() sets the container GONE, and a later show call must make it
		// visible again before a panel inside it can appear.
		if (mStatueRelativeLayout != null && mStatueRelativeLayout.getVisibility() == View.GONE) {
			mStatueRelativeLayout.setVisibility(View.VISIBLE);
		}

		// Searched through this whole layout, so it finds the spinner image inside the loading
		// panel once setDefaultValues has added it; it is null if no such view exists.
		View loadingAnimationView = findViewById(R.id.imageViewLoading);

		switch (mStatueType) {
			case StatueLayout.TYPE_LOADING:
				mLoadingMessageView.setText(mLoadingMessage);
				if (loadingAnimationView instanceof ImageView) {
					((ImageView) loadingAnimationView).setImageResource(mLoadingDrawable);
				}

				if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
				if (mErrorView != null) mErrorView.setVisibility(View.GONE);
				if (mLoadingView != null) {
					mLoadingView.setVisibility(View.VISIBLE);
					if (loadingAnimationView != null) {
						// A new rotation is started on each loading call and replaces any rotation
						// already running on the view.
						loadingAnimationView.startAnimation(getRotateAnimation());
					}
				}
				break;
			case StatueLayout.TYPE_EMPTY:
				mEmptyMessageView.setText(mEmptyMessage);

				setTopDrawables(mEmptyMessageView,mEmptyDrawable);
				if (mEmptyView != null) mEmptyView.setVisibility(View.VISIBLE);
				if (mErrorView != null) mErrorView.setVisibility(View.GONE);
				if (mLoadingView != null) {
					mLoadingView.setVisibility(View.GONE);
					// Cancelling stops the endless rotation, which would otherwise keep running
					// while the loading panel is hidden.
					if (loadingAnimationView != null && loadingAnimationView.getAnimation() != null) {
						loadingAnimationView.getAnimation().cancel();
					}
				}
				break;
			case StatueLayout.TYPE_ERROR:
				mErrorMessageView.setText(mErrorMessage);
				setTopDrawables(mErrorMessageView,mErrorDrawable);
				if (mErrorButtonClickListener != null) {
					mErrorViewButton.setVisibility(View.VISIBLE);
					mErrorViewButton.setOnClickListener(mErrorButtonClickListener);
				} else {
					mErrorViewButton.setVisibility(View.GONE);
				}
				if (mEmptyView != null) mEmptyView.setVisibility(View.GONE);
				if (mErrorView != null) mErrorView.setVisibility(View.VISIBLE);
				if (mLoadingView != null) {
					mLoadingView.setVisibility(View.GONE);
					if (loadingAnimationView != null && loadingAnimationView.getAnimation() != null) {
						loadingAnimationView.getAnimation().cancel();
					}
				}
				break;
		}
	}

	/**
	 * Inflates each panel without a parent and looks up its message view inside that panel only,
	 * so the shared id does not clash. It then wraps all three panels in one centred
	 * RelativeLayout, appended as the last child of this layout. This must run before the message
	 * views are used, which is why changeStatueView calls it first.
	 */
	private void setDefaultValues() {
		if (!mViewsAdded) {
			if (mLoadingView == null) {
				mLoadingView = (ViewGroup) mInflater.inflate(R.layout.view_loading, null);
				mLoadingMessageView = mLoadingView.findViewById(R.id.textViewMessage);

			}
			if (mEmptyView == null) {
				mEmptyView = (ViewGroup) mInflater.inflate(R.layout.view_empty, null);
				mEmptyMessageView = mEmptyView.findViewById(R.id.textViewMessage);
			}
			if (mErrorView == null) {
				mErrorView = (ViewGroup) mInflater.inflate(R.layout.view_error, null);
				mErrorViewButton = mErrorView.findViewById(R.id.buttonError);
				mErrorMessageView = mErrorView.findViewById(R.id.textViewMessage);
			}

			RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
			lp.addRule(RelativeLayout.CENTER_IN_PARENT);
			mStatueRelativeLayout = new RelativeLayout(getContext());
			mStatueRelativeLayout.setGravity(Gravity.CENTER);
			mStatueRelativeLayout.setLayoutParams(lp);
			mStatueRelativeLayout.addView(mEmptyView);
			mStatueRelativeLayout.addView(mLoadingView);
			mStatueRelativeLayout.addView(mErrorView);
			this.addView(mStatueRelativeLayout);

			mViewsAdded = true;
		}
	}

	/**
	 * Example: with child A VISIBLE and B INVISIBLE, the first showLoading records [A, B] and
	 * [VISIBLE, INVISIBLE], and a later hide() restores exactly those values. Children added later
	 * are recorded on the next show call with their visibility at that moment.
	 */
	private void getChildViews() {
		int childCount = getChildCount();
		for (int i = 0; i < childCount; i++) {
			View view = getChildAt(i);
			// Record each child only once so its original visibility is kept
			if (!isStatueView(view) && !childViews.contains(view)) {
				childViews.add(view);
				childVisibility.add(view.getVisibility());
			}
		}
	}

	/**
	 * Only recorded children are hidden; the status container is never in the list.
	 */
	private void hideChildView() {
		for (View view : childViews) {
			if (!isStatueView(view)) {
				view.setVisibility(View.GONE);
			}
		}
	}

	private void showChildView() {
		for (int i = 0; i < childViews.size(); i++) {
			if (!isStatueView(childViews.get(i))) {
				childViews.get(i).setVisibility(childVisibility.get(i));
			}
		}
	}

	private void hideStatueView() {
		if (mLoadingView != null) {
			mLoadingView.setVisibility(View.GONE);
		}
		if (mEmptyView != null) {
			mEmptyView.setVisibility(View.GONE);
		}
		if (mErrorView != null) {
			mErrorView.setVisibility(View.GONE);
		}
		if(mStatueRelativeLayout!=null){
			mStatueRelativeLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Null also counts as a status view, so getChildViews never records a null child.
	 */
	private boolean isStatueView(View view) {
		return view == null || mStatueRelativeLayout == view || view == mLoadingView || view == mEmptyView || view == mErrorView;
	}
	//给TextView设置上方drawable
	private void setTopDrawables(TextView textView, int data) {
		// Bounds must be set explicitly because setCompoundDrawables, unlike
		// setCompoundDrawablesWithIntrinsicBounds, draws the drawable with its current bounds.
		Drawable drawable = getResources().getDrawable(data);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		textView.setCompoundDrawables(null, drawable, null, null);
	}

	private static Animation getRotateAnimation() {
		// One full turn about the view's centre every 1500 ms; the linear interpolator keeps the
		// speed constant.
		RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
		rotate.setDuration(1500);
		rotate.setInterpolator(new LinearInterpolator());
		// The rotation repeats until it is cancelled.
		rotate.setRepeatCount(Animation.INFINITE);
		return rotate;
	}
}
