/*
 * Exposes the two views of the edit-interest list item: the root RelativeLayout and the interest
 * label. Static inflate overloads create the item from R.layout.list_item_edit_interestd, and the
 * bind overloads wrap a view already built from it. Each goes through DataBindingUtil and returns
 * a concrete subclass, using the default component when none is given.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class ListItemEditInterestdBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvInterest;

  /**
   * rlParent is the layout's own root, so the same view is both the binding root and a field.
   */
  protected ListItemEditInterestdBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlParent, TextView tvInterest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlParent = rlParent;
    this.tvInterest = tvInterest;
  }

  @NonNull
  public static ListItemEditInterestdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemEditInterestdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // The layout id fixes which XML this type matches; a binding for another layout will not cast
    // to this type.
    return DataBindingUtil.<ListItemEditInterestdBinding>inflate(inflater, R.layout.list_item_edit_interestd, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemEditInterestdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemEditInterestdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // No parent is given, so the item is built detached and the caller must add it to a parent.
    return DataBindingUtil.<ListItemEditInterestdBinding>inflate(inflater, R.layout.list_item_edit_interestd, null, false, component);
  }

  public static ListItemEditInterestdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemEditInterestdBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Valid only for a view inflated from list_item_edit_interestd.
    return (ListItemEditInterestdBinding)bind(component, view, R.layout.list_item_edit_interestd);
  }
}
