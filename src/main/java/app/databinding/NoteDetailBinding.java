/*
 * Holds the views of a note detail screen as public final fields, which a subclass fills once
 * through the constructor. These include a main container and a full-image container, each with
 * its own close button and image view, plus favourite, share and upvote controls, a recycler of
 * notes, and text views for title, date, sharer, page count and internet messages. ViewDataBinding
 * is set up first, then each view is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class NoteDetailBinding extends ViewDataBinding {
    public final ImageView closeButton;

    public final ImageView fullCloseButton;

    public final ConstraintLayout fullImageContainer;

    public final ConstraintLayout mainContainer;

    public final LinearLayout upvoteLayout;

    public final RecyclerView notesRecycler;

    public final ImageView favoriteButton;

    public final ImageView favoriteSelectedIcon;

    public final ImageView shareButton;

    public final ImageView noteImage;

    public final ImageView fullNoteImage;

    public final TextView dateText;

    public final TextView internetMessageText;

    public final TextView internetMessageOnText;

    public final TextView pageCountText;

    public final TextView sharedByText;

    public final TextView titleText;

    public final TextView upvoteNoteText;

    /**
     * Each field is assigned from the parameter of the same name, so the subclass's argument order
     * alone decides which found view each field holds. Because the fields are final, they cannot
     * be reassigned after this constructor.
     */
    public NoteDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView closeButton, ImageView fullCloseButton,
        ConstraintLayout fullImageContainer, ConstraintLayout mainContainer,
        LinearLayout upvoteLayout, RecyclerView notesRecycler,
        ImageView favoriteButton, ImageView favoriteSelectedIcon,
        ImageView shareButton, ImageView noteImage,
        ImageView fullNoteImage, LinearLayout shareLayout,
        TextView dateText, TextView internetMessageText,
        TextView internetMessageOnText, TextView pageCountText,
        TextView sharedByText, TextView titleText,
        TextView upvoteNoteText) {
      // Must precede the field assignments, as Java requires; it records the root and local field
      // count in ViewDataBinding.
      super(_bindingComponent, _root, _localFieldCount);
      this.closeButton = closeButton;
      this.fullCloseButton = fullCloseButton;
      this.fullImageContainer = fullImageContainer;
      this.mainContainer = mainContainer;
      this.upvoteLayout = upvoteLayout;
      this.notesRecycler = notesRecycler;
      this.favoriteButton = favoriteButton;
      this.favoriteSelectedIcon = favoriteSelectedIcon;
      this.shareButton = shareButton;
      this.noteImage = noteImage;
      this.fullNoteImage = fullNoteImage;
      this.dateText = dateText;
      this.internetMessageText = internetMessageText;
      this.internetMessageOnText = internetMessageOnText;
      this.pageCountText = pageCountText;
      this.sharedByText = sharedByText;
      this.titleText = titleText;
      this.upvoteNoteText = upvoteNoteText;
    }
}
