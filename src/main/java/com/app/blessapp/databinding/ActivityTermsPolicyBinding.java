/*
 * Declares the four views of the terms-and-policy layout as final fields and offers static ways to
 * get a binding for it. Each inflate overload without a component fills in DataBindingUtil's
 * default one. It then forwards to the overload that passes R.layout.activity_terms_policy to
 * DataBindingUtil.inflate. bind works the same way for a view that already exists, and the
 * concrete subclass supplies the already-cast views through the protected constructor.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ActivityTermsPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  protected ActivityTermsPolicyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout llParent, TextView tvTitle, WebView webView) {
    // _localFieldCount sizes the base class's table of observed fields; the subclass in this
    // document passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llParent = llParent;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityTermsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If root is given, it supplies layout parameters; attachToRoot true also adds the inflated
    // view to it.
    return DataBindingUtil.<ActivityTermsPolicyBinding>inflate(inflater, R.layout.activity_terms_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTermsPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityTermsPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent and no attach, the root's layout parameters are not resolved against a
    // parent, and the caller must add the returned root itself.
    return DataBindingUtil.<ActivityTermsPolicyBinding>inflate(inflater, R.layout.activity_terms_policy, null, false, component);
  }

  public static ActivityTermsPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityTermsPolicyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Calls ViewDataBinding's static bind with this layout id. The view should be the root of an
    // activity_terms_policy layout, and the result is cast to this type.
    return (ActivityTermsPolicyBinding)bind(component, view, R.layout.activity_terms_policy);
  }
}
