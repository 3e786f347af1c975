/*
 * Holds typed references to the views of the my_webview_ui layout, so callers do not repeat id
 * lookups. Either inflate overload inflates the layout and passes its root to bind. bind finds
 * ivBack, tvTitle, viewHeight and webView in that order and builds the instance only when all four
 * exist. The first id found missing becomes a resource name in a NullPointerException, so an
 * instance never holds a null view. The fields are final and set once by the private constructor.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class MyWebviewUiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final View viewHeight;

    @NonNull
    public final WebView webView;

    private MyWebviewUiBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
                               @NonNull TextView tvTitle, @NonNull View viewHeight, @NonNull WebView webView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.tvTitle = tvTitle;
        this.viewHeight = viewHeight;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyWebviewUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyWebviewUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                             boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root rather than parent,
        // which bind needs for its cast; parent still supplies the root's layout params.
        View root = inflater.inflate(R.layout.my_webview_ui, parent, false);
        if (attachToParent) {
            // Attaching needs a non-null parent; the one-argument overload passes null and false,
            // so it never reaches this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MyWebviewUiBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.ivBack;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.viewHeight;
            View viewHeight = ViewBindings.findChildViewById(rootView, id);
            if (viewHeight == null) {
                break missingId;
            }

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so a layout with another root type fails here with
            // ClassCastException even when every child was found.
            return new MyWebviewUiBinding((LinearLayout) rootView, ivBack, tvTitle, viewHeight, webView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
