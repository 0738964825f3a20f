// Stand-in for the class the data-binding compiler generates into the app: DataBindingUtil's mapper, joined to the app's own mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.selbezo.DataBinderMapperImpl());
  }
}
