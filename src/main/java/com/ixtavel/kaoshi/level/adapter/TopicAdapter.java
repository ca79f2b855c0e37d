/*
 * Binds each topic record to a row of the item_zt layout, showing only the record's name in the
 * title view.
 */
package com.ixtavel.kaoshi.level.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.entity.Xitimodel;

import java.util.ArrayList;

public class TopicAdapter extends BaseQuickAdapter<Xitimodel,BaseViewHolder> {


    public TopicAdapter(ArrayList<Xitimodel> data) {
      super(R.layout.item_zt,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Xitimodel item) {
        helper.setText(R.id.tv_title, item.getName());

    }
}
