/*
 * Gives typed access to the dialog_edit_tag layout, exposing its EditText and two TextViews as
 * final fields that the subclass constructor fills once. Callers get an instance in one of two
 * ways: by inflating the layout through one of four inflate overloads, or by wrapping an already
 * inflated view with bind. Overloads without a component argument fall back to DataBindingUtil's
 * default component. Every path ends in DataBindingUtil, which picks the concrete binding class
 * for R.layout.dialog_edit_tag.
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
import android.widget.TextView;

import com.app.blessapp.R;

public abstract class DialogEditTagBinding extends ViewDataBinding {
  @NonNull
  public final EditText etChangeTag;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvUpdate;

  /**
   * The three views must arrive already cast to these exact types. They are assigned once here and
   * never reassigned.
   */
  protected DialogEditTagBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount, EditText etChangeTag, TextView tvCancel, TextView tvUpdate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etChangeTag = etChangeTag;
    this.tvCancel = tvCancel;
    this.tvUpdate = tvUpdate;
  }

  @NonNull
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    return DataBindingUtil.<DialogEditTagBinding>inflate(inflater, R.layout.dialog_edit_tag, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false attach return a view with no parent, so the caller must place it in
    // a window or container.
    return DataBindingUtil.<DialogEditTagBinding>inflate(inflater, R.layout.dialog_edit_tag, null, false, component);
  }

  public static DialogEditTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static DialogEditTagBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The cast holds only when the view is the root of a dialog_edit_tag layout.
    return (DialogEditTagBinding)bind(component, view, R.layout.dialog_edit_tag);
  }
}
