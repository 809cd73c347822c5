/*
 * Shows a list of notes as cards, each with a chapter image loaded by Glide and a title. Notes
 * that are not default also get a date, an author line and icons for favourite, share, edit and
 * report. Every tap is forwarded with the bound position. The image, edit, share and report icons
 * call BoardListener methods, while the two favourite icons go through
 * ConnectionCheckClickListener with a flag of 0 or 1. Each bind sets the visibility of every
 * optional view in both branches, because recycled holders would otherwise keep the state of an
 * earlier note.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import java.text.ParseException
import java.text.SimpleDateFormat
import app.model.Note

class ChapterNotesAdapter(
  val items: List<Note>,
  val  listener: BoardListener,
  isEditable: Boolean,
  types: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

  /**
   * Looks up every child view once, when the holder is created, so binding only sets text, images
   * and visibility. All nine ids must exist in list_item_chapter_note; otherwise a null lands in a
   * non-null property and creating the holder throws.
   */
  class NoteViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val titleView: TextView = view.findViewById(R.id.txtVwTitle)
    val dateView: TextView = view.findViewById(R.id.txtVwDate)
    val favouriteIcon: ImageView = view.findViewById(R.id.imgFavourite)
    val favouriteTrueIcon: ImageView = view.findViewById(R.id.imgFavouriteTrue)
    val shareIcon: ImageView = view.findViewById(R.id.imgShare)
    val editNoteIcon: ImageView = view.findViewById(R.id.imgEditNote)
    val reportNoteIcon: ImageView = view.findViewById(R.id.imgReportNote)
    val sharedByView: TextView = view.findViewById(R.id.txtVwSharedby)
    val chapterImage: ImageView = view.findViewById(R.id.imgVwChapterNotes)
  }

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder {
    val view = LayoutInflater.from(viewGroup.context)
      .inflate(R.layout.list_item_chapter_note, viewGroup, false)
    return NoteViewHolder(view)
  }

  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
    val note_holder = viewHolder as NoteViewHolder
    val imageURL= items[i].imageUrl
    // Uses the application context from FacebookSdk, so the load follows the application's
    // lifecycle rather than an activity's. The HTTP timeout is 60000 ms, and both the source and
    // the transformed image are kept in the disk cache.
    Glide.with(FacebookSdk.getApplicationContext())
      .load(imageURL)
      .set(HttpGlideUrlLoader.TIMEOUT, 60000)
      .diskCacheStrategy(DiskCacheStrategy.ALL)
      .into(note_holder.chapterImage)
    note_holder.titleView.visibility = View.VISIBLE
    // Passes the position as bound, together with the whole list, to onItemsReplaced.
    note_holder. chapterImage.setOnClickListener {
     listener.onItemsReplaced(i, items)
    }

    note_holder.chapterImage.visibility = View.VISIBLE
    note_holder.titleView.setText(items[i].name)
    // Default notes take the else branch, which leaves only the image and title showing.
    if (!items[i].isDefault){
      // createdAt must match "yyyy-MM-dd HH:mm:ss". On a ParseException the date text is cleared,
      // so a recycled holder does not keep whatever it showed before.
      val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
      try {
        val date = simpleDateFormat.parse(items[i].createdAt)
        // Date.getMonth is zero-based, so one is added before matching and the else branch is not
        // reached for a parsed date. For example, month index 2 becomes "Mar".
        val str=
        when (date.getMonth() + 1) {
          1 ->{
            "Jan"
          }
          2 -> {
            "Feb"
          }
          3 ->{
            "Mar"
          }
          4 -> {
            "Apr"
          }
          5 -> {
            "May"
          }
          6 -> {
            "Jun"
          }
          7 ->{
            "Jul"
          }
          8 -> {
            "Aug"
          }
          9 -> {
            "Sep"
          }
          10 -> {
            "Oct"
          }
          11 -> {
            "Nov"
          }
          12 -> {
            "Dec"
          }
          else -> {
            ""
          }
        }
        // getDate is the day of the month and getYear counts from 1900, so 1900 is added back. Day
        // 5 with month index 2 prints "5 Mar" followed by the four-digit year.
        note_holder.dateView.text =date.getDate().toString() + " "+ str +" "+(date.getYear() + 1900).toString()

      } catch (e: ParseException) {
        note_holder.dateView.text = ""
        e.printStackTrace()
      }
      note_holder.sharedByView.text =  "Shared by "+items[i].authorName
      // When createdBy is true, the edit icon shows and the report icon, author line and date
      // hide; when false, the reverse holds.
      if (items[i].createdBy) {
        note_holder.editNoteIcon.visibility = View.VISIBLE
        note_holder.reportNoteIcon.visibility = View.GONE
        note_holder.sharedByView.visibility = View.GONE
        note_holder.dateView.visibility = View.GONE


      } else {
        note_holder.editNoteIcon.visibility = View.GONE
        note_holder.reportNoteIcon.visibility = View.VISIBLE
        note_holder.sharedByView.visibility = View.VISIBLE
        note_holder.dateView.visibility = View.VISIBLE


      }
      // An isFavourite equal to 0 shows the empty icon; any other value shows the filled one.
      // INVISIBLE rather than GONE keeps space reserved for both icons, so the row does not shift
      // between states.
      if (items[i].isFavourite.equals(0)) {
        note_holder.favouriteIcon.visibility = View.VISIBLE
        note_holder.favouriteTrueIcon.visibility = View.INVISIBLE
      } else {
        note_holder.favouriteIcon.visibility = View.INVISIBLE
        note_holder.favouriteTrueIcon.visibility = View.VISIBLE
      }
      note_holder.editNoteIcon.setOnClickListener {

        listener.onItemMoved(i, items[i])

      }
      note_holder.shareIcon.visibility = View.VISIBLE
      note_holder.shareIcon.setOnClickListener {
        listener.onItemClicked(i, items[i])

      }
      // The empty icon passes 0 and the filled icon passes 1 to ConnectionCheckClickListener,
      // along with the holder and this adapter.
      note_holder.favouriteIcon.setOnClickListener {
        ConnectionCheckClickListener(note_holder, this, i, 0).onClick(it)

      }
      note_holder.favouriteTrueIcon.setOnClickListener {
        ConnectionCheckClickListener(note_holder, this, i, 1).onClick(it)

      }
      note_holder.reportNoteIcon.setOnClickListener {

        listener.onItemInserted(i, items[i])
      }


    }else{
      // Hides every action icon, the date and the author line, so a recycled holder from a
      // non-default note shows none of them.
      note_holder.favouriteIcon.visibility = View.GONE
      note_holder.favouriteTrueIcon.visibility = View.GONE
      note_holder.shareIcon.visibility = View.GONE
      note_holder.dateView.visibility = View.GONE
      note_holder.editNoteIcon.visibility = View.GONE
      note_holder.reportNoteIcon.visibility = View.GONE
      note_holder.sharedByView.visibility = View.GONE

    }
  }

}
