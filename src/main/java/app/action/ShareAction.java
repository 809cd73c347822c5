/*
 * An action holding the text to share next to the base action type. toString prints only the share
 * text.
 */
package app.action;

import actions.Action;

import model.ActionType;

public class ShareAction extends Action {
    public final String shareText;
    public ShareAction(ActionType actionType, String shareText) {
        super(actionType);
        this.shareText=shareText;
    }

    @Override
    public String toString() {
        return "ShareAction{" +
                "shareText='" + shareText + '\'' +
                '}';
    }
}
