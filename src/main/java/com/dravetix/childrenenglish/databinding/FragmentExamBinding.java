/*
 * Binds the exam fragment's layout, whose root is a ScrollView. Its views are a score card,
 * summary and detail layouts, an image, a question list, an included title bar, a question text,
 * four option texts and a result text. bind checks them one by one in that order and wraps the
 * title view in a nested TitleBinding as soon as it is found. It returns the binding only if all
 * twelve lookups succeed; otherwise it throws a NullPointerException naming the first missing ID.
 * The two inflate overloads inflate R.layout.fragment_exam and end in bind.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravetix.childrenenglish.R;
import com.ly.tool.databinding.TitleBinding;

/**
 * Instances come only from bind, and every view that bind finds is kept in a final field here.
 */
public final class FragmentExamBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootScroll;
    @NonNull
    public final CardView scoreCard;
    @NonNull
    public final LinearLayout summaryLayout;
    @NonNull
    public final LinearLayout detailLayout;
    @NonNull
    public final ImageView examImage;
    @NonNull
    public final RecyclerView questionList;
    /**
     * A nested binding for the included title view, whose own views are reached through its
     * fields.
     */
    @NonNull
    public final TitleBinding titleBar;
    @NonNull
    public final TextView questionText;
    /**
     * optionAText through optionDText map to exam_option_a through exam_option_d in bind, one
     * field per answer option.
     */
    @NonNull
    public final TextView optionAText;
    @NonNull
    public final TextView optionBText;
    @NonNull
    public final TextView optionCText;
    @NonNull
    public final TextView optionDText;
    @NonNull
    public final TextView resultText;

    /**
     * Every argument is stored, and bind has checked each one against null first.
     */
    private FragmentExamBinding(@NonNull ScrollView rootScroll, @NonNull CardView scoreCard,
                                @NonNull LinearLayout summaryLayout, @NonNull LinearLayout detailLayout,
                                @NonNull ImageView examImage, @NonNull RecyclerView questionList,
                                @NonNull TitleBinding titleBar, @NonNull TextView questionText,
                                @NonNull TextView optionAText, @NonNull TextView optionBText, @NonNull TextView optionCText,
                                @NonNull TextView optionDText, @NonNull TextView resultText) {
        this.rootScroll = rootScroll;
        this.scoreCard = scoreCard;
        this.summaryLayout = summaryLayout;
        this.detailLayout = detailLayout;
        this.examImage = examImage;
        this.questionList = questionList;
        this.titleBar = titleBar;
        this.questionText = questionText;
        this.optionAText = optionAText;
        this.optionBText = optionBText;
        this.optionCText = optionCText;
        this.optionDText = optionDText;
        this.resultText = resultText;
    }

    @NonNull
    public static FragmentExamBinding bind(@NonNull View rootView) {
        // The plan fragment also uses shared_card, for its weekly card; because the search is
        // scoped to rootView, only this layout's card can be found.
        int id = R.id.shared_card;
        CardView scoreCard = rootView.findViewById(R.id.shared_card);
        if (scoreCard != null) {
            id = R.id.exam_summary_layout;
            LinearLayout summaryLayout = rootView.findViewById(R.id.exam_summary_layout);
            if (summaryLayout != null) {
                id = R.id.exam_detail_layout;
                LinearLayout detailLayout = rootView.findViewById(R.id.exam_detail_layout);
                if (detailLayout != null) {
                    id = R.id.exam_image;
                    ImageView examImage = rootView.findViewById(R.id.exam_image);
                    if (examImage != null) {
                        id = R.id.shared_list;
                        // shared_list is also the ID of the search screen's result list, but
                        // findViewById on rootView only searches this tree.
                        RecyclerView questionList = rootView.findViewById(R.id.shared_list);
                        if (questionList != null) {
                            // id takes the title bar's ID so the error message matches the
                            // lookup.
                            id = R.id.title;
                            View titleBar = rootView.findViewById(R.id.title);
                            if (titleBar != null) {
                                // The nested binding is built before the question and option texts
                                // are looked up, so an exception from it comes ahead of those
                                // checks.
                                TitleBinding titleBinding = TitleBinding.bind(titleBar);
                                id = R.id.exam_question_text;
                                TextView questionText = rootView.findViewById(R.id.exam_question_text);
                                if (questionText != null) {
                                    // Worked case: if the question text exists but exam_option_a
                                    // does not, id is R.id.exam_option_a when control leaves the
                                    // nest, and the message names that option.
                                    id = R.id.exam_option_a;
                                    TextView optionAText = rootView.findViewById(R.id.exam_option_a);
                                    if (optionAText != null) {
                                        id = R.id.exam_option_b;
                                        TextView optionBText = rootView.findViewById(R.id.exam_option_b);
                                        if (optionBText != null) {
                                            id = R.id.exam_option_c;
                                            TextView optionCText = rootView.findViewById(R.id.exam_option_c);
                                            if (optionCText != null) {
                                                id = R.id.exam_option_d;
                                                TextView optionDText = rootView.findViewById(R.id.exam_option_d);
                                                if (optionDText != null) {
                                                    id = R.id.exam_result_text;
                                                    TextView resultText = rootView.findViewById(R.id.exam_result_text);
                                                    if (resultText != null) {
                                                        // rootView must be a ScrollView, or this cast throws
                                                        // ClassCastException rather than the missing-view
                                                        // error.
                                                        return new FragmentExamBinding((ScrollView) rootView, scoreCard,
                                                                summaryLayout, detailLayout, examImage, questionList,
                                                                titleBinding, questionText, optionAText, optionBText,
                                                                optionCText, optionDText, resultText);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Only reached after a lookup returned null; the full resource name of the saved ID goes
        // into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent, so no layout params come from a container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public ScrollView getRoot() {
        return rootScroll;
    }

    @NonNull
    public static FragmentExamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // Inflating with attachToRoot false makes the inflater return the root itself, which bind
        // needs, and the addView below does the attaching.
        View root = inflater.inflate(R.layout.fragment_exam, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
