/*
 * Fills a NewAnecdoteFragment's presenter and section-adapter fields from two Providers. create
 * wraps both providers in an injector. injectMembers takes a value from each provider and assigns
 * it, and the two static methods each set one field from a provider given to them.
 */
package net.prironia.anekdot.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.prironia.anekdot.adapter.AnecdoteSectionAdapter;
import net.prironia.anekdot.presenter.AnecdotePresenter;

public final class NewAnecdoteFragment_MembersInjector implements MembersInjector<NewAnecdoteFragment> {
  private final Provider<AnecdotePresenter> mAnecdotePresenterProvider;

  private final Provider<AnecdoteSectionAdapter> mAnecdoteSectionAdapterProvider;

  public NewAnecdoteFragment_MembersInjector(
      Provider<AnecdotePresenter> mAnecdotePresenterProvider,
      Provider<AnecdoteSectionAdapter> mAnecdoteSectionAdapterProvider) {
    // These asserts only run when Java assertions are enabled. Without them a null provider is
    // stored, and the failure shows up later at get().
    assert mAnecdotePresenterProvider != null;
    this.mAnecdotePresenterProvider = mAnecdotePresenterProvider;
    assert mAnecdoteSectionAdapterProvider != null;
    this.mAnecdoteSectionAdapterProvider = mAnecdoteSectionAdapterProvider;
  }

  public static MembersInjector<NewAnecdoteFragment> create(
      Provider<AnecdotePresenter> mAnecdotePresenterProvider,
      Provider<AnecdoteSectionAdapter> mAnecdoteSectionAdapterProvider) {
    return new NewAnecdoteFragment_MembersInjector(
        mAnecdotePresenterProvider, mAnecdoteSectionAdapterProvider);
  }

  @Override
  public void injectMembers(NewAnecdoteFragment instance) {
    // A null target is rejected at once with an explicit message instead of failing on the first
    // field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on each provider for every injection, so whether fragments share an instance
    // depends on how each provider is set up.
    instance.mAnecdotePresenter = mAnecdotePresenterProvider.get();
    instance.mAnecdoteSectionAdapter = mAnecdoteSectionAdapterProvider.get();
  }

  public static void injectMAnecdotePresenter(
      NewAnecdoteFragment instance,
      Provider<AnecdotePresenter> mAnecdotePresenterProvider) {
    instance.mAnecdotePresenter = mAnecdotePresenterProvider.get();
  }

  public static void injectMAnecdoteSectionAdapter(
      NewAnecdoteFragment instance,
      Provider<AnecdoteSectionAdapter> mAnecdoteSectionAdapterProvider) {
    instance.mAnecdoteSectionAdapter = mAnecdoteSectionAdapterProvider.get();
  }
}
