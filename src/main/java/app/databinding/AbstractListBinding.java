/*
 * Declares an abstract data-binding base whose three constructors each keep one chosen view in the
 * shared field primaryView. Each constructor calls ViewDataBinding first and then stores its view.
 * Overload resolution picks the constructor from the argument types, and the stored view's static
 * type is lost.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractListBinding extends ViewDataBinding {

    /**
     * Typed as Object because the three constructors store a LinearLayout, an AppCompatButton or
     * an AppCompatImageView, so a reader must cast it back.
     */
    public final Object primaryView;


    /**
     * Stores loutChatBot; the count view and the RecyclerView are not kept.
     */
    public AbstractListBinding(Object bindingComponent, View root, int localFieldCount
    , TextView actionGroupHeaderVwCount, LinearLayout loutChatBot
    , RecyclerView vwActionGroupHeader) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = loutChatBot;
    }


    /**
     * This shape and the next both take three views, but the first view type (AppCompatButton
     * versus AppCompatImageView) tells them apart.
     */
    public AbstractListBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatButton addContinue, AppCompatImageView onMessageLl, TextView txtVwMessage) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = addContinue;
    }


    /**
     * Stores facebookSignInBtn; the other two views are passed but not kept.
     */
    public AbstractListBinding(Object bindingComponent, View root, int localFieldCount
            , AppCompatImageView facebookSignInBtn, AppCompatTextView mobileSignInBtn
            , TextView profileItemName) {
        super(bindingComponent, root, localFieldCount);
        this.primaryView = facebookSignInBtn;
    }
}
