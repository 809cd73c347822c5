/*
 * Abstract binding base that keeps only the nested TextCardBinding as its toolbar field. The back
 * and language icons, title and subtitle texts, and the progress bar are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {
    public final TextCardBinding toolbar;

    public ToolbarBinding(Object bindingComponent, View root, int localFieldCount, AppCompatImageView imgBack, AppCompatTextView tvToolbarTitle, AppCompatImageView languageIcon, TextCardBinding toolbar, AppCompatTextView tvToolbarSubTitle, ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
