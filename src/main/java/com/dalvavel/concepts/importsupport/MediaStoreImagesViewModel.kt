/*
 * Loads media store images of supported MIME types, newest first, on the IO dispatcher and
 * publishes them through the images LiveData. Selection lives in each item's selected flag.
 * selectImage and clearSelections replace the whole list, and a reload keeps the flags by id
 * through isImageSelected. loadImages must have published a list before selectImage is called,
 * because selectImage dereferences the current value with !!.
 */
package com.dalvavel.concepts.importsupport

import android.app.Application
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import androidx.lifecycle.viewModelScope
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.MutableLiveData
import timber.log.Timber
import androidx.lifecycle.LiveData
import androidx.lifecycle.AndroidViewModel

class MediaStoreImagesViewModel(application: Application) : AndroidViewModel(application) {

    val images: LiveData<List<MediaStoreImage>>
        get() = imagesList

    private val supportedMimeTypes = listOf(
            "image/jpeg",
            "image/png",
            "image/gif",
            "image/bmp",
            "image/tiff",
            "image/heic"
    )

    var allowMultiple = false

    private val imagesList = MutableLiveData<List<MediaStoreImage>>()

    private suspend fun queryImages(): List<MediaStoreImage> {
        val images = arrayListOf<MediaStoreImage>()
        withContext(Dispatchers.IO) {
            val projection = arrayOf(
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.MIME_TYPE
            )
            // DATE_ADDED holds seconds, and DESC puts the newest rows first.
            val sortOrder = "${MediaStore.Images.ImageColumns.DATE_ADDED} DESC"

            // A null cursor leaves the result empty. use closes the cursor even if reading a row
            // throws, and getColumnIndexOrThrow throws if a projected column is missing.
            getApplication<Application>().contentResolver.query(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    projection,
                    null,
                    null,
                    sortOrder
            )?.use { cursor ->
                val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID)
                val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.DATE_ADDED)
                val mimeColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.MIME_TYPE)

                while (cursor.moveToNext()) {
                    if (supportedMimeType(cursor.getString(mimeColumn))) {
                        val id = cursor.getLong(idColumn)
                        // Date expects milliseconds, so a DATE_ADDED value of 1,500 becomes
                        // 1,500,000.
                        val dateAdded = Date(TimeUnit.SECONDS.toMillis(cursor.getLong(dateColumn)))
                        val contentUri = ContentUris.withAppendedId(
                                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                id
                        )
                        // The selection flag is copied from the currently published list by id, so
                        // reloading keeps existing picks.
                        images.add(MediaStoreImage(id, dateAdded, contentUri, isImageSelected(id)))
                    }
                }
            }
        }
        return images
    }

    /**
     * A null MIME type is never in the list, so rows without one are skipped.
     */
    private fun supportedMimeType(mimeType: String?): Boolean = supportedMimeTypes.contains(mimeType)

    fun clearSelections() {
        // A null or empty list is left untouched; otherwise every item is copied with selected set
        // to false.
        if (!images.value.isNullOrEmpty()) {
            imagesList.value = imagesList.value!!.map {
                it.copy(selected = false)
            }
        }
    }

    fun loadImages() {
        // postValue hands the finished list to the main thread for observers.
        viewModelScope.launch {
            imagesList.postValue(queryImages())
        }
    }

    fun selectImage(image: MediaStoreImage) {
        val images = ArrayList(imagesList.value!!)
        val index = images.indexOfFirst { image.id == it.id }
        if (index != -1) {
            // The new flag negates the passed image's flag, not the stored copy's. In single mode
            // every other selected item is then cleared: with item 2 selected, selecting item 5
            // leaves only 5 selected. An id not found in the list changes nothing.
            images[index] = image.copy(selected = !image.selected)
            if (!allowMultiple) {
                for (i in images.indices) {
                    if (i != index && images[i].selected) {
                        images[i] = images[i].copy(selected = false)
                    }
                }
            }
            imagesList.value = images
        }
    }

    fun selectedImageUris(): List<Uri> {
        val uris = images.value?.filter {
            it.selected
        }?.map {
            it.contentUri
        }
        // A list that was never loaded yields an empty result, and the log reports the total list
        // size.
        if (uris.isNullOrEmpty()) {
            Timber.d("got no content uris for ${images.value?.size ?: 0} selected images")
        }
        return uris ?: emptyList()
    }

    private fun isImageSelected(id: Long) = imagesList.value?.any {
        it.id == id && it.selected
    } ?: false
}
