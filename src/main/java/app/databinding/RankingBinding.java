/*
 * Holds a ranking screen's title text, recycler, RankingFragmentQuickAccess view and two objects
 * of types RankCardBindingBase and CardTextBinding as public final fields. A subclass sets them
 * once through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.presentation.uiComponents.RankingFragmentQuickAccess;

public abstract class RankingBinding extends ViewDataBinding {
    public final AppCompatTextView titleText;

    public final RankCardBindingBase rankingHeader;

    public final CardTextBinding rankingList;

    public final RankingFragmentQuickAccess quickAccess;

    public final RecyclerView rankingRecycler;

    public RankingBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatTextView titleText, AppCompatTextView userNameText,
        RankCardBindingBase rankingHeader, CardTextBinding rankingList,
        RankingFragmentQuickAccess quickAccess, RecyclerView rankingRecycler) {
      // ViewDataBinding is initialised first. Then the five fields are copied from the parameters
      // of the same name.
      super(_bindingComponent, _root, _localFieldCount);
      this.titleText = titleText;
      this.rankingHeader = rankingHeader;
      this.rankingList = rankingList;
      this.quickAccess = quickAccess;
      this.rankingRecycler = rankingRecycler;
    }
}
