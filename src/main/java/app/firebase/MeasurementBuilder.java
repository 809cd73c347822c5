/*
 * Wraps an m0_2 message held in the inherited field d and exposes typed mutators and readers for
 * it. Every mutator calls i() before passing d to a static m0_2 method and returns this, so calls
 * chain. Readers query d directly without calling i(). Nested values arrive either as built
 * messages or as builders whose f() result is added. List readers hand back unmodifiable views, so
 * callers cannot change the lists through them.
 */
package app.firebase;

import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.q0_2;
import java.util.Collections;
import java.util.List;
import y8.f3_2;

public final class MeasurementBuilder extends com.google.android.gms.internal.measurement.e1_2 implements MessageBuilder {
    /**
     * Starts from the m0_2 instance G1() returns; the f3_2 constructor at the end starts the same
     * way.
     */
    public MeasurementBuilder() {
        super(m0_2.G1());
    }

    // Always fails with a NullPointerException.
    public final MeasurementBuilder resetField() {
        i();
        m0_2 message = (m0_2) this.d;
        int fieldValue = m0_2.zza;
        throw null;
    }

    /**
     * Like the other clear methods, this calls i() and passes d to m0_2 with no value, returning
     * this.
     */
    public final MeasurementBuilder clearEvents() {
        i();
        m0_2.x0((m0_2) this.d);
        return this;
    }

    /**
     * Long values pass through as given; this builder rejects no negative or zero value and leaves
     * any range rule to m0_2.
     */
    public final MeasurementBuilder setCreatedTime(long value) {
        i();
        m0_2.R((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder clearName() {
        i();
        m0_2.q0((m0_2) this.d);
        return this;
    }

    public final MeasurementBuilder setDuration(long value) {
        i();
        m0_2.H0((m0_2) this.d, value);
        return this;
    }

    /**
     * Replaces the event at index i with eventBuilder.f() cast to h0_2; i reaches m0_2.N without
     * any bounds check here.
     */
    public final MeasurementBuilder setEventAt(int i, EventBuilder eventBuilder) {
        i();
        m0_2.N((m0_2) this.d, i, (h0_2) eventBuilder.f());
        return this;
    }

    /**
     * Strings reach m0_2 as given, null included; none of the string setters here checks or trims
     * its argument.
     */
    public final MeasurementBuilder setOrigin(String str) {
        i();
        m0_2.n0((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder setAppId(String str) {
        i();
        m0_2.j0((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder setTimestamp(long value) {
        i();
        m0_2.X((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder setLabelName(String str) {
        i();
        m0_2.h0((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder setEnabled(boolean value) {
        i();
        m0_2.b0((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder setValueString(String str) {
        i();
        m0_2.N0((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder clearValue() {
        i();
        m0_2.M0((m0_2) this.d);
        return this;
    }

    /**
     * Readers such as this one skip i() and query d's accessor directly, so they never go through
     * the step the mutators take first.
     */
    public final int getCount() {
        return ((m0_2) this.d).p1();
    }

    public final MeasurementBuilder setCountLong(long value) {
        i();
        m0_2.K0((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder setExpiry(long value) {
        i();
        m0_2.I0((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder clearParams() {
        i();
        m0_2.p0((m0_2) this.d);
        return this;
    }

    public final MeasurementBuilder setKey(String str) {
        i();
        m0_2.Z((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder setLevel(int i) {
        i();
        m0_2.M((m0_2) this.d, i);
        return this;
    }

    public final MeasurementBuilder setDebug(boolean value) {
        i();
        m0_2.k0((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder setSource(String str) {
        i();
        m0_2.w0((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder setPrevious(long value) {
        i();
        m0_2.G0((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder setFlags(int i) {
        i();
        m0_2.S0((m0_2) this.d, i);
        return this;
    }

    public final MeasurementBuilder setSequence(long value) {
        i();
        m0_2.F0((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder clearTags() {
        i();
        m0_2.Y((m0_2) this.d);
        return this;
    }

    /**
     * Puts a ready q0_2 at index i, whereas addItem takes a builder and adds its f() result
     * instead.
     */
    public final MeasurementBuilder setItemAt(int i, q0_2 item) {
        i();
        m0_2.C0((m0_2) this.d, i, item);
        return this;
    }

    public final MeasurementBuilder setLabel(String str) {
        i();
        m0_2.R0((m0_2) this.d, str);
        return this;
    }

    /**
     * getItem and getEvent pass i straight to H1 and E1 with no bounds check of their own.
     */
    public final q0_2 getItem(int i) {
        return ((m0_2) this.d).H1(i);
    }

    public final String getTag() {
        return ((m0_2) this.d).J1();
    }

    public final String getVersion() {
        return ((m0_2) this.d).B();
    }

    /**
     * Each call wraps J()'s list in a fresh unmodifiable view rather than a copy, so callers
     * cannot change the list through it.
     */
    public final List getItems() {
        return Collections.unmodifiableList(((m0_2) this.d).J());
    }

    /**
     * Applies the same view wrapping as getItems to K()'s list.
     */
    public final List getNames() {
        return Collections.unmodifiableList(((m0_2) this.d).K());
    }

    public final int getSize() {
        return ((m0_2) this.d).t1();
    }

    public final long getStart() {
        return ((m0_2) this.d).x1();
    }

    public final long getEnd() {
        return ((m0_2) this.d).B1();
    }

    public final h0_2 getEvent(int i) {
        return ((m0_2) this.d).E1(i);
    }

    /**
     * removeAt and removeIndex are not aliases: they call different m0_2 methods, B0 and E0.
     */
    public final MeasurementBuilder removeAt(int i) {
        i();
        m0_2.B0((m0_2) this.d, i);
        return this;
    }

    /**
     * The Iterable goes to m0_2.l0 uncopied; addAllValues and addAllTags below hand theirs to U
     * and P in the same way.
     */
    public final MeasurementBuilder addAllItems(Iterable iterable) {
        i();
        m0_2.l0((m0_2) this.d, iterable);
        return this;
    }

    public final MeasurementBuilder removeIndex(int i) {
        i();
        m0_2.E0((m0_2) this.d, i);
        return this;
    }

    public final MeasurementBuilder addAllValues(Iterable iterable) {
        i();
        m0_2.U((m0_2) this.d, iterable);
        return this;
    }

    public final MeasurementBuilder addName(String str) {
        i();
        m0_2.O((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder addAllTags(Iterable iterable) {
        i();
        m0_2.P((m0_2) this.d, iterable);
        return this;
    }

    /**
     * Adds eventBuilder.f() as an h0_2, the same conversion setEventAt uses when it replaces an
     * event.
     */
    public final MeasurementBuilder addEvent(EventBuilder eventBuilder) {
        i();
        m0_2.Q((m0_2) this.d, (h0_2) eventBuilder.f());
        return this;
    }

    public final MeasurementBuilder setCategory(String str) {
        i();
        m0_2.U0((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder addItem(ItemBuilder itemBuilder) {
        i();
        m0_2.D0((m0_2) this.d, (q0_2) itemBuilder.f());
        return this;
    }

    public final MeasurementBuilder addLabel(String str) {
        i();
        m0_2.d0((m0_2) this.d, str);
        return this;
    }

    /**
     * Ends in m0_2.D0 like addItem, but takes an already built q0_2 instead of a builder's f()
     * result.
     */
    public final MeasurementBuilder addItemValue(q0_2 item) {
        i();
        m0_2.D0((m0_2) this.d, item);
        return this;
    }

    public final MeasurementBuilder setToken(String str) {
        i();
        m0_2.T0((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder clearNames() {
        i();
        m0_2.e0((m0_2) this.d);
        return this;
    }

    public final MeasurementBuilder addTag(String str) {
        i();
        m0_2.W((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder clearItems() {
        i();
        m0_2.m0((m0_2) this.d);
        return this;
    }

    /**
     * Int arguments such as this one are likewise passed on unchecked, so zero or negative values
     * reach m0_2.o0.
     */
    public final MeasurementBuilder setCapacity(int i) {
        i();
        m0_2.o0((m0_2) this.d, i);
        return this;
    }

    public final MeasurementBuilder clearSource() {
        i();
        m0_2.L((m0_2) this.d);
        return this;
    }

    public final MeasurementBuilder setIndex(int i) {
        i();
        m0_2.g0((m0_2) this.d, i);
        return this;
    }

    public final MeasurementBuilder clearLabels() {
        i();
        m0_2.z0((m0_2) this.d);
        return this;
    }

    /**
     * setOffset and setWindow below both take longs and pass them unchanged to S and r0.
     */
    public final MeasurementBuilder setOffset(long value) {
        i();
        m0_2.S((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder clearTag() {
        i();
        m0_2.i0((m0_2) this.d);
        return this;
    }

    public final MeasurementBuilder setWindow(long value) {
        i();
        m0_2.r0((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder clearVersion() {
        i();
        m0_2.c0((m0_2) this.d);
        return this;
    }

    public final MeasurementBuilder setDescriptor(String str) {
        i();
        m0_2.T((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder clearStart() {
        i();
        m0_2.L0((m0_2) this.d);
        return this;
    }

    /**
     * setEnd writes through f0 and clearEnd through J0, while getEnd reads through B1.
     */
    public final MeasurementBuilder setEnd(long value) {
        i();
        m0_2.f0((m0_2) this.d, value);
        return this;
    }

    public final MeasurementBuilder clearEnd() {
        i();
        m0_2.J0((m0_2) this.d);
        return this;
    }

    public final MeasurementBuilder setNote(String str) {
        i();
        m0_2.P0((m0_2) this.d, str);
        return this;
    }

    public final MeasurementBuilder clearDomain() {
        i();
        m0_2.a0((m0_2) this.d);
        return this;
    }

    /**
     * The f3_2 argument is unused; the builder starts from m0_2.G1() exactly as the no-argument
     * constructor does.
     */
    public MeasurementBuilder(f3_2 marker) {
        super(m0_2.G1());
    }
}
