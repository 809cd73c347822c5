/*
 * Item click listener for the lists of SchoolDetailsActivity. Type 0 passes the clicked position
 * to selectCountry. Any other type uses the position as an index into the activity's school name
 * and id lists and records the chosen school. It then hides the third list, writes the name into
 * secondSearchView without submitting, clears that view's focus and refreshes the submit button.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity;

import app.databinding.SchoolDetailsBinding;

/**
 * Handles item clicks in the lists of {@link SchoolDetailsActivity}; {@code type} selects the list.
 */
public final class SchoolItemClickListener implements AdapterView.OnItemClickListener {

    public final SchoolDetailsActivity activity;
    public final int type;

    public SchoolItemClickListener(SchoolDetailsActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }


    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        switch(type){

            case 0:
                SchoolDetailsActivity activity = this.activity;
                int defaultMode = SchoolDetailsActivity.DEFAULT_SELECTION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                activity.selectCountry(position);
                break;
            default:
                SchoolDetailsActivity detailsActivity = this.activity;
                int defaultMode1 = SchoolDetailsActivity.DEFAULT_SELECTION;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(detailsActivity, "this$0");
                detailsActivity.setSchoolSelected(true);
                // position indexes getSchoolNames and getSchoolIds in parallel, so both lists must
                // follow the adapter's item order; a position outside either list throws.
                detailsActivity.setSchoolQuery(detailsActivity.getSchoolNames().get(position));
                detailsActivity.setSchoolName(detailsActivity.getSchoolNames().get(position));
                detailsActivity.setSchoolIndex(detailsActivity.getSchoolIds().get(position));
                // Each later step reads the binding again and throws
                // UninitializedPropertyAccessException if it is unset, by which point the school
                // fields above are already updated.
                SchoolDetailsBinding binding = detailsActivity.binding;
                if (binding != null) {
                    binding.thirdList.setVisibility(View.GONE);
                    SchoolDetailsBinding binding2 = detailsActivity.binding;
                    if (binding2 != null) {
                        // Passing false updates the text without submitting the query.
                        binding2.secondSearchView.setQuery(detailsActivity.getSchoolQuery(), false);
                        SchoolDetailsBinding binding3 = detailsActivity.binding;
                        if (binding3 != null) {
                            binding3.secondSearchView.clearFocus();
                            // Called last, once the selection and the field text are in place.
                            detailsActivity.setSubmitButton();
                        } else {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                            throw null;
                        }
                    } else {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                        throw null;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("_view");
                    throw null;
                }
        }

    }


}
