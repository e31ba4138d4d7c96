/*
 * Declares an abstract, empty subclass of AbstractBase that adds no members.
 */
package unnamed;

public abstract class ModelBase extends AbstractBase {}
