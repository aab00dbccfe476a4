/*
 * Gives typed, final access to the views of the activity_edit_sensor_details layout, so callers
 * need no lookups or casts of their own. Control enters through either inflate overload, which
 * inflates the layout, may add it to a parent, and hands the root to bind. bind can also be called
 * directly on a view tree inflated elsewhere. It looks up each required id in a fixed order. It
 * then either builds the binding through the private constructor or throws a NullPointerException
 * naming the first id it could not find. Once built, the object holds no mutable state: every
 * field is final and set exactly once.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

/**
 * The constructor is private and only bind calls it, so every instance has passed all of bind's
 * null checks. Its fields therefore hold real views from one inflated tree.
 */
public final class ActivityEditSensorDetailsBinding implements ViewBinding {
  /**
   * Holds the view bind received, stored after a cast to ConstraintLayout, and getRoot returns it.
   * The layout's top-level element therefore has to be a ConstraintLayout, or bind fails with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSensorView;

  @NonNull
  public final TextView addTextView;

  /**
   * Many TextViews below come in Title and Value pairs, such as alcoholTitle with alcoholValue.
   * Each half is bound from its own id, so both must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView alcoholTitle;

  @NonNull
  public final TextView alcoholValue;

  @NonNull
  public final AppCompatImageView backImageView;

  @NonNull
  public final TextView carbonDioxideTitle;

  @NonNull
  public final TextView carbonDioxideValue;

  @NonNull
  public final TextView carbonMonoxideTitle;

  @NonNull
  public final TextView carbonMonoxideValue;

  @NonNull
  public final ConstraintLayout constrainReports;

  @NonNull
  public final TextView deviceCodeTextView;

  @NonNull
  public final TextView deviceTitleName;

  @NonNull
  public final TextView flammableGasesSmokeTitle;

  @NonNull
  public final TextView flammableGasesSmokeValue;

  @NonNull
  public final FrameLayout frameUpdate;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final TextView humidityValue;

  @NonNull
  public final TextView innerTemperatureTitle;

  @NonNull
  public final TextView innerTemperatureValue;

  @NonNull
  public final TextView latitudeTitleTextView;

  /**
   * These containers must be a LinearLayout and a RelativeLayout, or a subclass, in the layout;
   * otherwise the assignment in bind throws ClassCastException before any null check runs.
   */
  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final RelativeLayout layoutToolBar;

  /**
   * lineView2 and lineView3 are kept as plain View, so they expose only View methods. A narrower
   * type would need a change both here and in bind's local variables.
   */
  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  @NonNull
  public final RecyclerView linkedDeviceRecyclerView;

  @NonNull
  public final TextView linkedTextView;

  @NonNull
  public final ImageView nextImageView;

  @NonNull
  public final TextView outerTemperatureTitle;

  @NonNull
  public final TextView outerTemperatureValue;

  @NonNull
  public final TextView particlesPm10Title;

  @NonNull
  public final TextView particlesPm10Value;

  @NonNull
  public final TextView particlesPm1Title;

  @NonNull
  public final TextView particlesPm1Value;

  @NonNull
  public final TextView particlesPm25Title;

  @NonNull
  public final TextView particlesPm25Value;

  @NonNull
  public final TextView pressureTitle;

  @NonNull
  public final TextView pressureValue;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDevice;

  @NonNull
  public final TextView reportsTextView;

  @NonNull
  public final RecyclerView selectedparamRecyclerView;

  @NonNull
  public final AppCompatEditText sensorName;

  @NonNull
  public final TextView sensorParamTextView;

  @NonNull
  public final TextView setDataRange;

  @NonNull
  public final TextView tvToolbarTitle;

  @NonNull
  public final ProgressBar updateProgressBar;

  @NonNull
  public final Button updateVersionButton;

  @NonNull
  public final TextView volatileOrganicCompoundsTitle;

  @NonNull
  public final TextView volatileOrganicCompoundsValue;

  /**
   * Parameters follow the same order as the argument list at the end of bind. Most of them are
   * TextView, so swapping two would still compile but would put the wrong widget in a field. Keep
   * both lists aligned when adding or removing a view.
   */
  private ActivityEditSensorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSensorView, @NonNull TextView addTextView,
      @NonNull TextView alcoholTitle, @NonNull TextView alcoholValue,
      @NonNull AppCompatImageView backImageView, @NonNull TextView carbonDioxideTitle,
      @NonNull TextView carbonDioxideValue, @NonNull TextView carbonMonoxideTitle,
      @NonNull TextView carbonMonoxideValue, @NonNull ConstraintLayout constrainReports,
      @NonNull TextView deviceCodeTextView, @NonNull TextView deviceTitleName,
      @NonNull TextView flammableGasesSmokeTitle, @NonNull TextView flammableGasesSmokeValue,
      @NonNull FrameLayout frameUpdate, @NonNull TextView humidityTitle,
      @NonNull TextView humidityValue, @NonNull TextView innerTemperatureTitle,
      @NonNull TextView innerTemperatureValue, @NonNull TextView latitudeTitleTextView,
      @NonNull LinearLayout layoutDetails, @NonNull RelativeLayout layoutToolBar,
      @NonNull View lineView2, @NonNull View lineView3,
      @NonNull RecyclerView linkedDeviceRecyclerView, @NonNull TextView linkedTextView,
      @NonNull ImageView nextImageView, @NonNull TextView outerTemperatureTitle,
      @NonNull TextView outerTemperatureValue, @NonNull TextView particlesPm10Title,
      @NonNull TextView particlesPm10Value, @NonNull TextView particlesPm1Title,
      @NonNull TextView particlesPm1Value, @NonNull TextView particlesPm25Title,
      @NonNull TextView particlesPm25Value, @NonNull TextView pressureTitle,
      @NonNull TextView pressureValue, @NonNull ProgressBar progressBar,
      @NonNull ProgressBar progressBarDevice, @NonNull TextView reportsTextView,
      @NonNull RecyclerView selectedparamRecyclerView, @NonNull AppCompatEditText sensorName,
      @NonNull TextView sensorParamTextView, @NonNull TextView setDataRange,
      @NonNull TextView tvToolbarTitle, @NonNull ProgressBar updateProgressBar,
      @NonNull Button updateVersionButton, @NonNull TextView volatileOrganicCompoundsTitle,
      @NonNull TextView volatileOrganicCompoundsValue) {
    // Plain assignment with no checks. The non-null guarantee comes entirely from bind having
    // tested each view before calling the constructor.
    this.rootView = rootView;
    this.addSensorView = addSensorView;
    this.addTextView = addTextView;
    this.alcoholTitle = alcoholTitle;
    this.alcoholValue = alcoholValue;
    this.backImageView = backImageView;
    this.carbonDioxideTitle = carbonDioxideTitle;
    this.carbonDioxideValue = carbonDioxideValue;
    this.carbonMonoxideTitle = carbonMonoxideTitle;
    this.carbonMonoxideValue = carbonMonoxideValue;
    this.constrainReports = constrainReports;
    this.deviceCodeTextView = deviceCodeTextView;
    this.deviceTitleName = deviceTitleName;
    this.flammableGasesSmokeTitle = flammableGasesSmokeTitle;
    this.flammableGasesSmokeValue = flammableGasesSmokeValue;
    this.frameUpdate = frameUpdate;
    this.humidityTitle = humidityTitle;
    this.humidityValue = humidityValue;
    this.innerTemperatureTitle = innerTemperatureTitle;
    this.innerTemperatureValue = innerTemperatureValue;
    this.latitudeTitleTextView = latitudeTitleTextView;
    this.layoutDetails = layoutDetails;
    this.layoutToolBar = layoutToolBar;
    this.lineView2 = lineView2;
    this.lineView3 = lineView3;
    this.linkedDeviceRecyclerView = linkedDeviceRecyclerView;
    this.linkedTextView = linkedTextView;
    this.nextImageView = nextImageView;
    this.outerTemperatureTitle = outerTemperatureTitle;
    this.outerTemperatureValue = outerTemperatureValue;
    this.particlesPm10Title = particlesPm10Title;
    this.particlesPm10Value = particlesPm10Value;
    this.particlesPm1Title = particlesPm1Title;
    this.particlesPm1Value = particlesPm1Value;
    this.particlesPm25Title = particlesPm25Title;
    this.particlesPm25Value = particlesPm25Value;
    this.pressureTitle = pressureTitle;
    this.pressureValue = pressureValue;
    this.progressBar = progressBar;
    this.progressBarDevice = progressBarDevice;
    this.reportsTextView = reportsTextView;
    this.selectedparamRecyclerView = selectedparamRecyclerView;
    this.sensorName = sensorName;
    this.sensorParamTextView = sensorParamTextView;
    this.setDataRange = setDataRange;
    this.tvToolbarTitle = tvToolbarTitle;
    this.updateProgressBar = updateProgressBar;
    this.updateVersionButton = updateVersionButton;
    this.volatileOrganicCompoundsTitle = volatileOrganicCompoundsTitle;
    this.volatileOrganicCompoundsValue = volatileOrganicCompoundsValue;
  }

  /**
   * Meets ViewBinding.getRoot with a narrower return type, so callers get the ConstraintLayout
   * without a cast. It is the top of the inflated tree, the view to place on screen.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the same instance for a given binding, fixed when bind ran.
    return rootView;
  }

  /**
   * Overload for when there is no parent. It passes null and false, so the root's own layout
   * parameters are not resolved against any parent.
   */
  @NonNull
  public static ActivityEditSensorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditSensorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. This is because
    // LayoutInflater.inflate returns the parent rather than the layout root when it attaches.
    // Inflating detached and then calling addView keeps root pointing at the layout's own top
    // view, which bind needs. Passing parent still lets the inflater build layout parameters that
    // fit that parent.
    View root = inflater.inflate(R.layout.activity_edit_sensor_details, parent, false);
    // Attachment only happens when attachToParent is true. With false, the caller gets a detached
    // tree and must add it somewhere, as in the one-argument overload.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing id is reported only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static ActivityEditSensorDetailsBinding bind(@NonNull View rootView) {
    // id is updated before every lookup. When a lookup fails and control leaves the block, id
    // still holds the failing id, and the message at the end depends on that.
    int id;
    // missingId labels a plain block, not a loop. Each break missingId jumps to the first
    // statement after the block, skipping the constructor call. The block ends in a return, so the
    // code after it runs only on failure. Labels live in their own namespace in Java, so the
    // String declared later with the same name does not clash.
    missingId: {
      id = R.id.addSensorView;
      // findViewById searches rootView and all its descendants and returns null when no view has
      // the id. The generic result is cast at this assignment, so a view of another type under
      // this id throws ClassCastException instead of reaching the null check.
      TextView addSensorView = rootView.findViewById(id);
      if (addSensorView == null) {
        break missingId;
      }

      id = R.id.addTextView;
      TextView addTextView = rootView.findViewById(id);
      if (addTextView == null) {
        break missingId;
      }

      id = R.id.alcoholTitle;
      TextView alcoholTitle = rootView.findViewById(id);
      if (alcoholTitle == null) {
        break missingId;
      }

      id = R.id.alcoholValue;
      TextView alcoholValue = rootView.findViewById(id);
      if (alcoholValue == null) {
        break missingId;
      }

      id = R.id.backImageView;
      // The layout element must be an AppCompatImageView or a subclass here. nextImageView further
      // down only needs to be an ImageView, so the two image fields demand different types from
      // the layout.
      AppCompatImageView backImageView = rootView.findViewById(id);
      if (backImageView == null) {
        break missingId;
      }

      id = R.id.carbonDioxideTitle;
      TextView carbonDioxideTitle = rootView.findViewById(id);
      if (carbonDioxideTitle == null) {
        break missingId;
      }

      id = R.id.carbonDioxideValue;
      TextView carbonDioxideValue = rootView.findViewById(id);
      if (carbonDioxideValue == null) {
        break missingId;
      }

      id = R.id.carbonMonoxideTitle;
      TextView carbonMonoxideTitle = rootView.findViewById(id);
      if (carbonMonoxideTitle == null) {
        break missingId;
      }

      id = R.id.carbonMonoxideValue;
      TextView carbonMonoxideValue = rootView.findViewById(id);
      if (carbonMonoxideValue == null) {
        break missingId;
      }

      // This nested ConstraintLayout is found by id alone. Its depth in the tree does not matter,
      // since the search covers every descendant of rootView.
      id = R.id.constrainReports;
      ConstraintLayout constrainReports = rootView.findViewById(id);
      if (constrainReports == null) {
        break missingId;
      }

      id = R.id.deviceCodeTextView;
      TextView deviceCodeTextView = rootView.findViewById(id);
      if (deviceCodeTextView == null) {
        break missingId;
      }

      id = R.id.deviceTitleName;
      TextView deviceTitleName = rootView.findViewById(id);
      if (deviceTitleName == null) {
        break missingId;
      }

      // This layout id uses underscores while the field uses camelCase, so searching the layout
      // for the field name will not find it. Renaming the id in the layout needs this R.id
      // reference changed to match.
      id = R.id.flammable_gases_smokeTitle;
      TextView flammableGasesSmokeTitle = rootView.findViewById(id);
      if (flammableGasesSmokeTitle == null) {
        break missingId;
      }

      id = R.id.flammable_gases_smokeValue;
      TextView flammableGasesSmokeValue = rootView.findViewById(id);
      if (flammableGasesSmokeValue == null) {
        break missingId;
      }

      id = R.id.frameUpdate;
      FrameLayout frameUpdate = rootView.findViewById(id);
      if (frameUpdate == null) {
        break missingId;
      }

      id = R.id.humidityTitle;
      TextView humidityTitle = rootView.findViewById(id);
      if (humidityTitle == null) {
        break missingId;
      }

      id = R.id.humidityValue;
      TextView humidityValue = rootView.findViewById(id);
      if (humidityValue == null) {
        break missingId;
      }

      id = R.id.innerTemperatureTitle;
      TextView innerTemperatureTitle = rootView.findViewById(id);
      if (innerTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.innerTemperatureValue;
      TextView innerTemperatureValue = rootView.findViewById(id);
      if (innerTemperatureValue == null) {
        break missingId;
      }

      id = R.id.latitudeTitleTextView;
      TextView latitudeTitleTextView = rootView.findViewById(id);
      if (latitudeTitleTextView == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = rootView.findViewById(id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutToolBar;
      RelativeLayout layoutToolBar = rootView.findViewById(id);
      if (layoutToolBar == null) {
        break missingId;
      }

      id = R.id.lineView2;
      View lineView2 = rootView.findViewById(id);
      if (lineView2 == null) {
        break missingId;
      }

      id = R.id.lineView3;
      View lineView3 = rootView.findViewById(id);
      if (lineView3 == null) {
        break missingId;
      }

      id = R.id.linkedDeviceRecyclerView;
      RecyclerView linkedDeviceRecyclerView = rootView.findViewById(id);
      if (linkedDeviceRecyclerView == null) {
        break missingId;
      }

      id = R.id.linkedTextView;
      TextView linkedTextView = rootView.findViewById(id);
      if (linkedTextView == null) {
        break missingId;
      }

      id = R.id.nextImageView;
      ImageView nextImageView = rootView.findViewById(id);
      if (nextImageView == null) {
        break missingId;
      }

      id = R.id.outerTemperatureTitle;
      TextView outerTemperatureTitle = rootView.findViewById(id);
      if (outerTemperatureTitle == null) {
        break missingId;
      }

      id = R.id.outerTemperatureValue;
      TextView outerTemperatureValue = rootView.findViewById(id);
      if (outerTemperatureValue == null) {
        break missingId;
      }

      // R.id.particles_pm_10Title feeds particlesPm10Title, and further down
      // R.id.particles_pm_2_5Title feeds particlesPm25Title. The field names drop the underscores,
      // so compare the R.id name, not the field, against the layout.
      id = R.id.particles_pm_10Title;
      TextView particlesPm10Title = rootView.findViewById(id);
      if (particlesPm10Title == null) {
        break missingId;
      }

      id = R.id.particles_pm_10Value;
      TextView particlesPm10Value = rootView.findViewById(id);
      if (particlesPm10Value == null) {
        break missingId;
      }

      id = R.id.particles_pm_1Title;
      TextView particlesPm1Title = rootView.findViewById(id);
      if (particlesPm1Title == null) {
        break missingId;
      }

      id = R.id.particles_pm_1Value;
      TextView particlesPm1Value = rootView.findViewById(id);
      if (particlesPm1Value == null) {
        break missingId;
      }

      id = R.id.particles_pm_2_5Title;
      TextView particlesPm25Title = rootView.findViewById(id);
      if (particlesPm25Title == null) {
        break missingId;
      }

      id = R.id.particles_pm_2_5Value;
      TextView particlesPm25Value = rootView.findViewById(id);
      if (particlesPm25Value == null) {
        break missingId;
      }

      id = R.id.pressureTitle;
      TextView pressureTitle = rootView.findViewById(id);
      if (pressureTitle == null) {
        break missingId;
      }

      id = R.id.pressureValue;
      TextView pressureValue = rootView.findViewById(id);
      if (pressureValue == null) {
        break missingId;
      }

      // progressBar, progressBarDevice and updateProgressBar are looked up separately, each
      // needing its own id in the layout. This class neither shows nor hides any of them.
      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarDevice;
      ProgressBar progressBarDevice = rootView.findViewById(id);
      if (progressBarDevice == null) {
        break missingId;
      }

      id = R.id.reportsTextView;
      TextView reportsTextView = rootView.findViewById(id);
      if (reportsTextView == null) {
        break missingId;
      }

      id = R.id.selectedparamRecyclerView;
      RecyclerView selectedparamRecyclerView = rootView.findViewById(id);
      if (selectedparamRecyclerView == null) {
        break missingId;
      }

      id = R.id.sensorName;
      AppCompatEditText sensorName = rootView.findViewById(id);
      if (sensorName == null) {
        break missingId;
      }

      id = R.id.sensorParamTextView;
      TextView sensorParamTextView = rootView.findViewById(id);
      if (sensorParamTextView == null) {
        break missingId;
      }

      id = R.id.setDataRange;
      TextView setDataRange = rootView.findViewById(id);
      if (setDataRange == null) {
        break missingId;
      }

      id = R.id.tvToolbarTitle;
      TextView tvToolbarTitle = rootView.findViewById(id);
      if (tvToolbarTitle == null) {
        break missingId;
      }

      id = R.id.updateProgressBar;
      ProgressBar updateProgressBar = rootView.findViewById(id);
      if (updateProgressBar == null) {
        break missingId;
      }

      id = R.id.updateVersionButton;
      Button updateVersionButton = rootView.findViewById(id);
      if (updateVersionButton == null) {
        break missingId;
      }

      // This Title id uses underscores, while the matching Value id at the next lookup uses
      // camelCase. The two halves of this pair follow no single naming pattern, so each reference
      // must match its layout id exactly.
      id = R.id.volatile_organic_compoundsTitle;
      TextView volatileOrganicCompoundsTitle = rootView.findViewById(id);
      if (volatileOrganicCompoundsTitle == null) {
        break missingId;
      }

      // Last check in the chain. When it passes, every required view has been found and control
      // reaches the constructor call.
      id = R.id.volatileOrganicCompoundsValue;
      TextView volatileOrganicCompoundsValue = rootView.findViewById(id);
      if (volatileOrganicCompoundsValue == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout and throws ClassCastException
      // otherwise. The arguments mirror the constructor's parameter list one to one.
      return new ActivityEditSensorDetailsBinding((ConstraintLayout) rootView, addSensorView,
          addTextView, alcoholTitle, alcoholValue, backImageView, carbonDioxideTitle,
          carbonDioxideValue, carbonMonoxideTitle, carbonMonoxideValue, constrainReports,
          deviceCodeTextView, deviceTitleName, flammableGasesSmokeTitle, flammableGasesSmokeValue,
          frameUpdate, humidityTitle, humidityValue, innerTemperatureTitle, innerTemperatureValue,
          latitudeTitleTextView, layoutDetails, layoutToolBar, lineView2, lineView3,
          linkedDeviceRecyclerView, linkedTextView, nextImageView, outerTemperatureTitle,
          outerTemperatureValue, particlesPm10Title, particlesPm10Value, particlesPm1Title,
          particlesPm1Value, particlesPm25Title, particlesPm25Value, pressureTitle, pressureValue,
          progressBar, progressBarDevice, reportsTextView, selectedparamRecyclerView, sensorName,
          sensorParamTextView, setDataRange, tvToolbarTitle, updateProgressBar, updateVersionButton,
          volatileOrganicCompoundsTitle, volatileOrganicCompoundsValue);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.zalvovel.sensor:id/addSensorView", which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in bind's lookup order is reported. If several views are absent,
    // restoring this one can expose the next on the following run. getResourceName itself throws
    // Resources.NotFoundException if the id has no resource entry.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
