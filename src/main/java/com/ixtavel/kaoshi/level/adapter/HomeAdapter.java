/*
 * Binds each exam entry to an item_home row: the time and title as text, and an image that Glide
 * loads from the exam site base address joined with the entry's image path.
 */
package com.ixtavel.kaoshi.level.adapter;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.entity.KaosModel;
import com.ixtavel.kaoshi.level.util.Settings;

import java.util.ArrayList;

public class HomeAdapter extends BaseQuickAdapter<KaosModel, BaseViewHolder> {
    public HomeAdapter(ArrayList<KaosModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, KaosModel item) {
        holder.setText(R.id.tv_time,item.getTime());
        holder.setText(R.id.tv_title,item.getTitle());
        // The base address is prefixed with no separator, so any slash must already be in one of
        // the two parts. The crop runs before the 20-pixel rounding, so the corners are cut from
        // the cropped frame.
        Glide.with(getContext()).load(Settings.get(Settings.EXAM_SITE)+item.getImage())
                .apply(new RequestOptions().transform(new CenterCrop(), new RoundedCorners(20)))
                .into((ImageView) holder.getView(R.id.qiv_img));
    }
}
