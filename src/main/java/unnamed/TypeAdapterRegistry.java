/*
 * Holds two class-keyed maps of writers and keeps each class in at most one of them:
 * registerTypeAdapter adds to serializers and removes from deserializers. A new registry starts
 * with String, Boolean and Date in deserializers, backed by shared static writers, and with
 * serializeNulls false.
 */
package unnamed;

import java.util.Date;
import java.util.HashMap;

public final class TypeAdapterRegistry implements EncoderConfigurator {
	public static final DefaultWriter defaultAdapter = new DefaultWriter(0);
	public static final TypedValueWriter stringAdapter;
	public static final TypedValueWriter booleanAdapter;
	public static final DateWriter dateAdapter;
	public final HashMap serializers;
	public final HashMap deserializers;
	public final DefaultWriter nullAdapter;
	public boolean serializeNulls;

	static {
		stringAdapter = new TypedValueWriter(0);
		booleanAdapter = new TypedValueWriter(1);
		dateAdapter = new DateWriter();
	}

	public TypeAdapterRegistry() {
		HashMap hashMap = new HashMap();
		this.serializers = hashMap;
		HashMap hashMap2 = new HashMap();
		this.deserializers = hashMap2;
		this.nullAdapter = defaultAdapter;
		this.serializeNulls = false;
		this.deserializers.put(String.class, stringAdapter);
		this.serializers.remove(String.class);

		this.deserializers.put(Boolean.class, booleanAdapter);
		this.serializers.remove(Boolean.class);
		this.deserializers.put(Date.class, dateAdapter);
		this.serializers.remove(Date.class);
	}

	// Registers a serializer for the type and drops any deserializer registered for it.
	public final EncoderConfigurator registerTypeAdapter(Class type, ObjectWriter triConsumer) {
		this.serializers.put(type, triConsumer);
		this.deserializers.remove(type);
		// Returns this so that registrations can be chained.
		return this;
	}
}
