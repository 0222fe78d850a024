/*
 * Shows the sub-categories of one category as a column of buttons. onCreate reads the category id
 * from the intent, looks it up in the app's products and sets the title. It then inflates one
 * button per child id, tags it with the child's limit and wires it to the shared click listener
 * used by the back button. With no id or no matching product, the activity finishes. Every button
 * is kept in a list so onResume can switch them all to the default background once the full
 * version is bought.
 */
package pl.velviren.app.android.quizcore.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import pl.velviren.app.android.quizcore.R;

import unnamed.ErrorLogger;
import unnamed.QuestionQuery;
import unnamed.SubCategoryItemClickListener;

public class SelectSubCategoryActivity extends QuizActivity {

    private LinearLayout buttonContainer;
    private TextView titleView;
    private QuestionQuery category;
    private Button backButton;
    private Integer categoryId;
    /**
     * Holds the back button and every sub-category button, so onResume can restyle them together.
     */
    private List<Button> buttons = new ArrayList<Button>();

    /**
     * One listener instance handles both back and sub-category clicks, built with this activity.
     */
    private View.OnClickListener clickListener = new SubCategoryItemClickListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any failure is logged instead of crashing, which can leave a partly built list on
        // screen.
        try {
            super.onCreate(savedInstanceState);
            initSounds(false);
            setContentView(R.layout.select_sub_category);
            buttonContainer = (LinearLayout) findViewById(R.id.product_list_sub_categories);
            backButton = (Button) findViewById(R.id.back);
            titleView = (TextView) findViewById(R.id.category_title);
            backButton.setOnClickListener(clickListener);

            if (!app.isFullVersionPurchased()) {
                backButton.setBackgroundResource(R.drawable.button_free);
            }

            buttons.add(backButton);

            // null means no category was passed; intValue is called only after the null check.
            categoryId = null;

            if (getIntent().getExtras() != null && getIntent().getExtras().containsKey("INTENT_CATEGORY_ID")) {
                categoryId = getIntent().getExtras().getInt("INTENT_CATEGORY_ID");
            }

            if (categoryId != null) {
                category = (QuestionQuery) app.getProductsById().get(categoryId.intValue());
            }

            if (category != null) {
                titleView.setText(app.getString(category.getOffset()));
                LayoutInflater inflater = LayoutInflater.from(this);

                // For each child id of the category, one button is created from that child's
                // product entry.
                for (int i = 0; i < category.getCategoryIds().size(); i++) {
                    Integer subId = (Integer) category.getCategoryIds().get(i);
                    // A child id missing from the map leaves subCat null, so getOffset throws and
                    // the outer catch stops the loop at that point.
                    QuestionQuery subCat = (QuestionQuery) app.getProductsById().get(subId.intValue());

                    // The container is passed only for layout params (attach is false); the button
                    // is added explicitly below.
                    Button categoryButton = (Button) inflater.inflate(R.layout.sub_category_button, buttonContainer, false);
                    categoryButton.setText(subCat.getOffset());
                    categoryButton.setOnClickListener(clickListener);
                    // The tag carries the sub-category's limit for the click listener.
                    categoryButton.setTag(subCat.getLimit());

                    if (app.isExcludedProduct(subCat)) {
                        categoryButton.setBackgroundResource(R.drawable.button_free);
                    }

                    buttonContainer.addView(categoryButton);
                    buttons.add(categoryButton);
                }
            }
            else {
                finish();
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    protected void onResume() {
        try {
            super.onResume();

            // A purchase made while away shows on return. Nothing here sets the free background
            // again.
            if (app.isFullVersionPurchased()) {
                for (Button button : buttons) {
                    button.setBackgroundResource(R.drawable.button_default);
                }
            }
        } catch (Exception e) {
            ErrorLogger.log(e);
        }
    }

    @Override
    protected boolean usesBilling() {
        return true;
    }

    @Override
    protected String getTrackingName() {
        // With no category id, the name becomes "SelectSubCategory-null".
        return "SelectSubCategory-" + categoryId;
    }

    /**
     * Static accessor that gives other classes the private category.
     */
    public static QuestionQuery getCategory(SelectSubCategoryActivity activity) {
        return activity.category;
    }
}
