package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * A view binding class for the layout {@code fragment_home_house_list.xml}.
 */
public final class FragmentHomeHouseListBinding implements ViewBinding {
    /**
     * Root of the inflated layout; bind casts the given view to ConstraintLayout, so a layout
     * whose root is another type fails here with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private FragmentHomeHouseListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link FragmentHomeHouseListBinding} from {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} object that can be used to inflate any views in the layout.
     * @return A new fully initialized instance of {@link FragmentHomeHouseListBinding}.
     */
    @NonNull
    public static FragmentHomeHouseListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link FragmentHomeHouseListBinding} from {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} object that can be used to inflate any views in the layout.
     * @param parent The view group that the inflated view is attached to.
     * @param attachToParent If true, the inflated view is attached to the parent view.
     * @return A new fully initialized instance of {@link FragmentHomeHouseListBinding}.
     */
    @NonNull
    public static FragmentHomeHouseListBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates with attachToParent false even when attaching, so the parent is used only for
        // layout params and the view is added exactly once below.
        final View root = inflater.inflate(R.layout.fragment_home_house_list, parent, false);

        if (attachToParent) {
            // The parent is nullable, so passing attachToParent true with a null parent throws a
            // NullPointerException here.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds an instance of {@link FragmentHomeHouseListBinding} to the provided {@link View}.
     *
     * @param rootView The {@link View} object that represents the layout.
     * @return A new fully initialized instance of {@link FragmentHomeHouseListBinding}.
     */
    @NonNull
    public static FragmentHomeHouseListBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block gives one shared failure path: any missing child breaks out with id
        // still holding the ID that was not found.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }
            return new FragmentHomeHouseListBinding((ConstraintLayout) rootView, recyclerView);
        }
        // The message carries the resource name of the missing ID, for example the entry name of
        // recyclerView, instead of its raw integer.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
