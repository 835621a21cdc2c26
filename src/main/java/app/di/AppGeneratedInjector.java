/*
 * Hilt entry point installed in the singleton component. SingletonComponent2 implements it, so
 * EduViewerApplication is member-injected through injectApplication.
 */
package app.di;

import com.ralrovel.eduzoneviewer.EduViewerApplication;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EduViewerApplication.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface AppGeneratedInjector {
  void injectApplication(EduViewerApplication eduViewerApplication);
}
