/*
 * Wraps a Class as an nx reference whose equality and hash follow the wrapped class, and whose
 * toString adds a note that Kotlin reflection is not available.
 */
package unnamed;

public final class ClassReference2 implements nx
{
    public final Class jClass;

    public ClassReference2(Class jClass)
    {
        super();
        // Calling getClass on the argument throws NullPointerException for a null class before the
        // field is set.
        jClass.getClass();
        this.jClass = jClass;
    }

    @Override
    public final Class a()
    {
        return jClass;
    }

    public final boolean equals(Object object)
    {
        if (object instanceof ClassReference2 && ce1.a(this.jClass, ((ClassReference2)object).jClass))
            return true;
        return false;
    }

    @Override
    public final int hashCode()
    {
        return this.jClass.hashCode();
    }

    public final String toString()
    {
        return this.jClass.toString().concat(" (Kotlin reflection is not available)");
    }
}
