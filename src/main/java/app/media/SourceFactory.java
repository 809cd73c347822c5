/*
 * Contract for creating a DataSource, given a maxRetries count from the caller.
 */
package app.media;

import com.rentalio.msvgolive.exoplayer3.upstream.DataSource;

public interface SourceFactory {

    DataSource createDataSource(int maxRetries);
}
