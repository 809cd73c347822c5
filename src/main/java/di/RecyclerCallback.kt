package di

/** A list row told that its math text was tapped. */
interface RecyclerCallback {
    fun onTextClick() {}
    fun onRecyclerAction() {}
    fun clearState() {}
}
