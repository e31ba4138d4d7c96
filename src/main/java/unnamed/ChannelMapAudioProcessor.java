/*
 * Reorders, drops or duplicates the channels of 2-byte PCM samples according to an integer map.
 * configure decides whether mapping is needed and returns the output format. onFlush makes the
 * configured map the one processInput uses, and onReset clears both maps.
 */
package unnamed;

import androidx.media3.common.audio.AudioProcessor;

import java.nio.ByteBuffer;

public final class ChannelMapAudioProcessor extends AudioProcessorBase {
   /**
    * Entry i names the input channel that is copied to output channel i.
    */
   public int[] channelMap;
   public int[] activeChannelMap;

   @Override
   public final StreamFormat configure(StreamFormat inAudioFormat) throws AudioProcessor.UnhandledAudioFormatException {
      int[] channelMap = this.channelMap;
      if (channelMap == null) {
         return StreamFormat.NOT_SET;
      }

      int encoding = inAudioFormat.encoding;
      int channelCount = inAudioFormat.channelCount;
      if (encoding != 2) {
         throw new AudioProcessor.UnhandledAudioFormatException(inAudioFormat);
      }

      // Mapping is active when the map changes the channel count or any index. Example: {1,0} on
      // stereo swaps the channels, while {0,1} on stereo returns NOT_SET.
      boolean active = channelCount != channelMap.length;

      for(int i = 0; i < channelMap.length; ++i) {
         int channel = channelMap[i];
         if (channel >= channelCount) {
            throw new AudioProcessor.UnhandledAudioFormatException(inAudioFormat);
         }

         active |= channel != i;
      }

      if (active) {
         return new StreamFormat(inAudioFormat.sampleRate, channelMap.length, 2);
      }
      return StreamFormat.NOT_SET;
   }

   @Override
   public final void onFlush() {
      this.activeChannelMap = this.channelMap;
   }

   @Override
   public final void onReset() {
      this.activeChannelMap = null;
      this.channelMap = null;
   }

   @Override
   public final void processInput(ByteBuffer inputBuffer) {
      int[] channelMap = this.activeChannelMap;
      // Throws NullPointerException when no map is active, so onFlush has to run before input is
      // processed.
      channelMap.getClass();
      int position = inputBuffer.position();
      int limit = inputBuffer.limit();
      int frameCount = (limit - position) / pendingInputFormat.bytesPerFrame;
      int outputSize = frameCount * pendingOutputFormat.bytesPerFrame;
      ByteBuffer buffer = this.replaceOutputBuffer(outputSize);

      for(int framePosition = position; framePosition < limit; framePosition += pendingInputFormat.bytesPerFrame) {
         for(int channel : channelMap) {
            // Absolute reads leave the input position unchanged; each output sample is the 2-byte
            // sample at offset channel*2 within the current frame.
            buffer.putShort(inputBuffer.getShort(channel * 2 + framePosition));
         }
      }

      // Marks all input as consumed and flips the output buffer for reading.
      inputBuffer.position(limit);
      buffer.flip();
   }
}
