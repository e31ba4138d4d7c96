/*
 * Holds one static ValueSupplier, made at class load from IndexedSupplier(0).
 */
package unnamed;

public final class SharedHolder 
{
	public static final ValueSupplier supplier;
	
	static
	{
		supplier = com.google.common.base.b.c(new IndexedSupplier(0));
	}
}
