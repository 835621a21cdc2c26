/*
 * Empty ViewWithFragmentSubcomponent subclass; ViewComponentBuilder2.build returns a new instance
 * of it.
 */
package app.di;

public final class ViewWithFragmentComponentImpl2 extends ViewWithFragmentSubcomponent {
}
