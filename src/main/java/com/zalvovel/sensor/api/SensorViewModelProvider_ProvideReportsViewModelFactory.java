/*
 * Turns a ReportsRepository provider into ReportsViewModel instances: get() resolves the
 * repository and forwards it to the module's provideReportsViewModel.
 */
package com.zalvovel.sensor.api;

import com.zalvovel.sensor.api.reports.ReportsRepository;
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SensorViewModelProvider_ProvideReportsViewModelFactory implements Factory<ReportsViewModel> {
  private final SensorViewModelProvider module;

  /**
   * Resolved lazily, once per get() call, never in the constructor.
   */
  private final Provider<ReportsRepository> reportsRepositoryProvider;

  public SensorViewModelProvider_ProvideReportsViewModelFactory(SensorViewModelProvider module,
      Provider<ReportsRepository> reportsRepositoryProvider) {
    this.module = module;
    this.reportsRepositoryProvider = reportsRepositoryProvider;
  }

  @Override
  public ReportsViewModel get() {
    return provideReportsViewModel(module, reportsRepositoryProvider.get());
  }

  /**
   * Equivalent to calling the constructor, with the same argument order and no extra work.
   */
  public static SensorViewModelProvider_ProvideReportsViewModelFactory create(
      SensorViewModelProvider module, Provider<ReportsRepository> reportsRepositoryProvider) {
    return new SensorViewModelProvider_ProvideReportsViewModelFactory(module, reportsRepositoryProvider);
  }

  public static ReportsViewModel provideReportsViewModel(SensorViewModelProvider instance,
      ReportsRepository reportsRepository) {
    // Returns the module's result unchanged unless it is null, in which case
    // checkNotNullFromProvides throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideReportsViewModel(reportsRepository));
  }
}
