// Stand-in for the data-binding baseAdapters mapper (not served): no bindings and no dependencies.
package androidx.databinding.library.baseAdapters;

import androidx.databinding.c;

public class DataBinderMapperImpl extends c {
}
