/*
 * Abstract base whose six constructors each accept four views of a different layout but keep only
 * two of them, as first and second. Java picks the constructor from the compile-time types of the
 * four arguments, so a subclass chooses which pair is kept by how it casts its views. Both fields
 * are typed Object, so readers must cast them back, as ResourceTabBinding does with second.
 */
package app.databinding;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

import pl.droidsonroids.gif.GifImageView;

@SuppressLint("UnknownNullness")
public abstract class ItemBaseBinding extends ViewDataBinding {
  @NonNull
  public final Object first;

  @NonNull
  public final Object second;

  /**
   * Where the argument types fit more than one overload, Java takes the most specific one. A call
   * whose types fit none, or fit two equally, does not compile.
   */
  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView title, ImageView image, TextView firstText, TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = firstText;
    this.second = secondText;
  }

  /**
   * Keeps the second and third image views, while imgFavourite and imgTopLeagueFinished are
   * dropped.
   */
  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgFavourite, AppCompatImageView imgPlayType, AppCompatImageView imgTopLeagueLive,
      AppCompatImageView imgTopLeagueFinished) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = imgPlayType;
    this.second = imgTopLeagueLive;
  }

  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout leaguesTitleHeader, RelativeLayout matchFinished, RelativeLayout league,
      TextView leagueName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = leaguesTitleHeader;
    this.second = matchFinished;
  }

  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView close,
      GifImageView noInternetGif, AppCompatButton retryButton, AppCompatTextView subTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = noInternetGif;
    this.second = retryButton;
  }

  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout layTab, MathJaxView mathJax, RadioButton rb, TextView matchLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = layTab;
    this.second = mathJax;
  }

  /**
   * This is the overload ResourceTabBinding reaches with (AppCompatImageView, LinearLayout,
   * MaterialCardView, AppCompatTextView). first gets layPlayType, second gets matchHeader, and
   * imgDownload and menuArrow are discarded.
   */
  public ItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView imgDownload, LinearLayout layPlayType, MaterialCardView matchHeader,
      AppCompatTextView menuArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.first = layPlayType;
    this.second = matchHeader;
  }
}
