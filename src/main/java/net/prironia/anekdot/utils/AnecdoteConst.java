package net.prironia.anekdot.utils;

public final class AnecdoteConst {

    public final class AnecdoteType {

        public static final String NEW = "new";
        public static final String RUDE = "rude";
        public static final String GOOD = "good";
        public static final String SHORT = "short";
        public static final String LIVE = "live";

    }

    /**
     * These are the float sizes. The AnecdoteTextSize annotation holds only step indices 0-2.
     */
    public final class AnecdoteTextSize {

        public static final float SMALL = 16.0f;
        public static final float NORMAL = 20.0f;
        public static final float LARGE = 24.0f;

    }

}
