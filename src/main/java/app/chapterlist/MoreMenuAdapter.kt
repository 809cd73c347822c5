/*
 * Renders MoreMenuItem entries as cards, each with the item's drawable, text, background colour
 * and text colour. The adapter keeps the list and listener it was built with. On each bind it
 * attaches an ItemClickListener that holds the row position. A tap passes that position, and the
 * item at that index, to the listener's onMoreMenuItemClicked. The view holder looks up its image,
 * text and card views once, when it is created.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.MenuItemClickListener as MoreMenuListener
import app.model.MoreMenuItem
import com.google.android.material.card.MaterialCardView
import com.rentalio.msvgolive.R

class MoreMenuAdapter(private val moreItems: ArrayList<MoreMenuItem>, private val listener: MoreMenuListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun getItemCount(): Int =
        moreItems.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemViewHolder = holder as MoreMenuAdapter.MoreMenuViewHolder
        val moreMenuItem = moreItems[position]
        //Bind image
        itemViewHolder.imageView.setImageDrawable(moreMenuItem.image)
        //Bind textView
        itemViewHolder.textView.text = moreMenuItem.text
        itemViewHolder.cardView.setCardBackgroundColor(moreMenuItem.backgroundColor)
        itemViewHolder.textView.setTextColor(moreMenuItem.textColor)
        // The tap reads moreItems at the position captured here, so the item reported is whatever
        // sits at that index when the tap happens.
        itemViewHolder.itemView.setOnClickListener(ItemClickListener(position))
    }

    inner class ItemClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(p0: View?) {
            listener.onMoreMenuItemClicked(position, moreItems[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.item_more_menu, parent, false)
        return MoreMenuViewHolder(itemView)
    }


    class MoreMenuViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView
            /**
             * The setters are private, so these views are assigned only in init.
             */
            private set
        var textView: TextView
            private set
        var cardView: MaterialCardView
            private set

        init {
            imageView = itemView.findViewById(R.id.imgMore)
            textView = itemView.findViewById(R.id.textMore)
            cardView = itemView.findViewById(R.id.materialContainer)
        }
    }
}
