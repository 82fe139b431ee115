package app.ads;

/**
 * Marker type with no members.
 */
public interface ServiceHandle {
}
