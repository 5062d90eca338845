/*
 * Runs startup initialization, then forwards its launch intent to MainActivity and finishes at
 * once. When an experiment flag is on, it keeps the incoming intent in originalIntent and marks
 * the forwarded copy with from_trampoline. launched is set before the start, and being volatile it
 * is seen by other threads.
 */
package com.facebook.lite;

import X.StartupInitializer;
import X.ExperimentConfig;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class TrampolineActivity extends Activity {
   public static Intent originalIntent;
   public static volatile boolean launched;

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      StartupInitializer.initialize();
      Intent intent = this.getIntent();
      // Works on a copy, so the extra and class set below never alter the intent kept in
      // originalIntent.
      Intent forwardIntent = new Intent(intent);
      if(ExperimentConfig.getInstance().getBoolean(4611699359684755456L, false)) {
         originalIntent = intent;
         forwardIntent.putExtra("from_trampoline", true);
      }

      forwardIntent.setClass(this, MainActivity.class);
      launched = true;
      this.startActivity(forwardIntent);
      this.finish();
   }
}
