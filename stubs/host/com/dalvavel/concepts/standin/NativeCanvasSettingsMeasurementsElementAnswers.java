/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * Answers of NativeCanvasSettingsMeasurementsElement: it offers every display unit, format and
 * precision the app lists (each with its name and a sample, e.g. "Millimeters" / "mm"), keeps the
 * ones the app picks (setDisplayUnits/Format/Precision) and the misc options it toggles, and reports
 * them in state(), telling the listeners of each change (onStateChanged), as the engine does.
 */
package com.dalvavel.concepts.standin;

import com.dalvavel.concepts.core.MeasurementDisplayFormat;
import com.dalvavel.concepts.core.MeasurementDisplayFormatOption;
import com.dalvavel.concepts.core.MeasurementDisplayOptionText;
import com.dalvavel.concepts.core.MeasurementDisplayPrecision;
import com.dalvavel.concepts.core.MeasurementDisplayPrecisionOption;
import com.dalvavel.concepts.core.MeasurementDisplayUnits;
import com.dalvavel.concepts.core.MeasurementDisplayUnitsOption;
import com.dalvavel.concepts.core.MeasurementMiscOption;
import com.dalvavel.concepts.core.ui.CanvasSettingsMeasurementsElement;
import com.dalvavel.concepts.core.ui.CanvasSettingsMeasurementsElementState;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.EnumSet;

public abstract class NativeCanvasSettingsMeasurementsElementAnswers extends CoreShadow {
  private static final String[] UNIT_SAMPLES = {"px", "pt", "auto", "mm", "cm", "m", "km", "auto", "in", "ft", "yd", "mi"};
  private static final String[] FORMAT_SAMPLES = {"1 millimeter", "1 mm", "1\u2033"};
  private static final String[] PRECISION_SAMPLES = {"1", "1/2", "0.1", "0.01", "0.001"};

  public MeasurementDisplayUnits units = MeasurementDisplayUnits.MetricAuto;
  public MeasurementDisplayFormat format = MeasurementDisplayFormat.Abbreviated;
  public MeasurementDisplayPrecision precision = MeasurementDisplayPrecision.Tenths;
  public final EnumMap<MeasurementMiscOption, Boolean> misc = new EnumMap<>(MeasurementMiscOption.class);

  public NativeCanvasSettingsMeasurementsElementAnswers() {
    for (MeasurementMiscOption o : MeasurementMiscOption.values()) misc.put(o, false);
  }

  /** The unit's name without its system: MetricMillimeters gives "Millimeters". */
  private static String name(Enum<?> e) {
    return e.name().replaceFirst("^(Digital|Metric|Imperial)", "");
  }

  private static <E extends Enum<E>> EnumMap<E, MeasurementDisplayOptionText> texts(Class<E> type, String[] samples) {
    EnumMap<E, MeasurementDisplayOptionText> m = new EnumMap<>(type);
    for (E e : type.getEnumConstants()) m.put(e, new MeasurementDisplayOptionText(name(e), samples[e.ordinal()]));
    return m;
  }

  private CanvasSettingsMeasurementsElementState state() {
    CanvasSettingsMeasurementsElementState given =
        (CanvasSettingsMeasurementsElementState) super.answer("stateImpl", CanvasSettingsMeasurementsElementState.class);
    return new CanvasSettingsMeasurementsElementState(given.getDrawingScale(),
        new MeasurementDisplayUnitsOption(units, EnumSet.allOf(MeasurementDisplayUnits.class), texts(MeasurementDisplayUnits.class, UNIT_SAMPLES)),
        new MeasurementDisplayFormatOption(format, EnumSet.allOf(MeasurementDisplayFormat.class), texts(MeasurementDisplayFormat.class, FORMAT_SAMPLES)),
        new MeasurementDisplayPrecisionOption(precision, EnumSet.allOf(MeasurementDisplayPrecision.class), texts(MeasurementDisplayPrecision.class, PRECISION_SAMPLES)),
        new EnumMap<>(misc));
  }

  @Override
  protected Object answer(String method, Class<?> returnType, Object... args) {
    switch (method) {
      case "stateImpl":
        return state();
      case "setDisplayUnitsImpl":
        units = (MeasurementDisplayUnits) args[0];
        break;
      case "setDisplayFormatImpl":
        format = (MeasurementDisplayFormat) args[0];
        break;
      case "setDisplayPrecisionImpl":
        precision = (MeasurementDisplayPrecision) args[0];
        break;
      case "toggleImpl":
        misc.put((MeasurementMiscOption) args[0], !misc.get(args[0]));
        break;
      default:
        return super.answer(method, returnType, args);
    }
    calls.add(method);
    for (Object l : new ArrayList<>(listeners)) {
      ((CanvasSettingsMeasurementsElement.Listener) l).onStateChanged();
    }
    return null;
  }
}
