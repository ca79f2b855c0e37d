/*
 * Lists OssFile entries in item_spk rows; each row shows only the value of getBaseName in its name
 * field.
 */
package com.ixtavel.kaoshi.level.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.oss.OssFile;

import java.util.ArrayList;

public class SpeakAdapter extends BaseQuickAdapter<OssFile, BaseViewHolder> {

    public SpeakAdapter(ArrayList<OssFile> data) {
        super(R.layout.item_spk, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, OssFile item) {
        holder.setText(R.id.tv_name, item.getBaseName());
    }
}
