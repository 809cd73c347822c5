/*
 * Binds a list of CountryNode entries to rows that show a flag, the country name and its dialling
 * code, and reports row taps back through OnCountryClickListener. The flag is built from the
 * two-letter country code at bind time. Selection is shown only as a background colour read from
 * each node's isSelected flag, so callers change the selection by updating the nodes and notifying
 * the adapter.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.model.CountryNode
import com.rentalio.msvgolive.R
import java.util.ArrayList

class CountryAdapter(
    val countries: ArrayList<CountryNode>,
    val listener: OnCountryClickListener,
    reservedFirst: Int,
    reservedSecond: Int,
    reservedThird: Int
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface OnCountryClickListener {
        fun onCountryClick(position: Int, country: CountryNode)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_country, parent, false)
        return CountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = holder as CountryViewHolder
        val item = countries[position]

        // ✅ Emoji flag: a two-letter code becomes its regional indicator symbols
        holder.emojiView?.apply {
            var flag = item.countryCode
            if (flag.length == 2) {
                val base = 0x1F1E6
                // Each uppercased letter is shifted onto the regional indicator range: for "de",
                // 'D' is 68, and 68 - 65 + 0x1F1E6 = 0x1F1E9; 'E' gives 0x1F1EA, and the two
                // together render as a flag.
                val first = Character.codePointAt(flag.uppercase(), 0) - 'A'.code + base
                val second = Character.codePointAt(flag.uppercase(), 1) - 'A'.code + base
                // Codes whose two characters are not both letters, and codes of any other length,
                // are shown unchanged.
                if (flag[0].isLetter() && flag[1].isLetter()) {
                    flag = String(Character.toChars(first)) + String(Character.toChars(second))
                }
            }
            text = flag
        }

        // ✅ Country name
        holder.nameView.text = item.name

        // ✅ Phone code
        holder.codeView.text = "+${item.phoneCode}"

        // ✅ Highlight selected
        if(item.isSelected){
            // Both branches set a colour because recycled rows would otherwise keep the previous
            // row's background.
            holder.containerView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.grayLight))
        }
        else {
            holder.containerView.setBackgroundColor(ContextCompat.getColor(holder.itemView.context,R.color.white))
        }
    }

    override fun getItemCount(): Int = countries.size

    inner class CountryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val emojiView: TextView = itemView.findViewById(R.id.textCountryEmoji)
        val nameView: TextView = itemView.findViewById(R.id.textCountryName)
        val codeView: TextView = itemView.findViewById(R.id.textCountryCode)
        val containerView:RelativeLayout =  itemView.findViewById(R.id.relativeContainer)

        init {
            view.setOnClickListener {
                // The position and item are read at tap time from adapterPosition, so the callback
                // follows the row's current place in the list.
                listener.onCountryClick(adapterPosition, countries[adapterPosition])
            }
        }
    }
}
