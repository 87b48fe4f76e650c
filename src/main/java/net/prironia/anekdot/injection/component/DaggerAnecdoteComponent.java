/*
 * Wires the anecdote screen's object graph for one activity: the Builder takes an ActivityModule
 * and an ApplicationComponent, initialize() links all providers once, and each inject() call
 * copies a presenter and an adapter into the matching fragment. The repository and preference
 * manager are pulled from the ApplicationComponent, and ten use-case objects are built from the
 * repository and fed, with the preference manager, into AnecdotePresenter. The activity and the
 * three adapters are cached per component instance, whereas the presenter and use cases are
 * rebuilt on each request. Create it through builder(), set both required inputs, then build().
 */
package net.prironia.anekdot.injection.component;

import android.support.v7.app.AppCompatActivity;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import net.prironia.anekdot.adapter.AnecdoteSectionAdapter;
import net.prironia.anekdot.adapter.AnecdoteSectionAdapter_Factory;
import net.prironia.anekdot.adapter.FavoriteAnecdoteAdapter;
import net.prironia.anekdot.adapter.FavoriteAnecdoteAdapter_Factory;
import net.prironia.anekdot.adapter.viewholder.UnreadAnecdoteAdapter;
import net.prironia.anekdot.adapter.viewholder.UnreadAnecdoteAdapter_Factory;
import net.prironia.anekdot.domain.interactor.DeleteFavoriteAnecdote;
import net.prironia.anekdot.domain.interactor.DeleteFavoriteAnecdote_Factory;
import net.prironia.anekdot.domain.interactor.GetFavoriteAnecdotesList;
import net.prironia.anekdot.domain.interactor.GetFavoriteAnecdotesList_Factory;
import net.prironia.anekdot.domain.interactor.GetNewAnecdoteList;
import net.prironia.anekdot.domain.interactor.GetNewAnecdoteList_Factory;
import net.prironia.anekdot.domain.interactor.GetNewAnecdoteWithReadList;
import net.prironia.anekdot.domain.interactor.GetNewAnecdoteWithReadList_Factory;
import net.prironia.anekdot.domain.interactor.GetUnreadAnecdoteList;
import net.prironia.anekdot.domain.interactor.GetUnreadAnecdoteList_Factory;
import net.prironia.anekdot.domain.interactor.PutFavoriteAnecdote;
import net.prironia.anekdot.domain.interactor.PutFavoriteAnecdote_Factory;
import net.prironia.anekdot.domain.interactor.ReadNewAnecdote;
import net.prironia.anekdot.domain.interactor.ReadNewAnecdote_Factory;
import net.prironia.anekdot.domain.interactor.ReadUnreadAnecdote;
import net.prironia.anekdot.domain.interactor.ReadUnreadAnecdote_Factory;
import net.prironia.anekdot.domain.interactor.RestoreUnreadAnecdoteList;
import net.prironia.anekdot.domain.interactor.RestoreUnreadAnecdoteList_Factory;
import net.prironia.anekdot.domain.interactor.UpdateLikeUnreadAnecdote;
import net.prironia.anekdot.domain.interactor.UpdateLikeUnreadAnecdote_Factory;
import net.prironia.anekdot.domain.repository.AnecdoteRepository;
import net.prironia.anekdot.fragment.FavoriteAnecdoteFragment;
import net.prironia.anekdot.fragment.FavoriteAnecdoteFragment_MembersInjector;
import net.prironia.anekdot.fragment.NewAnecdoteFragment;
import net.prironia.anekdot.fragment.NewAnecdoteFragment_MembersInjector;
import net.prironia.anekdot.fragment.UnreadAnecdoteFragment;
import net.prironia.anekdot.fragment.UnreadAnecdoteFragment_MembersInjector;
import net.prironia.anekdot.injection.module.ActivityModule;
import net.prironia.anekdot.injection.module.ActivityModule_ActivityFactory;
import net.prironia.anekdot.injection.module.AnecdoteModule;
import net.prironia.anekdot.manager.PreferenceManager;
import net.prironia.anekdot.presenter.AnecdotePresenter;
import net.prironia.anekdot.presenter.AnecdotePresenter_Factory;

public final class DaggerAnecdoteComponent implements AnecdoteComponent {
  /**
   * Delegates to ApplicationComponent.anecdoteRepository() on each get(), and every use-case
   * provider below takes this one reference.
   */
  private Provider<AnecdoteRepository> anecdoteRepositoryProvider;

  /**
   * Use-case providers are not cached: each get() constructs a new instance from the repository
   * provider.
   */
  private Provider<GetNewAnecdoteList> getNewAnecdoteListProvider;

  private Provider<PutFavoriteAnecdote> putFavoriteAnecdoteProvider;

  private Provider<GetFavoriteAnecdotesList> getFavoriteAnecdotesListProvider;

  private Provider<DeleteFavoriteAnecdote> deleteFavoriteAnecdoteProvider;

  private Provider<RestoreUnreadAnecdoteList> restoreUnreadAnecdoteListProvider;

  private Provider<GetUnreadAnecdoteList> getUnreadAnecdoteListProvider;

  private Provider<ReadUnreadAnecdote> readUnreadAnecdoteProvider;

  private Provider<UpdateLikeUnreadAnecdote> updateLikeUnreadAnecdoteProvider;

  private Provider<GetNewAnecdoteWithReadList> getNewAnecdoteWithReadListProvider;

  private Provider<ReadNewAnecdote> readNewAnecdoteProvider;

  /**
   * Uses the same delegation as the repository provider and is shared by the presenter and all
   * three adapters.
   */
  private Provider<PreferenceManager> preferenceManagerProvider;

  /**
   * Not cached, so each fragment injection builds its own presenter; injecting a
   * NewAnecdoteFragment and then an UnreadAnecdoteFragment yields two separate presenters.
   */
  private Provider<AnecdotePresenter> anecdotePresenterProvider;

  /**
   * Cached by DoubleCheck, so every NewAnecdoteFragment injected through this component receives
   * the same adapter instance.
   */
  private Provider<AnecdoteSectionAdapter> anecdoteSectionAdapterProvider;

  private MembersInjector<NewAnecdoteFragment> newAnecdoteFragmentMembersInjector;

  private Provider<UnreadAnecdoteAdapter> unreadAnecdoteAdapterProvider;

  private MembersInjector<UnreadAnecdoteFragment> unreadAnecdoteFragmentMembersInjector;

  private Provider<FavoriteAnecdoteAdapter> favoriteAnecdoteAdapterProvider;

  private MembersInjector<FavoriteAnecdoteFragment> favoriteAnecdoteFragmentMembersInjector;

  /**
   * Cached, so the module is asked for the activity once and every later activity() call returns
   * that same object.
   */
  private Provider<AppCompatActivity> activityProvider;
 
  private DaggerAnecdoteComponent(Builder builder) {
    // The assert only runs with assertions enabled; build() has already rejected missing inputs
    // before reaching here.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is assigned before any factory that receives it, because a
   * factory keeps the reference passed in and a later assignment would leave it holding null.
   */
  private void initialize(final Builder builder) {
    this.activityProvider =
        DoubleCheck.provider(ActivityModule_ActivityFactory.create(builder.activityModule));
    // The ApplicationComponent is captured when this factory is created, so a null repository is
    // caught at each get(), not at build time, and surfaces as NullPointerException with the
    // message below.
    this.anecdoteRepositoryProvider =
        new Factory<AnecdoteRepository>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public AnecdoteRepository get() {
            return Preconditions.checkNotNull(
                applicationComponent.anecdoteRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // noOp() means no field injection runs after construction; the repository provider is the only
    // input.
    this.getNewAnecdoteListProvider =
        GetNewAnecdoteList_Factory.create(
            MembersInjectors.<GetNewAnecdoteList>noOp(), anecdoteRepositoryProvider);
    this.putFavoriteAnecdoteProvider =
        PutFavoriteAnecdote_Factory.create(
            MembersInjectors.<PutFavoriteAnecdote>noOp(), anecdoteRepositoryProvider);
    this.getFavoriteAnecdotesListProvider =
        GetFavoriteAnecdotesList_Factory.create(
            MembersInjectors.<GetFavoriteAnecdotesList>noOp(), anecdoteRepositoryProvider);
    this.deleteFavoriteAnecdoteProvider =
        DeleteFavoriteAnecdote_Factory.create(
            MembersInjectors.<DeleteFavoriteAnecdote>noOp(), anecdoteRepositoryProvider);
    this.restoreUnreadAnecdoteListProvider =
        RestoreUnreadAnecdoteList_Factory.create(
            MembersInjectors.<RestoreUnreadAnecdoteList>noOp(), anecdoteRepositoryProvider);
    this.getUnreadAnecdoteListProvider =
        GetUnreadAnecdoteList_Factory.create(
            MembersInjectors.<GetUnreadAnecdoteList>noOp(), anecdoteRepositoryProvider);
    this.readUnreadAnecdoteProvider =
        ReadUnreadAnecdote_Factory.create(
            MembersInjectors.<ReadUnreadAnecdote>noOp(), anecdoteRepositoryProvider);
    this.updateLikeUnreadAnecdoteProvider =
        UpdateLikeUnreadAnecdote_Factory.create(
            MembersInjectors.<UpdateLikeUnreadAnecdote>noOp(), anecdoteRepositoryProvider);
    this.getNewAnecdoteWithReadListProvider =
        GetNewAnecdoteWithReadList_Factory.create(
            MembersInjectors.<GetNewAnecdoteWithReadList>noOp(), anecdoteRepositoryProvider);
    this.readNewAnecdoteProvider =
        ReadNewAnecdote_Factory.create(
            MembersInjectors.<ReadNewAnecdote>noOp(), anecdoteRepositoryProvider);
    this.preferenceManagerProvider =
        new Factory<PreferenceManager>() {
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public PreferenceManager get() {
            return Preconditions.checkNotNull(
                applicationComponent.preferenceManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Eleven providers are passed by position, the ten use cases and then the preference manager;
    // none is invoked until a presenter is requested.
    this.anecdotePresenterProvider =
        AnecdotePresenter_Factory.create(
            getNewAnecdoteListProvider,
            putFavoriteAnecdoteProvider,
            getFavoriteAnecdotesListProvider,
            deleteFavoriteAnecdoteProvider,
            restoreUnreadAnecdoteListProvider,
            getUnreadAnecdoteListProvider,
            readUnreadAnecdoteProvider,
            updateLikeUnreadAnecdoteProvider,
            getNewAnecdoteWithReadListProvider,
            readNewAnecdoteProvider,
            preferenceManagerProvider);
    // DoubleCheck makes this adapter a single instance for the life of this component, built
    // lazily on first request.
    this.anecdoteSectionAdapterProvider =
        DoubleCheck.provider(
            AnecdoteSectionAdapter_Factory.create(
                MembersInjectors.<AnecdoteSectionAdapter>noOp(), preferenceManagerProvider));
    // The injector keeps providers, not values, so the presenter is created during each inject()
    // call rather than here.
    this.newAnecdoteFragmentMembersInjector =
        NewAnecdoteFragment_MembersInjector.create(
            anecdotePresenterProvider, anecdoteSectionAdapterProvider);
    this.unreadAnecdoteAdapterProvider =
        DoubleCheck.provider(
            UnreadAnecdoteAdapter_Factory.create(
                MembersInjectors.<UnreadAnecdoteAdapter>noOp(), preferenceManagerProvider));
    // This injector takes the adapter before the presenter, the reverse of the argument order used
    // by the other two injectors.
    this.unreadAnecdoteFragmentMembersInjector =
        UnreadAnecdoteFragment_MembersInjector.create(
            unreadAnecdoteAdapterProvider, anecdotePresenterProvider);
    this.favoriteAnecdoteAdapterProvider =
        DoubleCheck.provider(
            FavoriteAnecdoteAdapter_Factory.create(
                MembersInjectors.<FavoriteAnecdoteAdapter>noOp(), preferenceManagerProvider));
    this.favoriteAnecdoteFragmentMembersInjector =
        FavoriteAnecdoteFragment_MembersInjector.create(
            anecdotePresenterProvider, favoriteAnecdoteAdapterProvider);
  }

  @Override
  public AppCompatActivity activity() {
    return activityProvider.get();
  }

  /**
   * Assigns a new presenter and the shared section adapter to the given fragment; calling it twice
   * on one fragment replaces the presenter but keeps the same adapter.
   */
  @Override
  public void inject(NewAnecdoteFragment newAnecdoteFragment) {
    newAnecdoteFragmentMembersInjector.injectMembers(newAnecdoteFragment);
  }

  /**
   * The unread adapter is shared across calls, while the presenter is new each time.
   */
  @Override
  public void inject(UnreadAnecdoteFragment unreadAnecdoteFragment) {
    unreadAnecdoteFragmentMembersInjector.injectMembers(unreadAnecdoteFragment);
  }

  /**
   * The favorite adapter is cached as well, so all favorite fragments injected by this component
   * receive one adapter instance.
   */
  @Override
  public void inject(FavoriteAnecdoteFragment favoriteAnecdoteFragment) {
    favoriteAnecdoteFragmentMembersInjector.injectMembers(favoriteAnecdoteFragment);
  }

  /**
   * Collects the two required inputs; the setters can be called in any order, and a later call
   * overwrites an earlier one.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming the missing type and checks activityModule first, so
     * with both unset the message mentions ActivityModule.
     */
    public AnecdoteComponent build() {
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      if (applicationComponent == null) {
        throw new IllegalStateException(
            ApplicationComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerAnecdoteComponent(this);
    }

    /**
     * Rejects null immediately with NullPointerException rather than leaving it for build() to
     * find.
     */
    public Builder activityModule(ActivityModule activityModule) {
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component. This
     *     method is a no-op.
     */
    @Deprecated
    public Builder anecdoteModule(AnecdoteModule anecdoteModule) {
      // Still throws NullPointerException for null, even though the value is dropped.
      Preconditions.checkNotNull(anecdoteModule);
      return this;
    }

    /**
     * The instance kept here is what lets the repository and preference providers reach the
     * application graph later.
     */
    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
