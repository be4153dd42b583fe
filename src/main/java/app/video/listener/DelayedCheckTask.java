/*
 * Runnable that, when run, reads the cancelled flag of the activity held by its ConvertObserver.
 */
package app.video.listener;

public final class DelayedCheckTask implements Runnable {

    public final ConvertObserver me;

    public DelayedCheckTask(
            ConvertObserver convertObserver
    ) {
        me = convertObserver;
    }

    @Override
    public final void run() {
        boolean converting = me.activity.cancelled;
    }

}
