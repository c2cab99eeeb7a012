/*
 * Declares an empty final class without any fields or methods.
 */
package mobi.brironor.tool;

public final class EmptyHolder {
}
