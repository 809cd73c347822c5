/*
 * Holds typed references for a screen with two recycler lists, a next button, a progress bar and
 * several text views, including two internet message lines. A subclass maps the views. The
 * constructor passes the base arguments upward and stores eleven of the views in public final
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerScreenBinding extends ViewDataBinding {

    public final AppCompatButton btnNext;

    public final RecyclerView recyclerViewBoard;

    public final RecyclerView recyclerViewClass;

    /**
     * Typed as a ProgressBar, so only progress-bar methods apply to it.
     */
    public final ProgressBar startLessonBtn;

    public final TextView tvRequiredInfo;

    public final AppCompatTextView tvSelectYourBoard;

    public final TextView tvSelectYourClass;

    public final TextView tvView8;

    /**
     * This and txtVwInternetMesgOn are separate views and can be shown or hidden independently.
     */
    public final TextView txtVwInternetMesg;

    public final TextView labelTxtVw;

    public final TextView txtVwInternetMesgOn;

    /**
     * The parameter order differs from the field order; for example, recyclerViewBoard comes
     * before btnNext. Each assignment pairs a field with the parameter of the same name.
     */
    public RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView recyclerViewBoard, AppCompatButton btnNext, RecyclerView recyclerViewClass, LinearLayout container3, ProgressBar startLessonBtn, TextView tvRequiredInfo, AppCompatTextView tvSelectYourBoard, TextView tvSelectYourClass, TextView tvView8, TextView txtVwInternetMesg, TextView labelTxtVw, TextView txtVwInternetMesgOn) {
        super(_bindingComponent, _root, _localFieldCount);

        this.btnNext = btnNext;
        this.recyclerViewBoard = recyclerViewBoard;
        this.recyclerViewClass = recyclerViewClass;
        this.startLessonBtn = startLessonBtn;
        this.tvRequiredInfo = tvRequiredInfo;
        this.tvSelectYourBoard = tvSelectYourBoard;
        this.tvSelectYourClass = tvSelectYourClass;
        this.tvView8 = tvView8;
        this.txtVwInternetMesg = txtVwInternetMesg;
        this.labelTxtVw = labelTxtVw;
        this.txtVwInternetMesgOn = txtVwInternetMesgOn;
    }
}
