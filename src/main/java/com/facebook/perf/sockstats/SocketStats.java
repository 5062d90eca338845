package com.facebook.perf.sockstats;

import X.NativeLibraryLoader;

import android.os.Build;

import java.io.FileDescriptor;
import java.lang.reflect.Field;
import java.net.Socket;
import java.net.SocketImpl;

/**
 * Socket stats for normal sockets.
 */
public class SocketStats {
  private static native boolean nativeInitialize();
  private static native boolean nativeStartTracing(int fd);
  private static native boolean nativeStopTracing();
  private static native int nativeGetTracingData(int[] output, int maxEntries);

  private static Field implField;
  private static Field socketImplFdField;
  private static Field fileDescriptorField;

  /**
   * Computed once when the class loads; when false, the reflected fields may be left unset.
   */
  public static final boolean supported = initializeIfSupported();

  private static boolean initializeIfSupported() {
    // Tracing is only attempted on SDK 23 and below; newer releases return false without loading
    // the native library.
    if (Build.VERSION.SDK_INT > 23) {
      return false;
    }
    NativeLibraryLoader.loadLibrary("sockstats-jni");
    if (nativeInitialize()) {
      // Reaches Socket.impl, SocketImpl.fd and FileDescriptor.descriptor by reflection to get the
      // raw descriptor number.
      try {
        Class<Socket> socketClass = Socket.class;
        implField = socketClass.getDeclaredField("impl");
        implField.setAccessible(true);
        Class<SocketImpl> socketImplClass = SocketImpl.class;
        socketImplFdField = socketImplClass.getDeclaredField("fd");
        socketImplFdField.setAccessible(true);
        fileDescriptorField = FileDescriptor.class.getDeclaredField("descriptor");
        fileDescriptorField.setAccessible(true);
        return true;
      } catch (NoSuchFieldException e) {
        // OK
      } catch (SecurityException e) {
        // OK
      }
    }
    return false;
  }

  private static int getSocketFd(Socket socket) {
    try {
      SocketImpl socketImpl = (SocketImpl) implField.get(socket);
      FileDescriptor fileDescriptor = (FileDescriptor) socketImplFdField.get(socketImpl);
      return (Integer) fileDescriptorField.get(fileDescriptor);
    } catch (IllegalAccessException e) {
      // OK
    }
    // -1 means the descriptor could not be read; startTracing treats any negative value as
    // failure.
    return -1;
  }

  /**
   * Starts monitoring of a normal socket.
   * Returns true if successful.
   */
  public static boolean startTracing(Socket socket) {
    if (supported && socket != null) {
      int fd = getSocketFd(socket);
      if (fd >= 0) {
        return nativeStartTracing(fd);
      }
    }
    return false;
  }

  /**
   * Stops monitoring of the currently monitored socket.
   * Returns true if successful.
   */
  public static boolean stopTracing() {
    return supported && nativeStopTracing();
  }

  /**
   * Copies tracing data of the monitored socket into the given array, five ints per entry.
   *
   * @param statsData already allocated array whose length is a multiple of five
   * @return -1 if statsData is null or tracing is unsupported, otherwise the result of the native
   *     call
   */
  public static synchronized int getTracingData(int[] statsData) {
    if (!supported || statsData == null) {
      return -1;
    }
    // The native side gets the entry count, not the array length: 23 ints give 4 entries, leaving
    // 3 unused.
    return nativeGetTracingData(statsData, statsData.length / 5);
  }
}
