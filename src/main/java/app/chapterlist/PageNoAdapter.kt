/*
 * Lists page numbers as tiles and highlights one of them. The selected index starts at the page
 * named in AppFlags.selectedPage, if any. It moves when onPageSelected is called, which forwards
 * the selection to listener and redraws every row. listener is lateinit, so it must be assigned
 * before the first selection.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.audio.PageNumberViewHolder
import app.listeners.PageCallback
import app.listeners.PageSelectListener
import app.prefs.AppFlags
import com.rentalio.msvgolive.R
import model.PageNoModel

class PageNoAdapter(pagenoList: ArrayList<PageNoModel>) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), PageSelectListener {

    lateinit var listener : PageCallback
    private val pageNos = pagenoList
    var selectedIndex = 0

    init {
        // Preselect the page requested through AppFlags and clear the request
        for (index in pagenoList.indices) {
            // Pages are matched on the text form of the page number. The shared request is cleared
            // only when a match is found; with no match, index 0 stays selected.
            if ((pagenoList[index].pageno).toString() == AppFlags.selectedPage) {
                AppFlags.selectedPage = ""
                selectedIndex = index
                break
            }
        }
    }

    /**
     *  Marks the tapped page as selected and forwards it to the listener
     */
    override fun onPageSelected(index: Int, typeValue: Int) {
        selectedIndex = index
        listener.onPageSelected(index, typeValue)

        // A full refresh makes both the previously selected tile and the new one swap backgrounds.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return pageNos.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val mHolder = holder as PageNumberViewHolder
        // Each holder gets this adapter as its PageSelectListener.
        mHolder._listener = this@PageNoAdapter
        val model = pageNos[position]

        mHolder.pageNumberText.tag = position

        mHolder.pageNumber = model.pageno
        mHolder.pageNumberText.text = mHolder.pageNumber.toString()

        if (position == selectedIndex) {
            mHolder.pageNumberText.setBackgroundResource(R.drawable.selected_page_no_bg)
        } else {
            mHolder.pageNumberText.setBackgroundResource(R.drawable.default_page_no_bg)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view = LayoutInflater.from(parent.context).inflate(R.layout.page_no_rvlayout, parent, false)
        return PageNumberViewHolder(view)
    }
}
