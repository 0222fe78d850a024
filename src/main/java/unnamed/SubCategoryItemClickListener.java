package unnamed;

import android.content.Intent;
import android.view.View;

import pl.velviren.app.android.quizcore.activity.LearnActivity;
import pl.velviren.app.android.quizcore.activity.SelectSubCategoryActivity;

/**
 * Click handler for a subcategory entry that either shows the locked-content dialog or opens
 * LearnActivity for the chosen category id.
 */
public class SubCategoryItemClickListener implements View.OnClickListener {
	
	final SelectSubCategoryActivity activity;
	
	public SubCategoryItemClickListener(SelectSubCategoryActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
        try {
        	activity.playSound(activity.bonusSoundId);

    		// The category id comes from the clicked view's tag. Without a tag, it falls back to
    		// the category's limit value, which by the rule below is locked unless the full
    		// version was purchased.
    		Integer catId = (Integer) v.getTag();
    		
    		if (catId == null) {
    			catId = SelectSubCategoryActivity.getCategory(activity).getLimit();
    		}
    		
    		// Locked when the application excludes the id, or when the id equals the limit and the
    		// full version is not purchased. For example, with a limit of 7, an id of 7 opens only
    		// after purchase.
    		if (activity.app.isExcludedId(catId) || 
    				(catId.intValue() == SelectSubCategoryActivity.getCategory(activity).getLimit() &&
    				!activity.app.isFullVersionPurchased())) {
    			Dialogs.showLockedContent(activity);
    		} else {
	    		Intent startLearn = new Intent(activity, LearnActivity.class);
	    		startLearn.putExtra("INTENT_CATEGORY_ID", catId);
	    		
	    		activity.startActivity(startLearn);
    		}
            
        } catch (Exception e) {
        	ErrorLogger.log(e);
        }
	}

}
