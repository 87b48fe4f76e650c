package net.prironia.anekdot.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import net.prironia.anekdot.activity.Layout;
import net.prironia.anekdot.injection.HasComponent;
import net.prironia.anekdot.presenter.Presenter;

/**
 * Base fragment: injects itself from the host's component, inflates the layout named by its
 * @Layout annotation, binds the views and hands itself to its presenter as the view.
 */
public abstract class BaseFragment extends Fragment {

    private Unbinder mUnbinder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // In onCreate, before any view exists, so injected fields, the presenter among them, are
        // set when onCreateView and onViewCreated run.
        initInjector();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getClass().getAnnotation(Layout.class).id(), container, false);
        // Kept so the bindings can be cleared in onDestroyView.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set before the subclass's own code, which may start a load that reports to the view.
        getPresenter().setView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // View references are dropped with the view, while the fragment may live on and build a
        // new one.
        mUnbinder.unbind();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The presenter ends with the fragment, not with its view, so it outlives a recreated
        // view.
        getPresenter().destroy();
    }

    protected abstract void initInjector();

    @NonNull
    protected abstract Presenter getPresenter();

    /**
     * The host activity must implement HasComponent for the given component type.
     */
    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // Throws ClassCastException if the host lacks HasComponent or returns a component of
        // another type.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }
}
