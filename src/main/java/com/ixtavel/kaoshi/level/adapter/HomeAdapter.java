package com.ixtavel.kaoshi.level.adapter;

import android.widget.ImageView;

import com.bumptech.glide.b;
import com.bumptech.glide.load.q.d.i_2;
import com.bumptech.glide.load.q.d.y;
import com.bumptech.glide.q.f_2;
import com.chad.library.a.a.a;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.entity.KaosModel;

import java.util.ArrayList;

public class HomeAdapter extends a<KaosModel, BaseViewHolder> {
    public HomeAdapter(ArrayList<KaosModel> data) {
        super(R.layout.item_home, data);
    }

    @Override
    protected void E(BaseViewHolder holder, KaosModel item) {
        holder.setText(R.id.tv_time,item.getTime());
        holder.setText(R.id.tv_title,item.getTitle());
        // The item's image path is appended to a fixed host prefix that ends in a slash. The path
        // should be relative, because a leading slash would give a double slash.
        b.t(L()).t("https://kaoshi.china.com/"+item.getImage())
                .a(new f_2().b0(new i_2(), new y(20)))
                .o0((ImageView) holder.getView(R.id.qiv_img));
    }
}
