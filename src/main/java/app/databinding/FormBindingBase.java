/*
 * Base for a form screen binding. It keeps typed references to a submit button, a nested header
 * binding, four edit texts with labels, a title, a content layout and a progress bar. The subclass
 * constructor resolves these views and passes them, along with guidelines and containers, in one
 * fixed parameter order. The fields are final and public, so they are set exactly once here and
 * screen code reads them directly.
 */
package app.databinding;

import android.view.View;

public abstract class FormBindingBase extends androidx.databinding.ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatButton buttonSubmit;
    /**
     * Holds another binding object rather than a plain view.
     */
    public final ViewScreenHeaderBinding headerLayout;
    public final androidx.appcompat.widget.AppCompatEditText editText1;
    public final androidx.appcompat.widget.AppCompatEditText editText2;
    public final androidx.appcompat.widget.AppCompatEditText editText3;
    public final androidx.appcompat.widget.AppCompatEditText editText4;
    public final android.widget.TextView textTitle;
    public final android.widget.RelativeLayout layoutContent;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView textLabel1;
    public final android.widget.TextView textLabel2;
    public final android.widget.TextView textLabel3;
    public final android.widget.TextView textLabel4;
    /**
     * The parameter order must match the subclass call exactly. Swapping two views of the same
     * type, such as editText1 and editText2, still compiles but binds the wrong widgets.
     */
    public FormBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout parentRelativeLayout
        , androidx.appcompat.widget.AppCompatButton buttonSubmit
        , ViewScreenHeaderBinding headerLayout
        , android.widget.LinearLayout linearLayout3
        , androidx.appcompat.widget.AppCompatEditText editText1
        , androidx.appcompat.widget.AppCompatEditText editText2
        , androidx.appcompat.widget.AppCompatEditText editText3
        , androidx.appcompat.widget.AppCompatEditText editText4
        , androidx.constraintlayout.widget.Guideline guideLine
        , android.widget.TextView textTitle
        , android.widget.RelativeLayout layoutContent
        , android.widget.ProgressBar progressBar
        , android.widget.TextView textLabel1
        , android.widget.TextView textLabel2
        , android.widget.TextView textLabel3
        , android.widget.TextView textLabel4
        , androidx.constraintlayout.widget.Guideline guidelineEnd
        , android.widget.TextView textMandatory1
        , android.widget.TextView textMandatory2
        ) {
        // Must run before any field assignment, and it hands localFieldCount to ViewDataBinding so
        // the observer slots exist from the start.
        super(bindingComponent, root, localFieldCount);
        this.buttonSubmit = buttonSubmit;
        this.headerLayout = headerLayout;
        this.editText1 = editText1;
        this.editText2 = editText2;
        this.editText3 = editText3;
        this.editText4 = editText4;
        this.textTitle = textTitle;
        this.layoutContent = layoutContent;
        this.progressBar = progressBar;
        this.textLabel1 = textLabel1;
        this.textLabel2 = textLabel2;
        this.textLabel3 = textMandatory1;
        this.textLabel4 = textMandatory2;
    }
}
