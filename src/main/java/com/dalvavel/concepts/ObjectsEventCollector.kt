/*
 * Turns each objects Event into a UI action on the canvas fragment: drag previews on the overlay
 * container, links, dialogs and purchase flows, or user choices forwarded back to the objects view
 * model. emit logs the event, dispatches it through one when and then reports it consumed.
 * Confirmation dialogs only capture a callback here; the matching view model method runs later,
 * when the user confirms.
 */
package com.dalvavel.concepts

import android.content.Context
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.controls.CanvasOverlaysContainerView
import com.dalvavel.concepts.controls.DragPayload
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.objects.Event
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.store.ObjectPackSku
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.openPlayStore
import com.dalvavel.concepts.utility.shareUrlIntent
import com.dalvavel.concepts.view.openLink
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps no state of its own beyond these references, so one instance can handle any number of
 * events in order.
 */
internal class ObjectsEventCollector(
  val fragment: CanvasFragment,
  val canvasOverlaysContainerView: CanvasOverlaysContainerView,
  val context: Context
) : FlowCollector<Event> {

  /**
   * Consumption comes after the when, so a branch that throws, for example when the fragment has
   * no view, leaves the event unconsumed.
   */
  override suspend fun emit(event: Event) {
    Timber.d("objectsEvent: $event")
    when (event) {
      is Event.ObjectDragStarted -> {
        // The preview starts at the cell's top-left corner with the event's bitmap, and the
        // payload records both pack and object ids.
        with(canvasOverlaysContainerView) {
          drawDrag(
            DragPayload.Object(event.packId, event.objectId),
            event.cellTopLeft,
            event.bitmap
          )
        }
      }
      is Event.ImageDragStarted -> {
        with(canvasOverlaysContainerView) {
          // Image drags pass a null bitmap, unlike object drags; only the photo goes in the
          // payload.
          drawDrag(DragPayload.Image(event.photo), event.cellTopLeft, null)
        }
      }

      is Event.ShowInfo -> {
        fragment.viewModel.openInfoButtonLink(
          ConceptsLinks.Link.ManualObjects, ConceptsLinks.Medium.Objects
        )
      }

      is Event.OpenObjectsPopup -> {
        fragment.overlaysViewModel.open(Overlay.Objects)
      }

      is Event.OpenAuthorLink -> {
        // requireContext supplies a context only while the fragment is attached.
        fragment.requireContext().openLink(event.link)
      }
      is Event.ImportRemoteImage -> {
        fragment.importController.importFromAttributedSource(event.attributedImport, event.point)
      }
      Event.SignInInvoked -> {
        fragment.viewModel.showAppDialog(AppMenuOption.Account)
      }
      is Event.BuyMonthly -> {
        // The two subscription branches differ only in the plan; the purchase gets the event's
        // source and the current activity.
        fragment.upgrades.buySubscription(Subscription.SubMonthly, event.source, fragment.requireActivity())
      }
      is Event.BuyYearly -> {
        fragment.upgrades.buySubscription(Subscription.SubYearly, event.source, fragment.requireActivity())
      }
      is Event.ConfirmPackDelete -> {
        // The dialog is attached to the fragment's root view cast to ViewGroup; the pack is
        // deleted only in onConfirmed, after the user agrees.
        fragment.alertDialogs.showConfirmation(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode,
          titleId = R.string.confirm_delete_pack_title,
          messageId = if (event.isShared) {
            // Shared packs get a different description: isShared true picks
            // confirm_delete_pack_description, false picks confirm_delete_pack_message.
            R.string.confirm_delete_pack_description
          } else {
            R.string.confirm_delete_pack_message
          },
          okId = R.string.delete_confirm,
          cancelId = R.string.cancel_button,
          onConfirm = {
            fragment.objectsViewModel.deletePackConfirmed(event.packId)
          }
        )
      }
      is Event.ConfirmPackRemove -> {
        fragment.alertDialogs.showConfirmation(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode,
          titleId = R.string.confirm_remove_pack_title,
          messageId = R.string.confirm_remove_pack_description,
          okId = R.string.remove_confirm,
          cancelId = R.string.cancel_button,
          onConfirm = {
            fragment.objectsViewModel.removePackConfirmed(event.packId)
          }
        )
      }
      is Event.ConfirmPackUnshare -> {
        // Both stop-sharing confirmations use the same dialog; this one passes the pack id, while
        // the variant below calls a method that takes none.
        fragment.alertDialogs.showConfirmStopSharing(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode,
          onConfirm = {
            fragment.objectsViewModel.unsharePackConfirmed(event.packId)
          }
        )
      }
      is Event.ConfirmSharePackUnshare -> {
        fragment.alertDialogs.showConfirmStopSharing(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode,
          onConfirm = {
            fragment.objectsViewModel.sharePackUnshareConfirmed()
          }
        )
      }
      is Event.ChoosePackReportReason -> {
        // The reason the user picks is sent back with the pack id captured from this event.
        fragment.alertDialogs.showReportPack(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode,
          onReport = { reason ->
            fragment.objectsViewModel.reportPackReasonChosen(event.packId, reason)
          }
        )
      }
      is Event.ShowPackReportedConfirmation -> {
        // This thanks dialog has no callback, so nothing goes back to the view model.
        fragment.alertDialogs.showReportPackThanks(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode
        )
      }
      is Event.ConfirmObjectDelete -> {
        fragment.alertDialogs.showConfirmation(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode,
          titleId = R.string.confirm_delete_object_title,
          messageId = R.string.confirm_delete_object_description,
          okId = R.string.delete_confirm,
          cancelId = R.string.cancel_button,
          onConfirm = {
            fragment.objectsViewModel.deleteObjectConfirmed(event.objectId)
          }
        )
      }
      is Event.ConfirmObjectReplace -> {
        // Replace mirrors delete: the object id is captured now, and the replacement happens only
        // on confirmation.
        fragment.alertDialogs.showConfirmation(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode,
          titleId = R.string.confirm_replace_object_title,
          messageId = R.string.confirm_replace_object_description,
          okId = R.string.replace_confirm,
          cancelId = R.string.cancel_button,
          onConfirm = {
            fragment.objectsViewModel.replaceObjectConfirmed(event.objectId)
          }
        )
      }
      is Event.CancelActiveDrag -> canvasOverlaysContainerView.cancelActiveDrag()
      is Event.BuyPack -> {
        // The market pack id is wrapped in ObjectPackSku so pack purchases go through buyProduct.
        fragment.upgrades.buyProduct(ObjectPackSku(event.marketPackId), event.source, fragment.requireActivity())
      }

      is Event.OpenPexelsTerms -> {
        // This link is fixed here rather than looked up through conceptsLinks like the privacy and
        // terms links below.
        fragment.requireContext().openLink("https://www.pexels.com/terms-of-service/")
      }
      is Event.OpenPlayStore -> openPlayStore(fragment.requireContext())
      is Event.CloseOverlay -> {
        // Any drag in progress is cancelled first, synchronously, so no drag preview stays while
        // the overlay closes.
        canvasOverlaysContainerView.cancelActiveDrag()
        // closeOverlay runs in a coroutine on the fragment's lifecycle scope, so emit returns
        // without waiting, and the close is dropped if that lifecycle is destroyed first.
        fragment.lifecycleScope.launch(block = CloseObjectsOverlay(fragment))
      }
      is Event.ShowCreatePackName -> {
        // The typed name comes back as a PackCreated UI event instead of a direct view model call
        // like the other dialogs.
        fragment.alertDialogs.showCreatePack(
          parent = fragment.view!! as ViewGroup,
          light = event.lightMode,
          titleId = R.string.create_pack_dialog_title,
          messageId = R.string.create_pack_dialog_message,
          onCreate = { name ->
            fragment.objectsViewModel.uiEvent(UIEvent.PackCreated(name))
          }
        )
      }
      is Event.OpenPrivacyPolicy -> {
        context.openLink(fragment.conceptsLinks.getLink(ConceptsLinks.Link.PrivacyPolicy, ConceptsLinks.Medium.Objects), true)
      }
      is Event.OpenTermsOfService -> {
        context.openLink(fragment.conceptsLinks.getLink(ConceptsLinks.Link.TermsOfService, ConceptsLinks.Medium.Objects), true)
      }

      is Event.ShareLink -> {
        // The share title is formatted with the pack name, and the event's link is the shared URL.
        fragment.startActivity(
          shareUrlIntent(
            fragment.getString(com.dalvavel.concepts.sharing.R.string.share_pack_link_title, event.packName),
            event.link
          )
        )
      }
    }
    // Runs after every branch, including dialog ones whose callbacks have not fired yet, so a
    // consumed event was shown, not necessarily acted on.
    fragment.objectsViewModel.eventConsumed(event)
  }
}
