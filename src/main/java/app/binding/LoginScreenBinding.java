/*
 * Holds the login screen's views as final public fields, assigned once in the constructor.
 * BindingDefaults supplies the empty binding behaviour.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.ralrovel.eduzoneviewer.ui.customviews.PasswordEditText;
import com.ralrovel.eduzoneviewer.ui.customviews.RemovableEditText;

/**
 * Base of LoginBinding (activity_login): the views the login screen uses, in LoginBinding's
 * super-call order.
 */
public abstract class LoginScreenBinding extends BindingDefaults {
    public final AppCompatButton enterLogin;
    public final AppCompatTextView findId;
    public final AppCompatTextView findPassword;
    public final AppCompatTextView invalidMessage;
    public final AppCompatButton joinMembership;
    /**
     * The email and password inputs are the app's own custom edit texts, not plain AppCompat
     * views.
     */
    public final RemovableEditText inputEmail;
    public final PasswordEditText inputPassword;
    public final AppCompatTextView privacyPolicy;
    public final ConstraintLayout rootLayout;
    public final AppCompatTextView termsOfUse;

    /**
     * Five AppCompatTextView and two AppCompatButton parameters share types, so swapping two still
     * compiles and misplaces views. The argument order must match the subclass's super call
     * exactly.
     */
    public LoginScreenBinding(Object component, View root, AppCompatButton enterLogin,
            AppCompatTextView findId, AppCompatTextView findPassword, AppCompatTextView invalidMessage,
            AppCompatButton joinMembership, RemovableEditText inputEmail, PasswordEditText inputPassword,
            AppCompatTextView privacyPolicy, ConstraintLayout rootLayout, AppCompatTextView termsOfUse) {
        // No local fields: nothing here is observed, so a field change never triggers a rebind.
        super(component, root, 0);
        this.enterLogin = enterLogin;
        this.findId = findId;
        this.findPassword = findPassword;
        this.invalidMessage = invalidMessage;
        this.joinMembership = joinMembership;
        this.inputEmail = inputEmail;
        this.inputPassword = inputPassword;
        this.privacyPolicy = privacyPolicy;
        this.rootLayout = rootLayout;
        this.termsOfUse = termsOfUse;
    }
}
