/*
 * Declares the six views of the fragment_pending_requests layout as final public fields and offers
 * static ways to get a binding for that layout. Each inflate overload without a
 * DataBindingComponent forwards to its counterpart with DataBindingUtil.getDefaultComponent().
 * That counterpart has DataBindingUtil inflate R.layout.fragment_pending_requests. The bind
 * overloads wrap an already inflated view, and a concrete subclass supplies the views through the
 * protected constructor.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import com.makeramen.roundedimageview.RoundedImageView;

import com.app.blessapp.R;

public abstract class FragmentPendingRequestsBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgProfilePic;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final LinearLayout llParent;

  @NonNull
  public final RecyclerView rvPendingRequest;

  @NonNull
  public final TextView tvEmptyText;

  @NonNull
  public final TextView tvTotalRequest;

  /**
   * Views arrive already cast, in the order of this parameter list; _localFieldCount goes to
   * ViewDataBinding unchanged.
   */
  protected FragmentPendingRequestsBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgProfilePic, ImageView imgSearch, LinearLayout llParent, RecyclerView rvPendingRequest, TextView tvEmptyText, TextView tvTotalRequest) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfilePic = imgProfilePic;
    this.imgSearch = imgSearch;
    this.llParent = llParent;
    this.rvPendingRequest = rvPendingRequest;
    this.tvEmptyText = tvEmptyText;
    this.tvTotalRequest = tvTotalRequest;
  }

  @NonNull
  public static FragmentPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the inflated layout is added to root; with false, root only supplies
   * layout parameters, as LayoutInflater does.
   */
  @NonNull
  public static FragmentPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPendingRequestsBinding>inflate(inflater, R.layout.fragment_pending_requests, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPendingRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the caller must add the returned root view to
   * a hierarchy itself.
   */
  @NonNull
  public static FragmentPendingRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<FragmentPendingRequestsBinding>inflate(inflater, R.layout.fragment_pending_requests, null, false, component);
  }

  public static FragmentPendingRequestsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the binding found for view belongs to fragment_pending_requests.
   */
  public static FragmentPendingRequestsBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (FragmentPendingRequestsBinding)bind(component, view, R.layout.fragment_pending_requests);
  }
}
