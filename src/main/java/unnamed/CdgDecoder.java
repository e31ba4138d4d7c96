/*
 * Decodes a CD+G stream of 24-byte packets into 288x192 ARGB bitmaps. The constructor scans the
 * stream once to find where an intro screen ends, then rewinds. renderUpTo replays packets through
 * processPacket into a 300x216 buffer of palette indices, then maps the visible window through a
 * 16-entry ARGB palette. Decoding only moves forward, so a request for an earlier instruction goes
 * through reset, which rewinds the input buffer and clears pixels, palette and position before
 * replaying from packet zero. Every read moves the input buffer's position, so nothing else should
 * read it between calls.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.util.Log;

import java.nio.BufferUnderflowException;
import java.nio.ByteBuffer;
import java.util.Arrays;

public final class CdgDecoder {
   /**
    * One byte per pixel on a 300x216 screen, where the outer 6 columns and 12 rows on each side
    * form the border; every write keeps values in 0..15.
    */
   public final byte[] pixels;
   /**
    * Alpha comes from transparency packets and RGB from colour-table packets, and each kind of
    * update keeps the bits the other one set.
    */
   public final int[] palette;
   /**
    * Snapshot of pixels taken before a coarse scroll, so the shift reads unmodified source pixels.
    */
   public final byte[] scratch;
   public final byte[] packet;
   public final int[] argb;
   public final ByteBuffer input;
   public final int introEnd;
   public final Rect bounds;
   public int position;
   /**
    * Fine pan offsets, 0..5 horizontal and 0..11 vertical, that shift the visible window at render
    * time.
    */
   public int hOffset;
   public int vOffset;
   public byte borderColor;

   public CdgDecoder(ByteBuffer in) {
      this.pixels = new byte[64800];
      this.palette = new int[16];
      this.scratch = new byte[64800];
      this.packet = new byte[24];
      this.argb = new int[55296];
      this.bounds = new Rect(0, 0, 288, 192);
      this.input = in;
      this.reset();
      int instNum = 0;
      boolean foundIntroMarker = false;
      boolean screenMemoryLoaded = false;

      // Scans for the last drawing instruction before the second full memory preset
      int introEndInstNum = 0;
      try {
         // The scan stops after 9000 packets or at the intro marker; a tail shorter than 24 bytes
         // throws BufferUnderflowException, which ends the scan at end of input.
         while(instNum < 9000 && !foundIntroMarker) {
            in.get(this.packet, 0, 24);
            if ((this.packet[0] & 63) == 9) {
               switch(this.packet[1] & 63) {
               case 1:
                  // Only a memory preset with repeat 0 counts here. The first one marks the
                  // initial screen load, and a later one ends the scan once any tile or scroll
                  // packet has been seen.
                  if ((this.packet[5] & 15) == 0) {
                     if (!screenMemoryLoaded) {
                        screenMemoryLoaded = true;
                     } else if (introEndInstNum != 0) {
                        foundIntroMarker = true;
                     }
                  }
                  break;
               case 6:
               case 20:
               case 24:
               case 38:
                  // Records the index just past the latest tile or scroll packet. Example: a tile
                  // write at packet 120 followed by the marker preset at 130 gives introEnd 121.
                  introEndInstNum = instNum + 1;
               }
            }

            ++instNum;
         }
      } catch (BufferUnderflowException e) {
      }

      // The scan advanced the input, so it is rewound before real decoding starts.
      this.reset();
      // Zero means no intro was detected.
      this.introEnd = foundIntroMarker ? introEndInstNum : 0;
      if (DebugFlags.enabled) {
         Log.d("CDG", "Intro screen end found at instruction " + this.introEnd + " @ 0x" + String.format("0x%08X", this.introEnd * 24));
      }

   }

   // Expands a 12-bit CD+G colour into an RGB value with each 4-bit channel doubled
   public static int decodeColor(byte high, byte low) {
      // Bits 5..2 of high go to result bits 16..23, high bits 1..0 joined with low bits 5..4 go to
      // bits 8..15, and low bits 3..0 go to bits 0..7. Each nibble n becomes n | n<<4, mapping
      // 0..15 onto 0..255. Example: high 0x3C, low 0x00 gives 0xFF0000, with alpha left zero for
      // the caller to merge.
      int b = (high & 60) >> 2;
      int g = (high & 3) << 2 | (low & 48) >> 4;
      int r = low & 15;
      return g << 12 | (r | r << 4 | g << 8) | b << 16 | b << 20;
   }

   public final void processPacket(byte[] packet) {
      byte[] pixels = this.pixels;
      // Only command 9 is decoded; command 0 is ignored silently and any other command is only
      // logged.
      switch(packet[0] & 63) {
      case 0:
         return;
      case 9:
         switch(packet[1] & 63) {
         case 1: {
            byte color = (byte)(packet[4] & 15);
            byte repeat = (byte)(packet[5] & 15);
            if (DebugFlags.enabled) {
               Log.v("CDG", "Preset MEMORY: color=" + color + ", repeat=" + repeat);
            }

            // Packets with a nonzero repeat count are skipped, so only the first preset in a run
            // clears the screen, and that preset also zeroes the pan offsets.
            if (repeat == 0) {
               this.vOffset = 0;
               this.hOffset = 0;
               Arrays.fill(pixels, color);
            }
            break;
         }
         case 2: {
            byte color = (byte)(packet[4] & 15);
            if (DebugFlags.enabled) {
               StringUtil.logValue("Preset BORDER: color=", color, "CDG");
            }

            // Fills the top and bottom 12 rows (3600 bytes each), then the 6 leftmost and 6
            // rightmost columns of every row, leaving the 288x192 interior untouched.
            Arrays.fill(pixels, 0, 3600, color);
            Arrays.fill(pixels, 61200, 64800, color);

            for(int row = 0; row < 216; ++row) {
               int rowStart = row * 300;
               int col = 0;

               while(col < 6) {
                  pixels[rowStart + col] = color;
                  pixels[rowStart + 294 + col] = color;
                  ++col;
               }
            }

            this.borderColor = color;
            break;
         }
         case 6: {
            // Channel number built from bits 5..4 of both colour bytes; tiles for channels other
            // than 0 and 1 are dropped.
            int ch = (packet[4] & 48) >> 2 | (packet[5] & 48) >> 4;
            byte color0 = (byte)(packet[4] & 15);
            byte color1 = (byte)(packet[5] & 15);
            int row = packet[6] & 31;
            int column = packet[7] & 63;
            if (DebugFlags.enabled) {
               StringBuilder stringBuilder = StringUtil.buildMessage("Write FONT: ch=", ch, ", color0=", color0, ", color1=");
               StringUtil.appendFields(stringBuilder, color1, ", row=", row, ", column=");
               Log.v("CDG", stringBuilder.append(column).toString());
            }

            if (ch == 0 || ch == 1) {
               // Tiles are 6x12 pixels on a 50x18 grid. Example: row 2, column 3 starts at 2*3600
               // + 3*6 = 7218. Positions off the grid are ignored.
               int base = column * 6 + row * 3600;
               if (row < 18 && column < 50) {
                  for(int y = 0; y < 12; ++y) {
                     int rowStart = base + y * 300;
                     int bits = packet[y + 8];

                     // Bit 5 of each row byte is the leftmost pixel, and the byte shifts left
                     // after each pixel. Example: row byte 0x21 gives color1 at pixels 0 and 5 and
                     // color0 at the rest.
                     for(int px = 0; px < 6; bits <<= 1) {
                        pixels[rowStart + px] = (bits & 32) == 0 ? color0 : color1;
                        ++px;
                     }
                  }
               }
            }
            break;
         }
         case 38: {
            int ch = (packet[4] & 48) >> 2 | (packet[5] & 48) >> 4;
            byte color0 = (byte)(packet[4] & 15);
            byte color1 = (byte)(packet[5] & 15);
            int row = packet[6] & 31;
            int column = packet[7] & 63;
            if (DebugFlags.enabled) {
               StringBuilder stringBuilder = StringUtil.buildMessage("EXCLUSIVE-OR FONT: ch=", ch, ", color0=", color0, ", color1=");
               StringUtil.appendFields(stringBuilder, color1, ", row=", row, ", column=");
               Log.v("CDG", stringBuilder.append(column).toString());
            }

            if (ch == 0 || ch == 1) {
               int base = column * 6 + row * 3600;
               if (row < 18 && column < 50) {
                  for(int y = 0; y < 12; ++y) {
                     int rowStart = base + y * 300;
                     int bits = packet[y + 8];

                     for(int px = 0; px < 6; bits <<= 1) {
                        // Uses the same layout as a plain tile write, but each pixel index is
                        // XORed with the chosen colour instead of being replaced.
                        pixels[rowStart + px] = (byte)(pixels[rowStart + px] ^ ((bits & 32) == 0 ? color0 : color1));
                        ++px;
                     }
                  }
               }
            }
            break;
         }
         case 20:
         case 24: {
            byte color = (byte)(packet[4] & 15);
            int hScroll = packet[5] & 7;
            int vScroll = packet[6] & 15;
            int hCommand = (packet[5] & 48) >> 4;
            int vCommand = (packet[6] & 48) >> 4;
            if (DebugFlags.enabled) {
               StringBuilder stringBuilder;
               if ((packet[1] & 63) == 20) {
                  stringBuilder = StringUtil.buildMessage("Scroll SCREEN with preset: color=", color, ", ph=", hScroll, ", pv=");
                  StringUtil.appendFields(stringBuilder, vScroll, ", coph=", hCommand, ", copv=");
                  Log.v("CDG", stringBuilder.append(vCommand).toString());
               } else {
                  stringBuilder = StringUtil.buildMessage("Scroll SCREEN with copy: ph=", hScroll, ", pv=", vScroll, ", coph=").append(hCommand).append(", copv=").append(vCommand);
                  Log.v("CDG", stringBuilder.toString());
               }
            }

            // An out-of-range fine offset leaves the previous value in place.
            if (hScroll < 6) {
               this.hOffset = hScroll;
            }

            if (vScroll < 12) {
               this.vOffset = vScroll;
            }

            int dx;
            // Each destination pixel reads from srcX = x + dx, so command 1 moves the image 6
            // pixels right and command 2 moves it 6 pixels left; commands 0 and 3 leave it in
            // place.
            switch(hCommand) {
            case 1:
               dx = -6;
               break;
            case 2:
               dx = 6;
               break;
            default:
               dx = 0;
            }

            int dy;
            // Vertical command 1 likewise moves the image 12 rows down, and command 2 moves it 12
            // rows up.
            switch(vCommand) {
            case 1:
               dy = -12;
               break;
            case 2:
               dy = 12;
               break;
            default:
               dy = 0;
            }

            // offset stays equal to srcY*300 + srcX as both loops advance, so it indexes the
            // source pixel directly whenever that pixel lies on screen.
            int offset = dx + dy * 300;
            if (dx != 0 || dy != 0) {
               System.arraycopy(pixels, 0, this.scratch, 0, pixels.length);
               int i = 0;
               int srcY = dy;

               for(int y = 0; y < 216; ++srcY) {
                  int srcX = dx;

                  for(int x = 0; x < 300; offset++) {
                     if (srcX >= 0 && srcX < 300 && srcY >= 0 && srcY < 216) {
                        pixels[i] = this.scratch[offset];
                     } else if ((packet[1] & 63) == 20) {
                        pixels[i] = color;
                     } else {
                        // Copy mode wraps around the screen edges
                        pixels[i] = this.scratch[300 * ((srcY + 216) % 216) + (srcX + 300) % 300];
                     }

                     ++x;
                     ++srcX;
                     ++i;
                  }

                  ++y;
               }
            }
            break;
         }
         case 28: {
            int[] trans = new int[16];

            for(int i = 0; i < 16; ++i) {
               // Each 6-bit value is inverted and widened to 8 bits. Example: 0 becomes opacity
               // 63, and 3 | 252 = 255 is fully opaque, while 63 gives alpha 0.
               int opacity = 63 - (packet[i + 4] & 63);
               trans[i] = opacity & 3 | opacity << 2;
            }

            if (DebugFlags.enabled) {
               Log.v("CDG", "Define colour transparency: trans=" + Arrays.toString(trans));
            }

            for(int i = 0; i < 16; ++i) {
               this.palette[i] = this.palette[i] & 16777215 | trans[i] << 24;
            }
            break;
         }
         case 30: {
            int[] lutLo = new int[8];

            for(int i = 0; i < 8; ++i) {
               lutLo[i] = decodeColor(packet[4 + i * 2], packet[5 + i * 2]);
            }

            if (DebugFlags.enabled) {
               Log.v("CDG", "Load CLUT Colour-0..7: color=" + Arrays.toString(lutLo));
            }

            for(int i = 0; i < 8; ++i) {
               // Keeps each entry's alpha, so transparency set earlier survives a colour reload;
               // instruction 31 does the same for entries 8..15.
               this.palette[i] = this.palette[i] & -16777216 | lutLo[i];
            }
            break;
         }
         case 31: {
            int[] lutHi = new int[8];

            for(int i = 0; i < 8; ++i) {
               lutHi[i] = decodeColor(packet[4 + i * 2], packet[5 + i * 2]);
            }

            if (DebugFlags.enabled) {
               Log.v("CDG", "Load CLUT Colour-8..15: color=" + Arrays.toString(lutHi));
            }

            for(int i = 0; i < 8; ++i) {
               this.palette[i + 8] = this.palette[i + 8] & -16777216 | lutHi[i];
            }
            break;
         }
         default:
            if (DebugFlags.enabled) {
               Log.v("CDG", "Unknown instruction: " + packet[5]);
            }
         }
         break;
      default:
         if (DebugFlags.enabled) {
            Log.v("CDG", "Unknown MODE: " + packet[4]);
         }
      }

   }

   public final Bitmap renderUpTo(int instNum) {
      byte[] packet = this.packet;
      // State only moves forward, so a backward request replays from the start, while a forward
      // request continues from position.
      if (instNum < this.position) {
         this.reset();
      }

      int i;
      for(i = this.position; i < instNum; ++i) {
         try {
            // Running out of data stops the replay; any other exception in one packet is logged
            // and decoding moves on to the next packet.
            this.input.get(packet, 0, 24);
            this.processPacket(packet);
         } catch (BufferUnderflowException e) {
            break;
         } catch (Exception e) {
            if (DebugFlags.enabled) {
               Log.e("CDG", "Got exception at position " + i, e);
            }
         }
      }

      this.position = instNum;
      i = 0;
      // The window skips the 12 top border rows plus vOffset rows and spans 192 rows, taking
      // columns hOffset+6 to hOffset+293 from each. Example: with vOffset 3 and hOffset 2, reading
      // starts at 4500 + 8 = 4508.
      int p = this.vOffset * 300 + 3600;
      int end = this.vOffset * 300 + 61200;
      int[] argb = this.argb;

      while(p < end) {
         for(int xx = this.hOffset + 6; xx < this.hOffset + 294; ++xx) {
            argb[i++] = this.palette[this.pixels[p + xx]];
         }

         p += 300;
      }

      return Bitmap.createBitmap(argb, 288, 192, Bitmap.Config.ARGB_8888);
   }

   public final void reset() {
      if (DebugFlags.enabled) {
         Log.d("CDG", "Resetting state");
      }

      // Rewinds the input and clears pixels to index 0 and the palette to opaque black, so a
      // replay starts from a known screen.
      this.input.position(0);
      this.position = 0;
      Arrays.fill(this.pixels, (byte)0);
      Arrays.fill(this.palette,  0xFF000000);
      this.borderColor = 0;
   }
}
