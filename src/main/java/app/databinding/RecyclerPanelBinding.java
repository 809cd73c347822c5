/*
 * Abstract binding base keeping six constructor views as fields: a separator, a divider, the list,
 * a toggle, and empty and count texts. The divider field takes the imgPay argument. The
 * ConstraintLayout parameter named divider, the LinearLayout and footerText are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerPanelBinding extends ViewDataBinding {
    public final TextView countText;
    public final TextView emptyText;
    public final View separator;
    public final View divider;
    public final RecyclerView recyclerView;
    public final ToggleButton toggleButton;

    public RecyclerPanelBinding(Object bindingComponent, View view, int localFieldCount, ConstraintLayout divider, View separator, View imgPay, LinearLayout linearLayoutAlert, RecyclerView listView, ToggleButton toggleButton, TextView emptyText, TextView countText, TextView footerText) {
        super(bindingComponent, view, localFieldCount);
        this.separator = separator;
        this.divider = imgPay;
        // The list view argument becomes recyclerView.
        this.recyclerView = listView;
        this.toggleButton = toggleButton;
        this.emptyText = emptyText;
        this.countText = countText;
    }
}
