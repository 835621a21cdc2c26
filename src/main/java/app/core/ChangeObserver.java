/*
 * Runs the holder's task after clearing its pending value under the holder's lock, then notifies
 * each registered listener while synchronized on the holder itself.
 */
package app.core;

import android.database.ContentObserver;

public final class ChangeObserver extends ContentObserver {

  public final ContentSyncHolder owner;

  public ChangeObserver(ContentSyncHolder owner) {
    super(null);
    this.owner = owner;
  }

  @Override
  public final void onChange(boolean selfChange) {
    synchronized (owner.lock) {
      owner.pending = null;
      owner.task.run();
    }
    synchronized (owner) {
      for (ChangeListener listener : owner.listeners) {
        listener.onContentChanged();
      }
    }
  }
}
