/*
 * Shows the hint balance and the ways to earn more hints, and launches the page, store or app
 * listing the player taps. Every resume first rewards hint apps found installed and then rebuilds
 * the balance and the app rows, so a reward earned while the player was away shows at once. One
 * click handler serves both fixed buttons and every app row. Rows are told apart by view id, and
 * an app row carries its package name as its tag.
 */
package pl.velviren.app.android.quizcore.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import pl.velviren.app.android.quizcore.R;

import unnamed.AnalyticsTracker;
import unnamed.ErrorLogger;
import unnamed.HintApp;

/**
 * Ways to earn hints: installing the listed apps (rewarded once when found installed on resume),
 * liking the Facebook page and rating this app (each rewarded once).
 */
public class FreeHintsActivity extends QuizActivity implements View.OnClickListener {

	private TextView countView;
	private LinearLayout appsList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		try {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.activity_free_hints);
			countView = (TextView) findViewById(R.id.free_hints_count);
			appsList = (LinearLayout) findViewById(R.id.free_hints_list);
			Button facebookButton = (Button) findViewById(R.id.free_hints_facebook);
			facebookButton.setText(getString(R.string.hints_for_facebook, app.getHintsForFacebook()));
			facebookButton.setOnClickListener(this);
			Button rateButton = (Button) findViewById(R.id.free_hints_rate);
			rateButton.setText(getString(R.string.hints_for_rating, app.getHintsForRating()));
			rateButton.setOnClickListener(this);
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	protected void onResume() {
		try {
			super.onResume();
			// Runs before showHints so that the balance and the "given" labels already include
			// apps installed since the screen was last shown.
			app.giveHintsForInstalledApps();
			showHints();
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	/**
	 * Fills the balance text and one inflated row per hint app. A row shows the app's hint count,
	 * or a "given" text once the app has paid out.
	 */
	private void showHints() {
		countView.setText(getString(R.string.hints_balance, app.getHintsCount()));
		// showHints runs on every resume, so the old rows are removed first; without this, each
		// return to the screen would add the rows again.
		appsList.removeAllViews();
		LayoutInflater inflater = LayoutInflater.from(this);
		for (HintApp hintApp : app.getHintApps()) {
			// Inflated with the list as parent so the row gets the list's layout params, but not
			// attached yet; addView attaches it below.
			View item = inflater.inflate(R.layout.free_hints_item, appsList, false);
			((ImageView) item.findViewById(R.id.hint_app_icon)).setImageResource(hintApp.getIconResId());
			((TextView) item.findViewById(R.id.hint_app_name)).setText(hintApp.getNameResId());
			((TextView) item.findViewById(R.id.hint_app_hints)).setText(app.isHintGivenForApp(hintApp)
					? getString(R.string.hints_given) : getString(R.string.hints_for_app, hintApp.getHintsCount()));
			// onClick's final branch reads this package name to open the store entry for that app.
			item.setTag(hintApp.getPackageName());
			item.setOnClickListener(this);
			appsList.addView(item);
		}
	}

	@Override
	public void onClick(View v) {
		try {
			if (v.getId() == R.id.free_hints_facebook) {
				app.giveHintsForFacebook();
				Intent intent;
				try {
					// getPackageInfo throws when the package is not installed, so the catch picks
					// the web address instead of the app-scheme URI.
					getPackageManager().getPackageInfo("com.facebook.katana", 0);
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
				} catch (Exception e) {
					intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/ExampleStudio"));
				}
				startActivity(intent);
			} else if (v.getId() == R.id.free_hints_rate) {
				app.giveHintsForRating();
				// The store listing is built from this app's own package name.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.getPackageName())));
			} else {
				// Any other click comes from an app row, whose tag is the package name set in
				// showHints.
				AnalyticsTracker.openStore(this, (String) v.getTag());
			}
			// Only the balance is refreshed here; the app rows keep their labels until the next
			// resume.
			countView.setText(getString(R.string.hints_balance, app.getHintsCount()));
		} catch (Exception e) {
			ErrorLogger.log(e);
		}
	}

	@Override
	protected String getTrackingName() {
		return "FreeHints";
	}

	@Override
	protected boolean usesBilling() {
		return false;
	}
}
