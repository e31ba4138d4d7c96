/*
 * Exposes a shared `ConstantValue(28)`; its static block reads `ConstantsHolder.value`.
 */
package unnamed;

public abstract class Constants3
{
    public static final ConstantValue EMPTY_INSTANCE = new ConstantValue(28);

    static
    {
        int ignored = ConstantsHolder.value;
    }
}
