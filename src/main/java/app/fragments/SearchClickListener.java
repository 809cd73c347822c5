/*
 * Handles clicks for the search fragment in two modes chosen by kind. Kind 0 moves up one
 * destination through the fragment's NavController. Any other kind empties the text field held in
 * the fragment's binding.
 */
package app.fragments;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

import app.databinding.ProfileScreenBinding;

import com.rentalio.msvgolive.presentation.fragments.FragmentSearch;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final FragmentSearch fragment;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 0) {
            FragmentSearch fragmentSearch = this.fragment;
            int searchId = FragmentSearch.SEARCH_ID;
            Intrinsics.checkNotNullParameter(fragmentSearch, "this$0");
            // The lookup needs the fragment to sit inside a NavHostFragment's hierarchy; otherwise
            // findNavController throws.
            androidx.navigation.fragment.NavHostFragment.findNavController(fragmentSearch).navigateUp();
        } else {
            FragmentSearch fragmentSearch = this.fragment;
            int searchId = FragmentSearch.SEARCH_ID;
            Intrinsics.checkNotNullParameter(fragmentSearch, "this$0");
            ProfileScreenBinding profileScreenBinding = fragmentSearch.binding;
            if (profileScreenBinding != null) {
                // An empty string clears the field; if the binding is null the click throws
                // instead.
                profileScreenBinding.etFullName.setText("");
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
        }
    }

    public SearchClickListener(FragmentSearch fragmentSearch, int i) {
        this.kind = i;
        this.fragment = fragmentSearch;
    }
}
