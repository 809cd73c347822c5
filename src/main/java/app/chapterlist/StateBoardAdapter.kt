/*
 * Shows one button per board. The button at selectedIndex gets the selected background and the
 * bold font; the rest get the unselected background and the medium font. Each bind attaches a
 * fresh BoardClickListener built from this adapter, the position, the holder and the board, so
 * click handling happens there rather than in onClick, which is empty.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import listeners.BoardSelectionListener
import app.model.BoardResponse
import androidx.core.content.res.ResourcesCompat
import com.rentalio.msvgolive.R

class StateBoardAdapter(var items: ArrayList<BoardResponse.Boards.BoardDetails>, var selectedIndex: Int,
                        val listener: BoardSelectionListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    companion object {
        const val VIEW_TYPE = 0
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as StateBoardViewHolder
        val item = items[position]
        viewHolder.button.text = item.board_name
        viewHolder.button.setBackgroundResource(R.drawable.button_unselect_bg)
        viewHolder.button.typeface = ResourcesCompat.getFont(viewHolder.button.context, R.font.medium)
        // Each bind sets both background and font, so a recycled button never keeps the look of a
        // row it showed before.
        if (selectedIndex == position) {
            viewHolder.button.setBackgroundResource(R.drawable.button_bg)
            viewHolder.button.typeface = ResourcesCompat.getFont(viewHolder.button.context, R.font.bold)
        } else {
            viewHolder.button.setBackgroundResource(R.drawable.button_unselect_bg)
            viewHolder.button.typeface = ResourcesCompat.getFont(viewHolder.button.context, R.font.medium)
        }
        // A new listener on each bind ties the click to this row's current position and board.
        viewHolder.button.setOnClickListener(BoardClickListener(this@StateBoardAdapter,position,viewHolder,item))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val viewHolder: RecyclerView.ViewHolder

        val view = LayoutInflater.from(parent.context).inflate(R.layout.state_board_list, parent, false)
        viewHolder = StateBoardViewHolder(view)
        return viewHolder
    }

    override fun onClick(view: View?) {
    }

    internal class StateBoardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The row's only view, looked up once per holder.
         */
        val button: TextView = view.findViewById(R.id.btn_board)
    }

}
