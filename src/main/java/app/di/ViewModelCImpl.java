/*
 * Supplies Hilt with the app's view models. getHiltViewModelMap maps each view model's fully
 * qualified class name to a SwitchingProvider, and that provider's get() builds the view model.
 * All providers share this instance and its singletonCImpl, which the static create helpers use to
 * reach network API providers, repositoryProvider and createRetriever. Nothing is cached here, so
 * each get() call returns a new view model with new repositories, AuthPrefs and helpers. The
 * sixteen indices fixed in the constructor must match the sixteen cases in SwitchingProvider.get.
 */
package app.di;

import androidx.lifecycle.ViewModel;

import app.common.Checks;
import app.common.DispatcherHolder;
import app.data.AuthPrefs;
import app.data.DefaultRepositoryHelper;
import app.data.HawkStore;
import app.data.ImageDownloader;
import app.data.LoginRepository;
import app.data.SearchRepository;
import app.data.SettingRepository;
import com.google.common.collect.ImmutableMap;
import app.pdf.PdfRenderHelper;
import app.melrolor.TrackerRepository;
import app.melrolor.source.DrawingDispatcher;
import app.melrolor.source.DrawingStore;
import app.melrolor.source.LocalDrawingSource;
import app.melrolor.source.RemoteDrawingSource;

import com.ralrovel.eduzoneviewer.ui.customviews.melrolor.DrawingInfoRepository;
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.BaseWebViewViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.FilterViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.NewWebViewViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.PdfViewerViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.QuestionAnalysisViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.SchoolSearchViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewTypeBottomSheetViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel;
import com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel;

import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Each instance builds its own sixteen providers, so two instances never share a provider object.
 */
public final class ViewModelCImpl extends ViewModelSubcomponent {
  /**
   * Parent singleton component and the only source of graph objects here. Providers and helpers
   * reach the API providers, repositoryProvider, createRetriever and createRepository through it.
   */
  public final ApplicationComponentImpl singletonCImpl;

  /**
   * One provider per view model, each fixed to an index at construction. These sixteen fields are
   * the values placed in the map by getHiltViewModelMap.
   */
  public SwitchingProvider baseActivityViewModel;

  public SwitchingProvider baseWebViewViewModel;

  public SwitchingProvider colorPickerViewModel;

  public SwitchingProvider filterViewModel;

  public SwitchingProvider loginViewModel;

  public SwitchingProvider myViewModel;

  public SwitchingProvider newWebViewViewModel;

  public SwitchingProvider pdfViewerViewModel;

  public SwitchingProvider questionAnalysisViewModel;

  public SwitchingProvider schemeViewModel;

  public SwitchingProvider schoolSearchViewModel;

  public SwitchingProvider splashViewModel;

  public SwitchingProvider viewDrawFragmentViewModel;

  public SwitchingProvider viewTypeBottomSheetViewModel;

  public SwitchingProvider viewerViewModel;

  public SwitchingProvider webViewViewModel;

  /**
   * Builds a new LoginRepository from networkApiProvider.get() and a fresh createRetriever()
   * result. BaseWebView, Login, My, NewWebView, Scheme, Splash, Viewer and WebView view models
   * each call it on their own.
   */
  public static LoginRepository createLoginRepository(ViewModelCImpl viewModelCImpl) {
    return new LoginRepository(viewModelCImpl.singletonCImpl.networkApiProvider.get(),
        viewModelCImpl.singletonCImpl.createRetriever());
  }

  /**
   * Builds a DrawingInfoRepository from the network API, four drawing sources and a retriever.
   * repositoryProvider.get() is called once per source, four times in all, so whether the sources
   * share one repository depends on how that provider returns instances. ViewDrawFragmentViewModel
   * and ViewerViewModel use it.
   */
  public static DrawingInfoRepository createMelroLorController(ViewModelCImpl viewModelCImpl) {
    return new DrawingInfoRepository(viewModelCImpl.singletonCImpl.networkApiProvider.get(),
        new LocalDrawingSource(viewModelCImpl.singletonCImpl.repositoryProvider.get()),
        new RemoteDrawingSource(viewModelCImpl.singletonCImpl.repositoryProvider.get()),
        new DrawingDispatcher(viewModelCImpl.singletonCImpl.repositoryProvider.get()),
        new DrawingStore(viewModelCImpl.singletonCImpl.repositoryProvider.get()),
        viewModelCImpl.singletonCImpl.createRetriever());
  }

  /**
   * Returns a new SearchRepository built from networkApiProvider and a retriever. Filter,
   * PdfViewer, SchoolSearch, Viewer and WebView view models take it.
   */
  public static SearchRepository createSessionRepository(ViewModelCImpl viewModelCImpl) {
    return new SearchRepository(viewModelCImpl.singletonCImpl.networkApiProvider.get(),
        viewModelCImpl.singletonCImpl.createRetriever());
  }

  /**
   * Returns a new SettingRepository. It is used by BaseWebView, ColorPicker, My, NewWebView,
   * PdfViewer, Splash, Viewer and WebView view models.
   */
  public static SettingRepository createPreferenceStore(ViewModelCImpl viewModelCImpl) {
    return new SettingRepository(viewModelCImpl.singletonCImpl.networkApiProvider.get(),
        viewModelCImpl.singletonCImpl.createRetriever());
  }

  /**
   * This is the one helper that reads trackerNetworkApiProvider instead of networkApiProvider. It
   * builds the TrackerRepository that BaseActivity, BaseWebView, Splash, Viewer and WebView view
   * models receive.
   */
  public static TrackerRepository createSchoolRepository(ViewModelCImpl viewModelCImpl) {
    return new TrackerRepository(viewModelCImpl.singletonCImpl.trackerNetworkApiProvider.get(),
        viewModelCImpl.singletonCImpl.createRetriever());
  }

  /**
   * Only singletonCImpl is stored. The providers are created after it is assigned, so they can
   * rely on it through this instance.
   */
  public ViewModelCImpl(ApplicationComponentImpl singletonCImpl,
      ActivityRetainedComponentImpl activityRetainedCImpl) {
    this.singletonCImpl = singletonCImpl;
    // Index n here must equal case n in SwitchingProvider.get; for example, index 4 produces a
    // LoginViewModel. Passing this gives each provider the instance that the static create helpers
    // read singletonCImpl from.
    this.baseActivityViewModel = new SwitchingProvider<>(singletonCImpl, this, 0);
    this.baseWebViewViewModel = new SwitchingProvider<>(singletonCImpl, this, 1);
    this.colorPickerViewModel = new SwitchingProvider<>(singletonCImpl, this, 2);
    this.filterViewModel = new SwitchingProvider<>(singletonCImpl, this, 3);
    this.loginViewModel = new SwitchingProvider<>(singletonCImpl, this, 4);
    this.myViewModel = new SwitchingProvider<>(singletonCImpl, this, 5);
    this.newWebViewViewModel = new SwitchingProvider<>(singletonCImpl, this, 6);
    this.pdfViewerViewModel = new SwitchingProvider<>(singletonCImpl, this, 7);
    this.questionAnalysisViewModel = new SwitchingProvider<>(singletonCImpl, this, 8);
    this.schemeViewModel = new SwitchingProvider<>(singletonCImpl, this, 9);
    this.schoolSearchViewModel = new SwitchingProvider<>(singletonCImpl, this, 10);
    this.splashViewModel = new SwitchingProvider<>(singletonCImpl, this, 11);
    this.viewDrawFragmentViewModel = new SwitchingProvider<>(singletonCImpl, this, 12);
    this.viewTypeBottomSheetViewModel = new SwitchingProvider<>(singletonCImpl, this, 13);
    this.viewerViewModel = new SwitchingProvider<>(singletonCImpl, this, 14);
    this.webViewViewModel = new SwitchingProvider<>(singletonCImpl, this, 15);
  }

  @Override
  public final Map<String, Object> getHiltViewModelAssistedMap() {
    return ImmutableMap.of();
  }

  @Override
  public final Map<String, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
    // Receives the same constant 16 as the builder size below. The expected size only presizes the
    // builder and does not limit the number of entries.
    Checks.checkNonNegative(16, "expectedSize");
    ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(16);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel", baseActivityViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.BaseWebViewViewModel", baseWebViewViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel", colorPickerViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.FilterViewModel", filterViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel", loginViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel", myViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.NewWebViewViewModel", newWebViewViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.PdfViewerViewModel", pdfViewerViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.QuestionAnalysisViewModel", questionAnalysisViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel", schemeViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.SchoolSearchViewModel", schoolSearchViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel", splashViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel", viewDrawFragmentViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.ViewTypeBottomSheetViewModel", viewTypeBottomSheetViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel", viewerViewModel);
    builder.put("com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel", webViewViewModel);
    // ImmutableMap.Builder.build throws IllegalArgumentException on duplicate keys, so each class
    // name may appear only once.
    return builder.build();
  }

  // Builds the view model whose index was given at construction.
  public static final class SwitchingProvider<T> implements dagger.internal.Provider<T> {
    public final ApplicationComponentImpl singletonCImpl;

    public final ViewModelCImpl viewModelCImpl;

    /**
     * Picks the case in get(). Valid values are 0 to 15, matching the constructor assignments in
     * ViewModelCImpl.
     */
    public final int id;

    public SwitchingProvider(ApplicationComponentImpl singletonCImpl, ViewModelCImpl viewModelCImpl,
        int id) {
      this.singletonCImpl = singletonCImpl;
      this.viewModelCImpl = viewModelCImpl;
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final T get() {
      switch (id) {
        case 0: // com.ralrovel.eduzoneviewer.ui.viewmodels.BaseActivityViewModel 
        // createRepository comes from singletonCImpl rather than a static helper; cases 0, 7, 8,
        // 9, 11 and 15 use it.
        return (T) new BaseActivityViewModel(ViewModelCImpl.createSchoolRepository(viewModelCImpl), singletonCImpl.createRepository());

        case 1: // com.ralrovel.eduzoneviewer.ui.viewmodels.BaseWebViewViewModel 
        // Each AuthPrefs here is a new object, so no two view models share one.
        return (T) new BaseWebViewViewModel(new AuthPrefs(), ViewModelCImpl.createLoginRepository(viewModelCImpl), ViewModelCImpl.createPreferenceStore(viewModelCImpl), ViewModelCImpl.createSchoolRepository(viewModelCImpl));

        case 2: // com.ralrovel.eduzoneviewer.ui.viewmodels.ColorPickerViewModel 
        return (T) new ColorPickerViewModel(ViewModelCImpl.createPreferenceStore(viewModelCImpl));

        case 3: // com.ralrovel.eduzoneviewer.ui.viewmodels.FilterViewModel 
        return (T) new FilterViewModel(ViewModelCImpl.createSessionRepository(viewModelCImpl));

        case 4: // com.ralrovel.eduzoneviewer.ui.viewmodels.LoginViewModel 
        return (T) new LoginViewModel(ViewModelCImpl.createLoginRepository(viewModelCImpl), new AuthPrefs());

        case 5: // com.ralrovel.eduzoneviewer.ui.viewmodels.MyViewModel 
        return (T) new MyViewModel(new AuthPrefs(), ViewModelCImpl.createLoginRepository(viewModelCImpl), ViewModelCImpl.createPreferenceStore(viewModelCImpl));

        case 6: // com.ralrovel.eduzoneviewer.ui.viewmodels.NewWebViewViewModel 
        return (T) new NewWebViewViewModel(new AuthPrefs(), ViewModelCImpl.createLoginRepository(viewModelCImpl), ViewModelCImpl.createPreferenceStore(viewModelCImpl));

        case 7: // com.ralrovel.eduzoneviewer.ui.viewmodels.PdfViewerViewModel 
        // checkNotNullFromProvides throws NullPointerException if the static
        // DispatcherHolder.dispatcher is still null when this case runs; case 14 does the same
        // check.
        return (T) new PdfViewerViewModel(new PdfRenderHelper(Preconditions.checkNotNullFromProvides(DispatcherHolder.dispatcher)), ViewModelCImpl.createSessionRepository(viewModelCImpl), new DefaultRepositoryHelper(), singletonCImpl.createRepository(), ViewModelCImpl.createPreferenceStore(viewModelCImpl), new AuthPrefs());

        case 8: // com.ralrovel.eduzoneviewer.ui.viewmodels.QuestionAnalysisViewModel 
        return (T) new QuestionAnalysisViewModel(singletonCImpl.createRepository());

        case 9: // com.ralrovel.eduzoneviewer.ui.viewmodels.SchemeViewModel 
        // HawkStore is constructed new here and in case 11, and nowhere else.
        return (T) new SchemeViewModel(new AuthPrefs(), singletonCImpl.createRepository(), new HawkStore(), ViewModelCImpl.createLoginRepository(viewModelCImpl));

        case 10: // com.ralrovel.eduzoneviewer.ui.viewmodels.SchoolSearchViewModel 
        return (T) new SchoolSearchViewModel(ViewModelCImpl.createSessionRepository(viewModelCImpl));

        case 11: // com.ralrovel.eduzoneviewer.ui.viewmodels.SplashViewModel 
        return (T) new SplashViewModel(new AuthPrefs(), singletonCImpl.createRepository(), new HawkStore(), ViewModelCImpl.createLoginRepository(viewModelCImpl), ViewModelCImpl.createPreferenceStore(viewModelCImpl), ViewModelCImpl.createSchoolRepository(viewModelCImpl));

        case 12: // com.ralrovel.eduzoneviewer.ui.viewmodels.ViewDrawFragmentViewModel 
        return (T) new ViewDrawFragmentViewModel(ViewModelCImpl.createMelroLorController(viewModelCImpl));

        case 13: // com.ralrovel.eduzoneviewer.ui.viewmodels.ViewTypeBottomSheetViewModel 
        // This is the only view model that gets no repository, just a new ImageDownloader.
        return (T) new ViewTypeBottomSheetViewModel(new ImageDownloader());

        case 14: // com.ralrovel.eduzoneviewer.ui.viewmodels.ViewerViewModel 
        // This case builds seven dependencies, including a full DrawingInfoRepository with its
        // four sources, so it is among the costliest cases to run.
        return (T) new ViewerViewModel(new PdfRenderHelper(Preconditions.checkNotNullFromProvides(DispatcherHolder.dispatcher)), ViewModelCImpl.createMelroLorController(viewModelCImpl), ViewModelCImpl.createSessionRepository(viewModelCImpl), new ImageDownloader(), ViewModelCImpl.createPreferenceStore(viewModelCImpl), ViewModelCImpl.createLoginRepository(viewModelCImpl), ViewModelCImpl.createSchoolRepository(viewModelCImpl));

        case 15: // com.ralrovel.eduzoneviewer.ui.viewmodels.WebViewViewModel 
        return (T) new WebViewViewModel(new AuthPrefs(), ViewModelCImpl.createLoginRepository(viewModelCImpl), ViewModelCImpl.createPreferenceStore(viewModelCImpl), ViewModelCImpl.createSchoolRepository(viewModelCImpl), new DefaultRepositoryHelper(), ViewModelCImpl.createSessionRepository(viewModelCImpl), singletonCImpl.createRepository());

        // Any id outside 0 to 15 reaches this default and throws an AssertionError that carries
        // the id.
        default: throw new AssertionError(id);
      }
    }
  }
}
