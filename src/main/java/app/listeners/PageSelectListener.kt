package app.listeners

/** A page number row was tapped. */
interface PageSelectListener {
    fun onPageSelected(index: Int, typeValue: Int)
}
