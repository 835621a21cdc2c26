/*
 * Abstract base holding one text view and a public message field that starts null; subclasses
 * implement setMessage. DEFAULT_INDEX is the constant 0.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;


public abstract class MessageBinding extends BindingDefaults {
    public static final int DEFAULT_INDEX;
    public final AppCompatTextView messageView;
    public String message;

    public MessageBinding(Object object, View view, AppCompatTextView messageView) {
        super(object, view, 0);
        this.messageView = messageView;
    }

    public abstract void setMessage(String message);
    static {
        DEFAULT_INDEX = 0;
    }
}
