/*
 * Declares an abstract data-binding base with two constructor shapes that each take a different
 * set of views. Both shapes forward only the binding component, the root view and the local field
 * count to ViewDataBinding. Neither stores any view argument, and the class adds no fields, so a
 * subclass has to keep whatever views it needs itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.rentalio.msvgolive.presentation.uiComponents.MathJaxView;

public abstract class AbstractContentBinding extends ViewDataBinding {


    /**
     * The first shape is chosen when the caller's arguments match these types, for example a
     * TextView in the fourth position where the other shape expects a RelativeLayout.
     */
    public AbstractContentBinding(Object bindingComponent, View root
            , int localFieldCount, TextView accessScreenSubText
            , TextView afternoonsWith, TextView didYouKnow, TextView didYou, TextView disclaimerContent
            , ImageView imageView3, ConstraintLayout itemCl
            , ConstraintLayout itemCount, ListView listView
            , ImageView rlWakeUp, TextView textView5, TextView textView8
            , TextView textVwXp, TextView textVwXpBold, TextView toiumExclusive
            , ToggleButton toggleButton, TextView tvProgramLabel
            , ImageView tvWithLockExpert) {
        // ViewDataBinding uses localFieldCount to size its table of listeners for observable local
        // fields.
        super(bindingComponent, root, localFieldCount);
    }

    /**
     * The second shape differs from the first in its parameter types from the fourth position on,
     * so Java overload resolution picks between the two by the argument types alone.
     */
    public AbstractContentBinding(Object bindingComponent, View root
            , int localFieldCount, RelativeLayout audioItemCl
            , ConstraintLayout clMain, ImageView deleteVw
            , ImageView iconVw, ImageView setOnOffVw
            , MathJaxView txtVwTitle, ProgressBar vwDivider, View vwLine
            , RelativeLayout vwLL, CardView vwPlayIcon
            , RelativeLayout vwPlayerInfo, RecyclerView vwResponse
            , TextView vwTitle, TextView closeOptions
            , RelativeLayout interactiveItemCl, TextView messageTitle
            , TextView tvMessage, TextView txtVwCtrlL) {
        super(bindingComponent, root, localFieldCount);
    }
}
