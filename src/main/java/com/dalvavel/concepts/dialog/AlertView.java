/*
 * Builds a modal alert that inflates its own layout into itself and styles the title, an optional
 * description and the submit and cancel buttons for light or dark mode. The submit and cancel
 * handlers store true or false in result and then dismiss the view. invokeDismissListener passes
 * result to the caller's function, so a dismissal that no button caused reports false, the field's
 * default. The Integer-description constructor turns the resource into a view and delegates to the
 * View constructor, which holds all the setup. The mask constructors fill in defaults for the last
 * three options.
 */
package com.dalvavel.concepts.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.databinding.AlertViewContentBinding;
import com.dalvavel.concepts.view.ModalDialogContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import unnamed.ClickAdapter;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AlertView
extends ModalDialogContainer {

    public final static int $stable =  8;

    private final AlertViewContentBinding binding;
    /**
     * Starts false and is set only by the button handlers just before dismiss, so the dismiss
     * listener always sees the button that closed the dialog.
     */
    private boolean result;

    public AlertView(
        Context context,
        Integer description,
        boolean isLightMode,
        int title,
        Integer submitString,
        Integer cancelString,
        boolean isDanger,
        Function1<? super Boolean, Unit> dismissListener)
    {
        // A null description resource becomes a null view, which the main constructor takes to
        // mean no description row.
        this(
          context, 
          description != null
            ? AlertViewKt.descriptionTextView(context, description.intValue(), isLightMode)
            : null, 
          isLightMode, 
          title, 
          submitString, 
          cancelString, 
          isDanger, 
          dismissListener
        );
    }

    public AlertView(
        Context context,
        View descriptionView,
        boolean isLightMode,
        int title,
        Integer submitString,
        Integer cancelString,
        boolean isDanger,
        Function1<? super Boolean, Unit> dismissListener)
    {
        super(context);

        // attachToRoot is true, so the inflated content becomes this container's child at once and
        // the binding's views can be styled right away.
        AlertViewContentBinding binding = AlertViewContentBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;

        // The caller's function is wrapped rather than called directly, so it receives only the
        // Boolean result and not the container's own dismiss details.
        setDismissListener(() -> invokeDismissListener(dismissListener, this));
        setLayoutTransition(DialogsXKt.changingLayoutTransition());

        binding.centerContainer.setBackground(context.getDrawable(isLightMode ? R.drawable.dialog_background_light : R.drawable.dialog_background_dark));
        
        binding.title.setText(title);
        // Title text is set from the int resource first and then styled; only the appearance
        // depends on the mode.
        int textStyle = isLightMode ? R.style.AlertDialogTitle_Light : R.style.AlertDialogTitle_Dark;
        binding.title.setTextAppearance(textStyle);

        if (descriptionView != null) {
            // Index 1 places the description directly after the first child of centerContainer.
            binding.centerContainer.addView(descriptionView, 1, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        }

        int buttonStyle = isLightMode ? R.style.AlertDialogButton_Light : R.style.AlertDialogButton_Dark;
        // With a null submitString the button keeps whatever text the layout gives it; the same
        // holds for cancelString below.
        if (submitString != null) {
            binding.submitButton.setText(submitString.intValue());
        }
        // The appearance is applied before the danger colour because a style's text colour could
        // otherwise overwrite it.
        binding.submitButton.setTextAppearance(buttonStyle);
        if (isDanger) {
            binding.submitButton.setTextColor(context.getColor(com.dalvavel.concepts.common.R.color.danger));
        }
        
        if (cancelString != null) {
            binding.cancelButton.setText(cancelString.intValue());
        }
        binding.cancelButton.setTextAppearance(buttonStyle);

        binding.submitButton.setOnClickListener(new ClickAdapter(this, (byte) 0));
        binding.cancelButton.setOnClickListener(new ClickAdapter(this, (byte) 1));
    }

    /**
     * Reads result at dismiss time, not when the listener was built, so later button clicks are
     * reflected.
     */
    private static final Unit dismissListenerLambda(Function1 dismissListener, AlertView alertView) {
      dismissListener.invoke(alertView.result);
      return Unit.INSTANCE;
    }

    /**
     * result must be set before dismiss(), because dismissing is what triggers the listener that
     * reads it.
     */
    private static final void submitClickLambda(AlertView alertView, View view) {
      alertView.result = true;
      alertView.dismiss();
    }

    private static final void cancelClickLambda(AlertView alertView, View view) {
      alertView.result = false;
      alertView.dismiss();
    }

    public static Unit invokeDismissListener(Function1 dismissListener, AlertView alertView) {
        return dismissListenerLambda(dismissListener, alertView);
    }

    public static void onSubmitClicked(AlertView alertView, View view) {
        submitClickLambda(alertView, view);
    }

    public static void onCancelClicked(AlertView alertView, View view) {
        cancelClickLambda(alertView, view);
    }

    // Default-argument constructor: mask bits 0x10, 0x20 and 0x40 select the defaults
    // for submitString, cancelString and isDanger.
    public AlertView(Context context, View descriptionView, boolean isLightMode, int title, Integer submitString,
            Integer cancelString, boolean isDanger, Function1 dismissListener, int mask, DefaultConstructorMarker marker) {
      // Only the bits 0x10, 0x20 and 0x40 are examined, so any other bits in the mask are ignored.
      // For example, mask 0x30 clears both button labels and keeps the caller's isDanger.
      this(context, descriptionView, isLightMode, title,
              (mask & 0x10) != 0 ? null : submitString,
              (mask & 0x20) != 0 ? null : cancelString,
              (mask & 0x40) != 0 ? false : isDanger,
              dismissListener);
   }

   /**
    * Behaves like the View-based mask constructor but routes through the Integer constructor,
    * which turns description into a view first.
    */
   public AlertView(Context context, Integer description, boolean isLightMode, int title, Integer submitString,
            Integer cancelString, boolean isDanger, Function1 dismissListener, int mask, DefaultConstructorMarker marker) {
      this(context, description, isLightMode, title,
              (mask & 0x10) != 0 ? null : submitString,
              (mask & 0x20) != 0 ? null : cancelString,
              (mask & 0x40) != 0 ? false : isDanger,
              dismissListener);
   }
}
