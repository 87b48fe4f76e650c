package net.prironia.anekdot.utils;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
@IntDef(value = {AnecdoteTextSize.SMALL, AnecdoteTextSize.NORMAL, AnecdoteTextSize.LARGE})
public @interface AnecdoteTextSize {

    // These are step indices, not sizes. The matching float sizes are in
    // AnecdoteConst.AnecdoteTextSize.
    int SMALL = 0;
    int NORMAL = SMALL + 1;
    int LARGE = NORMAL + 1;

}
