/** Stand-in: AndroidX/Material internals: content committed by a keyboard; impl is its ContentInfoSource for the running API level. */
package unnamed;

/**
 * Content committed by a keyboard; impl is its ContentInfoSource for the running API level.
 */
public class ContentInfoHolder {
    public final Object impl;

    public ContentInfoHolder(Object impl) {
        this.impl = impl;
    }
}
