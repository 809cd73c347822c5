/*
 * Handles clicks for the snap-to-solve fragment's add-note dialog; type 0 closes the alert dialog,
 * and any other type saves the question once a subject is chosen, otherwise showing a prompt.
 */
package app.fragments;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.model.Book;
import app.model.HomeApiResponse;

import com.google.android.material.snackbar.Snackbar;
import com.rentalio.msvgolive.presentation.fragments.FragmentSnapToSolve;

import java.util.List;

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
                this.fragment.alertDialog.dismiss();
                break;
            default:
                HomeApiResponse response = this.fragment.bookData;
                List<Book> books;
                // True only when bookData and its book list both exist and the list is empty; a
                // null response or null list falls through to the selectedBook check instead.
                boolean noBooks = response != null && (books = response.getBooks()) != null && books.isEmpty();
                if (noBooks) {
                    // With no books, a selected curriculum is enough to save.
                    if (this.fragment.selectedCurriculum != null) {
                        this.fragment.saveQuestion();
                    } else {
                        // The snackbar is attached to the add-note dialog view's root.
                        ViewDataBinding binding = this.fragment.dialogViewAddNote;
                        Snackbar.make(binding.getRoot(), "Please select a subject!", Snackbar.LENGTH_SHORT).show();
                    }
                } else if (this.fragment.selectedBook != null) {
                    this.fragment.saveQuestion();
                } else {
                    ViewDataBinding binding = this.fragment.dialogViewAddNote;
                    Snackbar.make(binding.getRoot(), "Please select a subject!", Snackbar.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
