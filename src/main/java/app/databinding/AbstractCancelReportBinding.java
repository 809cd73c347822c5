/*
 * Base binding that exposes two linear layouts of one layout as final fields, so callers reach
 * them without ID lookups once a subclass has resolved them.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractCancelReportBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout cancelLayout;
    @NonNull
    public final LinearLayout reportLayout;

    /**
     * The three leading arguments initialise ViewDataBinding; the two layouts are kept as
     * cancelLayout and reportLayout, matched by parameter name.
     */
    public AbstractCancelReportBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView headerText
        , android.widget.LinearLayout cancelLayout
        , android.widget.LinearLayout reportLayout
        , android.widget.TextView reportIcon
        , android.widget.TextView cancelIcon
        , android.widget.TextView messageText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelLayout = cancelLayout;
        this.reportLayout = reportLayout;
    }
}
