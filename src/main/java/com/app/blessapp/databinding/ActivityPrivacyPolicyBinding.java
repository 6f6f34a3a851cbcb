/*
 * Gives typed access to three views of the activity_privacy_policy layout: a back ImageView, a
 * WebView and the root LinearLayout, held in llll. Callers get an instance from inflate, which
 * builds the layout, or from bind, which wraps an existing one. Both pass
 * R.layout.activity_privacy_policy to the data binding library, and both default the component
 * when none is given. The fields are final and are filled once by the protected constructor.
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

import com.app.blessapp.R;

public abstract class ActivityPrivacyPolicyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  /**
   * llll is the layout's root; the subclass fills it from slot 0.
   */
  @NonNull
  public final LinearLayout llll;

  @NonNull
  public final WebView webView;

  /**
   * Parameter order is the field order (imgBack, llll, webView), which the subclass must follow
   * when it passes the mapped views.
   */
  protected ActivityPrivacyPolicyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, LinearLayout llll, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.llll = llll;
    this.webView = webView;
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Inflates the layout with the caller's parent and attach choice and returns its binding.
    return DataBindingUtil.<ActivityPrivacyPolicyBinding>inflate(inflater, R.layout.activity_privacy_policy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false give a detached root without the layout parameters from its XML.
    return DataBindingUtil.<ActivityPrivacyPolicyBinding>inflate(inflater, R.layout.activity_privacy_policy, null, false, component);
  }

  public static ActivityPrivacyPolicyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPrivacyPolicyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view should be the root of an activity_privacy_policy tree for this cast to hold.
    return (ActivityPrivacyPolicyBinding)bind(component, view, R.layout.activity_privacy_policy);
  }
}
