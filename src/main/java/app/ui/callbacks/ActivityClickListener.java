/*
 * Click listener that branches on the kind it was built with. Kind 0 treats the target as a
 * LoginActivity, returns an OK result and finishes it. Any other kind treats the target as a
 * ColorPickerDialog and dismisses it.
 */
package app.ui.callbacks;

import android.content.Intent;
import android.view.View;

import com.ralrovel.eduzoneviewer.ui.activities.LoginActivity;

import app.dialog.ColorPickerDialog;
import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;

	public ActivityClickListener(int paramInt, Object paramObject) {
		this.kind = paramInt;
		this.target = paramObject;
	}

	@Override
	public final void onClick(View paramView) {
		switch (kind) {
		case 0:
			// The target is cast according to kind, so a kind that does not match the target's
			// type throws ClassCastException here or at the dialog cast.
			LoginActivity loginActivity1 = (LoginActivity)this.target;
			int i = LoginActivity.defaultCode;
			Intrinsics.checkNotNullParameter(loginActivity1, "this$0");
			Intent intent = new Intent();
			// The boolean extra is set only when the web view URL equals one of these two paths.
			// For any other URL the result intent has no extras.
			if (Intrinsics.areEqual(loginActivity1.getWebViewUrl(), "/exam/storageBox.asp") || Intrinsics.areEqual(loginActivity1.getWebViewUrl(), "/Alarm/pushList.asp"))
				intent.putExtra("EXTRA_WEBVIEW_URL", true);
			loginActivity1.setResult(-1, intent);
			loginActivity1.finish();
			return;
		default:
			ColorPickerDialog colorPickerDialog = (ColorPickerDialog)this.target;
			int j = ColorPickerDialog.DEFAULT_INDEX;
			Intrinsics.checkNotNullParameter(colorPickerDialog, "this$0");
			colorPickerDialog.dismiss();
			return;
		}
	}
}
