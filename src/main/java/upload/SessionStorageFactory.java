/*
 * Supplies ServiceLocator's session storage, serving as the initializer for UploadJobServiceBase's
 * lazy sessionStorage field.
 */
package upload;

import app.collections.Lambda;

import di.ServiceLocator;

import function.types.Function0;

public final class SessionStorageFactory extends Lambda implements Function0 {
    public static final SessionStorageFactory INSTANCE = new SessionStorageFactory();

    @Override
    public Object invoke() {
        return ServiceLocator.INSTANCE.getSessionStorage();
    }

    public SessionStorageFactory() {
        super(0);
    }
}
