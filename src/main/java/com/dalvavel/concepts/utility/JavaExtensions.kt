/*
 * The Kotlin forms of the functions that live as static methods in the Java *Kt classes of this
 * package; Kotlin cannot import a Java static method. Each one calls the Java method.
 */
package com.dalvavel.concepts.utility

import android.content.Context
import android.net.Uri
import android.view.View
import androidx.window.layout.WindowLayoutInfo
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.core.DrawingLoadError
import com.dalvavel.concepts.core.EraserActionKind
import com.dalvavel.concepts.core.FingerActionKind
import com.dalvavel.concepts.core.ToastIndicator
import com.dalvavel.concepts.core.ToolDimension
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.ToolPropertySet
import com.dalvavel.concepts.core.ui.CanvasSettingsMeasurementsElementState
import com.dalvavel.concepts.core.ui.CanvasSettingsTouchInputElementMultiTapOption
import com.dalvavel.concepts.core.ui.QuickClearAction
import com.dalvavel.concepts.window.FoldControlsEffects

fun brushOptionAvailable(propertySet: ToolPropertySet, brushOption: BrushOption): Boolean =
    CoreXKt.brushOptionAvailable(propertySet, brushOption)
fun toDimension(option: BrushOption): ToolDimension? = CoreXKt.toDimension(option)
@JvmName("toolIdOf")
fun toolId(identifier: ToolIdentifier): String = CoreXKt.toolId(identifier)
fun ToolIdentifier.toolId(): String = CoreXKt.toolId(this)
fun toolIdentifier(kind: EraserActionKind): String = CoreXKt.toolIdentifier(kind)
fun unsupportedFingerAction(kind: FingerActionKind): Boolean = CoreXKt.unsupportedFingerAction(kind)
fun unsupportedMultiTapOption(option: CanvasSettingsTouchInputElementMultiTapOption): Boolean =
    CoreXKt.unsupportedMultiTapOption(option)

/**
 * The nullable Boolean comes straight from EngineXKt, so callers must handle null themselves.
 */
fun CanvasSettingsMeasurementsElementState.swapMeasurementDirection(): Boolean? =
    EngineXKt.swapMeasurementDirection(this)
fun CanvasSettingsMeasurementsElementState.useScaleInStatusBar(): Boolean? =
    EngineXKt.useScaleInStatusBar(this)

/**
 * These functions delegate to ErrorsKt: one maps a load error to a resource id, and the others
 * show a message on a view.
 */
fun DrawingLoadError.errorResId(): Int = ErrorsKt.errorResId(this)
@JvmName("showErrorOf")
fun showError(view: View, msg: String) = ErrorsKt.showError(view, msg)
fun View.showError(msg: String) = ErrorsKt.showError(this, msg)

/**
 * The icon id is nullable, passed through as DialogXKt returns it.
 */
fun ToastIndicator.iconResId(): Int? = DialogXKt.iconResId(this)
fun QuickClearAction.msgTextResId(): Int = DialogXKt.msgTextResId(this)

/**
 * This turns the window's layout info into one of FoldControlsEffects' fold modes, using WindowKt.
 */
fun WindowLayoutInfo.foldMode(): FoldControlsEffects.FoldMode = WindowKt.foldMode(this)

fun Context.deviceSupportsStylus(): Boolean = ApplicationXKt.deviceSupportsStylus(this)

fun String.toParamMap(): Map<String, String> = UriXKt.toParamMap(this)
fun Uri.toParamMap(): Map<String, String> = UriXKt.toParamMap(this)

/**
 * These two debugError overloads differ in parameter count, so both keep the same name on the JVM.
 * The second one returns whatever the Java method returns for block.
 */
fun debugError(sendErrorToDebugLog: Boolean, message: String) = ExceptionXKt.debugError(sendErrorToDebugLog, message)
fun <T> debugError(sendErrorToDebugLog: Boolean, message: String, block: () -> T): T =
    ExceptionXKt.debugError(sendErrorToDebugLog, message, block)
/**
 * These three run a block through ExceptionXKt. They differ only in their return types: Unit, a
 * nullable T and a plain T.
 */
fun withErrorHandling(block: () -> Unit) = ExceptionXKt.withErrorHandling(block)
fun <T> tryNull(block: () -> T): T? = ExceptionXKt.tryNull(block)
fun <T> catching(block: () -> T): T = ExceptionXKt.catching(block)

/** Puts the value made by [block] first in the list of the flow, retrying on a concurrent update. */
fun <T> kotlinx.coroutines.flow.MutableStateFlow<List<T>>.add(block: () -> T) = FlowXKt.add(this, block)

/**
 * The receiver is passed as the view argument of the Java method.
 */
fun View.showErrorNoBrowser() = ErrorsKt.showErrorNoBrowser(this)
