/*
 * Forwards every showcase step to the listener; index 0 also pauses other players, reports the
 * topic and adds the player fragment, and index 2 calls b.
 */
package app.videoplayer

import b6.d_2

internal class BubbleShowCaseCallback(private val fragment: ConceptVideoView) :
    Function2<Int, d_2, Unit> {
    override fun invoke(i: Int, bubbleShowCase: d_2) {
        fragment._listener.onBubbleStep(bubbleShowCase)
        if (i == 0) {
            fragment.pauseOtherPlayers(true)
            fragment._getIdEventCall.onTopicSelected(fragment._topic)
            fragment.addPlayerFragment()
        }
        if (i == 2) {
            bubbleShowCase.b()
        }
    }
}
