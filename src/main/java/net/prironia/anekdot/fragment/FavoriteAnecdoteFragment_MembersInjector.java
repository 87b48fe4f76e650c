/*
 * Fills a FavoriteAnecdoteFragment's presenter and adapter fields from two Providers. create
 * builds an injector that holds both providers. injectMembers takes a value from each provider and
 * assigns it, and the two static methods each set one field from a provider given to them.
 */
package net.prironia.anekdot.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.prironia.anekdot.adapter.FavoriteAnecdoteAdapter;
import net.prironia.anekdot.presenter.AnecdotePresenter;

public final class FavoriteAnecdoteFragment_MembersInjector implements MembersInjector<FavoriteAnecdoteFragment> {
  private final Provider<AnecdotePresenter> mAnecdotePresenterProvider;

  private final Provider<FavoriteAnecdoteAdapter> mFavoriteAnecdoteAdapterProvider;

  public FavoriteAnecdoteFragment_MembersInjector(
      Provider<AnecdotePresenter> mAnecdotePresenterProvider,
      Provider<FavoriteAnecdoteAdapter> mFavoriteAnecdoteAdapterProvider) {
    // These asserts only run when Java assertions are enabled. Without them a null provider is
    // stored, and the failure shows up later at get().
    assert mAnecdotePresenterProvider != null;
    this.mAnecdotePresenterProvider = mAnecdotePresenterProvider;
    assert mFavoriteAnecdoteAdapterProvider != null;
    this.mFavoriteAnecdoteAdapterProvider = mFavoriteAnecdoteAdapterProvider;
  }

  public static MembersInjector<FavoriteAnecdoteFragment> create(
      Provider<AnecdotePresenter> mAnecdotePresenterProvider,
      Provider<FavoriteAnecdoteAdapter> mFavoriteAnecdoteAdapterProvider) {
    return new FavoriteAnecdoteFragment_MembersInjector(
        mAnecdotePresenterProvider, mFavoriteAnecdoteAdapterProvider);
  }

  @Override
  public void injectMembers(FavoriteAnecdoteFragment instance) {
    // A null target is rejected at once with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each provider for every injection, so whether fragments share an instance
    // depends on how each provider is set up.
    instance.mAnecdotePresenter = mAnecdotePresenterProvider.get();
    instance.mFavoriteAnecdoteAdapter = mFavoriteAnecdoteAdapterProvider.get();
  }

  public static void injectMAnecdotePresenter(
      FavoriteAnecdoteFragment instance,
      Provider<AnecdotePresenter> mAnecdotePresenterProvider) {
    instance.mAnecdotePresenter = mAnecdotePresenterProvider.get();
  }

  public static void injectMFavoriteAnecdoteAdapter(
      FavoriteAnecdoteFragment instance,
      Provider<FavoriteAnecdoteAdapter> mFavoriteAnecdoteAdapterProvider) {
    instance.mFavoriteAnecdoteAdapter = mFavoriteAnecdoteAdapterProvider.get();
  }
}
