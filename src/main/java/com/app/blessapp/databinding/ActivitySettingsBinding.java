/*
 * Provides typed references to the views of activity_settings: a back ImageView named imgback and
 * two RelativeLayout rows, rlAppSettings and rlProfileSettings. No field holds the root; it
 * remains available through ViewDataBinding's getRoot(). The inflate overloads build the tree from
 * the layout through DataBindingUtil, and the bind overloads wrap one already built. Overloads
 * missing a DataBindingComponent forward DataBindingUtil.getDefaultComponent().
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

import com.app.blessapp.R;

public abstract class ActivitySettingsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgback;

  @NonNull
  public final RelativeLayout rlAppSettings;

  @NonNull
  public final RelativeLayout rlProfileSettings;

  /**
   * Stores the three views in final fields; the two RelativeLayout parameters share a type, so the
   * compiler does not check their order, app settings before profile settings.
   */
  protected ActivitySettingsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgback, RelativeLayout rlAppSettings, RelativeLayout rlProfileSettings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgback = imgback;
    this.rlAppSettings = rlAppSettings;
    this.rlProfileSettings = rlProfileSettings;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With a non-null root and attachToRoot true, the tree is added to root.
    return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Returns a detached tree; the caller attaches binding.getRoot().
    return DataBindingUtil.<ActivitySettingsBinding>inflate(inflater, R.layout.activity_settings, null, false, component);
  }

  public static ActivitySettingsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySettingsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivitySettingsBinding)bind(component, view, R.layout.activity_settings);
  }
}
