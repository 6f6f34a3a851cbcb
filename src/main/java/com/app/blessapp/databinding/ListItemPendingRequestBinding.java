/*
 * Declares the typed handle for the pending-request row layout. Six view fields are filled once by
 * the constructor. Static factories either inflate R.layout.list_item_pending_request or attach to
 * a view that is already inflated. Each overload without a DataBindingComponent passes
 * DataBindingUtil.getDefaultComponent() to its sibling, so the inflate and bind paths end in
 * DataBindingUtil.inflate or ViewDataBinding.bind with the same layout id.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.app.blessapp.R;

public abstract class ListItemPendingRequestBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReject;

  @NonNull
  public final TextView tvYear;

  /**
   * Only subclasses call this, passing views already found in the inflated tree. The fields are
   * final, so a binding stays tied to the views it was built with.
   */
  protected ListItemPendingRequestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgProfile, LinearLayout llParent, TextView tvAccept, TextView tvName, TextView tvReject, TextView tvYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.llParent = llParent;
    this.tvAccept = tvAccept;
    this.tvName = tvName;
    this.tvReject = tvReject;
    this.tvYear = tvYear;
  }

  @NonNull
  public static ListItemPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemPendingRequestBinding>inflate(inflater, R.layout.list_item_pending_request, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add binding.getRoot() to a
   * container itself. The overload that takes root lets the inflater use that parent for layout
   * params.
   */
  @NonNull
  public static ListItemPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ListItemPendingRequestBinding>inflate(inflater, R.layout.list_item_pending_request, null, false, component);
  }

  public static ListItemPendingRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The result of ViewDataBinding.bind is cast to this class, so view should be the root of a
   * list_item_pending_request layout.
   */
  public static ListItemPendingRequestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ListItemPendingRequestBinding)bind(component, view, R.layout.list_item_pending_request);
  }
}
