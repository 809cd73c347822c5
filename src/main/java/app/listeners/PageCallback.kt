package app.listeners

/** A page number of a paged list was picked. */
interface PageCallback {
    fun onPageSelected(index: Int, typeValue: Int) {}
    fun onPageChanged(position: Int, pageNo: Int) {}
}
