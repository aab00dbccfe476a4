/*
 * Implements Dagger's MembersInjector for ReportDetailsActivity. injectMembers pulls a
 * ViewModelFactory<ReportsViewModel> from the stored provider and passes it to the static setter.
 * The setter writes it directly into the activity's viewModelFactoryReport field, so that field
 * must not be private.
 */
package com.zalvovel.sensor.ui.reports.view;

import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ReportDetailsActivity_MembersInjector implements MembersInjector<ReportDetailsActivity> {
  private final Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider;

  public ReportDetailsActivity_MembersInjector(
      Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider) {
    this.viewModelFactoryReportProvider = viewModelFactoryReportProvider;
  }

  public static MembersInjector<ReportDetailsActivity> create(
      Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider) {
    return new ReportDetailsActivity_MembersInjector(viewModelFactoryReportProvider);
  }

  @Override
  public void injectMembers(ReportDetailsActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice overwrites
    // the field with the second result.
    injectViewModelFactoryReport(instance, viewModelFactoryReportProvider.get());
  }

  public static void injectViewModelFactoryReport(ReportDetailsActivity instance,
      ViewModelFactory<ReportsViewModel> viewModelFactoryReport) {
    instance.viewModelFactoryReport = viewModelFactoryReport;
  }
}
