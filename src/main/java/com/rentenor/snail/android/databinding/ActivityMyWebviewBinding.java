/*
 * Binds activity_my_webview, which pairs an included title bar with a WebView under a LinearLayout
 * root. inflate creates the tree and passes its root to bind. bind finds the included view and
 * wraps it in its own BaseTitleUiBinding, then finds the WebView. It throws a NullPointerException
 * naming whichever view was missing first.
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

public final class ActivityMyWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final BaseTitleUiBinding included;

  @NonNull
  public final WebView webView;

  private ActivityMyWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull BaseTitleUiBinding included, @NonNull WebView webView) {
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
  public static ActivityMyWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the layout root is returned for bind; a true
    // attachToParent then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_my_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyWebviewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // If both views are absent, only included is reported, because its break skips the WebView
    // lookup.
    missingId: {
      id = R.id.included;
      View included = ViewBindings.findChildViewById(rootView, id);
      if (included == null) {
        break missingId;
      }
      // The title bar gets its nested binding before the WebView is searched.
      BaseTitleUiBinding binding_included = BaseTitleUiBinding.bind(included);

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Both children were found; the root is cast, so it must be a LinearLayout.
      return new ActivityMyWebviewBinding((LinearLayout) rootView, binding_included, webView);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
