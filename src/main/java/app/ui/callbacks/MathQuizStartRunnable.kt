/*
 * Calls the player's resetOptions when run; the question observer posts it 1200 ms after a
 * question appears.
 */
package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.MathQuizPlayer

class MathQuizStartRunnable(private val player: MathQuizPlayer) : Runnable {
    override fun run() {
        MathQuizPlayer.Companion.resetOptions(player)
    }

}
