/*
 * Abstract binding base for a quiz result layout. It holds two nested bindings for included
 * layouts alongside its own views. A subclass resolves every view and nested binding and passes
 * them through one constructor. The constructor initializes ViewDataBinding first, then stores the
 * chosen views and both nested bindings in public final fields. No dirty state, variables or
 * binding logic live here.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class QuizResultBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;
    /**
     * Nested binding for the second included layout, which arrives as the parameter right after
     * includedBinding.
     */
    public final FormInputBinding secondIncludedBinding;
    public final LinearLayout leftPanel;
    public final LinearLayout rightPanel;
    public final MaterialCardView cardFirst;
    public final MaterialCardView cardSecond;
    public final MaterialCardView cardThird;
    public final ProgressBar progressBar;
    public final AppCompatTextView scoreText;
    public final AppCompatTextView summaryText;
    public final AppCompatTextView timeText;
    public final AppCompatTextView titleText;
    public final AppCompatTextView subtitleText;
    public final AppCompatTextView footerText;
    public final AppCompatTextView detailText;
    public final AppCompatTextView labelText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView hintText;
    public final AppCompatTextView noteText;
    public final AppCompatTextView actionText;

    // included
    public final BaseOptionCardsBinding includedBinding;

    /**
     * Parameters are positional. After webView come 25 AppCompatTextView arguments in a row, so a
     * subclass that shifts one by a place still compiles but binds the wrong text to each field.
     */
    public QuizResultBinding(
            Object component,
            View view,
            int localFieldCount,
            LinearLayout rootLayout,
            AppCompatImageView img1,
            AppCompatImageView img2,
            AppCompatImageView img3,
            BaseOptionCardsBinding includedBinding,
            FormInputBinding secondIncludedBinding,
            LinearLayout leftPanel,
            LinearLayout rightPanel,
            MaterialCardView cardFirst,
            MaterialCardView cardSecond,
            MaterialCardView cardThird,
            ProgressBar progressBar,
            WebView webView,
            AppCompatTextView txt1,
            AppCompatTextView txt2,
            AppCompatTextView scoreText,
            AppCompatTextView txt3,
            AppCompatTextView txt4,
            AppCompatTextView summaryText,
            AppCompatTextView txt5,
            AppCompatTextView txt6,
            AppCompatTextView timeText,
            AppCompatTextView titleText,
            AppCompatTextView txt7,
            AppCompatTextView subtitleText,
            AppCompatTextView footerText,
            AppCompatTextView detailText,
            AppCompatTextView txt8,
            AppCompatTextView labelText,
            AppCompatTextView valueText,
            AppCompatTextView txt9,
            AppCompatTextView statusText,
            AppCompatTextView hintText,
            AppCompatTextView noteText,
            AppCompatTextView txt10,
            AppCompatTextView actionText,
            AppCompatTextView txt11,
            AppCompatTextView txt12) {

        // The super call must come first, and localFieldCount sizes the superclass's table of
        // observed fields.
        super(component, view, localFieldCount);

        this.rootLayout = rootLayout;
        // Both nested bindings are stored exactly as passed, with no null check here, so a caller
        // that gets null from the subclass gets null from these fields.
        this.includedBinding = includedBinding;
        this.secondIncludedBinding = secondIncludedBinding;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.progressBar = progressBar;
        // Only the named text views become fields, each taking the parameter of the same name. For
        // example, scoreText is the third text argument after webView, following txt1 and txt2.
        this.scoreText = scoreText;
        this.summaryText = summaryText;
        this.timeText = timeText;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.detailText = detailText;
        this.labelText = labelText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.hintText = hintText;
        this.noteText = noteText;
        // actionText is the third-to-last parameter, ahead of txt11 and txt12.
        this.actionText = actionText;
    }
}
