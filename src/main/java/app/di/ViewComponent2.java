/*
 * View-level subcomponent under @ViewScoped with no modules, so it declares no bindings of its
 * own.
 */
package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent
@ViewScoped
public abstract class ViewComponent2 implements ViewComponent, GeneratedComponent {
}
