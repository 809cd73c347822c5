/*
 * Reports the showcase to the fragment's listener, opens the video player for the current topic on
 * action 0, and calls b() on action 2.
 */
package app.fragments

import com.rentalio.msvgolive.presentation.fragments.TopicVideoPageFragment
import b6.d_2

class TopicVideoShowcaseCallback(val fragment: TopicVideoPageFragment) : (Int, d_2) -> Unit {
    override fun invoke(action: Int, bubbleShowCase: d_2) {
        fragment.listener?.onShowCase(bubbleShowCase)
        if (action == 0) {
            fragment.openVideoPlayer(fragment.currentTopic, true)
        }
        if (action == 2) {
            bubbleShowCase.b()
        }
    }
}
