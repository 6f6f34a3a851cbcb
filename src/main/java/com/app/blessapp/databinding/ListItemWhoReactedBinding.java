/*
 * Declares the typed handle for the who-reacted row layout. It holds a CircleImageView, an
 * ImageView and two TextViews as public final fields, plus static inflate and bind factories for
 * list_item_who_reacted. Overloads without a DataBindingComponent forward
 * DataBindingUtil.getDefaultComponent(). Every path reaches DataBindingUtil.inflate or
 * ViewDataBinding.bind with the same layout id.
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
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.blessapp.R;

public abstract class ListItemWhoReactedBinding extends ViewDataBinding {
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgRection;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvName;

  /**
   * The fields are assigned once here from views the subclass has already located. The parameter
   * order is the alphabetical field order.
   */
  protected ListItemWhoReactedBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imgProfile, ImageView imgRection, TextView tvLastName, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.imgRection = imgRection;
    this.tvLastName = tvLastName;
    this.tvName = tvName;
  }

  @NonNull
  public static ListItemWhoReactedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Shares the layout id and component with the detached overload below; only root and
   * attachToRoot differ.
   */
  @NonNull
  public static ListItemWhoReactedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemWhoReactedBinding>inflate(inflater, R.layout.list_item_who_reacted, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemWhoReactedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the caller must attach binding.getRoot() to a container itself.
   */
  @NonNull
  public static ListItemWhoReactedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemWhoReactedBinding>inflate(inflater, R.layout.list_item_who_reacted, null, false, component);
  }

  public static ListItemWhoReactedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Casts the generic binding for view to this class, so view should come from
   * list_item_who_reacted.
   */
  public static ListItemWhoReactedBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListItemWhoReactedBinding)bind(component, view, R.layout.list_item_who_reacted);
  }
}
