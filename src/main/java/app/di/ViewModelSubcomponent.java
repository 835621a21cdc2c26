package app.di;

import dagger.Subcomponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

import app.coroutines.BaseActivityViewModelModule;
import app.coroutines.BaseWebViewViewModelModule;
import app.coroutines.ColorPickerViewModelModule;
import app.coroutines.FilterViewModelModule;
import app.coroutines.LoginViewModelModule;
import app.coroutines.MyViewModelModule;
import app.coroutines.NewWebViewViewModelModule;
import app.coroutines.PdfViewerViewModelModule;
import app.coroutines.QuestionAnalysisViewModelModule;
import app.coroutines.SchemeViewModelModule;
import app.coroutines.SchoolSearchViewModelModule;
import app.coroutines.SplashViewModelModule;
import app.coroutines.ViewDrawFragmentViewModelModule;
import app.coroutines.ViewTypeBottomSheetViewModelModule;
import app.coroutines.ViewerViewModelModule;
import app.coroutines.WebViewViewModelModule;
import app.modules.ViewModelComponentModule;

/**
 * A component whose lifetime is the life of the ViewModel.
 */
@Subcomponent(modules = {BaseActivityViewModelModule.class, BaseWebViewViewModelModule.class, ColorPickerViewModelModule.class, FilterViewModelModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, LoginViewModelModule.class, MyViewModelModule.class, NewWebViewViewModelModule.class, ViewModelComponentModule.class, PdfViewerViewModelModule.class, QuestionAnalysisViewModelModule.class, SchemeViewModelModule.class, SchoolSearchViewModelModule.class, SplashViewModelModule.class, ViewDrawFragmentViewModelModule.class, ViewTypeBottomSheetViewModelModule.class, ViewerViewModelModule.class, WebViewViewModelModule.class})
@ViewModelScoped
public abstract class ViewModelSubcomponent implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
