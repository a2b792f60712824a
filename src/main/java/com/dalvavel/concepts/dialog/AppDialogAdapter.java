/*
 * Supplies the pages of the app menu dialog to a ConceptsViewFlipper. A page position maps through
 * AppDialogIndexing to an AppMenuOption, which gives the page title string and the layout to
 * inflate. The caller's configuration callback then fills each inflated page. The indexing and
 * getViewCount both derive from the same four visibility flags, so they must stay in step.
 */
package com.dalvavel.concepts.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalvavel.concepts.dialog.ConceptsViewFlipper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AppDialogAdapter implements ConceptsViewFlipper.Adapter<AppMenuOption> {
   public static final int $stable = 8;
   private final Resources resources;
   private final AppDialogConfig mainDialogConfig;
   private final boolean showAccount;
   private final boolean showBackup;
   private final Function2<ViewGroup, AppMenuOption, Unit> configuration;
   private AppDialogIndexing indexing;

   public AppDialogAdapter(Resources resources, AppDialogConfig mainDialogConfig, boolean showAccount, boolean showBackup, Function2<? super ViewGroup, ? super AppMenuOption, Unit> configuration) {
      this.resources = resources;
      this.mainDialogConfig = mainDialogConfig;
      this.showAccount = showAccount;
      this.showBackup = showBackup;
      this.configuration = (Function2<ViewGroup, AppMenuOption, Unit>) configuration;
      // Built once from the account and backup flags and the config's about and help flags, the
      // same four that getViewCount counts.
      this.indexing = new AppDialogIndexing(showAccount, showBackup, mainDialogConfig.getShowAbout(), mainDialogConfig.getShowHelp());
   }

   private final AppMenuOption appDialogOption(int position) {
      return this.indexing.convertPositionToMenuOption(position);
   }

   /**
    * Maps an option back to its page index, the inverse of appDialogOption.
    */
   public final int convertOrdinal(AppMenuOption option) {
      return this.indexing.convertMenuOptionToIndex(option);
   }

   @Override
   public String getPageTitle(int position) {
      Resources res = this.resources;
      int stringResId = this.appDialogOption(position).getStringResId();
      return res.getString(stringResId);
   }

   @Override
   public View getViewAt(Context context, int position) {
      AppMenuOption option = this.appDialogOption(position);
      int layoutResId = option.getLayoutResId();
      LayoutInflater inflater = LayoutInflater.from(context);
      // With a null parent, the root's XML layout params are not applied, and the cast below
      // requires the layout root to be a ViewGroup.
      View inflated = inflater.inflate(layoutResId, null);
      ViewGroup view = (ViewGroup) inflated;
      this.configuration.invoke(view, option);
      return view;
   }

   @Override
   public int getViewCount() {
      // Counts one page per enabled flag. For example, about and help on, backup off and account
      // on gives 3 pages.
      int res = 0;
      if (this.mainDialogConfig.getShowAbout()) {
         ++res;
      }

      if (this.mainDialogConfig.getShowHelp()) {
         ++res;
      }

      if (this.showBackup) {
         ++res;
      }

      if (this.showAccount) {
         ++res;
      }

      return res;
   }

   @Override
   public void updateViewAt(ViewGroup savedView, int position) {
   }

   @Override
   public AppMenuOption getTag(int position) {
      return this.appDialogOption(position);
   }
}
