/*
 * Code-built dialog that asks for a collection name, with a title, one text field and Cancel and
 * Submit buttons. getInstance keeps one cached dialog and rebuilds it only for a different
 * context. Submit is enabled only while the field holds non-whitespace text, and input is capped
 * at 25 characters. A button press hides the keyboard, then 100 ms later, if the dialog is still
 * showing, calls the callback and dismisses. A cancel from the back key also reports onCanceled
 * after 100 ms.
 */
package com.samsung.android.penup.internal.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Handler;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.samsung.android.penup.PenupClient;
import com.samsung.android.penup.R;

public class CollectionDialog extends BaseDialog {

    private static final String COLOR_BACKGROUND = "#ececec";
    private static final String COLOR_TITLE_TEXT_VIEW = "#85c8da";
    private static final String COLOR_BUTTON_TEXT_ENABLED = "#3a3a3a";
    private static final String COLOR_BUTTON_TEXT_DISABLED = "#aaaaaa";
    private static final String COLOR_BUTTON_PRESSED = "#000000";
    private static final String COLOR_COLLECTION_EDIT_TEXT_HINT = "#6a6a6a";

    private static final int DP_BUTTON_TEXT_SIZE = 18;
    private static final int DP_TITLE_TEXT_VIEW_HEIGHT = 50;
    private static final int DP_TITLE_TEXT_VIEW_TEXT_SIZE = 20;
    private static final int DP_COLLECTION_EDIT_TEXT_HORIZONTAL_MARGIN = 10;
    private static final int DP_COLLECTION_EDIT_TEXT_VERTICAL_MARGIN = 20;
    /**
     * Limit in characters applied by the field's length filter, so longer typed or pasted text is
     * cut at 25.
     */
    private static final int MAX_COLLECTION_LENGTH = 25;

    /**
     * Shared cache read and replaced inside the synchronized getInstance.
     */
    private static volatile CollectionDialog sCollectionDialog = null;

    private LinearLayout mRootLinearLayout;
    private LinearLayout mButtonLinearLayout;
    private LinearLayout mBottomLinearLayout;
    private Button mCancelButton;
    private Button mSubmitButton;
    EditText mCollectionEditText;
    private CollectionDialogCallback mCallback;

    /**
     * onSubmitted receives the field's text as typed, without trimming; onCanceled has no
     * arguments.
     */
    interface CollectionDialogCallback {
        void onSubmitted(String collection);

        void onCanceled();
    }

    /**
     * Contexts are compared with equals. The given client and callback are used only when a new
     * dialog is built; a reused dialog keeps the ones from its first creation.
     */
    public static synchronized CollectionDialog getInstance(PenupClient penupClient,
            CollectionDialogCallback callback) {
        if (sCollectionDialog == null || !sCollectionDialog.mContext.equals(penupClient.getContext())) {
            sCollectionDialog = new CollectionDialog(penupClient, callback);
        }

        return sCollectionDialog;
    }

    /**
     * Returns false so the button's own click handling still runs. Press darkens the button;
     * release or cancel sets the enabled text color and the normal background again.
     */
    private final View.OnTouchListener mButtonTouchListener = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            if (v instanceof Button) {
                Button button = (Button) v;
                switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    button.setBackgroundColor(Color.parseColor(COLOR_BUTTON_PRESSED));
                    button.setAlpha(0.3f);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    button.setTextColor(Color.parseColor(COLOR_BUTTON_TEXT_ENABLED));
                    button.setBackgroundColor(Color.parseColor(COLOR_BACKGROUND));
                    button.setAlpha(1);
                    break;

                default:
                    break;
                }
            }

            return false;
        }
    };

    /**
     * Runs on every edit: "   " trims to length 0 and disables Submit, while " a " trims to 1 and
     * enables it.
     */
    private final TextWatcher mTextWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            int trimmedLength = TextUtils.getTrimmedLength(s);
            if (trimmedLength > 0) {
                mSubmitButton.setTextColor(Color.parseColor(COLOR_BUTTON_TEXT_ENABLED));
                mSubmitButton.setEnabled(true);
            } else {
                mSubmitButton.setTextColor(Color.parseColor(COLOR_BUTTON_TEXT_DISABLED));
                mSubmitButton.setEnabled(false);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };

    /**
     * requestWindowFeature must come before setContentView, so it runs before the views are built.
     */
    private CollectionDialog(PenupClient penupClient, CollectionDialogCallback callback) {
        super(penupClient);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Cancel from the back key calls onCanceled 100 ms later, on the looper of the thread that
        // built the dialog. dismiss() from the buttons does not fire this listener, so each button
        // path reports only once.
        setOnCancelListener(new OnCancelListener() {

            @Override
            public void onCancel(DialogInterface dialog) {
                Handler handler = new Handler();
                Runnable callbackRunnable = new Runnable() {

                    @Override
                    public void run() {
                        mCallback.onCanceled();
                    }
                };
                handler.postDelayed(callbackRunnable, 100);
            }
        });

        mCallback = callback;

        // Order matters: the root must exist before the title, field and bottom area add
        // themselves to it, and the bottom area builds the button row that holds both buttons.
        setRootLinearLayout();
        setTitleTextView();
        setCollectionEditText();
        setBottomLinearLayout();

        setContentView(mRootLinearLayout);
    }

    /**
     * The text is cleared on every call, even when the dialog is already showing. Focus and the
     * soft keyboard are requested 100 ms after show() returns.
     */
    @Override
    void showDialog() {
        mCollectionEditText.setText(null);

        if (!isShowing()) {
            setDialogSize();
            lockOrientation();
            show();

            Handler handler = new Handler();
            Runnable focusRunnable = new Runnable() {
                @Override
                public void run() {
                    mCollectionEditText.requestFocus();
                    InputMethodManager inputMethodManager = (InputMethodManager) mContext
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.showSoftInput(mCollectionEditText, InputMethodManager.SHOW_IMPLICIT);
                }
            };
            handler.postDelayed(focusRunnable, 100);
        }
    }

    /**
     * Only the width is set, with the same cap or 95% rule as the base class; the window height is
     * left as it is. At density 2, a 720 px width equals the 720 px cap, so it becomes 720 - 36 =
     * 684.
     */
    @Override
    void setDialogSize() {
        DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
        int width = displayMetrics.widthPixels;

        int maxWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, DP_MAX_DIALOG_WIDTH,
                mContext.getResources().getDisplayMetrics());

        WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
        if (width > maxWidth) {
            layoutParams.width = maxWidth;
        } else {
            layoutParams.width = width - (int) (width * 0.05);
        }
        getWindow().setAttributes(layoutParams);
    }

    private void setRootLinearLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        mRootLinearLayout = new LinearLayout(mContext);
        mRootLinearLayout.setLayoutParams(layoutParams);
        mRootLinearLayout.setOrientation(LinearLayout.VERTICAL);
        mRootLinearLayout.setBackgroundColor(Color.parseColor(COLOR_BACKGROUND));
    }

    /**
     * The text size is passed in pixels converted from 20 dp, while the 50 left padding is raw
     * pixels.
     */
    private void setTitleTextView() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                convertDpToPx(DP_TITLE_TEXT_VIEW_HEIGHT));

        TextView titleTextView = new TextView(mContext);
        titleTextView.setLayoutParams(layoutParams);
        titleTextView.setText(mContext.getString(R.string.collection_list_add_collection_title));
        titleTextView.setTextColor(Color.WHITE);
        titleTextView.setBackgroundColor(Color.parseColor(COLOR_TITLE_TEXT_VIEW));
        titleTextView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        titleTextView.setPadding(50, 0, 0, 0);
        titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDpToPx(DP_TITLE_TEXT_VIEW_TEXT_SIZE));
        mRootLinearLayout.addView(titleTextView);

    }

    /**
     * The hint is shown in italics through an HTML i tag. IME_FLAG_NO_EXTRACT_UI keeps the
     * keyboard from opening a full-screen editor, and the private IME option is passed as a string
     * to keyboards that read it.
     */
    private void setCollectionEditText() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = convertDpToPx(DP_COLLECTION_EDIT_TEXT_HORIZONTAL_MARGIN);
        layoutParams.rightMargin = convertDpToPx(DP_COLLECTION_EDIT_TEXT_HORIZONTAL_MARGIN);
        layoutParams.topMargin = convertDpToPx(DP_COLLECTION_EDIT_TEXT_VERTICAL_MARGIN);
        layoutParams.bottomMargin = convertDpToPx(DP_COLLECTION_EDIT_TEXT_VERTICAL_MARGIN);

        mCollectionEditText = new EditText(mContext);
        mCollectionEditText.setLayoutParams(layoutParams);
        mCollectionEditText.setHint(Html.fromHtml("<i>"
                + mContext.getString(R.string.collection_list_add_collection_hint) + "</i>"));
        mCollectionEditText.setHintTextColor(Color.parseColor(COLOR_COLLECTION_EDIT_TEXT_HINT));
        mCollectionEditText.setSingleLine(true);
        mCollectionEditText.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        mCollectionEditText.setPrivateImeOptions("disableEmoticonInput=true");
        InputFilter inputFilter = new InputFilter.LengthFilter(MAX_COLLECTION_LENGTH);
        mCollectionEditText.setFilters(new InputFilter[] { inputFilter });

        mCollectionEditText.setFocusableInTouchMode(true);

        mCollectionEditText.addTextChangedListener(mTextWatcher);

        mRootLinearLayout.addView(mCollectionEditText);
    }

    /**
     * Stacks a horizontal divider above the button row.
     */
    private void setBottomLinearLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        mBottomLinearLayout = new LinearLayout(mContext);
        mBottomLinearLayout.setLayoutParams(layoutParams);
        mBottomLinearLayout.setOrientation(LinearLayout.VERTICAL);

        setHorizontalDividerImageView(mBottomLinearLayout);

        setButtonLinearLayout();

        mRootLinearLayout.addView(mBottomLinearLayout);
    }

    /**
     * Lays out Cancel, a vertical divider, then Submit; both buttons have width 0 and weight 1, so
     * they split the row equally.
     */
    private void setButtonLinearLayout() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        mButtonLinearLayout = new LinearLayout(mContext);
        mButtonLinearLayout.setLayoutParams(layoutParams);
        mButtonLinearLayout.setOrientation(LinearLayout.HORIZONTAL);

        setCancelButton();

        setVerticalDividerImageView(mButtonLinearLayout);

        setSubmitButton();

        mBottomLinearLayout.addView(mButtonLinearLayout);
    }

    /**
     * Cancel always starts enabled, unlike Submit.
     */
    private void setCancelButton() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        mCancelButton = new Button(mContext);
        mCancelButton.setLayoutParams(layoutParams);
        mCancelButton.setGravity(Gravity.CENTER);
        mCancelButton.setText(R.string.dialog_cancel);
        mCancelButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDpToPx(DP_BUTTON_TEXT_SIZE));
        mCancelButton.setTextColor(Color.parseColor(COLOR_BUTTON_TEXT_ENABLED));
        mCancelButton.setBackgroundColor(Color.parseColor(COLOR_BACKGROUND));
        mCancelButton.setEnabled(true);
        mCancelButton.setClickable(true);
        mCancelButton.setOnTouchListener(mButtonTouchListener);

        mCancelButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The keyboard is hidden first; the delayed step calls the callback and dismisses
                // afterwards.
                hideSoftKeyboard();
                Handler handler = new Handler();
                Runnable dismissRunnable = new Runnable() {

                    @Override
                    public void run() {
                        // If the dialog closed during the 100 ms, for example after a second tap,
                        // nothing is reported, so onCanceled runs once.
                        if (!isShowing()) {
                            return;
                        }
                        mCallback.onCanceled();
                        dismiss();
                    }
                };
                handler.postDelayed(dismissRunnable, 100);
            }
        });

        mButtonLinearLayout.addView(mCancelButton);
    }

    private void setSubmitButton() {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0,
                LinearLayout.LayoutParams.MATCH_PARENT);
        layoutParams.weight = 1;
        mSubmitButton = new Button(mContext);
        mSubmitButton.setLayoutParams(layoutParams);
        mSubmitButton.setGravity(Gravity.CENTER);
        mSubmitButton.setText(R.string.dialog_submit);
        mSubmitButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, convertDpToPx(DP_BUTTON_TEXT_SIZE));
        // Starts disabled with the disabled text color; only the text watcher enables it.
        mSubmitButton.setTextColor(Color.parseColor(COLOR_BUTTON_TEXT_DISABLED));
        mSubmitButton.setBackgroundColor(Color.parseColor(COLOR_BACKGROUND));
        mSubmitButton.setClickable(true);
        mSubmitButton.setEnabled(false);
        mSubmitButton.setOnTouchListener(mButtonTouchListener);

        mSubmitButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hideSoftKeyboard();
                Handler handler = new Handler();
                Runnable submitRunnable = new Runnable() {

                    @Override
                    public void run() {
                        if (!isShowing()) {
                            return;
                        }
                        // The text is read when the delayed step runs, not when the button was
                        // tapped.
                        String collection = mCollectionEditText.getText().toString();
                        mCallback.onSubmitted(collection);
                        dismiss();
                    }
                };
                handler.postDelayed(submitRunnable, 100);
            }
        });

        mButtonLinearLayout.addView(mSubmitButton);
    }

    /**
     * Uses the text field's window token, the window the keyboard was shown for.
     */
    private void hideSoftKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) mContext
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(mCollectionEditText.getWindowToken(), 0);
    }

}
