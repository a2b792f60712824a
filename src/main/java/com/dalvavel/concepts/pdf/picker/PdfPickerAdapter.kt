/*
 * Shows PDF page thumbnails with 1-based page numbers in a RecyclerView list and diffs submitted
 * lists through PdfPageDiffCallback. Each bind wires the thumbnail so that a touch down records it
 * and its page in currentItemView, and a click emits the page index into a subject that callers
 * read through observeSelection.
 */
package com.dalvavel.concepts.pdf.picker

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.jakewharton.rxbinding2.internal.VoidToUnit
import com.jakewharton.rxbinding2.view.RxView
import com.dalvavel.concepts.R

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class PdfPickerAdapter : ListAdapter<PdfBitmapItem, PdfPickerAdapter.PdfPageViewHolder>(PdfPageDiffCallback()) {

  private val pageSelectionSubject: PublishSubject<Int> = PublishSubject.create()
  fun observeSelection(): Observable<Int> {
    // hide() hands out a plain Observable, so callers cannot cast it back to the subject and push
    // values into it.
    return pageSelectionSubject.hide()
  }

  var currentItemView: PdfPickerItemView? = null
    private set

  override fun onBindViewHolder(holder: PdfPageViewHolder, position: Int) {
    holder.bindTo(getItem(position))
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PdfPageViewHolder {
    val pageView = LayoutInflater.from(parent.context)
        .inflate(R.layout.pdf_page_item, parent, false)

    return PdfPageViewHolder(pageView)
  }

  inner class PdfPageViewHolder(pageView: View) : RecyclerView.ViewHolder(pageView) {

    val imageView = pageView.findViewById<ImageView>(R.id.pdfPagePreview)
    val pageTextView = pageView.findViewById<TextView>(R.id.pageNumber)

    fun bindTo(pageItem: PdfBitmapItem) {
      imageView.setImageBitmap(pageItem.thumbnail)
      // pageIndex is 0-based, so page 0 is shown as 1.
      pageTextView.text = (pageItem.pageIndex + 1).toString()

      imageView.setOnTouchListener(object : View.OnTouchListener {
        override fun onTouch(view: View, event: MotionEvent): Boolean {
          when (event.action) {
            MotionEvent.ACTION_DOWN -> {
              // This is overwritten on every down on any thumbnail, so it holds the page touched
              // most recently.
              currentItemView = PdfPickerItemView(imageView, pageItem.pageIndex)
            }
          }
          // Returning false leaves the event unconsumed, so the click that feeds the selection
          // stream still fires.
          return false
        }
      })

      // Each click emits this item's pageIndex into the shared subject, so every bound holder
      // feeds the same selection stream.
      RxView.clicks(imageView)
          .map(VoidToUnit)
          .map { pageItem.pageIndex }
          .subscribe(pageSelectionSubject)
    }
  }
}
