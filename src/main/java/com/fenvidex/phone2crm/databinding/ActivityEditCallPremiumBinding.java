/*
 * Holds typed references to the views of the activity_edit_call_premium layout, so callers can
 * reach each view without doing their own id lookups. The constructor is private, so callers get
 * an instance only through the static inflate methods or bind. inflate builds the view tree with a
 * LayoutInflater and passes its root on to bind. bind looks up each id in a fixed order beneath
 * the root, then either builds the binding from the views it found or throws naming the first id
 * it could not find. All fields are final, so a binding stays tied to the one view tree it was
 * built from, and inflating again gives a new tree and a new binding.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvidex.phone2crm.R;

/**
 * Implements ViewBinding so that code which only knows the interface can still reach the root view
 * through getRoot.
 */
public final class ActivityEditCallPremiumBinding implements ViewBinding {
  /**
   * Top view of the layout; bind casts the view it is given to LinearLayout before storing it
   * here, so it is never null once a binding exists and is what getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public view field below is marked nullable, but bind passes a view to the constructor
   * only after its lookup returned non-null, so on an instance made by bind none of them is null.
   */
  @Nullable
  public final Button buttonCancel;

  @Nullable
  public final Button buttonCreate;

  @Nullable
  public final LinearLayout daily;

  @Nullable
  public final RadioGroup dailyRG;

  /**
   * Filled from R.id.daylySpinner; the field name follows that id's name exactly, so renaming the
   * id in the layout changes the field name and every caller that uses it.
   */
  @Nullable
  public final Spinner daylySpinner;

  /**
   * Filled from R.id.details_edit; ids written with underscores become camel-case field names, as
   * also happens with from_date_text, once_type_spinner, priority_spinner, regarding_spinner and
   * others here.
   */
  @Nullable
  public final EditText detailsEdit;

  @Nullable
  public final LinearLayout fDLayout;

  @Nullable
  public final LinearLayout fMLayout;

  @Nullable
  public final Spinner fMSpinner;

  @Nullable
  public final Spinner fMonthYSpinner;

  @Nullable
  public final Spinner fNumYSpinner;

  @Nullable
  public final RadioButton fRangeRB;

  @Nullable
  public final LinearLayout fYLayout;

  @Nullable
  public final RadioButton fdailyRB;

  @Nullable
  public final RadioButton fmonthlyRB;

  @Nullable
  public final CheckBox friCheckBox;

  @Nullable
  public final TextView fromDateText;

  @Nullable
  public final TextView fromTimeText;

  /**
   * Filled from R.id.from_time_text1 and kept apart from fromTimeText; the trailing digit of the
   * id carries over into the field name.
   */
  @Nullable
  public final TextView fromTimeText1;

  @Nullable
  public final RadioButton fyearlyRB;

  @Nullable
  public final CheckBox monCheckBox;

  @Nullable
  public final LinearLayout monthly;

  @Nullable
  public final RadioGroup monthlyRG;

  @Nullable
  public final Spinner monthlySpinner;

  @Nullable
  public final Spinner onceTypeSpinner;

  @Nullable
  public final Spinner prioritySpinner;

  @Nullable
  public final LinearLayout rangeDateLayout;

  @Nullable
  public final TextView rangeDateText;

  @Nullable
  public final LinearLayout rangeL;

  @Nullable
  public final LinearLayout rangeLayout;

  @Nullable
  public final RadioGroup rangeRG;

  @Nullable
  public final LinearLayout rangeTLayout;

  @Nullable
  public final Spinner regardingSpinner;

  @Nullable
  public final CheckBox repeatCheckBox;

  @Nullable
  public final LinearLayout repeatLayout;

  @Nullable
  public final Spinner sDayMSpinner;

  @Nullable
  public final Spinner sDayYSpinner;

  @Nullable
  public final LinearLayout sMLayout;

  @Nullable
  public final Spinner sMonthYSpinner;

  @Nullable
  public final RadioButton sRangeRB;

  @Nullable
  public final Spinner sTypeMSpinner;

  @Nullable
  public final Spinner sTypeYSpinner;

  @Nullable
  public final LinearLayout sYLayout;

  @Nullable
  public final CheckBox satCheckBox;

  @Nullable
  public final RadioButton sdailyRB;

  @Nullable
  public final RadioButton smonthlyRB;

  @Nullable
  public final CheckBox sunCheckBox;

  @Nullable
  public final RadioButton syearlyRB;

  @Nullable
  public final CheckBox thrCheckBox;

  @Nullable
  public final LinearLayout titleLayout;

  @Nullable
  public final TextView toDateText;

  @Nullable
  public final CheckBox tueCheckBox;

  @Nullable
  public final TextView untilDateText;

  @Nullable
  public final CheckBox wedCheckBox;

  @Nullable
  public final LinearLayout weekly;

  @Nullable
  public final Spinner weeklySpinner;

  @Nullable
  public final LinearLayout yearly;

  @Nullable
  public final RadioGroup yearlyRG;

  @Nullable
  public final Spinner yearlySpinner;

  /**
   * Private, so instances come only from bind, which passes views in the same order as these
   * parameters. A new view needs a parameter here, an assignment below and a matching argument in
   * bind's call. Because many parameters share a type, such as the Spinners, swapped arguments
   * would still compile and store views in the wrong fields.
   */
  private ActivityEditCallPremiumBinding(@NonNull LinearLayout rootView,
      @Nullable Button buttonCancel, @Nullable Button buttonCreate, @Nullable LinearLayout daily,
      @Nullable RadioGroup dailyRG, @Nullable Spinner daylySpinner,
      @Nullable EditText detailsEdit, @Nullable LinearLayout fDLayout,
      @Nullable LinearLayout fMLayout, @Nullable Spinner fMSpinner,
      @Nullable Spinner fMonthYSpinner, @Nullable Spinner fNumYSpinner,
      @Nullable RadioButton fRangeRB, @Nullable LinearLayout fYLayout,
      @Nullable RadioButton fdailyRB, @Nullable RadioButton fmonthlyRB,
      @Nullable CheckBox friCheckBox, @Nullable TextView fromDateText,
      @Nullable TextView fromTimeText, @Nullable TextView fromTimeText1,
      @Nullable RadioButton fyearlyRB, @Nullable CheckBox monCheckBox,
      @Nullable LinearLayout monthly, @Nullable RadioGroup monthlyRG,
      @Nullable Spinner monthlySpinner, @Nullable Spinner onceTypeSpinner,
      @Nullable Spinner prioritySpinner, @Nullable LinearLayout rangeDateLayout,
      @Nullable TextView rangeDateText, @Nullable LinearLayout rangeL,
      @Nullable LinearLayout rangeLayout, @Nullable RadioGroup rangeRG,
      @Nullable LinearLayout rangeTLayout, @Nullable Spinner regardingSpinner,
      @Nullable CheckBox repeatCheckBox, @Nullable LinearLayout repeatLayout,
      @Nullable Spinner sDayMSpinner, @Nullable Spinner sDayYSpinner,
      @Nullable LinearLayout sMLayout, @Nullable Spinner sMonthYSpinner,
      @Nullable RadioButton sRangeRB, @Nullable Spinner sTypeMSpinner,
      @Nullable Spinner sTypeYSpinner, @Nullable LinearLayout sYLayout,
      @Nullable CheckBox satCheckBox, @Nullable RadioButton sdailyRB,
      @Nullable RadioButton smonthlyRB, @Nullable CheckBox sunCheckBox,
      @Nullable RadioButton syearlyRB, @Nullable CheckBox thrCheckBox,
      @Nullable LinearLayout titleLayout, @Nullable TextView toDateText,
      @Nullable CheckBox tueCheckBox, @Nullable TextView untilDateText,
      @Nullable CheckBox wedCheckBox, @Nullable LinearLayout weekly,
      @Nullable Spinner weeklySpinner, @Nullable LinearLayout yearly,
      @Nullable RadioGroup yearlyRG, @Nullable Spinner yearlySpinner) {
    // Stores each argument unchanged with no check of its own, relying on bind having already
    // rejected every null lookup before calling.
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonCreate = buttonCreate;
    this.daily = daily;
    this.dailyRG = dailyRG;
    this.daylySpinner = daylySpinner;
    this.detailsEdit = detailsEdit;
    this.fDLayout = fDLayout;
    this.fMLayout = fMLayout;
    this.fMSpinner = fMSpinner;
    this.fMonthYSpinner = fMonthYSpinner;
    this.fNumYSpinner = fNumYSpinner;
    this.fRangeRB = fRangeRB;
    this.fYLayout = fYLayout;
    this.fdailyRB = fdailyRB;
    this.fmonthlyRB = fmonthlyRB;
    this.friCheckBox = friCheckBox;
    this.fromDateText = fromDateText;
    this.fromTimeText = fromTimeText;
    this.fromTimeText1 = fromTimeText1;
    this.fyearlyRB = fyearlyRB;
    this.monCheckBox = monCheckBox;
    this.monthly = monthly;
    this.monthlyRG = monthlyRG;
    this.monthlySpinner = monthlySpinner;
    this.onceTypeSpinner = onceTypeSpinner;
    this.prioritySpinner = prioritySpinner;
    this.rangeDateLayout = rangeDateLayout;
    this.rangeDateText = rangeDateText;
    this.rangeL = rangeL;
    this.rangeLayout = rangeLayout;
    this.rangeRG = rangeRG;
    this.rangeTLayout = rangeTLayout;
    this.regardingSpinner = regardingSpinner;
    this.repeatCheckBox = repeatCheckBox;
    this.repeatLayout = repeatLayout;
    this.sDayMSpinner = sDayMSpinner;
    this.sDayYSpinner = sDayYSpinner;
    this.sMLayout = sMLayout;
    this.sMonthYSpinner = sMonthYSpinner;
    this.sRangeRB = sRangeRB;
    this.sTypeMSpinner = sTypeMSpinner;
    this.sTypeYSpinner = sTypeYSpinner;
    this.sYLayout = sYLayout;
    this.satCheckBox = satCheckBox;
    this.sdailyRB = sdailyRB;
    this.smonthlyRB = smonthlyRB;
    this.sunCheckBox = sunCheckBox;
    this.syearlyRB = syearlyRB;
    this.thrCheckBox = thrCheckBox;
    this.titleLayout = titleLayout;
    this.toDateText = toDateText;
    this.tueCheckBox = tueCheckBox;
    this.untilDateText = untilDateText;
    this.wedCheckBox = wedCheckBox;
    this.weekly = weekly;
    this.weeklySpinner = weeklySpinner;
    this.yearly = yearly;
    this.yearlyRG = yearlyRG;
    this.yearlySpinner = yearlySpinner;
  }

  /**
   * Narrows the ViewBinding return type from View to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the layout's root is inflated with no parent ViewGroup to resolve its
   * layout_ attributes against, and the returned root is left unattached, ready for a call such as
   * setContentView.
   */
  @NonNull
  public static ActivityEditCallPremiumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, LayoutInflater uses it to build layout parameters for the root, and
   * attachToParent then decides whether the root is added to parent. A true attachToParent needs a
   * non-null parent, because parent.addView is called on it directly.
   */
  @NonNull
  public static ActivityEditCallPremiumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, because with true
    // LayoutInflater returns the parent instead of the inflated layout, while bind needs the
    // layout's own root to cast to LinearLayout.
    View root = inflater.inflate(R.layout.activity_edit_call_premium, parent, false);
    // The root is added to parent before bind runs, so if bind then throws for a missing view, the
    // root has already been placed in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Hands the inflated root to bind, which does every id lookup; inflate itself never looks a
    // view up.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds all the listed ids, not only one just made by inflate, for
   * example a view already set as an activity's content. rootView itself must be a LinearLayout,
   * or the cast where the binding is built throws a ClassCastException, and that happens only
   * after all lookups have passed.
   */
  @NonNull
  public static ActivityEditCallPremiumBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves the block with its id kept for the error message.
    int id;
    // A labeled block, not a loop: each break jumps to the first statement after the closing
    // brace, so the lines after the block run only when a lookup failed, while a fully successful
    // pass returns from inside the block.
    missingId: {
      // Worked case: if buttonCancel and buttonCreate are found but daily is not, id holds
      // R.id.daily when the break runs. The lookups after it are never tried, and the exception
      // names daily even if later views are missing too.
      id = R.id.buttonCancel;
      // ViewBindings.findChildViewById searches the children of rootView and their descendants,
      // returning null rather than throwing when nothing there has the id. The result is typed by
      // the local variable, so a view of another class under this id fails here with a
      // ClassCastException instead of the missing-view error.
      Button buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.buttonCreate;
      Button buttonCreate = ViewBindings.findChildViewById(rootView, id);
      if (buttonCreate == null) {
        break missingId;
      }

      id = R.id.daily;
      LinearLayout daily = ViewBindings.findChildViewById(rootView, id);
      if (daily == null) {
        break missingId;
      }

      id = R.id.dailyRG;
      RadioGroup dailyRG = ViewBindings.findChildViewById(rootView, id);
      if (dailyRG == null) {
        break missingId;
      }

      id = R.id.daylySpinner;
      Spinner daylySpinner = ViewBindings.findChildViewById(rootView, id);
      if (daylySpinner == null) {
        break missingId;
      }

      // The id here is the underscored details_edit, while the local and the field use
      // detailsEdit; a search for one spelling will not find the other.
      id = R.id.details_edit;
      EditText detailsEdit = ViewBindings.findChildViewById(rootView, id);
      if (detailsEdit == null) {
        break missingId;
      }

      id = R.id.fDLayout;
      LinearLayout fDLayout = ViewBindings.findChildViewById(rootView, id);
      if (fDLayout == null) {
        break missingId;
      }

      id = R.id.fMLayout;
      LinearLayout fMLayout = ViewBindings.findChildViewById(rootView, id);
      if (fMLayout == null) {
        break missingId;
      }

      id = R.id.fMSpinner;
      Spinner fMSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fMSpinner == null) {
        break missingId;
      }

      id = R.id.fMonthYSpinner;
      Spinner fMonthYSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fMonthYSpinner == null) {
        break missingId;
      }

      id = R.id.fNumYSpinner;
      Spinner fNumYSpinner = ViewBindings.findChildViewById(rootView, id);
      if (fNumYSpinner == null) {
        break missingId;
      }

      id = R.id.fRangeRB;
      RadioButton fRangeRB = ViewBindings.findChildViewById(rootView, id);
      if (fRangeRB == null) {
        break missingId;
      }

      id = R.id.fYLayout;
      LinearLayout fYLayout = ViewBindings.findChildViewById(rootView, id);
      if (fYLayout == null) {
        break missingId;
      }

      id = R.id.fdailyRB;
      RadioButton fdailyRB = ViewBindings.findChildViewById(rootView, id);
      if (fdailyRB == null) {
        break missingId;
      }

      id = R.id.fmonthlyRB;
      RadioButton fmonthlyRB = ViewBindings.findChildViewById(rootView, id);
      if (fmonthlyRB == null) {
        break missingId;
      }

      id = R.id.friCheckBox;
      CheckBox friCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (friCheckBox == null) {
        break missingId;
      }

      id = R.id.from_date_text;
      TextView fromDateText = ViewBindings.findChildViewById(rootView, id);
      if (fromDateText == null) {
        break missingId;
      }

      id = R.id.from_time_text;
      TextView fromTimeText = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeText == null) {
        break missingId;
      }

      id = R.id.from_time_text1;
      TextView fromTimeText1 = ViewBindings.findChildViewById(rootView, id);
      if (fromTimeText1 == null) {
        break missingId;
      }

      id = R.id.fyearlyRB;
      RadioButton fyearlyRB = ViewBindings.findChildViewById(rootView, id);
      if (fyearlyRB == null) {
        break missingId;
      }

      id = R.id.monCheckBox;
      CheckBox monCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (monCheckBox == null) {
        break missingId;
      }

      id = R.id.monthly;
      LinearLayout monthly = ViewBindings.findChildViewById(rootView, id);
      if (monthly == null) {
        break missingId;
      }

      id = R.id.monthlyRG;
      RadioGroup monthlyRG = ViewBindings.findChildViewById(rootView, id);
      if (monthlyRG == null) {
        break missingId;
      }

      id = R.id.monthlySpinner;
      Spinner monthlySpinner = ViewBindings.findChildViewById(rootView, id);
      if (monthlySpinner == null) {
        break missingId;
      }

      // Like every step in this chain, a null result stops the chain here, so this spinner and
      // every lookup after it go unchecked until the earlier views are present.
      id = R.id.once_type_spinner;
      Spinner onceTypeSpinner = ViewBindings.findChildViewById(rootView, id);
      if (onceTypeSpinner == null) {
        break missingId;
      }

      id = R.id.priority_spinner;
      Spinner prioritySpinner = ViewBindings.findChildViewById(rootView, id);
      if (prioritySpinner == null) {
        break missingId;
      }

      id = R.id.rangeDateLayout;
      LinearLayout rangeDateLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeDateLayout == null) {
        break missingId;
      }

      id = R.id.range_date_text;
      TextView rangeDateText = ViewBindings.findChildViewById(rootView, id);
      if (rangeDateText == null) {
        break missingId;
      }

      id = R.id.rangeL;
      LinearLayout rangeL = ViewBindings.findChildViewById(rootView, id);
      if (rangeL == null) {
        break missingId;
      }

      id = R.id.rangeLayout;
      LinearLayout rangeLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeLayout == null) {
        break missingId;
      }

      id = R.id.rangeRG;
      RadioGroup rangeRG = ViewBindings.findChildViewById(rootView, id);
      if (rangeRG == null) {
        break missingId;
      }

      id = R.id.rangeTLayout;
      LinearLayout rangeTLayout = ViewBindings.findChildViewById(rootView, id);
      if (rangeTLayout == null) {
        break missingId;
      }

      id = R.id.regarding_spinner;
      Spinner regardingSpinner = ViewBindings.findChildViewById(rootView, id);
      if (regardingSpinner == null) {
        break missingId;
      }

      // The order of these checks decides only which id the error names when several views are
      // missing, not which views end up in the binding, since every one must be present for a
      // binding to be built.
      id = R.id.repeat_check_box;
      CheckBox repeatCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (repeatCheckBox == null) {
        break missingId;
      }

      id = R.id.repeat_layout;
      LinearLayout repeatLayout = ViewBindings.findChildViewById(rootView, id);
      if (repeatLayout == null) {
        break missingId;
      }

      id = R.id.sDayMSpinner;
      Spinner sDayMSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sDayMSpinner == null) {
        break missingId;
      }

      id = R.id.sDayYSpinner;
      Spinner sDayYSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sDayYSpinner == null) {
        break missingId;
      }

      id = R.id.sMLayout;
      LinearLayout sMLayout = ViewBindings.findChildViewById(rootView, id);
      if (sMLayout == null) {
        break missingId;
      }

      id = R.id.sMonthYSpinner;
      Spinner sMonthYSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sMonthYSpinner == null) {
        break missingId;
      }

      id = R.id.sRangeRB;
      RadioButton sRangeRB = ViewBindings.findChildViewById(rootView, id);
      if (sRangeRB == null) {
        break missingId;
      }

      id = R.id.sTypeMSpinner;
      Spinner sTypeMSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sTypeMSpinner == null) {
        break missingId;
      }

      id = R.id.sTypeYSpinner;
      Spinner sTypeYSpinner = ViewBindings.findChildViewById(rootView, id);
      if (sTypeYSpinner == null) {
        break missingId;
      }

      id = R.id.sYLayout;
      LinearLayout sYLayout = ViewBindings.findChildViewById(rootView, id);
      if (sYLayout == null) {
        break missingId;
      }

      id = R.id.satCheckBox;
      CheckBox satCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (satCheckBox == null) {
        break missingId;
      }

      id = R.id.sdailyRB;
      RadioButton sdailyRB = ViewBindings.findChildViewById(rootView, id);
      if (sdailyRB == null) {
        break missingId;
      }

      id = R.id.smonthlyRB;
      RadioButton smonthlyRB = ViewBindings.findChildViewById(rootView, id);
      if (smonthlyRB == null) {
        break missingId;
      }

      id = R.id.sunCheckBox;
      CheckBox sunCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (sunCheckBox == null) {
        break missingId;
      }

      id = R.id.syearlyRB;
      RadioButton syearlyRB = ViewBindings.findChildViewById(rootView, id);
      if (syearlyRB == null) {
        break missingId;
      }

      id = R.id.thrCheckBox;
      CheckBox thrCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (thrCheckBox == null) {
        break missingId;
      }

      // Looked up as title_layout; a layout that drops this id makes every call to bind on it
      // throw, even for callers that never use titleLayout.
      id = R.id.title_layout;
      LinearLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
      if (titleLayout == null) {
        break missingId;
      }

      id = R.id.to_date_text;
      TextView toDateText = ViewBindings.findChildViewById(rootView, id);
      if (toDateText == null) {
        break missingId;
      }

      id = R.id.tueCheckBox;
      CheckBox tueCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tueCheckBox == null) {
        break missingId;
      }

      id = R.id.until_date_text;
      TextView untilDateText = ViewBindings.findChildViewById(rootView, id);
      if (untilDateText == null) {
        break missingId;
      }

      id = R.id.wedCheckBox;
      CheckBox wedCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (wedCheckBox == null) {
        break missingId;
      }

      id = R.id.weekly;
      LinearLayout weekly = ViewBindings.findChildViewById(rootView, id);
      if (weekly == null) {
        break missingId;
      }

      id = R.id.weeklySpinner;
      Spinner weeklySpinner = ViewBindings.findChildViewById(rootView, id);
      if (weeklySpinner == null) {
        break missingId;
      }

      id = R.id.yearly;
      LinearLayout yearly = ViewBindings.findChildViewById(rootView, id);
      if (yearly == null) {
        break missingId;
      }

      id = R.id.yearlyRG;
      RadioGroup yearlyRG = ViewBindings.findChildViewById(rootView, id);
      if (yearlyRG == null) {
        break missingId;
      }

      // Last lookup; once it passes, every local here is non-null and the binding can be built.
      id = R.id.yearlySpinner;
      Spinner yearlySpinner = ViewBindings.findChildViewById(rootView, id);
      if (yearlySpinner == null) {
        break missingId;
      }

      // rootView is cast to LinearLayout only at this point, after all lookups. The arguments
      // follow the constructor's parameter order, so adding or reordering views must keep both
      // lists in step.
      return new ActivityEditCallPremiumBinding((LinearLayout) rootView, buttonCancel, buttonCreate,
          daily, dailyRG, daylySpinner, detailsEdit, fDLayout, fMLayout, fMSpinner, fMonthYSpinner,
          fNumYSpinner, fRangeRB, fYLayout, fdailyRB, fmonthlyRB, friCheckBox, fromDateText,
          fromTimeText, fromTimeText1, fyearlyRB, monCheckBox, monthly, monthlyRG, monthlySpinner,
          onceTypeSpinner, prioritySpinner, rangeDateLayout, rangeDateText, rangeL, rangeLayout,
          rangeRG, rangeTLayout, regardingSpinner, repeatCheckBox, repeatLayout, sDayMSpinner,
          sDayYSpinner, sMLayout, sMonthYSpinner, sRangeRB, sTypeMSpinner, sTypeYSpinner, sYLayout,
          satCheckBox, sdailyRB, smonthlyRB, sunCheckBox, syearlyRB, thrCheckBox, titleLayout,
          toDateText, tueCheckBox, untilDateText, wedCheckBox, weekly, weeklySpinner, yearly,
          yearlyRG, yearlySpinner);
    }
    // getResourceName turns the kept id into its full resource name in package:type/entry form, so
    // the message names the view readably rather than as a bare integer; if the id is unknown to
    // these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so a caller gets either a binding with every view present
    // or no binding at all; the message is the fixed prefix joined to that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
