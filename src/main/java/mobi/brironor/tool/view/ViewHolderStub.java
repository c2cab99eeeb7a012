/*
 * An empty final class with no fields or methods.
 */
package mobi.brironor.tool.view;

public final class ViewHolderStub {
}
