/*
 * Abstract binding that receives fourteen views and keeps eight of them in public final fields for
 * callers; the other six arguments are dropped when the constructor returns. The nested header
 * binding arrives as topLayout and is kept under the name stateView.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListScreenBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final RelativeLayout layoutContainer;
    @NonNull
    public final AppCompatButton iconLanguage;
    @NonNull
    public final ViewScreenHeaderBinding stateView;
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView messageText;
    @NonNull
    public final TextView footerText;


    /**
     * bottom_rl, iconOption, progressText, title, imgShare and view are accepted but reach no
     * field, so callers cannot get them from this binding.
     */
    public ListScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                RecyclerView recyclerView,
                                RelativeLayout bottom_rl,
                                RelativeLayout layoutContainer,
                                AppCompatButton iconLanguage,
                                ViewScreenHeaderBinding topLayout,
                                AppCompatTextView titleText,
                                ProgressBar progressBar,
                                TextView iconOption,
                                TextView progressText,
                                TextView title,
                                TextView imgShare,
                                AppCompatTextView view,
                                TextView messageText,
                                TextView footerText) {
        super(bindingComponent, root, localFieldCount);
        this.recyclerView = recyclerView;
        this.layoutContainer = layoutContainer;
        this.iconLanguage = iconLanguage;
        // The parameter named topLayout is the value behind stateView.
        this.stateView = topLayout;
        this.titleText = titleText;
        this.progressBar = progressBar;
        this.messageText = messageText;
        this.footerText = footerText;
    }

}
