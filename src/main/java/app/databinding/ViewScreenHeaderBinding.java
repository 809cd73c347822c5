/*
 * Abstract base for a header binding that keeps a title, a back icon and a subtitle view as public
 * final fields. Each is set from the matching constructor argument after the ViewDataBinding base
 * is built.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ViewScreenHeaderBinding extends ViewDataBinding {
    public final AppCompatTextView titleView;
    public final AppCompatImageView backIconView;
    public final AppCompatTextView subtitleView;
    public ViewScreenHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView titleView, AppCompatImageView backIconView, AppCompatTextView subtitleView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.backIconView = backIconView;
        this.subtitleView = subtitleView;
    }
}
