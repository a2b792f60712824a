/*
 * Shows a modal dialog that reports a sync conflict on a named project and offers three ways to
 * settle it. The constructor builds the whole view: it inflates the layout into this container,
 * styles it for light or dark mode, and wires each button to record a Resolution and then dismiss.
 * Only the dismiss listener calls onResolve, and it passes whatever the resolution field holds at
 * that moment.
 */
package com.dalvavel.concepts.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.databinding.SyncConflictViewBinding;
import com.dalvavel.concepts.view.ModalDialogContainer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;

public final class SyncConflictView extends ModalDialogContainer {
  private final SyncConflictViewBinding binding;
  private Resolution resolution;

  public SyncConflictView(Context context, String projectTitle, boolean lightMode, Function1<? super Resolution, Unit> onResolve) {
    super(context);
    
    LayoutInflater inflater = LayoutInflater.from(context);
    // Passing true attaches the inflated layout to this container, and binding keeps the
    // references to its views.
    SyncConflictViewBinding syncConflictViewBinding = SyncConflictViewBinding.inflate(inflater, this, true);
    
    this.binding = syncConflictViewBinding;
    // Each button overwrites this default, so it reaches onResolve only when the dialog closes
    // some other way.
    this.resolution = SyncConflictView.Resolution.CANCEL;
    
    // Report the chosen resolution (CANCEL unless a button was pressed) when the dialog closes
    setDismissListener(() -> {
      onResolve.invoke(this.resolution);
      return Unit.INSTANCE;
    });
    
    setLayoutTransition(DialogsXKt.changingLayoutTransition());
    
    // The one lightMode flag picks the background here, and below it the title style and the
    // message colour.
    int backgroundResId = lightMode ? R.drawable.dialog_background_light : R.drawable.dialog_background_dark;
    this.binding.centerContainer.setBackground(context.getDrawable(backgroundResId));
    
    this.binding.title.setText(com.dalvavel.concepts.gallery.R.string.sync_conflict_title);
    int titleAppearance = lightMode ? com.dalvavel.concepts.common.R.style.dialog_title_appearance_light
        : com.dalvavel.concepts.common.R.style.dialog_title_appearance_dark;
    this.binding.title.setTextAppearance(titleAppearance);
    
    // projectTitle fills the format argument of the conflict message.
    this.binding.message.setText(context.getString(com.dalvavel.concepts.gallery.R.string.sync_conflict_message, projectTitle));
    int messageColor = lightMode ? com.dalvavel.concepts.common.R.color.black : com.dalvavel.concepts.common.R.color.white;
    this.binding.message.setTextColor(context.getColor(messageColor));
    
    // All three buttons use the same text style whatever lightMode is.
    this.binding.keepLocalButton.setTextAppearance(com.dalvavel.concepts.common.R.style.dialog_button);
    this.binding.keepRemoteButton.setTextAppearance(com.dalvavel.concepts.common.R.style.dialog_button);
    this.binding.keepBothButton.setTextAppearance(com.dalvavel.concepts.common.R.style.dialog_button);
    
    this.binding.keepLocalButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View it) {
        // The field is set before dismiss so that the dismiss listener reads KEEP_LOCAL; the other
        // two buttons keep the same order.
        SyncConflictView.this.resolution = SyncConflictView.Resolution.KEEP_LOCAL;
        dismiss();
      }
    });
    
    this.binding.keepRemoteButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View it) {
        SyncConflictView.this.resolution = SyncConflictView.Resolution.KEEP_REMOTE;
        dismiss();
      }
    });
    
    this.binding.keepBothButton.setOnClickListener(new View.OnClickListener() {
      public void onClick(View it) {
        SyncConflictView.this.resolution = SyncConflictView.Resolution.KEEP_BOTH;
        dismiss();
      }
    });
  }

  /**
   * The outcomes passed to onResolve: one for each button, plus CANCEL as the starting value.
   */
  public enum Resolution {
    KEEP_LOCAL,
    KEEP_REMOTE,
    KEEP_BOTH,
    CANCEL;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
      return entries;
    }
  }
}
