/*
 * Wraps an InputStream and tells a list of zzsz listeners about reads. Each read overload
 * delegates to the wrapped stream and, unless it returns -1 for end of stream, calls zza() on
 * every listener in list order. close first calls close() on each listener, ignoring their
 * failures, then closes through the superclass. The list passed in is stored as given, so later
 * changes to it change which listeners are called.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzsn;
import com.google.android.gms.internal.measurement.zzsz;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public final class ListenerInputStream extends zzsn {

      public final ArrayList listeners;
      public static final int flags = 0;

      public ListenerInputStream(InputStream inputStream, ArrayList list) {
            super(inputStream);
            this.listeners = list;
      }

      public final int read() throws IOException {
            int data = this.in.read();
            if (data != -1) {
                  ArrayList list = this.listeners;
                  // Size is read once up front, so a listener appended during this loop is first
                  // notified on the next read.
                  int size = list.size();
                  int index = 0;
                  while (index < size) {
                        zzsz listener = (zzsz) list.get(index++);
                        listener.zza();
                  }
            }
            return data;
      }

      public final int read(byte[] inputBuffer) throws IOException {
            byte[] buffer = inputBuffer;
            int data = this.in.read(buffer);
            // An empty buffer makes the read return 0, which is not -1, so listeners are still
            // notified.
            if (data != -1) {
                  ArrayList list = this.listeners;
                  int size = list.size();
                  int index = 0;
                  while (index < size) {
                        zzsz listener = (zzsz) list.get(index++);
                        listener.zza();
                  }
            }
            return data;
      }

      public final int read(byte[] inputBuffer, int offset, int length) throws IOException {
            int data = this.in.read(inputBuffer, offset, length);
            if (data != -1) {
                  ArrayList list = this.listeners;
                  int size = list.size();
                  int index = 0;
                  while (index < size) {
                        zzsz listener = (zzsz) list.get(index++);
                        listener.zza();
                  }
            }
            return data;
      }

      public final void close() throws IOException {
            ArrayList list = this.listeners;
            int size = list.size();
            int index = 0;
            while (index < size) {
                  zzsz streamListener = (zzsz) list.get(index++);
                  try {
                        // Swallowing each failure lets the remaining listeners and the stream
                        // itself still be closed.
                        streamListener.close();
                  } catch (Throwable ignored) {
                  }
            }
            super.close();
      }
}
