/*
 * Gives typed, non-null access to the views of the activity_change_password layout: three
 * EditTexts for the old, new and confirmed password, a save Button, a back image and the parent
 * LinearLayout. The static inflate overloads build the tree from the layout through
 * DataBindingUtil. The bind overloads wrap a tree that already exists. Overloads without a
 * component argument supply DataBindingUtil.getDefaultComponent() and forward, so each path names
 * R.layout.activity_change_password once.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.app.blessapp.R;

public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etConfirmPasswordReset;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final EditText etOldPassword;

  @NonNull
  public final ImageView imgBack;

  @NonNull
  public final LinearLayout llParent;

  /**
   * Subclasses call this with the views they have found, in field-name order. _localFieldCount
   * goes on unchanged to ViewDataBinding.
   */
  protected ActivityChangePasswordBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, Button btnSave, EditText etConfirmPasswordReset, EditText etNewPassword, EditText etOldPassword, ImageView imgBack, LinearLayout llParent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSave = btnSave;
    this.etConfirmPasswordReset = etConfirmPasswordReset;
    this.etNewPassword = etNewPassword;
    this.etOldPassword = etOldPassword;
    this.imgBack = imgBack;
    this.llParent = llParent;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * As with LayoutInflater.inflate, root gives layout parameters, and attachToRoot decides whether
   * the tree is also added to root.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null parent and no attachment, so the caller must attach getRoot() itself.
   */
  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    return DataBindingUtil.<ActivityChangePasswordBinding>inflate(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The view must be the root of an activity_change_password tree, because this fixed layout id
   * selects the binding class that the cast expects.
   */
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}
