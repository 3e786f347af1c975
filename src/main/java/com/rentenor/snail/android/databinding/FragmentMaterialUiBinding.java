package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * A view binding class for the layout {@code fragment_material_ui.xml}.
 */
public final class FragmentMaterialUiBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to LinearLayout, so a different root type
     * fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final RecyclerView recyclerViewTab;

    private FragmentMaterialUiBinding(
            @NonNull LinearLayout rootView,
            @NonNull FrameLayout frameLayout,
            @NonNull RecyclerView recyclerViewTab
    ) {
        this.rootView = rootView;
        this.frameLayout = frameLayout;
        this.recyclerViewTab = recyclerViewTab;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link FragmentMaterialUiBinding} from {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} object that can be used to inflate any views in the layout.
     * @return A new fully initialized instance of {@link FragmentMaterialUiBinding}.
     */
    @NonNull
    public static FragmentMaterialUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link FragmentMaterialUiBinding} from {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} object that can be used to inflate any views in the layout.
     * @param parent The view group that the inflated view is attached to.
     * @param attachToParent If true, the inflated view is attached to the parent view.
     * @return A new fully initialized instance of {@link FragmentMaterialUiBinding}.
     */
    @NonNull
    public static FragmentMaterialUiBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The parent is passed only for layout params and attaching is left false, so the explicit
        // addView below is the only time the view is added.
        final View root = inflater.inflate(R.layout.fragment_material_ui, parent, false);

        if (attachToParent) {
            // Throws a NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds an instance of {@link FragmentMaterialUiBinding} to the provided {@link View}.
     *
     * @param rootView The {@link View} object that represents the layout.
     * @return A new fully initialized instance of {@link FragmentMaterialUiBinding}.
     */
    @NonNull
    public static FragmentMaterialUiBinding bind(@NonNull View rootView) {
        int id;
        // Either child missing breaks out with id set to that child, so the exception names the
        // first absent view: frameLayout is checked before recyclerViewTab.
        missingId: {
            id = R.id.frameLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = R.id.recyclerViewTab;
            RecyclerView recyclerViewTab = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewTab == null) {
                break missingId;
            }

            // Runs only after both lookups succeed, so both public fields are always non-null.
            return new FragmentMaterialUiBinding((LinearLayout) rootView, frameLayout, recyclerViewTab);
        }
        // Turns the failing integer ID into its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
