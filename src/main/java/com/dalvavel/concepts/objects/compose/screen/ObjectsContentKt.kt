/*
 * Hosts the objects feature's screens in one navigation host that is driven by outside flows
 * instead of by the screens themselves. Requests arrive on navigateTo and navigateBack, and
 * long-lived effects apply them to the controller. A third effect turns the controller's back
 * stack into Screen values and reports them through syncToStack, so the caller's copy of the stack
 * follows what is actually shown. Each route draws only from the state passed in, and most
 * nullable states go through RetainedScreen, whose lambda value is what the content function
 * renders.
 */
package com.dalvavel.concepts.objects.compose.screen

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import com.dalvavel.concepts.objects.BackTarget
import com.dalvavel.concepts.objects.NavTarget
import com.dalvavel.concepts.objects.ObjectPacksListState
import com.dalvavel.concepts.objects.Screen
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.model.ObjectPackOverlayState
import com.dalvavel.concepts.objects.compose.screen.buy.ObjectPackBuy
import com.dalvavel.concepts.objects.compose.screen.buy.SubscriptionBuy
import com.dalvavel.concepts.objects.compose.screen.detail.ObjectPackDetail
import com.dalvavel.concepts.objects.compose.screen.edit.ObjectEdit
import com.dalvavel.concepts.objects.compose.screen.edit.ObjectPackEdit
import com.dalvavel.concepts.objects.compose.screen.images.ImagesDetail
import com.dalvavel.concepts.objects.compose.screen.list.ObjectsCollapsableList
import com.dalvavel.concepts.objects.compose.screen.share.ObjectPackShare
import com.dalvavel.concepts.objects.data.VisibleObjectIds
import com.dalvavel.concepts.objects.data.VisiblePackIds
import com.dalvavel.concepts.objects.domain.model.buy.BuyObjectPackState
import com.dalvavel.concepts.objects.domain.model.details.ObjectPackDetailState
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectPackState
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectState
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailState
import com.dalvavel.concepts.objects.domain.model.share.ShareObjectPackState
import com.dalvavel.concepts.store.model.DynamicText
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.LazyGridState

/**
 * Duration shared by all four slide transitions in the host, in milliseconds.
 */
private const val TRANSITION_MILLIS = 300

/** Hosts the objects screens and keeps the navigation stack in step with the given flows. */
@Composable
fun ObjectsContent(
    navigateTo: Flow<NavTarget>,
    navigateBack: Flow<BackTarget>,
    syncToStack: (List<Screen>) -> Unit,
    overlay: ObjectPackOverlayState,
    listState: ObjectPacksListState,
    detailState: ObjectPackDetailState?,
    buyState: BuyObjectPackState?,
    subscriptionPrice: Int?,
    editPackState: EditObjectPackState?,
    shareState: ShareObjectPackState?,
    editObjectState: EditObjectState?,
    listArg: String,
    detailArg: String,
    imagesState: ImagesPackDetailState?,
    onUiEvent: (UIEvent) -> Unit,
    visiblePacks: (LazyListState) -> VisiblePackIds,
    onVisiblePacks: (VisiblePackIds) -> Unit,
    visibleObjects: (LazyGridState) -> VisibleObjectIds,
    onVisibleObjects: (VisibleObjectIds) -> Unit,
    onImagesAction: () -> Unit,
    onListAction: () -> Unit,
    packsScroll: LazyListState,
    objectsScroll: LazyGridState,
    imagesScroll: LazyGridState,
    resolveText: (DynamicText) -> String,
) {
    // Remembered, so the same controller and back stack survive recomposition; every effect below
    // acts on it.
    val navController = rememberNavController()

    // Keyed on Unit, so the collector starts once and keeps collecting the flow passed on first
    // composition, even if a different flow is passed later.
    LaunchedEffect(Unit) {
        // Only Details can be opened without a slide; for every other target, and for Details with
        // animate true, the route is just the Screen name, and the query argument falls back to
        // its default of true.
        navigateTo.collect { target ->
            val route = if (target.screen == Screen.Details && !target.animate) {
                "Details?animate=false"
            } else {
                target.screen.name
            }
            // With launchSingleTop, asking for the screen already on top does not stack a second
            // copy of it.
            navController.navigate(route) {
                launchSingleTop = true
                // Going back to the list clears everything above it.
                if (target.screen == Screen.List) {
                    // Inclusive pop removes the old List entry too, so the stack ends up holding a
                    // single fresh List. For example, List, Details, EditPack becomes just List.
                    popUpTo("List") { inclusive = true }
                }
            }
        }
    }

    // Runs alongside the forward collector; a target with no screen means a plain one-step back.
    LaunchedEffect(Unit) {
        navigateBack.collect { target ->
            val screen = target.screen
            if (screen != null) {
                // Pops down to the newest entry with that route; when inclusive is set, that entry
                // is removed as well.
                navController.popBackStack(screen.name, target.inclusive)
            } else {
                navController.popBackStack()
            }
        }
    }

    // currentBackStack emits on every stack change. Entries with no route, or with a route that
    // names no Screen, are dropped. distinctUntilChanged then ensures syncToStack is called only
    // when the resulting list of screens actually differs.
    LaunchedEffect(navController) {
        navController.currentBackStack
            .map { entries -> entries.mapNotNull { it.toScreen() } }
            .distinctUntilChanged()
            .collect(syncToStack)
    }

    // The graph is built after the effects are set up, but the effects only run after this
    // composition, so navigation never starts before the NavHost exists.
    buildNavGraph(
        navController, listState, packsScroll, onUiEvent, listArg, visiblePacks, onVisiblePacks,
        onListAction, overlay, detailState, detailArg, visibleObjects, onVisibleObjects, objectsScroll,
        imagesState, imagesScroll, onImagesAction, editPackState, shareState, buyState, subscriptionPrice,
        resolveText, editObjectState,
    )
}

@Composable
private fun sharePackContent(
    state: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
    share: ShareObjectPackState?,
) = ObjectPackShare(
    share, state.colors, onUiEvent, state.maxColumns,
)

/**
 * Wraps the detail content in RetainedScreen and forwards the value its lambda receives as the
 * state, while the other arguments are passed unchanged.
 */
@Composable
private fun detailScreen(
    detailState: ObjectPackDetailState?,
    detailArg: String,
    onUiEvent: (UIEvent) -> Unit,
    visibleObjects: (LazyGridState) -> VisibleObjectIds,
    onVisibleObjects: (VisibleObjectIds) -> Unit,
    overlay: ObjectPackOverlayState,
    objectsScroll: LazyGridState,
) = RetainedScreen(detailState) {
    // `it` goes in last, matching detailContent's state parameter.
    detailContent(
        detailArg, onUiEvent, visibleObjects, onVisibleObjects, overlay, objectsScroll,
        it,
    )
}

@Composable
private fun detailContent(
    detailArg: String,
    onUiEvent: (UIEvent) -> Unit,
    visibleObjects: (LazyGridState) -> VisibleObjectIds,
    onVisibleObjects: (VisibleObjectIds) -> Unit,
    overlay: ObjectPackOverlayState,
    objectsScroll: LazyGridState,
    state: ObjectPackDetailState?,
) = ObjectPackDetail(
    detailArg, onUiEvent, visibleObjects, onVisibleObjects,
    overlay.colors, state, objectsScroll, overlay,
)

/**
 * Same wrapping pattern as detailScreen, applied to the images state.
 */
@Composable
private fun imagesScreen(
    imagesState: ImagesPackDetailState?,
    onUiEvent: (UIEvent) -> Unit,
    overlay: ObjectPackOverlayState,
    imagesScroll: LazyGridState,
    onImagesAction: () -> Unit,
) = RetainedScreen(imagesState) {
    imagesContent(
        onUiEvent, overlay, imagesScroll, onImagesAction,
        it,
    )
}

@Composable
private fun imagesContent(
    onUiEvent: (UIEvent) -> Unit,
    overlay: ObjectPackOverlayState,
    imagesScroll: LazyGridState,
    onImagesAction: () -> Unit,
    state: ImagesPackDetailState?,
) {
    // Renders nothing while the state is null, unlike the other content functions, which pass a
    // null state straight through to their screen.
    if (state != null) {
        ImagesDetail(
            state, onUiEvent, overlay.colors, imagesScroll,
            overlay, onImagesAction,
        )
    }
}

/**
 * RetainedScreen supplies `it`, but the current editPackState is also passed on, because
 * editPackContent needs both values.
 */
@Composable
private fun editPackScreen(
    editPackState: EditObjectPackState?,
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
) = RetainedScreen(editPackState) {
    // `it` feeds the displayed content. editPackState gates share and delete, so a null current
    // state disables both even while content is still shown.
    editPackContent(
        overlay, onUiEvent, it,
        editPackState,
    )
}

/** Shows the retained state; share and delete follow the current state. */
@Composable
private fun editPackContent(
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
    it: EditObjectPackState?,
    editPackState: EditObjectPackState?,
) = ObjectPackEdit(
    it, overlay.colors, onUiEvent,
    maxColumns = overlay.maxColumns,
    canShare = overlay.sharingEnabled && editPackState != null && editPackState.canShare,
    canDelete = editPackState != null && editPackState.canDelete,
)

/**
 * Follows the same RetainedScreen pattern with the object edit state.
 */
@Composable
private fun editObjectScreen(
    editObjectState: EditObjectState?,
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
) = RetainedScreen(editObjectState) {
    editObjectContent(
        overlay, onUiEvent, it,
    )
}

/**
 * Passes only the overlay colors from the overlay state to ObjectEdit.
 */
@Composable
private fun editObjectContent(
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
    base: EditObjectState?,
) = ObjectEdit(
    base, overlay.colors, onUiEvent,
)

/**
 * Follows the same RetainedScreen pattern with the share state.
 */
@Composable
private fun sharePackScreen(
    shareState: ShareObjectPackState?,
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
) = RetainedScreen(shareState) {
    sharePackContent(
        overlay, onUiEvent, it,
    )
}

/**
 * Only the pack state is retained; subscriptionPrice is read live on every composition.
 */
@Composable
private fun buyPackScreen(
    buyState: BuyObjectPackState?,
    subscriptionPrice: Int?,
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
    resolveText: (DynamicText) -> String,
) = RetainedScreen(buyState) {
    buyPackContent(
        subscriptionPrice, overlay, onUiEvent, resolveText,
        it,
    )
}

@Composable
private fun buyPackContent(
    subscriptionPrice: Int?,
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
    resolveText: (DynamicText) -> String,
    state: BuyObjectPackState?,
) = ObjectPackBuy(
    state, subscriptionPrice, overlay.colors, onUiEvent, resolveText,
)

/**
 * Takes no nullable screen state, so it is drawn directly without RetainedScreen.
 */
@Composable
private fun subscriptionBuyScreen(
    subscriptionPrice: Int?,
    overlay: ObjectPackOverlayState,
    onUiEvent: (UIEvent) -> Unit,
    resolveText: (DynamicText) -> String,
) = SubscriptionBuy(
    subscriptionPrice, overlay.colors, onUiEvent, resolveText,
)

/**
 * Has no RetainedScreen wrapper because listState is never null.
 */
@Composable
private fun objectsListScreen(
    listState: ObjectPacksListState,
    packsScroll: LazyListState,
    onUiEvent: (UIEvent) -> Unit,
    listArg: String,
    visiblePacks: (LazyListState) -> VisiblePackIds,
    onVisiblePacks: (VisiblePackIds) -> Unit,
    onListAction: () -> Unit,
    overlay: ObjectPackOverlayState,
) = ObjectsCollapsableList(
    listState, packsScroll, onUiEvent, listArg, visiblePacks, { ids -> ids?.let(onVisiblePacks) },
    onListAction, overlay,
)

/** All screens in one `NavHost`; the navigation collectors stay in [ObjectsContent]. */
@Composable
@Suppress("LongParameterList")
private fun buildNavGraph(
    navController: NavHostController,
    listState: ObjectPacksListState,
    packsScroll: LazyListState,
    onUiEvent: (UIEvent) -> Unit,
    listArg: String,
    visiblePacks: (LazyListState) -> VisiblePackIds,
    onVisiblePacks: (VisiblePackIds) -> Unit,
    onListAction: () -> Unit,
    overlay: ObjectPackOverlayState,
    detailState: ObjectPackDetailState?,
    detailArg: String,
    visibleObjects: (LazyGridState) -> VisibleObjectIds,
    onVisibleObjects: (VisibleObjectIds) -> Unit,
    objectsScroll: LazyGridState,
    imagesState: ImagesPackDetailState?,
    imagesScroll: LazyGridState,
    onImagesAction: () -> Unit,
    editPackState: EditObjectPackState?,
    shareState: ShareObjectPackState?,
    buyState: BuyObjectPackState?,
    subscriptionPrice: Int?,
    resolveText: (DynamicText) -> String,
    editObjectState: EditObjectState?,
) = NavHost(
    navController = navController,
    startDestination = "List",
    enterTransition = {
        if (animateArg(targetState)) {
            // Applies only when the arriving entry allows animation; Details opened with
            // animate=false appears at once.
            slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(TRANSITION_MILLIS))
        } else {
            // Returned when the target's animate argument is false.
            EnterTransition.None
        }
    },
    exitTransition = {
        if (animateArg(targetState)) {
            // Also reads targetState, so the screen being left stays put whenever the arriving
            // screen asked for no animation.
            slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(TRANSITION_MILLIS))
        } else {
            // Returned when the incoming entry's animate argument is false.
            ExitTransition.None
        }
    },
    popEnterTransition = {
        slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(TRANSITION_MILLIS))
    },
    popExitTransition = {
        slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(TRANSITION_MILLIS))
    },
) {
    // ── List ──────────────────────────────────────────────────────────────
    composable("List") {
        // The start destination, and the one the List navigation pops back to.
        objectsListScreen(
            listState, packsScroll, onUiEvent, listArg,
            visiblePacks, onVisiblePacks,
            onListAction, overlay,
        )
    }

    // ── Detail ────────────────────────────────────────────────────────────────
    composable(
        route = "Details?animate={animate}",
        arguments = listOf(
            navArgument("animate") {
                // A Boolean argument, so animateArg can read it with getBoolean.
                type = NavType.BoolType
                // The default of true lets the plain "Details" route, used for animated opens,
                // match this pattern.
                defaultValue = true
            },
        ),
    ) {
        // The detail state comes from the caller and not from the back stack entry; the animate
        // argument only affects transitions.
        detailScreen(
            detailState, detailArg, onUiEvent, visibleObjects,
            onVisibleObjects, overlay, objectsScroll,
        )
    }

    // ── Images (Pexels) ───────────────────────────────────────────────────────
    composable("Pexels") {
        // The route string "Pexels" must equal a Screen name for navigateTo and toScreen to reach
        // it.
        imagesScreen(
            imagesState, onUiEvent, overlay, imagesScroll, onImagesAction,
        )
    }

    // ── Edit / share pack ─────────────────────────────────────────────────────
    composable("EditPack") {
        // Like every route here, the string must match a Screen constant's name.
        editPackScreen(
            editPackState, overlay, onUiEvent,
        )
    }
    // Reached only by name; takes no arguments.
    composable("SharePack") {
        sharePackScreen(
            shareState, overlay, onUiEvent,
        )
    }

    // ── Buy ───────────────────────────────────────────────────────────────────
    composable("BuyPack") {
        // Uses the same subscriptionPrice and resolveText as the subscription screen.
        buyPackScreen(
            buyState, subscriptionPrice, overlay, onUiEvent, resolveText,
        )
    }
    // Its own route, even though it shares inputs with BuyPack.
    composable("BuySubscription") {
        // Its only state is subscriptionPrice, which is passed as-is.
        subscriptionBuyScreen(
            subscriptionPrice, overlay, onUiEvent, resolveText,
        )
    }

    // ── Object edit ───────────────────────────────────────────────────────────
    composable("EditObject") {
        // Last route in the graph; it is reached, like the others, when navigateTo emits its
        // Screen.
        editObjectScreen(
            editObjectState, overlay, onUiEvent,
        )
    }
}

/** Whether the entry's "animate" argument asks for a slide; true when absent. */
private fun animateArg(entry: NavBackStackEntry): Boolean =
    entry.arguments?.getBoolean("animate", true) ?: true

/** The screen whose name is the entry's route up to any query part. */
private fun NavBackStackEntry.toScreen(): Screen? {
    // Strips the query part, so "Details?animate={animate}" yields "Details". A null route returns
    // null, and mapNotNull then drops the entry.
    val route = destination.route?.substringBefore("?") ?: return null
    // Exact name match; a route that names no Screen gives null, so that entry is left out of what
    // syncToStack receives.
    return Screen.entries.find { it.name == route }
}
