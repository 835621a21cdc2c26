/*
 * ComponentFactory whose behaviour is fixed by the kind passed to its constructor, with the
 * payload forwarded to the chosen call.
 */
package com.google.firebase.components;

import com.google.firebase.messaging.FirebaseMessagingRegistrar;

public final class a_2 implements ComponentFactory {
  public final int a;
  public final Object b;

  public a_2(int kind, Object payload) {
    this.a = kind;
    this.b = payload;
  }

  // Picks one of the merged factory bodies by kind.
  @Override
  public final Object create(ComponentContainer container) {
    switch (this.a) {
      case 0:
        // Kind 0 passes the payload and container to Component.d. Every other kind casts the
        // payload to Qualified, so it must hold one.
        return Component.d(this.b, container);
      default:
        return FirebaseMessagingRegistrar.a((Qualified) this.b, container);
    }
  }
}
