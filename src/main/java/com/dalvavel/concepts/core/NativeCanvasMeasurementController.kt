package com.dalvavel.concepts.core

/**
 * Object used to manage measurements on the canvas. To display live measurements,
 * register an object that implements the CanvasMeasurementListener interface with addListener.
 * To tell the controller to start measuring, call setEnabled.
 */
class NativeCanvasMeasurementController : NativeObject(), CanvasMeasurementController {

    /**
     * Activates one of the default shortcuts for setting the canvas scale. See enum MeasurementScaleShortcut for details.
     *
     * @param shortcut        The shortcut to activate.
     */
    override fun activateScaleShortcut(
        shortcut: MeasurementScaleShortcut
    ) {
        // Every public member goes through callNative(this) and never calls its external function
        // directly. A new method should follow the same pattern so that native calls keep whatever
        // handling callNative adds.
        callNative(this) { instance -> 
            instance.activateScaleShortcutImpl(
                shortcut
            )
        }
    }

    /**
     * This and every other private external function here has its body in native code. Its name,
     * parameter types and return type form the signature the native side binds to, so renaming or
     * retyping one breaks the link at run time, not at compile time.
     */
    private external fun activateScaleShortcutImpl(
        shortcut: MeasurementScaleShortcut
    )

    /**
     * Add a listener to the list.
     *
     * @param listener        Listener to add.
     */
    override fun addListener(
        listener: CanvasMeasurementListener
    ) {
        // The listener goes to native code as it is. This class keeps no list of its own, so any
        // duplicate handling is up to the native side.
        callNative(this) { instance -> 
            instance.addListenerImpl(
                listener
            )
        }
    }

    private external fun addListenerImpl(
        listener: CanvasMeasurementListener
    )

    /**
     * Converts a measurement to a floating point value.
     *
     * Use this for converting a user-entered measurement into a floating point value (in canvas space).
     *
     * @param measurement     Measurement from the user.
     *
     * @return Converted value.
     */
    override fun convertFromDrawing(
        measurement: Measurement
    ): Float {
        // The result is in canvas space, the same space convertToDrawing takes as its input.
        return callNative(this) { instance ->
            instance.convertFromDrawingImpl(
                measurement
            )
        }
    }

    private external fun convertFromDrawingImpl(
        measurement: Measurement
    ): Float

    /**
     * Converts a floating point value to a measurement.
     *
     * Use this for converting a floating point value (in canvas space) into a measurement for the user.
     *
     * @param value           Floating point value in canvas space.
     * @param unit            Desired unit measurement should be in. If null, then a canvas controller defined default is used.
     *
     * @return Measurement representing value
     */
    override fun convertToDrawing(
        value: Float,
        unit: MeasurementUnit?
    ): Measurement {
        // A null unit crosses into native code as null. The unit actually used can only be learned
        // from the returned Measurement.
        return callNative(this) { instance ->
            instance.convertToDrawingImpl(
                value,
                unit
            )
        }
    }

    private external fun convertToDrawingImpl(
        value: Float,
        unit: MeasurementUnit?
    ): Measurement

    /**
     * Utility to get string representation of a display number format.
     *
     * @param numberFormat    Number format to stringify.
     *
     * @return String representation.
     */
    override fun displayNumberFormatString(
        numberFormat: MeasurementDisplayNumberFormat
    ): String {
        return callNative(this) { instance ->
            instance.displayNumberFormatStringImpl(
                numberFormat
            )
        }
    }

    private external fun displayNumberFormatStringImpl(
        numberFormat: MeasurementDisplayNumberFormat
    ): String

    /**
     * Utility to get string representation of a display unit format.
     *
     * @param unitFormat      Unit format to stringify.
     *
     * @return String representation.
     */
    override fun displayUnitFormatString(
        unitFormat: MeasurementDisplayUnitFormat
    ): String {
        return callNative(this) { instance ->
            instance.displayUnitFormatStringImpl(
                unitFormat
            )
        }
    }

    private external fun displayUnitFormatStringImpl(
        unitFormat: MeasurementDisplayUnitFormat
    ): String

    /**
     * The state of the canvas measurement.
     *
     * @return State of the canvas measurement.
     */
    override val state: MeasurementState
        get() {
            // The getter has no backing field and asks native code on every read. Two reads in a
            // row can return different states, so read once into a local when the same value is
            // needed more than once.
            return callNative(this) { instance -> instance.getStateImpl() }
        }

    private external fun getStateImpl(): MeasurementState

    /**
     * Remove a listener from the list.
     *
     * @param listener        Listener to remove.
     */
    override fun removeListener(
        listener: CanvasMeasurementListener
    ) {
        // This class holds no record of added listeners to check against. Whether a listener that
        // was never added is ignored is decided on the native side.
        callNative(this) { instance -> 
            instance.removeListenerImpl(
                listener
            )
        }
    }

    private external fun removeListenerImpl(
        listener: CanvasMeasurementListener
    )

    /**
     * Get string representation of the scale setting.
     *
     * @return String representation of the scale setting.
     */
    override fun scaleString(): String {
        return callNative(this) { instance ->
            instance.scaleStringImpl(
            )
        }
    }

    private external fun scaleStringImpl(
    ): String

    /**
     * Tells tool tips the scale result depends on when auto-scale is active.
     *
     * @param source          Source for auto-scale.
     */
    override fun setDisplayAutoScaleSource(
        source: MeasurementDisplayAutoScaleSource
    ) {
        // The source given here matters only while auto-scale is active.
        callNative(this) { instance -> 
            instance.setDisplayAutoScaleSourceImpl(
                source
            )
        }
    }

    private external fun setDisplayAutoScaleSourceImpl(
        source: MeasurementDisplayAutoScaleSource
    )

    /**
     * Set the number format for live measurements and in tooltips.
     *
     * @param format          Number format to use for all live measurement numbers and tooltip numbers.
     */
    override fun setDisplayNumberFormat(
        format: MeasurementDisplayNumberFormat
    ) {
        callNative(this) { instance -> 
            instance.setDisplayNumberFormatImpl(
                format
            )
        }
    }

    private external fun setDisplayNumberFormatImpl(
        format: MeasurementDisplayNumberFormat
    )

    /**
     * Tells tool tips which specific unit to use when specific unit format is active.
     *
     * @param unit            Unit used by the specific unit format.
     */
    override fun setDisplaySpecificUnitSource(
        unit: MeasurementUnit
    ) {
        // The unit given here matters only while the specific unit format is selected through
        // setDisplayUnitFormat.
        callNative(this) { instance -> 
            instance.setDisplaySpecificUnitSourceImpl(
                unit
            )
        }
    }

    private external fun setDisplaySpecificUnitSourceImpl(
        unit: MeasurementUnit
    )

    /**
     * Set the unit format (how the system units are displayed) for live measurements and in tooltips.
     *
     * @param format          Unit format to use for all live measurements and tooltips.
     */
    override fun setDisplayUnitFormat(
        format: MeasurementDisplayUnitFormat
    ) {
        callNative(this) { instance -> 
            instance.setDisplayUnitFormatImpl(
                format
            )
        }
    }

    private external fun setDisplayUnitFormatImpl(
        format: MeasurementDisplayUnitFormat
    )

    /**
     * Set if measuring on the canvas is enabled.
     *
     * @param enabled         True to start measuring (live measurement will be active), false to stop.
     */
    override fun setEnabled(
        enabled: Boolean
    ) {
        // Measuring is switched on or off only by this call. Listeners added here get live
        // measurements only while it is on.
        callNative(this) { instance -> 
            instance.setEnabledImpl(
                enabled
            )
        }
    }

    private external fun setEnabledImpl(
        enabled: Boolean
    )

    /**
     * Sets the scale in a particular space.
     *
     * @param space           Space to set scale in.
     * @param measurement     String representation of the measurement, similar to "2.0in".
     *
     * @return True if set successfully.
     */
    override fun setScale(
        space: MeasurementScaleSpace,
        measurement: String
    ): Boolean {
        // The string is passed through unparsed, and a format that is not accepted is reported
        // only through the false result, not by an exception. Callers should check the result
        // before treating the scale as changed.
        return callNative(this) { instance ->
            instance.setScaleImpl(
                space, 
                measurement
            )
        }
    }

    private external fun setScaleImpl(
        space: MeasurementScaleSpace,
        measurement: String
    ): Boolean

    /**
     * Swap the direction (horizontal, vertical) on the live measurement.
     *
     * @param swapLiveMeasurementDirection  Whether to swap the direction or not.
     */
    override fun setSwapLiveMeasurementDirection(
        swapLiveMeasurementDirection: Boolean
    ) {
        callNative(this) { instance -> 
            instance.setSwapLiveMeasurementDirectionImpl(
                swapLiveMeasurementDirection
            )
        }
    }

    private external fun setSwapLiveMeasurementDirectionImpl(
        swapLiveMeasurementDirection: Boolean
    )

    /**
     * Converts a measurement to a user-friendly string.
     *
     * @param measurement     Measurement to convert.
     * @param addUnit         True for string to include unit name, false for no unit in string.
     * @param abbreviateValue True to show an abbreviated number instead of the full value.
     * @return String readable by the user describing the measurement.
     */
    override fun toString(
        measurement: Measurement,
        addUnit: Boolean,
        abbreviateValue: Boolean
    ): String {
        // This three-argument toString overrides the member declared by
        // CanvasMeasurementController, not Any.toString. A call to toString() with no arguments
        // still gets the default object string, not a measurement.
        return callNative(this) { instance ->
            instance.toStringImpl(
                measurement, 
                addUnit, 
                abbreviateValue
            )
        }
    }

    private external fun toStringImpl(
        measurement: Measurement,
        addUnit: Boolean,
        abbreviateValue: Boolean
    ): String

    /**
     * Get the string representation of a unit.
     *
     * @param unit            Unit to generate string for.
     * @param fullName        True to get the full name of a unit, false to get the unit abbreviation.
     *
     * @return String representation of unit.
     */
    override fun unitToString(
        unit: MeasurementUnit,
        fullName: Boolean
    ): String {
        return callNative(this) { instance ->
            instance.unitToStringImpl(
                unit, 
                fullName
            )
        }
    }

    private external fun unitToStringImpl(
        unit: MeasurementUnit,
        fullName: Boolean
    ): String

}
