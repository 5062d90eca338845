package com.facebook.analytics.appstatelogger;

import X.MessengerHandler;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Messenger;

import java.io.File;
import java.io.FileDescriptor;
import java.util.concurrent.atomic.AtomicBoolean;

import android.system.ErrnoException;
import android.system.OsConstants;
import android.system.StructPollfd;

import libcore.io.Libcore;

public class AppStateDeathMonitorService extends Service {
  public static final String TAG = AppStateDeathMonitorService.class.getSimpleName();
  private final AtomicBoolean bound = new AtomicBoolean(false);

  /**
   * Polls on a FileDescriptor until it reports an event or the process goes away.
   * Missing libcore classes or methods are treated as death.
   *
   * @param fd File Descriptor to poll on.
   * @param pid Process ID of the instance to poll against. If the process no longer exists,
   *            it is assumed dead.
   * @param timeMs Timeout of the Poll operation
   * @return Whether the process we are polling on is dead.
   */
  public static boolean pollForDeath(FileDescriptor fd, int pid, int timeMs) {
    // Starts true so that a missing libcore class or an already vanished process both report
    // death.
    boolean isDead = true;
    try {
      StructPollfd[] fdPolls = new StructPollfd[1];
      fdPolls[0] = new StructPollfd();
      fdPolls[0].fd = fd;
      while (!isProcessDead(pid)) {
        try {
          // poll returns 0 on timeout, which sends the loop back to recheck the process.
          boolean isPolledOnce = Libcore.os.poll(fdPolls, timeMs) > 0;
          // A POLLNVAL result means the descriptor is not open, so it is ignored and the loop
          // polls again.
          boolean isPollWritable = isPolledOnce && (fdPolls[0].revents & OsConstants.POLLNVAL) == 0;
          if (isPollWritable) {
            isDead = (fdPolls[0].revents & OsConstants.POLLHUP) != 0;
            break;
          }
        } catch (ErrnoException ee) {
          // Poll failed; retry on the next iteration.
        }
      }
    } catch (NoClassDefFoundError | NoSuchMethodError e) {
      // libcore is unavailable; assume dead.
    }
    return isDead;
  }

  /**
   * Checks whether the proc entry of the pid still exists.
   */
  public static boolean isProcessDead(int childPid) {
    // For pid 1234 this checks "/proc/1234"; absence counts as dead.
    File process = new File("/proc/" + childPid);
    if (!process.exists()) {
      return true;
    }
    return false;
  }

  /**
   * Service binder.
   */
  @Override
  public final IBinder onBind(Intent intent) {
    // getAndSet makes this run only on the first bind of this service instance.
    if (!bound.getAndSet(true)) {
      getSystemService(Context.ACTIVITY_SERVICE);
    }
    return (new Messenger(new MessengerHandler(this))).getBinder();
  }
}
