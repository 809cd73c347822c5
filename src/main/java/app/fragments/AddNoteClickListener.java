package app.fragments;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Book;
import app.model.HomeApiResponse;

import com.google.android.material.snackbar.Snackbar;
import com.rentalio.msvgolive.presentation.fragments.FragmentSnapToSolve;

import java.util.List;

/**
 * Type 0 dismisses the add-note dialog; any other type checks the selection and adds the note.
 */
public final class AddNoteClickListener implements View.OnClickListener {

    public final FragmentSnapToSolve fragment;

    public final int type;

    public AddNoteClickListener(FragmentSnapToSolve fragmentSnapToSolve, int type) {
        this.type = type;
        this.fragment = fragmentSnapToSolve;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.fragment.alertDialogAddNote.dismiss();
                break;
            default:
                HomeApiResponse response = this.fragment.homeApiResponse;
                List<Book> books;
                // True only when the response and its book list exist and the list is empty. A
                // null response or list falls through to the book check.
                boolean noBooks = response != null && (books = response.getBooks()) != null && books.isEmpty();
                // With no books, a selected subject is enough; otherwise a book must be selected.
                if (noBooks) {
                    if (this.fragment.selectedSubject != null) {
                        this.fragment.addNote();
                    } else {
                        ViewDataBinding binding = this.fragment._dialogViewAddNote;
                        Snackbar.make(binding.f, "Please select a subject!", -1).k();
                    }
                } else if (this.fragment.selectedBook != null) {
                    this.fragment.addNote();
                } else {
                    ViewDataBinding binding = this.fragment._dialogViewAddNote;
                    Snackbar.make(binding.f, "Please select a subject!", -1).k();
                }
                break;
        }
    }
}
