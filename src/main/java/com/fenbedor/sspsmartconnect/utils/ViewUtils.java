/*
 * Static helpers for Android views: screen and display size queries, unconstrained view measuring,
 * numeric input rules for EditText fields, themed popup menus, sizing a ListView to its rows,
 * sharing drag gestures between a ListView and its scrolling parent, and expand and collapse
 * animations. The methods do not depend on each other except through two pieces of static state.
 * One is a cached DisplayMetrics read by the screen width and height getters. The other is one
 * last-touch Y value shared by every ListView wired through
 * setListviewNestedInScrollViewScrollable. Each call either returns a value or installs a listener
 * or animation on the view it is given.
 */
package com.fenbedor.sspsmartconnect.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.DigitsKeyListener;
import android.util.DisplayMetrics;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;

import com.fenbedor.sspsmartconnect.R;

public class ViewUtils {
    /**
     * Filled by whichever of getScreenWidth or getScreenHeight runs first and then reused by both.
     * It holds the system resources' metrics, so it describes the whole display rather than the
     * app window.
     */
    private static DisplayMetrics mDisplayMetrics;

    /**
     * Get device Size
     *
     * @return is Tablet Size
     */
    public static boolean isRunOnTabletSize(Context context) {
        boolean is_Tablet = false;
        if (context != null) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Each side in inches is its pixel count divided by that axis's dots per inch, and the
            // diagonal follows Pythagoras. A 1080x1920 screen at 420 dpi gives sqrt(2.57² + 4.57²)
            // ≈ 5.2 inches, which is below the threshold. A 1600x2560 screen at 320 dpi gives
            // sqrt(5² + 8²) ≈ 9.4 inches, which is at least 6.5 and counts as a tablet.
            double x = Math.pow(dm.heightPixels / dm.ydpi, 2);
            double y = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double screenInches = Math.sqrt(x + y);
            if (screenInches >= 6.5) {
                is_Tablet = true;
            }
        }
        return is_Tablet;
    }

    /**
     * Lets the edit text accept signed decimal numbers.
     *
     * @param editText editText
     */
    public static void setNegativeDecimalEditText(EditText editText) {
        if (editText != null) {
            // Only digits, the minus sign, the dot and the comma can be typed, so both dot and
            // comma pass as decimal separators.
            editText.setKeyListener(DigitsKeyListener.getInstance("0123456789-.,"));
            if (Build.VERSION.SDK_INT >= 26) {
                editText.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_NUMBER_FLAG_SIGNED);
            }
        }
    }

    /**
     * Returns the top-left corner in absolute screen coordinates, as filled in by
     * getLocationOnScreen, or null when no view is given.
     */
    public static Point getViewPosition(View v) {
        if (v == null) {
            return null;
        }
        int[] location = new int[2];
        v.getLocationOnScreen(location);
        Point point = new Point(location[0], location[1]);

        return point;
    }

    /**
     * The value comes from the system resources, so it is the full display size in pixels and may
     * include areas the app window does not cover.
     */
    public static int getScreenWidth() {
        if (mDisplayMetrics == null) {
            mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        }
        return mDisplayMetrics.widthPixels;
    }

    public static int getScreenHeight() {
        if (mDisplayMetrics == null) {
            mDisplayMetrics = Resources.getSystem().getDisplayMetrics();
        }
        return mDisplayMetrics.heightPixels;
    }

    /**
     * This is the width of the window's decor view in pixels. It is 0 until the window has been
     * laid out, so call it after the first layout pass rather than in onCreate.
     */
    public static int getDisplayContentWidth(Activity activity) {
        return activity.getWindow().getDecorView().getWidth();
    }

    public static int getDisplayContentHeight(Activity activity) {
        return activity.getWindow().getDecorView().getHeight();
    }

    /**
     * Looks up the platform dimension named navigation_bar_height and returns its pixel size, or 0
     * when the platform defines no such resource. The value is the configured dimension, whether
     * or not a bar is currently shown.
     */
    public static int getNavigationBarHeight(){
        int resourceId = Resources.getSystem().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = Resources.getSystem().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * Returns one of the Configuration.ORIENTATION_* constants from the system configuration.
     */
    public static int getOrientation() {
        return Resources.getSystem().getConfiguration().orientation;
    }

    /**
     * Inflates with no parent, so the layout_* attributes of the layout's root element are
     * ignored. The caller supplies layout params when it adds the view somewhere.
     */
    public static View inflateView(Context context, int resource) {
        LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = vi.inflate(resource, null);

        return view;
    }

    /**
     * Measures with no size limit in either direction, so the result is the height the view asks
     * for when unconstrained. This overwrites the view's previous measured size.
     */
    public static int getViewMeasuredHeight(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredHeight();
    }

    /**
     * Uses the same unconstrained measure as getViewMeasuredHeight and returns the width instead.
     */
    public static int getViewMeasuredWidth(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        return v.getMeasuredWidth();
    }

    /**
     * Passing -1 as menuRes returns an empty menu for the caller to fill. Any other value is
     * inflated as a menu resource into it.
     */
    public static PopupMenu makePopupMenu(Context context, View anchorView, int menuRes, int gravity) {
        PopupMenu popup = makePopupMenu(context, anchorView, gravity);
        if (menuRes != -1) {
            popup.getMenuInflater().inflate(menuRes, popup.getMenu());
        }

        return popup;
    }

    /**
     * Wraps the context in the PopupMenu style through getPopupMenuWrapper. The constructor taking
     * a gravity exists from KitKat on, so older versions ignore gravity and use the default
     * placement.
     */
    public static PopupMenu makePopupMenu(Context context, View anchorView, int gravity) {
        PopupMenu popup;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popup = new PopupMenu(getPopupMenuWrapper(context), anchorView, gravity);
        } else {
            popup = new PopupMenu(getPopupMenuWrapper(context), anchorView);
        }
        return popup;
    }

    /**
     * Sets the list's height to the summed height of its rows, so it does not scroll inside a
     * parent. A maxItems of -1, or one not below the item count, measures every row. For example,
     * with five 100 px rows and 2 px dividers, maxItems 3 gives 300 + 2×3 = 306 px, and maxItems
     * -1 gives 500 + 2×4 = 508 px.
     */
    public static void setListViewHeightBasedOnChildren(ListView listView, int maxItems) {
        ListAdapter listAdapter = listView.getAdapter();
        if (listAdapter == null) {
            return;
        }

        int totalHeight = 0;
        int desiredWidth = View.MeasureSpec.makeMeasureSpec(listView.getWidth(), View.MeasureSpec.UNSPECIFIED);
        boolean isLimitItems = maxItems != -1 && (maxItems < listAdapter.getCount());
        View listItem = null;

        for (int i = 0; i < (isLimitItems ? maxItems : listAdapter.getCount()); i++) {
            // Passing the previous row as convertView lets an adapter that recycles views reuse
            // one view for every measurement.
            listItem = listAdapter.getView(i, listItem, listView);
            if (i == 0) {
                // Layout params are set only on the first row's view. An adapter that reuses the
                // convertView carries them over to the later rows.
                listItem.setLayoutParams(new ViewGroup.LayoutParams(desiredWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            listItem.measure(desiredWidth, View.MeasureSpec.UNSPECIFIED);
            totalHeight += listItem.getMeasuredHeight();
        }

        ViewGroup.LayoutParams params = listView.getLayoutParams();
        params.height = totalHeight + (listView.getDividerHeight() * (isLimitItems ? maxItems : (listAdapter.getCount() - 1)));
        listView.setLayoutParams(params);
    }

    private static Context getPopupMenuWrapper(Context context) {
        return new ContextThemeWrapper(context, R.style.PopupMenu);
    }

    /**
     * Lets a ListView inside a scrolling parent scroll itself and hand the gesture to the parent
     * only at its ends. On ACTION_DOWN the parent is told not to intercept. On each ACTION_MOVE
     * the direction of the finger decides: if the list is at its bottom and the finger moves up,
     * or at its top and the finger moves down, the parent may intercept again. ACTION_UP releases
     * the parent. This replaces any touch listener set on the list before.
     */
    public static void setListviewNestedInScrollViewScrollable(ListView listView) {
        listView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    float mNewTouchY = event.getY();
                    // A negative mDiff means the finger moved up since the last event; for
                    // example, going from y 200 to 180 gives -20, which scrolls the content toward
                    // its end.
                    float mDiff = mNewTouchY - touchOldY;

                    // The last visible row must be the adapter's last item, and its bottom edge
                    // must lie within the list's height. A last row that is only partly visible
                    // therefore does not count as the bottom.
                    boolean reachedBottomList = listView.getLastVisiblePosition() == (listView.getAdapter().getCount() - 1)
                            && (listView.getChildAt(listView.getChildCount() - 1).getBottom() <= listView.getHeight());

                    boolean reachedTopList = listView.getFirstVisiblePosition() == 0
                            && (listView.getChildAt(0).getTop() == 0);

                    if ((reachedBottomList && mDiff < 0) || (reachedTopList && mDiff > 0)) {
                        listView.getParent().requestDisallowInterceptTouchEvent(false);
                    } else {
                        listView.getParent().requestDisallowInterceptTouchEvent(true);
                    }
                    touchOldY = mNewTouchY;
                    break;

                case MotionEvent.ACTION_DOWN:
                    touchOldY = event.getY();
                    listView.getParent().requestDisallowInterceptTouchEvent(true);
                    break;

                case MotionEvent.ACTION_UP:
                    listView.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }
            // Every event is passed on to the list's own touch handling and then reported as
            // consumed. The list therefore scrolls and handles clicks as usual, while this
            // listener only steers interception.
            v.onTouchEvent(event);
            return true;
        });
    }

    //Last touch Y, saved on ACTION_DOWN and ACTION_MOVE
    private static float touchOldY;


    /**
     * Keeps typed text within minValue and maxValue by rewriting the field after each change.
     * Empty text, or text with anything but digits such as a minus sign, is read as 0. A value
     * below the minimum becomes the minimum. A value above the maximum, or one too long for an
     * int, restores the value read before the edit. With min 1 and max 10, typing 7 after 5 gives
     * 57, which reverts to 5, and clearing the field gives 0, which becomes 1.
     */
    public static void setNumberEditTextInputRange(EditText editText, int minValue, int maxValue) {
        editText.addTextChangedListener(new TextWatcher() {
            int previousValue;
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the value as ParseData.getInt reads it before the edit; afterTextChanged
                // falls back to this value.
                previousValue = ParseData.getInt(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // do nothing
            }

            @Override
            public void afterTextChanged(Editable s) {
                int newValue = previousValue;
                try {
                    String newValueString = s.toString();
                    if (TextUtils.isEmpty(newValueString)
                            || !TextUtils.isDigitsOnly(newValueString)) {
                        newValueString = "0";
                    }
                    // Digit-only text longer than an int, such as 99999999999, throws
                    // NumberFormatException, which leaves newValue at the previous value.
                    int value = Integer.parseInt(newValueString);
                    if (ParseData.isInRange(value, minValue, maxValue)) {
                        newValue = value;
                    } else if(value < minValue){
                        newValue = minValue;
                    }
                } catch (NumberFormatException nfe) {
                    // Do nothing
                }

                // setText re-enters this watcher. The text is rewritten only when it differs from
                // the corrected value, so the second pass matches and stops.
                if (!(newValue + "").equals(s.toString())) {
                    editText.setText(newValue + "");
                    // Moves the cursor to the end after a rewrite, so further typing appends.
                    editText.setSelection(editText.getText().length());
                }
            }
        });
    }

    /**
     * Expands the view to its measured height while fading it in.
     */
    public static Animation getExpandAnimation(final View v) {
        // Measures at the parent's exact width with unlimited height to learn the full height. The
        // view must already have a parent, because its width is read through this cast.
        v.measure(View.MeasureSpec.makeMeasureSpec(((View) v.getParent()).getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = v.getMeasuredHeight();

        // Sets the view to 1 px tall and visible, so the first frame shows it collapsed before it
        // grows.
        v.getLayoutParams().height = 1;
        v.setVisibility(View.VISIBLE);
        Animation a = new Animation() {
            float mFromAlpha = 0f;
            float mToAlpha = 1f;
            float mDeltaAlpha = mToAlpha - mFromAlpha;

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                v.setAlpha(mFromAlpha + mDeltaAlpha * interpolatedTime);
                // The height grows linearly with the interpolated time, for example 100 px of a
                // 200 px target at 0.5, and alpha equals the time. On the last frame the height
                // becomes WRAP_CONTENT, so later content changes can still resize the view.
                v.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int)(targetHeight * interpolatedTime);
                v.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        // The accelerate-decelerate interpolator makes interpolatedTime change slowly at the start
        // and the end, so growth and fade both follow that curve.
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        return a;
    }

    /**
     * Collapses the view while fading it out, then hides it.
     */
    public static Animation getCollapseAnimation(final View v) {
        // Starts from the height measured in the last layout pass, so the view should already have
        // been laid out.
        final int initialHeight = v.getMeasuredHeight();
        Animation a = new Animation() {
            float mFromAlpha = 1f;
            float mToAlpha = 0f;
            float mDeltaAlpha = mToAlpha - mFromAlpha;

            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if(interpolatedTime == 1){
                    v.setVisibility(View.GONE);
                }else{
                    v.setAlpha(mFromAlpha + mDeltaAlpha * interpolatedTime);
                    // The height shrinks by the elapsed share, so 200 px at time 0.25 gives 150 px
                    // with alpha 0.75. On the last frame the view becomes GONE but keeps its last
                    // height and alpha. The expand animation overwrites both from its first frame.
                    v.getLayoutParams().height = initialHeight - (int)(initialHeight * interpolatedTime);
                    v.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        a.setInterpolator(new AccelerateDecelerateInterpolator());
        return a;
    }
}
