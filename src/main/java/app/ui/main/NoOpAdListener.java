package app.ui.main;

/**
 * Listener whose callback does nothing.
 */
public final class NoOpAdListener implements f.h.b.b.a.z.c_2 {

    /**
     * The listener holds no state, so one shared instance serves every caller.
     */
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    /**
     * The event is intentionally ignored.
     */
    @Override
    public final void a(f.h.b.b.a.z.b aeEvent) {

    }
}
