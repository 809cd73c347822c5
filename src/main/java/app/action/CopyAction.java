/*
 * An action carrying a message string and the text to copy, stored next to the action type held by
 * the base class.
 */
package app.action;

import actions.Action;

import model.ActionType;

public class CopyAction extends Action {
    public final String message;
    public final String textToCopy;

    public CopyAction(ActionType actionType, String message, String textToCopy) {
        super(actionType);
        this.message = message;
        this.textToCopy = textToCopy;
    }

    @Override
    public String toString() {
        // The multi-line output also prints the inherited action type.
        return "{" + "\n" +
                "message:" + message + "\n" +
                " textToCopy:" + textToCopy + "\n" +
                " actionType:" + actionType + "\n" +
                '}';
    }
}
