/*
 * Marks an activity class with its layout resource id. The annotation is kept at runtime so the id
 * can be read by reflection, as on AnecdoteActivity.
 */
package net.prironia.anekdot.activity;

import android.support.annotation.LayoutRes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Layout {
  @LayoutRes int id();
}
