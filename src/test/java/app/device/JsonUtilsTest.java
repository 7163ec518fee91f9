package app.device;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/** parseMap turns every number, at any depth, into its text; whole values drop the fraction. */
public class JsonUtilsTest {
    @Test
    public void numbersComeBackAsStrings() {
        Map<String, Object> map = JsonUtils.parseMap("{\"a\":5,\"b\":2.5,\"c\":[1,{\"d\":true}],\"e\":null}");
        assertEquals("5", map.get("a"));
        assertEquals("2.5", map.get("b"));
        assertEquals("[1, {d=true}]", map.get("c").toString());
        assertEquals(Arrays.asList("a", "b", "c", "e"), Arrays.asList(map.keySet().toArray()));
        assertEquals("{\"x\":\"<y>\"}", JsonUtils.toJson(java.util.Collections.singletonMap("x", "<y>")));
    }
}
