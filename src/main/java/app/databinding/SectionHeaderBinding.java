/*
 * Abstract binding base that exposes a root ConstraintLayout, an icon, title and subtitle text
 * views and an included header binding as public final fields. The constructor assigns them after
 * passing the component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SectionHeaderBinding extends ViewDataBinding {

    public final AppCompatImageView iconImage;
    public final ConstraintLayout rootLayout;
    /**
     * Nested binding for an included layout, not a view.
     */
    public final HeaderBinding sectionInclude;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView titleText;


    public SectionHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, AppCompatImageView iconImage, HeaderBinding sectionInclude, AppCompatTextView subtitleText, AppCompatTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.sectionInclude = sectionInclude;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

}
