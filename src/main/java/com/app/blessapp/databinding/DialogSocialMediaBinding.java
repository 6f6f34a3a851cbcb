/*
 * Gives typed access to the dialog_social_media layout. It exposes no view fields, so an instance
 * offers only what ViewDataBinding itself provides, such as its root view. Callers inflate the
 * layout through one of four inflate overloads or wrap an existing root with bind. The shorter
 * overloads pass DataBindingUtil's default component on to the longer ones, and each path ends in
 * a DataBindingUtil call for R.layout.dialog_social_media.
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

import com.app.blessapp.R;

public abstract class DialogSocialMediaBinding extends ViewDataBinding {
  /**
   * With no view references to store, this only forwards the component, root and local field count
   * to ViewDataBinding.
   */
  protected DialogSocialMediaBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static DialogSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // attachToRoot true adds the view to root. false uses root only for layout parameters.
    return DataBindingUtil.<DialogSocialMediaBinding>inflate(inflater, R.layout.dialog_social_media, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSocialMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogSocialMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent and no attach: the caller must add the returned root itself.
    return DataBindingUtil.<DialogSocialMediaBinding>inflate(inflater, R.layout.dialog_social_media, null, false, component);
  }

  public static DialogSocialMediaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogSocialMediaBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view passed in must be the root of a dialog_social_media layout, or the cast fails.
    return (DialogSocialMediaBinding)bind(component, view, R.layout.dialog_social_media);
  }
}
