/*
 * Binds the search screen's inflated view tree to typed fields: an input box, an icon, a results
 * list inside a container, a separator and a message text. Either inflate overload inflates
 * R.layout.activity_search and hands the root to bind, which looks up each required child in a
 * fixed order. It either builds the binding or throws a NullPointerException naming the first
 * child that was not found. The binding holds only view references and no other state, so one
 * instance belongs to one inflated tree.
 */
package com.dravetix.childrenenglish.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dravetix.childrenenglish.R;

/**
 * Instances come only from bind, since the constructor is private, and every public field is final
 * and set once there.
 */
public final class ActivitySearchBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final LinearLayout listContainer;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final View separator;
    @NonNull
    public final TextView messageText;

    /**
     * Assigns each found view to its field with no further checks, because bind has already shown
     * each argument is non-null.
     */
    private ActivitySearchBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout adLayout,
                                  @NonNull EditText searchInput, @NonNull ImageView searchIcon,
                                  @NonNull LinearLayout listContainer, @NonNull RecyclerView resultList,
                                  @NonNull View separator, @NonNull TextView messageText) {
        this.rootLayout = rootLayout;
        this.searchInput = searchInput;
        this.searchIcon = searchIcon;
        this.listContainer = listContainer;
        this.resultList = resultList;
        this.separator = separator;
        this.messageText = messageText;
    }

    @NonNull
    public static ActivitySearchBinding bind(@NonNull View rootView) {
        // id always holds the ID of the lookup about to run, so when a check fails it names the
        // missing view. For example, if adLayout and search_input are found but search_icon is
        // not, id is R.id.search_icon when control falls out of the nest.
        int id = R.id.adLayout;
        LinearLayout adLayout = rootView.findViewById(R.id.adLayout);
        if (adLayout != null) {
            id = R.id.search_input;
            EditText searchInput = rootView.findViewById(R.id.search_input);
            if (searchInput != null) {
                id = R.id.search_icon;
                ImageView searchIcon = rootView.findViewById(R.id.search_icon);
                if (searchIcon != null) {
                    id = R.id.search_list_container;
                    LinearLayout listContainer = rootView.findViewById(R.id.search_list_container);
                    if (listContainer != null) {
                        id = R.id.shared_list;
                        // shared_list is searched for only under rootView, so a view with the same
                        // ID in another layout cannot be picked up here.
                        RecyclerView resultList = rootView.findViewById(R.id.shared_list);
                        if (resultList != null) {
                            id = R.id.search_separator;
                            View separator = rootView.findViewById(R.id.search_separator);
                            if (separator != null) {
                                id = R.id.search_message_text;
                                TextView messageText = rootView.findViewById(R.id.search_message_text);
                                if (messageText != null) {
                                    // rootView must be a RelativeLayout, or this cast throws
                                    // ClassCastException. The ad layout must exist for bind to
                                    // succeed.
                                    return new ActivitySearchBinding((RelativeLayout) rootView, adLayout, searchInput,
                                            searchIcon, listContainer, resultList, separator, messageText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a lookup returned null; getResourceName turns the saved ID into its
        // full resource name, so the exception text names the missing view rather than a raw
        // number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public RelativeLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        // The inflater is always told not to attach, so it returns the inflated root itself, which
        // is what bind needs; with true it would return the parent. Passing parent still lets the
        // inflater build layout params from it.
        View root = inflater.inflate(R.layout.activity_search, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }
}
