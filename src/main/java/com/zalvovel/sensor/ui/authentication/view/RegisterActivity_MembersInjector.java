/*
 * Dagger members injector that sets RegisterActivity's viewModelFactory from a Provider each time
 * injectMembers is called.
 */
package com.zalvovel.sensor.ui.authentication.view;

import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider;

  public RegisterActivity_MembersInjector(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  /**
   * Wraps the provider without calling it yet; the first get happens in injectMembers.
   */
  public static MembersInjector<RegisterActivity> create(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryProvider) {
    return new RegisterActivity_MembersInjector(viewModelFactoryProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  public static void injectViewModelFactory(RegisterActivity instance,
      ViewModelFactory<AuthenticationViewModel> viewModelFactory) {
    // Overwrites any value already in the field, which must be visible to this package.
    instance.viewModelFactory = viewModelFactory;
  }
}
