/*
 * Forwards a tap to the fragment's public listener field as onCategoriesClicked; that field must
 * be set before any click, because it is not null-checked.
 */
package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SinglePlayerFragment;

/**
 * Opens the categories or the learn screen.
 */
public class CategorySelectClickListener implements View.OnClickListener {

	final SinglePlayerFragment fragment;

	public CategorySelectClickListener(final SinglePlayerFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		this.fragment.listener.onCategoriesClicked();
	}

}
