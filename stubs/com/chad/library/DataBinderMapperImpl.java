// Stand-in for BaseRecyclerViewAdapterHelper's data-binding mapper (not served): no bindings and no dependencies.
package com.chad.library;

import androidx.databinding.c;

public class DataBinderMapperImpl extends c {
}
