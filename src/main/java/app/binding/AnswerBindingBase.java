/*
 * Holds the three answer views as public final fields, assigned once in the constructor in the
 * order given, so callers reach them without a lookup. numVariables is a constant 0.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

public abstract class AnswerBindingBase extends BindingDefaults {
    public static final int numVariables;
    // views
    public final AppCompatImageView answerImage;
    public final AppCompatTextView answerNumber;
    public final AppCompatImageView commentaryImage;

    static {
        numVariables = 0;
    }

    public AnswerBindingBase(Object _bindingComponent, View _root,
            AppCompatImageView answerImage, AppCompatTextView answerNumber,
            AppCompatImageView commentaryImage) {
        super(_bindingComponent, _root, 0);
        this.answerImage = answerImage;
        this.answerNumber = answerNumber;
        this.commentaryImage = commentaryImage;
    }

}
