/*
 * Wraps the notice_detail_ui layout, exposing its WebView and a nested BaseTitleUiBinding built
 * from the view with id included. bind checks included first, hands that view to
 * BaseTitleUiBinding.bind, then checks webView. A missing view at either step ends in a
 * NullPointerException naming the resource. The binding is created around the LinearLayout root
 * only when both views are present.
 */
package com.rentenor.snail.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.rentenor.snail.android.R;

public final class NoticeDetailUiBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final BaseTitleUiBinding included;

    @NonNull
    public final WebView webView;

    private NoticeDetailUiBinding(@NonNull LinearLayout rootView, @NonNull BaseTitleUiBinding included,
                                  @NonNull WebView webView) {
        this.rootView = rootView;
        this.included = included;
        this.webView = webView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoticeDetailUiBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoticeDetailUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                boolean attachToParent) {
        View root = inflater.inflate(R.layout.notice_detail_ui, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoticeDetailUiBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.included;
            View included = ViewBindings.findChildViewById(rootView, id);
            if (included == null) {
                break missingId;
            }
            // The nested binding is built before webView is looked up, so anything thrown inside
            // BaseTitleUiBinding.bind propagates ahead of a missing-webView error.
            BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

            id = R.id.webView;
            WebView webView = ViewBindings.findChildViewById(rootView, id);
            if (webView == null) {
                break missingId;
            }

            return new NoticeDetailUiBinding((LinearLayout) rootView, binding_included, webView);
        }
        // id holds the last id assigned before the break; for example, if included is found but
        // webView is not, the message names webView.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
