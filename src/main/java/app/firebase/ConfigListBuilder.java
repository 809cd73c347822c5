/*
 * Builds an l0_2 message by appending built measurement messages; addConfig calls i() before
 * changing the message in d and returns the builder for chaining.
 */
package app.firebase;

import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.m0_2;
import y8.f3_2;

public final class ConfigListBuilder extends com.google.android.gms.internal.measurement.e1_2 implements MessageBuilder {
    public ConfigListBuilder() {
        super(l0_2.x());
    }

    public final ConfigListBuilder addConfig(MeasurementBuilder measurementBuilder) {
        i();
        l0_2.A((l0_2) this.d, (m0_2) measurementBuilder.f());
        return this;
    }

    public final m0_2 build() {
        return ((l0_2) this.d).y();
    }

    /**
     * Ignores the f3_2 argument and starts from l0_2.x() like the other constructor.
     */
    public ConfigListBuilder(f3_2 marker) {
        super(l0_2.x());
    }
}
