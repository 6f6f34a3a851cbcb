/*
 * Holds typed references to the seventeen views of the home-feed post row: the author picture and
 * names, the scope and time labels, the headline, text and background image, the like and comment
 * counts, and the three action layouts for like, comment and share. The static inflate overloads
 * create the row from R.layout.item_home_all, and the bind overloads wrap a view already built
 * from that layout. All of them go through DataBindingUtil and return an instance of a concrete
 * subclass. Overloads that take no component use the library's default component, read when the
 * call is made.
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

/**
 * Fields are final and marked non-null, so a subclass must supply every view when it is
 * constructed.
 */
public abstract class ItemHomeAllBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgLike;

  @NonNull
  public final ImageView imgPostMoreOption;

  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgTotalLike;

  @NonNull
  public final LinearLayout llComment;

  @NonNull
  public final LinearLayout llLikePost;

  @NonNull
  public final LinearLayout llSharePost;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvLikeCount;

  @NonNull
  public final TextView tvLikeName;

  @NonNull
  public final TextView tvPostScopeType;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only a subclass can call this; it forwards _localFieldCount to ViewDataBinding and then stores
   * each view in the field of the same name.
   */
  protected ItemHomeAllBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBackground, ImageView imgLike, ImageView imgPostMoreOption, CircleImageView imgProfile, ImageView imgTotalLike, LinearLayout llComment, LinearLayout llLikePost, LinearLayout llSharePost, TextView tvCommentsCount, TextView tvHeadline, TextView tvLastName, TextView tvLikeCount, TextView tvLikeName, TextView tvPostScopeType, TextView tvPostText, TextView tvPostTime, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBackground = imgBackground;
    this.imgLike = imgLike;
    this.imgPostMoreOption = imgPostMoreOption;
    this.imgProfile = imgProfile;
    this.imgTotalLike = imgTotalLike;
    this.llComment = llComment;
    this.llLikePost = llLikePost;
    this.llSharePost = llSharePost;
    this.tvCommentsCount = tvCommentsCount;
    this.tvHeadline = tvHeadline;
    this.tvLastName = tvLastName;
    this.tvLikeCount = tvLikeCount;
    this.tvLikeName = tvLikeName;
    this.tvPostScopeType = tvPostScopeType;
    this.tvPostText = tvPostText;
    this.tvPostTime = tvPostTime;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form, filling in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // If attachToRoot is true, the row is added to root; otherwise root only supplies layout
    // parameters and the caller adds the row itself.
    return DataBindingUtil.<ItemHomeAllBinding>inflate(inflater, R.layout.item_home_all, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeAllBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload below, so it inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemHomeAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and no attachment, so the root element's layout attributes are
    // not turned into layout parameters.
    return DataBindingUtil.<ItemHomeAllBinding>inflate(inflater, R.layout.item_home_all, null, false, component);
  }

  public static ItemHomeAllBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ItemHomeAllBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view must come from item_home_all for the cast to this type to hold.
    return (ItemHomeAllBinding)bind(component, view, R.layout.item_home_all);
  }
}
