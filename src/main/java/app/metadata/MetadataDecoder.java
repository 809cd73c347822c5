package app.metadata;

/**
 * Decodes metadata from input buffers.
 */
public interface MetadataDecoder {

    /**
     * Decodes Metadata from the given input buffer.
     *
     * @param inputBuffer The input buffer to decode
     * @return The instance of metadata.
     */
    Metadata decode(MetadataInputBuffer inputBuffer);

}
