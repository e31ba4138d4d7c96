/*
 * On each timeline change, removes queued messages with code 2 from the player's handler, then
 * queues an empty message with code 22.
 */
package unnamed;

public final class RendererSetupListener implements RendererListener {
   public final RendererHost host;

   public RendererSetupListener(RendererHost host) {
      this.host = host;
   }

   @Override
   public final void onTimelineChanged(AbstractListenerRegistry eventDispatcher, PlaybackTimeline timeline) {
      MessageHandler handler = ((androidx.media3.exoplayer.a) this.host.player).h;
      handler.removeMessages(2);
      handler.sendEmptyMessage(22);
   }
}
