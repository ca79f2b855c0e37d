/*
 * Colours the letter badges of a question's options to show a stored result: the correct option
 * gets a theme circle and a wrongly chosen one gets a red bar. setQuestionType must be called
 * first, because setCorrectAnswer and setSelectedAnswer branch on the single/multiple flag it sets
 * and fill either an index or a list. Answers arrive as letters, which answerToIndex turns into
 * zero-based positions. convert then compares those positions with each row's adapter position as
 * the row is bound.
 */
package com.ixtavel.kaoshi.level.adapter;

import android.text.TextUtils;
import android.util.Log;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixtavel.kaoshi.level.R;
import com.ixtavel.kaoshi.level.entity.OptionsMOdel;

import androidx.core.text.HtmlCompat;

import java.util.ArrayList;
import java.util.List;

public class OptionAdapter2 extends BaseQuickAdapter<OptionsMOdel, BaseViewHolder> {

    /**
     * Zero-based positions of the correct options in multiple-choice mode; in single-choice mode
     * correctIndex holds the one correct position, with -1 meaning none.
     */
    private ArrayList<Integer> correctList;
    private int correctIndex;
    private int selectedIndex;
    private boolean multiChoice;
    /**
     * Positions the user picked in multiple-choice mode; setSelectedAnswer appends to this list
     * and convert reads it.
     */
    private ArrayList<Integer> selectedList;

    public OptionAdapter2(List<OptionsMOdel> data) {
        super(R.layout.item_option, data);

        multiChoice = false;
        selectedIndex = -1;
        selectedList = new ArrayList<>();
        correctList = new ArrayList<>();
        correctIndex = -1;
    }

    /**
     * Type 1 means single choice; any other value, including 0 or a negative number, switches to
     * multiple choice.
     */
    public void setQuestionType(int type) {
        if (type == 1) {
            multiChoice = false;  // Single Choice
        } else {
            multiChoice = true;   // Multiple Choice
        }
    }

    public void setSelectedAnswer(String answer) {
        if (multiChoice) {
            // Handle multiple choice answer; a question only marked as favourite has none
            if (answer != null && answer.length() > 2) {
                // An answer longer than two characters, such as "A,C", is split on commas into
                // positions 0 and 2. A shorter one like "B" becomes the single position 1, and
                // null or empty adds -1, which matches no row.
                String[] answerList = answer.split(",");
                 for (String item : answerList) {
                    selectedList.add(answerToIndex(item));
                }
            } else {
                selectedList.add(answerToIndex(answer));
            }
        } else {
            // Handle single choice answer
            selectedIndex = answerToIndex(answer);
        }
    }

    public void setCorrectAnswer(String answer) {
        if (multiChoice) {
            // Handle multiple choice answer
            if (answer.length() > 2) {
                String[] answerList = answer.split(",");
                for (String item : answerList) {
                    correctList.add(answerToIndex(item));
                }
            } else {
                correctList.add(answerToIndex(answer));
            }
        } else {
            // Handle single choice answer
            correctIndex = answerToIndex(answer);
        }
    }

    /**
     * Maps the letters A to F to positions 0 to 5; a null or empty answer, or any other string
     * such as "G" or "a", gives -1.
     */
    private int answerToIndex(String answer) {
        int selected = -1;
        if (TextUtils.isEmpty(answer)) {
            return selected;
        }
        switch (answer) {
            case "A":
                selected = 0;
                break;
            case "B":
                selected = 1;
                break;
            case "C":
                selected = 2;
                break;
            case "D":
                selected = 3;
                break;
            case "E":
                selected = 4;
                break;
            case "F":
                selected = 5;
                break;
        }
        return selected;
    }

    @Override
    protected void convert(BaseViewHolder helper, OptionsMOdel item) {
        TextView tv_cent = helper.getView(R.id.tv_cent);
        helper.setText(R.id.tv_name, item.getName());
        tv_cent.setText(HtmlCompat.fromHtml(item.getContent(), HtmlCompat.FROM_HTML_MODE_LEGACY));

      Log.i("ssssss","convert:1 "+helper.getAdapterPosition());
        // Colorize result depending on multiChoice : multiple answer/single choice;
        if (multiChoice) {
            // Multiple choice answer...
            Log.i("ssssss","convert:2 "+selectedList);
            // In multiple choice the correct check runs second, so an option that was both picked
            // and correct ends with the theme circle rather than the red bar.
            if (selectedList.contains(helper.getAdapterPosition())) {
                helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_bar_red);
            }
            if (correctList.contains(helper.getAdapterPosition())) {
                helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_theme_circle);
            }
        } else {
            // Single choice answer
            if (correctIndex == helper.getAdapterPosition()) {
                helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_theme_circle);
            }
            // In single choice the red bar is drawn only for a wrong pick; a correct pick keeps
            // the theme circle set just above.
            if (selectedIndex == helper.getAdapterPosition() && selectedIndex != correctIndex) {
                helper.setBackgroundResource(R.id.tv_name, R.drawable.bg_bar_red);
            }
        }


    }




}
