/*
 * Second marker interface with no methods, used purely as a type tag.
 */
package app.ads;

public interface ExtraMarkerTwo {
}
