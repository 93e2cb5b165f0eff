/*
 * Runs the paywall screen: a two-page pager with a personal subscription page and a corporate key
 * page. On create it starts a subscription check, resolves the user's email, builds the pager and
 * tabs, and on the first visit chains guided tutorial bubbles across both pages. Results come back
 * through the IBillingResult callbacks, which update the shared info text, the corporate key
 * controls and the cached price list. Key activation blocks touches and shows a spinner until
 * onCorporateResult clears both. The user's email is kept in the "prefsuseremail" preference, and
 * a local broadcast refreshes an open demo dialog after an account is picked.
 */
package com.fenvidex.phone2crm.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.SkuDetails;
import com.google.android.gms.common.AccountPicker;
import com.google.android.material.tabs.TabLayout;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.billing.BillingUtils;
import com.fenvidex.phone2crm.billing.Corporate;
import com.fenvidex.phone2crm.billing.IBillingResult;
import com.fenvidex.phone2crm.billing.Subscriptions;
import com.fenvidex.phone2crm.fragments.BillingFirstFragment;
import com.fenvidex.phone2crm.fragments.BillingSecondFragment;
import com.fenvidex.phone2crm.tools.Log;
import com.fenvidex.phone2crm.tools.PaymentStatus;
import com.fenvidex.phone2crm.tools.Prefs;
import com.fenvidex.phone2crm.tools.Utils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import smartdevelop.ir.eram.showcaseviewlib.GuideView;
import smartdevelop.ir.eram.showcaseviewlib.config.DismissType;

/**
 * Implements IBillingResult so that the Subscriptions and Corporate helpers, which are each built
 * with this activity as the callback target, report back here.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class BillingActivity extends BaseActivity implements IBillingResult {

	private ViewPager viewPager;
	private TabLayout tabLayout;
	private final String TAG = "BillingActivity";
	// Matched in onActivityResult to recognise the account picker started by getGEmail.
	private final int EMAIL_REQUEST_CODE = 4002;
	// Used only inside this activity: onActivityResult sends it after saving a picked email, and
	// br listens for it to refill the demo dialog's email button.
	private final String BROADCAST_ACTION = "com.magneticonemobileworks.call2crm.try.corporate.key";
	// Receiver for the most recent demo dialog email tap; it is replaced on each tap and
	// unregistered in onDestroy.
	private BroadcastReceiver br;
	// billing
	private BillingFirstFragment billingFirstFragment = null;
	private BillingSecondFragment billingSecondFragment = null;
	// True while the corporate tab at position 1 is selected; the page scroll listener reads it to
	// decide when to start the second tutorial.
	private boolean isSecondActivity = false;
	private String phoneEmail = null;
	// Number of months chosen in the corporate purchase dialog, either 1 or 12, and sent as the
	// package value of the purchase URL.
	private int currTypePlan = 1;
	// Set once a subscription or corporate key is confirmed; while it is true, changePage leaves
	// the info text alone and getSubscrTextForCorporateTab returns null.
	private boolean isHasSubscr = false;
	public static final String IS_OPEN_CORPORATE_FRAGMENT = "is_open_corporate_fragment";

	//prices
	public static final String PREFS_SKU_PRICE = "sku_prc5";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_billing);
		Utils.fbAnalytics(this, "Paywall_Show", "", "", "", 1);
		// init looks up views from activity_billing, so it must run after setContentView.
		setActionBar();
		init();
	}

	private void setActionBar() {
		ActionBar actionBar = getSupportActionBar();
		if (actionBar == null) {
			return;
		}
		actionBar.setDisplayHomeAsUpEnabled(true);
		actionBar.setBackgroundDrawable(new ColorDrawable( getResources().getColor(R.color.colorExpGroup) ) );

		LayoutInflater layoutInflater = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE);
		// The inflated tool_layout carries the title text, and DISPLAY_SHOW_CUSTOM makes the bar
		// show this custom view.
		View customView = layoutInflater.inflate(R.layout.tool_layout, null);
		TextView tvTitleTest = (TextView) customView.findViewById(R.id.tvTitleTest);
		tvTitleTest.setText(getResources().getString(R.string.billing));
		actionBar.setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
		actionBar.setCustomView(customView);
	}

	// Made visible while a purchase or key check is in flight; the result callbacks hide it again.
	private ProgressBar pbBilling;

	private void init() {
		try {
			pbBilling = findViewById(R.id.pbBilling);
			viewPager = findViewById(R.id.viewpager);
			tabLayout = findViewById(R.id.tabs);
			// The check runs asynchronously from here on, and its outcome arrives through
			// onSubscriptionResult and onSubscriptionDetail.
			Subscriptions subscr = new Subscriptions(this, this);
			subscr.checkSubscription();
			// The return value is ignored here, but if no email is stored or found on the device
			// this already opens the account picker.
			getUserEmail();
			// Both fragments must exist before setupViewPager, which adds them to the adapter in
			// tab order.
			billingFirstFragment = new BillingFirstFragment();
			billingSecondFragment = new BillingSecondFragment();
			setupViewPager(viewPager);
			boolean openCorporate = getIntent().getBooleanExtra(IS_OPEN_CORPORATE_FRAGMENT, false);
			setupTabLayout(openCorporate);
			// On the first visit the page listener is not attached yet; showFirstIntro attaches it
			// at the end of its chain, so the second tutorial cannot fire before the first one
			// finishes.
			if (!Prefs.getBoolPrefsByKey(BillingActivity.this, "prefstutorialshowedforbilling", false)) {
				new Handler().postDelayed(() -> showFirstIntro(getResources().getString(R.string.subs_period), getResources().getString(R.string.billing_desc_for_term),
						R.id.rgSku, 1), 100);
			} else {
				viewPager.addOnPageChangeListener(onPageChangeListener);
			}
		} catch (Exception ex) {
			Log.e(TAG, "init E: " + ex.getMessage());
		}
	}

	// Returns null once a subscription is known; callers read null as "keep the default text" or
	// as an empty string.
	private String getSubscrTextForCorporateTab() {
		if(isHasSubscr) {
			return null;
		}
		String info = getString(R.string.no_subscription_message);
		// The appended period guarantees a match: group 1 is the text before the first period, and
		// group 2 is that period plus everything after it.
		info = Utils.hidePartStr(info + ".", "^([^\\.]+)(\\..*)?$",2, "");
		return info;
	}

	// With hvSubscr true, shows the corporate message followed by the expiry date that
	// checkCorporateKeyAsyncShowResult saved. Otherwise, on tab 1 it uses the corporate-tab text,
	// and on tab 0 or on a null result it keeps no_subscription_message.
	private void setDataForSubscriptionInfo(boolean hvSubscr) {
		int tabPos = tabLayout.getSelectedTabPosition();
		Log.hd(TAG, String.format("setDataForSubscriptionInfo tab %d; hvSubscr: %s", tabPos, hvSubscr));
		String info = getString(R.string.no_subscription_message);
		if (hvSubscr) {
			String date = Prefs.getStringPrefsByKey(BillingActivity.this, "expiredcorpdate");
			info = String.format("%s %s", getResources().getString(R.string.have_corp_key_message), date);
			isHasSubscr = true;
		} else if (tabPos == 1) {
			String pInfo =  getSubscrTextForCorporateTab();
			if (pInfo != null ) {
				info = pInfo;
			}
		}
		((TextView)findViewById(R.id.subsInfo)).setText(info);
	}

	private void setupTabLayout(boolean openCorporate) {
		tabLayout.setupWithViewPager(viewPager);
		// Only the allowed flag is passed on, so a screen opened by the intent extra alone lands
		// on the corporate tab but still shows the no-subscription text.
		if (PaymentStatus.getAllowUseCorporatePlan() || openCorporate) {
			TabLayout.Tab tab = tabLayout.getTabAt(1);
			if (tab != null) {
				tab.select();
				setDataForSubscriptionInfo(PaymentStatus.getAllowUseCorporatePlan());
			}
		}

		// Added after the preselect above, so that programmatic select does not set
		// isSecondActivity.
		tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {
				switch (tab.getPosition()) {
					case 0:
						isSecondActivity = false;
						break;
					case 1:
						isSecondActivity = true;
						break;
					default:
						break;
				}
			}

			@Override
			public void onTabUnselected(TabLayout.Tab tab) {}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {}
		});
	}

	// Public with a single View parameter, the signature used by layout onClick handlers.
	public void onBackClick(View v){
		try {
			onBackPressed();
		}	catch (Exception ex) {
			Log.e(TAG, "onBackClick E: " + ex.getMessage());
		}
	}

	@Override
	public void onBackPressed() {
		Log.he(TAG, "onBackPressed");
		// Back always logs the paywall-exit event and then finishes this screen.
		Utils.fbAnalytics(this, "Paywall_BackClick", "", "", "", 1);
		finish();
	}

	public void testClick(View v) {
	}

	// Offline users get a warning only; otherwise the poll dialog is shown and wired to request a
	// trial key.
	public void onTryDemoClick(View v){
		try {
			if (!Utils.isOnline(this)) {
				Utils.showInforamtionAlterDialog(this, R.string.warning, R.string.no_internet);
			} else {
				Utils.fbAnalytics(this, "Paywall_Try_DemoClicked", "", "", "", 1);
				AlertDialog.Builder builder = new AlertDialog.Builder(BillingActivity.this, R.style.Mystyle_Dialog);
				LayoutInflater inflater = getLayoutInflater();
				View dlgPoll = inflater.inflate(R.layout.dlg_poll, null);
				builder.setView(dlgPoll);
				AlertDialog dialog = builder.create();
				dialog.show();
				initPollDlg(dialog, dlgPoll);
			}
		} catch (Exception ex) {
			Log.e(TAG, "onTryDemoClick E: " + ex.getMessage());
		}
	}

	private void initPollDlg(final AlertDialog dialog, View f) {
		// Fixed answer list for the spinner; the selected text is sent as is to generateTrialKey.
		String[] howKnow = {"Advertising", "Social networks", "iTunes", "Forums/Blogs", "From colleagues, friends or familiar", "Email", "On search networks", "Other"};
		Button btnOk = f.findViewById(R.id.btn_ok);
		Button btnCancel = f.findViewById(R.id.btn_cancel);
		EditText edtName = (EditText) f.findViewById(R.id.edtName);
		EditText edtCompamy = (EditText) f.findViewById(R.id.edtCompany);
		// The email field is a Button, so the address comes from the account picker or from prefs,
		// never from typing.
		Button edtEmail = (Button) f.findViewById(R.id.edtEmail);
		EditText edtCntLic = (EditText) f.findViewById(R.id.edtCountLicense);
		Spinner spKnowAboutApp = (Spinner) f.findViewById(R.id.spKnowAboutApp);
		String email = Prefs.getStringPrefsByKey(BillingActivity.this, "prefsuseremail");
		if (!TextUtils.isEmpty(email)) {
			edtEmail.setText(email);
		}
		final ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_style, howKnow);
		adapter.setDropDownViewResource(R.layout.dropdown_spinner_style);
		spKnowAboutApp.setAdapter(adapter);
		// Each tap opens the picker and registers a fresh receiver; onActivityResult broadcasts
		// only when br is non-null, which is how this dialog learns of the pick.
		edtEmail.setOnClickListener(view -> {
			getGEmail();
			// drop the receiver of an earlier click so it is not leaked
			if (br != null) {
				LocalBroadcastManager.getInstance(this).unregisterReceiver(br);
			}
			br = new BroadcastReceiver() {
				@Override
				public void onReceive(Context context, Intent intent) {
					// Reads the email back from prefs, because the broadcast carries no extras and
					// onActivityResult saves the email before sending it.
					String email = Prefs.getStringPrefsByKey(BillingActivity.this, "prefsuseremail");
					if (!TextUtils.isEmpty(email)) {
						edtEmail.setText(email);
					}
				}
			};
			IntentFilter intentFilter = new IntentFilter(BROADCAST_ACTION);
			LocalBroadcastManager.getInstance(this).registerReceiver(br, intentFilter);
		});

		BillingActivity activity = this;
		btnOk.setOnClickListener(v -> {
			// All four text fields must be non-empty; otherwise a toast asks the user to fill them
			// and the dialog stays open.
			if(!TextUtils.isEmpty(edtName.getText()) && !TextUtils.isEmpty(edtCompamy.getText()) && !TextUtils.isEmpty(edtEmail.getText()) && !TextUtils.isEmpty(edtCntLic.getText())) {
				Utils.fbAnalytics(this, "Paywall_Try_Demo_Request_Start", "", "", "", 1);
				Corporate corp = new Corporate(BillingActivity.this, activity);
				// onCorporateResult handles the generate_demo_key_async reply and passes the key
				// on to generateDemoKeyAsyncShowResult.
				corp.generateTrialKey(edtEmail.getText().toString(), 30, edtName.getText().toString(), edtCompamy.getText().toString(), edtCntLic.getText().toString(), spKnowAboutApp.getSelectedItem().toString());
				dialog.cancel();
			} else {
				Toast.makeText(BillingActivity.this, getString(R.string.fill_all_fields), Toast.LENGTH_SHORT).show();
			}
		});
		btnCancel.setOnClickListener(v -> dialog.cancel());
	}

	// Also called with a null view from generateDemoKeyAsyncShowResult, which works because the
	// parameter is unused.
	public void onActivateClick(View v) {
		Utils.hideKeyboard(this);
		Log.he(TAG, "onActivateClick");
		if (!Utils.isOnline(this)) {
			Utils.showInforamtionAlterDialog(this, R.string.warning, R.string.no_internet);
		} else {
			Utils.fbAnalytics(this, "Paywall_Activate_Key_Clicked", "", "", "", 1);
			// When no email is known, the picker has just been opened; activation stops here and
			// the user must tap again after picking.
			if (getUserEmail())
				return;
			String corpKey = ((EditText) findViewById(R.id.etCorpKey)).getText().toString();
			if (TextUtils.isEmpty(corpKey)) {
				Toast.makeText(BillingActivity.this, getResources().getString(R.string.enter_key), Toast.LENGTH_LONG).show();
				return;
			}
			Utils.fbAnalytics(this, "Paywall_Check_Key_Start", "", "", "", 1);
			// All whitespace is removed before checking, so "AB 12\nCD" is sent as "AB12CD".
			corpKey = corpKey.replaceAll("\\s+","");
			try {
				// Touches stay blocked and the spinner stays visible until onCorporateResult
				// clears them.
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
						WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
				pbBilling.setVisibility(View.VISIBLE);
				String email = Prefs.getStringPrefsByKey(BillingActivity.this, "prefsuseremail");
				Corporate corp = new Corporate(BillingActivity.this, BillingActivity.this);
				corp.checkCorporateKey(corpKey, email);
			} catch (Exception ex){
				Log.e(TAG, "onActivateClick E: " + ex.getMessage());
			}
		}
	}

	// Looks in prefs first, then at Utils.getAccount, and finally opens the picker. A device
	// account it finds is saved to prefs. It returns true only when the picker was launched.
	private boolean getUserEmail() {
		phoneEmail = Prefs.getStringPrefsByKey(BillingActivity.this, "prefsuseremail");
		if (TextUtils.isEmpty(phoneEmail)) {
			phoneEmail = Utils.getAccount();
			if (TextUtils.isEmpty(phoneEmail)) {
				getGEmail();
				return true;
			}
			Prefs.saveStringPrefsByKey(BillingActivity.this, "prefsuseremail", phoneEmail);
		}
		return false;
	}

	private void getGEmail() {
		// Limited to "com.google" accounts; the true argument makes the picker prompt even when
		// there is only one account.
		Intent intent = AccountPicker.newChooseAccountIntent(null, null,
				new String[]{"com.google"}, true,
				null, null, null, null);
		startActivityForResult(intent, EMAIL_REQUEST_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == EMAIL_REQUEST_CODE) {
			if (resultCode == RESULT_OK) {
				// "authAccount" is the account-name extra the picker returns. A cancelled pick
				// leaves the stored email unchanged.
				phoneEmail = data.getStringExtra("authAccount");
				Prefs.saveStringPrefsByKey(BillingActivity.this, "prefsuseremail", phoneEmail);
				// The broadcast is sent only when a demo dialog has registered a receiver.
				if (br != null) {
					Intent intent = new Intent(BROADCAST_ACTION);
					LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
				}
			}
		}
	}

	// Offline users get a warning; otherwise the corporate plan dialog opens and, on OK, sends the
	// user to the purchase page.
	public void onBuyClick(View v){
		try {
			Log.he(TAG, "onBuyClick");
			if (!Utils.isOnline(this)) {
				Utils.showInforamtionAlterDialog(this, R.string.warning, R.string.no_internet);
			} else {
				Utils.fbAnalytics(this, "Paywall_Corp_Key_BuyClick", "", "", "", 1);
				AlertDialog.Builder builder = new AlertDialog.Builder(BillingActivity.this, R.style.Mystyle_Dialog);
				LayoutInflater inflater = getLayoutInflater();
				View dlgCorpPlan = inflater.inflate(R.layout.dlg_corporate_plan, null);
				builder.setView(dlgCorpPlan);
				AlertDialog dialog = builder.create();
				dialog.show();
				initDlg(dialog, dlgCorpPlan);
			}
		} catch (Exception ex) {
			Log.e(TAG, "onBuyClick E: " + ex.getMessage());
		}
	}

	private void initDlg(final AlertDialog dialog, View f) {
		// Reset on each open so that an earlier dialog's choice does not carry over to the next
		// one.
		currTypePlan = 1;
		Button btnOk = f.findViewById(R.id.btn_ok);
		Button btnCancel = f.findViewById(R.id.btn_cancel);
		RadioGroup rgSubs = (RadioGroup)f.findViewById(R.id.rgSubs);
		EditText edtCountUsers = (EditText)f.findViewById(R.id.edtCountUsers);
		rgSubs.setOnCheckedChangeListener((radioGroup, checkedId) -> {
			switch (checkedId){
				case R.id.rb_1m:
					currTypePlan = 1;
					break;
				case R.id.rb_1y:
					currTypePlan = 12;
					break;
			}
		});
		// The user count must be non-empty and is appended as typed; choosing 1 year with 5 users
		// ends the query with x-package=12&x-total-users=5.
		btnOk.setOnClickListener((v) -> {
			String users = edtCountUsers.getText().toString();
			if (TextUtils.isEmpty(users)) {
				Toast.makeText(BillingActivity.this, getResources().getString(R.string.pls_enter_user), Toast.LENGTH_SHORT).show();
				return;
			}
			String url = "https://vendor.example/corporate/crm/buy.php?x-product=ct&x-plane-type=corporate&x-package=" + currTypePlan + "&x-total-users=" + users;
			Utils.fbAnalytics(this, "Paywall_Corp_Key_BuyStart", "", "", ""+currTypePlan, 1);
			// Hands the URL to any app that can view it, and then closes the dialog.
			Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			startActivity(intent);
			dialog.cancel();
		});
		btnCancel.setOnClickListener(v -> dialog.cancel());
	}

	public void onShareClick(View v){
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.corporate_key_share_subj));
		// The share body is the share text followed directly by whatever is currently in the key
		// field.
		intent.putExtra(Intent.EXTRA_TEXT, getResources().getString(R.string.corporate_key_share_body) + ((EditText) findViewById(R.id.etCorpKey)).getText());
		intent.setType("text/plain");
		startActivity(intent);
	}

	// Reverses the success branch of checkCorporateKeyAsyncShowResult: it clears the stored key,
	// re-enables the key field and brings back the activate and subscribe buttons. isHasSubscr is
	// cleared only when a corporate key was stored, and setDataForSubscriptionInfo(false) then
	// shows the text for the current tab.
	public void onDeactivateClick(View v){
		try {
			if (isHasSubscr && !TextUtils.isEmpty(PaymentStatus.getCorporateKey())) {
				isHasSubscr = false;
			}
			payCorpDeactivate();
			((EditText) findViewById(R.id.etCorpKey)).setText("");
			findViewById(R.id.btn_activate).setVisibility(View.VISIBLE);
			findViewById(R.id.subscribe_button).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_share).setVisibility(View.GONE);
			findViewById(R.id.btn_deactivate).setVisibility(View.GONE);
			findViewById(R.id.etCorpKey).setEnabled(true);
			setDataForSubscriptionInfo(false);
		} catch (Exception ex){
			Log.e(TAG, "onDeactivateClick E: " + ex.getMessage());
		}
	}

/*  Checking subscription  */
	@Override
	public void onSubscriptionResult(String p) {
		Log.hd(TAG, "onSubscriptionResult: " + p);
		// The spinner is hidden even when the result is empty.
		pbBilling.setVisibility(View.GONE);
		try {
			// An empty or null result means no active subscription, and the info text is left as
			// it is.
			if (TextUtils.isEmpty(p)) {
				return;
			}
			isHasSubscr = true;
			runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String info = String.format("%s", getResources().getString(R.string.have_subscription_message));
					((TextView) findViewById(R.id.subsInfo)).setText(info);

				}
			});
		} catch (Exception ex){
			Log.e(TAG, "onSubscriptionResult E: " + ex.getMessage());
		}
	}

	// An empty message means the key was not accepted, and only tv12 is reset. A non-empty message
	// is shown and stored as the expiry date, and the key controls are switched to their activated
	// state.
	private void checkCorporateKeyAsyncShowResult(final String message) {
		Log.hd(TAG, "checkCorporateKeyAsync msg: " + message);
		if(TextUtils.isEmpty(message)) {
			((TextView) findViewById(R.id.tv12)).setText(getResources().getString(R.string.text_for_corp));
		} else  {
			// Saved so that setDataForSubscriptionInfo can show the same date on a later visit.
			Prefs.saveStringPrefsByKey(BillingActivity.this, "expiredcorpdate", message);
			String info = String.format("%s %s", getResources().getString(R.string.have_corp_key_message), message);
			((TextView)findViewById(R.id.subsInfo)).setText(info);
			isHasSubscr = true;
			findViewById(R.id.etCorpKey).setEnabled(false);
			findViewById(R.id.btn_share).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_deactivate).setVisibility(View.VISIBLE);
			findViewById(R.id.btn_activate).setVisibility(View.GONE);
			findViewById(R.id.subscribe_button).setVisibility(View.GONE);
		}
	}

	@Override
	public void onCorporateResult(String task, String value) {
		// The touch block and the spinner are cleared for every task, including unrecognised ones,
		// before dispatching.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
		pbBilling.setVisibility(View.GONE);
		switch (task) {
			case "check_corp_key_async":
				checkCorporateKeyAsyncShowResult(value);
				break;
			case "generate_demo_key_async":
				generateDemoKeyAsyncShowResult(value);
				break;
		}
	}

	@Override
	public void onSubscriptionDetail(List<Object> listSku) {
		try {
			// Builds a map of id to price from listSku and saves it, then refreshes the first
			// fragment when there is no cache, the cache does not parse, or any listed price
			// differs. For example, a cache of {"a":"$1"} and a new price "$2" for a triggers a
			// refresh. A product that is in the cache but not in the list does not trigger one.
			JSONObject allSku = null;
			boolean isRefreshPrice = false;
			String oldSkuPrice = Prefs.getPrefsPtr().getPrefsByKey(PREFS_SKU_PRICE);
			boolean isValidOldSkuPrice = !TextUtils.isEmpty(oldSkuPrice);
			// Despite its name, this means "the cache parsed and can be compared"; it is turned
			// off when parsing fails.
			boolean oldSkuPriceIsDifferent = isValidOldSkuPrice;
			Log.hd(TAG, "onSubscriptionDetail: " + listSku);
			if (listSku == null)
				return;
			allSku = new JSONObject();
			JSONObject oldSKU = null;
			if (isValidOldSkuPrice) {
				try {
					oldSKU = new JSONObject(oldSkuPrice);
				} catch (Exception ex) {
					Log.e(TAG, "onSubscriptionDetail old prices E: " + ex.getMessage());
					isRefreshPrice = true;
					oldSkuPriceIsDifferent = false;
				}
			} else {
				isRefreshPrice = true;
			}

			for (Object details : listSku) {
				String currentSkuPrice = "";
				if (details instanceof ProductDetails) {
					ProductDetails temp = (ProductDetails) details;
					currentSkuPrice = BillingUtils.getSubscriptDataFromProductDetails(temp, BillingUtils.ProductDetailsType.PRICE);
					Log.hd(TAG, String.format("productDetails: %s; price: %s", temp.getProductId(), currentSkuPrice));
					allSku.put(temp.getProductId(), currentSkuPrice);
					if (oldSkuPriceIsDifferent && !oldSKU.optString(temp.getProductId(), "").equals(currentSkuPrice)) {
						isRefreshPrice = true;
					}
				} else if (details instanceof SkuDetails){
					SkuDetails temp = (SkuDetails) details;
					currentSkuPrice = temp.getPrice();
					allSku.put(temp.getSku(), currentSkuPrice);
					if (oldSkuPriceIsDifferent && !oldSKU.optString(temp.getSku(), "").equals(currentSkuPrice)) {
						isRefreshPrice = true;
					}
				} else {
					// An element of any other type ends the method without saving or refreshing
					// anything.
					return;
				}


			}
			Log.he(TAG, String.format("sku All %s refr %s", allSku.toString(), isRefreshPrice));
			if (isRefreshPrice) {
				Log.he(TAG, String.format("refresh All sku: %s", billingFirstFragment));
				// The cache is written before refreshPrices is called.
				Prefs.getPrefsPtr().savePrefsByKey(PREFS_SKU_PRICE, allSku.toString());
				billingFirstFragment.refreshPrices();
			}
		} catch (Exception e) {
			Log.e(TAG, String.format("onSubscriptionDetail E: %s", e.getMessage()));
		}
	}

	// Ignored when a corporate plan is already allowed; otherwise the generated key goes into the
	// key field and follows the same path as the activate button.
	private void generateDemoKeyAsyncShowResult(final String key) {
		if (PaymentStatus.getAllowUseCorporatePlan()) {
			return;
		}
		((EditText)findViewById(R.id.etCorpKey)).setText(key);
		onActivateClick(null);
	}

	public void onSubscribeButtonClicked(View v){
		Log.d(TAG, "onSubscribeButtonClick");
		try {
			if (!Utils.isOnline(this)) {
				Utils.showInforamtionAlterDialog(this, R.string.warning, R.string.no_internet);
			} else {
				RadioGroup rgSku = (RadioGroup) findViewById(R.id.rgSku);
				// The product id is read from the tag of the checked radio button in rgSku.
				String sku = findViewById(rgSku.getCheckedRadioButtonId()).getTag().toString();
				pbBilling.setVisibility(View.VISIBLE);
				// A new helper is created for each click; its callbacks later hide pbBilling.
				Subscriptions subscr = new Subscriptions(this, this);
				subscr.buySubscription(sku);
				Utils.fbAnalytics(this, "Paywall_Subscript_Clicked", "", "", sku, 1);
			}
		}catch (Exception ex) {
			Log.e(TAG, "onSubscribeButtonClicked E: " + ex.getMessage());
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// A static flag shared with MainActivity, set in both onStart and onResume.
		MainActivity.active = true;
	}

	@Override
	public void onResume() {
		super.onResume();
		MainActivity.active = true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// Cleared in onPause and set in onStart and onResume, so it is false while this screen is
		// paused even if still visible.
		MainActivity.active = false;
	}

	// Resets the tv12 text, clears the stored corporate key and marks the subscription as needing
	// purchase again.
	private void payCorpDeactivate() {
		try {
			Log.he(TAG, "payCorpDeactivate");
			((TextView) findViewById(R.id.tv12)).setText(getResources().getText(R.string.text_for_corp));
			PaymentStatus.setCorporateKey(null);
			PaymentStatus.setNeedBuySubscriptStatus(true);
		} catch (Exception ex){
			Log.e(TAG, "payCorpDeactivate E: " + ex.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		Log.d(TAG, "onDestroy");
		// Unregisters the receiver left by the last email tap in the demo dialog.
		if (br != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(br);
		}
	}


	// Second tutorial chain: task 1 points at the corporate key box, task 6 points at the buy
	// button, and dismissing task 6 returns to the personal tab. 1 and 6 serve only as step
	// markers.
	private void showSecondIntro(String textTitle, String contentText, int targetViewIndex,  final int taskIndex){
		new GuideView.Builder(this)
				.setTitle(textTitle)
				.setContentText(contentText)
				.setTargetView(findViewById(targetViewIndex))
				.setContentTextSize(12)
				.setTitleTextSize(14)
				.setDismissType(DismissType.outside)
				.setGuideListener(view -> {
					if (taskIndex == 1){
						showSecondIntro(getResources().getString(R.string.purch_corp_key), getResources().getString(R.string.billing_desc_for_buy_corp_key),
								R.id.btnBuyCorpKey, 6);
					} else if (taskIndex == 6) {
						TabLayout.Tab tab = tabLayout.getTabAt(0);
						if (tab != null) {
							tab.select();
						}
					}
				})
				.build()
				.show();

	}

	// First tutorial chain: task 1 points at the period choice and task 6 at the subscribe button.
	// Dismissing task 6 attaches the page listener and switches to the corporate tab, and that
	// page change starts the second chain.
	private void showFirstIntro(String textTitle, String contentText, int targetViewIndex, final int taskIndex){
		new GuideView.Builder(this)
				.setTitle(textTitle)
				.setContentText(contentText)
				.setTargetView(findViewById(targetViewIndex))
				.setContentTextSize(12)
				.setTitleTextSize(14)
				.setDismissType(DismissType.outside)
				.setGuideListener(view -> {
					if (taskIndex == 1){
						showFirstIntro(getResources().getString(R.string.subscribe), getResources().getString(R.string.billing_desc_for_subscribe),
								R.id.subscribe_button, 6);
					} else if (taskIndex == 6) {
						viewPager.addOnPageChangeListener(onPageChangeListener);
						TabLayout.Tab tab = tabLayout.getTabAt(1);
						if (tab != null) {
							tab.select();
						}
					}
				})
				.build()
				.show();
	}

	ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		}

		@Override
		public void onPageSelected(int position) {
			changePage(position);
		}

		@Override
		public void onPageScrollStateChanged(int state) {
			// Fires at most once: it runs only when scrolling settles on the corporate tab with
			// the flag unset, and the flag is saved immediately after.
			if (!Prefs.getBoolPrefsByKey(BillingActivity.this, "prefstutorialshowedforbilling", false) && state == ViewPager.SCROLL_STATE_IDLE && isSecondActivity) {
				showSecondIntro(getResources().getString(R.string.corporate_plan), getResources().getString(R.string.billing_desc_for_enter_corp_key),
						R.id.linerCorpKey, 1);
				Prefs.saveBoolPrefsByKey(BillingActivity.this, "prefstutorialshowedforbilling", true);
			}
		}
	};

	// Does nothing once a subscription is known. Page 0 shows the default message; page 1 shows
	// the corporate-tab text, or an empty string when that text is null.
	private void changePage(int i) {
		Log.hd(TAG, String.format("changePage: %d subscr: %s", i, isHasSubscr));
		if(isHasSubscr) {
			return;
		}
		String info = "";
		if (i == 0) {
			info = getString(R.string.no_subscription_message);
		} else {
			info = getSubscrTextForCorporateTab();
			if (info == null) {
				info = "";
			}
		}
		((TextView)findViewById(R.id.subsInfo)).setText(info);
	}

	private void setupViewPager(ViewPager viewPager) {
		try {
			// With this behaviour only the visible page's fragment is resumed. The order of the
			// addFragment calls fixes positions 0 and 1, which the rest of the code relies on.
			ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
			adapter.addFragment(billingFirstFragment, getString(R.string.personal_plan));
			adapter.addFragment(billingSecondFragment, getString(R.string.corporate_plan));
			viewPager.setAdapter(adapter);
		} catch (Exception ex) {
			Log.e(TAG, "setupViewPager E: " + ex.getMessage());
		}
	}

	// Keeps fragments and titles in two lists at the same index, so getItem and getPageTitle
	// return the matching pair for a position.
	class ViewPagerAdapter extends FragmentPagerAdapter {
		private final List<Fragment> mFragmentList = new ArrayList<>();
		private final List<String> mFragmentTitleList = new ArrayList<>();

		public ViewPagerAdapter(FragmentManager manager, int behavior) {
			super(manager, behavior);
		}

		@Override
		public Fragment getItem(int position) {
			return mFragmentList.get(position);
		}

		@Override
		public int getCount() {
			return mFragmentList.size();
		}

		public void addFragment(Fragment fragment, String title) {
			try {
				mFragmentList.add(fragment);
				mFragmentTitleList.add(title);
			}catch (Exception ex) {
				Log.e(TAG, "setupViewPager E: " + ex.getMessage());
			}
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mFragmentTitleList.get(position);
		}
	}

}
