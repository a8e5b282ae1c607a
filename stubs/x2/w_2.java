// Stand-in for the ad network's video options (VideoOptions): this build has no ad network.
package x2;

public final class w_2 {
    private final boolean startMuted;

    private w_2(boolean startMuted) {
        this.startMuted = startMuted;
    }

    /** Builder; b sets whether video starts muted, a() builds. */
    public static final class a_2 {
        private boolean startMuted = true;

        public a_2 b(boolean startMuted) {
            this.startMuted = startMuted;
            return this;
        }

        public w_2 a() {
            return new w_2(startMuted);
        }
    }
}
