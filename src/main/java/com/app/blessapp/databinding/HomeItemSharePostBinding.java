/*
 * Holds the 22 views of the home_item_share_post layout as final public fields: two
 * CircleImageViews, five ImageViews, three LinearLayouts and twelve TextViews. It also offers
 * static factories for a binding of that layout. The inflate and bind overloads without a
 * DataBindingComponent forward DataBindingUtil.getDefaultComponent() to the full overloads. Those
 * overloads pass R.layout.home_item_share_post to DataBindingUtil or ViewDataBinding.bind and type
 * the result as this class. Being abstract, it is instantiated through a subclass that passes the
 * views to the protected constructor.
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
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.blessapp.R;

public abstract class HomeItemSharePostBinding extends ViewDataBinding {
  /**
   * Names differ by a single suffix or letter, for example imfProfileShare versus imgProfileShared
   * and tvUserNameShare versus tvUserNameShared, so check the exact field before changing a
   * reference.
   */
  @NonNull
  public final CircleImageView imfProfileShare;

  @NonNull
  public final ImageView imgBackgroundShared;

  @NonNull
  public final ImageView imgLikeShared;

  @NonNull
  public final ImageView imgPostMoreOptionShared;

  @NonNull
  public final ImageView imgPostMoreOptionSharedPost;

  @NonNull
  public final CircleImageView imgProfileShared;

  @NonNull
  public final ImageView imgTotalLikeShared;

  @NonNull
  public final LinearLayout llCommentShared;

  @NonNull
  public final LinearLayout llLikePostShared;

  @NonNull
  public final LinearLayout llSharePostShared;

  @NonNull
  public final TextView tvCommentsCountShared;

  @NonNull
  public final TextView tvHeadlineShared;

  @NonNull
  public final TextView tvLastNameShared;

  @NonNull
  public final TextView tvLikeCountShared;

  @NonNull
  public final TextView tvLikeNameShared;

  @NonNull
  public final TextView tvPostScopeTypeShared;

  @NonNull
  public final TextView tvPostTextShared;

  @NonNull
  public final TextView tvShareText;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUserNameShare;

  @NonNull
  public final TextView tvUserNameShared;

  @NonNull
  public final TextView tvWritePostShare;

  protected HomeItemSharePostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, CircleImageView imfProfileShare, ImageView imgBackgroundShared, ImageView imgLikeShared, ImageView imgPostMoreOptionShared, ImageView imgPostMoreOptionSharedPost, CircleImageView imgProfileShared, ImageView imgTotalLikeShared, LinearLayout llCommentShared, LinearLayout llLikePostShared, LinearLayout llSharePostShared, TextView tvCommentsCountShared, TextView tvHeadlineShared, TextView tvLastNameShared, TextView tvLikeCountShared, TextView tvLikeNameShared, TextView tvPostScopeTypeShared, TextView tvPostTextShared, TextView tvShareText, TextView tvTime, TextView tvUserNameShare, TextView tvUserNameShared, TextView tvWritePostShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imfProfileShare = imfProfileShare;
    this.imgBackgroundShared = imgBackgroundShared;
    this.imgLikeShared = imgLikeShared;
    this.imgPostMoreOptionShared = imgPostMoreOptionShared;
    this.imgPostMoreOptionSharedPost = imgPostMoreOptionSharedPost;
    this.imgProfileShared = imgProfileShared;
    this.imgTotalLikeShared = imgTotalLikeShared;
    this.llCommentShared = llCommentShared;
    this.llLikePostShared = llLikePostShared;
    this.llSharePostShared = llSharePostShared;
    this.tvCommentsCountShared = tvCommentsCountShared;
    this.tvHeadlineShared = tvHeadlineShared;
    this.tvLastNameShared = tvLastNameShared;
    this.tvLikeCountShared = tvLikeCountShared;
    this.tvLikeNameShared = tvLikeNameShared;
    this.tvPostScopeTypeShared = tvPostScopeTypeShared;
    this.tvPostTextShared = tvPostTextShared;
    this.tvShareText = tvShareText;
    this.tvTime = tvTime;
    this.tvUserNameShare = tvUserNameShare;
    this.tvUserNameShared = tvUserNameShared;
    this.tvWritePostShare = tvWritePostShare;
  }

  @NonNull
  public static HomeItemSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * When attachToRoot is true the inflated item is added to root; when false, root, which may be
   * null, only supplies layout parameters.
   */
  @NonNull
  public static HomeItemSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<HomeItemSharePostBinding>inflate(inflater, R.layout.home_item_share_post, root, attachToRoot, component);
  }

  @NonNull
  public static HomeItemSharePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attaching, so the caller adds the returned root to a
   * hierarchy itself.
   */
  @NonNull
  public static HomeItemSharePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<HomeItemSharePostBinding>inflate(inflater, R.layout.home_item_share_post, null, false, component);
  }

  public static HomeItemSharePostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * ViewDataBinding.bind looks up the binding for view and layout id; the cast assumes it was made
   * for home_item_share_post.
   */
  public static HomeItemSharePostBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (HomeItemSharePostBinding)bind(component, view, R.layout.home_item_share_post);
  }
}
