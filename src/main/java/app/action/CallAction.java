/*
 * Holds a phone number alongside the action type passed to the Action base class. toString prints
 * only the number, not the type.
 */
package app.action;

import actions.Action;

import model.ActionType;

public class CallAction extends Action {
   public final String phoneNumber;
    public CallAction(ActionType actionType, String phoneNumber) {
        super(actionType);
        this.phoneNumber = phoneNumber;
    }

    @Override
    public String toString() {
        return "CallAction{" +
                "phoneNumber='" + phoneNumber + '\'' +
                '}';
    }
}
