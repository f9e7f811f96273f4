package androidx.databinding;

/**
 * The mapper that the data-binding compiler generates for the app (DataBindingUtil creates it by this
 * name): the app's own DataBinderMapperImpl, merged with the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.symero.planyourgramScheduler.DataBinderMapperImpl());
    }
}
