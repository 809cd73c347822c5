/*
 * Binds leaderboard entries into SchoolViewHolder rows, showing name, score, city and star player,
 * plus a video label when the entry has a video URL. Each bind gives the holder the listener, its
 * position, the fragment manager and the entry. It also passes the same fragment map and tag list
 * instances, so every holder shares them. The first three positions show a badge image instead of
 * a rank number.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.rentalio.msvgolive.R
import app.listeners.SchoolListener as LeaderboardListener
import app.audio.SchoolViewHolder
import app.model2.LeaderboardEntry

class LeaderboardAdapter(
    val leaderboardList: ArrayList<LeaderboardEntry>,
    val _type: String,
    val fragmentManager: FragmentManager,
    val listener: LeaderboardListener,
    val mTagList: ArrayList<String>,
    val mFragmentMap: HashMap<String, Fragment>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  override fun getItemCount(): Int {
    return leaderboardList.size
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(parent.context).inflate(R.layout.leaderboard_list_item_layout, parent, false)
    return SchoolViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    (holder as SchoolViewHolder).pauseFragments(false)

    val currentItem = leaderboardList[position]


    // The cast on pauseFragments smart-casts holder, so these assignments reach SchoolViewHolder's
    // fields directly.
    holder._listener = listener
    holder.baseId = position
    holder.fragments = mFragmentMap
    holder.fragmentKeys = mTagList
    holder._childFragmentManager = fragmentManager
    holder._leaderboardList=currentItem


    // Badges follow list position, not the rank field. Positions 0, 1 and 2 get badge1 to badge3
    // with a single-space text. Later rows clear the background with resource 0 and show the rank,
    // so rank 7 reads "#7".
    when (position) {
      0 -> {
        holder.schoolRank.setBackgroundResource(R.drawable.badge1)
        holder.schoolRank.text = " "
      }
      1 ->{
        holder.schoolRank.setBackgroundResource(R.drawable.badge2)
        holder.schoolRank.text = " "
      }
      2 ->{
        holder.schoolRank.setBackgroundResource(R.drawable.badge3)
        holder.schoolRank.text = " "
      }

      else -> {
        holder.schoolRank.setBackgroundResource(0)
        holder.schoolRank.text = "#" + currentItem.rank
      }
    }


    holder.schoolName.text = currentItem.schoolName
    holder.schoolScore.text = currentItem.score.toString()
    holder.schoolLocation.text = " - " + currentItem.city
    holder.starPlayerName.text = currentItem.starPlayer
    // An empty videoUrl hides the video label. Both branches set visibility because holders are
    // reused.
    if (currentItem.videoUrl.isEmpty()) holder.videoTextContainer.visibility = View.GONE
    else holder.videoTextContainer.visibility = View.VISIBLE

  }
}
