/*
 * Base binding for a screen that exposes the following as public final fields: buttons, cards,
 * dividers and spacers, a floating action button, a full-screen video view, two RecyclerViews, a
 * NestedScrollView, title and star labels, and a premium upgrade box. Its constructor forwards the
 * binding component, root and field count to ViewDataBinding, then assigns each field from the
 * argument of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.rentalio.msvgolive.presentation.uiComponents.RapidReviseConceptVideo;
import com.rentalio.msvgolive.presentation.uiComponents.UpGradePremiumBox;

public abstract class ReviseConceptBindingBase extends ViewDataBinding {
  @NonNull
  public final AppCompatButton btnUpgradeNotNow;

  @NonNull
  public final CardView card;

  @NonNull
  public final CardView cardTitle;

  @NonNull
  public final CoordinatorLayout coOr;

  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final ExtendedFloatingActionButton fabRapid;

  @NonNull
  public final RapidReviseConceptVideo fullsSrceenVideo;

  /**
   * listrecyclerview and listrecyclerview2 share a type, and each field takes only its same-named
   * argument; the two arguments sit far apart in the parameter list.
   */
  @NonNull
  public final RecyclerView listrecyclerview;

  @NonNull
  public final RecyclerView listrecyclerview2;

  @NonNull
  public final RelativeLayout lvReviseAndConcept;

  @NonNull
  public final NestedScrollView nestedscrl;

  @NonNull
  public final ImageView premiumImg;

  @NonNull
  public final FrameLayout rapidReviseConceptView;

  @NonNull
  public final TextView reviseConceptBtnTxt;

  @NonNull
  public final TextView reviseConceptTitle;

  /**
   * space, spaceVw2, divider and divider2 are plain View fields, so any view type can be passed in
   * without a cast.
   */
  @NonNull
  public final View space;

  @NonNull
  public final View spaceVw2;

  @NonNull
  public final ImageView streIcon;

  @NonNull
  public final TextView txtSub;

  @NonNull
  public final TextView textliststars;

  @NonNull
  public final TextView txtTitleStar;

  @NonNull
  public final TextView txtVwEgXyz;

  @NonNull
  public final UpGradePremiumBox upgradePremiumBox;

  /**
   * Twenty-seven views arrive by position, so the order in which a subclass passes them is the
   * only link between layout views and fields. Same-typed neighbours, such as the View spacers,
   * the CardViews or the TextViews, can be swapped without any compile error.
   */
  public ReviseConceptBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      TextView reviseConceptBtnTxt, AppCompatButton btnUpgradeNotNow, TextView reviseConceptTitle,
      CardView card, ExtendedFloatingActionButton fabRapid, RelativeLayout lvReviseAndConcept,
      FrameLayout rapidReviseConceptView, NestedScrollView nestedscrl,
      AppCompatImageView dialogImg, View divider, RapidReviseConceptVideo fullsSrceenVideo,
      CardView cardTitle, View divider2, CoordinatorLayout coOr, View spaceVw2,
      TextView textliststars, View space, ImageView streIcon, RecyclerView listrecyclerview2,
      TextView txtTitleStar, TextView txtVwEgXyz, ImageView premiumImg, TextView txtSub,
      RecyclerView listrecyclerview, TextView lblNotAvailable, TextView textNoDownloadFound,
      UpGradePremiumBox upgradePremiumBox) {
    // Must precede the field assignments, because Java requires the super call first in a
    // constructor.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnUpgradeNotNow = btnUpgradeNotNow;
    this.card = card;
    this.cardTitle = cardTitle;
    this.coOr = coOr;
    this.divider = divider;
    this.divider2 = divider2;
    this.fabRapid = fabRapid;
    this.fullsSrceenVideo = fullsSrceenVideo;
    this.listrecyclerview = listrecyclerview;
    this.listrecyclerview2 = listrecyclerview2;
    this.lvReviseAndConcept = lvReviseAndConcept;
    this.nestedscrl = nestedscrl;
    this.premiumImg = premiumImg;
    this.rapidReviseConceptView = rapidReviseConceptView;
    this.reviseConceptBtnTxt = reviseConceptBtnTxt;
    this.reviseConceptTitle = reviseConceptTitle;
    this.space = space;
    this.spaceVw2 = spaceVw2;
    this.streIcon = streIcon;
    this.txtSub = txtSub;
    this.textliststars = textliststars;
    this.txtTitleStar = txtTitleStar;
    this.txtVwEgXyz = txtVwEgXyz;
    this.upgradePremiumBox = upgradePremiumBox;
  }
}
