/*
 * Builder for a view-with-fragment component. The caller must pass the view through view() first
 * and then call build().
 */
package app.di;

import android.view.View;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewComponentBuilder2 implements ViewWithFragmentComponentBuilder {
  /**
   * Set by view(). build() refuses to run while this is still null.
   */
  public View view;

  // The built component keeps no reference to its parent components.
  public ViewComponentBuilder2(ApplicationComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl, ActivityComponentImpl activityCImpl,
      ViewWithFragmentComponentImpl viewWithFragmentCImpl) {
  }

  @Override
  public final ViewWithFragmentComponentBuilder view(View view) {
    this.view = Preconditions.checkNotNull(view);
    return this;
  }

  @Override
  public final ViewWithFragmentComponent build() {
    Preconditions.checkBuilderRequirement(view, View.class);
    return new ViewWithFragmentComponentImpl2();
  }
}
