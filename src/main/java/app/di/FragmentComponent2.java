/*
 * Declares the fragment-level subcomponent under @FragmentScoped; FragmentModule2 makes it a child
 * of ActivityComponent2. The browser, dialog, bottom sheet and fragment entry points let those
 * classes get their bindings here. Hilt's entry points supply fragment view model factories and
 * builders for views attached to a fragment.
 */
package app.di;

import app.browser.BrowserEntryPoint;
import app.dialog.BottomSheetEntryPoint;
import app.dialog.DialogEntryPoint;
import ui.fragments.FragmentsEntryPoint;
import ui.fragments.FragmentsSecondaryEntryPoint;

import dagger.Subcomponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.scopes.FragmentScoped;
import dagger.hilt.internal.GeneratedComponent;

@Subcomponent(modules = FragmentModule.class)
@FragmentScoped
public abstract class FragmentComponent2 implements BrowserEntryPoint, DialogEntryPoint, BottomSheetEntryPoint, FragmentsEntryPoint, FragmentsSecondaryEntryPoint, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
}
