/*
 * Gives typed access to the eight views of the activity_share_to_bless layout, and provides static
 * factories that either inflate that layout or attach to a view already inflated from it. Each
 * inflate overload hands the layout id to DataBindingUtil.inflate, and each bind overload hands it
 * to ViewDataBinding.bind. The data binding library then builds the concrete subclass, which fills
 * these fields. Overloads without a component argument substitute
 * DataBindingUtil.getDefaultComponent(), so both forms behave the same when no custom component is
 * set.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import de.hdodenhof.circleimageview.CircleImageView;

import com.app.blessapp.R;

public abstract class ActivityShareToBlessBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSharedText;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final CircleImageView imgProfilePic;

  @NonNull
  public final RelativeLayout rlParent;

  @NonNull
  public final TextView tvPost;

  @NonNull
  public final TextView tvRequirement;

  @NonNull
  public final TextView tvSenderName;

  @NonNull
  public final TextView tvUserName;

  /**
   * Only a subclass calls this. It stores each view reference as given, so the subclass must look
   * up every view in the inflated tree before calling super.
   */
  protected ActivityShareToBlessBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etSharedText, ImageView imgBack, CircleImageView imgProfilePic, RelativeLayout rlParent, TextView tvPost, TextView tvRequirement, TextView tvSenderName, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSharedText = etSharedText;
    this.imgBack = imgBack;
    this.imgProfilePic = imgProfilePic;
    this.rlParent = rlParent;
    this.tvPost = tvPost;
    this.tvRequirement = tvRequirement;
    this.tvSenderName = tvSenderName;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ActivityShareToBlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with the default component, so callers without a custom
    // DataBindingComponent get identical inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareToBlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Whether the new root is added to root depends on attachToRoot. When root is non-null, it
    // also supplies the layout params for the inflated view.
    return DataBindingUtil.<ActivityShareToBlessBinding>inflate(inflater, R.layout.activity_share_to_bless, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareToBlessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityShareToBlessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with no parent and attachToRoot false. The caller must add the returned root to a
    // container or set it as content itself.
    return DataBindingUtil.<ActivityShareToBlessBinding>inflate(inflater, R.layout.activity_share_to_bless, null, false, component);
  }

  public static ActivityShareToBlessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityShareToBlessBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The result is cast to this type, so the view passed in must come from
    // activity_share_to_bless.
    return (ActivityShareToBlessBinding)bind(component, view, R.layout.activity_share_to_bless);
  }
}
