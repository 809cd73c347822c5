/*
 * Hit parameters whose text form lists the network, action and target keys, each with a null
 * value; merging only casts the target.
 */
package app.analytics2;

import android.text.TextUtils;

import java.util.HashMap;

import analytics.HitParams;

public final class EventParams extends HitParams {

    @Override
    public final void mergeTo(HitParams paramT) {
        // The cast throws ClassCastException when the target is some other HitParams subtype.
        EventParams target = (EventParams) paramT;
        TextUtils.isEmpty(null);
        TextUtils.isEmpty(null);
        TextUtils.isEmpty(null);
    }

    @Override
    public final String toString() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("network", null);
        hashMap.put("action", null);
        hashMap.put("target", null);
        return HitParams.format(hashMap);
    }

}
