/*
 * Shows quick-access tiles through data binding. Each HomeTileHolder gets its QuickAccessDetails
 * and the shared listener, and taps on the root layout go through the holder. Premium tiles show a
 * header tag and are moved up by a negative top margin so the tag overlaps them. Other tiles have
 * the margin reset to 0 and the tag hidden, because holders are reused between rows.
 */
package app.chapterlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.audio.HomeTileHolder
import app.model.QuickAccessDetails
import com.rentalio.msvgolive.R
import app.databinding.SectionHeaderBinding as ItemQuickAccessBinding
import app.listeners.TileClickListener as QuickAccessListener

class QuickAccessAdapter(
    context: Context?,
    quickAccessList1: ArrayList<QuickAccessDetails>,
    private val listener: QuickAccessListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var quickAccessList: ArrayList<QuickAccessDetails> = quickAccessList1

    override fun getItemCount(): Int {
        return quickAccessList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = DataBindingUtil.inflate<ItemQuickAccessBinding>(
            LayoutInflater.from(
                parent.context
            ), R.layout.item_quick_access, parent, false
        )
        return HomeTileHolder(itemView)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val quickHolder: HomeTileHolder = holder as HomeTileHolder
        val quickAccessDetails: QuickAccessDetails = quickAccessList[position]
        quickHolder.details = quickAccessDetails
        quickHolder.listener = listener
        val item = quickHolder.binding
        item.rootLayout.setOnClickListener(quickHolder)
        item.iconImage.setImageDrawable(quickAccessDetails.icon)
        item.subtitleText.text = quickAccessDetails.primaryText
        item.titleText.text = quickAccessDetails.secondaryText
        // textColor is turned into a color int with toInt and applied to both text views. A null
        // textColor leaves both colors unchanged.
        quickAccessDetails.textColor?.let {
            item.subtitleText.setTextColor(it.toInt())
        }
        quickAccessDetails.textColor?.let {
            item.titleText.setTextColor(it.toInt())
        }
        // The cast expects the root layout to sit inside a LinearLayout. Any other parent's layout
        // params throw a ClassCastException.
        val param: LinearLayout.LayoutParams =
            (item.rootLayout.layoutParams as LinearLayout.LayoutParams)
        val context: Context = item.root.context
        item.sectionInclude.headerLayout.background = ContextCompat.getDrawable(context, R.drawable.premium_tag_bg)
        // Only an isPremium value of 1 counts as premium.
        if (quickAccessDetails.isPremium == 1) {
            param.topMargin =
                context.resources.getDimension(R.dimen.minus_10).toInt()
            item.sectionInclude.headerLayout.visibility = View.VISIBLE
        } else {
            param.topMargin = 0
            item.sectionInclude.headerLayout.visibility = View.GONE
        }
        // The params are assigned back so the changed margin takes effect in layout.
        item.rootLayout.layoutParams = param
        // bgDrawable holds a drawable resource id, which is converted with toInt.
        quickAccessDetails.bgDrawable?.let {
            item.rootLayout.setBackgroundResource(it.toInt())
        }
        // The header gets a higher elevation, 7 against 5, so the tag is drawn above the tile it
        // overlaps.
        ViewCompat.setElevation(item.rootLayout, 5f)
        ViewCompat.setElevation(item.sectionInclude.headerLayout, 7f)
    }
}
