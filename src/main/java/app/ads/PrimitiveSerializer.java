/*
 * Declares a serializer entry with two separate shared instances and no members.
 */
package app.ads;

public final class PrimitiveSerializer implements SerializerEntry {
	public static final PrimitiveSerializer INSTANCE = new PrimitiveSerializer();
	public static final PrimitiveSerializer LEGACY_INSTANCE = new PrimitiveSerializer();
}
