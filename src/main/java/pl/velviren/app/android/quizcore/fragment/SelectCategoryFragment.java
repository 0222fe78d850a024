/*
 * Shows a list of category buttons. With a category id in the arguments it lists that category's
 * subcategories, resolved through getProductsById, after a button for the parent itself. Without
 * arguments it lists the top-level in-app products, plus a free button when rewarded video is
 * enabled. Each listed button carries its item's getLimit() value as its tag and is collected in
 * categoryButtons. Each button in categoryButtons gets a CategoryButtonClickListener built with
 * this fragment, and onResume repaints them all once the full version is owned.
 */
package pl.velviren.app.android.quizcore.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.velviren.app.android.quizcore.R;

import unnamed.CategoryButtonClickListener;
import unnamed.ErrorLogger;
import unnamed.MainMenuTab;
import unnamed.QuestionQuery;

public class SelectCategoryFragment extends QuizFragment {

    /**
     * Set from the arguments in onCreateView; without arguments it keeps whatever value it already
     * had.
     */
    private QuestionQuery selectedCategory;
    private CategoryListener listener;
    /**
     * Buttons that need a click listener and a repaint in onResume. The list is cleared at the
     * start of each onCreateView so a rebuilt view does not keep the old view's buttons.
     */
    private List<Button> categoryButtons = new ArrayList<Button>();
    /**
     * Defaults to 5; setScreenId lets the same class report another id, for example 12, which
     * QuizFragment names "SelectSubCategory".
     */
    private int screenId = 5;

    /**
     * Returns the current selected category.
     *
     * @return a {@link QuestionQuery} object.
     */
    public static QuestionQuery getSelectedCategory(SelectCategoryFragment fragment) {
        return fragment.selectedCategory;
    }

    /**
     * Returns the listener attached with select category fragment.
     *
     * @return an instance of {@link CategoryListener}
     */
    public static CategoryListener getListener(SelectCategoryFragment fragment) {
        return fragment.listener;
    }

    public void setScreenId(int screenId) {
        this.screenId = screenId;
    }

    @Override
    public int getScreenId() {
        return screenId;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View selectCategoryView = null;
        categoryButtons.clear();
        try {
            Bundle arguments = getArguments();
            if (arguments != null) {
                // getInt yields 0 when the key is absent from a non-null bundle.
                Integer categoryId = arguments.getInt("INTENT_CATEGORY_ID");
                selectedCategory = application.getProductsById().get(categoryId);
            }
            selectCategoryView = inflater.inflate(
                    R.layout.fragment_category_list, container, false);

            LinearLayout categoryButtonLayout = (LinearLayout)
                    selectCategoryView.findViewById(R.id.category_layout);
            Button freeCategory = (Button) selectCategoryView.findViewById(R.id.free_category_1);
            TextView categoryTitle = (TextView) selectCategoryView.findViewById(R.id.category_title);

            List<QuestionQuery> categoryItems = null;

            if (selectedCategory != null) { // Listing the subcategories of the selected category
                // The parent's button always gets the locked background here; onResume replaces it
                // when the full version is owned.
                freeCategory.setTag(selectedCategory.getLimit());
                freeCategory.setBackgroundResource(R.drawable.category_btn_price_locked);
                categoryButtons.add(freeCategory);
                // getOffset() is used as a string resource id, both for this title and for each
                // button's text.
                categoryTitle.setText(application.getString(selectedCategory.getOffset()));
                categoryItems = new ArrayList<QuestionQuery>();
                // Child ids are resolved through getProductsById in the order of getCategoryIds().
                for (int i = 0; i < selectedCategory.getCategoryIds().size(); i++) {
                    Integer id = selectedCategory.getCategoryIds().get(i);
                    categoryItems.add(application.getProductsById().get(id));
                }
            } else { // Listing the first level categories
                // Without rewarded video the free button is hidden and left out of
                // categoryButtons, so it gets no listener.
                if (!application.isRewardedVideoEnabled()) {
                    freeCategory.setVisibility(View.GONE);
                } else {
                    freeCategory.setTag(MainMenuTab.FREE_CATEGORY.getLimit());
                    categoryButtons.add(freeCategory);
                }
                categoryItems = application.getInAppProducts();
            }

            // A null or empty item list makes the method return null, so the fragment shows no
            // view even though the free or parent button was prepared.
            if (categoryItems != null && categoryItems.size() > 0) {
                LayoutInflater buttonInflater = LayoutInflater.from(getActivity());
                for (int i = 0; i < categoryItems.size(); i++) {
                    QuestionQuery product = categoryItems.get(i);
                    // Inflated with the layout as parent to get its layout params, but attached
                    // only by addView.
                    Button categoryButton = (Button) buttonInflater.inflate(
                            R.layout.button_category_list, categoryButtonLayout, false);
                    categoryButton.setText(product.getOffset());
                    categoryButton.setTag(product.getLimit());
                    // Excluded products get the locked background; other buttons keep the layout
                    // default.
                    if (application.isExcludedProduct(product)) {
                        categoryButton.setBackgroundResource(R.drawable.category_btn_price_locked);
                    }
                    categoryButtonLayout.addView(categoryButton);
                    categoryButtons.add(categoryButton);
                }

                // Listeners are attached after the loop, so the free or parent button added first
                // gets one too.
                for (Button categoryButton : categoryButtons) {
                    categoryButton.setOnClickListener(new CategoryButtonClickListener(this));
                }
            } else {
                selectCategoryView = null;
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
            selectCategoryView = null;
        }
        return selectCategoryView;
    }

    @Override
    public void onResume() {
        try {
            super.onResume();
            // Only the full-version flag is checked; without it the backgrounds chosen in
            // onCreateView stay.
            if (application.isFullVersionPurchased()) {
                for (Button btn : categoryButtons) {
                    btn.setBackgroundResource(R.drawable.category_button);
                }
            }
        } catch (Exception ex) {
            ErrorLogger.log(ex);
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            listener = (CategoryListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement MainMenuListener");
        }
    }

    /**
     * Interface for communication with activity.
     */
    public interface CategoryListener {

        /**
         * The fragment itself never calls this; isUnlocked is decided by the caller.
         */
        void onCategoryClicked(QuestionQuery category, boolean isUnlocked);
    }
}
