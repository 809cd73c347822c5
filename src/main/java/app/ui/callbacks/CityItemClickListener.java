/*
 * Applies a city picked from a suggestion list on the school details screen and then opens the
 * school-level search. The tapped position indexes cityList. That entry becomes both the city name
 * and the city query, and it is written into the first search view before the list is hidden. The
 * second search view is then cleared and expanded before initSchoolSearch runs, so school search
 * starts from an empty query for the new city.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.AdapterView;

import com.rentalio.msvgolive.presentation.activities.SchoolDetailsActivity;
import app.databinding.SchoolDetailsBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class CityItemClickListener implements AdapterView.OnItemClickListener {
    public final SchoolDetailsActivity activity;
    public final ArrayList cityList;
    public final SchoolDetailsBinding binding;

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        SchoolDetailsActivity schoolDetailsActivity = this.activity;
        ArrayList arrayList = this.cityList;
        SchoolDetailsBinding schoolDetailsBinding = this.binding;
        int i2 = SchoolDetailsActivity.DEFAULT_SELECTION;
        Intrinsics.checkNotNullParameter(schoolDetailsActivity, "this$0");
        Intrinsics.checkNotNullParameter(arrayList, "$cityList");
        Intrinsics.checkNotNullParameter(schoolDetailsBinding, "$this_run");
        // Position i must be a valid index into cityList. Entries are cast to String, so a
        // non-string entry throws ClassCastException. The entry is read twice, once for each
        // setter.
        Object cityItem = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(cityItem, "cityList[position]");
        schoolDetailsActivity.setCityName((String) cityItem);
        Object cityItem2 = arrayList.get(i);
        Intrinsics.checkNotNullExpressionValue(cityItem2, "cityList[position]");
        schoolDetailsActivity.setCityQuery((String) cityItem2);
        // The suggestion list hides once a city is chosen.
        schoolDetailsBinding.mainList.setVisibility(View.GONE);
        // Passing false as the submit flag fills the box without firing a query submit. clearFocus
        // then takes focus away from the search view.
        schoolDetailsBinding.searchView.setQuery(schoolDetailsActivity.getCityName(), false);
        schoolDetailsBinding.searchView.clearFocus();
        schoolDetailsActivity.enableSchoolSearch();
        // The binding is read again from the activity instead of reusing the captured one. If it
        // has not been set, the access throws with the property name "_view".
        SchoolDetailsBinding schoolDetailsBinding2 = schoolDetailsActivity.binding;
        if (schoolDetailsBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_view");
            throw null;
        }
        schoolDetailsBinding2.secondSearchView.setQuery("", false);
        SchoolDetailsBinding schoolDetailsBinding3 = schoolDetailsActivity.binding;
        if (schoolDetailsBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("_view");
            throw null;
        }
        // Passing false keeps the second search view expanded rather than collapsed to its icon.
        schoolDetailsBinding3.secondSearchView.setIconifiedByDefault(false);
        schoolDetailsActivity.initSchoolSearch();
    }

    public CityItemClickListener(SchoolDetailsActivity schoolDetailsActivity, ArrayList arrayList, SchoolDetailsBinding schoolDetailsBinding) {
        this.activity = schoolDetailsActivity;
        this.cityList = arrayList;
        this.binding = schoolDetailsBinding;
    }
}
