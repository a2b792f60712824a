package com.dalvavel.concepts.storage.model

data class Sorting(
  val mode: Mode,
  val order: Order,
) {

  // The names are stored as text in DbFolderSorting, so renaming a constant loses saved sortings
  enum class Mode {
    Alphabetically,
    DateModified,
    DateCreated,
  }

  companion object {

    fun defaultMode() = Mode.DateModified

    fun defaultOrder() = Order.Descending

    /**
     * Newest changes first.
     */
    fun default() =
      Sorting(
        mode = defaultMode(),
        order = defaultOrder()
      )

  }

}
