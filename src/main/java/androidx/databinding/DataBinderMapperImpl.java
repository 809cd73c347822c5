package androidx.databinding;

/**
 * The mapper DataBindingUtil looks up by name. It merges the app's own mapper, which in turn
 * brings in the one of the databinding adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.rentalio.msvgolive.DataBinderMapperImpl());
  }
}
