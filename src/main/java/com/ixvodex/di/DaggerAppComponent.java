/*
 * Builds the object graph behind AppComponent: the Builder collects two modules, initialize wires
 * every provider and members injector once, and each inject call runs the stored injector on its
 * target. Providers are chained so later ones take earlier ones as inputs; for example the logging
 * interceptor provider feeds the OkHttpClient provider, which feeds the ApiService provider that
 * many controllers and screens receive. Providers wrapped in DoubleCheck hand out one instance per
 * component, while the others call their factory on each get(). All fields are assigned during
 * construction and only read afterwards.
 */
package com.ixvodex.di;

import android.content.Context;

import com.facebook.CallbackManager;
import com.google.firebase.auth.FirebaseAuth;
import com.ixvodex.chat.ChatActivity;
import com.ixvodex.chat.ChatActivityMembersInjector;
import com.ixvodex.combination.KissActivity;
import com.ixvodex.combination.KissActivityMembersInjector;
import com.ixvodex.data.service.ApiService;
import com.ixvodex.data.service.HttpExceptionHandler;
import com.ixvodex.data.service.HttpExceptionHandlerFactory;
import com.ixvodex.data.service.HttpExceptionHandlerMembersInjector;
import com.ixvodex.inbox.InboxController_Factory;
import com.ixvodex.inbox.InboxFragment;
import com.ixvodex.inbox.InboxFragment_MembersInjector;
import com.ixvodex.login.LoginActivity;
import com.ixvodex.login.LoginActivity_MembersInjector;
import com.ixvodex.login.LoginController;
import com.ixvodex.login.LoginControllerFactory;
import com.ixvodex.login.LoginControllerMembersInjector;
import com.ixvodex.main.MainActivity;
import com.ixvodex.main.MainActivityMembersInjector;
import com.ixvodex.main.MainController;
import com.ixvodex.main.MainControllerFactory;
import com.ixvodex.main.MainControllerMembersInjector;
import com.ixvodex.mysettings.MySettingsController;
import com.ixvodex.mysettings.MySettingsController_Factory;
import com.ixvodex.mysettings.MySettingsController_MembersInjector;
import com.ixvodex.mysettings.MySettingsFragment;
import com.ixvodex.mysettings.MySettingsFragment_MembersInjector;
import com.ixvodex.people.browser.PeopleFragment;
import com.ixvodex.people.browser.PeopleFragmentMembersInjector;
import com.ixvodex.people.browser.PeoplePresenter;
import com.ixvodex.people.browser.PeoplePresenterFactory;
import com.ixvodex.people.browser.PeoplePresenterMembersInjector;
import com.ixvodex.profile.edit.EditProfileFragment;
import com.ixvodex.profile.edit.EditProfileFragmentMembersInjector;
import com.ixvodex.profile.edit.ProfileEditPresenterFactory;
import com.ixvodex.profile_.ProfileActivity;
import com.ixvodex.profile_.ProfileActivityMembersInjector;
import com.ixvodex.profile_.ProfileController;
import com.ixvodex.profile_.ProfileControllerFactory;
import com.ixvodex.profile_.ProfileControllerMembersInjector;
import com.ixvodex.push.IxvoDexPushService;
import com.ixvodex.push.IxvoDexPushService_MembersInjector;
import com.ixvodex.registration.BaseRegistrationActivity;
import com.ixvodex.registration.BaseRegistrationActivity_MembersInjector;
import com.ixvodex.registration.ProfileMeasurePresenterFactory;
import com.ixvodex.registration.ProfileRegistrationStepOneActivity;
import com.ixvodex.registration.ProfileRegistrationStepOneActivity_MembersInjector;
import com.ixvodex.registration.ProfileRegistrationStepSevenActivity;
import com.ixvodex.registration.ProfileRegistrationStepSevenActivity_MembersInjector;
import com.ixvodex.registration.ProfileRegistrationStepSixActivity;
import com.ixvodex.registration.ProfileRegistrationStepSixActivity_MembersInjector;
import com.ixvodex.registration.ok.all.AllOkRegistrationActivity;
import com.ixvodex.registration.ok.all.AllOkRegistrationActivityMembersInjector;
import com.ixvodex.registration.ok.all.AllOkRegistrationControllerFactory;
import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationActivity;
import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationActivityMembersInjector;
import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationController;
import com.ixvodex.registration.profile.edit.EditProfileOnRegistrationControllerFactory;
import com.ixvodex.util.MaskTextWatcher;
import com.ixvodex.util.MaskTextWatcher_Factory;
import com.ixvodex.util.MaskTextWatcher_MembersInjector;
import com.ixvodex.util.TextFormatterHelper;
import com.ixvodex.util.TextFormatterHelper_Factory;
import com.ixvodex.util.ui.CustomImageDialogFactory;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class DaggerAppComponent implements AppComponent {
  private MembersInjector<LoginController> loginControllerMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so no single LoginController is shared through this field; each
   * get() goes to LoginControllerFactory.
   */
  private Provider<LoginController> loginControllerProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<MainController> mainControllerMembersInjector;

  private Provider<MainController> mainControllerProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<MySettingsController> mySettingsControllerMembersInjector;

  /**
   * Not memoized either; each MySettingsFragment injection draws from
   * MySettingsController_Factory.
   */
  private Provider<MySettingsController> mySettingsControllerProvider;

  private MembersInjector<MySettingsFragment> mySettingsFragmentMembersInjector;

  private MembersInjector<InboxFragment> inboxFragmentMembersInjector;

  private Provider<EditProfileOnRegistrationController>
      editProfileOnRegistrationControllerProvider;

  private Provider<TextFormatterHelper> textFormatterHelperProvider;

  private MembersInjector<MaskTextWatcher> maskTextWatcherMembersInjector;

  /**
   * Not memoized; each get() goes to MaskTextWatcher_Factory, and EditProfileFragment's injector
   * draws its watcher from here.
   */
  private Provider<MaskTextWatcher> maskTextWatcherProvider;

  private MembersInjector<EditProfileFragment> editProfileFragmentMembersInjector;

  private MembersInjector<PeoplePresenter> peoplePresenterMembersInjector;

  /**
   * Not memoized; PeopleFragment's injector draws its presenter from this provider.
   */
  private Provider<PeoplePresenter> peoplePresenterProvider;

  private MembersInjector<PeopleFragment> peopleFragmentMembersInjector;

  private MembersInjector<AllOkRegistrationActivity> allOkRegistrationActivityMembersInjector;

  private MembersInjector<EditProfileOnRegistrationActivity>
      editProfileOnRegistrationActivityMembersInjector;

  private MembersInjector<ProfileController> profileControllerMembersInjector;

  /**
   * Not memoized, unlike mainControllerProvider, so ProfileActivity injections do not share a
   * controller through this field.
   */
  private Provider<ProfileController> profileControllerProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private MembersInjector<HttpExceptionHandler> httpExceptionHandlerMembersInjector;

  private Provider<HttpExceptionHandler> httpExceptionHandlerProvider;

  private MembersInjector<ProfileRegistrationStepOneActivity>
      profileRegistrationStepOneActivityMembersInjector;

  private MembersInjector<ProfileRegistrationStepSixActivity>
      profileRegistrationStepSixActivityMembersInjector;

  private MembersInjector<ProfileRegistrationStepSevenActivity>
      profileRegistrationStepSevenActivityMembersInjector;

  private MembersInjector<BaseRegistrationActivity> baseRegistrationActivityMembersInjector;

  private MembersInjector<IxvoDexPushService> ixvoDexPushServiceMembersInjector;

  private MembersInjector<KissActivity> kissActivityMembersInjector;

  private MembersInjector<ChatActivity> chatActivityMembersInjector;

  /**
   * Each get() calls AppModule.providerCallBackManager, so every LoginActivity injection receives
   * a new CallbackManager; no other target uses this provider.
   */
  private Provider<CallbackManager> providerCallBackManagerProvider;

  private Provider<FirebaseAuth> providerFirebaseAuthProvider;

  /**
   * Returns the application context on each get(); its only consumer is the HttpExceptionHandler
   * members injector.
   */
  private Provider<Context> providesContextProvider;

  /**
   * The three networking providers below are not wrapped in DoubleCheck in this component.
   */
  private Provider<HttpLoggingInterceptor> provideHttpLoggingInterceptorProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<ApiService> provideApiServiceProvider;

  /**
   * Private so a component can only come from Builder.build, which has already checked both
   * modules; the assert runs only when Java assertions are enabled.
   */
  private DaggerAppComponent(Builder builder) {  
    assert builder != null;
    initialize(builder);
  }

  /**
   * Set both modules on the returned Builder, then call build().
   */
  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Assigns every field in dependency order: each create call receives the current value of the
   * fields it names, so a provider must be assigned above its first use or its consumer would
   * capture null.
   */
  private void initialize(final Builder builder) {  
    // Module-backed providers come first because later injectors take them as arguments.
    this.providerCallBackManagerProvider =
        CallbackManagerFactory.create(builder.appModule);

    this.providerFirebaseAuthProvider =
        FirebaseAuthFactory.create(builder.appModule);

    // The OkHttpClient provider takes the interceptor provider and the ApiService provider takes
    // the client provider, all using the same RemoteRepositoryModule.
    this.provideHttpLoggingInterceptorProvider =
        LoggingInterceptorFactory.create(builder.remoteRepositoryModule);

    this.provideOkHttpClientProvider =
        ProvideOkHttpClientFactory.create(
            builder.remoteRepositoryModule, provideHttpLoggingInterceptorProvider);

    this.provideApiServiceProvider =
        ProvideApiServiceFactory.create(
            builder.remoteRepositoryModule, provideOkHttpClientProvider);

    // Must be assigned before the exception handler's members injector, which takes it on the next
    // step.
    this.providesContextProvider = ContextFactory.create(builder.appModule);

    this.httpExceptionHandlerMembersInjector =
        HttpExceptionHandlerMembersInjector.create(providesContextProvider);

    // DoubleCheck caches the first HttpExceptionHandler its factory returns and hands that same
    // object to every later get(), so the login, main and profile controllers share one handler
    // per component.
    this.httpExceptionHandlerProvider =
        DoubleCheck.provider(HttpExceptionHandlerFactory.create(httpExceptionHandlerMembersInjector));

    // Login, main and profile controllers take the same two inputs: ApiService and the shared
    // HttpExceptionHandler.
    this.loginControllerMembersInjector =
        LoginControllerMembersInjector.create(
            provideApiServiceProvider, httpExceptionHandlerProvider);

    this.loginControllerProvider =
        LoginControllerFactory.create(loginControllerMembersInjector);

    // LoginActivity is the only target given the CallbackManager provider; it also takes
    // FirebaseAuth and the non-memoized login controller provider.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            providerCallBackManagerProvider, providerFirebaseAuthProvider, loginControllerProvider);

    this.mainControllerMembersInjector =
        MainControllerMembersInjector.create(
            provideApiServiceProvider, httpExceptionHandlerProvider);

    // Memoized, so MainActivity, InboxFragment and PeopleFragment all receive the same
    // MainController from one component.
    this.mainControllerProvider =
        DoubleCheck.provider(MainControllerFactory.create(mainControllerMembersInjector));

    this.mainActivityMembersInjector =
        MainActivityMembersInjector.create(mainControllerProvider);

    // MySettingsController takes FirebaseAuth and ApiService but, unlike the login, main and
    // profile controllers, no HttpExceptionHandler.
    this.mySettingsControllerMembersInjector =
        MySettingsController_MembersInjector.create(
            providerFirebaseAuthProvider, provideApiServiceProvider);

    this.mySettingsControllerProvider =
        MySettingsController_Factory.create(mySettingsControllerMembersInjector);

    this.mySettingsFragmentMembersInjector =
        MySettingsFragment_MembersInjector.create(
            mySettingsControllerProvider, CustomImageDialogFactory.create());

    // InboxController_Factory.create() takes no arguments, so the inbox controller draws nothing
    // from this component's providers; the fragment also gets the shared MainController and
    // ApiService.
    this.inboxFragmentMembersInjector =
        InboxFragment_MembersInjector.create(
            InboxController_Factory.create(), mainControllerProvider, provideApiServiceProvider);

    // Created with no inputs and memoized; EditProfileFragment and
    // EditProfileOnRegistrationActivity both draw from it, so they share one controller.
    this.editProfileOnRegistrationControllerProvider =
        DoubleCheck.provider(EditProfileOnRegistrationControllerFactory.create());

    // The mask watcher chain is built bottom-up: the memoized TextFormatterHelper goes into the
    // watcher's members injector, which goes into the watcher factory, so every watcher injected
    // that way shares one helper.
    this.textFormatterHelperProvider =
        DoubleCheck.provider(TextFormatterHelper_Factory.create());

    this.maskTextWatcherMembersInjector =
        MaskTextWatcher_MembersInjector.create(textFormatterHelperProvider);

    this.maskTextWatcherProvider =
        MaskTextWatcher_Factory.create(maskTextWatcherMembersInjector);

    // ProfileEditPresenterFactory and CustomImageDialogFactory are created with no arguments here,
    // so of the four inputs only the controller and watcher providers come from earlier fields.
    this.editProfileFragmentMembersInjector =
        EditProfileFragmentMembersInjector.create(
            ProfileEditPresenterFactory.create(),
            editProfileOnRegistrationControllerProvider,
            maskTextWatcherProvider,
            CustomImageDialogFactory.create());

    // PeoplePresenter needs only ApiService; PeopleFragment then gets the presenter provider plus
    // the shared MainController.
    this.peoplePresenterMembersInjector =
        PeoplePresenterMembersInjector.create(provideApiServiceProvider);

    this.peoplePresenterProvider =
        PeoplePresenterFactory.create(peoplePresenterMembersInjector);

    this.peopleFragmentMembersInjector =
        PeopleFragmentMembersInjector.create(peoplePresenterProvider, mainControllerProvider);

    // The single input, AllOkRegistrationControllerFactory, takes no arguments, so nothing from
    // either module reaches this activity.
    this.allOkRegistrationActivityMembersInjector =
        AllOkRegistrationActivityMembersInjector.create(
            AllOkRegistrationControllerFactory.create());

    this.editProfileOnRegistrationActivityMembersInjector =
        EditProfileOnRegistrationActivityMembersInjector.create(
            editProfileOnRegistrationControllerProvider);

    // Same inputs as the login and main controllers.
    this.profileControllerMembersInjector =
        ProfileControllerMembersInjector.create(
            provideApiServiceProvider, httpExceptionHandlerProvider);

    this.profileControllerProvider =
        ProfileControllerFactory.create(profileControllerMembersInjector);

    // ProfileActivity receives ApiService directly as well as the profile controller, which holds
    // its own ApiService.
    this.profileActivityMembersInjector =
        ProfileActivityMembersInjector.create(profileControllerProvider, provideApiServiceProvider);

    // Step one also gets a presenter from ProfileMeasurePresenterFactory, which takes no inputs
    // here.
    this.profileRegistrationStepOneActivityMembersInjector =
        ProfileRegistrationStepOneActivity_MembersInjector.create(
            provideApiServiceProvider, ProfileMeasurePresenterFactory.create());

    this.profileRegistrationStepSixActivityMembersInjector =
        ProfileRegistrationStepSixActivity_MembersInjector.create(
            provideApiServiceProvider, CustomImageDialogFactory.create());

    // Each remaining target needs only ApiService, so its injector is created from
    // provideApiServiceProvider alone.
    this.profileRegistrationStepSevenActivityMembersInjector =
        ProfileRegistrationStepSevenActivity_MembersInjector.create(provideApiServiceProvider);

    this.baseRegistrationActivityMembersInjector =
        BaseRegistrationActivity_MembersInjector.create(provideApiServiceProvider);

    this.ixvoDexPushServiceMembersInjector =
        IxvoDexPushService_MembersInjector.create(provideApiServiceProvider);

    this.kissActivityMembersInjector =
        KissActivityMembersInjector.create(provideApiServiceProvider);

    this.chatActivityMembersInjector =
        ChatActivityMembersInjector.create(provideApiServiceProvider);
  }

  /**
   * Each inject method hands its target to the members injector built in initialize; calling it
   * again on the same object sets the fields again.
   */
  @Override
  public void inject(LoginActivity loginActivity) {  
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  /**
   * MainActivity receives the memoized MainController, the same object InboxFragment and
   * PeopleFragment get from this component.
   */
  @Override
  public void inject(MainActivity mainActivity) {  
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(MySettingsFragment mySettingsFragment) {  
    mySettingsFragmentMembersInjector.injectMembers(mySettingsFragment);
  }

  @Override
  public void inject(InboxFragment inboxFragment) {  
    inboxFragmentMembersInjector.injectMembers(inboxFragment);
  }

  @Override
  public void inject(EditProfileFragment editProfileFragment) {  
    // The fragment and EditProfileOnRegistrationActivity end up with the same memoized
    // EditProfileOnRegistrationController.
    editProfileFragmentMembersInjector.injectMembers(editProfileFragment);
  }

  @Override
  public void inject(PeopleFragment peopleFragment) {  
    peopleFragmentMembersInjector.injectMembers(peopleFragment);
  }

  @Override
  public void inject(AllOkRegistrationActivity allOkRegistrationActivity) {  
    allOkRegistrationActivityMembersInjector.injectMembers(allOkRegistrationActivity);
  }

  @Override
  public void inject(EditProfileOnRegistrationActivity editProfileOnRegistrationActivity) {  
    editProfileOnRegistrationActivityMembersInjector.injectMembers(editProfileOnRegistrationActivity);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {  
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  @Override
  public void inject(ProfileRegistrationStepOneActivity activity) {  
    profileRegistrationStepOneActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileRegistrationStepSixActivity activity) {  
    profileRegistrationStepSixActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ProfileRegistrationStepSevenActivity activity) {  
    profileRegistrationStepSevenActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BaseRegistrationActivity baseRegistrationActivity) {  
    baseRegistrationActivityMembersInjector.injectMembers(baseRegistrationActivity);
  }

  @Override
  public void inject(IxvoDexPushService ixvoDexPushService) {  
    ixvoDexPushServiceMembersInjector.injectMembers(ixvoDexPushService);
  }

  @Override
  public void inject(KissActivity kissActivity) {  
    kissActivityMembersInjector.injectMembers(kissActivity);
  }

  @Override
  public void inject(ChatActivity chatActivity) {  
    chatActivityMembersInjector.injectMembers(chatActivity);
  }

  /**
   * Holds the two required modules; neither has a default, so build() fails until both setters
   * have been called.
   */
  public static final class Builder {
    private AppModule appModule;

    private RemoteRepositoryModule remoteRepositoryModule;

    private Builder() {}

    /**
     * Checks appModule before remoteRepositoryModule, so when both are missing the exception names
     * AppModule, e.g. "com.ixvodex.di.AppModule must be set".
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (remoteRepositoryModule == null) {
        throw new IllegalStateException(
            RemoteRepositoryModule.class.getCanonicalName() + " must be set");
      }
      // Each build() returns a new component with its own DoubleCheck caches, so memoized objects
      // are shared only within one component.
      return new DaggerAppComponent(this);
    }

    /**
     * Null is rejected at once with NullPointerException; a second call replaces the module, and
     * the builder is returned for chaining.
     */
    public Builder appModule(AppModule appModule) {  
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Same rules as appModule: non-null, and the last call wins.
     */
    public Builder remoteRepositoryModule(RemoteRepositoryModule remoteRepositoryModule) {  
      this.remoteRepositoryModule = Preconditions.checkNotNull(remoteRepositoryModule);
      return this;
    }
  }
}
