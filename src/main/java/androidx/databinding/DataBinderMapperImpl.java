/*
 * Registers the app module's mapper in the merged mapper, so that data binding's layout lookups
 * reach the app's bindings.
 */
package androidx.databinding;

/**
 * The app-wide mapper that DataBindingUtil loads by this name (normally generated): it hands
 * every layout on to the app's own com.ralrovel.eduzoneviewer.DataBinderMapperImpl.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.ralrovel.eduzoneviewer.DataBinderMapperImpl());
    }
}
