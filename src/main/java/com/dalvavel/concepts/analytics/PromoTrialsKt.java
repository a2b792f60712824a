/*
 * Stores the last promotion's id, end date and type as three preference strings and merges them
 * into analytics maps. loadPromoDetails reads all three with empty defaults, savePromoDetails
 * writes all three, and addPromoDetails uses loadPromoDetails to decide what to add.
 */
package com.dalvavel.concepts.analytics;

import com.dalvavel.concepts.prefs.UserPreferences;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Triple;

public final class PromoTrialsKt {
  public static final String KeyLastPromotionID = "LastPromotionID";

  public static final String KeyLastPromotionEndDate = "LastPromotionEndDate";

  public static final String KeyLastPromotionType = "LastPromotionType";

  public static final Triple loadPromoDetails(UserPreferences $this$loadPromoDetails) {
    String id = $this$loadPromoDetails.loadString("LastPromotionID", "");
    String endDate = $this$loadPromoDetails.loadString("LastPromotionEndDate", "");
    String type = $this$loadPromoDetails.loadString("LastPromotionType", "");
    return new Triple(id, endDate, type);
  }

  public static final void savePromoDetails(UserPreferences $this$savePromoDetails, String id,
      String endDate, String type) {
    $this$savePromoDetails.saveString("LastPromotionID", id);
    $this$savePromoDetails.saveString("LastPromotionEndDate", endDate);
    $this$savePromoDetails.saveString("LastPromotionType", type);
  }

  public static final Map<String, String> addPromoDetails(UserPreferences $this$addPromoDetails,
      Map<String, String> data) {
    Triple promoDetails = loadPromoDetails($this$addPromoDetails);
    CharSequence id = (String) promoDetails.getFirst();
    CharSequence endDate = (String) promoDetails.getSecond();
    CharSequence type = (String) promoDetails.getThird();
    // Without a promotion id nothing is added and the caller's map is returned unchanged;
    // otherwise a copy is extended. Example: id "p1", end date "" and type "t" add only
    // lastPromotionID=p1 and lastPromotionType=t.
    if (!(id.length() > 0)) return data;
    final Map mutMap = new LinkedHashMap(data);
    // Keys in the event map start lowercase, unlike the preference keys.
    final String key = "lastPromotionID";
    final String value = (String) id;
    mutMap.put(key, value);
    if (endDate.length() > 0) {
      final String key1 = "lastPromotionEndDate";
      final String value1 = (String) endDate;
      mutMap.put(key1, value1);
    }
    if (type.length() > 0) {
      final String key2 = "lastPromotionType";
      final String value2 = (String) type;
      mutMap.put(key2, value2);
    }
    return mutMap;
  }
}
