/*
 * Holds typed references to the thirteen views of the activity_post_preview layout. Five are
 * ImageViews, and one more is a CircleImageView from the hdodenhof library. There are also six
 * TextViews and the root RelativeLayout. Instances come from inflate, which builds the layout, or
 * bind, which wraps an existing tree. Every route passes R.layout.activity_post_preview to the
 * data binding library, and the routes without a component add the default one. The fields are
 * final and are set once by the protected constructor. The concrete subclass must pass them in the
 * declared order.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.blessapp.R;

public abstract class ActivityPostPreviewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgCamera;

  @NonNull
  public final ImageView imgFont;

  /**
   * Typed as CircleImageView rather than ImageView; the subclass casts its slot to that class, and
   * the cast fails if the layout uses another view type under this id.
   */
  @NonNull
  public final CircleImageView imgProfile;

  @NonNull
  public final ImageView imgSelectColor;

  /**
   * Root of the layout; the subclass takes it from slot 0 of the mapped array.
   */
  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvCommentsCount;

  @NonNull
  public final TextView tvHeadline;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvPostScopeType;

  @NonNull
  public final TextView tvPostText;

  @NonNull
  public final TextView tvUserName;

  /**
   * Thirteen views arrive in field order, which differs from the id-to-slot order used by the
   * subclass.
   */
  protected ActivityPostPreviewBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, ImageView imgBack, ImageView imgBackground, ImageView imgCamera, ImageView imgFont, CircleImageView imgProfile, ImageView imgSelectColor, RelativeLayout rlParent, TextView tvCommentsCount, TextView tvHeadline, TextView tvPost, TextView tvPostScopeType, TextView tvPostText, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgBack = imgBack;
    this.imgBackground = imgBackground;
    this.imgCamera = imgCamera;
    this.imgFont = imgFont;
    this.imgProfile = imgProfile;
    this.imgSelectColor = imgSelectColor;
    this.rlParent = rlParent;
    this.tvCommentsCount = tvCommentsCount;
    this.tvHeadline = tvHeadline;
    this.tvPost = tvPost;
    this.tvPostScopeType = tvPostScopeType;
    this.tvPostText = tvPostText;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Passes the caller's parent and attach flag through unchanged, with the default or given
    // component.
    return DataBindingUtil.<ActivityPostPreviewBinding>inflate(inflater, R.layout.activity_post_preview, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPostPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPostPreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Gives a detached root, so the caller must attach it and supply layout parameters.
    return DataBindingUtil.<ActivityPostPreviewBinding>inflate(inflater, R.layout.activity_post_preview, null, false, component);
  }

  public static ActivityPostPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPostPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // Casts the result; the view should be the root of an activity_post_preview tree.
    return (ActivityPostPreviewBinding)bind(component, view, R.layout.activity_post_preview);
  }
}
