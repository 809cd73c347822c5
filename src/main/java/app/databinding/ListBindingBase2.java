/*
 * Base binding for a list screen that keeps references to its panels, cards, lists and text views
 * as public final fields. A subclass passes every view by position to the single constructor. That
 * constructor forwards the binding component, root and field count to ViewDataBinding and assigns
 * the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;

public abstract class ListBindingBase2 extends ViewDataBinding {
  @NonNull
  public final LinearLayout contentPanel;

  @NonNull
  public final MaterialCardView detailsCard;

  @NonNull
  public final RecyclerView detailsList;

  @NonNull
  public final TextView emptyMessage;

  @NonNull
  public final LinearLayout footerView;

  @NonNull
  public final TextView infoText;

  /**
   * Filled from the constructor argument named cover, not from an argument named rootView.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView mainList;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final AppCompatTextView summaryValue;

  /**
   * Views are matched by position, and several share a type, such as the two RecyclerViews and the
   * run of TextViews. Swapping two same-typed arguments therefore compiles but binds the wrong
   * view to a field.
   */
  public ListBindingBase2(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout cover, RecyclerView detailsList, TextView emptyMessage, TextView infoText,
      LinearLayout contentPanel, RecyclerView mainList, TextView txtSub, LinearLayout innerLayout,
      MaterialCardView detailsCard, MaterialCardView summaryCard, AppCompatTextView summaryValue,
      TextView primaryText, LinearLayout footerView, TextView secondaryText, View line) {
    // Java requires this super call before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.contentPanel = contentPanel;
    this.detailsCard = detailsCard;
    this.detailsList = detailsList;
    this.emptyMessage = emptyMessage;
    this.footerView = footerView;
    this.infoText = infoText;
    this.rootView = cover;
    this.mainList = mainList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.summaryValue = summaryValue;
  }
}
