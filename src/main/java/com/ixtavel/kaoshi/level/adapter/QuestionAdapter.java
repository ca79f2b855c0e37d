/*
 * Renders a list of exam questions, one row per question, and each row holds its own list of
 * options. A row shows the question type, its place as "n/total", the HTML question text and an
 * analysis panel that stays hidden until the view button is tapped. A tap on an option updates the
 * nested OptionAdapter and turns its selection into letters. Those letters are shown beside the
 * correct answer, kept in userAnswers and saved with today's date in a WrongModel record through
 * LitePal. Because the option adapter is rebuilt on every bind, a rebind keeps only the answer
 * text in userAnswers, not the option highlight.
 */
package com.ixtavel.kaoshi.level.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.entity.QuestionInfo;
import com.ixtavel.kaoshi.level.entity.WrongModel;
import com.ixtavel.kaoshi.level.util.HtmlImageGetter;
import com.ixtavel.kaoshi.level.util.PreferenceUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeSet;

import org.litepal.LitePal;

public class QuestionAdapter extends BaseQuickAdapter<QuestionInfo, BaseViewHolder> {
    /**
     * 答题选择, by question id
     */
    private final Map<Integer, String> userAnswers = new HashMap<>();

    public QuestionAdapter(ArrayList<QuestionInfo> data) {
        super(R.layout.item_quest, data);
    }

    /**
     * Same HTML-to-spannable conversion as in OptionAdapter: images load through HtmlImageGetter
     * and each link gets a non-underlined span in a fixed color.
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
    protected void convert(BaseViewHolder holder, QuestionInfo item) {
        String html;

        TextView title = holder.getView(R.id.tv_title);
        holder.setText(R.id.tv_dsx, item.getQuestionTypeStr(item.getQuestionType()));
        // The int addition runs before the strings are joined, so position 2 of 10 items gives
        // "3/10".
        holder.setText(R.id.tv_num, holder.getAdapterPosition()+1 + "/" + getData().size());
        html = item.getContent();
        // Cuts the text from the first "(function(){" to the end; the analysis below gets the same
        // cut.
        if (item.getContent().contains("(function(){")) {
            html = item.getContent().replace(item.getContent().substring(item.getContent().indexOf("(function(){")), "");
        }
        title.setText(buildSpannable(html, title));
        TextView tvCk = holder.getView(R.id.tv_ckjx);
        TextView tvJx = holder.getView(R.id.tv_jx);
        // Shows the stored answer for this question id, or an empty string if none has been given
        // yet.
        holder.setText(R.id.tv_dan, HtmlCompat.fromHtml("<font color=\"#000000\">正确答案：</font> <font color=\"#23BE66\">" + item.getAnswers() + "</font>" +
                "<font color=\"#000000\">       您的答案：</font> <font color=\"#23BE66\">" + (userAnswers.containsKey(item.getId()) ? userAnswers.get(item.getId()) : "") + "</font>", Html.FROM_HTML_MODE_LEGACY));

        String analysis = item.getTextAnalysis();
        if (analysis.contains("(function(){")) {
            analysis = analysis.replace(analysis.substring(analysis.indexOf("(function(){")), "");
        }
        tvJx.setText(buildSpannable(analysis, tvJx));
        // Visibility is reset on every bind because rows are recycled: only the view-analysis
        // button shows, and the answer line, tv_ckkx and the analysis stay hidden until it is
        // tapped.
        holder.setGone(R.id.tv_ckjx, false);
        holder.setGone(R.id.tv_dan, true);
        holder.setGone(R.id.tv_ckkx, true);
        holder.setGone(R.id.tv_jx, true);
        // The click swaps the two states: the button hides and the three hidden views appear;
        // nothing hides them again until the row is rebound.
        tvCk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.setGone(R.id.tv_ckjx, true);
                holder.setGone(R.id.tv_dan, false);
                holder.setGone(R.id.tv_ckkx, false);
                holder.setGone(R.id.tv_jx, false);
            }
        });

        // A fresh adapter on every bind means no option starts highlighted; the question type sets
        // single or multi choice, with type 1 as single.
        OptionAdapter optionAdapter = new OptionAdapter(item.getOptions());
        optionAdapter.setChoiceMode(item.getQuestionType());
        RecyclerView rvOption = holder.getView(R.id.rv_option);
        rvOption.setLayoutManager(new LinearLayoutManager(this.getContext()));
        rvOption.setAdapter(optionAdapter);
        optionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Log.i("88999", "onItemClick: "+item.getId());
                Log.i("88999", "onItemClick: "+item.getContent());

                // The selection must change before it is read below, so the answer reflects this
                // tap.
                optionAdapter.toggleSelection(position);

                // Reuses the stored record for this question id if there is one, so repeated taps
                // update that row instead of adding another; LitePal's save updates a record that
                // was loaded from the database.
                WrongModel wrongModel = LitePal.where("questioninfo_id =?", item.getId() + "").findFirst(WrongModel.class);
                if (wrongModel==null){
                    wrongModel = new WrongModel();
                }

                // Select type codes written here are 1 when the answer equals the correct answer
                // string exactly, 2 when it does not, and 3 when the selected position is -1. For
                // example, a correct answer of "B" with position 1 chosen gives "B" and code 1.
                if (item.getQuestionType() == 1) {
                    wrongModel.setQuestiontype(item.getQuestionType());
                    wrongModel.setQuestioninfo_id(item.getId());
                    wrongModel.setJsonbasemodel_id(item.getJsonbasemodel_id());

                    if (optionAdapter.getSelectedPosition() != -1) {
                        String answer = "";
                        // Positions 0 to 5 map to letters A to F. Any higher position leaves an
                        // empty answer.
                        switch (optionAdapter.getSelectedPosition()) {
                            case 0:
                                answer = "A";
                                break;
                            case 1:
                                answer = "B";
                                break;
                            case 2:
                                answer = "C";
                                break;
                            case 3:
                                answer = "D";
                                break;
                            case 4:
                                answer = "E";
                                break;
                            case 5:
                                answer = "F";
                                break;
                        }
                        // Stored before the row text is set, so a later rebind of this row shows
                        // the same answer.
                        userAnswers.put(item.getId(), answer);
                        String str = "<font color=\"#000000\">正确答案：</font> <font color=\"#23BE66\">" + item.getAnswers() + "</font>"
                                + "<font color=\"#000000\">" + "您的答案：</font> <font color=\"#23BE66\">" + answer + "</font>";
                        holder.setText(R.id.tv_dan, HtmlCompat.fromHtml(str, HtmlCompat.FROM_HTML_MODE_LEGACY));
                        wrongModel.setSelectcheck(answer);
                        if (TextUtils.equals(item.getAnswers(), answer)) {
                            wrongModel.setSelecttype(1);
                        } else {
                            wrongModel.setSelecttype(2);

                        }
                    } else {
                        wrongModel.setSelecttype(3);
                    }

                    // The same year-month-day string goes into the record and into preferences.
                    wrongModel.setInputtiem(getCurrentDate());
                    PreferenceUtil.saveDate(getCurrentDate());
                    wrongModel.save();
                } else {
                    // Every type other than 1 is handled here as multi-choice, matching
                    // setChoiceMode.
                    wrongModel.setQuestiontype(item.getQuestionType());
                    wrongModel.setQuestioninfo_id(item.getId());
                    wrongModel.setJsonbasemodel_id(item.getJsonbasemodel_id());
                    if (optionAdapter.getSelectedPositions() != null) {
                        String answer = "";
                        // Joins letters in option order with commas, so taps on 2 then 0 give
                        // "A,C", the form the answers are written in.
                        for (int x : new TreeSet<>(optionAdapter.getSelectedPositions())) {
                            if (answer == "") {
                                answer = indexToOption(x);
                            } else {
                                answer = answer + "," + indexToOption(x);

                            }
                        }
                        // With every option deselected the answer is empty, which counts as wrong
                        // unless the correct answer is also empty.
                        userAnswers.put(item.getId(), answer);
                        wrongModel.setSelectcheck(answer);
                        String str = "<font color=\"#000000\">正确答案：</font> <font color=\"#23BE66\">" + item.getAnswers() + "</font>"
                                + "<font color=\"#000000\">" + "您的答案：</font> <font color=\"#23BE66\">" + answer + "</font>";
                        holder.setText(R.id.tv_dan, HtmlCompat.fromHtml(str, Html.FROM_HTML_MODE_LEGACY));
                        if (TextUtils.equals(item.getAnswers(), answer)) {
                            wrongModel.setSelecttype(1);
                        } else {
                            wrongModel.setSelecttype(2);
                        }
                    } else {
                        wrongModel.setSelecttype(3);
                    }
                    PreferenceUtil.saveDate(getCurrentDate());
                    wrongModel.setInputtiem(getCurrentDate());
                    wrongModel.save();
                }
            }
        });
    }

    /**
     * Formats the current time as year-month-day in the device's default time zone; each call
     * creates a new formatter.
     */
    private String getCurrentDate() {
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        return simpleDateFormat.format(date);
    }

    /**
     * Maps option positions 0 to 5 to letters A to F; any other position yields an empty string.
     */
    private String indexToOption(int x) {
        switch (x) {
            case 0:
                return "A";
            case 1:
                return "B";
            case 2:
                return "C";
            case 3:
                return "D";
            case 4:
                return "E";
            case 5:
                return "F";
            default:
                return "";

        }
    }
}
