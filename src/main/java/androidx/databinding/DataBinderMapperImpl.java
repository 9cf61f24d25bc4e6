package androidx.databinding;

/**
 * The mapper DataBindingUtil instantiates, as the data-binding compiler would generate it for an
 * app: it hands every layout to the app's own mapper, ch.telvoro.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    // This is the only mapper added, so every layout lookup goes through the app's own mapper.
    addMapper(new ch.telvoro.DataBinderMapperImpl());
  }
}
