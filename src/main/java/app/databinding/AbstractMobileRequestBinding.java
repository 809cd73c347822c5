/*
 * Declares an abstract data-binding base that exposes the views of a form with a phone-number
 * field, a reasons radio group, progress and two screens as public final fields. The single
 * constructor passes the component, root and field count to ViewDataBinding and then copies ten of
 * its twelve view arguments into fields of the same name. textExpertsWillCall and textTitle are
 * accepted but not kept, so code that needs them must reach them some other way. The fields are
 * final and are set exactly once, in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

/**
 * The fields are public and final, so callers read views directly and can never replace them after
 * construction.
 */
public abstract class AbstractMobileRequestBinding extends ViewDataBinding {

    public final MaterialButton btnContinueLearning;

    public final MaterialButton btnRequestCallBack;

    public final AppCompatEditText edtMobileNumber;

    public final AppCompatImageView imgClose;

    public final LinearLayout llMobile;

    public final ProgressBar progressBar;

    public final RadioGroup radioGrpReasons;

    public final RelativeLayout screenMobile;

    public final LinearLayout screenSuccess;

    public final AppCompatTextView textCountryCode;


    /**
     * The parameter order here is what subclasses must follow. MobileRequestBinding, for example,
     * passes slot 12 first because btnContinueLearning leads this list.
     */
    public AbstractMobileRequestBinding(Object bindingComponent, View root
            , int localFieldCount, MaterialButton btnContinueLearning
            , MaterialButton btnRequestCallBack, AppCompatEditText edtMobileNumber
            , AppCompatImageView imgClose, LinearLayout llMobile
            , ProgressBar progressBar, RadioGroup radioGrpReasons
            , RelativeLayout screenMobile, LinearLayout screenSuccess
            , AppCompatTextView textCountryCode, AppCompatTextView textExpertsWillCall
            , AppCompatTextView textTitle
    ) {
        // Runs before the assignments, as Java requires, so the base class is set up before any
        // field is written.
        super(bindingComponent, root, localFieldCount);
        this.btnContinueLearning = btnContinueLearning;
        this.btnRequestCallBack = btnRequestCallBack;
        this.edtMobileNumber = edtMobileNumber;
        this.imgClose = imgClose;
        this.llMobile = llMobile;
        this.progressBar = progressBar;
        this.radioGrpReasons = radioGrpReasons;
        this.screenMobile = screenMobile;
        this.screenSuccess = screenSuccess;
        this.textCountryCode = textCountryCode;
    }
}
