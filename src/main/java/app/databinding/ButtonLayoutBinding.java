/*
 * Declares an abstract ViewDataBinding base with no fields of its own. It offers two constructor
 * shapes, and each hands the binding component, root view and local field count straight to the
 * superclass.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonLayoutBinding extends ViewDataBinding {

  public ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton addNeetView, Guideline cooment, AppCompatImageView imgView,
      ConstraintLayout layOut, AppCompatTextView textView, AppCompatTextView textView3,
      AppCompatTextView textView4, AppCompatTextView tv) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Second shape, for callers holding guidelines, an image view and two text views. It reaches the
   * same superclass constructor as the first, so both shapes give the same base state.
   */
  public ButtonLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline bottom, Guideline butBottom, Guideline guideline9, Guideline guideline10,
      Guideline guideline11, AppCompatImageView textView3, AppCompatTextView tvCnt1,
      AppCompatTextView tvCnt2) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
