/*
 * Holds one public final LottieAnimationView, set once in the constructor, and forwards the
 * component and root to BindingDefaults.
 */
package app.binding;

import android.view.View;

import com.airbnb.lottie.LottieAnimationView;

public abstract class DownloadBindingBase extends BindingDefaults {
    // views
    public final LottieAnimationView animationView;

    public DownloadBindingBase(Object _bindingComponent, View _root,
            LottieAnimationView animationView) {
        super(_bindingComponent, _root, 0);
        this.animationView = animationView;
    }

}
