package app.decode;

import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.common.reedsolomon.GenericGF;
import com.google.zxing.common.reedsolomon.ReedSolomonDecoder;
import com.google.zxing.common.reedsolomon.ReedSolomonException;

import java.util.Map;

/**
 * The main class which performs Data decoding.
 *
 */
public final class DataDecoder {

  private final ReedSolomonDecoder rsDecoder;

  public DataDecoder() {
    rsDecoder = new ReedSolomonDecoder(GenericGF.MAXICODE_FIELD_64);
  }

  /**
   * <p>Decodes Data detected in an image.</p>
   *
   * @param hints unused
   */
  public DecoderResult decode(BitMatrix bits,
                              Map hints) throws ChecksumException, FormatException {

    // Construct a parser and read the codewords
    BitMatrixReader matrixParser = new BitMatrixReader(bits);
    // Reads the raw codewords; everything below indexes into them by fixed offsets, 0 to 9 data,
    // 10 to 19 their error correction, then 20 onward.
    byte[] codewords = matrixParser.read();

    // Correct the first 10 data and 10 error-correction codewords, which hold the mode
    correctInterleaved(codewords, 0, 10, 10, 0);

    // Only the low four bits carry the mode.
    int mode = codewords[0] & 0x0F;

    int dataLength, ecLength;

    // Both accepted layouts add up to 124 codewords after offset 20, so 144 in total. Any other
    // mode fails the decode.
    switch (mode) {
      case 0x02:
      case 0x03:
      case 0x04:
        dataLength = 84;
        ecLength = 40;
        break;
      case 0x05:
        dataLength = 68;
        ecLength = 56;
        break;
      default:
        throw FormatException.getFormatInstance();
    }

    // Correct the remaining codewords, interleaved in even and odd positions
    correctInterleaved(codewords, 20, dataLength, ecLength, 1);
    // The secondary block is interleaved. Pass 1 corrects even positions from offset 20, and pass
    // 2 corrects odd positions.
    correctInterleaved(codewords, 20, dataLength, ecLength, 2);

    // Copy data codewords into single array
    byte[] resultBytes = new byte[dataLength + 10];
    // This skips the primary error-correction codewords at 10 to 19. For example, mode 5 yields 10
    // + 68 = 78 bytes.
    System.arraycopy(codewords, 0, resultBytes, 0, 10);
    System.arraycopy(codewords, 20, resultBytes, 10, resultBytes.length - 10);

    // Decode the contents of that stream
    return BitStreamParser.parse(resultBytes, mode);
  }

  /**
   * <p>Given data and error-correction codewords received, possibly corrupted by errors, attempts to
   * correct the errors in-place using Reed-Solomon error correction.</p>
   */
  private void correctInterleaved(byte[] codewords,
                                  int fromOffset,
                                  int dataCodewords,
                                  int ecCodewords,
                                  int modulo) throws ChecksumException {

    int codewordsLen = dataCodewords + ecCodewords;
    int divisor = modulo == 0 ? 1 : 2;
    // A split pass takes every other codeword. For example, 84 + 40 = 124 gives 62 symbols, 20 of
    // them error correction.
    int[] codewordsInts = new int[codewordsLen / divisor];
    for (int i = 0; i < codewordsLen; i++) {
      if (modulo == 0 || i % 2 == modulo - 1) codewordsInts[i / divisor] = codewords[i + fromOffset] & 0xFF;
    }
    try {
      rsDecoder.decode(codewordsInts, ecCodewords / divisor);
    } catch (ReedSolomonException ignored) {
      // An uncorrectable block is reported as a checksum failure.
      throw ChecksumException.getChecksumInstance();
    }
    // Copy back into array of bytes -- only need to worry about the bytes that were data
    // We don't care about errors in the error-correction codewords
    for (int i = 0; i < dataCodewords; i++) {
      // Only data positions are written back; the error-correction codewords stay uncorrected.
      if (modulo == 0 || i % 2 == modulo - 1) codewords[i + fromOffset] = (byte) codewordsInts[i / divisor];
    }
  }
}
