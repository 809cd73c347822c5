/*
 * An action with no data of its own beyond the action type passed to the base class, which
 * toString prints.
 */
package app.action;

import actions.Action;

import model.ActionType;

public class DismissAction extends Action {

    public DismissAction(ActionType actionType) {
        super(actionType);
    }

    @Override
    public String toString() {
        return "DismissAction{" +
                "actionType=" + actionType +
                '}';
    }
}
