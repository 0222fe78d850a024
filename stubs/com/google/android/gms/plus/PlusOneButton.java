// Stands in for the Google+ "+1" button: a plain button whose click hands a plain intent on.
package com.google.android.gms.plus;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.Button;

public class PlusOneButton extends Button {
	public interface OnPlusOneClickListener {
		void onPlusOneClick(Intent intent);
	}

	private String url;
	private int requestCode;
	private OnPlusOneClickListener listener;

	public PlusOneButton(Context context) {
		this(context, null);
	}

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	public void initialize(String url, int requestCode) {
		this.url = url;
		this.requestCode = requestCode;
	}

	public void initialize(String url, OnPlusOneClickListener listener) {
		this.url = url;
		this.listener = listener;
	}

	@Override
	public boolean performClick() {
		super.performClick();
		// Unlike the Play services button, whose click starts the +1 flow, this stub only builds a
		// view intent for the URL.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (listener != null) {
			listener.onPlusOneClick(intent);
		} else {
			((Activity) getContext()).startActivityForResult(intent, requestCode);
		}
		return true;
	}
}
