/*
 * Gives typed access to the activity_pending_request layout, which has no views with ids to
 * expose, so the class carries no view fields. Its inflate and bind overloads all pass
 * R.layout.activity_pending_request to the data binding library. The overloads without a component
 * use the default one. The subclass builds the real instance and supplies the only other state,
 * the number of observed fields.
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

import com.app.blessapp.R;

public abstract class ActivityPendingRequestBinding extends ViewDataBinding {
  /**
   * No views are passed in, because the layout has no ids the binding maps; only the root is kept,
   * and that is in the subclass.
   */
  protected ActivityPendingRequestBinding(DataBindingComponent _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ActivityPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
    // Forwards the layout id with the caller's parent and attach flag; inflation and class choice
    // happen inside DataBindingUtil.
    return DataBindingUtil.<ActivityPendingRequestBinding>inflate(inflater, R.layout.activity_pending_request, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPendingRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityPendingRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable DataBindingComponent component) {
    // A null parent and false return a detached root whose XML layout parameters have not been
    // applied.
    return DataBindingUtil.<ActivityPendingRequestBinding>inflate(inflater, R.layout.activity_pending_request, null, false, component);
  }

  public static ActivityPendingRequestBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityPendingRequestBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
    // The view is expected to be the root of an activity_pending_request tree, since the layout id
    // steers which binding is built.
    return (ActivityPendingRequestBinding)bind(component, view, R.layout.activity_pending_request);
  }
}
