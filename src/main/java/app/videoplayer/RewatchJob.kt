/*
 * While view.videoPlayStatus stays true, clears _isFromScrub and calls restartIfStopped(false)
 * every delayMs milliseconds, but only when assetId and assetType are both non-empty.
 */
package app.videoplayer

import kotlinx.coroutines.delay

class RewatchJob(private val view: VideoMediaPlayerView, private val delayMs: Long) {

    suspend fun run() {
        while (view.videoPlayStatus) {
            if (view.videoPlayStatus && view.assetId.isNullOrEmpty().not() && view.assetType.isNullOrEmpty().not()) {
                view._isFromScrub = false
                view.restartIfStopped(false)
            }
            delay(delayMs)
        }
    }
}
