package di

/** Asks a list row (or its host) to refresh. */
interface RecyclerCallback {
    fun postRefresh() {}
    fun refreshItem() {}
    fun refreshQuiz() {}
    fun onRecyclerAction() {}
    fun clearState() {}
}
