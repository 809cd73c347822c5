/*
 * View holder for one home-page section tile. When its root layout is clicked, it maps the tile's
 * numeric type to an analytics label and a destination key, logs the label, then hands the key to
 * the listener. Both details and listener are lateinit and must be assigned before any click
 * arrives.
 */
package app.audio

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsLogger
import app.databinding.SectionHeaderBinding
import app.learn.dialogs.AnalyticsParams
import app.listeners.TileClickListener
import app.model.QuickAccessDetails

class HomeTileHolder(var binding: SectionHeaderBinding) :
    RecyclerView.ViewHolder(binding.root), View.OnClickListener {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    lateinit var details: QuickAccessDetails

    lateinit var listener: TileClickListener

    /**
     * A null view, or a click on any view other than binding.rootLayout, is ignored.
     */
    override fun onClick(v: View?) {
        v?.let {
            if (it == binding.rootLayout) {
                // Each known code from 300 to 360, in steps of 10, logs its label before notifying
                // the listener. For example, type 330 logs Textbook Solution and then passes
                // chapter_page_textbook_qna. Any other code does nothing.
                when (details.type) {
                    300 -> {
                        trackAssetClick("Topic Video")
                        listener.onTileClick("chapter_page_learning_video")
                    }

                    310 -> {
                        trackAssetClick("Quiz")
                        listener.onTileClick("chapter_page_msvgo_quiz")
                    }

                    320 -> {
                        trackAssetClick("Chapter Test")
                        listener.onTileClick("chapter_tests")
                    }

                    330 -> {
                        trackAssetClick("Textbook Solution")
                        listener.onTileClick("chapter_page_textbook_qna")
                    }

                    340 -> {
                        trackAssetClick("Snap 2 Solve")
                        listener.onTileClick("SOLVE_DOUBTS")
                    }

                    350 -> {
                        trackAssetClick("MathIQ")
                        listener.onTileClick("MATH_IQ")
                    }

                    360 -> {
                        trackAssetClick("Share")
                        listener.onTileClick("SHARE")
                    }
                }
            }
        }
    }

    /**
     * Sends one analytics event with a single Asset Type attribute holding the given label.
     */
    fun trackAssetClick(type: String) {
        val params = AnalyticsParams.create("Asset Type", type)
        AnalyticsLogger.trackEventWithAttributes("Home Page Asset Tile Clicked", params)
    }
}
