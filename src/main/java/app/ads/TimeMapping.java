package app.ads;

/**
 * Maps a time value to another time value.
 */
public interface TimeMapping {
	/**
	 * Times are in microseconds.
	 */
	long warp(long timeUs);
}
