/*
 * An action that carries a list of Condition entries and an integer widget id. The action type
 * itself is kept by the Action base class.
 */
package app.action;

import java.util.List;

import actions.Action;

import model.ActionType;

public class ConditionalAction extends Action {
    public final List<Condition> conditionList;
    public final int widgetId;

    public ConditionalAction(ActionType actionType, List<Condition> conditionList, int widgetId) {
        super(actionType);
        this.conditionList = conditionList;
        this.widgetId=widgetId;
    }

    @Override
    public String toString() {
        // Each field goes on its own line, and the inherited action type is included, unlike the
        // single-line output of CallAction or ShareAction.
        return "{" + "\n" +
                "conditionList:" + conditionList + "\n" +
                " widgetId:" + widgetId + "\n" +
                " actionType:" + actionType + "\n" +
                '}';
    }
}
