/*
 * Binds the views of the fragment_normal_reports layout to typed final fields: twelve title and
 * value TextView pairs, a nested ConstraintLayout, an ImageView and a ProgressBar. Either inflate
 * overload creates the layout and passes its top view to bind. bind can also be called on a view
 * that is already inflated. bind finds every required view under that root and hands them all to
 * the private constructor, which only stores them, so a binding never changes which views it
 * refers to. If any lookup fails, bind throws and no partly filled binding is returned.
 */
package com.zalvovel.sensor.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zalvovel.sensor.R;

/**
 * Implements ViewBinding so callers that only know the interface can still reach the root through
 * getRoot. The constructor is private, so the static bind method is the only way to create an
 * instance.
 */
public final class FragmentNormalReportsBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, narrowed to ConstraintLayout by the cast at the
   * end of bind. getRoot returns it unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alcoholTitle;

  @NonNull
  public final TextView alcoholValue;

  @NonNull
  public final TextView carbonDioxideTitle;

  @NonNull
  public final TextView carbonDioxideValue;

  @NonNull
  public final TextView carbonMonoxideTitle;

  @NonNull
  public final TextView carbonMonoxideValue;

  /**
   * Filled by its own lookup of R.id.constrainReports and kept apart from rootView. findViewById
   * also checks the view it is called on, so the layout's IDs decide whether the two fields end up
   * as the same object.
   */
  @NonNull
  public final ConstraintLayout constrainReports;

  /**
   * Field names are camel-cased forms of the resource IDs, so this field is bound to
   * R.id.flammable_gases_smokeTitle. Search for the underscored ID when changing the layout.
   */
  @NonNull
  public final TextView flammableGasesSmokeTitle;

  @NonNull
  public final TextView flammableGasesSmokeValue;

  @NonNull
  public final TextView humidityTitle;

  @NonNull
  public final TextView humidityValue;

  @NonNull
  public final TextView innerTemperatureTitle;

  @NonNull
  public final TextView innerTemperatureValue;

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

  /**
   * Its ID is R.id.volatile_organic_compoundsTitle, while the matching value view uses
   * R.id.volatileOrganicCompoundsValue. A rename in the layout must be matched in the lookup for
   * that one view.
   */
  @NonNull
  public final TextView volatileOrganicCompoundsTitle;

  @NonNull
  public final TextView volatileOrganicCompoundsValue;

  /**
   * Parameter order must match the argument order of the call in bind. Almost every parameter is a
   * TextView, so swapping two of them still compiles but silently binds the wrong views.
   */
  private FragmentNormalReportsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alcoholTitle, @NonNull TextView alcoholValue,
      @NonNull TextView carbonDioxideTitle, @NonNull TextView carbonDioxideValue,
      @NonNull TextView carbonMonoxideTitle, @NonNull TextView carbonMonoxideValue,
      @NonNull ConstraintLayout constrainReports, @NonNull TextView flammableGasesSmokeTitle,
      @NonNull TextView flammableGasesSmokeValue, @NonNull TextView humidityTitle,
      @NonNull TextView humidityValue, @NonNull TextView innerTemperatureTitle,
      @NonNull TextView innerTemperatureValue, @NonNull ImageView nextImageView,
      @NonNull TextView outerTemperatureTitle, @NonNull TextView outerTemperatureValue,
      @NonNull TextView particlesPm10Title, @NonNull TextView particlesPm10Value,
      @NonNull TextView particlesPm1Title, @NonNull TextView particlesPm1Value,
      @NonNull TextView particlesPm25Title, @NonNull TextView particlesPm25Value,
      @NonNull TextView pressureTitle, @NonNull TextView pressureValue,
      @NonNull ProgressBar progressBar, @NonNull TextView volatileOrganicCompoundsTitle,
      @NonNull TextView volatileOrganicCompoundsValue) {
    // No null checks are made here; the @NonNull contract holds because bind rejects every missing
    // view before calling the constructor.
    this.rootView = rootView;
    this.alcoholTitle = alcoholTitle;
    this.alcoholValue = alcoholValue;
    this.carbonDioxideTitle = carbonDioxideTitle;
    this.carbonDioxideValue = carbonDioxideValue;
    this.carbonMonoxideTitle = carbonMonoxideTitle;
    this.carbonMonoxideValue = carbonMonoxideValue;
    this.constrainReports = constrainReports;
    this.flammableGasesSmokeTitle = flammableGasesSmokeTitle;
    this.flammableGasesSmokeValue = flammableGasesSmokeValue;
    this.humidityTitle = humidityTitle;
    this.humidityValue = humidityValue;
    this.innerTemperatureTitle = innerTemperatureTitle;
    this.innerTemperatureValue = innerTemperatureValue;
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
    this.volatileOrganicCompoundsTitle = volatileOrganicCompoundsTitle;
    this.volatileOrganicCompoundsValue = volatileOrganicCompoundsValue;
  }

  /**
   * Returns the stored root, the same instance on every call, as the ViewBinding interface
   * requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout_ attributes from the XML are not turned into
   * LayoutParams, and the view is left unattached.
   */
  @NonNull
  public static FragmentNormalReportsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView on null throws
   * NullPointerException. When attaching, the view is added before bind runs, so a failed lookup
   * leaves the view already in the parent.
   */
  @NonNull
  public static FragmentNormalReportsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout's own top view rather than
    // the parent, which bind must receive to cast it. The parent is still passed so that it can
    // build correct LayoutParams for the root.
    View root = inflater.inflate(R.layout.fragment_normal_reports, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required ID under rootView in a fixed order and stops at the first one that is
   * missing. The order therefore decides which ID is reported when several views are absent.
   */
  @NonNull
  public static FragmentNormalReportsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be reported by name.
    int id;
    // The success path returns from inside this labeled block, so the code after the block runs
    // only after a break. For example, if alcoholTitle is found but alcoholValue is not, the break
    // happens while id equals R.id.alcoholValue, and the exception names that resource.
    missingId: {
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
      ConstraintLayout constrainReports = rootView.findViewById(id);
      if (constrainReports == null) {
        break missingId;
      }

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

      // The cast requires the root view itself to be a ConstraintLayout. It runs only after all
      // twenty-seven lookups succeed, so a wrong root type shows up as a ClassCastException rather
      // than as a missing-view error.
      return new FragmentNormalReportsBinding((ConstraintLayout) rootView, alcoholTitle,
          alcoholValue, carbonDioxideTitle, carbonDioxideValue, carbonMonoxideTitle,
          carbonMonoxideValue, constrainReports, flammableGasesSmokeTitle, flammableGasesSmokeValue,
          humidityTitle, humidityValue, innerTemperatureTitle, innerTemperatureValue, nextImageView,
          outerTemperatureTitle, outerTemperatureValue, particlesPm10Title, particlesPm10Value,
          particlesPm1Title, particlesPm1Value, particlesPm25Title, particlesPm25Value,
          pressureTitle, pressureValue, progressBar, volatileOrganicCompoundsTitle,
          volatileOrganicCompoundsValue);
    }
    // getResourceName gives the full "package:id/entry" name of the failing ID. It throws
    // Resources.NotFoundException if the ID is unknown to these resources. The local variable
    // reuses the label's name, which Java allows because labels live in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with unset
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
