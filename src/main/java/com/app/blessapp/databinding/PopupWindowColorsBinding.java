/*
 * Gives typed access to the two views of the popup_window_colors layout, the cap image and the
 * colours list. Every inflate and bind overload goes through DataBindingUtil with that one layout
 * id, so each returns a binding whose two fields hold the views found in it. The overloads without
 * a DataBindingComponent pass DataBindingUtil.getDefaultComponent(). The constructor is protected
 * and only stores the two views it is given, so instances come from the static methods or a
 * subclass that has already found the views.
 */
package com.app.blessapp.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.blessapp.R;

public abstract class PopupWindowColorsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgCap;

  @NonNull
  public final RecyclerView rvColors;

  protected PopupWindowColorsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgCap, RecyclerView rvColors) {
    // The third argument is the number of observable fields the base class watches for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgCap = imgCap;
    this.rvColors = rvColors;
  }

  @NonNull
  public static PopupWindowColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupWindowColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<PopupWindowColorsBinding>inflate(inflater, R.layout.popup_window_colors, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowColorsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PopupWindowColorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // With no parent, the root's layout params are not resolved against a container, and the view
    // comes back unattached.
    return DataBindingUtil.<PopupWindowColorsBinding>inflate(inflater, R.layout.popup_window_colors, null, false, component);
  }

  public static PopupWindowColorsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static PopupWindowColorsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The base bind looks the binding up by this layout id; the cast narrows the general
    // ViewDataBinding it returns.
    return (PopupWindowColorsBinding)bind(component, view, R.layout.popup_window_colors);
  }
}
