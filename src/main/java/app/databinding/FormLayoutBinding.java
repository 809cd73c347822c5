/*
 * Holds typed references to the views of an input form: an EditText, two icons, a toggle button,
 * three labels and several LinearLayout panels. A concrete subclass passes them in. Nothing here
 * reads or changes the views; the final fields only give callers typed access.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FormLayoutBinding extends ViewDataBinding {

    @NonNull
    public final EditText input;
    @NonNull
    public final ImageView leadingIcon;
    @NonNull
    public final ImageView trailingIcon;
    @NonNull
    public final LinearLayout panelA;
    @NonNull
    public final LinearLayout panelB;
    @NonNull
    public final LinearLayout panelC;
    @NonNull
    public final ToggleButton toggleButton;
    @NonNull
    public final LinearLayout panelD;
    @NonNull
    public final TextView labelOne;
    @NonNull
    public final TextView labelTwo;
    @NonNull
    public final TextView labelThree;
    @NonNull
    public final LinearLayout panelE;
    @NonNull
    public final LinearLayout panelF;

    /**
     * Assignment follows argument position. edtMobNo goes to input, icMobileLarge to leadingIcon
     * and ivEye to trailingIcon. phoneInput, lblGetOtp and showPassword become panelA to panelC,
     * and showPassBtn becomes toggleButton. singleLine goes to panelD, the three TextViews to
     * labelOne through labelThree, and twoLine and threeLine to panelE and panelF.
     */
    public FormLayoutBinding(Object l, View root, int localFieldCount
        , EditText edtMobNo, ImageView icMobileLarge, ImageView ivEye
        , LinearLayout layoutInputFields, LinearLayout phoneInput, LinearLayout lblGetOtp
        , LinearLayout showPassword, ProgressBar progressBar, ToggleButton showPassBtn
        , LinearLayout singleLine, TextView lblAlreadyhavePassword, TextView tvSignin
        , TextView tvSignup, LinearLayout twoLine, LinearLayout threeLine) {
        super(l, root, localFieldCount);
        this.input = edtMobNo;
        this.leadingIcon = icMobileLarge;
        this.trailingIcon = ivEye;
        this.panelA = phoneInput;
        this.panelB = lblGetOtp;
        this.panelC = showPassword;
        this.toggleButton = showPassBtn;
        this.panelD = singleLine;
        this.labelOne = lblAlreadyhavePassword;
        this.labelTwo = tvSignin;
        this.labelThree = tvSignup;
        this.panelE = twoLine;
        this.panelF = threeLine;
    }
}
