/*
 * Holds eight views of one layout as public final fields for a concrete binding subclass to fill:
 * a root RelativeLayout, two icons, an image, three labels and a content row. The constructor
 * forwards the binding component, root view and local field count to ViewDataBinding, then stores
 * each view argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBindingBase extends ViewDataBinding {

    public final ImageView imageView;
    public final AppCompatTextView labelOne;
    public final AppCompatImageView leftIcon;
    public final AppCompatTextView labelThree;
    public final LinearLayout contentLayout;
    public final AppCompatTextView labelTwo;
    public final AppCompatImageView rightIcon;
    public final RelativeLayout rootLayout;

    /**
     * Views are matched by position. labelOne, labelTwo and labelThree share one type, as do
     * leftIcon and rightIcon, so a call that swaps them still compiles.
     */
    public LayoutBindingBase(Object _bindingComponent, View _root, int
            _localFieldCount, RelativeLayout rootLayout, AppCompatImageView leftIcon,
                                AppCompatImageView rightIcon,
                                ImageView imageView,
                                AppCompatTextView labelOne,
                                AppCompatTextView labelTwo,
                                AppCompatTextView labelThree,
                                LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.imageView = imageView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.contentLayout = contentLayout;
    }
}
