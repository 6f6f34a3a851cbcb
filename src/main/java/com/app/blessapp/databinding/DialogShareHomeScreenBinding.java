/*
 * Gives typed access to the dialog_share_home_screen layout. It exposes two ImageViews, a
 * RelativeLayout and a TextView as final fields, set once by the subclass constructor. Callers
 * either inflate the layout through four inflate overloads, with or without a parent and with or
 * without an explicit component, or wrap an existing root view with bind. Calls without a
 * component pass DataBindingUtil's default component. DataBindingUtil then resolves
 * R.layout.dialog_share_home_screen to the concrete binding and returns it cast to this type.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class DialogShareHomeScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgFacebook;

  @NonNull
  public final ImageView imgTwitter;

  @NonNull
  public final RelativeLayout rlShareNow;

  @NonNull
  public final TextView tvTxtShare;

  /**
   * The parameter order is imgFacebook, imgTwitter, rlShareNow, tvTxtShare. A subclass must match
   * it regardless of where each view sits in its own slot array.
   */
  protected DialogShareHomeScreenBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgFacebook, ImageView imgTwitter, RelativeLayout rlShareNow, TextView tvTxtShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgFacebook = imgFacebook;
    this.imgTwitter = imgTwitter;
    this.rlShareNow = rlShareNow;
    this.tvTxtShare = tvTxtShare;
  }

  @NonNull
  public static DialogShareHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // This adds only the default component; inflation is otherwise the same as the four-argument
    // form.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // When attachToRoot is true the view is added to root; when false, root only supplies layout
    // parameters.
    return DataBindingUtil.<DialogShareHomeScreenBinding>inflate(inflater, R.layout.dialog_share_home_screen, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareHomeScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogShareHomeScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // The view is inflated with no parent and is not attached, so the caller must place it before
    // it can show.
    return DataBindingUtil.<DialogShareHomeScreenBinding>inflate(inflater, R.layout.dialog_share_home_screen, null, false, component);
  }

  public static DialogShareHomeScreenBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogShareHomeScreenBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casting fails unless the view is the root of a dialog_share_home_screen layout.
    return (DialogShareHomeScreenBinding)bind(component, view, R.layout.dialog_share_home_screen);
  }
}
