/*
 * Exposes the only view of the list_item_color layout, a RoundedImageView, and offers static
 * factories to inflate that layout or wrap a view inflated from it. All factories delegate to
 * DataBindingUtil, which builds the concrete subclass and fills imgColor once in its constructor.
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
import com.makeramen.roundedimageview.RoundedImageView;

public abstract class ListItemColorBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgColor;

  /**
   * imgColor is the layout's root view itself: the subclass passes slot 0 here.
   */
  protected ListItemColorBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgColor = imgColor;
  }

  @NonNull
  public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root, when given, supplies the parent's layout parameters; attachToRoot decides whether the
    // view is also added to root.
    return DataBindingUtil.<ListItemColorBinding>inflate(inflater, R.layout.list_item_color, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and detached, so the root's layout_* attributes are not applied
    // until a caller adds the view to a container.
    return DataBindingUtil.<ListItemColorBinding>inflate(inflater, R.layout.list_item_color, null, false, component);
  }

  public static ListItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemColorBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The layout id tells DataBindingUtil which subclass to build for the view; the cast narrows
    // the general ViewDataBinding result.
    return (ListItemColorBinding)bind(component, view, R.layout.list_item_color);
  }
}
