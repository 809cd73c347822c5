/*
 * Declares an abstract data-binding holder for a dashboard-style screen, keeping final references
 * to a ConstraintLayout root and a set of image, text, container and progress views. A subclass
 * maps the layout and passes the views into the single constructor. That constructor forwards the
 * binding component, root view and local field count to ViewDataBinding, then copies chosen view
 * arguments into the public fields. Each field is set once and never reassigned, so callers read
 * views straight from the binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Subclasses must implement the abstract ViewDataBinding methods such as executeBindings() and
 * must supply every view through this one constructor.
 */
public abstract class AbstractDashboardBinding extends ViewDataBinding {

    // Root Layout
    @NonNull
    public final ConstraintLayout rootLayout;

    // Views
    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView logoImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final LinearLayout actionContainer;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ImageView menuIcon;

    @NonNull
    public final RelativeLayout headerContainer;

    @NonNull
    public final ImageView playIcon;

    @NonNull
    public final ImageView profileImage;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView scoreText;

    @NonNull
    public final TextView levelText;

    @NonNull
    public final TextView rankText;

    @NonNull
    public final TextView coinsText;

    @NonNull
    public final TextView streakText;

    @NonNull
    public final ImageView badgeImage;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView footerText;

    @NonNull
    public final TextView subtitleText;



    /**
     * Each public field is filled from one named argument, for example backImage from imgBack,
     * actionContainer from container and nameText from txtUserName.
     */
    public AbstractDashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            @NonNull ImageView musicAchievement,
                            @NonNull ImageView musicLevle, @NonNull ImageView musicPlaying1,
                            @NonNull ImageView musicPlaying2, @NonNull ImageView musicPlaying3,
                            @NonNull ImageView musicPlaying4, @NonNull RelativeLayout musicSection,
                            @NonNull TextView streakCount, @NonNull TextView streakDay, @NonNull TextView streakLabel,
                            @NonNull TextView streakNumber, @NonNull TextView textAchievement, @NonNull TextView textBalance,
                            @NonNull RelativeLayout userContainer,
                            ConstraintLayout rootLayout,
                    @NonNull ImageView imgBack,
                    @NonNull ImageView imgLogo,
                    @NonNull ImageView imgClose,
                    @NonNull LinearLayout container,
                    @NonNull ImageView imgPlay,
                    @NonNull TextView txtTitle,
                    @NonNull ImageView imgMenuIcon,
                    @NonNull LinearLayout scoreContainer,
                    @NonNull RelativeLayout headerContainer,
                    @NonNull ImageView imgPlayReal,
                    @NonNull RelativeLayout progressContainer,
                    @NonNull ImageView profileImg,
                    @NonNull ProgressBar progressBar,
                    @NonNull TextView txtUserName,
                    @NonNull TextView txtScoreLabel,
                    @NonNull TextView txtScoreValue,
                    @NonNull TextView txtLevel,
                    @NonNull TextView txtLevelValue,
                    @NonNull TextView txtRank,
                    @NonNull TextView txtRankValue,
                    @NonNull TextView txtCoins,
                    @NonNull TextView txtStreak,
                    @NonNull TextView txtCoinsValue,
                    @NonNull TextView txtStreakValue,
                    @NonNull TextView txtStreakValueDup,
                    @NonNull ImageView imgBadge,
                    @NonNull TextView txtDescription,
                    @NonNull TextView txtFooter,
                    @NonNull TextView txtSubtitle) {

        // The base constructor has to run before any field is assigned, as Java requires; it
        // records the root view and the number of local observable fields the subclass tracks.
        super(_bindingComponent, _root, _localFieldCount);

        this.rootLayout = rootLayout;
        this.backImage = imgBack;
        this.logoImage = imgLogo;
        this.closeImage = imgClose;
        this.actionContainer = container;
        this.titleText = txtTitle;
        this.menuIcon = imgMenuIcon;
        this.headerContainer = headerContainer;
        // playIcon takes imgPlayReal, not imgPlay, so callers get whichever view the subclass
        // passes in that slot.
        this.playIcon = imgPlayReal;
        this.profileImage = profileImg;
        this.progressBar = progressBar;
        this.nameText = txtUserName;
        // The text fields take these exact arguments: scoreText from txtScoreLabel, levelText from
        // txtLevel and rankText from txtRankValue, so code that writes a value here must check
        // which view the subclass put in each slot.
        this.scoreText = txtScoreLabel;
        this.levelText = txtLevel;
        this.rankText = txtRankValue;
        this.coinsText = txtCoins;
        this.streakText = txtStreak;
        this.badgeImage = imgBadge;
        this.descriptionText = txtDescription;
        this.footerText = txtFooter;
        this.subtitleText = txtSubtitle;
    }
}
