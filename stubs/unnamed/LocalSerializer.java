/** Stand-in: Firestore internals: turns the local store's stored writes back into mutations. */
package unnamed;

/**
 * Turns the local store's stored writes back into mutations.
 */
public interface LocalSerializer {

    Mutation decodeMutation(WriteProto write);
}
