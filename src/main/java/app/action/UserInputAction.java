/*
 * An action tied to a widget id and a UserInputType that carries its own list of actions, so
 * actions can nest other actions.
 */
package app.action;

import java.util.List;

import actions.Action;

import enums.UserInputType;

import model.ActionType;

public class UserInputAction extends Action {

    public final UserInputType userInputType;
    public final int widgetId;
    public final List<Action> actionList;

    public UserInputAction(ActionType actionType, UserInputType userInputType, int widgetId, List<Action> actionList) {
        super(actionType);
        this.userInputType = userInputType;
        this.widgetId = widgetId;
        this.actionList = actionList;
    }

    @Override
    public String toString() {
        // Nested actions are printed through each element's own toString.
        return "UserInputAction{" +
                "userInputType=" + userInputType +
                ", widgetId=" + widgetId +
                ", actionList=" + actionList +
                '}';
    }
}
