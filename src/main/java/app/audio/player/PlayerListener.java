package app.audio.player;

/**
 * Type of the listener attached to {@link AudioPlayer}.
 */
public interface PlayerListener {
}
