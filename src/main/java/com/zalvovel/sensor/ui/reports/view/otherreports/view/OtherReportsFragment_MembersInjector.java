/*
 * Implements Dagger's MembersInjector for OtherReportsFragment and wires two fields that must not
 * be private. viewModelFactoryReport is filled from a ViewModelFactory<ReportsViewModel> provider
 * and loggedInUserCache from a LoggedInUserCache provider. Both providers are kept from
 * construction. Every injectMembers call reads each one afresh and passes the value to a static
 * setter. The setter performs the plain field assignment and can also be used alone in a test.
 */
package com.zalvovel.sensor.ui.reports.view.otherreports.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OtherReportsFragment_MembersInjector implements MembersInjector<OtherReportsFragment> {
  private final Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public OtherReportsFragment_MembersInjector(
      Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryReportProvider = viewModelFactoryReportProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<OtherReportsFragment> create(
      Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new OtherReportsFragment_MembersInjector(viewModelFactoryReportProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(OtherReportsFragment instance) {
    // Assignment runs in declaration order, factory before cache. An exception from the first
    // provider leaves the cache field untouched.
    injectViewModelFactoryReport(instance, viewModelFactoryReportProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactoryReport(OtherReportsFragment instance,
      ViewModelFactory<ReportsViewModel> viewModelFactoryReport) {
    // Whatever is passed, null included, is written straight into the field.
    instance.viewModelFactoryReport = viewModelFactoryReport;
  }

  public static void injectLoggedInUserCache(OtherReportsFragment instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
