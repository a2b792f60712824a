/*
 * Base for the SDK's code-built dialogs, made on the PenupClient's context. showDialog sizes the
 * window to the screen, capped at 360 by 640 dp, and locks the host activity to its current
 * orientation. A dismiss listener set in the constructor restores the saved orientation. It also
 * offers dp-to-pixel conversion and two-tone divider lines for subclasses.
 */
package com.samsung.android.penup.internal.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.LinearLayout;

import com.samsung.android.penup.PenupClient;
import com.samsung.android.penup.internal.ProgressDialogHelper;

class BaseDialog extends Dialog {

    /**
     * Caps in dp on the dialog window, turned into pixels for the current screen density in
     * setDialogSize.
     */
    protected static final int DP_MAX_DIALOG_WIDTH = 360;
    protected static final int DP_MAX_DIALOG_HEIGHT = 640;

    private static final String COLOR_DIVIDER_IMAGE_VIEW_COLOR_1 = "#bcbcbc";
    private static final String COLOR_DIVIDER_IMAGE_VIEW_COLOR_2 = "#ffffff";

    protected Context mContext;
    protected PenupClient mPenupClient;
    protected ProgressDialogHelper mProgressDialogHelper;

    /**
     * Holds the orientation the activity asked for before lockOrientation changed it; SENSOR is
     * what restoreOrientation applies if nothing was saved.
     */
    private int mRequestedOrientation;

    /**
     * Touching outside does not close the dialog, but the back key cancels it. A subclass that
     * calls setOnDismissListener replaces the orientation restore.
     */
    BaseDialog(PenupClient penupClient) {
        super(penupClient.getContext());

        mPenupClient = penupClient;
        mContext = penupClient.getContext();

        mProgressDialogHelper = new ProgressDialogHelper(mContext);

        mRequestedOrientation = ActivityInfo.SCREEN_ORIENTATION_SENSOR;

        setCanceledOnTouchOutside(false);
        setCancelable(true);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss(DialogInterface dialog) {
                restoreOrientation();
            }
        });
    }

    /**
     * Does nothing when already showing, so lockOrientation never runs twice and the saved
     * orientation is not replaced by the locked one.
     */
    void showDialog() {
        if (!isShowing()) {
            setDialogSize();
            lockOrientation();
            show();
        }
    }

    /**
     * Adds a grey line then a white line, each 1 dp wide and full height; both views share one
     * LayoutParams object.
     */
    protected void setVerticalDividerImageView(LinearLayout linearLayout) {
        LinearLayout.LayoutParams divider1LayoutParams = new LinearLayout.LayoutParams(convertDpToPx(1),
                LinearLayout.LayoutParams.MATCH_PARENT);

        ImageView divider1ImageView = new ImageView(mContext);
        divider1ImageView.setLayoutParams(divider1LayoutParams);
        divider1ImageView.setScaleType(ScaleType.FIT_XY);
        divider1ImageView.setBackgroundColor(Color.parseColor(COLOR_DIVIDER_IMAGE_VIEW_COLOR_1));
        linearLayout.addView(divider1ImageView);

        ImageView divider2ImageView = new ImageView(mContext);
        divider2ImageView.setLayoutParams(divider1LayoutParams);
        divider2ImageView.setScaleType(ScaleType.FIT_XY);
        divider2ImageView.setBackgroundColor(Color.parseColor(COLOR_DIVIDER_IMAGE_VIEW_COLOR_2));
        linearLayout.addView(divider2ImageView);
    }

    /**
     * Same pair as the vertical divider, but full width and 1 dp high.
     */
    protected void setHorizontalDividerImageView(LinearLayout linearLayout) {
        LinearLayout.LayoutParams divider1LayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, convertDpToPx(1));

        ImageView divider1ImageView = new ImageView(mContext);
        divider1ImageView.setLayoutParams(divider1LayoutParams);
        divider1ImageView.setScaleType(ScaleType.FIT_XY);
        divider1ImageView.setBackgroundColor(Color.parseColor(COLOR_DIVIDER_IMAGE_VIEW_COLOR_1));
        linearLayout.addView(divider1ImageView);

        ImageView divider2ImageView = new ImageView(mContext);
        divider2ImageView.setLayoutParams(divider1LayoutParams);
        divider2ImageView.setScaleType(ScaleType.FIT_XY);
        divider2ImageView.setBackgroundColor(Color.parseColor(COLOR_DIVIDER_IMAGE_VIEW_COLOR_2));
        linearLayout.addView(divider2ImageView);
    }

    /**
     * The cast truncates: 1 dp at density 1.5 gives 1.5, then 1 px.
     */
    protected int convertDpToPx(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources()
                .getDisplayMetrics());
    }

    /**
     * For each side, the cap is used when the screen is larger; otherwise 5% is taken off the
     * screen size. At density 3, a 1080 px width equals the 1080 px cap, so it becomes 1080 - 54 =
     * 1026, and a 1440 px width becomes 1080.
     */
    void setDialogSize() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;

        int maxHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DP_MAX_DIALOG_HEIGHT,
                mContext.getResources().getDisplayMetrics());
        int maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DP_MAX_DIALOG_WIDTH,
                mContext.getResources().getDisplayMetrics());

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (height > maxHeight) {
            layoutParams.height = maxHeight;
        } else {
            layoutParams.height = height - (int) (height * 0.05);
        }

        if (width > maxWidth) {
            layoutParams.width = maxWidth;
        } else {
            layoutParams.width = width - (int) (width * 0.05);
        }
        getWindow().setAttributes(layoutParams);
    }

    /**
     * Works only when the context is an Activity; otherwise the cast fails, the exception is
     * printed and the dialog still shows unlocked. The sensor variants still allow a 180-degree
     * turn but not a switch between portrait and landscape.
     */
    protected void lockOrientation() {
        try {
            final Activity activity = (Activity) mContext;

            // Saved before the change so restoreOrientation can put the activity back as it was.
            mRequestedOrientation = activity.getRequestedOrientation();

            int orientation = activity.getResources().getConfiguration().orientation;
            if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
            } else {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called on every dismiss; a context that is not an Activity is caught and printed, as in
     * lockOrientation.
     */
    private void restoreOrientation() {
        try {
            final Activity activity = (Activity) mContext;
            activity.setRequestedOrientation(mRequestedOrientation);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
