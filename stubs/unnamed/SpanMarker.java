/** Stand-in: AndroidX/Material internals: a span marking a run of text drawn as one replacement (such as an emoji), so that deleting next to it deletes the whole run. */
package unnamed;

import android.text.style.ReplacementSpan;

/**
 * A span marking a run of text drawn as one replacement (such as an emoji), so that deleting next
 * to it deletes the whole run.
 */
public abstract class SpanMarker extends ReplacementSpan {
}
