/*
 * Abstract data-binding holder for a note-editing screen, keeping final references to a submit
 * button, close and cover images, two containers, the note text field, a title and a nested
 * toolbar binding. The constructor hands its first three arguments to ViewDataBinding and stores
 * each view argument in the field of the same name. The fields are declared below the constructor,
 * which Java allows because a final field only has to be assigned before the constructor ends.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractEditNoteBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton submitButton;


    public AbstractEditNoteBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                  @NonNull MaterialButton submitButton,@NonNull ImageView closeImage, @NonNull RelativeLayout actionContainer,
                                  @NonNull LinearLayout buttonLayout, @NonNull AppCompatEditText noteEditText, @NonNull AbstractButtonBinding toolbar,
                                  @NonNull AppCompatTextView titleText, @NonNull ImageView coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.submitButton = submitButton;
        this.closeImage = closeImage;
        this.actionContainer = actionContainer;
        this.buttonLayout = buttonLayout;
        this.noteEditText = noteEditText;
        // toolbar holds another binding rather than a view, so its own views are reached through
        // that binding.
        this.toolbar = toolbar;
        this.titleText = titleText;
        this.coverImage = coverImage;
    }

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final RelativeLayout actionContainer;

    @NonNull
    public final LinearLayout buttonLayout;

    @NonNull
    public final AppCompatEditText noteEditText;

    @NonNull
    public final AbstractButtonBinding toolbar;

    @NonNull
    public final AppCompatTextView titleText;

    @NonNull
    public final ImageView coverImage;
}
