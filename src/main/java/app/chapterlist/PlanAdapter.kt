/*
 * Shows each ProfilePlanSubscription as a data-bound card with name, title, validity and
 * reformatted end date. Its button calls onPlanClick with the plan id, or shows a toast for a plan
 * that is not renewable.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.prefs.AppHelper
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardGridBinding
import app.model.ProfilePlanSubscription
import com.rentalio.msvgolive.R
import java.text.SimpleDateFormat

class PlanAdapter(private val items: ArrayList<ProfilePlanSubscription>, val onPlanClick: (String) -> Unit) : RecyclerView.Adapter<PlanAdapter.PlanViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlanViewHolder {
        val binding: CardGridBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context),
            R.layout.view_profile_plan,
            parent,
            false
        )
        return PlanViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlanViewHolder, position: Int) {

        val subscription = items[position]
        // endDate must match this pattern, or parse throws ParseException. It is shown as day,
        // full month name and year in the default locale, and PlanStartDate holds this end date.
        val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val PlanStartDate = SimpleDateFormat("dd MMMM yyyy").format(format.parse(subscription.endDate))
        val context = holder.binding.icon3.context
        holder.binding.icon3.setText(subscription.planName)
        holder.binding.icon2.setText(PlanStartDate.toString())
        holder.binding.icon5.setText(
            String.format(
                context.getString(R.string.text_validity),
                subscription.description
            )
        )
        holder.binding.icon1.setText(subscription.displayTitle)
        holder.binding.icon6.setOnClickListener {
            // Only "true" in any letter case renews; planId!! throws if the id is null.
            if (subscription.renewable.equals("true", ignoreCase = true)) {
                onPlanClick.invoke(subscription.planId!!.toString())
            } else {
                // Stops further clicks on this button; setOnClickListener in a later bind makes
                // the view clickable again.
                it.isClickable = false
                AppHelper.showToast(
                    context,
                    context.getString(R.string.toast_plan_not_renew), 2000
                )
            }

        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    inner class PlanViewHolder(val binding: CardGridBinding) :
        RecyclerView.ViewHolder(binding.root)


}
