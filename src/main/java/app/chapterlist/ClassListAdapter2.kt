/*
 * Shows grade entries as tappable buttons and reports taps to an OnClassClickListener. Each bind
 * styles a row by comparing its gradeId with selectedGrade: the matching grade gets the default
 * background and no click handler. Every other grade is styled by its isSelected flag and gets a
 * ToggleClickListener. That listener marks the grade selected and passes the bound position and
 * grade to the callback, which decides how the list is then refreshed. When the is_mobile resource
 * is true, each row's content is resized to the grade dimension resources.
 */
package app.chapterlist

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.rentalio.msvgolive.R
import app.model.GradeBooks

/**
 * Rows bind from classes by index. selectedGrade is the id of the grade shown as the current one,
 * and that row cannot be tapped.
 */
class ClassListAdapter2(
    private var classes: ArrayList<GradeBooks>,
    _selectedGradePos: ArrayList<GradeBooks>,
    private var selectedGrade: String?,
    val classClickListener: OnClassClickListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnClassClickListener {
        fun onClassClick(position: Int, boardDetails: GradeBooks)
    }

    override fun getItemCount(): Int {
        return classes.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ClassViewHolder
        val classDetails = classes[position]
        viewHolder.boardButton.text = classDetails.gradeName
        val context = viewHolder.boardButton.context

        //set dimentions
        if (context.resources.getBoolean(R.bool.is_mobile)) {
            val width = context.resources.getDimension(R.dimen.grade_width)
            val height = context.resources.getDimension(R.dimen.grade_height)
            val params = viewHolder.contentLayout.layoutParams
            params.width = width.toInt()
            params.height = height.toInt()
            viewHolder.contentLayout.layoutParams = params
        }

        when (classDetails.gradeId) {
            selectedGrade -> {
                // Clearing the handler is needed because views are recycled: a holder that earlier
                // showed a clickable grade would otherwise keep that grade's listener.
                viewHolder.boardButton.setOnClickListener(null)
                viewHolder.boardButton.setTextColor(Color.parseColor("#FFFFFF"))
                viewHolder.boardButton.setBackgroundResource(R.drawable.button_grade_default_bg)
            }

            else -> {
                if (classDetails.isSelected) {
                    viewHolder.boardButton.setTextColor(Color.parseColor("#25BEC1"))
                    viewHolder.boardButton.setBackgroundResource(R.drawable.button_grade_bg)
                } else {
                    viewHolder.boardButton.setTextColor(Color.parseColor("#7E858A"))
                    viewHolder.boardButton.setBackgroundResource(R.drawable.button_grade_unselect_bg)
                }
                // pos is the adapter position at the time of this bind; a tap picks or unpicks the grade.
                viewHolder.boardButton.setOnClickListener(
                    app.chapterlist.ToggleClickListener(classDetails, this@ClassListAdapter2, position)
                )
            }
        }

    }

    /**
     * Holds the grade, the adapter and the position captured when the row was bound. A tap always
     * sets isSelected to true and never clears it; it then calls the adapter's classClickListener.
     */
    class ToggleClickListener(
        private val obj: GradeBooks,
        private val classAdapter: ClassListAdapter2,
        private val pos: Int
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            obj.isSelected = true
            classAdapter.classClickListener.onClassClick(pos, obj)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.class_list, parent, false)
        return ClassViewHolder(view)
    }

    inner class ClassViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val boardButton: TextView = itemView.findViewById(R.id.btn_board)
        val mcvClass: MaterialCardView = itemView.findViewById(R.id.mcvClass)
        val contentLayout: LinearLayout = itemView.findViewById(R.id.llContent)
    }
}
