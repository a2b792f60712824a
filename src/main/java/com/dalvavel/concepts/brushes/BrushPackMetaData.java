/*
 * Static catalogue of built-in brush ids. It maps each id to its ToolType, derives the reverse map
 * from that, keeps the list invalidToolIdsForSelection, and picks fixed colours for certain tools.
 * All tables are built once in the static initialiser and reached through the INSTANCE singleton,
 * with the helpers in BrushPackMetaDataKt reading the two maps. The id strings appear both as
 * constants and as literal switch cases, so the two must stay equal.
 */
package com.dalvavel.concepts.brushes;

import com.dalvavel.concepts.core.ToolType;
import com.dalvavel.concepts.extensions.ColorXKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.Pair;

public final class BrushPackMetaData {
  public static final String PackIdBasic = "brush_package_00257C83-90E8-4D7F-8E9E-B2897E59E5B6";

  public static final String PackIdTools = "brush_package_7B67E2BE-CC50-45ED-8F1A-EF7CEE07F2D7";

  public static final String BrushIdBasicBallpointPen = "9BB5063B-860F-4FD3-9B75-6CCEBCC5B927";

  public static final String BrushIdBasicEraser = "AC8A8EE2-EB2A-4620-98E5-F16C3330471F";

  public static final String BrushIdBasicEraserSoft = "3A869DB1-7042-44F8-90EC-D6C5B36ADF89";

  public static final String BrushIdBasicNudge = "0E76B839-F6CE-4F20-9782-BBB9A7FA9A66";

  public static final String BrushIdBasicPencilSoft = "40DECC97-4C09-4EC1-815E-1176AD466AFB";

  public static final String BrushIdBasicPan = "D0711E05-1484-444A-865F-1C8F464B33EC";

  public static final String BrushIdBasicSelection = "CB456B2F-B37E-47EC-8849-6D05F5E5E2AD";

  public static final String BrushIdBasicSlice = "E61C141E-E0A1-4F11-A47B-5F140E66F503";

  public static final String BrushIdBasicText = "03710331-06B9-40F7-AAC6-F8B5B4894E0F";

  public static final String BrushIdBasicZoom = "E4D8A87F-8EE7-486A-98B6-699C05F6B837";

  public static final String BrushIdBasicRotate = "CE22DD43-D3E4-4CAB-BD2A-18EB876CC089";

  public static final String BrushIdBasicFill = "E17F8C2B-75B7-4C60-881C-0B305C3BD751";

  public static final String BrushIdBasicAirbrush = "2F8B6D71-3FC2-4AF9-AC89-E71935185CA0";

  private static final String BrushIdBasicDottedBrush = "90415B25-697E-41F0-B331-82C535FF4CFD";

  private static final String BrushIdBasicFountainPen = "A57A0F2E-3027-4F20-89A0-B4B3D17BA28B";

  private static final String BrushIdBasicInverseFountainPen = "D6116A62-B74A-438A-93E0-DB47A3172867";

  public static final String BrushIdBasicDynamicPen = "7F0171B9-0E3C-405A-AE0E-D9BFC704F32D";

  private static final String BrushIdBasicMarker = "FF4CC8FC-3CC7-455E-9187-34B5BAB447A9";

  private static final String BrushIdBasicPencilHard = "6556051C-DB08-4B61-898B-81FEA56A3C7B";

  private static final String BrushIdBasicWatercolor = "5FA83B40-7C90-4437-BB6B-7D17BF1A2978";

  private static final String BrushIdBasicWire = "9DDF951B-1F69-45D0-B409-5C874FC4CCDD";

  /**
   * Keys are brush id strings and values their ToolType: 21 entries, with every id and every
   * ToolType distinct, which keeps the reverse map one-to-one.
   */
  private static final java.util.Map<java.lang.String, com.dalvavel.concepts.core.ToolType> builtInToolTypes;

  /**
   * Inverse of builtInToolTypes, keyed by ToolType; it has no entry for a ToolType without a
   * built-in id, such as CustomBrush.
   */
  private static final java.util.Map<com.dalvavel.concepts.core.ToolType, java.lang.String> builtInToolIds;

  private static final java.util.List<java.lang.String> invalidToolIdsForSelection;

  public static final BrushPackMetaData INSTANCE;

  private BrushPackMetaData() { super(); }

  public final Map<java.lang.String, com.dalvavel.concepts.core.ToolType> getBuiltInToolTypes$common() {
    return builtInToolTypes;
  }

  public final Map<com.dalvavel.concepts.core.ToolType, java.lang.String> getBuiltInToolIds$common() {
    return builtInToolIds;
  }

  public final List<java.lang.String> getInvalidToolIdsForSelection() {
    return invalidToolIdsForSelection;
  }

  /**
   * Returns a fixed colour int for the selection, nudge, pan, slice, zoom and rotate ids and for
   * the two eraser ids, or null when the tool has no fixed colour; a null toolId also gives null.
   */
  public final Integer fixedToolColor(String toolId, int bgColour) {
    if (toolId == null) {
      return null;
    }
    switch (toolId) {
      case "CB456B2F-B37E-47EC-8849-6D05F5E5E2AD":
      case "0E76B839-F6CE-4F20-9782-BBB9A7FA9A66":
      case "D0711E05-1484-444A-865F-1C8F464B33EC":
      case "E61C141E-E0A1-4F11-A47B-5F140E66F503":
      case "E4D8A87F-8EE7-486A-98B6-699C05F6B837":
      case "CE22DD43-D3E4-4CAB-BD2A-18EB876CC089": {
        // The colour depends on the background: for the pan id, a bgColour that lightColor judges
        // light yields -14868446, and any other yields -1.
        return (ColorXKt.lightColor(bgColour) ? -14868446 : -1);

      }
      // Both eraser ids share one constant colour regardless of bgColour.
      case "AC8A8EE2-EB2A-4620-98E5-F16C3330471F": {
        return -1929589;

      }
      case "3A869DB1-7042-44F8-90EC-D6C5B36ADF89": {
        return -1929589;

      }

      default: {
        return null;

      }
    }
  }

  /**
   * True for exactly the six ids that fixedToolColor colours by background; the two case lists
   * must stay identical.
   */
  public final boolean isMonoToolColor(String toolId) {
    if (toolId == null) {
      return false;
    }
    switch (toolId) {
      case "CB456B2F-B37E-47EC-8849-6D05F5E5E2AD":
      case "0E76B839-F6CE-4F20-9782-BBB9A7FA9A66":
      case "D0711E05-1484-444A-865F-1C8F464B33EC":
      case "E61C141E-E0A1-4F11-A47B-5F140E66F503":
      case "E4D8A87F-8EE7-486A-98B6-699C05F6B837":
      case "CE22DD43-D3E4-4CAB-BD2A-18EB876CC089": {
        return true;

      }

      default: {
        return false;

      }
    }
  }

  static {
    // The maps are filled in order: builtInToolTypes must exist before the reverse map is derived
    // from its entries.
    INSTANCE = new BrushPackMetaData();
    builtInToolTypes = MapsKt.mapOf(new Pair[]{
      new Pair("E17F8C2B-75B7-4C60-881C-0B305C3BD751",ToolType.Fill),
       new Pair("CB456B2F-B37E-47EC-8849-6D05F5E5E2AD",ToolType.Selection),
       new Pair("D0711E05-1484-444A-865F-1C8F464B33EC",ToolType.Pan),
       new Pair("0E76B839-F6CE-4F20-9782-BBB9A7FA9A66",ToolType.Nudge),
       new Pair("E61C141E-E0A1-4F11-A47B-5F140E66F503",ToolType.Slice),
       new Pair("40DECC97-4C09-4EC1-815E-1176AD466AFB",ToolType.SoftPencil),
       new Pair("6556051C-DB08-4B61-898B-81FEA56A3C7B",ToolType.HardPencil),
       new Pair("3A869DB1-7042-44F8-90EC-D6C5B36ADF89",ToolType.SoftEraser),
       new Pair("03710331-06B9-40F7-AAC6-F8B5B4894E0F",ToolType.Text),
       new Pair("2F8B6D71-3FC2-4AF9-AC89-E71935185CA0",ToolType.Airbrush),
       new Pair("FF4CC8FC-3CC7-455E-9187-34B5BAB447A9",ToolType.Marker),
       new Pair("90415B25-697E-41F0-B331-82C535FF4CFD",ToolType.DottedBrush),
       new Pair("9DDF951B-1F69-45D0-B409-5C874FC4CCDD",ToolType.Wire),
       new Pair("AC8A8EE2-EB2A-4620-98E5-F16C3330471F",ToolType.Eraser),
       new Pair("A57A0F2E-3027-4F20-89A0-B4B3D17BA28B",ToolType.FountainPen),
       new Pair("D6116A62-B74A-438A-93E0-DB47A3172867",ToolType.InverseFountainPen),
       new Pair("9BB5063B-860F-4FD3-9B75-6CCEBCC5B927",ToolType.BallpointPen),
       new Pair("5FA83B40-7C90-4437-BB6B-7D17BF1A2978",ToolType.Watercolor),
       new Pair("E4D8A87F-8EE7-486A-98B6-699C05F6B837",ToolType.Zoom),
       new Pair("CE22DD43-D3E4-4CAB-BD2A-18EB876CC089",ToolType.Rotate),
       new Pair("7F0171B9-0E3C-405A-AE0E-D9BFC704F32D",ToolType.DynamicPen)});
    // reverse lookup: tool type to built-in brush id
    final Iterable entries = builtInToolTypes.entrySet();
    // The map is sized from the entry count, falling back to 10 when no size is available, and
    // never below 16.
    final int capacity = MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entries, 10));
    final LinkedHashMap toolIds = new LinkedHashMap(capacity < 16 ? 16 : capacity);
    for (final Object element : entries) {
      final Map.Entry it = (Map.Entry)element;
      // Each entry is stored value-to-key; if two ids ever shared a ToolType, the later entry in
      // iteration order would overwrite the earlier one.
      toolIds.put(it.getValue(), it.getKey());
    }
    builtInToolIds = (Map<com.dalvavel.concepts.core.ToolType,java.lang.String>)toolIds;
    // Seven ids: the six background-coloured tools of fixedToolColor plus the text tool, fixed at
    // class initialisation.
    invalidToolIdsForSelection = CollectionsKt.listOf(new String[]{ BrushIdBasicSelection, BrushIdBasicPan, BrushIdBasicNudge, BrushIdBasicSlice, BrushIdBasicText, BrushIdBasicZoom, BrushIdBasicRotate });
  }
}
