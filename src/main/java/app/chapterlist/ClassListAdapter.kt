/*
 * Shows a row of grade buttons, highlights the one at selectedPosition, and on a tap moves the
 * highlight and reports the chosen grade through ClassClickListener. The tap handler styles the
 * tapped view at once. It then asks the RecyclerView to rebind only the row that was highlighted
 * before, which is lastPosition, or the initial selectedPosition on the first tap. After that it
 * updates both fields so later binds draw the new selection. Each tap disables the tapped button
 * and re-enables it after one second.
 */
package app.chapterlist

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.BoardResponse
import com.google.android.material.card.MaterialCardView
import com.rentalio.msvgolive.R

class ClassListAdapter(
    var classList: ArrayList<BoardResponse.Boards.GradeList>,
    var selectedPosition: Int,
    val listener: ClassClickListener
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * This stays -1 until the first tap. After each tap it equals selectedPosition.
     */
    var lastPosition: Int = -1

    override fun getItemCount(): Int {
        return classList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.class_list, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ViewHolder
        val gradeList = classList[position]

        // Every bind first resets the font and background, because a recycled view may still carry
        // the styling of another row.
        viewHolder.titleView.setText(gradeList.grade_name)
        viewHolder.titleView.setBackgroundResource(R.drawable.button_unselect_bg)
        viewHolder.titleView.setTypeface(ResourcesCompat.getFont(viewHolder.titleView.context, R.font.medium))

        // A selectedPosition of -1 matches no row, so every row is drawn unselected.
        if (selectedPosition == position) {
            viewHolder.cardView.strokeColor = ContextCompat.getColor(viewHolder.titleView.context, R.color.lang_pref_unselected_text_bg_color)
            viewHolder.titleView.setBackgroundColor(ContextCompat.getColor(viewHolder.titleView.context, R.color.lang_pref_unselected_text_bg_color))
            viewHolder.titleView.setTextColor(ContextCompat.getColor(viewHolder.titleView.context, R.color.teal_200))
        } else {
            viewHolder.titleView.setTypeface(ResourcesCompat.getFont(viewHolder.titleView.context, R.font.medium))
            viewHolder.cardView.strokeColor = ContextCompat.getColor(viewHolder.titleView.context, R.color.gray_bg_light_koonzi)
            viewHolder.titleView.setBackgroundColor(ContextCompat.getColor(viewHolder.titleView.context, R.color.gray_bg_light_koonzi))
            viewHolder.titleView.setTextColor(ContextCompat.getColor(viewHolder.titleView.context, R.color.darkGray))
        }
        // A new listener is created on each bind and captures the position and grade at bind time.
        viewHolder.titleView.setOnClickListener (BoardClickListener(position, viewHolder, gradeList))
    }

    interface ClassClickListener {
        fun onClassClick(selectedPosition: Int, gradeName: String, gradeId: String)
    }

    @SuppressLint("NotifyDataSetChanged")
    inner class BoardClickListener(private val position: Int, private val viewHolders: ViewHolder, private val gradeLists: BoardResponse.Boards.GradeList) : View.OnClickListener {

        override fun onClick(view: View?) {
            view!!.isEnabled = false
            // Re-enables the button after a second to block repeated taps
            Handler(Looper.getMainLooper()).postDelayed({
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    view.isEnabled = true
                }
            }, 1000)

            // The tapped row is restyled directly instead of through a rebind. For example, with
            // an initial selection of 2, tapping 5 rebinds row 2 and sets both fields to 5;
            // tapping 1 next rebinds row 5.
            viewHolders.titleView.setTypeface(viewHolders.titleView.typeface, Typeface.BOLD)
            viewHolders.titleView.setTextColor(ContextCompat.getColor(viewHolders.titleView.context, R.color.teal_200))
            if (lastPosition != -1){
                notifyItemChanged(lastPosition)
            } else if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition)
            }
            selectedPosition = position
            lastPosition = position

            // grade_name and grade_id are forced non-null with !!, so a grade that lacks either
            // one throws a NullPointerException here.
            listener.onClassClick(
                position,
                gradeLists.grade_name!!,
                gradeLists.grade_id!!
            )
        }
    }
    /**
     * Looks up the title and card views once, so binds can reuse them.
     */
    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var titleView: TextView

        var cardView: MaterialCardView

        init {
            titleView = view.findViewById(R.id.btn_board)
            cardView = view.findViewById(R.id.mcvClass)
        }
    }
}
