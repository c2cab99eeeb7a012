/*
 * Declares an empty final class with no fields or methods.
 */
package mobi.brironor.tool;

public final class EmptyHelper {
}
