package com.dalvavel.concepts.help

import com.dalvavel.concepts.gallery.R as CloseR
import com.dalvavel.concepts.objects.R as NextR

/** The pager's corner button: skip to the last page, or close the pager. */
enum class NavButtonType(val imageResId: Int) {
    Skip(NextR.drawable.ic_next),
    Close(CloseR.drawable.menu_close),
}
