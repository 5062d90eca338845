/*
 * Dispatches a view click to one of several actions, chosen by the integer kind fixed at
 * construction and applied to an untyped target that each case casts to the type it expects. The
 * actions cover confirming or rotating a photo preview, full-screen and inline video controls,
 * storage-clearing checkboxes and the clear or back buttons of the storage screen, sharing, image
 * loading and flipping screen orientation. A kind whose target has the wrong type fails with
 * ClassCastException only when clicked, and a kind without a case does nothing.
 */
package com.facebook.redex;

import shared.LocalizedStrings;
import shared.TaskExecutor;
import shared.ConstantsHolder;
import shared.VideoLogger;
import shared.OverlayConfig;
import shared.MediaItem;
import shared.ShareHelper;
import shared.ContextHelper;
import shared.ActionLogger;
import shared.HandlerTypeMapper;
import shared.Orientation;
import shared.ImageLoader;
import X.PlaybackReason;
import shared.OrientationController;
import shared.ViewPair;
import shared.RotateTask;
import shared.StorageCategory;
import shared.StorageManager;
import shared.MediaPickerResult;
import shared.ViewHolderRef;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.facebook.lite.R;
import com.facebook.lite.photo.PreviewActivity;
import com.facebook.lite.storagemanager.ClearStorageCheckbox;
import com.facebook.lite.storagemanager.ManageStorageActivity;
import com.facebook.lite.widget.video.FBFullScreenVideoView;
import com.facebook.lite.widget.video.FbVideoView;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class KindedClickListener implements View.OnClickListener {

	/**
	 * Selects the switch case in onClick; it must agree with the runtime type of target.
	 */
	public final int kind;
	/**
	 * Object the chosen case acts on, cast on every click; it is public and not final, so it can
	 * be replaced after construction.
	 */
	public Object target;

	public KindedClickListener(int kind, Object target) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void onClick(final View view) {
		switch(kind) {
		case 7:
			((Activity) target).onBackPressed();
			break;
		case 0:
      PreviewActivity self = (PreviewActivity) target;
		  Intent intent = new Intent();
      List<MediaItem> previewedItems = (List<MediaItem>)
          self.getIntent().getSerializableExtra(
          "previewed_item");
      // A previewed item list in the launching intent means the first item is delivered straight
      // through MediaPickerResult with the rotation, handler type and ok action id from the
      // extras. Without the list, the rotation and a selected flag travel back in the result
      // intent instead. Both paths set RESULT_OK and finish.
      if (previewedItems != null) {
        // Only the first previewed item is used.
        MediaItem item = previewedItems.get(0);
        item.mUserRotateDegree = self.mUserRotateDegree;
        
        final short okActionId = self.getIntent().getShortExtra(
            "mmedia_picker_ok_action_id",
            (short) 0);
        String sessionId = self.getIntent().getStringExtra(
            "session_id");
        String destSurfaceString = self.getIntent().getStringExtra(
            "destination_surface");
        ActionLogger eventLogger = new ActionLogger(
            ConstantsHolder.DEFAULT_SOURCE, sessionId, destSurfaceString);
        final boolean isVideo = item.isVideo();
        eventLogger.logSelection(isVideo ? 0 : 1, isVideo ? 1 : 0);
        final byte handlerType = self.getIntent().getByteExtra(
            "mmedia_picker_handler_type",
            (byte) 0);
        MediaPickerResult.deliver(item, HandlerTypeMapper.fromByte(handlerType),
            null, okActionId);
      } else {
        intent.putExtra("selected", true);
        intent.putExtra("user_rotate_degree", self.mUserRotateDegree);
      }
      self.setResult(Activity.RESULT_OK, intent);
      self.finish();
      break;
    case 1: // PreviewActivity class
      self = (PreviewActivity) target;
      // Each click turns a further 90 degrees the negative way, and Java's % keeps the dividend's
      // sign, so the value cycles 0, -90, -180, -270, then (-270 - 90) % 360 = 0.
      self.mUserRotateDegree = (self.mUserRotateDegree - 90) % 360;
      // The rotation is applied by a RotateTask run on the shared TaskExecutor, not inline in the
      // click.
      TaskExecutor.instance.execute(new RotateTask(self));
      break;
    case 10:
      FBFullScreenVideoView self2 = (FBFullScreenVideoView) target;
			final OverlayConfig overlayConfig = self2.overlayConfig;
			// A missing overlay config or a null audio-only id is not an error to the caller: it
			// is logged, the overlay is hidden and a fallback is recorded.
			final Number id = overlayConfig != null ? overlayConfig.audioOnlyActionId : null;
			if (id != null) {
        self2.dispatchPlayerEvent(id.shortValue());
      } else {
        self2.getVideoLogHelper().logError(
            "Unable to find audio only overlay button action id",
            self2.getVideoId(),
            self2.getPlayerOrigin());
        self2.hideVideoOverlay();
        VideoLogger.logAudioOnlyFallback();
      }
      break;
    case 9:
      self2 = (FBFullScreenVideoView) target;
			self2.getVideoId();
			// Passing null clears every pending callback and message on this handler, so a
			// hide-controls task posted earlier cannot fire during the toggle.
			self2.viewHolder.handler.removeCallbacksAndMessages(null);
			VideoLogger.logPlayToggle(self2.getVideoId(), false);

			if (self2.player.isPlaying()) {
        self2.viewBinder.videoPlayIcon.setImageResource(R.drawable.video_play_icon);
        self2.pausePlayback();
        self2.setPausedState(PlaybackReason.USER_INITIATED);
      } else {
        self2.player.start();
        self2.viewBinder.videoPlayIcon.setImageResource(R.drawable.video_pause_icon);
        // When playback resumes, the controls are set to hide after 3000 ms, but only if they are
        // not pinned and a hide task exists.
        if (!self2.controlsPinned.get() && self2.hideControlsTask.get() != null) {
          self2.viewHolder.handler.postDelayed(
              self2.hideControlsTask.get(), 3000L);
        }
      }
      break;
    case 8:
      ViewHolderRef ref = (ViewHolderRef) target;
      ViewPair pair = ref.pair;
      ImageLoader.load(pair.first, pair.second);
      break;
    case 6:
      Context ctx = (Context) target;
      ShareHelper.launch(ctx, ContextHelper.create(ctx));
      break;
    case 11:
      ((FbVideoView) target).seekBy(PlaybackReason.QUICK_SEEK_BUTTON,-1);
      break;
    case 12:
      ((FbVideoView) target).seekBy(PlaybackReason.QUICK_SEEK_BUTTON,1);
      break;
    case 3:
      ClearStorageCheckbox self3 = (ClearStorageCheckbox) target;
			// Kind 3 toggles the checkbox, while kind 2 below only ever unchecks it.
			if (self3.checked) {
        self3.uncheck();
      } else {
        ClearStorageCheckbox.check(self3);
      }
      break;
    case 2:
      ((ClearStorageCheckbox) target).uncheck();
      break;
    case 5:
			ManageStorageActivity btn = (ManageStorageActivity) target;

			// Clear-all resets LocalizedStrings and wipes all storage, then writes back the
			// activity's translated strings map under its key when that map is not null, so those
			// strings outlive the wipe. Both branches end the process with System.exit(0).
			if (btn.clearAllCheckbox.checked) {
				LocalizedStrings.reset();
				btn.storageManager.storage.clearAll();
				final Map persistentTranslatedStringsMap =
						btn.translatedStrings;
				LocalizedStrings.store.remove("persistent_translated_strings_map");
				if (persistentTranslatedStringsMap != null) {
					LocalizedStrings.store.putMap("persistent_translated_strings_map",
							persistentTranslatedStringsMap);
				}
				ManageStorageActivity.logAction(btn, "clean_screen");
				Toast.makeText(btn, LocalizedStrings.translate("Cleared successfully"), 0).show();
				System.exit(0);
			} else {
				// Each ticked checkbox adds its categories: images adds IMAGES and IMAGE_CACHE,
				// videos adds VIDEO and VIDEO_EXO_PLAYER, other adds OTHER. The EnumSet yields
				// them in enum declaration order as keys, and with nothing ticked an empty list is
				// still passed to clear.
				final ArrayList arrayList = new ArrayList();
				EnumSet<StorageCategory> noneOf = EnumSet.noneOf(StorageCategory.class);
				if (btn.imagesCheckbox.checked) {
					noneOf.add(StorageCategory.IMAGES);
					noneOf.add(StorageCategory.IMAGE_CACHE);
				}
				if (btn.videosCheckbox.checked) {
					noneOf.add(StorageCategory.VIDEO);
					noneOf.add(StorageCategory.VIDEO_EXO_PLAYER);
				}
				if (btn.otherCheckbox.checked) {
					noneOf.add(StorageCategory.OTHER);
				}
				final StorageManager storageManager = btn.storageManager;
                Iterator<StorageCategory> iterator = noneOf.iterator();
				while (iterator.hasNext()) {
					arrayList.add(iterator.next().key);
				}
				storageManager.storage.clear(arrayList, false);
				ManageStorageActivity.logAction(btn, "clean_screen");
				Toast.makeText(btn, LocalizedStrings.translate("Cleared successfully"), 0).show();
				System.exit(0);
			}
			break;
    case 4:
			ManageStorageActivity self4 = (ManageStorageActivity) target;
			// Back logs the action and then ends the whole process instead of finishing the
			// activity.
			ManageStorageActivity.logAction(self4, "back");
			System.exit(0);
			break;
    case 13:
      self2 = (FBFullScreenVideoView) target;
			final OverlayConfig config = self2.overlayConfig;
			// With no config or no overlay action id, the click is ignored without logging.
			final Number actionId = config != null ? config.overlayActionId : null;
			if (actionId != null) {
        self2.dispatchPlayerEvent(actionId.shortValue());
      }
      break;
    case 14:
      // The mapping below keys on Orientation ordinals, so reordering that enum's constants
      // changes which family each state flips to: ordinals 0 and 1 go to PORTRAIT, and 2 and 3 go
      // to LANDSCAPE.
      OrientationController self5 = (OrientationController) target;
			Orientation orientation;
			// Switch to the other orientation family; unknown states do nothing.
			switch (self5.currentOrientation.ordinal()) {
        case 0:
        case 1:
          orientation = Orientation.PORTRAIT;
          break;
        case 2:
        case 3:
          orientation = Orientation.LANDSCAPE;
          break;
        default:
          return;
      }
      self5.setOrientation(orientation, true, true);
      break;
		}
	}
}
