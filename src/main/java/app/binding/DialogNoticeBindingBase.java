/*
 * Keeps five notice-dialog views, one button and four text views, in final fields that the
 * constructor sets once. NoticeDialogBinding supplies them from its mapped slots.
 */
package app.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;


public abstract class DialogNoticeBindingBase extends BindingDefaults {
    public final AppCompatButton changeGoTo;
    public final AppCompatTextView dialogTitle;
    public final AppCompatTextView noti1;
    public final AppCompatTextView tvClose;
    public final AppCompatTextView tvDoNotShowWeek;

    /**
     * The parameter order is the button first, then the four text views. NoticeDialogBinding
     * passes slots 6, 1, 4, 8 and 7 in that order.
     */
    public DialogNoticeBindingBase(Object _bindingComponent, View _root, AppCompatButton changeGoTo, AppCompatTextView dialogTitle, AppCompatTextView noti1, AppCompatTextView tvClose, AppCompatTextView tvDoNotShowWeek) {
        super(_bindingComponent, _root, 0);
        this.changeGoTo = changeGoTo;
        this.dialogTitle = dialogTitle;
        this.noti1 = noti1;
        this.tvClose = tvClose;
        this.tvDoNotShowWeek = tvDoNotShowWeek;
    }
}
