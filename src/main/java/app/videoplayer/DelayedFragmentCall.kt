/*
 * When run, finds the host's fragment by its tag and seeks it to the stored delayMillis value; it
 * does nothing if no fragment is found.
 */
package app.videoplayer

import app.fragments.VideoPlayerFragment

class DelayedFragmentCall : Runnable {
    private val delayMillis: Long
    private val host: ConceptVideoView

    constructor(fragment: ConceptVideoView, delayMillis: Long) {
        this.host = fragment
        this.delayMillis = delayMillis
    }

    override fun run() {
        val findFragmentByTag = host._fragManager.findFragmentByTag(host._fragmentTAG)
        if (findFragmentByTag != null) {
            (findFragmentByTag as VideoPlayerFragment).seekTo(delayMillis)
        }
    }
}
