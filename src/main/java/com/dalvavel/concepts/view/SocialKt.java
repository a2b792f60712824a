/*
 * Fills a horizontal LinearLayout with one ImageButton per social network, using a China-specific
 * set when isLocaleChina says the locale is China and an international set otherwise. Each button
 * takes its icon and view id from its SocialNetwork entry and shares the caller's click and hover
 * listeners, so handlers tell buttons apart by id. Buttons are only appended, so a second call on
 * the same layout adds a second row.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.utility.LocaleXKt;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public final class SocialKt {
   public static final void createSocialButtons(Context context, Locale locale, LinearLayout layout, View.OnClickListener listener, View.OnHoverListener hoverListener) {
      List networks;
      if (LocaleXKt.isLocaleChina(locale)) {
         networks = CollectionsKt.listOf(new SocialNetwork[]{SocialNetwork.Youku, SocialNetwork.Weibo, SocialNetwork.Jianshu, SocialNetwork.Bilibili});
      } else {
         networks = CollectionsKt.listOf(new SocialNetwork[]{SocialNetwork.Youtube, SocialNetwork.Discord, SocialNetwork.Instagram, SocialNetwork.LinkedIn, SocialNetwork.Pinterest});
      }

      // Half the margin dimension becomes the padding on all four sides of every button. For
      // example, a 16px dimension gives 8px padding, a 16px start margin on the first button and a
      // 16px end margin on the last, while inner buttons have zero margin.
      int padding = context.getResources().getDimensionPixelSize(R.dimen.external_links_margin) / 2;
      Iterator iterator = networks.iterator();

      int index;
      for(index = 0; iterator.hasNext(); ++index) {
         Object next = iterator.next();
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
            throw null;
         }

         SocialNetwork network = (SocialNetwork)next;
         ImageButton button = new ImageButton(context);
         button.setImageResource(network.getIcon());
         button.setId(network.getId());
         button.setOnClickListener(listener);
         button.setOnHoverListener(hoverListener);
         button.setBackgroundResource(R.drawable.social_button_background);
         LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
         // The first and last buttons get a doubled outer margin
         byte startFactor;
         if (index == 0) {
            startFactor = 2;
         } else {
            startFactor = 0;
         }

         byte endFactor;
         if (index == networks.size() - 1) {
            endFactor = 2;
         } else {
            endFactor = 0;
         }

         button.setPadding(padding, padding, padding, padding);
         params.setMargins(padding * startFactor, 0, padding * endFactor, 0);
         layout.addView(button, params);
      }

   }
}
