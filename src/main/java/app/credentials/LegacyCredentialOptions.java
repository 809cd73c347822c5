/*
 * Deprecated credentials options type. Its DEFAULT instance is built from a DefaultConfig builder
 * that sets nothing itself. Both classes only pass through to their superclass constructors.
 */
package app.credentials;

@Deprecated
public final class LegacyCredentialOptions extends authapi.AuthApis.CredentialsOptionsBase
{
    public static final LegacyCredentialOptions DEFAULT;

    static {
        DEFAULT = new LegacyCredentialOptions(new DefaultConfig());
    }

    public LegacyCredentialOptions(DefaultConfig defaultConfig) {
        super(defaultConfig);
    }

    public static final class DefaultConfig extends authapi.AuthApis.CredentialsOptionsBase.Builder
    {
        public DefaultConfig() {
            super();
        }
    }
}
