/*
 * Exposes four text views of the dialog_compose layout, tvAnonymousPost, tvCancel, tvDialogTitle
 * and tvPublicPost, as typed fields. A binding is made by inflating the layout through
 * DataBindingUtil.inflate with R.layout.dialog_compose, or by binding an already inflated view
 * through ViewDataBinding.bind with that id. Every short overload forwards to a longer one and
 * supplies DataBindingUtil.getDefaultComponent() when no component is given. The object returned
 * is the layout's concrete subclass, viewed through this abstract type.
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
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class DialogComposeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAnonymousPost;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvPublicPost;

  /**
   * Views arrive in alphabetical field order, tvAnonymousPost, tvCancel, tvDialogTitle,
   * tvPublicPost, and the subclass must follow that order.
   */
  protected DialogComposeBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView tvAnonymousPost, TextView tvCancel, TextView tvDialogTitle, TextView tvPublicPost) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAnonymousPost = tvAnonymousPost;
    this.tvCancel = tvCancel;
    this.tvDialogTitle = tvDialogTitle;
    this.tvPublicPost = tvPublicPost;
  }

  @NonNull
  public static DialogComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogComposeBinding>inflate(inflater, R.layout.dialog_compose, root, attachToRoot, component);
  }

  @NonNull
  public static DialogComposeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogComposeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Inflates with a null parent and attachToRoot false, so the root stays detached and the
    // caller must place it.
    return DataBindingUtil.<DialogComposeBinding>inflate(inflater, R.layout.dialog_compose, null, false, component);
  }

  public static DialogComposeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogComposeBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogComposeBinding)bind(component, view, R.layout.dialog_compose);
  }
}
