/*
 * ViewItem describing an in-app widget by its view type, a component and an optional list of
 * actions. It has value equality over those three fields and debug text that also shows the
 * inherited id.
 */
package app.style.model;

import java.util.List;

import app.actions.Action;
import app.analytics2.ViewItem;
import app.format.BuilderFinisher;
import app.text.StringBuilderFactory;
import app.viewtypes.ViewType2;
import reedsolomon.MultiTypeWrapper;

public class InAppWidget extends ViewItem {
    public final List<Action> actions;
    public final MultiTypeWrapper component;
    public final ViewType2 viewType;

    public InAppWidget(int id, ViewType2 viewType, MultiTypeWrapper component, List<Action> actions) {
        // Passes the id and the value 3 to ViewItem; equals below does not compare the inherited
        // id.
        super(id, 3);
        this.viewType = viewType;
        this.component = component;
        this.actions = actions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || InAppWidget.class != obj.getClass()) {
            return false;
        }
        InAppWidget inAppWidget = (InAppWidget) obj;
        // viewType is compared by identity, not through equals.
        if (this.viewType != inAppWidget.viewType) {
            return false;
        }
        // component is dereferenced directly, so a null component on this side throws a
        // NullPointerException, while actions is compared null-safely below.
        if (!this.component.equals(inAppWidget.component)) {
            return false;
        }
        List<Action> actions = this.actions;
        List<Action> otherActions = inAppWidget.actions;
        // Two null action lists match, and a null list against a non-null one does not.
        if (actions != null) {
            return actions.equals(otherActions);
        }
        if (otherActions != null) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        StringBuilder sb = StringBuilderFactory.create("InAppWidget{viewType=");
        sb.append(this.viewType);
        sb.append(", component=");
        sb.append(this.component);
        sb.append(", actions=");
        sb.append(this.actions);
        sb.append(", id=");
        return BuilderFinisher.finish(sb, this.id, '}');
    }
}
