package androidx.databinding;

/** DataBindingUtil loads this class by name; it hands every lookup to the app's mapper. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    /**
     * Package-private, so only DataBindingUtil's by-name lookup creates it.
     */
    DataBinderMapperImpl() {
        // Every layout lookup goes to the app's flc.ast mapper.
        addMapper(new flc.ast.DataBinderMapperImpl());
    }
}
