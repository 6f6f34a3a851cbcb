/*
 * Holds direct references to the views of the item_shared_post layout and offers static factories
 * that either inflate that layout or wrap a view already inflated from it. Every factory ends in
 * DataBindingUtil, which builds the concrete subclass for the layout and runs its constructor, so
 * each field is filled once and never reassigned. The layout carries two author blocks, one with
 * plain names and one whose names end in Shared, plus a row of like, comment and share controls.
 * The class declares no variable setters, so callers read the public fields after inflate or bind
 * and set the views themselves.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app.blessapp.R;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class ItemSharedPostBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgBackgroundShared;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPostMoreOptionShared;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final CircleImageView imgProfileShared;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLikePost;

  @NonNull
  public final LinearLayout llSharePost;

  @NonNull
  public final RelativeLayout rlPostLikeDetails;

  @NonNull
  public final RelativeLayout rlPostMetadata;

  @NonNull
  public final RelativeLayout rlPostMetadataShared;

  @NonNull
  public final RelativeLayout rlSharedPostData;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeName;

  @NonNull
  public final TextView tvPostScopeTypeShared;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvPostTextShared;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNameShared;

  /**
   * Receives all 22 views in a fixed positional order, sorted by field name. A subclass must pass
   * them in exactly this order: same-typed arguments, such as the nine TextViews, would land in
   * the wrong field without any error if two were swapped.
   */
  protected ItemSharedPostBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBackground, ImageView imgBackgroundShared,
      ImageView imgLike, ImageView imgPostMoreOptionShared, CircleImageView imgProfile,
      CircleImageView imgProfileShared, LinearLayout llComment, LinearLayout llLikePost,
      LinearLayout llSharePost, RelativeLayout rlPostLikeDetails, RelativeLayout rlPostMetadata,
      RelativeLayout rlPostMetadataShared, RelativeLayout rlSharedPostData,
      TextView tvCommentsCount, TextView tvHeadline, TextView tvLikeCount, TextView tvLikeName,
      TextView tvPostScopeTypeShared, TextView tvPostText, TextView tvPostTextShared,
      TextView tvUserName, TextView tvUserNameShared) {
    // _localFieldCount is the number of observable fields the binding tracks; the subclass passes
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.imgBackgroundShared = imgBackgroundShared;
    this.imgLike = imgLike;
    this.imgPostMoreOptionShared = imgPostMoreOptionShared;
    this.imgProfile = imgProfile;
    this.imgProfileShared = imgProfileShared;
    this.llComment = llComment;
    this.llLikePost = llLikePost;
    this.llSharePost = llSharePost;
    this.rlPostLikeDetails = rlPostLikeDetails;
    this.rlPostMetadata = rlPostMetadata;
    this.rlPostMetadataShared = rlPostMetadataShared;
    this.rlSharedPostData = rlSharedPostData;
    this.tvCommentsCount = tvCommentsCount;
    this.tvHeadline = tvHeadline;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeName = tvLikeName;
    this.tvPostScopeTypeShared = tvPostScopeTypeShared;
    this.tvPostText = tvPostText;
    this.tvPostTextShared = tvPostTextShared;
    this.tvUserName = tvUserName;
    this.tvUserNameShared = tvUserNameShared;
  }

  /**
   * Uses the process-wide default DataBindingComponent, so any component set through
   * DataBindingUtil.setDefaultComponent applies here too.
   */
  @NonNull
  public static ItemSharedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSharedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // root, when given, supplies the parent's layout parameters for the inflated view;
    // attachToRoot decides whether the view is also added to root.
    return DataBindingUtil.<ItemSharedPostBinding>inflate(inflater, R.layout.item_shared_post, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSharedPostBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the overload below, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSharedPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and detached, so the layout_* attributes on the layout's root are
    // not turned into layout parameters until a caller adds the view to a container.
    return DataBindingUtil.<ItemSharedPostBinding>inflate(inflater, R.layout.item_shared_post, null, false, component);
  }

  /**
   * For a view already inflated from item_shared_post; the layout id passed below is what tells
   * DataBindingUtil which subclass maps the view.
   */
  public static ItemSharedPostBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemSharedPostBinding bind(@NonNull View view,
      @Nullable DataBindingComponent component) {
    // The base class bind returns a general ViewDataBinding, hence the cast.
    return (ItemSharedPostBinding)bind(component, view, R.layout.item_shared_post);
  }
}
