package app.coroutines

import dagger.Module
import dagger.hilt.migration.DisableInstallInCheck

// The Hilt modules that the component copies in app/di list. Without Hilt's processor their
// bindings are written out by hand in those copies (ViewModelCImpl, ActivityRetainedComponentImpl),
// so each module only names itself to the component.

/** Hilt module of BaseActivityViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object BaseActivityViewModelModule

/** Hilt module of BaseWebViewViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object BaseWebViewViewModelModule

/** Hilt module of ColorPickerViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object ColorPickerViewModelModule

/** Hilt module of FilterViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object FilterViewModelModule

/** Hilt module of LoginViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object LoginViewModelModule

/** Hilt module of MyViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object MyViewModelModule

/** Hilt module of NewWebViewViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object NewWebViewViewModelModule

/** Hilt module of PdfViewerViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object PdfViewerViewModelModule

/** Hilt module of QuestionAnalysisViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object QuestionAnalysisViewModelModule

/** Hilt module of SchemeViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object SchemeViewModelModule

/** Hilt module of SchoolSearchViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object SchoolSearchViewModelModule

/** Hilt module of SplashViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object SplashViewModelModule

/** Hilt module of ViewDrawFragmentViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object ViewDrawFragmentViewModelModule

/** Hilt module of ViewTypeBottomSheetViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object ViewTypeBottomSheetViewModelModule

/** Hilt module of ViewerViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object ViewerViewModelModule

/** Hilt module of WebViewViewModel; ViewModelCImpl provides it. */
@Module
@DisableInstallInCheck
object WebViewViewModelModule

/** Activity-retained module 1; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule1

/** Activity-retained module 2; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule2

/** Activity-retained module 3; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule3

/** Activity-retained module 4; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule4

/** Activity-retained module 5; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule5

/** Activity-retained module 6; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule6

/** Activity-retained module 7; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule7

/** Activity-retained module 8; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule8

/** Activity-retained module 9; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule9

/** Activity-retained module 10; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule10

/** Activity-retained module 11; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule11

/** Activity-retained module 12; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule12

/** Activity-retained module 13; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule13

/** Activity-retained module 14; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule14

/** Activity-retained module 15; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule15

/** Activity-retained module 16; ActivityRetainedComponentImpl holds its bindings. */
@Module
@DisableInstallInCheck
object CoroutineModule16
