/*
 * Binds the plan fragment's layout, whose root is a FrameLayout. Its views are daily, weekly and
 * monthly cards, an image, a scroll view, a content frame, two word lists, an included title bar
 * and three text views. bind looks them up in that order and turns the title view into a nested
 * TitleBinding right after finding it. It returns a binding only when all twelve lookups succeed;
 * otherwise it throws with the name of the first missing ID. The inflate overloads inflate
 * R.layout.fragment_plan and pass the root to bind.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Only bind creates instances, and all fields are final.
 */
public final class FragmentPlanBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    public final CardView dailyCard;
    @NonNull
    public final CardView weeklyCard;
    @NonNull
    public final CardView monthlyCard;
    @NonNull
    public final ImageView planImage;
    /**
     * planScroll is a ScrollView nested inside the FrameLayout root, whereas the exam fragment's
     * root is itself a ScrollView.
     */
    @NonNull
    public final ScrollView planScroll;
    @NonNull
    public final FrameLayout contentFrame;
    /**
     * wordList and dayWordList are separate RecyclerViews, found under plan_word_list and
     * plan_day_list.
     */
    @NonNull
    public final RecyclerView wordList;
    @NonNull
    public final RecyclerView dayWordList;
    @NonNull
    public final TitleBinding titleBar;
    @NonNull
    public final TextView planListText;
    @NonNull
    public final TextView planNameText;

    /**
     * Called only from bind, after every argument has been checked against null.
     */
    private FragmentPlanBinding(@NonNull FrameLayout rootLayout, @NonNull CardView dailyCard,
                                @NonNull CardView weeklyCard, @NonNull CardView monthlyCard, @NonNull ImageView planImage,
                                @NonNull ScrollView planScroll, @NonNull FrameLayout contentFrame,
                                @NonNull RecyclerView wordList, @NonNull RecyclerView dayWordList,
                                @NonNull TitleBinding titleBar, @NonNull TextView planListText, @NonNull TextView planNameText,
                                @NonNull TextView emptyText) {
        this.rootLayout = rootLayout;
        this.dailyCard = dailyCard;
        this.weeklyCard = weeklyCard;
        this.monthlyCard = monthlyCard;
        this.planImage = planImage;
        this.planScroll = planScroll;
        this.contentFrame = contentFrame;
        this.wordList = wordList;
        this.dayWordList = dayWordList;
        this.titleBar = titleBar;
        this.planListText = planListText;
        this.planNameText = planNameText;
    }

    @NonNull
    public static FragmentPlanBinding bind(@NonNull View rootView) {
        // id always names the lookup in progress. With the daily card present but shared_card
        // absent, id is R.id.shared_card when the nest is left, so the message names it.
        int id = R.id.plan_daily_card;
        CardView dailyCard = rootView.findViewById(R.id.plan_daily_card);
        if (dailyCard != null) {
            id = R.id.shared_card;
            // The weekly card is found under shared_card, an ID the exam layout also uses for its
            // score card; the search covers only rootView's tree.
            CardView weeklyCard = rootView.findViewById(R.id.shared_card);
            if (weeklyCard != null) {
                id = R.id.plan_monthly_card;
                CardView monthlyCard = rootView.findViewById(R.id.plan_monthly_card);
                if (monthlyCard != null) {
                    id = R.id.plan_image;
                    ImageView planImage = rootView.findViewById(R.id.plan_image);
                    if (planImage != null) {
                        id = R.id.plan_scroll;
                        ScrollView planScroll = rootView.findViewById(R.id.plan_scroll);
                        if (planScroll != null) {
                            id = R.id.plan_content_frame;
                            FrameLayout contentFrame = rootView.findViewById(R.id.plan_content_frame);
                            if (contentFrame != null) {
                                id = R.id.plan_word_list;
                                RecyclerView wordList = rootView.findViewById(R.id.plan_word_list);
                                if (wordList != null) {
                                    id = R.id.plan_day_list;
                                    RecyclerView dayWordList = rootView.findViewById(R.id.plan_day_list);
                                    if (dayWordList != null) {
                                        id = R.id.title;
                                        // id is set to the title bar's ID so a missing title bar
                                        // is reported under it.
                                        View titleBar = rootView.findViewById(R.id.title);
                                        if (titleBar != null) {
                                            // The nested binding is built before the three text
                                            // views are looked up, so an exception from it comes
                                            // first.
                                            TitleBinding titleBinding = TitleBinding.bind(titleBar);
                                            id = R.id.plan_list_text;
                                            TextView planListText = rootView.findViewById(R.id.plan_list_text);
                                            if (planListText != null) {
                                                id = R.id.plan_name_text;
                                                TextView planNameText = rootView.findViewById(R.id.plan_name_text);
                                                if (planNameText != null) {
                                                    id = R.id.plan_empty_text;
                                                    // plan_empty_text must be present for bind to
                                                    // succeed, like every other lookup in the chain.
                                                    TextView emptyText = rootView.findViewById(R.id.plan_empty_text);
                                                    if (emptyText != null) {
                                                        // rootView must be a FrameLayout, or this cast
                                                        // throws ClassCastException.
                                                        return new FragmentPlanBinding((FrameLayout) rootView, dailyCard,
                                                                weeklyCard, monthlyCard, planImage, planScroll,
                                                                contentFrame, wordList, dayWordList, titleBinding,
                                                                planListText, planNameText, emptyText);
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
        // Reached only when a lookup returned null; the saved ID becomes its full resource name in
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root is neither given container layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentPlanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                              boolean attachToParent) {
        // attachToRoot stays false so the inflater hands back the root itself for bind, and the
        // parent, if any, only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_plan, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }
}
