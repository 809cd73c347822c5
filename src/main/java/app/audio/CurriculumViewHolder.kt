/*
 * Binds one curriculum card; a tap on the image or on the whole row opens the chapter listing for
 * it. The caller must set curriculum and bookList before any click. onClick puts both into a
 * Bundle with isBook false, finds the curriculum's index in the list, clears
 * AppFlags.chapterListingFlag, records an analytics event and then navigates.
 */
package app.audio

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import androidx.navigation.Navigation
import app.analytics.AnalyticsTracker
import app.prefs.AppFlags
import app.model.CourseInfo
import java.util.ArrayList

class CurriculumViewHolder(view: View) : RecyclerView.ViewHolder(view), View.OnClickListener {

    // region: Variables
    lateinit var curriculumImageView: ImageView
    var subjectNameView: TextView
    lateinit var curriculum: CourseInfo
    lateinit var bookList: ArrayList<CourseInfo>
    // endregion

    // region: Initialization
    init {
        curriculumImageView = view.findViewById(R.id.home_curriculum_image)
        subjectNameView = view.findViewById(R.id.home_curriculum_subject_name)
        val imageParent: CardView = view.findViewById(R.id.image_parent)
        val displayView: RelativeLayout = view.findViewById(R.id.display_view)
    }

    fun requireBookList(): ArrayList<CourseInfo> {
        return bookList
    }

    // endregion

    // region: OnClick Function
    override fun onClick(view: View?) {
        if (view == curriculumImageView || view == itemView) {
            val bundle = Bundle()
            bundle.putSerializable("curriculum", curriculum)
            bundle.putBoolean("isBook", false)
            bundle.putSerializable("book_list", requireBookList())
            val size = requireBookList().size
            // This is a linear search by curriculumId that stops at the first match, e.g. a match
            // at index 2 puts book_pos 2. If nothing matches, book_pos is not put at all.
            for (bookPos in 0 until size) {
                if (curriculum.curriculumId == requireBookList()[bookPos].curriculumId) {
                    bundle.putInt("book_pos", bookPos)
                    break
                }
            }
            AppFlags.chapterListingFlag = false
            AnalyticsTracker.trackCurriculum(curriculum)
            // Exceptions from finding the controller or from navigating are caught here, after the
            // flag and tracking calls have already taken effect.
            try {
                Navigation.findNavController(view)
                    .navigate(R.id.chapter_listing, bundle, null)
            } catch (e: Exception) {

            }
        }
    }
    // endregion
}
