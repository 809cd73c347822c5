/*
 * TimerTask that, when its timer fires, forwards a stored DispatchRequest's category, label, value
 * and payload to TransactionUtils.trackEvent.
 */
package checkout;

import dispatch.DispatchRequest;
import app.firebase.TransactionUtils;

import java.util.TimerTask;

public final class ScheduledEventTask extends TimerTask {
    public DispatchRequest request;

    public ScheduledEventTask(DispatchRequest _request) {
        super();
        request = _request;
    }

    @Override
    public final void run() {
        DispatchRequest request = this.request;
        // Sends the stored value plus one, not the value itself.
        TransactionUtils.trackEvent((String)request.category, (String)request.label, request.value + 1, (EventDetails) request.payload);
    }

}
