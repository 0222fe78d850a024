package unnamed;

import android.view.View;

import pl.velviren.app.android.quizcore.fragment.SelectCategoryFragment;

/**
 * Opens the category whose id the button's tag holds. The parent category's own button (in the
 * sub-category list) counts as blocked.
 */
public class CategoryButtonClickListener implements View.OnClickListener {

	final SelectCategoryFragment fragment;

	public CategoryButtonClickListener(final SelectCategoryFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(View v) {
		// The button's tag must be an Integer, or the cast throws.
		QuestionQuery category = this.fragment.application.getProductsById().get((Integer) v.getTag());
		// Blocked is decided by reference equality with the selected category.
		SelectCategoryFragment.getListener(this.fragment).onCategoryClicked(category,
				category == SelectCategoryFragment.getSelectedCategory(this.fragment));
	}

}
