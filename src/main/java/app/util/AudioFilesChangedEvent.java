/*
 * Empty EventBus event, posted by ConvertObserver after a completed, uncancelled conversion.
 */
package app.util;

public class AudioFilesChangedEvent {
}
