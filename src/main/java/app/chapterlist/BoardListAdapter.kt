package app.chapterlist

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import listeners.BoardSelectionListener
import app.model.BoardResponse.Boards as Board
import com.rentalio.msvgolive.R

// Adapter class for displaying items in a RecyclerView with different view types
class BoardListAdapter(
    // Lists to hold board data and a main list for mapping grid layout with header
    var boardList: ArrayList<Board>,
    var mainList: ArrayList<Board>,
    var selectedIndex: Int,
    val listener: BoardSelectionListener // Listener for board selection events
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    var itemType: Int = -1

    override fun onClick(p0: View?) {
    }

    // Returns the total number of items in mainList
    override fun getItemCount(): Int {
        return mainList.size
    }

    // Returns the view type of a specific item based on its position
    override fun getItemViewType(position: Int): Int {
        // viewType picks the layout: 1 is a header, 3 is a spacer, and any other value is a board
        // button.
        return mainList[position].viewType
    }

    // Configures the layout manager for grid layout and item span behavior
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        // Requires a GridLayoutManager, or this cast throws ClassCastException. Span sizes then
        // come from BoardSpanSizeLookup.
        val manager = recyclerView.layoutManager as GridLayoutManager
        manager.spanSizeLookup = BoardSpanSizeLookup(this@BoardListAdapter)
    }

    // Binds data to the views in the RecyclerView item based on the view type
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, i1: Int) {
        // Must match the type used in onCreateViewHolder for the holder casts below to succeed.
        val viewType = mainList[i1].viewType
        when (viewType) {
            1 -> {
                // Bind the header view
                val categoryHolder = holder as BoardHeaderViewHolder
                val item: Board = mainList[i1]
                categoryHolder.boardName.text = item.categoryName
            }
            3 -> {
                // Bind the spacer view
                val imageHolder = holder as SpacerViewHolder
            }
            else -> {
                // Bind the button view
                val itemHolder = holder as BoardButtonViewHolder
                val boardItem: Board = mainList[i1]
                itemHolder.boardButton.text = boardItem.board_name

                // Initial button styles
                itemHolder.boardButton.setBackgroundResource(R.drawable.button_unselect_bg)
                itemHolder.boardButton.typeface =
                    ResourcesCompat.getFont(itemHolder.boardButton.context, R.font.medium)

                // Set button styles based on whether it's selected
                if (selectedIndex == i1) {
                    itemHolder.boardButton.setTextColor(itemHolder.boardButton.context.resources.getColor(R.color.teal_200))
                    itemHolder.boardButton.setBackgroundResource(R.drawable.button_bg)
                } else {
                    itemHolder.boardButton.setTextColor(itemHolder.boardButton.context.resources.getColor(R.color.darkGray))
                    itemHolder.boardButton.setBackgroundResource(R.drawable.button_unselect_bg)
                }

                // Post delayed logic for delayedly styling the buttons
                val x = Handler(Looper.getMainLooper())
                val run: Runnable = object : Runnable {
                    override fun run() {
                        itemHolder.boardButton.textSize = 14f
                    }
                }
                // Text size is applied 10 ms later on the main thread rather than during the bind
                // itself.
                x.postDelayed(run, 10L)

                // Set click listener for the button
                itemHolder.boardButton.setOnClickListener(
                    BoardClickListener(
                        this,
                        i1,
                        itemHolder,
                        boardItem
                    )
                )
            }
        }
    }

    /**
     * Inner ViewHolder class for the button view.
     * This class holds the button in the RecyclerView.
     */
    inner class BoardButtonViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val boardButton = itemView.findViewById<TextView>(R.id.btn_board) // Button to display board name
    }

    /**
     * Inner ViewHolder class for the header view.
     * This class holds the header (category name) in the RecyclerView.
     */
    inner class BoardHeaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var boardName = itemView.findViewById<TextView>(R.id.tvBoardName) // Header for board name
    }

    /**
     * Inner ViewHolder class for the spacer view.
     * This class is used for adding a blank space in the RecyclerView.
     */
    inner class SpacerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Inflates the appropriate view based on the view type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        /**
         * Uses the same type numbers as onBindViewHolder and BoardSpanSizeLookup, and these must
         * stay in step.
         */
        return when (viewType) {
            1 -> {
                // Inflate header layout
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_board_header, parent, false)
                BoardHeaderViewHolder(itemView)
            }
            3 -> {
                // Inflate spacer layout
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_space, parent, false)
                SpacerViewHolder(itemView)
            }
            else -> {
                // Inflate button layout
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.board_list, parent, false)
                BoardButtonViewHolder(itemView)
            }
        }
    }

    companion object {
        /**
         * BUTTON_TYPE is just a basic type but it is not used in the code
         */
        const val BUTTON_TYPE = 0 // Button type
    }
}
