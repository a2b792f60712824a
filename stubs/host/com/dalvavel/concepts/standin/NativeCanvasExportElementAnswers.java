/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasExportElement: it keeps the export settings the app chooses. Every format
 * is offered; JPEG and PNG are free, the others are locked to a purchase (requiresPurchase while one
 * of them is active). The regions Screen, Drawing and Artboard are available (no selection, no PDF).
 * chooseFormat/chooseRegion change the active one and tell the listeners. exportToFile(file) writes
 * the export: the stand-in draws nothing, so a JPEG/PNG is a single transparent pixel and any other
 * format an empty file; the completion is ready at once (ErrorOr.Success(Unit), or Failed(null) if
 * the file can't be written).
 */
package com.dalvavel.concepts.standin;

import android.graphics.Bitmap;
import com.dalvavel.concepts.core.ErrorOr;
import com.dalvavel.concepts.core.export.Format;
import com.dalvavel.concepts.core.export.Region;
import com.dalvavel.concepts.core.ui.CanvasExportElement;
import com.dalvavel.concepts.core.ui.CanvasExportElementFormatChoice;
import com.dalvavel.concepts.core.ui.CanvasExportElementFormats;
import com.dalvavel.concepts.core.ui.CanvasExportElementRegionChoice;
import com.dalvavel.concepts.core.ui.CanvasExportElementRegions;
import com.dalvavel.concepts.core.ui.CanvasExportElementState;
import com.dalvavel.concepts.core.ui.ChoiceStatus;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.EnumMap;

public abstract class NativeCanvasExportElementAnswers extends CoreShadow {
  public Format format = Format.JPEG;
  public Region region = Region.Drawing;

  private static boolean free(Format f) {
    return f == Format.JPEG || f == Format.PNG;
  }

  private static String extension(Format f) {
    switch (f) {
      case JPEG: return "jpg";
      case PNG: return "png";
      case PSD: return "psd";
      case DXF: return "dxf";
      case SVG: return "svg";
      case Concepts: return "concepts";
      default: return "pdf";
    }
  }

  private CanvasExportElementState state() {
    EnumMap<Format, CanvasExportElementFormatChoice> formats = new EnumMap<>(Format.class);
    for (Format f : Format.values()) formats.put(f, new CanvasExportElementFormatChoice(ChoiceStatus.Available, !free(f)));
    EnumMap<Region, CanvasExportElementRegionChoice> regions = new EnumMap<>(Region.class);
    regions.put(Region.Screen, new CanvasExportElementRegionChoice(ChoiceStatus.Available));
    regions.put(Region.Drawing, new CanvasExportElementRegionChoice(ChoiceStatus.Available));
    regions.put(Region.Artboard, new CanvasExportElementRegionChoice(ChoiceStatus.Available));
    regions.put(Region.Selection, new CanvasExportElementRegionChoice(ChoiceStatus.Unavailable));
    return new CanvasExportElementState(new CanvasExportElementFormats(format, formats),
        new CanvasExportElementRegions(region, regions, "", null), null, null, !free(format), extension(format));
  }

  private void tell() {
    for (Object l : new ArrayList<>(listeners)) ((CanvasExportElement.Listener) l).onStateChanged();
  }

  @Override
  @SuppressWarnings({"rawtypes", "unchecked"})
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        calls.add(method);
        return state();
      case "chooseFormatImpl":
        calls.add(method);
        format = (Format) args[0];
        tell();
        return null;
      case "chooseRegionImpl":
        calls.add(method);
        region = (Region) args[0];
        tell();
        return null;
      case "exportToFileImpl": {
        calls.add(method);
        File file = (File) args[0];
        if (file.getParentFile() != null) file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
          if (format == Format.JPEG || format == Format.PNG) {
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).compress(
                format == Format.PNG ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
          }
          return NativeCanvasDocumentControllerAnswers.completed(new ErrorOr.Success(kotlin.Unit.INSTANCE));
        } catch (IOException e) {
          return NativeCanvasDocumentControllerAnswers.completed(new ErrorOr.Failed(null));
        }
      }
      default:
        return super.answer(method, returnType, args);
    }
  }
}
