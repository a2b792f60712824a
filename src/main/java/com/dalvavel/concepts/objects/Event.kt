/*
 * Defines the closed set of events the objects library emits, covering confirmation dialogs,
 * purchases, drag starts, imports and external links. Each subclass carries only the values its
 * handler reads, and the sealed hierarchy lets a when over Event be checked for exhaustiveness.
 * The id is set in the base constructor rather than as a data-class property, so it is left out of
 * equals, hashCode and toString, and copy produces a fresh id.
 */
package com.dalvavel.concepts.objects

import android.graphics.Bitmap
import android.graphics.Point
import androidx.compose.ui.geometry.Offset
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.importsupport.AttributedImport
import com.dalvavel.concepts.objects.model.Photo
import com.dalvavel.concepts.store.model.TransactionSource
import java.util.UUID

/**
 * Events sent from the objects library. Each event gets its own [id] unless one is given.
 */
sealed class Event(val id: String = UUID.randomUUID().toString()) {

    /**
     * A data object is a single instance, so its id is generated once and repeats on every send;
     * the same holds for the other data objects below.
     */
    data object OpenObjectsPopup : Event()

    data class ConfirmPackDelete(val packId: PackId?, val isShared: Boolean, val lightMode: Boolean) : Event()

    data class ConfirmSharePackUnshare(val lightMode: Boolean) : Event()

    data class ConfirmPackUnshare(val packId: PackId?, val lightMode: Boolean) : Event()

    data class ConfirmPackRemove(val packId: PackId?, val lightMode: Boolean) : Event()


    data class ShareLink(val link: String, val packName: String) : Event()

    data class BuyPack(val marketPackId: String, val source: TransactionSource) : Event()


    data class BuyMonthly(val source: TransactionSource) : Event()

    data class BuyYearly(val source: TransactionSource) : Event()

    data class ChoosePackReportReason(val packId: PackId?, val lightMode: Boolean) : Event()

    data class ConfirmObjectDelete(val objectId: ObjectId, val lightMode: Boolean) : Event()

    data class ConfirmObjectReplace(val objectId: ObjectId, val lightMode: Boolean) : Event()

    /**
     * Two of these with equal pack, object, offset and bitmap compare equal although their ids
     * differ, since data-class equality ignores the inherited id.
     */
    data class ObjectDragStarted(val packId: PackId?, val objectId: ObjectId, val cellTopLeft: Offset, val bitmap: Bitmap?) : Event()

    data class ImageDragStarted(val photo: Photo, val cellTopLeft: Offset) : Event()

    data class ImportRemoteImage(val attributedImport: AttributedImport, val point: Point?) : Event()

    data object CancelActiveDrag : Event()

    data object OpenPlayStore : Event()

    data object OpenPrivacyPolicy : Event()

    data object OpenTermsOfService : Event()

    data object OpenPexelsTerms : Event()

    data class OpenAuthorLink(val link: String) : Event()

    data object SignInInvoked : Event()

    data class ShowPackReportedConfirmation(val lightMode: Boolean) : Event()

    data class ShowCreatePackName(val lightMode: Boolean) : Event()

    data object ShowInfo : Event()

    data object CloseOverlay : Event()
    
}
