package unnamed;

/**
 * The parts a document-store client is built from.
 */
public class ClientComponents {
}
