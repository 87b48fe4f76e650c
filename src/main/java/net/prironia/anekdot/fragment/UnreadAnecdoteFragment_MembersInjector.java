package net.prironia.anekdot.fragment;

import dagger.MembersInjector;

import javax.inject.Provider;

import net.prironia.anekdot.adapter.viewholder.UnreadAnecdoteAdapter;
import net.prironia.anekdot.presenter.AnecdotePresenter;

/**
 * Field injector for UnreadAnecdoteFragment; providers must not be null.
 */
public final class UnreadAnecdoteFragment_MembersInjector implements MembersInjector<UnreadAnecdoteFragment> {
  private final Provider<UnreadAnecdoteAdapter> mUnreadAnecdoteAdapterProvider;

  private final Provider<AnecdotePresenter> mAnecdotePresenterProvider;

  public UnreadAnecdoteFragment_MembersInjector(
      Provider<UnreadAnecdoteAdapter> mUnreadAnecdoteAdapterProvider,
      Provider<AnecdotePresenter> mAnecdotePresenterProvider) {
    assert mUnreadAnecdoteAdapterProvider != null;
    this.mUnreadAnecdoteAdapterProvider = mUnreadAnecdoteAdapterProvider;
    assert mAnecdotePresenterProvider != null;
    this.mAnecdotePresenterProvider = mAnecdotePresenterProvider;
  }

  public static MembersInjector<UnreadAnecdoteFragment> create(
      Provider<UnreadAnecdoteAdapter> mUnreadAnecdoteAdapterProvider,
      Provider<AnecdotePresenter> mAnecdotePresenterProvider) {
    return new UnreadAnecdoteFragment_MembersInjector(
        mUnreadAnecdoteAdapterProvider, mAnecdotePresenterProvider);
  }

  @Override
  public void injectMembers(UnreadAnecdoteFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUnreadAnecdoteAdapter = mUnreadAnecdoteAdapterProvider.get();
    instance.mAnecdotePresenter = mAnecdotePresenterProvider.get();
  }

  public static void injectMUnreadAnecdoteAdapter(
      UnreadAnecdoteFragment instance,
      Provider<UnreadAnecdoteAdapter> mUnreadAnecdoteAdapterProvider) {
    instance.mUnreadAnecdoteAdapter = mUnreadAnecdoteAdapterProvider.get();
  }

  public static void injectMAnecdotePresenter(
      UnreadAnecdoteFragment instance,
      Provider<AnecdotePresenter> mAnecdotePresenterProvider) {
    instance.mAnecdotePresenter = mAnecdotePresenterProvider.get();
  }
}
