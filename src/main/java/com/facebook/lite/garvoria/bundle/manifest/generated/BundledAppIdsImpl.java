/*
 * Builds a fixed set of string app ids once, when the class is initialized, so that a lookup can
 * test ids by exact membership. The static block creates a HashSet, publishes it through the
 * public static field bundledAppIds, and then adds 164 literal ids, so every entry lands in that
 * one object. The class has no methods and no instance state, so callers read the field directly.
 * Because the field is public and not final, other code can add to the set or replace it after
 * load.
 */
package com.facebook.lite.garvoria.bundle.manifest.generated;

import java.util.HashSet;
import java.util.Set;

/**
 * Declared abstract so it cannot be instantiated with new; everything it holds is static, so an
 * instance would carry nothing.
 */
public abstract class BundledAppIdsImpl {
    /**
     * Raw Set type: the compiler does not check element types, so anything added later is
     * accepted, though every entry put in by this class is a String. As a HashSet it answers
     * contains in constant time on average and compares ids by String.equals and hashCode, so
     * matching is exact and case-sensitive. It keeps no insertion order, so iterating it will not
     * follow the order written below.
     */
    public static Set bundledAppIds;

    static {
        // The JVM runs this block once, when the class is first initialized, and guards class
        // initialization, so a reader that triggers it sees a fully filled set. The set has no
        // synchronization of its own, so any change made to it by several threads after load would
        // need outside locking.
        HashSet hashSet;
        hashSet = new HashSet();
        // The field is assigned before the adds because the later calls go through bundledAppIds
        // rather than the local. If the order were swapped, those calls would hit a null field and
        // throw NullPointerException during class initialization, leaving the class unusable.
        bundledAppIds = hashSet;
        // Only this first add goes through the local variable; it and the field refer to the same
        // object, so the effect is the same. This id and the one added last both contain
        // prepackaged and test segments.
        hashSet.add("com.garvoria.www.async.prepackaged.test");
        bundledAppIds.add("com.garvoria.www.garvoria_screen.static.screen.cix_test1");
        bundledAppIds.add("com.garvoria.www.garvoria_screen.static.screen.frx_group_member_picker_screen");
        // These two logger ids differ only in their last segments, action.selector and playground.
        // Because the set compares whole strings, a shared prefix never makes one id match the
        // other, and a lookup for the prefix alone finds neither.
        bundledAppIds.add("com.garvoria.www.fblite.garvoria.messaging.useraction.logger.action.selector");
        bundledAppIds.add("com.garvoria.www.fblite.garvoria.messaging.useraction.logger.playground");
        bundledAppIds.add("com.garvoria.www.fblite.friending.one_tap_message.embedded.async.component");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.account.previews.setting");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.account.read.receipts.setting");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.add.contacts.screen");
        // Ids ending in v.two, here and in several later entries, are distinct from any id without
        // that suffix. For example, share.post.screen and share.post.screen.v.two further down are
        // two separate members, so each must be listed on its own to be found.
        bundledAppIds.add("com.garvoria.www.fblite.messaging.add.participants.to.group.thread.screen.v.two");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.ai.search.plugin.reponse.sources.bottomsheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.archive.folder.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.automatic.previews.nux.bottomsheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.block.contact");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.block.contact.search.screen.v.two");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.blocked.contacts.list.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.blockees.in.group.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.broadcast.channel.join.to.participate.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.call.back.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.camera");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.change.group.photo.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.client.map.debug");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.contact.block.on.facebook");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.create.encrypted.thread.and.redirect.to.it.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.create.group.with.screen.v.two");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.csam.group.block.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.csam.group.block.left.group.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.debug.open.thread.by.userid");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.devices.logins");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.eb.intern.settings");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.edit.message.bottomsheet.screen");
        // From here through the vesta.hard.block id, 29 consecutive entries sit under the
        // encryptedbackups segment. Within it, word splits vary, as in auto.eb, autoeb and
        // pinreminder, and a lookup must use the exact form written here.
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.auto.eb.notice");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.auto.eb.setup");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.autoeb.more.options");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.confirm.pin.code");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.inactive.reset.backup.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.onboarding.release");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.otc.devices.list.bottomsheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.pin.reminder");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.pin.reminder.educational.bottomsheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.pinreminder.reset.pin.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.recovery.code");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.register.pin.code");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.reset.pin.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.reset.recovery.code.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.restore.end.of.road.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.restore.otc.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.restore.with.otc");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.restore.with.pin.code");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.restore.with.recovery.code");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.restore.without.pin.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.restore.without.pin.educational.bottomsheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.retrieve.account.settings.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.settings");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.settings.more.options");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.setup.advanced.options");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.setup.nux.missingmessage.troubleshoot.onboarding");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.setup.onboarding");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.store.on.device");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.encryptedbackups.vesta.hard.block");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.external.share.screen.v.two");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.forward.media.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.forward.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.fos.banner.async.controller");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.friending.response.bottomsheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.get.thread.server.key.screen");
        // Ids that name debug, sandbox or intern screens, such as this one and the inbox.debug and
        // thread.info.debug entries, are ordinary members. Nothing in this class sets them apart
        // from the rest, so they are found the same way at runtime.
        bundledAppIds.add("com.garvoria.www.fblite.messaging.global.state.sandbox.bundled.test");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.group.creation.preview.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.group.thread.members");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.group.thread.nicknames");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.group.thread.whocanaddpeople");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.hidden.contacts.list.screen");
        // The seven entries from here through inbox.settings share the messaging.inbox prefix. A
        // new screen under that prefix needs its own add line, since a HashSet does no prefix or
        // wildcard matching.
        bundledAppIds.add("com.garvoria.www.fblite.messaging.inbox.active.now.bar.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.inbox.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.inbox.debug");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.inbox.pymk.info.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.inbox.pymk.suggestions");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.inbox.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.inbox.settings");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.last.message.quick.reaction.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.leave.group.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.loggedin.device.info");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.marketplace.inbox.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.media.picker");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.media.preview");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.message.delivery");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.message.delivery.settings.audience");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.message.request.invite.nux.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.message.requests.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.message.send.error.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.meta.ai.tts.nux.bottomsheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.minified.inbox.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.minified.thread.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.mutethread.bottomsheet.screen");
        // The five note entries from here through note.storyreply each need their own line for the
        // same reason: no entry covers its neighbours.
        bundledAppIds.add("com.garvoria.www.fblite.messaging.note.audience.contact.list.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.note.change.privacy.audience.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.note.creation.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.note.reply.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.note.storyreply.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.peer.user.keys");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.persistent.channel.invites.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.poll.details.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.poll.voters.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.privacy.settings");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.privacy.settings.verify.keys");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.proactive.warning.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.proactive.warning.report.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.quick.reaction.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.reactions.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.reactions.v.two.all.message.reactions.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.reels.social.bubbles.composer.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.reels.social.bubbles.confirmation.snackbar.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.reelsreply.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.search.or.create.thread.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.secure.group.members.keys");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.secure.storage.security.alert");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.security.alerts");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.security.alerts.manage.settings");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.select.text.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.share.post.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.share.post.screen.v.two");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.sticker.store.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.stickers.pack.preview");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.story.creation.mention.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.story.viewersheet.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.storyreply.bottomsheet.screen");
        // The 22 entries from here through thread.verify.keys.list.bottom.sheet all begin with
        // messaging.thread. Several end in bottom.sheet while other ids end in bottomsheet, and
        // because comparison is exact, the two spellings never match each other.
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.dual.thread.cutover.info.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.edit.message.history.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.gif.search.bottomsheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.gif.search.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.info.debug");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.message.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.message.contact.menu.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.message.delete.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.read.receipts.setting");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings.change.name.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings.change.nickname.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings.cpabilities.debug");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings.encryption.info.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings.ephemerality");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings.ephemerality.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings.limit.sharing");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.settings.member.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.verify.keys.edit.message.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.verify.keys.for.message.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.thread.verify.keys.list.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.tts.on.message.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.ucd.privacy.disclosure.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.unjoined.channel.settings.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.unsend.nux");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.view.memory.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.view.once.media.educational");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.view.picture.screen");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.view.self.note.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.view.self.status.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.view.status.bottom.sheet");
        bundledAppIds.add("com.garvoria.www.fblite.messaging.view.video.screen");
        // The last entries fall outside the messaging segment: a newsfeed, a snackbar, a
        // sharesheet, a stories component and a test controller. They sit in the same set and are
        // looked up the same way.
        bundledAppIds.add("com.garvoria.www.fblite.offline.newsfeed");
        bundledAppIds.add("com.garvoria.www.fblite.quick.share.confirmation.snackbar.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.sharesheet.contacts.bottomsheet.screen");
        bundledAppIds.add("com.garvoria.www.fblite.stories.suggested.replies.embedded.async.component");
        // This is the last of the 164 add calls. The set ignores a repeated string, so its size is
        // at most 164, and editing this list is the only way to change what the set holds at load.
        bundledAppIds.add("com.garvoria.www.test.prepackaged.screen.controller");
    }
}
