/*
 * Dagger members injector for ForgotPasswordActivity: injectMembers fetches a ViewModelFactory
 * from the provider and assigns it to the activity's viewModelFactory field.
 */
package com.zalvovel.sensor.ui.authentication.view;

import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider) {
    return new ForgotPasswordActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Provider.get runs on each injection, so every injected activity gets whatever the provider
    // returns at that moment.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(ForgotPasswordActivity instance,
      ViewModelFactory<AuthenticationViewModel> viewModelFactory) {
    // Direct field assignment needs the activity field to be non-private, and that field is
    // declared in this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
