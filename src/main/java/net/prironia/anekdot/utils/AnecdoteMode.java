package net.prironia.anekdot.utils;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Source-only retention: lint checks int arguments against these values, and nothing is kept at
 * runtime.
 */
@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {AnecdoteMode.NEW, AnecdoteMode.UNREAD, AnecdoteMode.FAVORITE})
public @interface AnecdoteMode {

    int NEW = 0;
    int UNREAD = NEW + 1;
    int FAVORITE = UNREAD + 1;

}
