/*
 * Lets the driver pick one of three loan amounts and passes the chosen one to
 * LoanValidateActivity. The three price fields feed both the labels in tvUnit1 to tvUnit3 and
 * selectedPrice, so the amount shown and the amount sent come from the same value. Tapping a
 * package layout calls highlightPackage, which restyles all three packages and makes the join
 * button clickable, then stores that package's price. The join button reads selectedPrice at tap
 * time, and a RESULT_OK from the validation screen is relayed back before this screen closes.
 */
package lozi.loship_driver.screens.loan.package_;

import androidx.core.content.ContextCompat;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import lozi.loship_driver.R;
import lozi.loship_driver.common.activity.BaseActivity;
import lozi.loship_driver.screens.loan.validate.LoanValidateActivity;
import lozi.loship_driver.widget.ActionbarDriver;

import unnamed.FormatUtils;

import androidx.core.content.ContextCompat;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SelectPackageActivity extends BaseActivity {
	/**
	 * Shared factory with no state; see createIntent.
	 */
	public static final Launcher launcher = new Launcher(null);
	/**
	 * Starts equal to price1 (1,000,000) before any pick, so a join tap without a selection would
	 * send that amount; the button is kept unclickable until highlightPackage runs.
	 */
	public double selectedPrice = 1E06;
	/**
	 * Amounts are doubles: 1E06 is 1,000,000, 3E06 is 3,000,000 and 5E06 is 5,000,000. Changing
	 * one changes both its label and the amount sent.
	 */
	public double price1 = 1E06;
	public double price2 = 3E06;
	public double price3 = 5E06;
	public HashMap _$_findViewCache;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Relaying RESULT_OK lets GuideActivity, which started this screen, close too.
		// The request code 1992 is not checked.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_package);
		((Button) this._$_findCachedViewById(R.id.btnJoin)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				SelectPackageActivity activity = SelectPackageActivity.this;
				// selectedPrice is read when the button is tapped, not when the listener is built;
				// for example, after a tap on layoutPrice2 it is 3,000,000.
				Intent intent = LoanValidateActivity.Launcher.createIntent(activity, SelectPackageActivity.this.selectedPrice);
				activity.startActivityForResult(intent, 1992);
			}
		});
		// The join button stays disabled until a package is picked
		Button button = (Button) this._$_findCachedViewById(R.id.btnJoin);
		Intrinsics.checkExpressionValueIsNotNull(button, "btnJoin");
		// setOnClickListener marks a view clickable, so this call has to come after the listener
		// is attached above, or the button would start out clickable.
		button.setClickable(false);
		((ActionbarDriver) this._$_findCachedViewById(R.id.actionBar)).setBackListener(new ActionbarDriver.BackListener() {
			@Override
			public final void onBack() {
				SelectPackageActivity.this.finish();
			}
		});
		TextView textView = (TextView) this._$_findCachedViewById(R.id.tvUnit1);
		Intrinsics.checkExpressionValueIsNotNull(textView, "tvUnit1");
		// The labels are formatted from the same fields that the click handlers below copy into
		// selectedPrice.
		textView.setText(FormatUtils.formatNumberGerman(this.price1));
		textView = (TextView) this._$_findCachedViewById(R.id.tvUnit2);
		Intrinsics.checkExpressionValueIsNotNull(textView, "tvUnit2");
		textView.setText(FormatUtils.formatNumberGerman(this.price2));
		textView = (TextView) this._$_findCachedViewById(R.id.tvUnit3);
		Intrinsics.checkExpressionValueIsNotNull(textView, "tvUnit3");
		textView.setText(FormatUtils.formatNumberGerman(this.price3));
		((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice1)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				// The styles change first and the price is recorded after; both run on the main
				// thread before any join tap can read the price.
				SelectPackageActivity.this.highlightPackage(1);
				SelectPackageActivity.this.selectedPrice = SelectPackageActivity.this.price1;
			}
		});
		((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice2)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				SelectPackageActivity.this.highlightPackage(2);
				SelectPackageActivity.this.selectedPrice = SelectPackageActivity.this.price2;
			}
		});
		((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice3)).setOnClickListener(new View.OnClickListener() {
			@Override
			public final void onClick(View it) {
				SelectPackageActivity.this.highlightPackage(3);
				SelectPackageActivity.this.selectedPrice = SelectPackageActivity.this.price3;
			}
		});
	}

	// Marks the chosen package and enables the join button
	public final void highlightPackage(int packageSelected) {
		// Each case styles all three layouts and labels, so the previous selection is cleared
		// without being tracked. A value other than 1, 2 or 3 matches no case and leaves the
		// styles as they were, yet the join button below is still enabled.
		switch (packageSelected) {
			case 1:
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice1)).setBackgroundResource(R.drawable.bg_red_eo_radius_10);
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice2)).setBackgroundResource(R.drawable.bg_gray_strock_radius);
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice3)).setBackgroundResource(R.drawable.bg_gray_strock_radius);
				((TextView) this._$_findCachedViewById(R.id.tvUnit1)).setTextColor(ContextCompat.getColor(this, R.color.white));
				((TextView) this._$_findCachedViewById(R.id.tvUnit2)).setTextColor(ContextCompat.getColor(this, R.color.gray_4f));
				((TextView) this._$_findCachedViewById(R.id.tvUnit3)).setTextColor(ContextCompat.getColor(this, R.color.gray_4f));
				break;
			case 2:
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice1)).setBackgroundResource(R.drawable.bg_gray_strock_radius);
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice2)).setBackgroundResource(R.drawable.bg_red_eo_radius_10);
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice3)).setBackgroundResource(R.drawable.bg_gray_strock_radius);
				((TextView) this._$_findCachedViewById(R.id.tvUnit1)).setTextColor(ContextCompat.getColor(this, R.color.gray_4f));
				((TextView) this._$_findCachedViewById(R.id.tvUnit2)).setTextColor(ContextCompat.getColor(this, R.color.white));
				((TextView) this._$_findCachedViewById(R.id.tvUnit3)).setTextColor(ContextCompat.getColor(this, R.color.gray_4f));
				break;
			case 3:
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice1)).setBackgroundResource(R.drawable.bg_gray_strock_radius);
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice2)).setBackgroundResource(R.drawable.bg_gray_strock_radius);
				((ConstraintLayout) this._$_findCachedViewById(R.id.layoutPrice3)).setBackgroundResource(R.drawable.bg_red_eo_radius_10);
				((TextView) this._$_findCachedViewById(R.id.tvUnit1)).setTextColor(ContextCompat.getColor(this, R.color.gray_4f));
				((TextView) this._$_findCachedViewById(R.id.tvUnit2)).setTextColor(ContextCompat.getColor(this, R.color.gray_4f));
				((TextView) this._$_findCachedViewById(R.id.tvUnit3)).setTextColor(ContextCompat.getColor(this, R.color.white));
				break;
		}

		((Button) this._$_findCachedViewById(R.id.btnJoin)).setBackgroundResource(R.drawable.bg_red_ed_radius);
		// The join button gets its active background and becomes clickable on every call; nothing
		// in this class turns it back off.
		Button button = (Button) this._$_findCachedViewById(R.id.btnJoin);
		Intrinsics.checkExpressionValueIsNotNull(button, "btnJoin");
		button.setClickable(true);
	}

	// Looks up a view by id once and caches it
	public View _$_findCachedViewById(int id) {
		if (this._$_findViewCache == null) {
			this._$_findViewCache = new HashMap();
		}

		View view = (View) this._$_findViewCache.get(id);
		// A null result is stored but reads back as null, so a missing id is searched again on
		// each call.
		if (view == null) {
			view = this.findViewById(id);
			this._$_findViewCache.put(id, view);
		}

		return view;
	}

	public static final class Launcher {

		public final Intent createIntent(Activity from) {
			// Throws if from is null; the intent carries no extras, so the screen always opens
			// with selectedPrice at price1.
			Intrinsics.checkParameterIsNotNull(from, "from");
			return new Intent(from, SelectPackageActivity.class);
		}

		public Launcher() {
		}

		public Launcher(DefaultConstructorMarker marker) {
			this();
		}
	}
}
