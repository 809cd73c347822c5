/*
 * Holds typed references to the views of a home screen: cards, dividers, relative-layout sections,
 * a bottom navigation bar, a fragment container, a progress bar, several text views and one nested
 * binding. A concrete subclass maps the layout and passes the views in, and the constructor stores
 * them as public final fields for callers to use directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.card.MaterialCardView;

public abstract class HomeBinding extends ViewDataBinding {

    public final CardView cardTopAttachEntryLayout16;

    public final View dividerBgAttachCorpusText;

    public final View hView;

    public final RelativeLayout illustration;

    public final View imageEntry;

    public final BottomNavigationView navBottom;

    public final TextView tvDomain;

    public final TextView tvFirstName;

    public final TextView tvGoals;

    public final TextView tvPronouncation;

    /**
     * Holds a nested binding, not a view, so its own views are reached through its fields.
     */
    public final CardItemBinding txPhonetics;

    public final RelativeLayout verse1;

    public final MaterialCardView view3;

    /**
     * The host view into which fragments of this screen are placed.
     */
    public final FragmentContainerView viewSource4;

    public final View viewSrc1NotAlignedWithWordOnView1;

    public final ProgressBar wordsLbi4View2Sub3Column2;

    public final AppCompatTextView textOne45;

    public final AppCompatTextView textTwo123;

    public final AppCompatTextView textThree56;

    public final TextView txtVwDaysStreak;

    public final TextView txtVwWeekSubjectName;

    /**
     * The parameters follow the layout's view order. Each stored field is taken from the parameter
     * whose name is the field name plus "View", so adding a view needs both a new parameter and a
     * matching assignment.
     */
    public HomeBinding(Object _bindingComponent, View _root, int _localFieldCount, CardView cardTopAttachEntryLayout16View, View dividerBgAttachCorpusTextView, ConstraintLayout explanationViewView, View hViewView, RelativeLayout illustrationView, View imageEntryView, BottomNavigationView navBottomView, TextView tvDomainView, TextView tvFirstNameView, TextView tvGoalsView, TextView tvPronouncationView, CardItemBinding txPhoneticsView, RelativeLayout verse1View, MaterialCardView view3View, FragmentContainerView viewSource4View, View viewSrc1NotAlignedWithWordOnView1View, ProgressBar wordsLbi4View2Sub3Column2View, AppCompatTextView textOne45View, AppCompatTextView subtitleTextView, AppCompatTextView textTwo123View, AppCompatTextView captionTextView, AppCompatTextView textThree56View, TextView txtVwDaysStreakView, TextView txtVwWeekSubjectNameView) {
        super(_bindingComponent, _root, _localFieldCount);

        // Fields are final, so these assignments are the only place their values are set.
        this.cardTopAttachEntryLayout16 = cardTopAttachEntryLayout16View;
        this.dividerBgAttachCorpusText = dividerBgAttachCorpusTextView;
        this.hView = hViewView;
        this.illustration = illustrationView;
        this.imageEntry = imageEntryView;
        this.navBottom = navBottomView;
        this.tvDomain = tvDomainView;
        this.tvFirstName = tvFirstNameView;
        this.tvGoals = tvGoalsView;
        this.tvPronouncation = tvPronouncationView;
        this.txPhonetics = txPhoneticsView;
        this.verse1 = verse1View;
        this.view3 = view3View;
        this.viewSource4 = viewSource4View;
        this.viewSrc1NotAlignedWithWordOnView1 = viewSrc1NotAlignedWithWordOnView1View;
        this.wordsLbi4View2Sub3Column2 = wordsLbi4View2Sub3Column2View;
        this.textOne45 = textOne45View;
        this.textTwo123 = textTwo123View;
        this.textThree56 = textThree56View;
        this.txtVwDaysStreak = txtVwDaysStreakView;
        this.txtVwWeekSubjectName = txtVwWeekSubjectNameView;
    }
}
