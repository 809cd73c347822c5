/*
 * Shows each Note's image in a row and reports taps on it. Binding loads note.imageUrl into the
 * row's ImageView with Glide. A tap calls the listener's onItemClicked with the position and the
 * note at that index in the list the adapter was built with.
 */
package app.chapterlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.listeners.NoteListener
import app.model.Note
import com.bumptech.glide.Glide
import com.facebook.FacebookSdk
import com.rentalio.msvgolive.R
import com.bumptech.glide.load.engine.DiskCacheStrategy

class NoteImageAdapter (
    private val notes: List<Note>,
    private val listener: NoteListener, isLoadImageOnClick: Boolean, languageCode: String
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View = LayoutInflater.from(parent.context).inflate(R.layout.list_mage_note_recycler, parent, false)
        return NoteImageViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        pos: Int
    ) {
        val note = notes[pos]
        val imageUrl: String? = note.imageUrl
        val noteImageViewHolder: NoteImageViewHolder =
            holder as NoteImageViewHolder
        // The Facebook SDK's application context ties the load to the application's lifecycle
        // rather than a screen's. thumbnail(0.5f) first shows a copy at half the target size.
        // DiskCacheStrategy.DATA keeps the downloaded source data on disk for reuse.
        Glide.with(FacebookSdk.getApplicationContext())
            .load(imageUrl).thumbnail(0.5f)
            .diskCacheStrategy(DiskCacheStrategy.DATA)
            .into(noteImageViewHolder.imageView)

        noteImageViewHolder.imageView.setOnClickListener(ItemClickListener(pos))
    }

    override fun getItemCount(): Int {
        return notes.size
    }

    internal inner class ItemClickListener(private val position: Int) : View.OnClickListener {
        override fun onClick(p0: View?) {
            listener.onItemClicked(position, notes[position])
        }
    }

    class NoteImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageView: ImageView

        init {
            imageView = itemView.findViewById(R.id.imgVwChapterNotes)
        }
    }
}
