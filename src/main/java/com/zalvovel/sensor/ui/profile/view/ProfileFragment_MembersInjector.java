/*
 * Fills the single AuthenticationViewModel factory field of an existing ProfileFragment, and is
 * the only injector here that sets no logged-in user cache. injectMembers reads the one provider
 * each time it runs and passes the value to a static setter that writes the field directly.
 */
package com.zalvovel.sensor.ui.profile.view;

import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileFragment_MembersInjector implements MembersInjector<ProfileFragment> {
  private final Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryAuthenticationProvider;

  public ProfileFragment_MembersInjector(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryAuthenticationProvider) {
    this.viewModelFactoryAuthenticationProvider = viewModelFactoryAuthenticationProvider;
  }

  public static MembersInjector<ProfileFragment> create(
      Provider<ViewModelFactory<AuthenticationViewModel>> viewModelFactoryAuthenticationProvider) {
    return new ProfileFragment_MembersInjector(viewModelFactoryAuthenticationProvider);
  }

  @Override
  public void injectMembers(ProfileFragment instance) {
    injectViewModelFactoryAuthentication(instance, viewModelFactoryAuthenticationProvider.get());
  }

  /**
   * Stores the value without checks; a null fragment throws NullPointerException at the
   * assignment.
   */
  public static void injectViewModelFactoryAuthentication(ProfileFragment instance,
      ViewModelFactory<AuthenticationViewModel> viewModelFactoryAuthentication) {
    instance.viewModelFactoryAuthentication = viewModelFactoryAuthentication;
  }
}
