package com.fenvidex.phone2crm.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.fenvidex.phone2crm.CrmData;
import com.fenvidex.phone2crm.GetJson;
import com.fenvidex.phone2crm.GlobalVariables;
import com.fenvidex.phone2crm.R;
import com.fenvidex.phone2crm.databinding.AuthLayoutBinding;
import com.fenvidex.phone2crm.databinding.SalesforceAuthBinding;
import com.fenvidex.phone2crm.interfaces.IBaseConfig;
import com.fenvidex.phone2crm.tools.ErrorLog;
import com.fenvidex.phone2crm.tools.Log;
import com.google.android.material.textfield.TextInputLayout;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Logs in to the selected CRM. Apptivo, Bitrix24, Sugar and Workbooks take their keys, URL or
 * user and password on auth_layout and log in through the connector's crmLogin; Salesforce signs
 * in on its OAuth page in a WebView (salesforce_auth) and the tokens are taken from the redirect.
 */
public class LoginActivity extends AppCompatActivity {

    private static final String TAG = "LoginActivity";

    public static final String SALESFORCE_CLIENT_ID = "YOUR_SALESFORCE_CLIENT_ID";
    // Callback registered for the app on Salesforce; the page never loads, the WebView stops on it.
    public static final String SALESFORCE_REDIRECT_URI = "phone2crm://salesforce/oauth/callback";
    private static final String SALESFORCE_LOGIN_HOST = "https://login.salesforce.com";
    private static final String SALESFORCE_SANDBOX_HOST = "https://test.salesforce.com";

    private AuthLayoutBinding binding;
    private SalesforceAuthBinding sfBinding;
    private String crmType;
    private String salesforceAuthUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        crmType = CrmData.getCrmType();
        if (CrmData.CHOOSE_CRM.equals(crmType)) {
            Toast.makeText(this, R.string.choose_you_crm, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        setTitle(R.string.login_title);
        binding = AuthLayoutBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.nameCrm.setText(GetJson.getCrmName(this, crmType));
        setUpFields();
        binding.signInButton.setOnClickListener(v -> signIn());
    }

    /**
     * Shows the fields the selected CRM logs in with, and the text that says what goes in them.
     */
    private void setUpFields() {
        boolean url = false, user = false, password = false, key = false, sandbox = false;
        switch (crmType) {
            case CrmData.APPTIVO:
                user = key = true;
                binding.description.setText(R.string.login_descr_apptivo);
                binding.tvLogin.setText(R.string.login_access_key_label);
                binding.tvSKey.setText(R.string.login_api_key_label);
                break;
            case CrmData.BITRIX:
                url = true;
                binding.description.setText(R.string.login_descr_bitrix);
                binding.tvUrl.setText(R.string.login_webhook_label);
                binding.eUrl.setHint(R.string.login_webhook_hint);
                break;
            case CrmData.SALESFORCE:
                sandbox = true;
                binding.description.setText(R.string.login_descr_salesforce);
                binding.chBoxUseSandBoxSF.setOnCheckedChangeListener((buttonView, isChecked) -> showSignInPage());
                showSignInPage();
                break;
            case CrmData.SUGAR:
                url = user = password = true;
                binding.description.setText(R.string.login_descr_sugar);
                break;
            case CrmData.WORKBOOKS:
                user = password = true;
                binding.description.setText(R.string.login_descr_workbooks);
                break;
        }
        show(url, binding.linearLayout, binding.tvUrl, binding.url, binding.eUrl);
        show(user, binding.linearLayout6, binding.tvLogin, binding.userName, binding.eUserName);
        show(password, binding.linearLayout7, binding.tvPass, binding.password, binding.ePassword);
        show(key, binding.linearLayout8, binding.tvSKey, binding.secretKey, binding.eSecretKey);
        show(sandbox, binding.linearLayout9, binding.chBoxUseSandBoxSF, binding.tokenUrl);
    }

    private static void show(boolean visible, View... views) {
        for (View view : views) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void showSignInPage() {
        binding.tokenUrl.setText(getString(R.string.login_sign_in_page, salesforceHost()));
    }

    private String salesforceHost() {
        return binding.chBoxUseSandBoxSF.isChecked() ? SALESFORCE_SANDBOX_HOST : SALESFORCE_LOGIN_HOST;
    }

    private void signIn() {
        if (CrmData.SALESFORCE.equals(crmType)) {
            openSalesforceLogin();
            return;
        }
        String url = text(binding.eUrl);
        String user = text(binding.eUserName);
        String password = binding.ePassword.getText().toString();
        String key = text(binding.eSecretKey);
        // Every shown field is required.
        boolean filled = checkFilled(binding.linearLayout, url, binding.url)
                & checkFilled(binding.linearLayout6, user, binding.userName)
                & checkFilled(binding.linearLayout7, password, binding.password)
                & checkFilled(binding.linearLayout8, key, binding.secretKey);
        if (!filled) {
            return;
        }
        switch (crmType) {
            case CrmData.APPTIVO:
                // crmLogin(ctx, unused, accessKey, apiKey, unused); the API key goes as the password
                runLogin("", user, key);
                break;
            case CrmData.WORKBOOKS:
                // A new login asks the server again which database to use.
                GlobalVariables.workbooksDBId = 0;
                if (workbooksDatabases() != null) {
                    // Only a database list from an earlier attempt is stored, no account.
                    CrmData.saveCrmAccountInfo("", "", "", "", "", true);
                }
                runLogin(url, user, password);
                break;
            default:
                runLogin(url, user, password);
                break;
        }
    }

    private static String text(TextView view) {
        return view.getText().toString().trim();
    }

    private boolean checkFilled(View group, String value, TextInputLayout layout) {
        boolean ok = group.getVisibility() != View.VISIBLE || !TextUtils.isEmpty(value);
        layout.setError(ok ? null : getString(R.string.error_field_required));
        return ok;
    }

    /**
     * Runs the connector's login on a worker thread with the progress shown, then handles its
     * result on the UI thread.
     */
    private void runLogin(final String url, final String user, final String password) {
        binding.loginProgress.setVisibility(View.VISIBLE);
        binding.signInButton.setEnabled(false);
        new Thread(() -> {
            String result = null;
            ErrorLog.clear();
            try {
                IBaseConfig crm = CrmData.getConfigureCRM();
                result = crm.crmLogin(getApplicationContext(), url, user, password, "");
            } catch (Exception e) {
                Log.e(TAG, "runLogin E: " + e.getMessage());
            }
            final String res = result;
            runOnUiThread(() -> onLoginResult(res, url, user, password));
        }).start();
    }

    private void onLoginResult(String result, String url, String user, String password) {
        if (!TextUtils.isEmpty(result)) {
            saveAccount(url, user, password);
            CrmData.setLogged(true);
            finish();
            return;
        }
        if (isFinishing() || isDestroyed()) {
            return;
        }
        binding.loginProgress.setVisibility(View.GONE);
        binding.signInButton.setEnabled(true);
        if (CrmData.WORKBOOKS.equals(crmType) && GlobalVariables.workbooksDBId == 0) {
            JSONArray databases = workbooksDatabases();
            if (databases != null) {
                chooseWorkbooksDatabase(databases, user, password);
                return;
            }
        }
        String reason = ErrorLog.get();
        Toast.makeText(this, TextUtils.isEmpty(reason) ? getString(R.string.login_failed) : reason,
                Toast.LENGTH_LONG).show();
    }

    /**
     * Stores the account for the connectors that do not store it on login: Bitrix24 and
     * Workbooks store theirs in crmLogin.
     */
    private void saveAccount(String url, String user, String password) {
        switch (crmType) {
            case CrmData.APPTIVO:
                // userName = access key, password = API key
                CrmData.saveCrmAccountInfo("", user, password, "", "", true);
                break;
            case CrmData.SUGAR:
                // securityKey = the Sugar user id the login wrote as account param "secret_key"
                CrmData.saveCrmAccountInfo(url, user, password, "",
                        CrmData.getAccountParam("secret_key", "value", ""), true);
                break;
        }
    }

    /**
     * The databases the Workbooks server offered on the last login ({"databases":[{"id","name"}]}
     * stored by the connector), or null when it offered none.
     */
    private JSONArray workbooksDatabases() {
        try {
            JSONArray databases = new JSONObject(CrmData.getCrmSecurityKey()).optJSONArray("databases");
            return databases != null && databases.length() > 0 ? databases : null;
        } catch (Exception e) {
            return null;
        }
    }

    private void chooseWorkbooksDatabase(final JSONArray databases, final String user, final String password) {
        String[] names = new String[databases.length()];
        for (int i = 0; i < names.length; i++) {
            JSONObject db = databases.optJSONObject(i);
            names[i] = db == null ? "" : db.optString("name", db.optString("id"));
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.login_workbooks_choose_db)
                .setItems(names, (dialog, which) -> {
                    JSONObject db = databases.optJSONObject(which);
                    GlobalVariables.workbooksDBId = db == null ? 0 : db.optInt("id");
                    if (GlobalVariables.workbooksDBId > 0) {
                        runLogin("", user, password);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Salesforce: shows the OAuth sign-in page (user-agent flow) in the WebView.
     */
    private void openSalesforceLogin() {
        salesforceAuthUrl = salesforceHost() + "/services/oauth2/authorize?response_type=token"
                + "&client_id=" + Uri.encode(SALESFORCE_CLIENT_ID)
                + "&redirect_uri=" + Uri.encode(SALESFORCE_REDIRECT_URI);
        sfBinding = SalesforceAuthBinding.inflate(getLayoutInflater());
        setContentView(sfBinding.getRoot());
        WebView webView = sfBinding.LoginWebView;
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return handleSalesforceRedirect(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return handleSalesforceRedirect(request.getUrl().toString());
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                // Redirects that skip shouldOverrideUrlLoading are caught here.
                if (handleSalesforceRedirect(url)) {
                    view.stopLoading();
                    return;
                }
                sfBinding.progressBarEdit.setVisibility(View.VISIBLE);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                sfBinding.progressBarEdit.setVisibility(View.GONE);
            }
        });
        sfBinding.refreshBtn.setOnClickListener(v -> sfBinding.LoginWebView.loadUrl(salesforceAuthUrl));
        webView.loadUrl(salesforceAuthUrl);
    }

    /**
     * Takes access_token, refresh_token and instance_url from the redirect the sign-in page ends
     * on (in its fragment, or its query) and stores the account. Returns false for any other URL.
     */
    boolean handleSalesforceRedirect(String url) {
        if (url == null || !url.startsWith(SALESFORCE_REDIRECT_URI)) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String params = TextUtils.isEmpty(uri.getEncodedFragment()) ? uri.getEncodedQuery() : uri.getEncodedFragment();
        Uri values = new Uri.Builder().encodedQuery(params == null ? "" : params).build();
        String accessToken = values.getQueryParameter("access_token");
        String refreshToken = values.getQueryParameter("refresh_token");
        String instanceUrl = values.getQueryParameter("instance_url");
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(instanceUrl)) {
            String reason = values.getQueryParameter("error_description");
            Log.e(TAG, "Salesforce sign-in failed: " + values.getQueryParameter("error"));
            Toast.makeText(this, TextUtils.isEmpty(reason) ? getString(R.string.login_failed) : reason,
                    Toast.LENGTH_LONG).show();
            return true;
        }
        CrmData.saveCrmAccountInfo(instanceUrl, "", "", accessToken, refreshToken == null ? "" : refreshToken, true);
        CrmData.setAccountParam("", "auth_type", "oauth");
        CrmData.setLogged(true);
        finish();
        return true;
    }
}
