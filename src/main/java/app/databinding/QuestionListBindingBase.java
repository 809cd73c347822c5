/*
 * Base for a question list binding that keeps an icon, the questions RecyclerView and a navigation
 * text as final fields. Its constructor receives six views from the subclass, initialises
 * ViewDataBinding first and then assigns the three fields.
 */
package app.databinding;

import android.view.View;

public abstract class QuestionListBindingBase extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView imageIcon;
    public final androidx.recyclerview.widget.RecyclerView questionsList;
    public final android.widget.TextView textNavigation;
    public QuestionListBindingBase(Object bindingComponent, View root, int localFieldCount
        , android.widget.RelativeLayout textContent
        , android.widget.ImageView imageIcon
        , androidx.recyclerview.widget.RecyclerView questionsList
        , android.widget.TextView statictext
        , android.widget.TextView statictext2
        , android.widget.TextView textNavigation
        ) {
        super(bindingComponent, root, localFieldCount);
        this.imageIcon = imageIcon;
        this.questionsList = questionsList;
        this.textNavigation = textNavigation;
    }
}
