/*
 * Supplies filter topic strings to a spinner and reuses row views through an ItemHolder stored in
 * each view's tag. The entry at position 0 appears in the closed spinner but is replaced in the
 * drop-down by an empty, zero-height view.
 */
package app.chapterlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.rentalio.msvgolive.R

class FilterSpinnerAdapter(var context: Context, var filterTopics:ArrayList<String>) : BaseAdapter() {
    val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater


    override fun getCount(): Int {
        return filterTopics.count()

    }

    override fun getItem(position: Int): Any {
        return filterTopics.get(position)
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View{
        val view: View?
        val itemHolder: ItemHolder

        // A new row is inflated and its holder saved in the tag; a recycled row gets its holder
        // back from the tag. Every view passed in as convertView must therefore carry an
        // ItemHolder.
        if (convertView == null) {

                view = inflater.inflate(R.layout.adapter_filter_spinner, parent, false)
                itemHolder = ItemHolder(view)
                view.tag = itemHolder

        }
        else {
            view = convertView
            itemHolder = view.tag as ItemHolder
        }
        itemHolder.nameView.text = filterTopics.get(position)
        return view
    }

    // hides the initial label from the drop-down list
    override fun getDropDownView(position: Int, cnvtView: View?, prnt: ViewGroup?): View {

        if(position ==0) {
            val tv = TextView(context)
            tv.height = 0
            tv.visibility = View.GONE
            return tv
        }

        // Passing null instead of cnvtView makes the base class call getView with nothing to
        // reuse. This keeps the zero-height TextView from position 0, whose tag holds no
        // ItemHolder, from ever being cast in getView.
        return super.getDropDownView(position, null, prnt)

    }

    class ItemHolder(row: View?) {
        val nameView: TextView

        init {
            // row must be non-null and contain curriculm_name; otherwise the cast to TextView
            // throws.
            nameView = row?.findViewById(R.id.curriculm_name) as TextView

        }
    }

}
