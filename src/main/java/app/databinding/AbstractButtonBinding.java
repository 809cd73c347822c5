/*
 * Base binding whose one exposed view is a material button, kept in a final field for direct
 * access.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class AbstractButtonBinding extends ViewDataBinding {

    @NonNull
    public final MaterialButton cardButton;

    /**
     * Passes the shared binding arguments up and keeps the button, which callers then read as
     * cardButton.
     */
    public AbstractButtonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton button
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardButton = button;
    }
}
