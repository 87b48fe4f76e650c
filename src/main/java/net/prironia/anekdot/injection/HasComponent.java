package net.prironia.anekdot.injection;

/**
 * Classes that need to extend components implement this interface.
 */
public interface HasComponent<C> {
    /**
     * Returns the component that fragments of the implementing class use to inject themselves; it
     * is typed by the generic parameter.
     */
    C getComponent();
}
