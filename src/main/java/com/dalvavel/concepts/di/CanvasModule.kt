/*
 * Builds the canvas-screen objects by hand, each provider taking its dependencies as parameters
 * and returning a new instance. Construction runs in a fixed chain: the default display becomes an
 * AppDisplayWindow, the engine turns that into a Canvas, and the canvas yields the
 * CanvasController and CanvasElements that later providers need. Persistence and the view models
 * are wired on top of these. ObjectsViewModel receives adapter streams that reduce account, trial
 * and connectivity values to plain flags or numbers.
 */
package com.dalvavel.concepts.di

import android.content.Context
import android.hardware.display.DisplayManager
import android.view.Display
import com.dalvavel.concepts.accounts.UserAccountStatus
import com.dalvavel.concepts.controls.LayoutDataPersistence
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AppDisplayWindow
import com.dalvavel.concepts.core.Canvas
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.NullRenderSurface
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.diagnostics.ExportMemoryDiagnostics
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.objects.AgeChecker
import com.dalvavel.concepts.objects.ObjectsViewModel
import com.dalvavel.concepts.objects.StoreAccountConfig
import com.dalvavel.concepts.objects.data.ObjectsRepository
import com.dalvavel.concepts.objects.data.ObjectsUIStatePersistence
import com.dalvavel.concepts.overlays.ExportViewModel
import com.dalvavel.concepts.pdf.EnginePdfPicker
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.StoreContentConfiguration
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.toolwheel.ToolControlsState
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import com.dalvavel.concepts.viewmodel.ControlsViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import kotlinx.coroutines.flow.Flow
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow

object CanvasModule {
    /**
     * Layout reads and writes go to the workspace controller through method references, so
     * LayoutDataPersistence never holds the CanvasController itself.
     */
    fun provideLayoutDataPersistence(
        backend: Gson,
        gson: SnakeCaseGson,
        canvasController: CanvasController
    ): LayoutDataPersistence {
        // The workspace controller is read once here, and both references point at that same
        // instance.
        val workspaceController = canvasController.workspaceController
        return LayoutDataPersistence(
            backend,
            snakeCaseGson = gson.gson,
            loader = workspaceController::getLayoutData,
            saver = workspaceController::setLayoutData
        )
    }

    fun provideObjectsUIStatePersistence(
        preferences: UserPreferences
    ) = ObjectsUIStatePersistence(
        userPreferences = preferences
    )

    /**
     * Combines the objects repository, store settings, account state, trials and connectivity into
     * one ObjectsViewModel, with the three upstream streams each reduced to the single value the
     * model reads.
     */
    fun provideObjectsViewModel(
        context: Context,
        repository: ObjectsRepository,
        colorStates: ColorStates,
        upgrades: Upgrades,
        overlaysViewModel: OverlaysViewModel,
        uiStatePersistence: ObjectsUIStatePersistence,
        homeStatusFlow: Flow<UserAccountStatus>,
        analytics: Analytics,
        connectivityFlow: Flow<Connectivity.ConnectionAvailability>,
        preferences: UserPreferences,
        ageChecker: AgeChecker?,
        storeContentConfiguration: StoreContentConfiguration
    ): ObjectsViewModel {
        // Only the store name from the content configuration is carried into the account config.
        val storeAccountConfig = StoreAccountConfig(
            storeName = storeContentConfiguration.storeName,
        )
        val smallScreenFlow = overlaysViewModel.smallScreenFlow
        val upgradesFlow = upgrades.featuresFlow
        // Forwards only whether the account is signed in
        val homeSignedInFlow = object : Flow<Boolean> {
            // Each call to collect starts a new collection of homeStatusFlow, so every collector
            // gets its own upstream subscription. Values pass through one for one, with no
            // deduplication, so repeated statuses give repeated flags.
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                homeStatusFlow.collect(object : FlowCollector<UserAccountStatus> {
                    override suspend fun emit(value: UserAccountStatus) {
                        collector.emit(value.isSignedIn)
                    }
                })
            }
        }
        val freeTrialTypeFlow = upgrades.freeTrialTypeFlow()
        // Forwards the duration of each free trial type
        val freeTrialDurationFlow = object : Flow<Int?> {
            // Emits whatever duration() returns for each trial type, which may be null, in the
            // same order as the upstream values.
            override suspend fun collect(collector: FlowCollector<Int?>) {
                freeTrialTypeFlow.collect(object : FlowCollector<Store.FreeTrialType> {
                    override suspend fun emit(value: Store.FreeTrialType) {
                        collector.emit(value.duration())
                    }
                })
            }
        }
        // Forwards only whether a connection is available
        val connectionAvailableFlow = object : Flow<Boolean> {
            // As with the other adapters, values are only mapped here, and the collector resumes
            // after each emit.
            override suspend fun collect(collector: FlowCollector<Boolean>) {
                connectivityFlow.collect(object : FlowCollector<Connectivity.ConnectionAvailability> {
                    override suspend fun emit(value: Connectivity.ConnectionAvailability) {
                        collector.emit(value.available)
                    }
                })
            }
        }
        return ObjectsViewModel(
            repository = repository,
            colorStates = colorStates,
            storeAccountConfig = storeAccountConfig,
            getString = { resId -> context.getString(resId) },
            uiStatePersistence = uiStatePersistence,
            smallScreenFlow = smallScreenFlow,
            upgradesFlow = upgradesFlow,
            homeSignedInFlow = homeSignedInFlow,
            freeTrialDurationFlow = freeTrialDurationFlow,
            connectivityFlow = connectionAvailableFlow,
            preferences = preferences,
            analytics = analytics,
            ageChecker = ageChecker,
            enabled = true,
            marketPacksChanged = upgrades::marketPackIdsChanged
        )
    }

    /**
     * Tool controls positions come from the canvas view model, and the spatial-active state comes
     * from the XR feature.
     */
    fun provideControlsViewModel(
        controller: CanvasController,
        state: ToolControlsState,
        canvasViewModel: CanvasViewModel,
        xrFeature: XRFeature,
    ) = ControlsViewModel(
        canvasController = controller,
        toolControlsState = state,
        panelVisibility = canvasViewModel.controlsPositionsFlow,
        xrInterfaceActive = xrFeature.spatialActive
    )

    /**
     * Returns the controller that belongs to the canvas, so every consumer shares the controller
     * of that one canvas.
     */
    fun provideCanvasController(
        canvas: Canvas
    ): CanvasController = canvas.controller

    /**
     * Likewise hands out the canvas's own elements rather than creating new ones.
     */
    fun provideCanvasElements(
        canvas: Canvas
    ): CanvasElements = canvas.elements

    fun provideSnakeCaseGson(): SnakeCaseGson = SnakeCaseGson()

    fun provideToolControlsState(): ToolControlsState = ToolControlsState()

    fun providePdfImportViewModel(
        elements: CanvasElements,
        colorStates: ColorStates,
        overlaysViewModel: OverlaysViewModel
    ) = PdfImportViewModel(
        pdfPicker = EnginePdfPicker(elements),
        colorStates = colorStates,
        isSmallScreen = overlaysViewModel.smallScreenFlow
    )

    fun provideExportViewModel(
        fragmentsViewModel: FragmentsViewModel,
        model: AppViewModel,
        preferences: UserPreferences,
        cloudWorkspaceManager: StateFlow<String>,
        importExport: ImportExport,
        diagnostics: ExportMemoryDiagnostics,
        context: Context
    ): ExportViewModel {
        return ExportViewModel(
            onShowStore = fragmentsViewModel::showStore,
            onExporting = { format, isFlow ->
                model.setExportingExport(format, isFlow)
                diagnostics.exporting(format, isFlow)
            },
            userPrefs = preferences,
            drawingName = cloudWorkspaceManager,
            importExport = importExport,
            loadString = context::getString,
        )
    }

    fun provideDisplayWindow(
        context: Context
    ): AppDisplayWindow =
        (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).let { displayManager ->
            AppDisplayWindow(displayManager.getDisplay(Display.DEFAULT_DISPLAY)!!)
        }

    fun provideCanvas(
        engine: Engine,
        displayWindow: AppDisplayWindow
    ): Canvas = engine.createCanvas(displayWindow, NullRenderSurface())
}
