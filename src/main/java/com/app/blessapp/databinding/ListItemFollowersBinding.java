/*
 * Holds typed references to the nine views of the followers list item: the profile image, a side
 * image, the name block with first and last name, and four connection-state labels (connect,
 * add-connect, accept and request-sent). Static inflate overloads create the item from
 * R.layout.list_item_followers, and bind wraps a view already built from it. Every path runs
 * through DataBindingUtil and returns a concrete subclass, with the default component filled in
 * when the caller gives none.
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

public abstract class ListItemFollowersBinding extends ViewDataBinding {
  @NonNull
  public final RoundedImageView imgProfile;

  @NonNull
  public final ImageView imgSide;

  @NonNull
  public final LinearLayout llNameAge;

  @NonNull
  public final TextView tvAccept;

  @NonNull
  public final TextView tvAddConnect;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequestSent;

  /**
   * A subclass supplies each view, already found and cast, and this constructor stores it in the
   * final field of the same name after passing _localFieldCount to ViewDataBinding.
   */
  protected ListItemFollowersBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, RoundedImageView imgProfile, ImageView imgSide, LinearLayout llNameAge, TextView tvAccept, TextView tvAddConnect, TextView tvConnect, TextView tvLastName, TextView tvName, TextView tvRequestSent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgProfile = imgProfile;
    this.imgSide = imgSide;
    this.llNameAge = llNameAge;
    this.tvAccept = tvAccept;
    this.tvAddConnect = tvAddConnect;
    this.tvConnect = tvConnect;
    this.tvLastName = tvLastName;
    this.tvName = tvName;
    this.tvRequestSent = tvRequestSent;
  }

  @NonNull
  public static ListItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // With attachToRoot false, the item is returned unattached, but a non-null root still shapes
    // its layout parameters.
    return DataBindingUtil.<ListItemFollowersBinding>inflate(inflater, R.layout.list_item_followers, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemFollowersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ListItemFollowersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Built with no parent and no attachment, so the root element's layout attributes are not
    // applied as layout parameters.
    return DataBindingUtil.<ListItemFollowersBinding>inflate(inflater, R.layout.list_item_followers, null, false, component);
  }

  public static ListItemFollowersBinding bind(@NonNull View view) {
    // Uses the default component read at call time, so a component set later affects later calls.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ListItemFollowersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must have been inflated from list_item_followers; otherwise the returned binding
    // will not be of this type.
    return (ListItemFollowersBinding)bind(component, view, R.layout.list_item_followers);
  }
}
