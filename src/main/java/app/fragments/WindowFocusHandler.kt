/*
 * Acts as a Boolean callback that stops the home screen's top video whenever the passed flag is
 * false.
 */
package app.fragments

import com.rentalio.msvgolive.presentation.fragments.FragmentHome

class WindowFocusHandler(private val home: FragmentHome) : (Boolean) -> Unit {
    override fun invoke(previouslyHasWindowFocus: Boolean) {
        if (!previouslyHasWindowFocus) {
         home.stopTopVideo()
        }
    }
}
