/*
 * Wraps the settings screen layout. The inflate methods turn the fragment_setting layout into
 * views and hand the root to bind. bind looks up each of 36 required child views by id and throws
 * a NullPointerException naming the first one it cannot find. A successful bind passes the root
 * and every found view to the private constructor, so an instance only exists when all its fields
 * hold real views. Callers reach the widgets through the public final fields and the whole tree
 * through getRoot.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept as a ScrollView because bind casts the supplied root to that
   * type before construction; getRoot returns it unchanged.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is the view bind found under the matching id (account_type_rb for this
   * one). It is assigned once and is never null on a built instance.
   */
  @NonNull
  public final RadioButton accountTypeRb;

  @NonNull
  public final RadioGroup accountTypeRbGroup;

  @NonNull
  public final RadioButton alwaysAskRb;

  @NonNull
  public final RadioButton callActivityRb;

  @NonNull
  public final RadioButton callRb;

  @NonNull
  public final Button clearVoiceSpaceBtn;

  @NonNull
  public final RadioButton contactTypeRb;

  @NonNull
  public final Spinner crmSpinner;

  @NonNull
  public final CheckBox deleteRecordAfterUploadCb;

  @NonNull
  public final Button destinationConfigureBtn;

  @NonNull
  public final LinearLayout destinationConfigureLayout;

  @NonNull
  public final RadioButton doNotSaveRb;

  @NonNull
  public final CheckBox ignorePersonalRulesCb;

  @NonNull
  public final RadioButton leadTypeRb;

  @NonNull
  public final Button loginBtn;

  @NonNull
  public final LinearLayout loginStatusLinear;

  @NonNull
  public final TextView loginStatusTv;

  @NonNull
  public final Button logoutBtn;

  @NonNull
  public final EditText myPhoneEt;

  @NonNull
  public final LinearLayout myPhoneLinear;

  @NonNull
  public final RadioButton neverAskRb;

  @NonNull
  public final CheckBox recordCallCb;

  @NonNull
  public final RadioGroup rulesRbGroup;

  @NonNull
  public final LinearLayout saveAsLinear;

  @NonNull
  public final RadioGroup saveAsRg;

  @NonNull
  public final RadioButton saveAutomaticallyRb;

  @NonNull
  public final RadioGroup saveFolderRbGroup;

  @NonNull
  public final RadioButton saveToMainMemoryRb;

  @NonNull
  public final RadioButton saveToSdRb;

  @NonNull
  public final CheckBox searchDynamicsFieldsCb;

  @NonNull
  public final CheckBox smsTrackingCb;

  /**
   * Typed as plain View, so the bind lookup for it accepts any view class, and callers get only
   * View members without a cast.
   */
  @NonNull
  public final View spinnerPolygon;

  @NonNull
  public final TextView testConnectTv;

  @NonNull
  public final TextView voiceSizeTv;

  @NonNull
  public final Button youtubeBtn;

  @NonNull
  public final LinearLayout youtubeLinear;

  /**
   * Private so that bind is the only way to build an instance; its parameters follow the same
   * order as the lookups in bind. Adding a view means extending the fields, this signature, the
   * assignments and the constructor call in bind together.
   */
  private FragmentSettingBinding(@NonNull ScrollView rootView, @NonNull RadioButton accountTypeRb,
      @NonNull RadioGroup accountTypeRbGroup, @NonNull RadioButton alwaysAskRb,
      @NonNull RadioButton callActivityRb, @NonNull RadioButton callRb,
      @NonNull Button clearVoiceSpaceBtn, @NonNull RadioButton contactTypeRb,
      @NonNull Spinner crmSpinner, @NonNull CheckBox deleteRecordAfterUploadCb,
      @NonNull Button destinationConfigureBtn, @NonNull LinearLayout destinationConfigureLayout,
      @NonNull RadioButton doNotSaveRb, @NonNull CheckBox ignorePersonalRulesCb,
      @NonNull RadioButton leadTypeRb, @NonNull Button loginBtn,
      @NonNull LinearLayout loginStatusLinear, @NonNull TextView loginStatusTv,
      @NonNull Button logoutBtn, @NonNull EditText myPhoneEt, @NonNull LinearLayout myPhoneLinear,
      @NonNull RadioButton neverAskRb, @NonNull CheckBox recordCallCb,
      @NonNull RadioGroup rulesRbGroup, @NonNull LinearLayout saveAsLinear,
      @NonNull RadioGroup saveAsRg, @NonNull RadioButton saveAutomaticallyRb,
      @NonNull RadioGroup saveFolderRbGroup, @NonNull RadioButton saveToMainMemoryRb,
      @NonNull RadioButton saveToSdRb, @NonNull CheckBox searchDynamicsFieldsCb,
      @NonNull CheckBox smsTrackingCb, @NonNull View spinnerPolygon,
      @NonNull TextView testConnectTv, @NonNull TextView voiceSizeTv, @NonNull Button youtubeBtn,
      @NonNull LinearLayout youtubeLinear) {
    // Plain stores with no checks; the absence of nulls rests entirely on bind having rejected
    // every missing view first.
    this.rootView = rootView;
    this.accountTypeRb = accountTypeRb;
    this.accountTypeRbGroup = accountTypeRbGroup;
    this.alwaysAskRb = alwaysAskRb;
    this.callActivityRb = callActivityRb;
    this.callRb = callRb;
    this.clearVoiceSpaceBtn = clearVoiceSpaceBtn;
    this.contactTypeRb = contactTypeRb;
    this.crmSpinner = crmSpinner;
    this.deleteRecordAfterUploadCb = deleteRecordAfterUploadCb;
    this.destinationConfigureBtn = destinationConfigureBtn;
    this.destinationConfigureLayout = destinationConfigureLayout;
    this.doNotSaveRb = doNotSaveRb;
    this.ignorePersonalRulesCb = ignorePersonalRulesCb;
    this.leadTypeRb = leadTypeRb;
    this.loginBtn = loginBtn;
    this.loginStatusLinear = loginStatusLinear;
    this.loginStatusTv = loginStatusTv;
    this.logoutBtn = logoutBtn;
    this.myPhoneEt = myPhoneEt;
    this.myPhoneLinear = myPhoneLinear;
    this.neverAskRb = neverAskRb;
    this.recordCallCb = recordCallCb;
    this.rulesRbGroup = rulesRbGroup;
    this.saveAsLinear = saveAsLinear;
    this.saveAsRg = saveAsRg;
    this.saveAutomaticallyRb = saveAutomaticallyRb;
    this.saveFolderRbGroup = saveFolderRbGroup;
    this.saveToMainMemoryRb = saveToMainMemoryRb;
    this.saveToSdRb = saveToSdRb;
    this.searchDynamicsFieldsCb = searchDynamicsFieldsCb;
    this.smsTrackingCb = smsTrackingCb;
    this.spinnerPolygon = spinnerPolygon;
    this.testConnectTv = testConnectTv;
    this.voiceSizeTv = voiceSizeTv;
    this.youtubeBtn = youtubeBtn;
    this.youtubeLinear = youtubeLinear;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scroll methods on the
   * root without casting.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has no
   * container to build layout params for the root, so the root carries none until something adds
   * it to a layout.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Use this form when a container is known: the parent lets the inflater give the root layout
   * params that suit it, and attachToParent decides whether the root is also added to it here.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always turned off in the inflater call and done by hand below. That way bind
    // always receives the layout's root, never the parent that inflate returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView is called on null and
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added to parent before bind runs, so if a required view is missing the exception
    // is thrown with the root already attached.
    return bind(root);
  }

  /**
   * Resolves the widgets from an already inflated root, which may come from inflate or from a view
   * the caller inflated itself; the root must be a ScrollView and must contain every id checked
   * below.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found when the block is left early.
    int id;
    // A labeled block replaces a chain of nested ifs: each failed lookup breaks out past the
    // return and lands on the throw after the block.
    missingId: {
      // Lookups run in a fixed order and stop at the first gap, so only one missing id is reported
      // per call. If both call_rb and youtube_btn were absent, the message would name call_rb and
      // the later check would never run.
      id = R.id.account_type_rb;
      // The lookup searches beneath rootView, and the assignment to a typed local casts the
      // result. A view found under this id but of another class therefore fails with a
      // ClassCastException rather than a null.
      RadioButton accountTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeRb == null) {
        break missingId;
      }

      id = R.id.account_type_rb_group;
      RadioGroup accountTypeRbGroup = ViewBindings.findChildViewById(rootView, id);
      if (accountTypeRbGroup == null) {
        break missingId;
      }

      id = R.id.always_ask_rb;
      RadioButton alwaysAskRb = ViewBindings.findChildViewById(rootView, id);
      if (alwaysAskRb == null) {
        break missingId;
      }

      id = R.id.call_activity_rb;
      RadioButton callActivityRb = ViewBindings.findChildViewById(rootView, id);
      if (callActivityRb == null) {
        break missingId;
      }

      id = R.id.call_rb;
      RadioButton callRb = ViewBindings.findChildViewById(rootView, id);
      if (callRb == null) {
        break missingId;
      }

      id = R.id.clear_voice_space_btn;
      Button clearVoiceSpaceBtn = ViewBindings.findChildViewById(rootView, id);
      if (clearVoiceSpaceBtn == null) {
        break missingId;
      }

      id = R.id.contact_type_rb;
      RadioButton contactTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (contactTypeRb == null) {
        break missingId;
      }

      id = R.id.crm_spinner;
      Spinner crmSpinner = ViewBindings.findChildViewById(rootView, id);
      if (crmSpinner == null) {
        break missingId;
      }

      id = R.id.delete_record_after_upload_cb;
      CheckBox deleteRecordAfterUploadCb = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecordAfterUploadCb == null) {
        break missingId;
      }

      id = R.id.destination_configure_btn;
      Button destinationConfigureBtn = ViewBindings.findChildViewById(rootView, id);
      if (destinationConfigureBtn == null) {
        break missingId;
      }

      id = R.id.destination_configure_layout;
      LinearLayout destinationConfigureLayout = ViewBindings.findChildViewById(rootView, id);
      if (destinationConfigureLayout == null) {
        break missingId;
      }

      id = R.id.do_not_save_rb;
      RadioButton doNotSaveRb = ViewBindings.findChildViewById(rootView, id);
      if (doNotSaveRb == null) {
        break missingId;
      }

      id = R.id.ignore_personal_rules_cb;
      CheckBox ignorePersonalRulesCb = ViewBindings.findChildViewById(rootView, id);
      if (ignorePersonalRulesCb == null) {
        break missingId;
      }

      id = R.id.lead_type_rb;
      RadioButton leadTypeRb = ViewBindings.findChildViewById(rootView, id);
      if (leadTypeRb == null) {
        break missingId;
      }

      id = R.id.login_btn;
      Button loginBtn = ViewBindings.findChildViewById(rootView, id);
      if (loginBtn == null) {
        break missingId;
      }

      id = R.id.login_status_linear;
      LinearLayout loginStatusLinear = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusLinear == null) {
        break missingId;
      }

      id = R.id.login_status_tv;
      TextView loginStatusTv = ViewBindings.findChildViewById(rootView, id);
      if (loginStatusTv == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      Button logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.my_phone_et;
      EditText myPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (myPhoneEt == null) {
        break missingId;
      }

      id = R.id.my_phone_linear;
      LinearLayout myPhoneLinear = ViewBindings.findChildViewById(rootView, id);
      if (myPhoneLinear == null) {
        break missingId;
      }

      id = R.id.never_ask_rb;
      RadioButton neverAskRb = ViewBindings.findChildViewById(rootView, id);
      if (neverAskRb == null) {
        break missingId;
      }

      id = R.id.record_call_cb;
      CheckBox recordCallCb = ViewBindings.findChildViewById(rootView, id);
      if (recordCallCb == null) {
        break missingId;
      }

      id = R.id.rules_rb_group;
      RadioGroup rulesRbGroup = ViewBindings.findChildViewById(rootView, id);
      if (rulesRbGroup == null) {
        break missingId;
      }

      id = R.id.save_as_linear;
      LinearLayout saveAsLinear = ViewBindings.findChildViewById(rootView, id);
      if (saveAsLinear == null) {
        break missingId;
      }

      id = R.id.save_as_rg;
      RadioGroup saveAsRg = ViewBindings.findChildViewById(rootView, id);
      if (saveAsRg == null) {
        break missingId;
      }

      id = R.id.save_automatically_rb;
      RadioButton saveAutomaticallyRb = ViewBindings.findChildViewById(rootView, id);
      if (saveAutomaticallyRb == null) {
        break missingId;
      }

      id = R.id.save_folder_rb_group;
      RadioGroup saveFolderRbGroup = ViewBindings.findChildViewById(rootView, id);
      if (saveFolderRbGroup == null) {
        break missingId;
      }

      id = R.id.save_to_main_memory_rb;
      RadioButton saveToMainMemoryRb = ViewBindings.findChildViewById(rootView, id);
      if (saveToMainMemoryRb == null) {
        break missingId;
      }

      id = R.id.save_to_sd_rb;
      RadioButton saveToSdRb = ViewBindings.findChildViewById(rootView, id);
      if (saveToSdRb == null) {
        break missingId;
      }

      id = R.id.search_dynamics_fields_cb;
      CheckBox searchDynamicsFieldsCb = ViewBindings.findChildViewById(rootView, id);
      if (searchDynamicsFieldsCb == null) {
        break missingId;
      }

      id = R.id.sms_tracking_cb;
      CheckBox smsTrackingCb = ViewBindings.findChildViewById(rootView, id);
      if (smsTrackingCb == null) {
        break missingId;
      }

      // Unlike the other locals this one is a plain View, so any class of view carrying
      // spinner_polygon is accepted.
      id = R.id.spinner_polygon;
      View spinnerPolygon = ViewBindings.findChildViewById(rootView, id);
      if (spinnerPolygon == null) {
        break missingId;
      }

      id = R.id.test_connect_tv;
      TextView testConnectTv = ViewBindings.findChildViewById(rootView, id);
      if (testConnectTv == null) {
        break missingId;
      }

      id = R.id.voice_size_tv;
      TextView voiceSizeTv = ViewBindings.findChildViewById(rootView, id);
      if (voiceSizeTv == null) {
        break missingId;
      }

      id = R.id.youtube_btn;
      Button youtubeBtn = ViewBindings.findChildViewById(rootView, id);
      if (youtubeBtn == null) {
        break missingId;
      }

      // Last of the 36 lookups; getting past it means every required view was found and the
      // constructor may be called.
      id = R.id.youtube_linear;
      LinearLayout youtubeLinear = ViewBindings.findChildViewById(rootView, id);
      if (youtubeLinear == null) {
        break missingId;
      }

      // The cast is applied only after all lookups pass, so a root that is not a ScrollView fails
      // here with a ClassCastException rather than a missing-view error.
      return new FragmentSettingBinding((ScrollView) rootView, accountTypeRb, accountTypeRbGroup,
          alwaysAskRb, callActivityRb, callRb, clearVoiceSpaceBtn, contactTypeRb, crmSpinner,
          deleteRecordAfterUploadCb, destinationConfigureBtn, destinationConfigureLayout,
          doNotSaveRb, ignorePersonalRulesCb, leadTypeRb, loginBtn, loginStatusLinear,
          loginStatusTv, logoutBtn, myPhoneEt, myPhoneLinear, neverAskRb, recordCallCb,
          rulesRbGroup, saveAsLinear, saveAsRg, saveAutomaticallyRb, saveFolderRbGroup,
          saveToMainMemoryRb, saveToSdRb, searchDynamicsFieldsCb, smsTrackingCb, spinnerPolygon,
          testConnectTv, voiceSizeTv, youtubeBtn, youtubeLinear);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name in package:type/entry form, so the message shows the id as written in the layout rather
    // than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException is used, so callers of inflate and bind need not declare
    // it, and it passes out of inflate unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
