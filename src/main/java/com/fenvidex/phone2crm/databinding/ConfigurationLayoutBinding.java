/*
 * Holds typed references to the views of the configuration_layout resource, so callers reach each
 * widget through a field instead of searching the view tree themselves. An instance comes from
 * inflate, which builds the tree from the layout and hands its root to bind, or from bind directly
 * when the caller already has a tree. bind looks up each required ID under the root in a fixed
 * order and stops at the first one it cannot find, naming that ID in the exception it throws.
 * Every field is final and set once by the private constructor, so the references never change,
 * and getRoot returns the LinearLayout at the top of the tree.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot; the
 * constructor is private, so the static inflate and bind methods are the only way to get an
 * instance.
 */
public final class ConfigurationLayoutBinding implements ViewBinding {
  /**
   * Top of the bound tree. bind casts the view it is given to LinearLayout before storing it here,
   * so the layout's root element must be a LinearLayout or a subclass of it.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under R.id.account_rb. Field names turn underscore-separated IDs into camel case, so
   * account_rb becomes accountRb and const_info_crm_prefs becomes constInfoCrmPrefs.
   */
  @NonNull
  public final RadioButton accountRb;

  /**
   * NonNull holds for this and every other field because bind throws before the constructor runs
   * whenever any lookup returns null.
   */
  @NonNull
  public final RadioButton alwaysAsk;

  /**
   * Bound from R.id.android6notify, an ID with no underscores, so the field name matches the ID
   * exactly.
   */
  @NonNull
  public final TextView android6notify;

  /**
   * Holds R.id.audiosize as a TextView. If the layout gives that ID to a view that is not a
   * TextView, bind fails with ClassCastException rather than the NullPointerException it uses for
   * absent views.
   */
  @NonNull
  public final TextView audiosize;

  @NonNull
  public final LinearLayout autoEntity;

  @NonNull
  public final RadioGroup autoRg;

  @NonNull
  public final CheckBox cbDeleteAfterUpload;

  /**
   * Named exactly as its ID, R.id.checkBox2, because that ID is already in camel case.
   */
  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final CheckBox chkRecordCall;

  @NonNull
  public final TextView choosenCloud;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final LinearLayout configurationRecordCall;

  @NonNull
  public final LinearLayout configurationRecordCallSettings;

  @NonNull
  public final LinearLayout configurationRecordCallSettings1;

  @NonNull
  public final Button configureButton;

  @NonNull
  public final TableLayout connectionLayout;

  @NonNull
  public final ConstraintLayout constChkSubscr;

  @NonNull
  public final ConstraintLayout constInfoCrmPrefs;

  @NonNull
  public final ConstraintLayout constInfoMyPhone;

  @NonNull
  public final ConstraintLayout constInfoRules;

  @NonNull
  public final ConstraintLayout constInfoSaveAs;

  @NonNull
  public final ConstraintLayout constInfoSubs;

  @NonNull
  public final ConstraintLayout constInfoTest;

  @NonNull
  public final ConstraintLayout constInfoVnote;

  @NonNull
  public final ConstraintLayout constInfoVnoteSettings;

  @NonNull
  public final ConstraintLayout constRecordCallInfo;

  @NonNull
  public final RadioButton contactRb;

  @NonNull
  public final Spinner crmSpinner;

  @NonNull
  public final RadioButton dontSave;

  @NonNull
  public final EditText etMyPhone;

  /**
   * A field, not a method, despite the get prefix: it refers to the CheckBox with R.id.getSMS.
   */
  @NonNull
  public final CheckBox getSMS;

  @NonNull
  public final CheckBox globalRuleCBox;

  @NonNull
  public final RadioButton leadRb;

  @NonNull
  public final LinearLayout linearGuide;

  /**
   * Bound from R.id.linerLoginStatus; the field keeps that spelling.
   */
  @NonNull
  public final LinearLayout linerLoginStatus;

  @NonNull
  public final Button logOutButton;

  @NonNull
  public final TextView loginStatus;

  @NonNull
  public final TextView loginStatusText;

  @NonNull
  public final LinearLayout mainSaveAsLinear;

  /**
   * Typed as ScrollView, so the view under R.id.main_scroll must be a ScrollView or a subclass.
   */
  @NonNull
  public final ScrollView mainScroll;

  @NonNull
  public final LinearLayout myPhoneLinear;

  @NonNull
  public final RadioButton neverAsk;

  @NonNull
  public final Button openNewActivityButton;

  /**
   * Typed only as View, so callers get just the View API. bind checks nothing about this view
   * except that the lookup is not null.
   */
  @NonNull
  public final View polygon;

  @NonNull
  public final RadioGroup radioButtonGroup;

  @NonNull
  public final RadioButton rbCall;

  @NonNull
  public final RadioButton rbCallActivity;

  @NonNull
  public final TextView recordVoice;

  @NonNull
  public final RadioGroup rgSaveAs;

  @NonNull
  public final RadioButton saveAutomatically;

  @NonNull
  public final RadioGroup saveFolderGroup;

  @NonNull
  public final RadioButton saveToMainMemory;

  @NonNull
  public final RadioButton saveToSd;

  @NonNull
  public final CheckBox searchDynamicsFields1;

  @NonNull
  public final ConstraintLayout spinnerConstraint;

  @NonNull
  public final Button subscribeButton;

  @NonNull
  public final TableLayout tableLayout;

  /**
   * A TableRow rather than a general layout; bind requires R.id.table_row_voice to name a TableRow
   * or a subclass.
   */
  @NonNull
  public final TableRow tableRowVoice;

  @NonNull
  public final Button testconnectionButton;

  @NonNull
  public final TextView txtCrmPrefs;

  @NonNull
  public final TextView txtInfoTest;

  @NonNull
  public final TextView txtMyPhone;

  @NonNull
  public final TextView txtRecordCall;

  @NonNull
  public final TextView txtRules;

  @NonNull
  public final TextView txtSaveAs;

  @NonNull
  public final TextView txtSubs;

  @NonNull
  public final TextView txtVnote;

  @NonNull
  public final TextView txtVnoteSettings;

  @NonNull
  public final Button youtubeBtn;

  /**
   * Only bind calls this, after every lookup has succeeded, so each argument is non-null. The
   * parameter order must match the argument list in bind exactly. Many neighbouring parameters
   * share a type, such as the run of ConstraintLayout ones, so a swap there would still compile
   * and quietly put the wrong view in a field.
   */
  private ConfigurationLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton accountRb,
      @NonNull RadioButton alwaysAsk, @NonNull TextView android6notify, @NonNull TextView audiosize,
      @NonNull LinearLayout autoEntity, @NonNull RadioGroup autoRg,
      @NonNull CheckBox cbDeleteAfterUpload, @NonNull CheckBox checkBox2,
      @NonNull CheckBox chkRecordCall, @NonNull TextView choosenCloud, @NonNull Button clearButton,
      @NonNull LinearLayout configurationRecordCall,
      @NonNull LinearLayout configurationRecordCallSettings,
      @NonNull LinearLayout configurationRecordCallSettings1, @NonNull Button configureButton,
      @NonNull TableLayout connectionLayout, @NonNull ConstraintLayout constChkSubscr,
      @NonNull ConstraintLayout constInfoCrmPrefs, @NonNull ConstraintLayout constInfoMyPhone,
      @NonNull ConstraintLayout constInfoRules, @NonNull ConstraintLayout constInfoSaveAs,
      @NonNull ConstraintLayout constInfoSubs, @NonNull ConstraintLayout constInfoTest,
      @NonNull ConstraintLayout constInfoVnote, @NonNull ConstraintLayout constInfoVnoteSettings,
      @NonNull ConstraintLayout constRecordCallInfo, @NonNull RadioButton contactRb,
      @NonNull Spinner crmSpinner, @NonNull RadioButton dontSave, @NonNull EditText etMyPhone,
      @NonNull CheckBox getSMS, @NonNull CheckBox globalRuleCBox, @NonNull RadioButton leadRb,
      @NonNull LinearLayout linearGuide, @NonNull LinearLayout linerLoginStatus,
      @NonNull Button logOutButton, @NonNull TextView loginStatus,
      @NonNull TextView loginStatusText, @NonNull LinearLayout mainSaveAsLinear,
      @NonNull ScrollView mainScroll, @NonNull LinearLayout myPhoneLinear,
      @NonNull RadioButton neverAsk, @NonNull Button openNewActivityButton, @NonNull View polygon,
      @NonNull RadioGroup radioButtonGroup, @NonNull RadioButton rbCall,
      @NonNull RadioButton rbCallActivity, @NonNull TextView recordVoice,
      @NonNull RadioGroup rgSaveAs, @NonNull RadioButton saveAutomatically,
      @NonNull RadioGroup saveFolderGroup, @NonNull RadioButton saveToMainMemory,
      @NonNull RadioButton saveToSd, @NonNull CheckBox searchDynamicsFields1,
      @NonNull ConstraintLayout spinnerConstraint, @NonNull Button subscribeButton,
      @NonNull TableLayout tableLayout, @NonNull TableRow tableRowVoice,
      @NonNull Button testconnectionButton, @NonNull TextView txtCrmPrefs,
      @NonNull TextView txtInfoTest, @NonNull TextView txtMyPhone, @NonNull TextView txtRecordCall,
      @NonNull TextView txtRules, @NonNull TextView txtSaveAs, @NonNull TextView txtSubs,
      @NonNull TextView txtVnote, @NonNull TextView txtVnoteSettings, @NonNull Button youtubeBtn) {
    // Plain copies with no checks. Nulls are excluded earlier by bind, not here.
    this.rootView = rootView;
    this.accountRb = accountRb;
    this.alwaysAsk = alwaysAsk;
    this.android6notify = android6notify;
    this.audiosize = audiosize;
    this.autoEntity = autoEntity;
    this.autoRg = autoRg;
    this.cbDeleteAfterUpload = cbDeleteAfterUpload;
    this.checkBox2 = checkBox2;
    this.chkRecordCall = chkRecordCall;
    this.choosenCloud = choosenCloud;
    this.clearButton = clearButton;
    this.configurationRecordCall = configurationRecordCall;
    this.configurationRecordCallSettings = configurationRecordCallSettings;
    this.configurationRecordCallSettings1 = configurationRecordCallSettings1;
    this.configureButton = configureButton;
    this.connectionLayout = connectionLayout;
    this.constChkSubscr = constChkSubscr;
    this.constInfoCrmPrefs = constInfoCrmPrefs;
    this.constInfoMyPhone = constInfoMyPhone;
    this.constInfoRules = constInfoRules;
    this.constInfoSaveAs = constInfoSaveAs;
    this.constInfoSubs = constInfoSubs;
    this.constInfoTest = constInfoTest;
    this.constInfoVnote = constInfoVnote;
    this.constInfoVnoteSettings = constInfoVnoteSettings;
    this.constRecordCallInfo = constRecordCallInfo;
    this.contactRb = contactRb;
    this.crmSpinner = crmSpinner;
    this.dontSave = dontSave;
    this.etMyPhone = etMyPhone;
    this.getSMS = getSMS;
    this.globalRuleCBox = globalRuleCBox;
    this.leadRb = leadRb;
    this.linearGuide = linearGuide;
    this.linerLoginStatus = linerLoginStatus;
    this.logOutButton = logOutButton;
    this.loginStatus = loginStatus;
    this.loginStatusText = loginStatusText;
    this.mainSaveAsLinear = mainSaveAsLinear;
    this.mainScroll = mainScroll;
    this.myPhoneLinear = myPhoneLinear;
    this.neverAsk = neverAsk;
    this.openNewActivityButton = openNewActivityButton;
    this.polygon = polygon;
    this.radioButtonGroup = radioButtonGroup;
    this.rbCall = rbCall;
    this.rbCallActivity = rbCallActivity;
    this.recordVoice = recordVoice;
    this.rgSaveAs = rgSaveAs;
    this.saveAutomatically = saveAutomatically;
    this.saveFolderGroup = saveFolderGroup;
    this.saveToMainMemory = saveToMainMemory;
    this.saveToSd = saveToSd;
    this.searchDynamicsFields1 = searchDynamicsFields1;
    this.spinnerConstraint = spinnerConstraint;
    this.subscribeButton = subscribeButton;
    this.tableLayout = tableLayout;
    this.tableRowVoice = tableRowVoice;
    this.testconnectionButton = testconnectionButton;
    this.txtCrmPrefs = txtCrmPrefs;
    this.txtInfoTest = txtInfoTest;
    this.txtMyPhone = txtMyPhone;
    this.txtRecordCall = txtRecordCall;
    this.txtRules = txtRules;
    this.txtSaveAs = txtSaveAs;
    this.txtSubs = txtSubs;
    this.txtVnote = txtVnote;
    this.txtVnoteSettings = txtVnoteSettings;
    this.youtubeBtn = youtubeBtn;
  }

  /**
   * Narrows the interface's View return type to LinearLayout, which Java allows as a covariant
   * return, so callers get the layout type without casting.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    // The same object bind received, already cast to LinearLayout there.
    return rootView;
  }

  /**
   * Shortcut for a tree with no parent. Passing null and false means the inflater has no container
   * to build the root's layout params from, and nothing is attached.
   */
  @NonNull
  public static ConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates configuration_layout and binds it. When attachToParent is true, parent must be
   * non-null, because the method calls parent.addView on it directly; with false, parent may be
   * null and only informs the inflater.
   */
  @NonNull
  public static ConfigurationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater, even when attaching, and adds the view itself below.
    // The inflater then returns the layout's own root rather than parent, which bind needs for its
    // lookups and its LinearLayout cast, while a non-null parent still lets the inflater build the
    // root's layout params.
    View root = inflater.inflate(R.layout.configuration_layout, parent, false);
    if (attachToParent) {
      // addView with no index appends the root as the last child of parent.
      parent.addView(root);
    }
    // When attaching, the root is already in parent before bind runs, so if bind throws, the
    // inflated tree stays attached.
    return bind(root);
  }

  /**
   * Works on any existing tree, such as one inflated elsewhere. rootView must be a LinearLayout
   * whose descendants include every ID looked up below; otherwise the method throws instead of
   * returning.
   */
  @NonNull
  public static ConfigurationLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its ID left in "id" for the error message.
    int id;
    // The labeled block lets each failed lookup leave with break while sharing one exit path. Only
    // the return at the end of the block skips the throw that follows it.
    missingId: {
      // Lookups run in the same order as the fields. When several views are absent, the exception
      // names only the first in this sequence: with both R.id.account_rb and R.id.youtubeBtn
      // absent, the message names account_rb.
      id = R.id.account_rb;
      // findChildViewById searches the views under rootView. Its result type is inferred from the
      // local variable, so the cast to RadioButton happens here at the assignment.
      RadioButton accountRb = ViewBindings.findChildViewById(rootView, id);
      if (accountRb == null) {
        break missingId;
      }

      id = R.id.always_ask;
      RadioButton alwaysAsk = ViewBindings.findChildViewById(rootView, id);
      if (alwaysAsk == null) {
        break missingId;
      }

      id = R.id.android6notify;
      TextView android6notify = ViewBindings.findChildViewById(rootView, id);
      if (android6notify == null) {
        break missingId;
      }

      id = R.id.audiosize;
      TextView audiosize = ViewBindings.findChildViewById(rootView, id);
      if (audiosize == null) {
        break missingId;
      }

      id = R.id.auto_entity;
      LinearLayout autoEntity = ViewBindings.findChildViewById(rootView, id);
      if (autoEntity == null) {
        break missingId;
      }

      id = R.id.auto_rg;
      RadioGroup autoRg = ViewBindings.findChildViewById(rootView, id);
      if (autoRg == null) {
        break missingId;
      }

      // A CheckBox under an ID written in camel case, so field and ID share one spelling.
      id = R.id.cbDeleteAfterUpload;
      CheckBox cbDeleteAfterUpload = ViewBindings.findChildViewById(rootView, id);
      if (cbDeleteAfterUpload == null) {
        break missingId;
      }

      id = R.id.checkBox2;
      CheckBox checkBox2 = ViewBindings.findChildViewById(rootView, id);
      if (checkBox2 == null) {
        break missingId;
      }

      id = R.id.chkRecordCall;
      CheckBox chkRecordCall = ViewBindings.findChildViewById(rootView, id);
      if (chkRecordCall == null) {
        break missingId;
      }

      id = R.id.choosen_cloud;
      TextView choosenCloud = ViewBindings.findChildViewById(rootView, id);
      if (choosenCloud == null) {
        break missingId;
      }

      id = R.id.clear_button;
      Button clearButton = ViewBindings.findChildViewById(rootView, id);
      if (clearButton == null) {
        break missingId;
      }

      id = R.id.configuration_record_call;
      LinearLayout configurationRecordCall = ViewBindings.findChildViewById(rootView, id);
      if (configurationRecordCall == null) {
        break missingId;
      }

      id = R.id.configuration_record_call_settings;
      LinearLayout configurationRecordCallSettings = ViewBindings.findChildViewById(rootView, id);
      if (configurationRecordCallSettings == null) {
        break missingId;
      }

      id = R.id.configuration_record_call_settings1;
      LinearLayout configurationRecordCallSettings1 = ViewBindings.findChildViewById(rootView, id);
      if (configurationRecordCallSettings1 == null) {
        break missingId;
      }

      id = R.id.configure_button;
      Button configureButton = ViewBindings.findChildViewById(rootView, id);
      if (configureButton == null) {
        break missingId;
      }

      id = R.id.connection_layout;
      TableLayout connectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (connectionLayout == null) {
        break missingId;
      }

      id = R.id.const_chk_subscr;
      ConstraintLayout constChkSubscr = ViewBindings.findChildViewById(rootView, id);
      if (constChkSubscr == null) {
        break missingId;
      }

      id = R.id.const_info_crm_prefs;
      ConstraintLayout constInfoCrmPrefs = ViewBindings.findChildViewById(rootView, id);
      if (constInfoCrmPrefs == null) {
        break missingId;
      }

      id = R.id.const_info_my_phone;
      ConstraintLayout constInfoMyPhone = ViewBindings.findChildViewById(rootView, id);
      if (constInfoMyPhone == null) {
        break missingId;
      }

      id = R.id.const_info_rules;
      ConstraintLayout constInfoRules = ViewBindings.findChildViewById(rootView, id);
      if (constInfoRules == null) {
        break missingId;
      }

      id = R.id.const_info_save_as;
      ConstraintLayout constInfoSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (constInfoSaveAs == null) {
        break missingId;
      }

      id = R.id.const_info_subs;
      ConstraintLayout constInfoSubs = ViewBindings.findChildViewById(rootView, id);
      if (constInfoSubs == null) {
        break missingId;
      }

      id = R.id.const_info_test;
      ConstraintLayout constInfoTest = ViewBindings.findChildViewById(rootView, id);
      if (constInfoTest == null) {
        break missingId;
      }

      id = R.id.const_info_vnote;
      ConstraintLayout constInfoVnote = ViewBindings.findChildViewById(rootView, id);
      if (constInfoVnote == null) {
        break missingId;
      }

      id = R.id.const_info_vnote_settings;
      ConstraintLayout constInfoVnoteSettings = ViewBindings.findChildViewById(rootView, id);
      if (constInfoVnoteSettings == null) {
        break missingId;
      }

      id = R.id.const_record_call_info;
      ConstraintLayout constRecordCallInfo = ViewBindings.findChildViewById(rootView, id);
      if (constRecordCallInfo == null) {
        break missingId;
      }

      id = R.id.contact_rb;
      RadioButton contactRb = ViewBindings.findChildViewById(rootView, id);
      if (contactRb == null) {
        break missingId;
      }

      // The Spinner is fetched like every other view. Whatever adapter or selection it has is not
      // touched here.
      id = R.id.crmSpinner;
      Spinner crmSpinner = ViewBindings.findChildViewById(rootView, id);
      if (crmSpinner == null) {
        break missingId;
      }

      id = R.id.dont_save;
      RadioButton dontSave = ViewBindings.findChildViewById(rootView, id);
      if (dontSave == null) {
        break missingId;
      }

      id = R.id.etMyPhone;
      EditText etMyPhone = ViewBindings.findChildViewById(rootView, id);
      if (etMyPhone == null) {
        break missingId;
      }

      id = R.id.getSMS;
      CheckBox getSMS = ViewBindings.findChildViewById(rootView, id);
      if (getSMS == null) {
        break missingId;
      }

      id = R.id.globalRuleCBox;
      CheckBox globalRuleCBox = ViewBindings.findChildViewById(rootView, id);
      if (globalRuleCBox == null) {
        break missingId;
      }

      id = R.id.lead_rb;
      RadioButton leadRb = ViewBindings.findChildViewById(rootView, id);
      if (leadRb == null) {
        break missingId;
      }

      id = R.id.linearGuide;
      LinearLayout linearGuide = ViewBindings.findChildViewById(rootView, id);
      if (linearGuide == null) {
        break missingId;
      }

      id = R.id.linerLoginStatus;
      LinearLayout linerLoginStatus = ViewBindings.findChildViewById(rootView, id);
      if (linerLoginStatus == null) {
        break missingId;
      }

      id = R.id.log_out_button;
      Button logOutButton = ViewBindings.findChildViewById(rootView, id);
      if (logOutButton == null) {
        break missingId;
      }

      id = R.id.loginStatus;
      TextView loginStatus = ViewBindings.findChildViewById(rootView, id);
      if (loginStatus == null) {
        break missingId;
      }

      id = R.id.loginStatusText;
      TextView loginStatusText = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusText == null) {
        break missingId;
      }

      id = R.id.mainSaveAsLinear;
      LinearLayout mainSaveAsLinear = ViewBindings.findChildViewById(rootView, id);
      if (mainSaveAsLinear == null) {
        break missingId;
      }

      // A view with this ID that is not a ScrollView throws ClassCastException here, before the
      // remaining lookups run.
      id = R.id.main_scroll;
      ScrollView mainScroll = ViewBindings.findChildViewById(rootView, id);
      if (mainScroll == null) {
        break missingId;
      }

      id = R.id.myPhoneLinear;
      LinearLayout myPhoneLinear = ViewBindings.findChildViewById(rootView, id);
      if (myPhoneLinear == null) {
        break missingId;
      }

      id = R.id.never_ask;
      RadioButton neverAsk = ViewBindings.findChildViewById(rootView, id);
      if (neverAsk == null) {
        break missingId;
      }

      id = R.id.open_new_activity_button;
      Button openNewActivityButton = ViewBindings.findChildViewById(rootView, id);
      if (openNewActivityButton == null) {
        break missingId;
      }

      // Fetched as plain View, so a view of any type with this ID passes; only its absence fails
      // the binding.
      id = R.id.polygon;
      View polygon = ViewBindings.findChildViewById(rootView, id);
      if (polygon == null) {
        break missingId;
      }

      id = R.id.radio_button_group;
      RadioGroup radioButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioButtonGroup == null) {
        break missingId;
      }

      id = R.id.rb_call;
      RadioButton rbCall = ViewBindings.findChildViewById(rootView, id);
      if (rbCall == null) {
        break missingId;
      }

      id = R.id.rb_call_activity;
      RadioButton rbCallActivity = ViewBindings.findChildViewById(rootView, id);
      if (rbCallActivity == null) {
        break missingId;
      }

      id = R.id.record_voice;
      TextView recordVoice = ViewBindings.findChildViewById(rootView, id);
      if (recordVoice == null) {
        break missingId;
      }

      id = R.id.rg_save_as;
      RadioGroup rgSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (rgSaveAs == null) {
        break missingId;
      }

      id = R.id.save_automatically;
      RadioButton saveAutomatically = ViewBindings.findChildViewById(rootView, id);
      if (saveAutomatically == null) {
        break missingId;
      }

      id = R.id.save_folder_group;
      RadioGroup saveFolderGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveFolderGroup == null) {
        break missingId;
      }

      id = R.id.save_to_main_memory;
      RadioButton saveToMainMemory = ViewBindings.findChildViewById(rootView, id);
      if (saveToMainMemory == null) {
        break missingId;
      }

      id = R.id.save_to_sd;
      RadioButton saveToSd = ViewBindings.findChildViewById(rootView, id);
      if (saveToSd == null) {
        break missingId;
      }

      id = R.id.search_dynamics_fields1;
      CheckBox searchDynamicsFields1 = ViewBindings.findChildViewById(rootView, id);
      if (searchDynamicsFields1 == null) {
        break missingId;
      }

      id = R.id.spinner_constraint;
      ConstraintLayout spinnerConstraint = ViewBindings.findChildViewById(rootView, id);
      if (spinnerConstraint == null) {
        break missingId;
      }

      id = R.id.subscribe_button;
      Button subscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (subscribeButton == null) {
        break missingId;
      }

      id = R.id.table_layout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.table_row_voice;
      TableRow tableRowVoice = ViewBindings.findChildViewById(rootView, id);
      if (tableRowVoice == null) {
        break missingId;
      }

      id = R.id.testconnection_button;
      Button testconnectionButton = ViewBindings.findChildViewById(rootView, id);
      if (testconnectionButton == null) {
        break missingId;
      }

      id = R.id.txt_crm_prefs;
      TextView txtCrmPrefs = ViewBindings.findChildViewById(rootView, id);
      if (txtCrmPrefs == null) {
        break missingId;
      }

      id = R.id.txt_info_test;
      TextView txtInfoTest = ViewBindings.findChildViewById(rootView, id);
      if (txtInfoTest == null) {
        break missingId;
      }

      id = R.id.txt_my_phone;
      TextView txtMyPhone = ViewBindings.findChildViewById(rootView, id);
      if (txtMyPhone == null) {
        break missingId;
      }

      id = R.id.txtRecordCall;
      TextView txtRecordCall = ViewBindings.findChildViewById(rootView, id);
      if (txtRecordCall == null) {
        break missingId;
      }

      id = R.id.txt_rules;
      TextView txtRules = ViewBindings.findChildViewById(rootView, id);
      if (txtRules == null) {
        break missingId;
      }

      id = R.id.txt_save_as;
      TextView txtSaveAs = ViewBindings.findChildViewById(rootView, id);
      if (txtSaveAs == null) {
        break missingId;
      }

      id = R.id.txt_subs;
      TextView txtSubs = ViewBindings.findChildViewById(rootView, id);
      if (txtSubs == null) {
        break missingId;
      }

      id = R.id.txt_vnote;
      TextView txtVnote = ViewBindings.findChildViewById(rootView, id);
      if (txtVnote == null) {
        break missingId;
      }

      id = R.id.txt_vnote_settings;
      TextView txtVnoteSettings = ViewBindings.findChildViewById(rootView, id);
      if (txtVnoteSettings == null) {
        break missingId;
      }

      // Last lookup; getting past it means every required view was found.
      id = R.id.youtubeBtn;
      Button youtubeBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeBtn == null) {
        break missingId;
      }

      // None of the null checks above test the root's type. A root of another type passes every
      // lookup and throws ClassCastException only at this cast. The argument order must line up
      // with the constructor's parameters.
      return new ConfigurationLayoutBinding((LinearLayout) rootView, accountRb, alwaysAsk,
          android6notify, audiosize, autoEntity, autoRg, cbDeleteAfterUpload, checkBox2,
          chkRecordCall, choosenCloud, clearButton, configurationRecordCall,
          configurationRecordCallSettings, configurationRecordCallSettings1, configureButton,
          connectionLayout, constChkSubscr, constInfoCrmPrefs, constInfoMyPhone, constInfoRules,
          constInfoSaveAs, constInfoSubs, constInfoTest, constInfoVnote, constInfoVnoteSettings,
          constRecordCallInfo, contactRb, crmSpinner, dontSave, etMyPhone, getSMS, globalRuleCBox,
          leadRb, linearGuide, linerLoginStatus, logOutButton, loginStatus, loginStatusText,
          mainSaveAsLinear, mainScroll, myPhoneLinear, neverAsk, openNewActivityButton, polygon,
          radioButtonGroup, rbCall, rbCallActivity, recordVoice, rgSaveAs, saveAutomatically,
          saveFolderGroup, saveToMainMemory, saveToSd, searchDynamicsFields1, spinnerConstraint,
          subscribeButton, tableLayout, tableRowVoice, testconnectionButton, txtCrmPrefs,
          txtInfoTest, txtMyPhone, txtRecordCall, txtRules, txtSaveAs, txtSubs, txtVnote,
          txtVnoteSettings, youtubeBtn);
    }
    // Reached only through a break, with id still holding the ID whose lookup returned null.
    // getResourceName turns it into a name of the form package:id/entry; if dont_save were the
    // first absent view, it would end in id/dont_save. If the ID is unknown to these resources,
    // getResourceName throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the NonNull promise on bind's return value, and
    // the message carries the resolved name instead of the raw integer.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
