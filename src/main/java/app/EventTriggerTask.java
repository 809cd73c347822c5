/*
 * Wraps one string and a kind code and uses them for three callback roles. d passes the string to
 * the argument's v. e tests whether the string matches a campaign's triggers. a builds a message
 * chosen by the kind. Only a reads the kind; d and e use the string alone. Both fields are final,
 * so an instance never changes after construction.
 */
package app;

import com.smartlook.sdk.smartlook.SmartlookBase;
import com.smartlook.sdk.smartlook.SmartlookBridgeBase;

/**
 * Shared implementation of several callbacks that work on one string; {@link #kind} selects which one runs.
 */
public final class EventTriggerTask implements e2.c_2.b_2, r2.a_2, tm.d_2 {
    /**
     * The string given to every callback; e calls equals on it, so it must be non-null before e
     * runs.
     */
    public final String value;
    /**
     * Selects the message in a: 0 and 1 give fixed text, 4 to 12 each give one library call, and
     * any other value, for example 2, 3 or 13, goes to L0.
     */
    public final int kind;

    public EventTriggerTask(String value, int kind) {
        this.kind = kind;
        // Every branch, default included, stores value unchanged, so the kind has no effect on
        // construction.
        switch (kind) {
            case 1:
                this.value = value;
                return;
            case 2:
                this.value = value;
                return;
            case 3:
                this.value = value;
                return;
            case 4:
                this.value = value;
                return;
            case 5:
                this.value = value;
                return;
            case 6:
                this.value = value;
                return;
            case 7:
                this.value = value;
                return;
            case 8:
                this.value = value;
                return;
            case 9:
                this.value = value;
                return;
            case 10:
                this.value = value;
                return;
            case 11:
                this.value = value;
                return;
            case 12:
                this.value = value;
                return;
            case 13:
                this.value = value;
                return;
            default:
                this.value = value;
                return;
        }
    }

    @Override
    public Object d(Object obj) {
        // d always returns null, so callers get nothing back from it.
        String str = this.value;
        ((r4.a_2) obj).v(str);
        return null;
    }

    @Override
    public boolean e(Object obj) {
        String str = this.value;
        lf.c_2 campaign = (lf.c_2) obj;
        // ON_FOREGROUND matches at once when the campaign's K holds, without scanning triggers;
        // otherwise it still goes through the loop like any other name.
        if (str.equals("ON_FOREGROUND") && campaign.K()) {
            return true;
        }
        for (pd.g_2 trigger : campaign.N()) {
            if (trigger.I().toString().equals(str) || trigger.H().I().equals(str)) {
                String format = String.format("The event %s is contained in the list of triggers", str);
                a9.i_2.o(format);
                return true;
            }
        }
        return false;
    }

    @Override
    public String a() {
        switch (this.kind) {
            case 0:
                return "Codec found finalCodecName = " + this.value;
            case 1:
                return "Adding frame at path = " + this.value;
            case 4:
                return SmartlookBase.D0(this.value);
            case 5:
                return SmartlookBase.M(this.value);
            case 6:
                return SmartlookBase.m0(this.value);
            case 7:
                return SmartlookBase.U(this.value);
            case 8:
                return SmartlookBase.q0(this.value);
            case 9:
                return SmartlookBase.r0(this.value);
            case 10:
                return SmartlookBase.D(this.value);
            case 11:
                return SmartlookBridgeBase.P0(this.value);
            case 12:
                return SmartlookBridgeBase.Q0(this.value);
            default:
                return SmartlookBridgeBase.L0(this.value);
        }
    }
}
