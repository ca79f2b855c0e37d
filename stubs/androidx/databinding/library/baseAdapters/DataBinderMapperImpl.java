// Stand-in for the data-binding baseAdapters mapper (not served): no bindings and no dependencies.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
