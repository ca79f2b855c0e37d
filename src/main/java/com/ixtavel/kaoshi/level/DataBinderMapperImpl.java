package com.ixtavel.kaoshi.level;

import android.util.SparseIntArray;

import androidx.databinding.c;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends c {
  static {
    new SparseIntArray(0);
  }

  @Override
  public List<c> a() {
    // Capacity 2 for the two library mappers. Callers get them in this order.
    ArrayList<c> result = new ArrayList<c>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    return result;
  }
}
