package X;

/**
 * Saves the apps' reliable-delivery wishes after one changed.
 */
public final class ReliableDeliveryUpdate implements Runnable {
    private final FbnsBroadcastSender sender;

    public ReliableDeliveryUpdate(FbnsBroadcastSender sender) {
        this.sender = sender;
    }

    @Override
    public void run() {
        sender.saveReliableDelivery();
    }
}
