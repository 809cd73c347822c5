/*
 * Supplies the RecordStore held in ServiceLocator's synchronized lazy value, serving as the
 * initializer for UploadJobServiceBase's lazy recordStore field.
 */
package upload;

import app.collections.Lambda;

import di.ServiceLocator;

import function.types.Function0;

import records.RecordStore;

import runtime.SynchronizedLazy;

public final class RecordStoreFactory extends Lambda implements Function0 {
    public static final RecordStoreFactory INSTANCE = new RecordStoreFactory();

    @Override
    public Object invoke() {
        return (RecordStore) ((SynchronizedLazy) ServiceLocator.recordStore).getValue();
    }

    public RecordStoreFactory() {
        super(0);
    }
}
