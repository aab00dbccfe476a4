/*
 * Builds the object graph for the app and injects dependencies into its activities, fragments and
 * one dialog. Builder collects the modules, requires SensorDI and creates defaults for the rest.
 * The constructor then wires one Provider field per binding in initialize(). Objects are created
 * lazily, on the first get() of a provider. Most providers are wrapped in DoubleCheck, so a single
 * component shares one Context, LoggedInUserCache, OkHttpClient, Retrofit, set of repositories and
 * RxBleManager. View models stay unwrapped and reach screens through ViewModelFactory wrappers
 * that are made fresh on each injection.
 */
package com.zalvovel.sensor.di;

import android.app.Application;
import android.content.Context;

import com.zalvovel.sensor.api.SensorViewModelProvider;
import com.zalvovel.sensor.api.SensorViewModelProvider_ProvideAuthenticationViewModelFactory;
import com.zalvovel.sensor.api.SensorViewModelProvider_ProvideHomeViewModelFactory;
import com.zalvovel.sensor.api.SensorViewModelProvider_ProvideNotificationViewModelFactory;
import com.zalvovel.sensor.api.SensorViewModelProvider_ProvidePairingViewModelFactory;
import com.zalvovel.sensor.api.SensorViewModelProvider_ProvidePeripheralsViewModelFactory;
import com.zalvovel.sensor.api.SensorViewModelProvider_ProvideReportsViewModelFactory;
import com.zalvovel.sensor.api.SensorViewModelProvider_ProvideSensorViewModelFactory;
import com.zalvovel.sensor.api.authentication.AuthenticationModule;
import com.zalvovel.sensor.api.authentication.AuthenticationModule_ProvideAuthenticationRepositoryFactory;
import com.zalvovel.sensor.api.authentication.AuthenticationModule_ProvideAuthenticationRetrofitAPIFactory;
import com.zalvovel.sensor.api.authentication.AuthenticationModule_ProvideLoggedInUserCacheFactory;
import com.zalvovel.sensor.api.authentication.AuthenticationRepository;
import com.zalvovel.sensor.api.authentication.AuthenticationRetrofitAPI;
import com.zalvovel.sensor.api.authentication.LoggedInUserCache;
import com.zalvovel.sensor.api.device.DeviceModule;
import com.zalvovel.sensor.api.local.TransmitterModule;
import com.zalvovel.sensor.api.local.TransmitterModule_ProvideTransmitterRepositoryFactory;
import com.zalvovel.sensor.api.local.TransmitterModule_ProvideTransmitterRetrofitAPIFactory;
import com.zalvovel.sensor.api.local.TransmitterRetrofitAPI;
import com.zalvovel.sensor.api.local.model.TransmitterRepository;
import com.zalvovel.sensor.api.notification.NotificationModule;
import com.zalvovel.sensor.api.notification.NotificationModule_ProvideNotificationRepositoryFactory;
import com.zalvovel.sensor.api.notification.NotificationModule_ProvideNotificationRetrofitAPIFactory;
import com.zalvovel.sensor.api.notification.NotificationRepository;
import com.zalvovel.sensor.api.notification.NotificationRetrofitAPI;
import com.zalvovel.sensor.api.peripherals.PeripheralsModule;
import com.zalvovel.sensor.api.peripherals.PeripheralsModule_ProvidePeripheralsRepositoryFactory;
import com.zalvovel.sensor.api.peripherals.PeripheralsModule_ProvidePeripheralsRetrofitAPIFactory;
import com.zalvovel.sensor.api.peripherals.PeripheralsRepository;
import com.zalvovel.sensor.api.peripherals.PeripheralsRetrofitAPI;
import com.zalvovel.sensor.api.reports.ReportsModule;
import com.zalvovel.sensor.api.reports.ReportsModule_ProvideReportsRepositoryFactory;
import com.zalvovel.sensor.api.reports.ReportsModule_ProvideReportsRetrofitAPIFactory;
import com.zalvovel.sensor.api.reports.ReportsRepository;
import com.zalvovel.sensor.api.reports.ReportsRetrofitAPI;
import com.zalvovel.sensor.api.rxble.RxBleManager;
import com.zalvovel.sensor.api.rxble.RxBleModule;
import com.zalvovel.sensor.api.rxble.RxBleModule_ProvideRxBleManagerFactory;
import com.zalvovel.sensor.api.sensor.SensorModule;
import com.zalvovel.sensor.api.sensor.SensorModule_ProvideSensorRepositoryFactory;
import com.zalvovel.sensor.api.sensor.SensorModule_ProvideSensorRetrofitAPIFactory;
import com.zalvovel.sensor.api.sensor.SensorRepository;
import com.zalvovel.sensor.api.sensor.SensorRetrofitAPI;
import com.zalvovel.sensor.application.SensorApplication;
import com.zalvovel.sensor.base.PairingViewModel;
import com.zalvovel.sensor.base.ViewModelFactory;
import com.zalvovel.sensor.base.network.NetworkModule;
import com.zalvovel.sensor.base.network.NetworkModule_ProvideOkHttpClientFactory;
import com.zalvovel.sensor.base.network.NetworkModule_ProvideRetrofitFactory;
import com.zalvovel.sensor.base.network.NetworkModule_ProvideSaveReceivedCookiesInterceptorFactory;
import com.zalvovel.sensor.base.network.NetworkModule_ProvideWristBandInterceptorHeadersFactory;
import com.zalvovel.sensor.base.network.SaveReceivedCookiesInterceptor;
import com.zalvovel.sensor.base.network.SensorAppInterceptorHeaders;
import com.zalvovel.sensor.base.prefs.LocalPrefs;
import com.zalvovel.sensor.base.prefs.PrefsModule;
import com.zalvovel.sensor.base.prefs.PrefsModule_ProvideLocalPrefsFactory;
import com.zalvovel.sensor.ui.authentication.view.ForgotPasswordActivity;
import com.zalvovel.sensor.ui.authentication.view.ForgotPasswordActivity_MembersInjector;
import com.zalvovel.sensor.ui.authentication.view.LoginActivity;
import com.zalvovel.sensor.ui.authentication.view.LoginActivity_MembersInjector;
import com.zalvovel.sensor.ui.authentication.view.RegisterActivity;
import com.zalvovel.sensor.ui.authentication.view.RegisterActivity_MembersInjector;
import com.zalvovel.sensor.ui.authentication.viewmodel.AuthenticationViewModel;
import com.zalvovel.sensor.ui.changedpassword.view.ChangePasswordActivity;
import com.zalvovel.sensor.ui.changedpassword.view.ChangePasswordActivity_MembersInjector;
import com.zalvovel.sensor.ui.main.view.MainActivity;
import com.zalvovel.sensor.ui.main.view.MainActivity_MembersInjector;
import com.zalvovel.sensor.ui.notifications.view.NotificationActivity;
import com.zalvovel.sensor.ui.notifications.view.NotificationActivity_MembersInjector;
import com.zalvovel.sensor.ui.notifications.viewmodel.NotificationViewModel;
import com.zalvovel.sensor.ui.pairdevices.WiFiNetworkDialog;
import com.zalvovel.sensor.ui.pairdevices.WiFiNetworkDialog_MembersInjector;
import com.zalvovel.sensor.ui.pairdevices.view.PairDevicesFragment;
import com.zalvovel.sensor.ui.pairdevices.view.PairDevicesFragment_MembersInjector;
import com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view.BluetoothFragment;
import com.zalvovel.sensor.ui.pairdevices.view.bluetooth.view.BluetoothFragment_MembersInjector;
import com.zalvovel.sensor.ui.pairdevices.view.device.view.DeviceDetailsActivity;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.HomeViewModel;
import com.zalvovel.sensor.ui.pairdevices.view.viewmodel.PeripheralsViewModel;
import com.zalvovel.sensor.ui.profile.view.EditProfileActivity;
import com.zalvovel.sensor.ui.profile.view.EditProfileActivity_MembersInjector;
import com.zalvovel.sensor.ui.profile.view.ProfileActivity;
import com.zalvovel.sensor.ui.profile.view.ProfileActivity_MembersInjector;
import com.zalvovel.sensor.ui.profile.view.ProfileFragment;
import com.zalvovel.sensor.ui.profile.view.ProfileFragment_MembersInjector;
import com.zalvovel.sensor.ui.reports.view.ReportDetailsActivity;
import com.zalvovel.sensor.ui.reports.view.ReportDetailsActivity_MembersInjector;
import com.zalvovel.sensor.ui.reports.view.ReportsActivity;
import com.zalvovel.sensor.ui.reports.view.dewpoint.view.DewPointFragment;
import com.zalvovel.sensor.ui.reports.view.dewpoint.view.DewPointFragment_MembersInjector;
import com.zalvovel.sensor.ui.reports.view.normalreports.view.NormalReportsFragment;
import com.zalvovel.sensor.ui.reports.view.normalreports.view.NormalReportsFragment_MembersInjector;
import com.zalvovel.sensor.ui.reports.view.otherreports.view.OtherReportsFragment;
import com.zalvovel.sensor.ui.reports.view.otherreports.view.OtherReportsFragment_MembersInjector;
import com.zalvovel.sensor.ui.reports.view.sensorreport.SensorReportFragment;
import com.zalvovel.sensor.ui.reports.view.sensorreport.SensorReportFragment_MembersInjector;
import com.zalvovel.sensor.ui.reports.view.viewmodel.ReportsViewModel;
import com.zalvovel.sensor.ui.sensor.view.EditSensorDetailsActivity;
import com.zalvovel.sensor.ui.sensor.view.EditSensorDetailsActivity_MembersInjector;
import com.zalvovel.sensor.ui.sensor.view.ExternalDeviceActivity;
import com.zalvovel.sensor.ui.sensor.view.ExternalDeviceActivity_MembersInjector;
import com.zalvovel.sensor.ui.sensor.view.SensorDetailsActivity;
import com.zalvovel.sensor.ui.sensor.view.SensorDetailsActivity_MembersInjector;
import com.zalvovel.sensor.ui.sensor.view.SensorFragment;
import com.zalvovel.sensor.ui.sensor.view.SensorFragment_MembersInjector;
import com.zalvovel.sensor.ui.sensor.view.parameters.AddSensorParamActivity;
import com.zalvovel.sensor.ui.sensor.view.parameters.AddSensorParamActivity_MembersInjector;
import com.zalvovel.sensor.ui.sensor.view.parameters.SingleParamSelectionActivity;
import com.zalvovel.sensor.ui.sensor.view.parameters.SingleParamSelectionActivity_MembersInjector;
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.AddExternalDeviceActivity;
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.AddExternalDeviceActivity_MembersInjector;
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.EditPeripheralActivity;
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.EditPeripheralActivity_MembersInjector;
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.PeripheralsListActivity;
import com.zalvovel.sensor.ui.sensor.view.peripherals.view.PeripheralsListActivity_MembersInjector;
import com.zalvovel.sensor.ui.sensor.viewmodel.SensorViewModel;
import com.zalvovel.sensor.ui.splash.view.SplashActivity;
import com.zalvovel.sensor.ui.splash.view.SplashActivity_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Every Provider field is private, and the constructor is private, so an instance can only come
 * from Builder.build(). Each instance has its own cache of memoized objects. Two components built
 * separately never share a LoggedInUserCache or an OkHttpClient.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerSensorAppComponent implements SensorAppComponent {
  // Fields are declared in a different order from the one initialize() assigns them in. Only the
  // assignment order matters, because a factory keeps whatever provider reference it was given
  // when it was created.
  private Provider<SaveReceivedCookiesInterceptor> provideSaveReceivedCookiesInterceptorProvider;

  // Memoized through DoubleCheck. The two network interceptors, three repositories, three view
  // models and most screens all read this single cache object, so its state is shared app-wide
  // within one component.
  private Provider<LoggedInUserCache> provideLoggedInUserCacheProvider;

  // Not wrapped in DoubleCheck, so each get() asks PrefsModule for a LocalPrefs again. In this
  // graph only the LoggedInUserCache factory depends on it, and that cache is memoized, so
  // LocalPrefs is requested once, when the cache is first built.
  private Provider<LocalPrefs> provideLocalPrefsProvider;

  // Comes from SensorDI, the one module the builder refuses to default. Both LocalPrefs and the
  // OkHttpClient need it.
  private Provider<Context> provideContextProvider;

  private Provider<SensorAppInterceptorHeaders> provideWristBandInterceptorHeadersProvider;

  // One client per component, so every Retrofit API below shares its interceptors and connection
  // settings.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Memoized and fed to all six Retrofit API factories: authentication, notification, sensor,
  // reports, peripherals and transmitter.
  private Provider<Retrofit> provideRetrofitProvider;

  private Provider<AuthenticationRetrofitAPI> provideAuthenticationRetrofitAPIProvider;

  private Provider<AuthenticationRepository> provideAuthenticationRepositoryProvider;

  private Provider<NotificationRetrofitAPI> provideNotificationRetrofitAPIProvider;

  private Provider<NotificationRepository> provideNotificationRepositoryProvider;

  // This field and the other view model providers have no DoubleCheck wrapper. Each get() returns
  // a new view model, built from the memoized repositories and cache.
  private Provider<AuthenticationViewModel> provideAuthenticationViewModelProvider;

  private Provider<SensorRetrofitAPI> provideSensorRetrofitAPIProvider;

  private Provider<SensorRepository> provideSensorRepositoryProvider;

  private Provider<ReportsRetrofitAPI> provideReportsRetrofitAPIProvider;

  private Provider<ReportsRepository> provideReportsRepositoryProvider;

  private Provider<SensorViewModel> provideSensorViewModelProvider;

  private Provider<NotificationViewModel> provideNotificationViewModelProvider;

  private Provider<PeripheralsRetrofitAPI> providePeripheralsRetrofitAPIProvider;

  private Provider<PeripheralsRepository> providePeripheralsRepositoryProvider;

  private Provider<PeripheralsViewModel> providePeripheralsViewModelProvider;

  private Provider<ReportsViewModel> provideReportsViewModelProvider;

  private Provider<TransmitterRetrofitAPI> provideTransmitterRetrofitAPIProvider;

  private Provider<TransmitterRepository> provideTransmitterRepositoryProvider;

  private Provider<HomeViewModel> provideHomeViewModelProvider;

  // Built from RxBleModule alone with no other bindings, then memoized. Only the pairing view
  // model depends on it.
  private Provider<RxBleManager> provideRxBleManagerProvider;

  private Provider<PairingViewModel> providePairingViewModelProvider;

  // Called only from Builder.build(), which has already replaced every null module except SensorDI
  // with a default instance. Every argument is therefore non-null here.
  private DaggerSensorAppComponent(SensorDI sensorDIParam, AuthenticationModule authenticationModuleParam, NetworkModule networkModuleParam, PrefsModule prefsModuleParam, SensorViewModelProvider sensorViewModelProviderParam, SensorModule sensorModuleParam, TransmitterModule transmitterModuleParam, NotificationModule notificationModuleParam, PeripheralsModule peripheralsModuleParam, ReportsModule reportsModuleParam, RxBleModule rxBleModuleParam) {

    initialize(sensorDIParam, authenticationModuleParam, networkModuleParam, prefsModuleParam, sensorViewModelProviderParam, sensorModuleParam, transmitterModuleParam, notificationModuleParam, peripheralsModuleParam, reportsModuleParam, rxBleModuleParam);
  }

  // Entry point for creating a component. Callers must set sensorDI before build(); every other
  // module is optional.
  public static Builder builder() {
    return new Builder();
  }

  // Each call returns a new ViewModelFactory holding a new DoubleCheck.lazy over the unscoped
  // provider. The view model is created at most once per factory, on the first Lazy.get().
  // Injecting LoginActivity and then ForgotPasswordActivity yields two factories, and each can
  // produce its own AuthenticationViewModel.
  private ViewModelFactory<AuthenticationViewModel> viewModelFactoryOfAuthenticationViewModel(
      ) {
    return new ViewModelFactory<AuthenticationViewModel>(DoubleCheck.lazy(provideAuthenticationViewModelProvider));
  }

  // Resolving the lazy builds a SensorViewModel from the cache, SensorRepository and
  // ReportsRepository. The repositories and cache are shared; the view model is new per factory.
  private ViewModelFactory<SensorViewModel> viewModelFactoryOfSensorViewModel() {
    return new ViewModelFactory<SensorViewModel>(DoubleCheck.lazy(provideSensorViewModelProvider));
  }

  // The notification view model needs only NotificationRepository, so resolving it pulls in
  // Retrofit and OkHttpClient but no other repository.
  private ViewModelFactory<NotificationViewModel> viewModelFactoryOfNotificationViewModel(
      ) {
    return new ViewModelFactory<NotificationViewModel>(DoubleCheck.lazy(provideNotificationViewModelProvider));
  }

  // Used by five screens, either alone or beside the sensor factory. Each injection gets a
  // separate factory, so the screens do not share one PeripheralsViewModel instance.
  private ViewModelFactory<PeripheralsViewModel> viewModelFactoryOfPeripheralsViewModel(
      ) {
    return new ViewModelFactory<PeripheralsViewModel>(DoubleCheck.lazy(providePeripheralsViewModelProvider));
  }

  // The reports view model depends only on ReportsRepository. Report screens that also need the
  // sensor view model are injected through the sensor factory instead.
  private ViewModelFactory<ReportsViewModel> viewModelFactoryOfReportsViewModel() {
    return new ViewModelFactory<ReportsViewModel>(DoubleCheck.lazy(provideReportsViewModelProvider));
  }

  // Resolving it builds the transmitter chain: TransmitterRetrofitAPI on the shared Retrofit, then
  // TransmitterRepository, both memoized after the first use.
  private ViewModelFactory<HomeViewModel> viewModelFactoryOfHomeViewModel() {
    return new ViewModelFactory<HomeViewModel>(DoubleCheck.lazy(provideHomeViewModelProvider));
  }

  // The only view model that depends on RxBleManager, and the only one that needs no Retrofit or
  // cache.
  private ViewModelFactory<PairingViewModel> viewModelFactoryOfPairingViewModel() {
    return new ViewModelFactory<PairingViewModel>(DoubleCheck.lazy(providePairingViewModelProvider));
  }

  // Assignment order is a precondition. A factory captures the provider passed to it, so each
  // field must be set before any later line passes it on. Moving the Retrofit line below the API
  // lines, for example, would hand those factories a null provider, which would fail on first
  // get(). Nothing is instantiated here; only provider objects are wired.
  private void initialize(final SensorDI sensorDIParam,
      final AuthenticationModule authenticationModuleParam,
      final NetworkModule networkModuleParam, final PrefsModule prefsModuleParam,
      final SensorViewModelProvider sensorViewModelProviderParam,
      final SensorModule sensorModuleParam, final TransmitterModule transmitterModuleParam,
      final NotificationModule notificationModuleParam,
      final PeripheralsModule peripheralsModuleParam, final ReportsModule reportsModuleParam,
      final RxBleModule rxBleModuleParam) {
    // First, because both the LocalPrefs and OkHttpClient factories take this provider.
    this.provideContextProvider = DoubleCheck.provider(SensorDI_ProvideContextFactory.create(sensorDIParam));
    // Left unwrapped, unlike its neighbours. The repeat-creation behaviour is described on the
    // field.
    this.provideLocalPrefsProvider = PrefsModule_ProvideLocalPrefsFactory.create(prefsModuleParam, provideContextProvider);
    // The cache is built from LocalPrefs. On the first get(), Context is created and cached, a
    // LocalPrefs is built, and then the cache is built and memoized. Later gets return that same
    // cache.
    this.provideLoggedInUserCacheProvider = DoubleCheck.provider(AuthenticationModule_ProvideLoggedInUserCacheFactory.create(authenticationModuleParam, provideLocalPrefsProvider));
    // Both interceptors read the same memoized cache. A change made to the cache, such as one made
    // through the cookie interceptor's path, is therefore seen by the header interceptor on the
    // next request.
    this.provideWristBandInterceptorHeadersProvider = DoubleCheck.provider(NetworkModule_ProvideWristBandInterceptorHeadersFactory.create(networkModuleParam, provideLoggedInUserCacheProvider));
    this.provideSaveReceivedCookiesInterceptorProvider = DoubleCheck.provider(NetworkModule_ProvideSaveReceivedCookiesInterceptorFactory.create(networkModuleParam, provideLoggedInUserCacheProvider));
    // Combines the context and both interceptors. Requesting the client first builds the cache
    // chain, then each interceptor, then the client itself, with each step cached.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, provideContextProvider, provideWristBandInterceptorHeadersProvider, provideSaveReceivedCookiesInterceptorProvider));
    // The single Retrofit on top of the shared client. Every API line below depends on it, so it
    // must be assigned before them.
    this.provideRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, provideOkHttpClientProvider));
    this.provideAuthenticationRetrofitAPIProvider = DoubleCheck.provider(AuthenticationModule_ProvideAuthenticationRetrofitAPIFactory.create(authenticationModuleParam, provideRetrofitProvider));
    // The repository gets both the API and the cache, so authentication results can be stored in
    // the object the interceptors read.
    this.provideAuthenticationRepositoryProvider = DoubleCheck.provider(AuthenticationModule_ProvideAuthenticationRepositoryFactory.create(authenticationModuleParam, provideAuthenticationRetrofitAPIProvider, provideLoggedInUserCacheProvider));
    this.provideNotificationRetrofitAPIProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationRetrofitAPIFactory.create(notificationModuleParam, provideRetrofitProvider));
    // The notification repository takes only its API and does not touch the user cache directly.
    this.provideNotificationRepositoryProvider = DoubleCheck.provider(NotificationModule_ProvideNotificationRepositoryFactory.create(notificationModuleParam, provideNotificationRetrofitAPIProvider));
    // Three memoized inputs, but the result itself is unscoped. Every ViewModelFactory lazy
    // resolved against it produces a separate AuthenticationViewModel that shares the repositories
    // and cache.
    this.provideAuthenticationViewModelProvider = SensorViewModelProvider_ProvideAuthenticationViewModelFactory.create(sensorViewModelProviderParam, provideAuthenticationRepositoryProvider, provideLoggedInUserCacheProvider, provideNotificationRepositoryProvider);
    this.provideSensorRetrofitAPIProvider = DoubleCheck.provider(SensorModule_ProvideSensorRetrofitAPIFactory.create(sensorModuleParam, provideRetrofitProvider));
    // The argument order, cache then API, follows the factory's create signature. Swapping them
    // would not compile because the types differ.
    this.provideSensorRepositoryProvider = DoubleCheck.provider(SensorModule_ProvideSensorRepositoryFactory.create(sensorModuleParam, provideLoggedInUserCacheProvider, provideSensorRetrofitAPIProvider));
    this.provideReportsRetrofitAPIProvider = DoubleCheck.provider(ReportsModule_ProvideReportsRetrofitAPIFactory.create(reportsModuleParam, provideRetrofitProvider));
    this.provideReportsRepositoryProvider = DoubleCheck.provider(ReportsModule_ProvideReportsRepositoryFactory.create(reportsModuleParam, provideReportsRetrofitAPIProvider));
    // Needs ReportsRepository, so the reports API and repository lines must come before this one;
    // the sensor view model crosses into report data.
    this.provideSensorViewModelProvider = SensorViewModelProvider_ProvideSensorViewModelFactory.create(sensorViewModelProviderParam, provideLoggedInUserCacheProvider, provideSensorRepositoryProvider, provideReportsRepositoryProvider);
    this.provideNotificationViewModelProvider = SensorViewModelProvider_ProvideNotificationViewModelFactory.create(sensorViewModelProviderParam, provideNotificationRepositoryProvider);
    this.providePeripheralsRetrofitAPIProvider = DoubleCheck.provider(PeripheralsModule_ProvidePeripheralsRetrofitAPIFactory.create(peripheralsModuleParam, provideRetrofitProvider));
    this.providePeripheralsRepositoryProvider = DoubleCheck.provider(PeripheralsModule_ProvidePeripheralsRepositoryFactory.create(peripheralsModuleParam, providePeripheralsRetrofitAPIProvider));
    // Built with the cache and the peripherals repository. Like the other view models, it is not
    // memoized.
    this.providePeripheralsViewModelProvider = SensorViewModelProvider_ProvidePeripheralsViewModelFactory.create(sensorViewModelProviderParam, provideLoggedInUserCacheProvider, providePeripheralsRepositoryProvider);
    // Takes only the reports repository. The reports providers assigned earlier are reused, not
    // recreated.
    this.provideReportsViewModelProvider = SensorViewModelProvider_ProvideReportsViewModelFactory.create(sensorViewModelProviderParam, provideReportsRepositoryProvider);
    this.provideTransmitterRetrofitAPIProvider = DoubleCheck.provider(TransmitterModule_ProvideTransmitterRetrofitAPIFactory.create(transmitterModuleParam, provideRetrofitProvider));
    this.provideTransmitterRepositoryProvider = DoubleCheck.provider(TransmitterModule_ProvideTransmitterRepositoryFactory.create(transmitterModuleParam, provideTransmitterRetrofitAPIProvider));
    // Depends on the transmitter repository just above, which in turn needs the shared Retrofit.
    this.provideHomeViewModelProvider = SensorViewModelProvider_ProvideHomeViewModelFactory.create(sensorViewModelProviderParam, provideTransmitterRepositoryProvider);
    // No dependency on any earlier field, so its position only needs to precede the pairing view
    // model line.
    this.provideRxBleManagerProvider = DoubleCheck.provider(RxBleModule_ProvideRxBleManagerFactory.create(rxBleModuleParam));
    // Last assignment. After this, every field is non-null and any inject() call can resolve its
    // dependencies.
    this.providePairingViewModelProvider = SensorViewModelProvider_ProvidePairingViewModelFactory.create(sensorViewModelProviderParam, provideRxBleManagerProvider);
  }

  // The body is empty, so no provider is touched and no object is created for the application
  // instance.
  @Override
  public void inject(SensorApplication application) {
  }

  // Same empty behaviour as the SensorApplication overload. Java picks this overload only when the
  // static type is Application.
  @Override
  public void inject(Application application) {
  }

  // Only the cache is set. On a fresh component, this is typically the first get(), so it triggers
  // the creation of Context, LocalPrefs and cache.
  @Override
  public void inject(SplashActivity activity) {
    injectSplashActivity(activity);
  }

  // Delegates to the private helper. The helper's return value is ignored because the fields are
  // set on the passed instance in place.
  @Override
  public void inject(LoginActivity activity) {
    injectLoginActivity(activity);
  }

  @Override
  public void inject(ForgotPasswordActivity activity) {
    injectForgotPasswordActivity(activity);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    injectChangePasswordActivity(activity);
  }

  // Sets only the cache. No view model factory is injected into MainActivity.
  @Override
  public void inject(MainActivity activity) {
    injectMainActivity(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    injectRegisterActivity(activity);
  }

  // Receives the authentication factory and the cache. The factory is a new instance, separate
  // from the ones given to login or registration screens.
  @Override
  public void inject(ProfileActivity activity) {
    injectProfileActivity(activity);
  }

  @Override
  public void inject(EditProfileActivity activity) {
    injectEditProfileActivity(activity);
  }

  // Gets the sensor factory plus the cache, like the other sensor parameter screens.
  @Override
  public void inject(AddSensorParamActivity activity) {
    injectAddSensorParamActivity(activity);
  }

  @Override
  public void inject(NotificationActivity activity) {
    injectNotificationActivity(activity);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    injectProfileFragment(fragment);
  }

  // This screen receives two factories and the cache; the details are in its helper.
  @Override
  public void inject(SensorDetailsActivity activity) {
    injectSensorDetailsActivity(activity);
  }

  @Override
  public void inject(AddExternalDeviceActivity activity) {
    injectAddExternalDeviceActivity(activity);
  }

  // The body is empty, so no fields of DeviceDetailsActivity are set by this component.
  @Override
  public void inject(DeviceDetailsActivity activity) {
  }

  @Override
  public void inject(ExternalDeviceActivity activity) {
    injectExternalDeviceActivity(activity);
  }

  // The body is empty; ReportsActivity gets nothing, while its report fragments are injected
  // through their own overloads.
  @Override
  public void inject(ReportsActivity activity) {
  }

  @Override
  public void inject(ReportDetailsActivity activity) {
    injectReportDetailsActivity(activity);
  }

  @Override
  public void inject(SensorFragment fragment) {
    injectSensorFragment(fragment);
  }

  // Routes to the home view model factory. Resolving it builds the transmitter chain on first use.
  @Override
  public void inject(PairDevicesFragment fragment) {
    injectPairDevicesFragment(fragment);
  }

  @Override
  public void inject(SingleParamSelectionActivity activity) {
    injectSingleParamSelectionActivity(activity);
  }

  @Override
  public void inject(PeripheralsListActivity activity) {
    injectPeripheralsListActivity(activity);
  }

  @Override
  public void inject(EditPeripheralActivity activity) {
    injectEditPeripheralActivity(activity);
  }

  @Override
  public void inject(NormalReportsFragment fragment) {
    injectNormalReportsFragment(fragment);
  }

  @Override
  public void inject(SensorReportFragment fragment) {
    injectSensorReportFragment(fragment);
  }

  @Override
  public void inject(DewPointFragment fragment) {
    injectDewPointFragment(fragment);
  }

  @Override
  public void inject(OtherReportsFragment fragment) {
    injectOtherReportsFragment(fragment);
  }

  // Sets two different view model factories and the cache; see the helper.
  @Override
  public void inject(BluetoothFragment fragment) {
    injectBluetoothFragment(fragment);
  }

  // The dialog overload works the same as the fragment overloads: fields are set on the given
  // instance.
  @Override
  public void inject(WiFiNetworkDialog dialog) {
    injectWiFiNetworkDialog(dialog);
  }

  @Override
  public void inject(EditSensorDetailsActivity activity) {
    injectEditSensorDetailsActivity(activity);
  }

  // Each helper sets fields through the static methods of the matching MembersInjector and then
  // returns the same instance. get() on the cache provider always returns this component's single
  // memoized cache.
  private SplashActivity injectSplashActivity(SplashActivity instance) {
    SplashActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // The factory is set before the cache. Each call is independent, so the order has no effect on
  // the result: a new factory and the shared cache.
  private LoginActivity injectLoginActivity(LoginActivity instance) {
    LoginActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAuthenticationViewModel());
    LoginActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Only the factory is injected. ForgotPasswordActivity receives no cache from this component.
  private ForgotPasswordActivity injectForgotPasswordActivity(ForgotPasswordActivity instance) {
    ForgotPasswordActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAuthenticationViewModel());
    return instance;
  }

  // The same two members as LoginActivity, with a separate factory instance.
  private ChangePasswordActivity injectChangePasswordActivity(ChangePasswordActivity instance) {
    ChangePasswordActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAuthenticationViewModel());
    ChangePasswordActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // The cache is the only member. Calling this on a new component starts the Context, LocalPrefs
  // and cache chain.
  private MainActivity injectMainActivity(MainActivity instance) {
    MainActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Only the factory is set. Registration screens get no direct cache reference here.
  private RegisterActivity injectRegisterActivity(RegisterActivity instance) {
    RegisterActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAuthenticationViewModel());
    return instance;
  }

  private ProfileActivity injectProfileActivity(ProfileActivity instance) {
    ProfileActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfAuthenticationViewModel());
    ProfileActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // The member is named injectViewModelFactoryAuthentication rather than injectViewModelFactory,
  // matching that activity's field.
  private EditProfileActivity injectEditProfileActivity(EditProfileActivity instance) {
    EditProfileActivity_MembersInjector.injectViewModelFactoryAuthentication(instance, viewModelFactoryOfAuthenticationViewModel());
    EditProfileActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  private AddSensorParamActivity injectAddSensorParamActivity(AddSensorParamActivity instance) {
    AddSensorParamActivity_MembersInjector.injectViewModelFactorySensor(instance, viewModelFactoryOfSensorViewModel());
    AddSensorParamActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Pairs the notification factory with the cache. Both come from this component, so the cache is
  // the same object the network interceptors use.
  private NotificationActivity injectNotificationActivity(NotificationActivity instance) {
    NotificationActivity_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfNotificationViewModel());
    NotificationActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // The fragment gets only an authentication factory. Its host activity, if it is ProfileActivity,
  // holds a separate factory and therefore a separate view model.
  private ProfileFragment injectProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectViewModelFactoryAuthentication(instance, viewModelFactoryOfAuthenticationViewModel());
    return instance;
  }

  // The sensor and peripherals factories are separate objects, so this activity holds two lazily
  // created view models. Both share the cache injected on the next step.
  private SensorDetailsActivity injectSensorDetailsActivity(SensorDetailsActivity instance) {
    SensorDetailsActivity_MembersInjector.injectViewModelFactorySensor(instance, viewModelFactoryOfSensorViewModel());
    SensorDetailsActivity_MembersInjector.injectViewModelFactoryPeripheral(instance, viewModelFactoryOfPeripheralsViewModel());
    SensorDetailsActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Only the peripherals factory is set; this activity gets no cache.
  private AddExternalDeviceActivity injectAddExternalDeviceActivity(AddExternalDeviceActivity instance) {
    AddExternalDeviceActivity_MembersInjector.injectViewModelFactoryPeripheral(instance, viewModelFactoryOfPeripheralsViewModel());
    return instance;
  }

  // Same single member as AddExternalDeviceActivity, with its own factory.
  private ExternalDeviceActivity injectExternalDeviceActivity(ExternalDeviceActivity instance) {
    ExternalDeviceActivity_MembersInjector.injectViewModelFactoryPeripheral(instance, viewModelFactoryOfPeripheralsViewModel());
    return instance;
  }

  // The reports factory alone; the reports repository behind it is shared with SensorViewModel.
  private ReportDetailsActivity injectReportDetailsActivity(ReportDetailsActivity instance) {
    ReportDetailsActivity_MembersInjector.injectViewModelFactoryReport(instance, viewModelFactoryOfReportsViewModel());
    return instance;
  }

  // Sensor factory plus cache, the same pair given to the parameter selection and report
  // fragments.
  private SensorFragment injectSensorFragment(SensorFragment instance) {
    SensorFragment_MembersInjector.injectViewModelFactorySensor(instance, viewModelFactoryOfSensorViewModel());
    SensorFragment_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Receives the home factory. Its view model reaches the server through TransmitterRepository and
  // the shared Retrofit.
  private PairDevicesFragment injectPairDevicesFragment(PairDevicesFragment instance) {
    PairDevicesFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfHomeViewModel());
    PairDevicesFragment_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Same sensor factory and cache pair as AddSensorParamActivity, each with its own factory
  // instance.
  private SingleParamSelectionActivity injectSingleParamSelectionActivity(
      SingleParamSelectionActivity instance) {
    SingleParamSelectionActivity_MembersInjector.injectViewModelFactorySensor(instance, viewModelFactoryOfSensorViewModel());
    SingleParamSelectionActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Only the peripherals factory is set.
  private PeripheralsListActivity injectPeripheralsListActivity(PeripheralsListActivity instance) {
    PeripheralsListActivity_MembersInjector.injectViewModelFactoryPeripheral(instance, viewModelFactoryOfPeripheralsViewModel());
    return instance;
  }

  // Only the peripherals factory is set, a new one per injection.
  private EditPeripheralActivity injectEditPeripheralActivity(EditPeripheralActivity instance) {
    EditPeripheralActivity_MembersInjector.injectViewModelFactoryPeripheral(instance, viewModelFactoryOfPeripheralsViewModel());
    return instance;
  }

  // Although it is a reports screen, it is injected with the sensor factory, whose view model
  // holds both the sensor and reports repositories.
  private NormalReportsFragment injectNormalReportsFragment(NormalReportsFragment instance) {
    NormalReportsFragment_MembersInjector.injectViewModelFactorySensor(instance, viewModelFactoryOfSensorViewModel());
    NormalReportsFragment_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Also takes the sensor factory, not the reports one, along with the cache.
  private SensorReportFragment injectSensorReportFragment(SensorReportFragment instance) {
    SensorReportFragment_MembersInjector.injectViewModelFactorySensor(instance, viewModelFactoryOfSensorViewModel());
    SensorReportFragment_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Uses the reports factory and the cache, unlike NormalReportsFragment and SensorReportFragment.
  private DewPointFragment injectDewPointFragment(DewPointFragment instance) {
    DewPointFragment_MembersInjector.injectViewModelFactoryReport(instance, viewModelFactoryOfReportsViewModel());
    DewPointFragment_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Same reports factory and cache pair as DewPointFragment.
  private OtherReportsFragment injectOtherReportsFragment(OtherReportsFragment instance) {
    OtherReportsFragment_MembersInjector.injectViewModelFactoryReport(instance, viewModelFactoryOfReportsViewModel());
    OtherReportsFragment_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Gets two unrelated view models: pairing, backed by RxBleManager, and home, backed by
  // TransmitterRepository. Resolving both builds the BLE manager and the whole Retrofit chain.
  private BluetoothFragment injectBluetoothFragment(BluetoothFragment instance) {
    BluetoothFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfPairingViewModel());
    BluetoothFragment_MembersInjector.injectViewModelFactoryHome(instance, viewModelFactoryOfHomeViewModel());
    BluetoothFragment_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // The home factory here is separate from the one given to BluetoothFragment or
  // PairDevicesFragment, so the dialog's HomeViewModel is not the same instance as theirs.
  private WiFiNetworkDialog injectWiFiNetworkDialog(WiFiNetworkDialog instance) {
    WiFiNetworkDialog_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfHomeViewModel());
    WiFiNetworkDialog_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Same three members as SensorDetailsActivity: sensor factory, peripherals factory and cache.
  private EditSensorDetailsActivity injectEditSensorDetailsActivity(
      EditSensorDetailsActivity instance) {
    EditSensorDetailsActivity_MembersInjector.injectViewModelFactorySensor(instance, viewModelFactoryOfSensorViewModel());
    EditSensorDetailsActivity_MembersInjector.injectViewModelFactoryPeripheral(instance, viewModelFactoryOfPeripheralsViewModel());
    EditSensorDetailsActivity_MembersInjector.injectLoggedInUserCache(instance, provideLoggedInUserCacheProvider.get());
    return instance;
  }

  // Holds optional module overrides until build(). A value left null is replaced there by a new
  // default module. sensorDI is the exception and has no default.
  public static final class Builder {
    private SensorDI sensorDI;

    private AuthenticationModule authenticationModule;

    private NetworkModule networkModule;

    private PrefsModule prefsModule;

    private SensorViewModelProvider sensorViewModelProvider;

    private SensorModule sensorModule;

    private TransmitterModule transmitterModule;

    private NotificationModule notificationModule;

    private PeripheralsModule peripheralsModule;

    private ReportsModule reportsModule;

    private RxBleModule rxBleModule;

    private Builder() {
    }

    /**
     * Every setter throws NullPointerException through Preconditions.checkNotNull on a null
     * argument and returns the builder for chaining. Calling a setter twice keeps the last value.
     */
    public Builder sensorDI(SensorDI sensorDI) {
      this.sensorDI = Preconditions.checkNotNull(sensorDI);
      return this;
    }

    public Builder authenticationModule(AuthenticationModule authenticationModule) {
      this.authenticationModule = Preconditions.checkNotNull(authenticationModule);
      return this;
    }

    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    public Builder prefsModule(PrefsModule prefsModule) {
      this.prefsModule = Preconditions.checkNotNull(prefsModule);
      return this;
    }

    public Builder sensorViewModelProvider(SensorViewModelProvider sensorViewModelProvider) {
      this.sensorViewModelProvider = Preconditions.checkNotNull(sensorViewModelProvider);
      return this;
    }

    public Builder sensorModule(SensorModule sensorModule) {
      this.sensorModule = Preconditions.checkNotNull(sensorModule);
      return this;
    }

    public Builder transmitterModule(TransmitterModule transmitterModule) {
      this.transmitterModule = Preconditions.checkNotNull(transmitterModule);
      return this;
    }

    public Builder notificationModule(NotificationModule notificationModule) {
      this.notificationModule = Preconditions.checkNotNull(notificationModule);
      return this;
    }

    public Builder peripheralsModule(PeripheralsModule peripheralsModule) {
      this.peripheralsModule = Preconditions.checkNotNull(peripheralsModule);
      return this;
    }

    public Builder reportsModule(ReportsModule reportsModule) {
      this.reportsModule = Preconditions.checkNotNull(reportsModule);
      return this;
    }

    @Deprecated
    public Builder deviceModule(DeviceModule deviceModule) {
      Preconditions.checkNotNull(deviceModule);
      return this;
    }

    public Builder rxBleModule(RxBleModule rxBleModule) {
      this.rxBleModule = Preconditions.checkNotNull(rxBleModule);
      return this;
    }

    /**
     * Fails with an exception if sensorDI was never set, because Context is bound only through it.
     * Each other module is created with its no-argument constructor when missing.
     */
    public SensorAppComponent build() {
      Preconditions.checkBuilderRequirement(sensorDI, SensorDI.class);
      if (authenticationModule == null) {
        this.authenticationModule = new AuthenticationModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (prefsModule == null) {
        this.prefsModule = new PrefsModule();
      }
      if (sensorViewModelProvider == null) {
        this.sensorViewModelProvider = new SensorViewModelProvider();
      }
      if (sensorModule == null) {
        this.sensorModule = new SensorModule();
      }
      if (transmitterModule == null) {
        this.transmitterModule = new TransmitterModule();
      }
      if (notificationModule == null) {
        this.notificationModule = new NotificationModule();
      }
      if (peripheralsModule == null) {
        this.peripheralsModule = new PeripheralsModule();
      }
      if (reportsModule == null) {
        this.reportsModule = new ReportsModule();
      }
      if (rxBleModule == null) {
        this.rxBleModule = new RxBleModule();
      }
      // The builder keeps its fields, so calling build() twice passes the same module objects to
      // two components. Each component still memoizes its own Context, cache, client and
      // repositories.
      return new DaggerSensorAppComponent(sensorDI, authenticationModule, networkModule, prefsModule, sensorViewModelProvider, sensorModule, transmitterModule, notificationModule, peripheralsModule, reportsModule, rxBleModule);
    }
  }
}
