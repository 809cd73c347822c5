/*
 * Keeps a header's RelativeLayout as the single final field, which a subclass sets through the
 * constructor parameter named layout.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class HeaderBinding extends ViewDataBinding {
    public final RelativeLayout headerLayout;

    public HeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RelativeLayout layout, AppCompatImageView iconView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.headerLayout = layout;
    }
}
