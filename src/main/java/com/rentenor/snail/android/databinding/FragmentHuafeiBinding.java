package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

/**
 * A view binding class for the layout {@code fragment_huafei.xml}.
 */
public final class FragmentHuafeiBinding implements ViewBinding {
    /**
     * Root of the layout; bind casts the given view to NestedScrollView, so the layout root must
     * stay that type.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivLevel;

    @NonNull
    public final ImageView ivalipay;

    @NonNull
    public final ImageView ivyunka;

    @NonNull
    public final RecyclerView recyclerViewOne;

    @NonNull
    public final RecyclerView recyclerViewtwo;

    @NonNull
    public final TextView tvCommit;

    @NonNull
    public final TextView tvRecord;

    @NonNull
    public final TextView tvonline;

    private FragmentHuafeiBinding(
            @NonNull NestedScrollView rootView,
            @NonNull EditText etPhone,
            @NonNull ImageView ivLevel,
            @NonNull ImageView ivalipay,
            @NonNull ImageView ivyunka,
            @NonNull RecyclerView recyclerViewOne,
            @NonNull RecyclerView recyclerViewtwo,
            @NonNull TextView tvCommit,
            @NonNull TextView tvRecord,
            @NonNull TextView tvonline
    ) {
        this.rootView = rootView;
        this.etPhone = etPhone;
        this.ivLevel = ivLevel;
        this.ivalipay = ivalipay;
        this.ivyunka = ivyunka;
        this.recyclerViewOne = recyclerViewOne;
        this.recyclerViewtwo = recyclerViewtwo;
        this.tvCommit = tvCommit;
        this.tvRecord = tvRecord;
        this.tvonline = tvonline;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * Inflates a new instance of {@link FragmentHuafeiBinding} from {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} object that can be used to inflate any views in the layout.
     * @return A new fully initialized instance of {@link FragmentHuafeiBinding}.
     */
    @NonNull
    public static FragmentHuafeiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates a new instance of {@link FragmentHuafeiBinding} from {@link LayoutInflater}.
     *
     * @param inflater The {@link LayoutInflater} object that can be used to inflate any views in the layout.
     * @param parent The view group that the inflated view is attached to.
     * @param attachToParent If true, the inflated view is attached to the parent view.
     * @return A new fully initialized instance of {@link FragmentHuafeiBinding}.
     */
    @NonNull
    public static FragmentHuafeiBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflates without attaching so the parent only supplies layout params; attaching is done
        // separately below so the view is never added twice.
        final View root = inflater.inflate(R.layout.fragment_huafei, parent, false);

        if (attachToParent) {
            // The parent is nullable, so attachToParent true with a null parent throws a
            // NullPointerException.
            parent.addView(root);
        }

        return bind(root);
    }

    /**
     * Binds an instance of {@link FragmentHuafeiBinding} to the provided {@link View}.
     *
     * @param rootView The {@link View} object that represents the layout.
     * @return A new fully initialized instance of {@link FragmentHuafeiBinding}.
     */
    @NonNull
    public static FragmentHuafeiBinding bind(@NonNull View rootView) {
        int id;
        // Children are looked up in field order and the first one missing stops the lookup; id
        // then names that view in the exception below.
        missingId: {
            id = R.id.etPhone;
            // findChildViewById searches only below rootView, so each of these views must be a
            // descendant of the root, not the root itself.
            EditText etPhone = ViewBindings.findChildViewById(rootView, id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.ivLevel;
            ImageView ivLevel = ViewBindings.findChildViewById(rootView, id);
            if (ivLevel == null) {
                break missingId;
            }

            id = R.id.ivalipay;
            ImageView ivalipay = ViewBindings.findChildViewById(rootView, id);
            if (ivalipay == null) {
                break missingId;
            }

            id = R.id.ivyunka;
            ImageView ivyunka = ViewBindings.findChildViewById(rootView, id);
            if (ivyunka == null) {
                break missingId;
            }

            id = R.id.recyclerViewOne;
            RecyclerView recyclerViewOne = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewOne == null) {
                break missingId;
            }

            id = R.id.recyclerViewtwo;
            RecyclerView recyclerViewtwo = ViewBindings.findChildViewById(rootView, id);
            if (recyclerViewtwo == null) {
                break missingId;
            }

            id = R.id.tvCommit;
            TextView tvCommit = ViewBindings.findChildViewById(rootView, id);
            if (tvCommit == null) {
                break missingId;
            }

            id = R.id.tvRecord;
            TextView tvRecord = ViewBindings.findChildViewById(rootView, id);
            if (tvRecord == null) {
                break missingId;
            }

            id = R.id.tvonline;
            TextView tvonline = ViewBindings.findChildViewById(rootView, id);
            if (tvonline == null) {
                break missingId;
            }

            // Reached only when all nine children were found, which keeps every public field of
            // the binding non-null.
            return new FragmentHuafeiBinding((NestedScrollView) rootView, etPhone, ivLevel, ivalipay,
                    ivyunka, recyclerViewOne, recyclerViewtwo, tvCommit, tvRecord, tvonline);
        }
        // Builds a readable error from the ID that failed; the same NullPointerException is thrown
        // whichever of the nine views is absent.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
