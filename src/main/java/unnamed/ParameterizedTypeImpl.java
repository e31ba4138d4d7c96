/*
 * Immutable ParameterizedType built from an owner, a raw class and type arguments, all stored in
 * canonical form through TypeUtils. The constructor validates and copies its inputs; equals defers
 * to TypeUtils.typesEqual so instances can match other ParameterizedType implementations, and
 * getActualTypeArguments hands out copies so the stored array never changes.
 */
package unnamed;

import java.util.Objects;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * A reflection {@link ParameterizedType} implementation.
 */
public final class ParameterizedTypeImpl implements ParameterizedType
{
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    public ParameterizedTypeImpl(Type ownerType, Class<?> rawType, Type... typeArguments)
    {
        Objects.requireNonNull(rawType);
        // Require an owner type if the raw type needs it.
        if (ownerType == null && !Modifier.isStatic(rawType.getModifiers())
                && rawType.getDeclaringClass() != null)
        {
            FlexibleAdapter.throwIllegalArgumentWithPrefix(rawType, "Must specify owner type for ");
            // throw null only runs if the helper returns, and then raises a NullPointerException.
            throw null;
        }
        this.ownerType = ownerType != null ? TypeUtils.canonicalize(ownerType) : null;
        this.rawType = TypeUtils.canonicalize(rawType);
        // Cloning first means later changes to the caller's array do not reach this object.
        this.typeArguments = typeArguments.clone();
        int length = this.typeArguments.length;
        for (int i = 0; i < length; ++i)
        {
            // Each argument must be non-null and not primitive before it is replaced by its
            // canonical form.
            Objects.requireNonNull(this.typeArguments[i]);
            TypeUtils.checkNotPrimitive(this.typeArguments[i]);
            this.typeArguments[i] = TypeUtils.canonicalize(this.typeArguments[i]);
        }
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof ParameterizedType
                && TypeUtils.typesEqual(this, (ParameterizedType) other);
    }

    @Override
    public Type[] getActualTypeArguments()
    {
        return this.typeArguments.clone();
    }

    @Override
    public Type getOwnerType()
    {
        return ownerType;
    }

    @Override
    public Type getRawType()
    {
        return rawType;
    }

    @Override
    public int hashCode()
    {
        // Combines argument, raw and owner hashes with XOR, a null owner adding 0.
        int hashCode = Arrays.hashCode(typeArguments) ^ rawType.hashCode();
        Type ownerType = this.ownerType;
        return hashCode ^ (ownerType != null ? ownerType.hashCode() : 0);
    }

    @Override
    public String toString()
    {
        Type[] arguments = this.typeArguments;
        int length = arguments.length;
        Type rawType = this.rawType;
        if (length == 0)
        {
            return TypeUtils.typeName(rawType);
        }
        // Capacity allows about 30 characters per name; with no arguments the plain raw name was
        // already returned instead of an empty angle pair.
        StringBuilder stringBuilder = new StringBuilder(30 * (length + 1));
        stringBuilder.append(TypeUtils.typeName(rawType));
        stringBuilder.append("<").append(TypeUtils.typeName(arguments[0]));
        for (int i = 1; i < length; ++i)
        {
            stringBuilder.append(", ").append(TypeUtils.typeName(arguments[i]));
        }
        return stringBuilder.append(">").toString();
    }
}
