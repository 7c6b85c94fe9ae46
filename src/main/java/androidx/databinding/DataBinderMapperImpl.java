package androidx.databinding;

/** The mapper DataBindingUtil starts from: the app's own bindings. */
public final class DataBinderMapperImpl extends MergedDataBinderMapper {
    public DataBinderMapperImpl() {
        // This is the only mapper added, so only the app package's bindings are found.
        addMapper(new com.quatanix.DataBinderMapperImpl());
    }
}
