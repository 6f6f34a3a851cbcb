/*
 * Exposes three text views of the dialog_attachement layout, ivCamera, ivDocument and ivGallery,
 * as typed fields. Instances come either from inflating that layout through
 * DataBindingUtil.inflate with R.layout.dialog_attachement, or from binding an already inflated
 * view through ViewDataBinding.bind with the same id. Overloads lacking a component fall back to
 * DataBindingUtil.getDefaultComponent(). Callers work only with this abstract type, and the
 * concrete subclass supplies the views through the constructor.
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

public abstract class DialogAttachementBinding extends ViewDataBinding {
  @NonNull
  public final TextView ivCamera;

  @NonNull
  public final TextView ivDocument;

  @NonNull
  public final TextView ivGallery;

  /**
   * The parameter order is ivCamera, ivDocument, ivGallery, and the subclass must match it when it
   * pulls views out of its slot array.
   */
  protected DialogAttachementBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, TextView ivCamera, TextView ivDocument, TextView ivGallery) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCamera = ivCamera;
    this.ivDocument = ivDocument;
    this.ivGallery = ivGallery;
  }

  @NonNull
  public static DialogAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogAttachementBinding>inflate(inflater, R.layout.dialog_attachement, root, attachToRoot, component);
  }

  @NonNull
  public static DialogAttachementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAttachementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // Passes no parent and attachToRoot false, so the inflated root is not added to any view
    // group.
    return DataBindingUtil.<DialogAttachementBinding>inflate(inflater, R.layout.dialog_attachement, null, false, component);
  }

  public static DialogAttachementBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogAttachementBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    return (DialogAttachementBinding)bind(component, view, R.layout.dialog_attachement);
  }
}
