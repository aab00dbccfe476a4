/*
 * Supplies LocalPrefs by passing the Context from its provider to PrefsModule.provideLocalPrefs,
 * resolving the Context and calling the module again on every get() with nothing stored between
 * calls.
 */
package com.zalvovel.sensor.base.prefs;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PrefsModule_ProvideLocalPrefsFactory implements Factory<LocalPrefs> {
  private final PrefsModule module;

  private final Provider<Context> contextProvider;

  public PrefsModule_ProvideLocalPrefsFactory(PrefsModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public LocalPrefs get() {
    return provideLocalPrefs(module, contextProvider.get());
  }

  public static PrefsModule_ProvideLocalPrefsFactory create(PrefsModule module,
      Provider<Context> contextProvider) {
    return new PrefsModule_ProvideLocalPrefsFactory(module, contextProvider);
  }

  public static LocalPrefs provideLocalPrefs(PrefsModule module, Context context) {
    // A null LocalPrefs from the module fails here with a NullPointerException before it can reach
    // the injected field.
    return Preconditions.checkNotNullFromProvides(module.provideLocalPrefs(context));
  }
}
