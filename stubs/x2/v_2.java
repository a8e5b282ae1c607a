// Stand-in for the ad network's video controller (VideoController): this build has no ad network,
// so no ad and no controller ever exists.
package x2;

public abstract class v_2 {

    /** Sets the video callbacks. */
    public abstract void a(a_2 callbacks);

    /** Video callbacks (VideoLifecycleCallbacks). */
    public abstract static class a_2 {
        /** Video ended. */
        public void a() {
        }

        /** Mute changed. */
        public void b(boolean muted) {
        }

        /** Video paused. */
        public void c() {
        }

        /** Video played. */
        public void d() {
        }

        /** Video started. */
        public void e() {
        }
    }
}
