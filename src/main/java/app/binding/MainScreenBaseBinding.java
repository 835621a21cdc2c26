/*
 * Abstract holder for eight final view references on a main screen: six image views, a
 * ConstraintLayout, a text view and a FragmentContainerView. A subclass maps them from its layout
 * and passes them to the constructor, which stores each one. It passes the root and a fixed 0 to
 * BindingDefaults.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainScreenBaseBinding extends BindingDefaults {

    public final AppCompatImageView close;
    public final ConstraintLayout pastExamTitleArea;
    public final AppCompatImageView titleLogo;
    public final AppCompatTextView titleName;
    public final AppCompatImageView goBack;
    public final AppCompatImageView notiListBtn;
    public final AppCompatImageView notiSetBtn;
    public final FragmentContainerView webViewContainer;

    /**
     * Parameters come in a different order from the field declarations. Callers must follow this
     * signature: close, goBack, notiListBtn, notiSetBtn, pastExamTitleArea, titleLogo, titleName,
     * webViewContainer. Swapping two views of the same type would compile but bind the wrong view.
     */
    public MainScreenBaseBinding(Object bindingComponent, View view, AppCompatImageView close,
                                 AppCompatImageView goBack,
                                 AppCompatImageView notiListBtn,
                                 AppCompatImageView notiSetBtn,
                                 ConstraintLayout pastExamTitleArea,
                                 AppCompatImageView titleLogo,
                                 AppCompatTextView titleName,
                                 FragmentContainerView webViewContainer) {
        super(bindingComponent, view, 0);
        this.close = close;
        this.goBack = goBack;
        this.notiListBtn = notiListBtn;
        this.notiSetBtn = notiSetBtn;
        this.pastExamTitleArea = pastExamTitleArea;
        this.titleLogo = titleLogo;
        this.titleName = titleName;
        this.webViewContainer = webViewContainer;
    }
}
