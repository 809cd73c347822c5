package listeners

/** Callback of the live-class tutor list. */
interface TutorListener {
    fun onNetworkUnavailable() {}
}
