/*
 * Implements Dagger's MembersInjector for DewPointFragment and fills two fields that must not be
 * private: viewModelFactoryReport from a ViewModelFactory<ReportsViewModel> provider, and
 * loggedInUserCache from a LoggedInUserCache provider. create or the constructor stores both
 * providers. injectMembers then reads each provider once per call and hands each value to a static
 * setter. Either setter can also be called on its own to set one field by hand, with no provider
 * involved.
 */
package com.zalvovel.sensor.ui.reports.view.dewpoint.view;

import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DewPointFragment_MembersInjector implements MembersInjector<DewPointFragment> {
  private final Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider;

  private final Provider<LoggedInUserCache> loggedInUserCacheProvider;

  public DewPointFragment_MembersInjector(
      Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    this.viewModelFactoryReportProvider = viewModelFactoryReportProvider;
    this.loggedInUserCacheProvider = loggedInUserCacheProvider;
  }

  public static MembersInjector<DewPointFragment> create(
      Provider<ViewModelFactory<ReportsViewModel>> viewModelFactoryReportProvider,
      Provider<LoggedInUserCache> loggedInUserCacheProvider) {
    return new DewPointFragment_MembersInjector(viewModelFactoryReportProvider, loggedInUserCacheProvider);
  }

  @Override
  public void injectMembers(DewPointFragment instance) {
    // The factory is assigned before the user cache, so if the first provider throws, the cache
    // field is left as it was.
    injectViewModelFactoryReport(instance, viewModelFactoryReportProvider.get());
    injectLoggedInUserCache(instance, loggedInUserCacheProvider.get());
  }

  public static void injectViewModelFactoryReport(DewPointFragment instance,
      ViewModelFactory<ReportsViewModel> viewModelFactoryReport) {
    // There is no null check, so a null factory is stored as is.
    instance.viewModelFactoryReport = viewModelFactoryReport;
  }

  public static void injectLoggedInUserCache(DewPointFragment instance,
      LoggedInUserCache loggedInUserCache) {
    instance.loggedInUserCache = loggedInUserCache;
  }
}
