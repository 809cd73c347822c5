/*
 * Parses SEI NAL unit payloads for caption user data and writes the caption bytes to every given
 * track output. parseSeiNalUnits walks the payloads one at a time, reading each type and size with
 * readSeiPayloadSize. It hands a payload to consumeCc708Data only when its header fields match the
 * accepted values. After each payload it seeks to that payload's end, whatever was read inside it.
 */
package app.decoder;

import android.util.Log;

import app.common.Util;
import app.extractor.TrackOutput;
import app.parsing.ParsableByteArray;

public final class CeaUtil {

  private static final String TAG = "CeaUtil";

  private static final int PAYLOAD_TYPE_CC = 4;
  /**
   * Compared with the four-byte userIdentifier, which is read only for provider code 0x31.
   */
  public static final int USER_DATA_IDENTIFIER_GA94 = Util.toIntegerCode("GA94");

  public static void parseSeiNalUnits(long presentationTimeUs, ParsableByteArray seiNal,
      TrackOutput[] outputs) {
    while (true) {
      // The payload type and size take at least one byte each.
      if (seiNal.bytesLeft() <= 1) {
        break;
      }
      int payloadType = readSeiPayloadSize(seiNal);
      int payloadSize = readSeiPayloadSize(seiNal);
      // The end is computed before any payload bytes are read, so the setPosition at the bottom of
      // the loop skips whatever the caption branch leaves unread.
      int nextPayloadPosition = seiNal.position + payloadSize;
      if (payloadSize == -1 || payloadSize > seiNal.bytesLeft()) {
        Log.w(TAG, "Skipping remainder of malformed SEI NAL unit.");
        // Jumping to the limit leaves no bytes, so the next loop check stops parsing.
        nextPayloadPosition = seiNal.limit;
      } else if (payloadType == PAYLOAD_TYPE_CC && payloadSize >= 8) {
        int countryCode = seiNal.readUnsignedByte();
        int providerCode = seiNal.readUnsignedShort();
        int userIdentifier = 0;
        if (providerCode == 0x31) {
          userIdentifier = seiNal.readInt();
        }
        int userDataTypeCode = seiNal.readUnsignedByte();
        if (providerCode == 0x2F) {
          seiNal.skipBytes(1);
        }

        boolean processCaptionData = countryCode == 0xB5 && (providerCode == 0x31 || providerCode == 0x2F)
            && userDataTypeCode == 0x03;
        // For provider 0x2F no identifier was read, so userIdentifier stays 0 and is not checked.
        if (providerCode == 0x31) {
          // The userIdentifier is only present for providerCode 0x31.
          processCaptionData &= userIdentifier == USER_DATA_IDENTIFIER_GA94;
        }
        if (processCaptionData) {
          consumeCc708Data(presentationTimeUs, seiNal, outputs);
        }
      }
      seiNal.setPosition(nextPayloadPosition);
    }
  }

  public static void consumeCc708Data(
      long presentationTimeUs, ParsableByteArray ccData, TrackOutput[] outputs) {
    int ccByte1 = ccData.readUnsignedByte();
    // Without the 0x40 bit the method returns after reading only the first byte, and nothing is
    // written to the outputs.
    boolean processCcData = (ccByte1 & 0x40) != 0;
    if (!processCcData) {
      return;
    }

    ccData.skipBytes(1);

    // The low five bits count three-byte blocks; for example ccByte1 0x42 has the 0x40 flag set
    // and a count of 2, so 6 bytes go to each output.
    int blockCount = (ccByte1 & 0x1F) * 3;
    int outputPosition = ccData.position;
    for (TrackOutput output : outputs) {
      // Rewinding to the same start gives each output an identical copy of the block bytes.
      ccData.setPosition(outputPosition);
      output.sampleData(ccData, blockCount);
      output.sampleMetadata(
          presentationTimeUs, 1, blockCount, 0, null);
    }
  }

  // Returns -1 when the buffer ends before the value is complete.
  public static int readSeiPayloadSize(ParsableByteArray seiBuffer) {
    // Each 0xFF byte adds 255 and reading continues; the first other byte is added and ends the
    // value, so FF FF 05 gives 515.
    int payloadSize = 0;
    int b;
    do {
      if (seiBuffer.bytesLeft() == 0) {
        return -1;
      }
      b = seiBuffer.readUnsignedByte();
      payloadSize += b;
    } while (b == 0xFF);
    return payloadSize;
  }

}
