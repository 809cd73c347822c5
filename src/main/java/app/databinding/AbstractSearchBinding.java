/*
 * Declares an abstract data-binding base that keeps four views of a search-style layout as public
 * final fields. The constructor forwards the component, root and field count to ViewDataBinding
 * and then stores btnCart, image, notificationCountMessage and titleItem. The two CardView
 * arguments, room and titleItemCv, are accepted but not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AbstractSearchBinding extends ViewDataBinding {

    public final RelativeLayout btnCart;

    public final AppCompatImageView image;

    public final RecyclerView notificationCountMessage;

    public final EditText titleItem;


    /**
     * Subclasses must pass views in this exact order; the two CardViews sit between the kept
     * views.
     */
    public AbstractSearchBinding(Object bindingComponent, View root
            , int localFieldCount
            , RelativeLayout btnCart, AppCompatImageView image, RecyclerView notificationCountMessage
            , CardView room, EditText titleItem, CardView titleItemCv
    ) {
        super(bindingComponent, root, localFieldCount);
        this.btnCart = btnCart;
        this.image = image;
        this.notificationCountMessage = notificationCountMessage;
        this.titleItem = titleItem;
    }
}
