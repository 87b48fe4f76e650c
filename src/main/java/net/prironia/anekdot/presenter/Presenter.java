package net.prironia.anekdot.presenter;

/**
 * Presenter layer. It is used to bridge between View(Activities/Fragments) and Domain
 * presentation. Get data from Domain and handle it to View with some logic.
 */

public interface Presenter<View> {
    void setView(View view);
    /**
     * Drops the view reference and releases running work.
     */
    void destroy();
}
