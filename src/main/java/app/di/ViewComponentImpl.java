/*
 * Empty view-level component that adds no members to its base class.
 */
package app.di;

public final class ViewComponentImpl extends ViewComponent2 {
}
