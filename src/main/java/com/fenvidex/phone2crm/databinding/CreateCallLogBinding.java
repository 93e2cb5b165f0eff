/*
 * Ties the views of the create_call_log layout to typed final fields, so callers reach each child
 * without calling findViewById again. The two inflate overloads build the view tree and pass its
 * root to bind. bind looks up every required id in a fixed order and calls the private constructor
 * only once all 53 children have been found. If any lookup fails, it throws and names the first
 * missing id. getRoot then returns the same ConstraintLayout that bind received, and no field
 * changes after construction.
 */
package com.fenvidex.phone2crm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

public final class CreateCallLogBinding implements ViewBinding {
  /**
   * Holds the layout root that bind cast to ConstraintLayout; it is private because callers reach
   * it through getRoot, the ViewBinding contract method.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field holds a child found by bind and is never null, since bind throws rather than
   * construct with a gap. Field names follow the ids: snake_case ids become camelCase
   * (add_activity gives addActivity), while ids already in camel form, such as VoiceNoteLayout,
   * keep their spelling and case unchanged.
   */
  @NonNull
  public final LinearLayout VoiceNoteLayout;

  @NonNull
  public final LinearLayout addActivity;

  @NonNull
  public final LinearLayout addDealLayoutTop;

  @NonNull
  public final TextView addEntity;

  @NonNull
  public final TextView addEntityTmp;

  @NonNull
  public final LinearLayout addReminderLayoutTop;

  @NonNull
  public final TextView buttonAddVoice;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonCreate;

  @NonNull
  public final TextView buttonCreateRelatedDeal;

  @NonNull
  public final TextView buttonCreateRelatedObject;

  @NonNull
  public final TextView buttonDealSearch;

  @NonNull
  public final TextView buttonSearch;

  @NonNull
  public final TextView callDurationSetTime;

  @NonNull
  public final TextView callPhoneSetText;

  @NonNull
  public final RadioButton callRadioButton;

  @NonNull
  public final TextView callRecordInformation;

  @NonNull
  public final TextView callSetDate;

  @NonNull
  public final FrameLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout date;

  @NonNull
  public final ProgressBar dealProgress;

  @NonNull
  public final TextView deleteAudio;

  @NonNull
  public final TextView deleteComment;

  @NonNull
  public final TextView deleteRecordButton;

  @NonNull
  public final ImageView directionCallImageView;

  @NonNull
  public final TextView editComment;

  @NonNull
  public final TextView editDescription;

  @NonNull
  public final ConstraintLayout emailLoginForm;

  @NonNull
  public final RadioButton eventRadioButton;

  @NonNull
  public final TextView iconFileAudioCall;

  @NonNull
  public final TextView infoTxt;

  @NonNull
  public final LinearLayout lRec;

  @NonNull
  public final LinearLayout linearLayout10;

  @NonNull
  public final LinearLayout linearLayout11;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout linerMainDesc;

  @NonNull
  public final TextView listCalls;

  @NonNull
  public final ProgressBar loginProgress;

  @NonNull
  public final FrameLayout mainFrame;

  @NonNull
  public final TextView microphoneImg;

  @NonNull
  public final TextView playAudio;

  @NonNull
  public final TextView playButton;

  @NonNull
  public final TextView playRecordButton;

  @NonNull
  public final TextView recordButton;

  @NonNull
  public final LinearLayout recordCallLayout;

  @NonNull
  public final ListView reminderList;

  @NonNull
  public final TextView restSec;

  @NonNull
  public final RadioButton taskRadioButton;

  @NonNull
  public final TextView textViewDealObject;

  @NonNull
  public final TextView textViewRelatedObject;

  @NonNull
  public final TextView tvRecSec;

  @NonNull
  public final TextView voiceNoteTxt;

  @NonNull
  public final LinearLayout voiceRecordLayout;

  /**
   * Only bind calls this private constructor, after it has resolved every argument. The argument
   * list at the call site must match this parameter order exactly. Many parameters share the type
   * TextView or LinearLayout, so swapping two of them would still compile but would bind fields to
   * the wrong views.
   */
  private CreateCallLogBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout VoiceNoteLayout, @NonNull LinearLayout addActivity,
      @NonNull LinearLayout addDealLayoutTop, @NonNull TextView addEntity,
      @NonNull TextView addEntityTmp, @NonNull LinearLayout addReminderLayoutTop,
      @NonNull TextView buttonAddVoice, @NonNull Button buttonCancel, @NonNull Button buttonCreate,
      @NonNull TextView buttonCreateRelatedDeal, @NonNull TextView buttonCreateRelatedObject,
      @NonNull TextView buttonDealSearch, @NonNull TextView buttonSearch,
      @NonNull TextView callDurationSetTime, @NonNull TextView callPhoneSetText,
      @NonNull RadioButton callRadioButton, @NonNull TextView callRecordInformation,
      @NonNull TextView callSetDate, @NonNull FrameLayout constraintLayout2,
      @NonNull ConstraintLayout date, @NonNull ProgressBar dealProgress,
      @NonNull TextView deleteAudio, @NonNull TextView deleteComment,
      @NonNull TextView deleteRecordButton, @NonNull ImageView directionCallImageView,
      @NonNull TextView editComment, @NonNull TextView editDescription,
      @NonNull ConstraintLayout emailLoginForm, @NonNull RadioButton eventRadioButton,
      @NonNull TextView iconFileAudioCall, @NonNull TextView infoTxt, @NonNull LinearLayout lRec,
      @NonNull LinearLayout linearLayout10, @NonNull LinearLayout linearLayout11,
      @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linerMainDesc,
      @NonNull TextView listCalls, @NonNull ProgressBar loginProgress,
      @NonNull FrameLayout mainFrame, @NonNull TextView microphoneImg,
      @NonNull TextView playAudio, @NonNull TextView playButton,
      @NonNull TextView playRecordButton, @NonNull TextView recordButton,
      @NonNull LinearLayout recordCallLayout, @NonNull ListView reminderList,
      @NonNull TextView restSec, @NonNull RadioButton taskRadioButton,
      @NonNull TextView textViewDealObject, @NonNull TextView textViewRelatedObject,
      @NonNull TextView tvRecSec, @NonNull TextView voiceNoteTxt,
      @NonNull LinearLayout voiceRecordLayout) {
    // Stores the references as given. No lookup or check happens here, because bind has already
    // confirmed that every view exists and has the right type.
    this.rootView = rootView;
    this.VoiceNoteLayout = VoiceNoteLayout;
    this.addActivity = addActivity;
    this.addDealLayoutTop = addDealLayoutTop;
    this.addEntity = addEntity;
    this.addEntityTmp = addEntityTmp;
    this.addReminderLayoutTop = addReminderLayoutTop;
    this.buttonAddVoice = buttonAddVoice;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.buttonCreateRelatedDeal = buttonCreateRelatedDeal;
    this.buttonCreateRelatedObject = buttonCreateRelatedObject;
    this.buttonDealSearch = buttonDealSearch;
    this.buttonSearch = buttonSearch;
    this.callDurationSetTime = callDurationSetTime;
    this.callPhoneSetText = callPhoneSetText;
    this.callRadioButton = callRadioButton;
    this.callRecordInformation = callRecordInformation;
    this.callSetDate = callSetDate;
    this.constraintLayout2 = constraintLayout2;
    this.date = date;
    this.dealProgress = dealProgress;
    this.deleteAudio = deleteAudio;
    this.deleteComment = deleteComment;
    this.deleteRecordButton = deleteRecordButton;
    this.directionCallImageView = directionCallImageView;
    this.editComment = editComment;
    this.editDescription = editDescription;
    this.emailLoginForm = emailLoginForm;
    this.eventRadioButton = eventRadioButton;
    this.iconFileAudioCall = iconFileAudioCall;
    this.infoTxt = infoTxt;
    this.lRec = lRec;
    this.linearLayout10 = linearLayout10;
    this.linearLayout11 = linearLayout11;
    this.linearLayout5 = linearLayout5;
    this.linerMainDesc = linerMainDesc;
    this.listCalls = listCalls;
    this.loginProgress = loginProgress;
    this.mainFrame = mainFrame;
    this.microphoneImg = microphoneImg;
    this.playAudio = playAudio;
    this.playButton = playButton;
    this.playRecordButton = playRecordButton;
    this.recordButton = recordButton;
    this.recordCallLayout = recordCallLayout;
    this.reminderList = reminderList;
    this.restSec = restSec;
    this.taskRadioButton = taskRadioButton;
    this.textViewDealObject = textViewDealObject;
    this.textViewRelatedObject = textViewRelatedObject;
    this.tvRecSec = tvRecSec;
    this.voiceNoteTxt = voiceNoteTxt;
    this.voiceRecordLayout = voiceRecordLayout;
  }

  /**
   * Returns the root narrowed to ConstraintLayout instead of the View that the ViewBinding
   * interface declares. This is the exact object passed to bind, not a copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With a null parent, LayoutInflater does not
   * apply the root element's layout_ attributes as layout params, so a caller that later adds this
   * root to a container must supply params itself.
   */
  @NonNull
  public static CreateCallLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used both to build layout params during inflation and, when attachToParent is
   * true, as the container the new root is added to.
   */
  @NonNull
  public static CreateCallLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here is deliberate even when attachToParent is true. With true, LayoutInflater
    // would return the parent instead of the inflated root, and bind would then search and cast
    // the wrong view. The parent is still passed, so the root gets layout params built from it.
    View root = inflater.inflate(R.layout.create_call_log, parent, false);
    // Attaching is done by hand after inflation, so the binding always wraps the inflated root.
    // Precondition: when attachToParent is true, parent must be non-null, because otherwise the
    // addView call dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so the lookups search the same tree whether or not the root has
    // been attached.
    return bind(root);
  }

  /**
   * Builds a binding from a view tree that has already been inflated, for example one created
   * elsewhere from the same layout. rootView must be a ConstraintLayout, or the cast before
   * construction throws ClassCastException. Each child lookup is typed by the local variable it is
   * assigned to. A view that has the right id but a different class therefore fails with
   * ClassCastException at that assignment, instead of being reported as missing.
   */
  @NonNull
  public static CreateCallLogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // A labeled block replaces repeated throw statements. Any break leaves the block with id still
    // set to the failed lookup, skips the return, and falls through to the error path below.
    // Because the lookups run in this fixed order, only the first absent id is reported when
    // several are missing.
    missingId: {
      // The first lookup. Every later step repeats the same three moves: record the id, search
      // beneath rootView, and break on null.
      id = R.id.VoiceNoteLayout;
      LinearLayout VoiceNoteLayout = ViewBindings.findChildViewById(rootView, id);
      if (VoiceNoteLayout == null) {
        break missingId;
      }

      // Worked case: suppose VoiceNoteLayout is found but add_activity is absent. Then id equals
      // R.id.add_activity when the break runs, and the exception message ends with that id's
      // resource name, such as com.fenvidex.phone2crm:id/add_activity.
      id = R.id.add_activity;
      LinearLayout addActivity = ViewBindings.findChildViewById(rootView, id);
      if (addActivity == null) {
        break missingId;
      }

      id = R.id.add_deal_layout_top;
      LinearLayout addDealLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (addDealLayoutTop == null) {
        break missingId;
      }

      id = R.id.addEntity;
      TextView addEntity = ViewBindings.findChildViewById(rootView, id);
      if (addEntity == null) {
        break missingId;
      }

      id = R.id.addEntityTmp;
      TextView addEntityTmp = ViewBindings.findChildViewById(rootView, id);
      if (addEntityTmp == null) {
        break missingId;
      }

      id = R.id.add_reminder_layout_top;
      LinearLayout addReminderLayoutTop = ViewBindings.findChildViewById(rootView, id);
      if (addReminderLayoutTop == null) {
        break missingId;
      }

      id = R.id.buttonAddVoice;
      TextView buttonAddVoice = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddVoice == null) {
        break missingId;
      }

      // Typed as Button, unlike the neighbouring lookups, which are TextView. The view with this
      // id must therefore be a Button or a subclass.
      id = R.id.buttonCancel;
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.buttonCreateRelatedDeal;
      TextView buttonCreateRelatedDeal = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateRelatedDeal == null) {
        break missingId;
      }

      id = R.id.buttonCreateRelatedObject;
      TextView buttonCreateRelatedObject = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreateRelatedObject == null) {
        break missingId;
      }

      id = R.id.buttonDealSearch;
      TextView buttonDealSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonDealSearch == null) {
        break missingId;
      }

      id = R.id.buttonSearch;
      TextView buttonSearch = ViewBindings.findChildViewById(rootView, id);
      if (buttonSearch == null) {
        break missingId;
      }

      id = R.id.call_duration_set_time;
      TextView callDurationSetTime = ViewBindings.findChildViewById(rootView, id);
      if (callDurationSetTime == null) {
        break missingId;
      }

      id = R.id.call_phone_set_text;
      TextView callPhoneSetText = ViewBindings.findChildViewById(rootView, id);
      if (callPhoneSetText == null) {
        break missingId;
      }

      // Must resolve to a RadioButton, as must event_radio_button and task_radio_button. A plain
      // TextView with one of these ids would pass the null check but fail the implicit cast.
      id = R.id.call_radio_button;
      RadioButton callRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (callRadioButton == null) {
        break missingId;
      }

      id = R.id.call_record_information;
      TextView callRecordInformation = ViewBindings.findChildViewById(rootView, id);
      if (callRecordInformation == null) {
        break missingId;
      }

      id = R.id.call_set_date;
      TextView callSetDate = ViewBindings.findChildViewById(rootView, id);
      if (callSetDate == null) {
        break missingId;
      }

      // This id must resolve to a FrameLayout, whatever the field's name, because the local
      // variable's type decides the cast.
      id = R.id.constraintLayout2;
      FrameLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      // A nested ConstraintLayout is looked up here. It is distinct from the root, which is never
      // matched by its own id in these lookups.
      id = R.id.date;
      ConstraintLayout date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      // deal_progress and login_progress are the only ProgressBar lookups, and both follow the
      // snake_case-to-camelCase naming rule.
      id = R.id.deal_progress;
      ProgressBar dealProgress = ViewBindings.findChildViewById(rootView, id);
      if (dealProgress == null) {
        break missingId;
      }

      id = R.id.delete_audio;
      TextView deleteAudio = ViewBindings.findChildViewById(rootView, id);
      if (deleteAudio == null) {
        break missingId;
      }

      id = R.id.delete_comment;
      TextView deleteComment = ViewBindings.findChildViewById(rootView, id);
      if (deleteComment == null) {
        break missingId;
      }

      id = R.id.deleteRecordButton;
      TextView deleteRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteRecordButton == null) {
        break missingId;
      }

      // directionCallImageView is the only ImageView in this binding; every other graphic-named
      // field here, such as microphoneImg, is typed as TextView.
      id = R.id.directionCallImageView;
      ImageView directionCallImageView = ViewBindings.findChildViewById(rootView, id);
      if (directionCallImageView == null) {
        break missingId;
      }

      id = R.id.edit_comment;
      TextView editComment = ViewBindings.findChildViewById(rootView, id);
      if (editComment == null) {
        break missingId;
      }

      id = R.id.editDescription;
      TextView editDescription = ViewBindings.findChildViewById(rootView, id);
      if (editDescription == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      ConstraintLayout emailLoginForm = ViewBindings.findChildViewById(rootView, id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.event_radio_button;
      RadioButton eventRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (eventRadioButton == null) {
        break missingId;
      }

      id = R.id.icon_file_audio_call;
      TextView iconFileAudioCall = ViewBindings.findChildViewById(rootView, id);
      if (iconFileAudioCall == null) {
        break missingId;
      }

      id = R.id.info_txt;
      TextView infoTxt = ViewBindings.findChildViewById(rootView, id);
      if (infoTxt == null) {
        break missingId;
      }

      id = R.id.lRec;
      LinearLayout lRec = ViewBindings.findChildViewById(rootView, id);
      if (lRec == null) {
        break missingId;
      }

      id = R.id.linearLayout10;
      LinearLayout linearLayout10 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout10 == null) {
        break missingId;
      }

      id = R.id.linearLayout11;
      LinearLayout linearLayout11 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout11 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      // The field keeps the id's wording exactly, converted only from snake_case to camelCase.
      id = R.id.liner_main_desc;
      LinearLayout linerMainDesc = ViewBindings.findChildViewById(rootView, id);
      if (linerMainDesc == null) {
        break missingId;
      }

      id = R.id.list_calls;
      TextView listCalls = ViewBindings.findChildViewById(rootView, id);
      if (listCalls == null) {
        break missingId;
      }

      id = R.id.login_progress;
      ProgressBar loginProgress = ViewBindings.findChildViewById(rootView, id);
      if (loginProgress == null) {
        break missingId;
      }

      id = R.id.main_frame;
      FrameLayout mainFrame = ViewBindings.findChildViewById(rootView, id);
      if (mainFrame == null) {
        break missingId;
      }

      id = R.id.microphoneImg;
      TextView microphoneImg = ViewBindings.findChildViewById(rootView, id);
      if (microphoneImg == null) {
        break missingId;
      }

      id = R.id.play_audio;
      TextView playAudio = ViewBindings.findChildViewById(rootView, id);
      if (playAudio == null) {
        break missingId;
      }

      id = R.id.playButton;
      TextView playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = R.id.playRecordButton;
      TextView playRecordButton = ViewBindings.findChildViewById(rootView, id);
      if (playRecordButton == null) {
        break missingId;
      }

      id = R.id.recordButton;
      TextView recordButton = ViewBindings.findChildViewById(rootView, id);
      if (recordButton == null) {
        break missingId;
      }

      id = R.id.record_call_layout;
      LinearLayout recordCallLayout = ViewBindings.findChildViewById(rootView, id);
      if (recordCallLayout == null) {
        break missingId;
      }

      // reminder_list is the only ListView lookup, so changing that element in the layout to
      // another widget class breaks binding at this step.
      id = R.id.reminder_list;
      ListView reminderList = ViewBindings.findChildViewById(rootView, id);
      if (reminderList == null) {
        break missingId;
      }

      id = R.id.rest_sec;
      TextView restSec = ViewBindings.findChildViewById(rootView, id);
      if (restSec == null) {
        break missingId;
      }

      id = R.id.task_radio_button;
      RadioButton taskRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (taskRadioButton == null) {
        break missingId;
      }

      id = R.id.textViewDealObject;
      TextView textViewDealObject = ViewBindings.findChildViewById(rootView, id);
      if (textViewDealObject == null) {
        break missingId;
      }

      id = R.id.textViewRelatedObject;
      TextView textViewRelatedObject = ViewBindings.findChildViewById(rootView, id);
      if (textViewRelatedObject == null) {
        break missingId;
      }

      id = R.id.tvRecSec;
      TextView tvRecSec = ViewBindings.findChildViewById(rootView, id);
      if (tvRecSec == null) {
        break missingId;
      }

      id = R.id.voice_note_txt;
      TextView voiceNoteTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceNoteTxt == null) {
        break missingId;
      }

      // The last of the 53 lookups. Getting past this check means every child was found with a
      // compatible type.
      id = R.id.voiceRecordLayout;
      LinearLayout voiceRecordLayout = ViewBindings.findChildViewById(rootView, id);
      if (voiceRecordLayout == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all lookups succeed. A root of
      // another type therefore still runs every lookup before failing. The arguments follow the
      // constructor's parameter order one for one.
      return new CreateCallLogBinding((ConstraintLayout) rootView, VoiceNoteLayout, addActivity,
          addDealLayoutTop, addEntity, addEntityTmp, addReminderLayoutTop, buttonAddVoice,
          buttonCancel, buttonCreate, buttonCreateRelatedDeal, buttonCreateRelatedObject,
          buttonDealSearch, buttonSearch, callDurationSetTime, callPhoneSetText, callRadioButton,
          callRecordInformation, callSetDate, constraintLayout2, date, dealProgress, deleteAudio,
          deleteComment, deleteRecordButton, directionCallImageView, editComment, editDescription,
          emailLoginForm, eventRadioButton, iconFileAudioCall, infoTxt, lRec, linearLayout10,
          linearLayout11, linearLayout5, linerMainDesc, listCalls, loginProgress, mainFrame,
          microphoneImg, playAudio, playButton, playRecordButton, recordButton, recordCallLayout,
          reminderList, restSec, taskRadioButton, textViewDealObject, textViewRelatedObject,
          tvRecSec, voiceNoteTxt, voiceRecordLayout);
    }
    // Reached only through a break. The id is turned into its full package:type/entry resource
    // name so the message identifies the view by name instead of by number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view is reported as NullPointerException, and no partially built binding
    // is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
