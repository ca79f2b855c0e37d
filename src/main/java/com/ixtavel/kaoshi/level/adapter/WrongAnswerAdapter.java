/*
 * Lists the user's wrongly answered questions, rebuilding each row from the LitePal question
 * record that its WrongModel points to. A row shows the question and its analysis as HTML with any
 * trailing script removed, and the correct answer beside the user's. It also shows the saved note,
 * with a dialog to edit it, and a nested option list whose badges OptionAdapter2 colours from the
 * same two answers. parseHtml and makeLinksClickable turn links in that HTML into green spans
 * without underlines.
 */
package com.ixtavel.kaoshi.level.adapter;

import android.graphics.Color;
import android.text.InputType;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.entity.OptionsMOdel;
import com.ixtavel.kaoshi.level.entity.QuestionInfo;
import com.ixtavel.kaoshi.level.entity.WrongModel;
import com.ixtavel.kaoshi.level.util.HtmlImageGetter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import java.util.ArrayList;

import com.qmuiteam.qmui.skin.QMUISkinManager;

import org.litepal.LitePal;

public class WrongAnswerAdapter extends BaseQuickAdapter<WrongModel, BaseViewHolder> {
    private OptionAdapter2 optionAdapter;

    public WrongAnswerAdapter(ArrayList<WrongModel> data) {
        super(R.layout.ietm_wrong, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final WrongModel item) {
        // Passing true as the second argument to findFirst asks LitePal for eager loading, so the
        // question's associated records are loaded along with it.
        QuestionInfo quinfo = LitePal.where("id = " + item.getQuestioninfo_id()).findFirst(QuestionInfo.class, true);
        TextView tv_title = helper.getView(R.id.tv_title);
        helper.setText(R.id.tv_bj, item.getNote());
        // Strip the trailing script part from the HTML
        String content = quinfo.getContent();
        // Everything from the first "(function(){" to the end is cut off; content without that
        // marker is shown whole.
        String scriptPart = content.contains("(function(){") ? content.substring(quinfo.getContent().indexOf("(function(){")) : "";
        String htmlString = quinfo.getContent().replace(scriptPart, "");
        tv_title.setText(parseHtml(htmlString, tv_title));
        final TextView tv_ckjx = helper.getView(R.id.tv_ckjx);
        final TextView tv_jx = helper.getView(R.id.tv_jx);

        // The labels are black and both answers are green; the user's answer is the raw string
        // stored in the wrong record, shown unchanged.
        String hmlanswers = "<font color=\"#000000\">正确答案：</font> <font color=\"#23BE66\">" + quinfo.getAnswers() + "</font>" + "<font color=\"#000000\">       您的答案：</font> <font color=\"#23BE66\">" + item.getSelectcheck() + "</font>";
        helper.setText(R.id.tv_dan, HtmlCompat.fromHtml(hmlanswers, HtmlCompat.FROM_HTML_MODE_LEGACY));
        // The analysis gets the same cut.
        String scriptPart2 = quinfo.getTextAnalysis().contains("(function(){") ? quinfo.getTextAnalysis().substring(quinfo.getTextAnalysis().indexOf("(function(){")) : "";
        String htmlString2 = quinfo.getTextAnalysis().replace(scriptPart2, "");
        tv_jx.setText(parseHtml(htmlString2, tv_jx));
        // Passing false to setGone makes a view visible, so all four views are shown on each bind.
        helper.setGone(R.id.tv_ckjx, false);
        helper.setGone(R.id.tv_dan, false);
        helper.setGone(R.id.tv_ckkx, false);
        helper.setGone(R.id.tv_jx, false);
        // tv_ckjx serves as the note button; each click builds a fresh text dialog.
        tv_ckjx.setText("笔记");
        tv_ckjx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                final QMUIDialog.EditTextDialogBuilder dialogBuilder = new QMUIDialog.EditTextDialogBuilder(getContext());
                dialogBuilder.setTitle("笔记");
                dialogBuilder.setSkinManager(QMUISkinManager.defaultInstance(getContext()));
                dialogBuilder.setPlaceholder("在此输入您的笔记");
                dialogBuilder.setInputType(InputType.TYPE_CLASS_TEXT);
                dialogBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        dialog.dismiss();
                    }
                });
                dialogBuilder.addAction("确定", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int index) {
                        CharSequence input = dialogBuilder.getEditText().getText();
                        // An empty entry only closes the dialog, so an existing note is never
                        // cleared from here; a non-empty entry is saved to the database and shown
                        // in the row at once.
                        if (input != null && input.length() > 0) {
                            item.setNote(input.toString());
                            item.save();
                            helper.setText(R.id.tv_bj, input);
                            dialog.dismiss();
                        } else {
                            dialog.dismiss();
                        }
                    }
                });
                dialogBuilder.create().show();
            }
        });

        // A new OptionAdapter2 is created on every bind, so answers from a recycled row never
        // carry over. The question type is set first because both answer setters depend on it.
        optionAdapter = new OptionAdapter2(new ArrayList<OptionsMOdel>());
        optionAdapter.setQuestionType(item.getQuestiontype());
        optionAdapter.setCorrectAnswer(quinfo.getAnswers());
        Log.i("sssssss", "qinfo.getAnswers(): " + quinfo.getAnswers());
        optionAdapter.setSelectedAnswer(item.getSelectcheck());
        RecyclerView rv_option = helper.getView(R.id.rv_option);
        Log.i("sssssss", "model.getSelectcheck().getAnswers(): " + item.getSelectcheck());
        rv_option.setLayoutManager(new LinearLayoutManager(getContext()));
        rv_option.setAdapter(optionAdapter);
        // The options become the rows whose positions 0, 1, 2 and so on are compared with the
        // parsed answers, so a correct answer "C" marks the third option.
        optionAdapter.setNewInstance(quinfo.getOptions());
        optionAdapter.notifyDataSetChanged();
    }

    /**
     * Converts the HTML to spans, loading inline images through an HtmlImageGetter bound to the
     * target view. It then copies the result into a mutable builder so that each link can carry an
     * extra span.
     */
    private CharSequence parseHtml(String html, TextView v) {
        Spanned result = HtmlCompat.fromHtml(html, HtmlCompat.FROM_HTML_MODE_LEGACY, new HtmlImageGetter(getContext(), v), null);
        SpannableStringBuilder clickableHtmlBuilder = new SpannableStringBuilder(result);
        URLSpan[] urls = clickableHtmlBuilder.getSpans(0, result.length(), URLSpan.class);
        for (URLSpan span : urls) {
            makeLinksClickable(clickableHtmlBuilder, span);
        }
        return clickableHtmlBuilder;
    }

    private void makeLinksClickable(SpannableStringBuilder strBuilder, final URLSpan span) {
        // The clickable span reuses the link's exact start, end and flags, so it covers the same
        // text and behaves the same at its edges.
        int start = strBuilder.getSpanStart(span);
        int end = strBuilder.getSpanEnd(span);
        int flags = strBuilder.getSpanFlags(span);
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Links are only restyled; the click itself does nothing
            }

            @Override
            public void updateDrawState(TextPaint ds) {// 去除超链接的下划线
                ds.setUnderlineText(false);
                ds.setColor(Color.parseColor("#00ce88"));
            }
        };
        strBuilder.setSpan(clickable, start, end, flags);
    }
}
