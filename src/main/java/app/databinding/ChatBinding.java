/*
 * Binds a layout whose RelativeLayout root holds a top bar card, a close icon, a message
 * RecyclerView and a typing card with an edit box, and passes them to AbstractSearchBinding. Views
 * are gathered into a six-slot array through the id table and cast by slot in the private
 * constructor. The root is then tagged with this binding. The dirty-flag methods only record
 * whether a rebind is pending, because no values are bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public class ChatBinding extends AbstractSearchBinding  {

    /**
     * Slots 1 to 5 follow declaration order, and slot 0 is left for the root view.
     */
    public static final SparseIntArray viewIndexMap;

    /**
     * Starts at -1, with all bits set, so the binding reads as pending until the constructor's
     * invalidateAll sets it to 1.
     */
    public long dirtyFlags = -1;
    static {
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(com.rentalio.msvgolive.R.id.top_bar, 1);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.icon_chat_close, 2);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.msg_recyclerview, 3);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.typing_space_parent, 4);
        viewIndexMap.put(com.rentalio.msvgolive.R.id.typing_edit_box, 5);
    }

    public ChatBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Size 6 is the largest slot, 5, plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, viewIndexMap));
    }

    private ChatBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed out of numeric order to fit the parameter order of the base
        // constructor. Slots 1 and 4 are both CardViews, so swapping them would still compile but
        // would wire the wrong card into each field.
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (AppCompatImageView) bindings[2],
                (RecyclerView) bindings[3], (CardView) bindings[1], (EditText) bindings[5], (CardView) bindings[4]);
        // btnCart is the same view as bindings[0]. Only its plain tag is cleared, and the keyed
        // tag set next is kept.
        this.btnCart.setTag(null);
        root.setTag(com.rentalio.msvgolive.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        synchronized (this) {
            dirtyFlags = 0;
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
