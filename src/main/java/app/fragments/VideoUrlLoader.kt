/*
 * Requests a playback URL for the fragment's assetId and copies the response's settings into the
 * VideoPlayerFragment. It may then initialise the player view. The request runs on the caller's
 * dispatcher, and the fragment fields are set on the main thread.
 */
package app.fragments

import app.model.VideoRequest
import app.prefs.AppFlags
import app.prefs.AppHelper
import app.prefs.AppState2
import com.rentalio.msvgolive.application.MSVGoApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class VideoUrlLoader(private val fragment: VideoPlayerFragment) {
    suspend fun loadVideoUrl() {
        try {
            val appComponent =
                (fragment.activity?.application as MSVGoApplication).appComponent!!
            val request = VideoRequest()
            request.videoId = fragment.assetId
            fragment.appConfig =
                appComponent.getVideoUrl(AppState2.accessToken, request)
            if (fragment.appConfig != null) {
                withContext(Dispatchers.Main) {
                    val config = fragment.appConfig
                    // Codes 200 and 402 both apply the settings. Any other code leaves the
                    // fragment's playback fields untouched and does not initialise the view.
                    if ((config != null && config.code == 200) || (config != null && config.code == 402)) {
                        fragment.videoAllowTime = config.allowTill
                        fragment.seek = config.seek
                        fragment.isSubtitleOn = config.subtitle
                        // A subtitle value of 0 also resets subtitlePos to 0. For example,
                        // subtitle 0 with a previous subtitlePos of 2 ends with subtitlePos 0.
                        if (fragment.isSubtitleOn == 0) {
                            fragment.subtitlePos = 0
                        }

                        fragment.speedValue = config.speed
                        // A null profile, key or url becomes an empty string. The key is also
                        // copied to AppFlags.
                        fragment.serviceFrameRate = config.profile ?: ""
                        fragment.key = config.key ?: ""
                        AppFlags.key = config.key ?: ""
                        fragment.videoUrl = config.url ?: ""
                        // The home top video always initialises here. Other videos initialise only
                        // when autoPlayDisabled is false.
                        if (fragment.isCallFromHomeTopVideo()) {
                            fragment.initView()
                        } else {
                            if (!fragment.autoPlayDisabled) {
                                fragment.initView()
                            }
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            // Exceptions are logged on the main thread, and only while the fragment still has a
            // context.
            withContext(Dispatchers.Main) {
                fragment.context?.let {
                    AppHelper.logException(ex, it)
                }
            }
        }
    }
}
