/*
 * Exposes a button bar's action button and its LinearLayout as final fields, which a subclass sets
 * once through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBarBinding extends ViewDataBinding {
    public final AppCompatButton actionButton;

    public final LinearLayout buttonLayout;

    public ButtonBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
        AppCompatButton actionButton, AppCompatImageView iconView,
        LinearLayout buttonLayout, AppCompatTextView firstTextView,
        AppCompatTextView secondTextView) {
      // ViewDataBinding is initialised with the component, root and local field count before the
      // two view fields are stored.
      super(_bindingComponent, _root, _localFieldCount);
      this.actionButton = actionButton;
      this.buttonLayout = buttonLayout;
    }
}
