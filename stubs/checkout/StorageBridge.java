// Stand-in for the Razorpay checkout's storage bridge for its page scripts (imported by the app as
// checkout.StorageBridge), which no registry serves. The stand-in loads no checkout page, so no
// script calls it.
package checkout;

import android.content.Context;

public class StorageBridge {

    public StorageBridge(Context context) {
    }
}
