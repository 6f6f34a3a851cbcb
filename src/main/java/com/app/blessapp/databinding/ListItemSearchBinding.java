/*
 * Declares the typed handle for the search row layout R.layout.list_item_search_: six public final
 * view fields set once by the constructor, plus static inflate and bind factories. Overloads
 * without a DataBindingComponent forward DataBindingUtil.getDefaultComponent() to the matching
 * overload. Every path ends in DataBindingUtil.inflate or ViewDataBinding.bind with the same
 * layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.app.blessapp.R;

public abstract class ListItemSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgOption;

  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final LinearLayout llNameAge;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvName;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and the subclass
   * shown passes 0. The view parameters follow alphabetical field order.
   */
  protected ListItemSearchBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgOption, RoundedImageView imgProfile, LinearLayout llNameAge, TextView tvInfo, TextView tvLastName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgOption = imgOption;
    this.imgProfile = imgProfile;
    this.llNameAge = llNameAge;
    this.tvInfo = tvInfo;
    this.tvLastName = tvLastName;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true, the inflated row is added to root. With false, root only supplies
   * layout params, and the caller adds binding.getRoot() later.
   */
  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemSearchBinding>inflate(inflater, R.layout.list_item_search_, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemSearchBinding>inflate(inflater, R.layout.list_item_search_, null, false, component);
  }

  public static ListItemSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Wraps a view already inflated from this layout instead of inflating a new one. The generic
   * result is cast to this class.
   */
  public static ListItemSearchBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListItemSearchBinding)bind(component, view, R.layout.list_item_search_);
  }
}
