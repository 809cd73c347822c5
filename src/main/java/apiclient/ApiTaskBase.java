/*
 * Abstract base for queued API tasks: subclasses state which features a client record must support
 * and whether they can run against a given record.
 */
package apiclient;

import common.ApiFeature;

public abstract class ApiTaskBase extends com.google.android.gms.common.api.internal.i_2 {
    public abstract ApiFeature[] getRequiredFeatures(ClientRecord clientRecord);

    public abstract boolean canHandle(ClientRecord<?> clientRecord);

    public ApiTaskBase(int i) {
        super(i);
    }
}
