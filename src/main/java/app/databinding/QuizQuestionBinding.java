/*
 * Binds a layout of eighteen id-mapped views to its abstract base binding; the views include a
 * card, containers, text views, a math view, an option list, icon images, a progress bar and a
 * divider. The public constructor has mapBindings fill a 19-slot array and passes slots 1 to 18 to
 * the base constructor in that constructor's parameter order, which does not follow slot order.
 * Slot 0 is cast to LinearLayout and treated as the root; its tag is cleared before this binding
 * is stored on the view. There are no variables or observable fields, so the only state is the
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.R;
import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public class QuizQuestionBinding extends AbstractContentBinding {

    public long dirtyFlags = -1;
    public static final SparseIntArray viewIdToIndex;

    static {
        // The constructor's casts index into these slot numbers, so renumbering an id without
        // changing the matching cast hands the wrong view to the base class.
        viewIdToIndex = new SparseIntArray() ;
        viewIdToIndex.put(R.id.quiz_card, 1);

        viewIdToIndex.put(R.id.quiz_container, 2);

        viewIdToIndex.put(R.id.quiz_question_no, 3);

        viewIdToIndex.put(R.id.takeScreenShot, 4);

        viewIdToIndex.put(R.id.question_layout, 5);

        viewIdToIndex.put(R.id.quiz_question_text, 6);

        viewIdToIndex.put(R.id.math_text_quiz, 7);

        viewIdToIndex.put(R.id.quiz_option_list, 8);

        viewIdToIndex.put(R.id.submit_container, 9);

        viewIdToIndex.put(R.id.icon_flag, 10);

        viewIdToIndex.put(R.id.icon_save_later, 11);

        viewIdToIndex.put(R.id.icon_help, 12);

        viewIdToIndex.put(R.id.btn_submit, 13);

        viewIdToIndex.put(R.id.progressbar, 14);

        viewIdToIndex.put(R.id.quesion_divider, 15);

        viewIdToIndex.put(R.id.constraint_random_tile, 16);

        viewIdToIndex.put(R.id.txtVwShowText, 17);

        viewIdToIndex.put(R.id.txtUpgrade, 18);

    }

    public QuizQuestionBinding(DataBindingComponent bindingComponent , View view){
        // Nineteen slots: the root at 0 plus the 18 mapped ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent , view , 19 , null , viewIdToIndex));
    }

    private QuizQuestionBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // For example, btn_submit sits in slot 13 but is the first view argument, cast to
        // RelativeLayout; each cast must match the real view class in the layout, or construction
        // fails with ClassCastException.
        super(bindingComponent , view , 0 , (RelativeLayout) bindings[13] , (ConstraintLayout) bindings[16] , (ImageView) bindings[10] , (ImageView) bindings[12] , (ImageView) bindings[11] , (MathJaxView) bindings[7] , (ProgressBar) bindings[14] , (View) bindings[15] , (RelativeLayout) bindings[5] , (CardView) bindings[1] , (RelativeLayout) bindings[2] , (RecyclerView) bindings[8] , (TextView) bindings[3] , (TextView) bindings[6] , (RelativeLayout) bindings[9] , (TextView) bindings[4] , (TextView) bindings[18] , (TextView) bindings[17]);
        ((LinearLayout) bindings[0]).setTag(null) ;
        view.setTag(R.id.dataBinding , this);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        synchronized (this){
            dirtyFlags = 0 ;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this){
            if(dirtyFlags != 0){
                return true ;
            }
        }
        return false ;
    }

    @Override
    public void invalidateAll() {
        synchronized (this){
            dirtyFlags = 1 ;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
