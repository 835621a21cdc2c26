package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

/**
 * A component whose lifetime is the life of the view.
 */
@Subcomponent
@ViewScoped
public abstract class ViewWithFragmentSubcomponent implements ViewWithFragmentComponent, GeneratedComponent {
}
