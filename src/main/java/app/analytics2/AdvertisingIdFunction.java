/*
 * Evaluates a template function that reads from a shared advertiser data poller and takes no
 * arguments. Kind 1 returns whether ad tracking is allowed, as a boolean. Any other kind returns
 * the advertising ID as a string, or UNDEFINED when there is none. Each call first asks the poller
 * to fetch info if it holds none, or to refresh it otherwise. It then drops info last updated more
 * than an hour ago, so a stale reading is handled the same as no reading.
 */
package app.analytics2;

import android.content.Context;

import checks.Assertions;
import com.google.android.gms.internal.gtm.t_2;

public final class AdvertisingIdFunction implements TemplateFunction
{
    /**
     * Poller taken from getInstance; evaluate writes null into its info field when that info is
     * stale.
     */
    public final AdvertiserDataPoller advertisingInfo;
    /**
     * Selects the result: 1 gives the tracking flag, any other value gives the advertising ID.
     */
    public final int kind;

    @Override
    public final TemplateValue evaluate(final t_2 t, final TemplateValue... array) {
        switch (this.kind) {
            case 1: {
                // Callers must pass an empty, non-null argument array.
                Assertions.isTrue(array != null);
                Assertions.isTrue(array.length == 0);
                final Object defaultValue = BooleanValue.DEFAULT_VALUE;
                final AdvertiserDataPoller advertisingInfo = this.advertisingInfo;
                if (advertisingInfo.info == null) {
                    advertisingInfo.fetchInfo();
                } else {  
                    advertisingInfo.refreshInfo();
                }
                // info older than one hour is discarded
                if (System.currentTimeMillis() - advertisingInfo.lastUpdated > 3600000L) {
                    advertisingInfo.info = null;
                }
                // Missing or stale info counts as limited, giving false; info with limitAdTracking
                // false gives true.
                final Boolean trackingEnabled = !(advertisingInfo.info == null ? true : advertisingInfo.info.limitAdTracking);
                return new BooleanValue(trackingEnabled);
            }
            
            default: {
                Assertions.isTrue(array != null);
                Assertions.isTrue(array.length == 0);
                final AdvertiserDataPoller advertisingInfo2 = this.advertisingInfo;
                if (advertisingInfo2.info == null) {
                    advertisingInfo2.fetchInfo();
                } else {
                    advertisingInfo2.refreshInfo();
                }
                String advertisingId;
                // info older than one hour is discarded
                if (System.currentTimeMillis() - advertisingInfo2.lastUpdated > 3600000L) {
                    advertisingInfo2.info = null;
                }
                if (advertisingInfo2.info != null) {
                    advertisingId = advertisingInfo2.info.advertisingId;
                }
                else {
                    advertisingId = null;
                }
                // A null ID, whether from missing, stale or incomplete info, is reported as
                // UNDEFINED rather than wrapped in a StringValue.
                if (advertisingId == null) {
                    return SpecialValue.UNDEFINED;
                }
                final StringValue value = new StringValue(advertisingId);
                return value;
            }
        }
    }
    
    /**
     * Only evaluate depends on kind; both branches obtain the poller from getInstance with the
     * given context.
     */
    public AdvertisingIdFunction(final Context context, final int kind) {
        this.kind = kind;
        if (kind != 1) {
            this.advertisingInfo = AdvertiserDataPoller.getInstance(context);
        } else {
            this.advertisingInfo = AdvertiserDataPoller.getInstance(context);
        }
    }
}
