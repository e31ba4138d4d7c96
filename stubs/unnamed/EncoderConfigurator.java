/** Stand-in: Firebase internals: takes the writers an encoder uses, by type; returns itself so calls can be chained. */
package unnamed;

/**
 * Takes the writers an encoder uses, by type; returns itself so calls can be chained.
 */
public interface EncoderConfigurator {
    EncoderConfigurator registerTypeAdapter(Class type, ObjectWriter writer);
}
