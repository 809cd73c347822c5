package app.ui.callbacks

import com.rentalio.msvgolive.presentation.activities.MSVQuizView

    /**
     * ClearTextTask to clear the time text.
     */
    class ClearTextTask(val view: MSVQuizView) : Runnable {
        override fun run() {
            // Only the text is cleared; the view's visibility is left unchanged.
            view.viewBinder.labelText.text = ""
        }
    }
