package app.metadata;

import hg.e_2;

/**
 * Input buffer holding encoded metadata.
 */
public final class MetadataInputBuffer extends e_2 {
    /**
     * Set by the renderer from the stream format before each decode call.
     */
    public long subsampleOffsetUs;

    public MetadataInputBuffer()  {
        super(1);
    }
}
