// Stand-in for BaseRecyclerViewAdapterHelper's data-binding mapper (not served): no bindings and no dependencies.
package com.chad.library;

import androidx.databinding.DataBinderMapper;

public class DataBinderMapperImpl extends DataBinderMapper {
}
