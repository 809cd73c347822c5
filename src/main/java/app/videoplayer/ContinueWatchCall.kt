package app.videoplayer

import android.app.Activity
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.model.VideoSession
import app.prefs.AppState

class ContinueWatchCall(private val view: VideoMediaPlayerView) {

    /**
     * Reports the position to the callback, then sends a continue-watch record on the IO
     * dispatcher; 93500 ms is sent as 93 seconds.
     */
    suspend fun run() {
        if (view.exoPlayerInstance!!.currentPosition != 0L) {
            view.callback?.onPlaybackPosition(view.exoPlayerInstance!!.currentPosition / 1000)
        }
        // The player is read on its own (main) thread, before the call moves to IO.
        val position = view.exoPlayerInstance!!.currentPosition
        val total = view.exoPlayerInstance!!.duration
        withContext(Dispatchers.IO) {
            try {
                VideoSession().apply {
                    duration = (position / 1000)
                    // Float division keeps the fraction, so 125400 ms gives 125.4, unlike
                    // duration, which is truncated.
                    totalDuration = total / 1000f
                    videoId = view.assetId
                    assetType = view.assetType

                    // Only the first record after _isFirstTime was set carries initialStart = 1,
                    // because the flag is cleared here.
                    if (view._isFirstTime) {
                        view._isFirstTime = false
                        initialStart = 1
                    } else {
                        initialStart = 0
                    }

                    // If view.context is not an Activity with an MSVGoApplication, the cast throws
                    // and the catch drops the record.
                    MSVGoApplication.getAppComponent((view.context as Activity).application as MSVGoApplication)!!
                        .continueWatch(AppState.CONTINUE_WATCH, this)
                }
            } catch (e: Exception) {
                // failures of the continue-watch call are ignored
            }
        }
    }
}
