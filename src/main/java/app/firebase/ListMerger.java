/*
 * Merges and freezes repeated fields of messages, reading and storing each list at a raw field
 * offset through r1_2.
 */
package app.firebase;

import com.google.android.gms.internal.measurement.r1_2;

public final class ListMerger extends FieldMerger {
    @Override
    public final void makeImmutable(Object message, long offset) {
        ((ProtoList) r1_2.j(message, offset)).makeImmutable();
    }

    @Override
    public final void mergeLists(Object message, Object other, long offset) {
        Object merged;
        ProtoList protoList = (ProtoList) r1_2.j(message, offset);
        ProtoList protoList2 = (ProtoList) r1_2.j(other, offset);
        int size = protoList.size();
        int size2 = protoList2.size();
        if (size > 0 && size2 > 0) {
            if (!protoList.isMutable()) {
                protoList = protoList.mutableCopyWithCapacity(size + size2);
            }
            protoList.addAll(protoList2);
        }
        // Sizes 2 and 3 extend this list, which is first copied to capacity 5 if frozen. Sizes 0
        // and 3, or 0 and 0, store the other message's list object.
        merged = size > 0 ? protoList : protoList2;
        r1_2.c.F(message, offset, merged);
    }
}
