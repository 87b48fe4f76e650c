/*
 * Declares an empty dependency module that contributes no bindings.
 */
package net.prironia.anekdot.injection.module;

import dagger.Module;

@Module
public class SettingsModule {}
