/*
 * Wraps the views of the activity_sensor_details layout in one object with a typed, non-null field
 * for each id it looks up, so callers reach those views without their own lookups. Control runs
 * from either inflate overload into bind. bind searches the root for each id in turn and, only
 * when all are present, passes them to the private constructor. The root handed to bind must be a
 * ConstraintLayout because that final call casts it. All fields are final, so a binding stays tied
 * to the one view tree it was built from, and a new inflation needs a new binding.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

/**
 * Implements ViewBinding so code that works with any binding can reach the root through getRoot.
 * Instances come only from bind, since the constructor is private.
 */
public final class ActivitySensorDetailsBinding implements ViewBinding {
  /**
   * The view given to bind, cast. It is also where every lookup starts, so each other field holds
   * either this view or one of its descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addSensorView;

  @NonNull
  public final TextView addTextView;

  @NonNull
  public final TextView alcoholTitle;

  @NonNull
  public final TextView alcoholValue;

  @NonNull
  public final AppCompatTextView alertCount;

  @NonNull
  public final AppCompatImageView alertDevice;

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
  public final AppCompatImageView deleteImageView;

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

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final RelativeLayout layoutToolBar;

  /**
   * Declared as plain View, so any view class under this id satisfies bind. Callers get only View
   * methods unless they cast.
   */
  @NonNull
  public final View lineView2;

  @NonNull
  public final View lineView3;

  /**
   * This class gives neither RecyclerView field an adapter or layout manager; whoever uses the
   * binding must set them before any items can appear.
   */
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

  /**
   * progressBar, progressBarDevice and updateProgressBar are separate views under separate ids.
   * This class never changes their visibility or progress.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ProgressBar progressBarDevice;

  @NonNull
  public final TextView reportsTextView;

  @NonNull
  public final RecyclerView selectedparamRecyclerView;

  /**
   * Unlike the TextView fields around it, this is an editable AppCompatEditText, so its text can
   * change through user input after binding.
   */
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
   * Parameters are matched by position, and many share the TextView type. Swapping two of them in
   * the call from bind still compiles but wires one field to another's view, so keep this list and
   * that call in the same order.
   */
  private ActivitySensorDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addSensorView, @NonNull TextView addTextView, @NonNull TextView alcoholTitle,
      @NonNull TextView alcoholValue, @NonNull AppCompatTextView alertCount,
      @NonNull AppCompatImageView alertDevice, @NonNull AppCompatImageView backImageView,
      @NonNull TextView carbonDioxideTitle, @NonNull TextView carbonDioxideValue,
      @NonNull TextView carbonMonoxideTitle, @NonNull TextView carbonMonoxideValue,
      @NonNull ConstraintLayout constrainReports, @NonNull AppCompatImageView deleteImageView,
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
    // Stores references only, so the fields point at the same view objects the inflated tree
    // holds, and changes made through them affect those views.
    this.rootView = rootView;
    this.addSensorView = addSensorView;
    this.addTextView = addTextView;
    this.alcoholTitle = alcoholTitle;
    this.alcoholValue = alcoholValue;
    this.alertCount = alertCount;
    this.alertDevice = alertDevice;
    this.backImageView = backImageView;
    this.carbonDioxideTitle = carbonDioxideTitle;
    this.carbonDioxideValue = carbonDioxideValue;
    this.carbonMonoxideTitle = carbonMonoxideTitle;
    this.carbonMonoxideValue = carbonMonoxideValue;
    this.constrainReports = constrainReports;
    this.deleteImageView = deleteImageView;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object bind received. For a binding from inflate(..., parent, true), that
    // is the view already added to parent.
    return rootView;
  }

  @NonNull
  public static ActivitySensorDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflater cannot build the root's layout params for a parent, and
    // the root comes back unattached. The caller must add it somewhere itself.
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: attachToParent true needs a non-null parent, because parent.addView is then
   * called directly, and a null parent throws NullPointerException.
   */
  @NonNull
  public static ActivitySensorDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater returns the parent instead of
    // the layout's root, and bind would then search and cast the wrong view. The parent is still
    // passed so the root's layout params are built for that parent's type.
    View root = inflater.inflate(R.layout.activity_sensor_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run after any attach and work on the same root either way. If bind throws after
    // addView, the root stays added to parent.
    return bind(root);
  }

  /**
   * Finds each id with findViewById, which can match rootView itself as well as its descendants.
   * When two views share an id, the one the search reaches first is used. rootView must be a
   * ConstraintLayout, or the final cast throws ClassCastException, and that cast is reached only
   * after every lookup has passed.
   */
  @NonNull
  public static ActivitySensorDetailsBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id and reports it below.
    int id;
    // The block ends in a return, so control can leave it only through a break. The code after the
    // block therefore runs exactly when a lookup failed.
    missingId: {
      // id is set before each lookup so that, on a break, it still names the view that failed.
      // Example: if alertDevice is absent, the five lookups before it have succeeded, id holds
      // R.id.alertDevice, and the exception names that id's resource.
      id = R.id.addSensorView;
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

      id = R.id.alertCount;
      // The local's declared type drives findViewById's generic result. If the view found is not
      // an AppCompatTextView, this line throws ClassCastException instead of taking the
      // missing-view path.
      AppCompatTextView alertCount = rootView.findViewById(id);
      if (alertCount == null) {
        break missingId;
      }

      id = R.id.alertDevice;
      AppCompatImageView alertDevice = rootView.findViewById(id);
      if (alertDevice == null) {
        break missingId;
      }

      id = R.id.backImageView;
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

      id = R.id.constrainReports;
      // The same type check applies to layouts: a view under constrainReports that is not a
      // ConstraintLayout throws ClassCastException here, even though it was found.
      ConstraintLayout constrainReports = rootView.findViewById(id);
      if (constrainReports == null) {
        break missingId;
      }

      id = R.id.deleteImageView;
      AppCompatImageView deleteImageView = rootView.findViewById(id);
      if (deleteImageView == null) {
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

      // Underscored ids map to camelCase fields, so flammable_gases_smokeTitle becomes
      // flammableGasesSmokeTitle. Renaming the id in the layout breaks this R.id reference at
      // compile time.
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
      // The local is typed View, so any view class matches here; only absence makes this check
      // fail.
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

      // Digits keep their order when the underscores drop: particles_pm_2_5Title gives
      // particlesPm25Title. particlesPm1Title, particlesPm25Title and particlesPm10Title therefore
      // differ only in those digits.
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

      // This Title id is underscored, while the Value id on the next lookup is camelCase. Both
      // still become camelCase fields, so the field names do not show which spelling the layout
      // uses.
      id = R.id.volatile_organic_compoundsTitle;
      TextView volatileOrganicCompoundsTitle = rootView.findViewById(id);
      if (volatileOrganicCompoundsTitle == null) {
        break missingId;
      }

      id = R.id.volatileOrganicCompoundsValue;
      TextView volatileOrganicCompoundsValue = rootView.findViewById(id);
      if (volatileOrganicCompoundsValue == null) {
        break missingId;
      }

      // Reached only when no lookup broke out, so every argument here is non-null, matching the
      // @NonNull fields.
      return new ActivitySensorDetailsBinding((ConstraintLayout) rootView, addSensorView,
          addTextView, alcoholTitle, alcoholValue, alertCount, alertDevice, backImageView,
          carbonDioxideTitle, carbonDioxideValue, carbonMonoxideTitle, carbonMonoxideValue,
          constrainReports, deleteImageView, deviceCodeTextView, deviceTitleName,
          flammableGasesSmokeTitle, flammableGasesSmokeValue, frameUpdate, humidityTitle,
          humidityValue, innerTemperatureTitle, innerTemperatureValue, latitudeTitleTextView,
          layoutDetails, layoutToolBar, lineView2, lineView3, linkedDeviceRecyclerView, linkedTextView,
          nextImageView, outerTemperatureTitle, outerTemperatureValue, particlesPm10Title,
          particlesPm10Value, particlesPm1Title, particlesPm1Value, particlesPm25Title,
          particlesPm25Value, pressureTitle, pressureValue, progressBar, progressBarDevice, reportsTextView, selectedparamRecyclerView,
          sensorName, sensorParamTextView, setDataRange, tvToolbarTitle, updateProgressBar, updateVersionButton,
          volatileOrganicCompoundsTitle, volatileOrganicCompoundsValue);
    }
    // getResourceName gives the full name in package:type/entry form. For example, a missing
    // alertCount yields a message ending in :id/alertCount.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown rather than returning null, so both inflate overloads either hand back a complete
    // binding or propagate this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
