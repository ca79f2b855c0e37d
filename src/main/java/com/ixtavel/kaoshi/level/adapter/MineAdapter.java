package com.ixtavel.kaoshi.level.adapter;

import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;

import java.util.List;

public class MineAdapter extends a<Integer, BaseViewHolder> {

    public MineAdapter(List<Integer> data) {
        super(R.layout.item_mine, data);
    }

    @Override
    protected void E(BaseViewHolder holder, Integer item) {
        // Each item is a drawable resource id and is set directly as the row image.
        holder.setImageResource(R.id.iv_item_mine, item);
    }
}
