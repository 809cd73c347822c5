/*
 * Holds references to the views of a card layout for data binding. The constructor passes the
 * binding component, the root view and the count to ViewDataBinding and keeps eleven views as
 * public final fields. The ConstraintLayout, both Guidelines, contentLayout and cardView it
 * receives are not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class CardContentBinding extends ViewDataBinding {

  public final MaterialButton button;

  public final RelativeLayout container;

  public final View divider;

  public final AppCompatImageView leftIcon;

  public final AppCompatImageView rightIcon;

  public final View separator;

  public final AppCompatTextView titleText;

  public final AppCompatTextView subtitleText;

  public final AppCompatTextView valueText;

  public final View footerDivider;

  public final AppCompatTextView footerText;

  /**
   * Subclasses supply every view already cast, and each field is set only here, so a null argument
   * leaves that field null for the binding's lifetime. The int i goes unchanged to ViewDataBinding
   * as its local field count.
   */
  public CardContentBinding(Object component, View bindingViews , int i , ConstraintLayout constraintLayout,
      MaterialButton button , RelativeLayout container , Guideline startGuideline, Guideline endGuideline
      , View divider , AppCompatImageView leftIcon  , AppCompatImageView rightIcon, LinearLayout contentLayout, MaterialCardView cardView, View separator,
      AppCompatTextView titleText,AppCompatTextView subtitleText, AppCompatTextView valueText, View footerDivider,  AppCompatTextView footerText ) {
    super(component, bindingViews, i);
    this.button = button;
    this.container = container;
    this.divider = divider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.separator = separator;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.footerDivider = footerDivider;
    this.footerText = footerText;
  }
}
