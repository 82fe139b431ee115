/*
 * Final class with no fields, constructors or methods beyond the implicit default constructor.
 */
package app.ads;

public final class EmptyHolder {
}
