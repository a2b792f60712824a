/*
 * Runs the objects feature's screens in a Compose NavHost that is driven from outside by two
 * flows: navigateTo pushes screens and navigateBack pops them. After every change, the back stack
 * is turned into a list of Screen values and passed to syncToStack, so the caller can mirror it.
 * Each destination draws one screen from state and callbacks the caller passes in, most of them
 * through RetainedScreen. Forward moves slide left unless the arriving entry's animate argument is
 * false, and pops always slide right. toScreen turns a route back into a Screen by dropping its
 * query part.
 */
package com.dalvavel.concepts.objects.compose.screen

import android.annotation.SuppressLint
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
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
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyListLayoutInfo

/**
 * Apart from the NavController, every screen state, list state and callback comes from the caller,
 * so the two flows and syncToStack are the only link between the caller's model and the navigation
 * stack.
 */
@SuppressLint("RestrictedApi")
@Composable
internal fun ObjectsContent(
    navigateTo: kotlinx.coroutines.flow.Flow<com.dalvavel.concepts.objects.NavTarget>,
    navigateBack: kotlinx.coroutines.flow.Flow<com.dalvavel.concepts.objects.BackTarget>,
    syncToStack: (List<com.dalvavel.concepts.objects.Screen>) -> Unit,
    overlay: ObjectPackOverlayState,
    objectPacksListState: ObjectPacksListState,
    objectPackDetailState: ObjectPackDetailState?,
    objectPackBuyState: BuyObjectPackState?,
    pendingBuyObjects: Int?,
    editObjectPackState: EditObjectPackState?,
    shareObjectPackState: ShareObjectPackState?,
    editObjectState: EditObjectState?,
    pendingShareUrl: String,
    backToStorageLabel: String,
    imagesDetailState: ImagesPackDetailState?,
    onUiEvent: (UIEvent) -> Unit,
    onVisiblePacksChanged: (LazyListLayoutInfo) -> VisiblePackIds,
    onVisibleIdsChanged: (VisiblePackIds) -> Unit,
    onObjectsVisibilityChanged: (LazyListState) -> VisibleObjectIds,
    onObjectsVisibleIdsChanged: (VisibleObjectIds) -> Unit,
    onBackToStorage: () -> Unit,
    onImportClick: () -> Unit,
    currentObjectPackList: LazyListLayoutInfo,
    currentObjectPackDetailState: LazyListState,
    currentObjectPackImageList: LazyListState,
    resolveDynamicText: (DynamicText) -> String,
) {
    // rememberNavController returns the same controller across recompositions, so the effect keyed
    // on navController below starts once and is not restarted.
    val navController = rememberNavController()

    // Execute screen-to-screen navigation instructions on the NavController
    LaunchedEffect(Unit) {
        // collect suspends for as long as the flow runs, so each flow gets its own LaunchedEffect;
        // both are keyed on Unit and start once while ObjectsContent stays in the composition.
        navigateTo.collect { target ->
            // Details carries the animate flag as a route arg; only an explicit false is encoded.
            val route = if (target.screen == Screen.Details && !target.animate) {
                "${Screen.Details.name}?animate=false"
            } else {
                // For targets other than Details the animate flag is dropped, because only the
                // Details route declares that argument.
                target.screen.name
            }
            // Because of launchSingleTop, navigating to the route already on top reuses that entry
            // instead of stacking a second copy.
            navController.navigate(route) {
                launchSingleTop = true
                // When returning to the list, pop back to (and including) the existing list entry.
                if (target.screen == Screen.List) {
                    // Example: with a stack of [List, Details, EditPack], navigating to List pops
                    // all three and pushes a fresh List, which leaves [List].
                    popUpTo(Screen.List.name) { inclusive = true }
                }
            }
        }
    }

    // Execute screen-to-screen back navigation instructions on the NavController
    LaunchedEffect(Unit) {
        // With a screen, popBackStack removes entries down to the newest entry with that route,
        // and inclusive also removes that entry. The elvis branch runs only when target.screen is
        // null, since the route overload returns a non-null Boolean, and in that case only the top
        // entry is popped.
        navigateBack.collect { target ->
            target.screen?.let { navController.popBackStack(it.name, target.inclusive) }
                ?: navController.popBackStack()
        }
    }

    // Report back stack changes so the caller can mirror the NavHost state
    LaunchedEffect(navController) {
        // Entries without a route, or whose route names no Screen, are dropped by toScreen.
        // distinctUntilChanged compares the whole Screen list, so syncToStack is called only when
        // the sequence of screens actually changes.
        navController.currentBackStack
            .map { entries ->
                entries.mapNotNull(NavBackStackEntry::toScreen)
            }
            .distinctUntilChanged()
            .collect { screens ->
                syncToStack(screens)
            }
    }

    // The stack starts as [List]. The four transition functions are passed as references and are
    // given each change's scope, including its initial and target entries.
    NavHost(
        navController = navController,
        startDestination = Screen.List.name,
        enterTransition = ::enterTransition,
        exitTransition = ::exitTransition,
        popEnterTransition = ::popEnterTransition,
        popExitTransition = ::popExitTransition,
    ) {
        // List is the only destination that takes non-null state directly and is not wrapped in
        // RetainedScreen.
        composable(route = Screen.List.name) {
            ObjectsCollapsableList(
                state = objectPacksListState,
                currentObjectPackList = currentObjectPackList,
                onUiEvent = onUiEvent,
                backToStorageLabel = backToStorageLabel,
                onVisiblePacksChanged = onVisiblePacksChanged,
                onVisibleIdsChanged = onVisibleIdsChanged,
                onImportClick = onImportClick,
                overlay = overlay,
            )
        }
        // `animate` decides whether the forward transition slides; absent or true animates.
        composable(
            route = "${Screen.Details.name}?animate={animate}",
            arguments = listOf(navArgument("animate") { type = NavType.BoolType; defaultValue = true }),
        ) {
            // The registered route carries the optional animate query argument, which is why
            // toScreen and animateArg both have to handle the "?" suffix.
            RetainedScreen(objectPackDetailState) { detailState ->
                ObjectPackDetail(
                    backToStorageLabel = backToStorageLabel,
                    onUiEvent = onUiEvent,
                    onVisibleIdsChanged = onObjectsVisibleIdsChanged,
                    onVisibilityChanged = onObjectsVisibilityChanged,
                    colors = overlay.colors,
                    state = detailState,
                    currentObjectPackDetailState = currentObjectPackDetailState,
                    overlay = overlay,
                )
            }
        }
        // Images detail – keyed off the Pexels route, not the Details route.
        composable(route = Screen.Pexels.name) {
            // When the images state passed to the lambda is null, this destination draws nothing.
            RetainedScreen(imagesDetailState) { detailState ->
                if (detailState != null) {
                    ImagesDetail(
                        state = detailState,
                        onUiEvent = onUiEvent,
                        colors = overlay.colors,
                        currentObjectPackImageList = currentObjectPackImageList,
                        overlay = overlay,
                        onBackToStorage = onBackToStorage,
                    )
                }
            }
        }
        composable(route = Screen.EditPack.name) {
            // The share and delete flags read the current editObjectPackState parameter, not the
            // packState given to the lambda. So whenever that parameter is null, both flags are
            // false even while packState is still shown.
            RetainedScreen(editObjectPackState) { packState ->
                ObjectPackEdit(
                    packState = packState,
                    colors = overlay.colors,
                    onUiEvent = onUiEvent,
                    maxColumns = overlay.maxColumns,
                    isShareAvailable = overlay.sharingEnabled && editObjectPackState != null && editObjectPackState.canShare,
                    isDeleteAvailable = editObjectPackState != null && editObjectPackState.canDelete,
                )
            }
        }
        composable(route = Screen.SharePack.name) {
            RetainedScreen(shareObjectPackState) { shareState ->
                ObjectPackShare(
                    packState = shareState,
                    colors = overlay.colors,
                    onUiEvent = onUiEvent,
                    maxColumns = overlay.maxColumns,
                )
            }
        }
        // pendingBuyObjects is passed unchanged, so ObjectPackBuy can receive null.
        composable(route = Screen.BuyPack.name) {
            RetainedScreen(objectPackBuyState) { buyState ->
                ObjectPackBuy(
                    state = buyState,
                    pendingBuyObjects = pendingBuyObjects,
                    colors = overlay.colors,
                    onUiEvent = onUiEvent,
                    resolveDynamicText = resolveDynamicText,
                )
            }
        }
        // SubscriptionBuy has no screen state of its own and is not wrapped in RetainedScreen. It
        // is drawn from pendingBuyObjects, which may be null.
        composable(route = Screen.BuySubscription.name) {
            SubscriptionBuy(
                totalObjects = pendingBuyObjects,
                colors = overlay.colors,
                onUiEvent = onUiEvent,
                resolveDynamicText = resolveDynamicText,
            )
        }
        composable(route = Screen.EditObject.name) {
            RetainedScreen(editObjectState) { objectState ->
                ObjectEdit(
                    state = objectState,
                    colors = overlay.colors,
                    onUiEvent = onUiEvent,
                )
            }
        }
    }
}

// Forward transitions slide unless the entry's `animate` route arg is false.
private fun enterTransition(
    scope: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>,
): EnterTransition {
    // The flag is read from targetState, the entry arriving.
    val animate = scope.targetState.animateArg
    // Example: from Details?animate=false, navigating to EditPack slides, because EditPack has no
    // animate argument and reads true.
    return if (animate) {
        scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(TRANSITION_MILLIS))
    } else {
        EnterTransition.None
    }
}

private fun exitTransition(
    scope: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>,
): ExitTransition {
    // Same rule as enterTransition: the arriving entry's `animate` arg decides whether the
    // outgoing one slides out.
    val animate = scope.targetState.animateArg
    // Example: going from List to Details?animate=false makes both List's exit and Details' enter
    // None, so the switch is instant. Popping back still slides, because the pop transitions
    // ignore the flag.
    return if (animate) {
        scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(TRANSITION_MILLIS))
    } else {
        ExitTransition.None
    }
}

// Back transitions always slide.
private fun popEnterTransition(
    scope: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>,
): EnterTransition =
    scope.slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(TRANSITION_MILLIS))

/**
 * Sliding right on pop mirrors the forward left slide, so going back reverses the forward motion.
 */
private fun popExitTransition(
    scope: androidx.compose.animation.AnimatedContentTransitionScope<androidx.navigation.NavBackStackEntry>,
): ExitTransition =
    scope.slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Right, tween(TRANSITION_MILLIS))

/**
 * This one duration drives every slide: forward enter and exit, and pop enter and exit.
 */
private const val TRANSITION_MILLIS = 300

/** `animate` route arg of a back-stack entry; missing arguments read as `true` (animate, the default). */
private val NavBackStackEntry.animateArg: Boolean
    get() = arguments?.getBoolean("animate", true) ?: true

/**
 * Example: "Details?animate={animate}" becomes "Details" and maps to Screen.Details. "List" has no
 * "?", so substringBefore returns it whole. A null route, or a name that matches no entry, gives
 * null, and mapNotNull above then drops that entry.
 */
internal fun NavBackStackEntry.toScreen(): Screen? {
    val route = destination.route ?: return null
    // Removing the query part lets a route with optional arguments match its plain enum name.
    val screenName = route.substringBefore("?")
    // Enum names are unique, so at most one entry can match, and firstOrNull only has to handle
    // the case of no match.
    return Screen.entries.firstOrNull { it.name == screenName }
}
