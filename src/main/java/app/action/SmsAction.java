/*
 * An action holding a phone number and message text with the base action type. toString quotes
 * both strings but leaves out the type.
 */
package app.action;

import actions.Action;

import model.ActionType;

public class SmsAction extends Action {
    public final String phoneNumber;
    public final String message;
    public SmsAction(ActionType actionType, String phoneNumber, String message) {
        super(actionType);
        this.phoneNumber=phoneNumber;
        this.message=message;
    }

    @Override
    public String toString() {
        return "SmsAction{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", message='" + message + '\'' +
                '}';
    }
}
