/*
 * Abstract base for a review screen binding that keeps 32 views as public final fields, all
 * assigned in the constructor. Only cardLayout and bannerLayout are marked non-null; the other 30
 * are nullable. Code reading them must therefore handle a view that a layout leaves out.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ReviewScreenBinding extends ViewDataBinding {
  /**
   * Marked non-null, yet the constructor stores its argument without a check, so that promise
   * rests on the caller.
   */
  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final RelativeLayout bannerLayout;

  @Nullable
  public final ImageView iconFirst;

  @Nullable
  public final ImageView iconSecond;

  @Nullable
  public final ImageView iconThird;

  /**
   * labelFirst to labelFifth are TextViews, like the value fields, so the types alone cannot catch
   * an argument passed in the wrong position.
   */
  @Nullable
  public final TextView labelFirst;

  @Nullable
  public final TextView labelSecond;

  @Nullable
  public final ImageView iconFourth;

  @Nullable
  public final ImageView iconFifth;

  @Nullable
  public final ImageView iconSixth;

  @Nullable
  public final TextView labelThird;

  @Nullable
  public final TextView labelFourth;

  @Nullable
  public final LinearLayout listLayout;

  @Nullable
  public final ImageView iconSeventh;

  @Nullable
  public final RelativeLayout rowLayoutFirst;

  @Nullable
  public final RelativeLayout rowLayoutSecond;

  @Nullable
  public final TextView labelFifth;

  /**
   * iconEighth through iconTwelfth arrive as five adjacent ImageView parameters. Swapping two of
   * them in a call would still compile and bind the wrong icon.
   */
  @Nullable
  public final ImageView iconEighth;

  @Nullable
  public final ImageView iconNinth;

  @Nullable
  public final ImageView iconTenth;

  @Nullable
  public final ImageView iconEleventh;

  @Nullable
  public final ImageView iconTwelfth;

  /**
   * valueFirst through valueTenth are ten text views, assigned in that order from the matching
   * arguments.
   */
  @Nullable
  public final TextView valueFirst;

  @Nullable
  public final TextView valueSecond;

  @Nullable
  public final TextView valueThird;

  @Nullable
  public final TextView valueFourth;

  @Nullable
  public final TextView valueFifth;

  @Nullable
  public final TextView valueSixth;

  @Nullable
  public final TextView valueSeventh;

  @Nullable
  public final TextView valueEighth;

  @Nullable
  public final TextView valueNinth;

  @Nullable
  public final TextView valueTenth;

  /**
   * The parameters arrive in an order unlike the field order; for example, cardLayout is fifth and
   * bannerLayout ninth. A call must follow the parameter list, not the fields.
   */
  public ReviewScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconFirst, ImageView iconSecond, ImageView iconThird,
      TextView extraLabelFirst, ConstraintLayout cardLayout, TextView labelFirst,
      TextView labelSecond, RelativeLayout extraLayoutFirst, RelativeLayout bannerLayout,
      ImageView iconFourth, ImageView iconFifth, ImageView iconSixth, ImageView extraIconFirst,
      ImageView extraIconSecond, ImageView extraIconThird, TextView labelThird,
      TextView labelFourth, ImageView extraIconFourth, LinearLayout listLayout,
      ImageView iconSeventh, RelativeLayout rowLayoutFirst, RelativeLayout extraLayoutSecond,
      RelativeLayout rowLayoutSecond, TextView labelFifth, ImageView iconEighth,
      ImageView iconNinth, ImageView iconTenth, ImageView iconEleventh, ImageView iconTwelfth,
      TextView extraLabelSecond, TextView valueFirst, TextView valueSecond,
      TextView extraLabelThird, TextView extraLabelFourth, TextView extraLabelFifth,
      TextView valueThird, TextView valueFourth, TextView extraLabelSixth,
      TextView extraLabelSeventh, TextView valueFifth, TextView valueSixth,
      TextView valueSeventh, TextView valueEighth, TextView valueNinth,
      RelativeLayout extraLayoutThird, TextView valueTenth) {
    // Assignments follow the parameter order, each field taking the argument of the same name.
    // Since every field is final, each must be assigned exactly once here.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconFirst = iconFirst;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.cardLayout = cardLayout;
    this.labelFirst = labelFirst;
    this.labelSecond = labelSecond;
    this.bannerLayout = bannerLayout;
    this.iconFourth = iconFourth;
    this.iconFifth = iconFifth;
    this.iconSixth = iconSixth;
    this.labelThird = labelThird;
    this.labelFourth = labelFourth;
    this.listLayout = listLayout;
    this.iconSeventh = iconSeventh;
    this.rowLayoutFirst = rowLayoutFirst;
    this.rowLayoutSecond = rowLayoutSecond;
    this.labelFifth = labelFifth;
    this.iconEighth = iconEighth;
    this.iconNinth = iconNinth;
    this.iconTenth = iconTenth;
    this.iconEleventh = iconEleventh;
    this.iconTwelfth = iconTwelfth;
    this.valueFirst = valueFirst;
    this.valueSecond = valueSecond;
    this.valueThird = valueThird;
    this.valueFourth = valueFourth;
    this.valueFifth = valueFifth;
    this.valueSixth = valueSixth;
    this.valueSeventh = valueSeventh;
    this.valueEighth = valueEighth;
    this.valueNinth = valueNinth;
    this.valueTenth = valueTenth;
  }
}
