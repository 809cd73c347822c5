/*
 * Shows tutor banners in a RecyclerView and loads each image through AppHelper with a placeholder.
 * Binding adjusts the right margin of the last item and, on non-mobile devices, sets the banner
 * height from the screen width. It then attaches a LiveExploreClickListener that receives the
 * holder and this adapter, so it can navigate from the banner or call
 * listener.onNetworkUnavailable.
 */
package app.chapterlist

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import app.databinding.ImageBaseBinding
import listeners.TutorListener
import app.prefs.AppHelper
import app.model.Tutor

class TutorAdapter(val tutors: List<Tutor>, val listener: TutorListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  inner class TutorViewHolder(binding: ImageBaseBinding) : RecyclerView.ViewHolder(binding.root) {
    val bannerImage = binding.image
    /**
     * Captures the margin from the inflated layout once, so a recycled holder can restore it after
     * being used for the last item.
     */
    val defaultRightMargin = (binding.root.layoutParams as? RecyclerView.LayoutParams)?.rightMargin ?: 0
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    val tutor = tutors[position]
    AppHelper.loadImage(tutor.url, (holder as TutorViewHolder).bannerImage, R.drawable.live_placeholder)

    var maxHeight = 0
    val context = (holder as TutorViewHolder).itemView.context
    // The last item gets a 20 dp right margin and every other position restores the default. A
    // holder that once showed the last item would otherwise keep its changed params.
    if (position == tutors.size - 1 || tutors.size==1) {
      val layoutParams =
        ((holder as TutorViewHolder).itemView.layoutParams) as RecyclerView.LayoutParams
      layoutParams.rightMargin = AppHelper.dpToPixels(20f,context).toInt()
      (holder as TutorViewHolder).itemView.layoutParams = layoutParams
    } else {
      val layoutParams = holder.itemView.layoutParams as RecyclerView.LayoutParams
      layoutParams.rightMargin = holder.defaultRightMargin
      holder.itemView.layoutParams = layoutParams
    }
    if (tutors.isNotEmpty()) {
      // Requires the item view's context to be an Activity. The height is 49% of the screen width
      // minus one twelfth: a 1200 px width gives 1200 - 100 = 1100, times 0.49, which is 539 px.
      if (!AppHelper.isMobileDevice((context))){
        val displayMetrics = DisplayMetrics()
        (context as Activity).windowManager.defaultDisplay.getMetrics(displayMetrics)
        val screenWidth = displayMetrics.widthPixels
        val additionalSpace = screenWidth / 12
        maxHeight = ((screenWidth-additionalSpace) * 0.49).toInt()
        holder.bannerImage.layoutParams.height = maxHeight
      }
    }
    holder.bannerImage.setOnClickListener(
      LiveExploreClickListener(
        context, tutor, holder, this
      )
    )
  }



  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val binding = DataBindingUtil.inflate<ImageBaseBinding>(
      LayoutInflater.from(parent.context),
      R.layout.item_tutor,
      parent,
      false
    )
    return TutorViewHolder(binding)
  }

  override fun getItemCount(): Int {
    return tutors.size
  }
}
