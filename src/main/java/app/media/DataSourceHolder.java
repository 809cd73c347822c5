/*
 * Exposes one shared DefaultDataSourceHolder, created once when the interface initializes.
 */
package app.media;

import com.rentalio.msvgolive.exoplayer3.source.hls.DefaultDataSourceHolder;

public interface DataSourceHolder {

     DataSourceHolder DEFAULT = new DefaultDataSourceHolder();
}
