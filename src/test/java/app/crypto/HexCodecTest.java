package app.crypto;

import static org.junit.Assert.assertArrayEquals;

import org.junit.Test;

/** Hex text, as the server's encrypted fields come, read into bytes. */
public class HexCodecTest {

    @Test
    public void readsWholeDigitPairsAndLeavesAnOddLastDigit() {
        assertArrayEquals(new byte[]{(byte) 0xAB, 0x0C}, HexCodec.decode("ab 0c", true));
        assertArrayEquals(new byte[]{(byte) 0xAB, 0x0C}, HexCodec.decode("ab 0c d", true));
    }
}
