package androidx.databinding;

/**
 * The merged mapper DataBindingUtil loads by name, in the form the data binding compiler generates
 * it: the app's mapper, whose collectDependencies() brings in the library mapper of
 * databinding-adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.quamemex.fq.DataBinderMapperImpl());
  }
}
