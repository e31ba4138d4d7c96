/** Stand-in: Firestore internals: the document references held by local views, indexed twice: by key and by target id. */
package unnamed;

/**
 * The document references held by local views, indexed twice: by key and by target id. Both are
 * {@link ImmutableSortedSet}s of {@link DocumentReference}, replaced on each change.
 */
public final class DocumentReferenceSet {
    public Object referencesByKey;
    public Object referencesByTarget;
}
