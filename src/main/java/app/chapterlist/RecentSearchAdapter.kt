/*
 * Shows each recent search string as a text row. Tapping the text triggers a ToggleClickListener
 * built with this adapter, the row position and the holder. The adapter also implements
 * View.OnClickListener, but its onClick does nothing.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.RecentSearchListener
import com.rentalio.msvgolive.R

class RecentSearchAdapter(var recentSearhList: ArrayList<String>, val listener: RecentSearchListener?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), View.OnClickListener {

    override fun getItemCount() = recentSearhList.size

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        val holder = viewHolder as SearchItemHolder
        holder.let {holder1->
            recentSearhList[position].let {text->
                holder1.searchText.text = text
                // The position is captured at bind time, so the listener keeps that index until
                // the row is bound again.
                holder1.searchText.setOnClickListener(ToggleClickListener(this, position, holder1))

            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return SearchItemHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_recent_search, parent, false
            )
        )
    }

    inner class SearchItemHolder(view: View) : RecyclerView.ViewHolder(view) {
        val searchText: TextView = view.findViewById(R.id.recentSearchItemText)

    }

    override fun onClick(v: View?) {}
}
