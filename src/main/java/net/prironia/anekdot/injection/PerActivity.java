package net.prironia.anekdot.injection;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

/**
 * Custom Scope to use custom component
 * Keep reference to activity context
 */

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerActivity {
}
