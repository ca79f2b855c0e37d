/*
 * Renders the answer options of one question and tracks which ones the user picked. Each row shows
 * the option name and its HTML content, with any text from the first "(function(){" onward cut
 * off. Selection is kept either as one position or as a list of positions, depending on
 * setChoiceMode. toggleSelection changes it and asks for the affected rows to rebind, and convert
 * paints the name background from it.
 */
package com.ixtavel.kaoshi.level.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.entity.OptionsMOdel;
import com.ixtavel.kaoshi.level.util.HtmlImageGetter;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter extends BaseQuickAdapter<OptionsMOdel, BaseViewHolder> {


    /**
     * Adapter position of the single chosen option, or -1 when none is chosen.
     */
    private int selectedPosition = -1;
    private boolean multiChoice = false; // 默认单选
    /**
     * Used only in multi-choice mode; holds adapter positions in tap order, with no duplicates.
     */
    private ArrayList<Integer> selectedPositions = new ArrayList<>();

    public OptionAdapter(List<OptionsMOdel> data) {
        super(R.layout.item_option, data);
    }

    /**
     * Parses the HTML with an image getter tied to the target TextView, then lays a ClickableSpan
     * over every link so links draw in a fixed color without underline; the original URLSpan stays
     * on the text.
     */
    private CharSequence buildSpannable(String s, TextView tv) {
        HtmlImageGetter htmlImageGetter = new HtmlImageGetter(getContext(), tv);
        Spanned htmlSpan = HtmlCompat.fromHtml(s, Html.FROM_HTML_MODE_LEGACY, htmlImageGetter, null);
        SpannableStringBuilder sp = new SpannableStringBuilder(htmlSpan);
        URLSpan[] urlSpans = sp.getSpans(0, htmlSpan.length(), URLSpan.class);
        for (URLSpan urlSpan : urlSpans) setClickableSpan(sp, urlSpan);
        return sp;
    }

    /**
     * 给url文本设置点击事件
     */
    private void setClickableSpan(SpannableStringBuilder stringBuilder, final URLSpan urlSpan) {
        // The new span copies the link's start, end and flags, so it covers exactly the same text.
        int start = stringBuilder.getSpanStart(urlSpan);
        int end = stringBuilder.getSpanEnd(urlSpan);
        int flags = stringBuilder.getSpanFlags(urlSpan);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);//去掉下划线
                ds.setColor(Color.parseColor("#00ce88"));

            }
        };
        stringBuilder.setSpan(clickableSpan, start, end, flags);
    }

    @Override
    protected void convert(BaseViewHolder holder, OptionsMOdel item) {
        TextView tvCent = holder.getView(R.id.tv_cent);
        String html;
        holder.setText(R.id.tv_name, item.getName());
        if (item.getContent().contains("(function(){")) {
            // Example: content "Paris(function(){...})" becomes "Paris", because the substring
            // from the marker to the end is replaced with nothing.
            html = item.getContent().replace(item.getContent().substring(item.getContent().indexOf("(function(){")), "");
            tvCent.setText(buildSpannable(html, tvCent));
        } else {
            tvCent.setText(buildSpannable(item.getContent(), tvCent));
        }

        Log.i("ssssss", "convert:1 " + holder.getAdapterPosition());
        // Both branches set a background on every row, because a recycled row would otherwise keep
        // the highlight of the option it showed before.
        if (!multiChoice) {
            Log.i("ssssss", "convert:2 "+selectedPosition);
            if (selectedPosition == holder.getAdapterPosition()) {
                Log.i("ssssss", "convert: 33" + holder.getAdapterPosition());
                holder.setBackgroundResource(R.id.tv_name, R.drawable.bg_theme_circle);
            } else {
                holder.setBackgroundResource(R.id.tv_name, R.drawable.bg_topic);
            }
        } else {

            if (selectedPositions.contains(holder.getAdapterPosition())) {
                holder.setBackgroundResource(R.id.tv_name, R.drawable.bg_theme_circle);
            } else {
                holder.setBackgroundResource(R.id.tv_name, R.drawable.bg_topic);
            }
        }


    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<Integer> getSelectedPositions() {
        return selectedPositions;
    }

    /**
     * In single mode, a tap on the chosen row keeps it chosen, and a tap elsewhere moves the
     * choice and rebinds both rows. In multi mode, a tap flips the row's membership; for example,
     * taps on 2, 0, 2 leave [0].
     */
    public void toggleSelection(int position) {
        notifyItemChanged(position);
        Log.i("ssss", "setchang: " + multiChoice);
        Log.i("ssss", "setchang: " + selectedPosition);
        Log.i("ssss", "setchang: " + selectedPosition);
        if (!multiChoice) {
            if (selectedPosition == -1) {
                selectedPosition = position;
            } else {
                // The old position is kept so that both the new row and the old row are passed to
                // notifyItemChanged.
                int previousSelectedPosition = selectedPosition;
                selectedPosition = position;
                notifyItemChanged(selectedPosition);
                notifyItemChanged(previousSelectedPosition);
            }
        } else {
            if (selectedPositions.contains(position)) {
                // Integer.valueOf makes this remove by value; remove(int) would remove by index.
                selectedPositions.remove(Integer.valueOf(position));
            } else {
                selectedPositions.add(position);
            }
        }


    }

    /**
     * Mode 1 means single choice and every other value turns on multi-choice; current selections
     * are not cleared.
     */
    public void setChoiceMode(int mode) {
        if (mode == 1) {
            multiChoice = false;
        } else {
            multiChoice = true;
        }
    }
}
