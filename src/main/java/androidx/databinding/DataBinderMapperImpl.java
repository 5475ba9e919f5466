package androidx.databinding;

/**
 * The app's mapper, loaded by DataBindingUtil: it adds cn.u3.mobile.DataBinderMapperImpl, which
 * pulls in every module's mapper as its dependencies.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new cn.u3.mobile.DataBinderMapperImpl());
  }
}
