/*
 * Focus listener for the two search fields of SchoolDetailsActivity, with type choosing the field
 * and the behaviour. Types 0 and 2 swap the background of secondSearchView and searchView between
 * a focused and a normal shape drawable. Type 1 and any value above 2 act only on focus loss: when
 * the matching field's query is empty they reveal a hint, footerText for secondSearchView and
 * statusText1 for searchView. Every branch reads the activity's binding at event time and throws
 * if it is not yet set.
 */
package app.ui.callbacks;

import android.view.View;
import android.view.ViewGroup;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity;

import app.databinding.SchoolDetailsBinding;

/**
 * Updates the search fields of {@link SchoolDetailsActivity} when their focus changes.
 */
public final class SchoolFocusListener implements View.OnFocusChangeListener  {

    public final SchoolDetailsActivity activity;
    public final int type;
    /**
     * Types 0 to 2 have their own cases; every other value takes the default branch.
     */
    public SchoolFocusListener(SchoolDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        switch(type){

            // For example, focus entering secondSearchView gives it shape_focused, and leaving it
            // restores shape.
            case 0:
                {
                    SchoolDetailsActivity activity = this.activity;
                    int defaultMode = SchoolDetailsActivity.DEFAULT_SELECTION;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Each branch ends with break, so case 0 never falls through into case 1.
                    if (hasFocus) {
                        SchoolDetailsBinding searchLayoutBinding = activity.binding;
                        if (searchLayoutBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        ViewGroup viewGroup = searchLayoutBinding.secondSearchView;
                        viewGroup.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.shape_focused));
                        break;
                    } else {
                        SchoolDetailsBinding searchLayoutBinding2 = activity.binding;
                        if (searchLayoutBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        ViewGroup viewGroup2 = searchLayoutBinding2.secondSearchView;
                        viewGroup2.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.shape));
                        break;
                    }
                }
            case 1:
                {
                    SchoolDetailsActivity activity = this.activity;
                    int defaultMode = SchoolDetailsActivity.DEFAULT_SELECTION;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Gaining focus does nothing here; this listener only ever shows the hint and
                    // never hides it.
                    if (!hasFocus) {
                        SchoolDetailsBinding searchLayoutBinding = activity.binding;
                        if (searchLayoutBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        CharSequence query = searchLayoutBinding.secondSearchView.getQuery();
                        // A null query throws NullPointerException here, before the emptiness
                        // check.
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(query, "_view.searchViewSchool.query");
                        // Only an empty query shows the footer; for example, leaving the field
                        // with "abc" typed leaves footerText as it was.
                        if (query.length() == 0) {
                            SchoolDetailsBinding searchLayoutBinding2 = activity.binding;
                            if (searchLayoutBinding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                                throw null;
                            }
                            searchLayoutBinding2.footerText.setVisibility(View.VISIBLE);
                            break;
                        }
                    }
                    // Also reached on focus gain or a non-empty query, ending the case without
                    // falling through into case 2.
                    break;
                }
            case 2:
                {
                    SchoolDetailsActivity activity= this.activity;
                    int defaultMode = SchoolDetailsActivity.DEFAULT_SELECTION;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Same swap as case 0, applied to searchView instead of secondSearchView.
                    if (hasFocus) {
                        SchoolDetailsBinding searchLayoutBinding = activity.binding;
                        if (searchLayoutBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        ViewGroup viewGroup = searchLayoutBinding.searchView;
                        viewGroup.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.shape_focused));
                        break;
                    } else {
                        SchoolDetailsBinding searchLayoutBinding2 = activity.binding;
                        if (searchLayoutBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        ViewGroup viewGroup2 = searchLayoutBinding2.searchView;
                        viewGroup2.setBackground(androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.shape));
                        break;
                    }
                }
            default:
                    SchoolDetailsActivity activity = this.activity;
                    int defaultMode = SchoolDetailsActivity.DEFAULT_SELECTION;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                    // Any type other than 0, 1 or 2 lands here and handles searchView's focus
                    // loss, as case 1 does for secondSearchView.
                    if (!hasFocus) {
                        SchoolDetailsBinding searchLayoutBinding = activity.binding;
                        if (searchLayoutBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                        CharSequence query = searchLayoutBinding.searchView.getQuery();
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(query, "_view.searchViewCity.query");
                        // For example, leaving an empty searchView makes statusText1 visible,
                        // while a non-empty query leaves it unchanged.
                        if (query.length() == 0) {
                            SchoolDetailsBinding searchLayoutBinding2 = activity.binding;
                            if (searchLayoutBinding2 == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                                throw null;
                            }
                            searchLayoutBinding2.statusText1.setVisibility(View.VISIBLE);
                        }
                    }
        }
    }
}
