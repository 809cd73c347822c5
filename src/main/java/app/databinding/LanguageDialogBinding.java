/*
 * Binds a dialog layout with a root LinearLayout and three id-mapped TextViews. mapBindings fills
 * a four-slot array, and the text views are passed to AbstractTextBinding. The root's layout tag
 * is cleared and the binding registers itself on the root. The flag methods only track whether a
 * binding pass is owed, and a pass resets the flag without touching any view.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.rentalio.msvgolive.R;

public class LanguageDialogBinding extends AbstractTextBinding {

    /**
     * Slots 1 to 3 go to the three text views; slot 0 holds the root LinearLayout, which the
     * constructor casts and clears.
     */
    public static final android.util.SparseIntArray viewIndexMap;

    static {
        viewIndexMap = new android.util.SparseIntArray();
        viewIndexMap.put(R.id.text_dialog_close, 1);
        viewIndexMap.put(R.id.text_english, 2);
        viewIndexMap.put(R.id.text_hindi, 3);
    }

    /**
     * Every bit is set until invalidateAll in the constructor stores 0x1.
     */
    public long dirtyFlags = -1L;

    public LanguageDialogBinding(@androidx.annotation.Nullable androidx.databinding.DataBindingComponent bindingComponent, @androidx.annotation.NonNull android.view.View root) {
        // Four slots: the root plus the three mapped text views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIndexMap));
    }

    private LanguageDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] views) {
        // Slots 1, 2 and 3 are passed in ascending order, so text_dialog_close, text_english and
        // text_hindi reach the superclass in that sequence.
        super(bindingComponent, root, 0
                , (android.widget.TextView) views[1]
                , (android.widget.TextView) views[2]
                , (android.widget.TextView) views[3]
                , 0
        );
        ((LinearLayout) views[0]).setTag(null);
        // Stores this binding on the root under the dataBinding tag so it can be found from the
        // view.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
            return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The only state is the flag, so clearing it finishes the pass.
            this.dirtyFlags = 0;
        }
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
