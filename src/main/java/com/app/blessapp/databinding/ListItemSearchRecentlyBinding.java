/*
 * Declares the typed handle for the recent-search row layout, which exposes a single TextView.
 * Static factories inflate list_item_search_recently or bind a view already inflated from it.
 * Overloads without a component forward DataBindingUtil.getDefaultComponent(). Three methods name
 * the layout id directly, so a change to it has to be made in all three.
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
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ListItemSearchRecentlyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvName;

  /**
   * Only subclasses construct this. The view passed in stays in the final field for the life of
   * the binding.
   */
  protected ListItemSearchRecentlyBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemSearchRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSearchRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemSearchRecentlyBinding>inflate(inflater, R.layout.list_item_search_recently, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchRecentlyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates detached, with no parent and attachToRoot false. The root therefore has no parent
   * layout params until the caller adds it to a container.
   */
  @NonNull
  public static ListItemSearchRecentlyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemSearchRecentlyBinding>inflate(inflater, R.layout.list_item_search_recently, null, false, component);
  }

  public static ListItemSearchRecentlyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemSearchRecentlyBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListItemSearchRecentlyBinding)bind(component, view, R.layout.list_item_search_recently);
  }
}
