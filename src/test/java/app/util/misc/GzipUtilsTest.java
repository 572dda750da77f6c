package app.util.misc;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The protocol's bodies are gzip of UTF-8 JSON both ways. */
@RunWith(RobolectricTestRunner.class)
public class GzipUtilsTest {

    @Test
    public void bodyRoundTripsThroughGzip() throws Exception {
        String json = "{\"action\":\"Startup\",\"request\":\"{\\\"city\\\":\\\"杭州\\\"}\"}";
        byte[] packed = GzipUtils.compress(json.getBytes(StandardCharsets.UTF_8));
        assertEquals(0x1f, packed[0] & 0xff);
        assertEquals(json, new String(GzipUtils.decompress(packed), StandardCharsets.UTF_8));
    }
}
