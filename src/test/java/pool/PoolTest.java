/*
 * Pins down SimplePool and PoolHolder through their observable results: stack order and capacity,
 * duplicate checks, pool size from an image tag, dependency-graph ordering, list reuse, and
 * reading a metadata flatbuffer. The flatbuffer tests build buffers by hand with FlatBufferBuilder
 * and read the parsed tensor tables back through names.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import androidx.collection.SimpleArrayMap;

import com.google.flatbuffers.FlatBufferBuilder;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class PoolTest {

    /**
     * Passes only on a RuntimeException with exactly this message; fail throws an AssertionError,
     * which is an Error, so it is not caught here and the test fails.
     */
    private static void assertThrows(String message, Runnable action) {
        try {
            action.run();
            fail("expected: " + message);
        } catch (RuntimeException e) {
            assertEquals(message, e.getMessage());
        }
    }

    @Test
    public void simplePoolIsLifoBoundedAndChecksDuplicates() {
        // Capacity 2 with no duplicate check: x goes in twice and y is refused, so the stack is
        // [x, x]. Acquire gives x, y then fits, and acquires give y, x and finally null.
        SimplePool pool = new SimplePool(2, 0);
        Object x = new Object(), y = new Object();
        assertTrue(pool.release(x));
        assertTrue(pool.release(x));
        assertFalse(pool.release(y));
        assertSame(x, pool.acquire());
        assertTrue(pool.release(y));
        assertSame(y, pool.acquire());
        assertSame(x, pool.acquire());
        assertNull(pool.acquire());

        // With a second argument of 1, releasing an object already in the pool throws.
        SimplePool checked = new SimplePool(5, 1);
        checked.release(x);
        assertThrows("Already in the pool!", () -> checked.release(x));

        // The image gives an info object whose tag bundle maps "stage" to 7; the pool takes that
        // value as its size and keeps the image, and a missing info object or a missing key
        // throws.
        ImageProxy image = () -> () -> new TagBundle(Collections.singletonMap("stage", 7));
        SimplePool tagged = new SimplePool(image, "stage");
        assertEquals(7, tagged.mPoolSize);
        assertSame(image, tagged.mPool);
        assertThrows("ImageProxy has no associated ImageInfo", () -> new SimplePool(() -> null, "stage"));
        assertThrows("ImageProxy has no associated tag", () -> new SimplePool(image, "other"));
    }

    @Test
    public void poolHolderSortsGraphAndPoolsLists() {
        PoolHolder holder = new PoolHolder(1);
        SimpleArrayMap graph = (SimpleArrayMap) holder.dependencyGraph;
        holder.addNode("c");
        assertTrue(graph.indexOfKey("c") >= 0);
        assertTrue(graph.indexOfKey("d") < 0);
        graph.put("a", new ArrayList<>(Arrays.asList("b", "c")));
        graph.put("b", new ArrayList<>(Collections.singletonList("c")));
        // Adding a key that already exists keeps its current list of dependencies.
        holder.addNode("a");
        assertEquals(Arrays.asList("b", "c"), graph.getOrDefault("a", null));

        ArrayList<Object> output = new ArrayList<>();
        // Depth-first order puts each node after its dependencies, and the visited set lists c
        // only once although both a and b need it.
        holder.visit("a", output, new HashSet());
        assertEquals(Arrays.asList("c", "b", "a"), output);

        graph.put("x", new ArrayList<>(Collections.singletonList("y")));
        graph.put("y", new ArrayList<>(Collections.singletonList("x")));
        // x and y need each other, so visiting x throws.
        assertThrows("This graph contains cyclic dependencies",
                () -> holder.visit("x", new ArrayList(), new HashSet()));

        ArrayList fresh = holder.acquireList();
        assertTrue(fresh.isEmpty());
        fresh.add("item");
        // A released list comes back as the same instance, emptied.
        holder.releaseList(fresh);
        ArrayList reused = holder.acquireList();
        assertSame(fresh, reused);
        assertTrue(reused.isEmpty());
    }

    /**
     * One table per name, with the name string in field 0; returns the offset of the vector of
     * those tables.
     */
    private static int tensors(FlatBufferBuilder b, String... names) {
        int[] tables = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            int name = b.createString(names[i]);
            b.startTable(1);
            b.addOffset(0, name, 0);
            tables[i] = b.endTable();
        }
        return b.createVectorOfTables(tables);
    }

    /**
     * Root table field 3 holds the subgraph vector and field 7 the version, with inputs in
     * subgraph field 2 and outputs in field 3. A null version gives offset 0, which equals the
     * default, so addOffset leaves the field out; the 4-character identifier goes in the file
     * header.
     */
    private static ByteBuffer metadata(String identifier, boolean withSubgraph, String version) {
        FlatBufferBuilder b = new FlatBufferBuilder();
        int[] subgraphs = new int[0];
        if (withSubgraph) {
            int inputs = tensors(b, "in0", "in1", "in2");
            int outputs = tensors(b, "out0");
            b.startTable(4);
            b.addOffset(2, inputs, 0);
            b.addOffset(3, outputs, 0);
            subgraphs = new int[] {b.endTable()};
        }
        int subgraphVector = b.createVectorOfTables(subgraphs);
        int versionString = version == null ? 0 : b.createString(version);
        b.startTable(8);
        b.addOffset(3, subgraphVector, 0);
        b.addOffset(7, versionString, 0);
        b.finish(b.endTable(), identifier);
        return b.dataBuffer();
    }

    private static List<String> names(Object tensors) {
        List<String> names = new ArrayList<>();
        for (Object element : (List) tensors) {
            MetadataTable tensor = (MetadataTable) element;
            // Vtable slot 4 is field 0 (slots start at 4 and step by 2), where tensors stored the
            // name; the table's position is added before reading the string.
            names.add(tensor.string(tensor.offset(4) + tensor.position));
        }
        return names;
    }

    @Test
    public void poolHolderReadsMetadataFlatbuffer() {
        PoolHolder holder = new PoolHolder(metadata("M001", true, "1.2.0"));
        // Built from a buffer, the same fields hold the input tensors, the output tensors and the
        // version string, and a version that was left out reads as null.
        assertEquals(Arrays.asList("in0", "in1", "in2"), names(holder.dependencyGraph));
        assertEquals(Collections.singletonList("out0"), names(holder.list));
        assertEquals("1.2.0", holder.set);
        assertNull(new PoolHolder(metadata("M001", true, null)).set);

        // A wrong file identifier and an empty subgraph vector are each rejected with their own
        // message.
        assertThrows("The identifier of the metadata is invalid. The buffer may not be a valid"
                + " TFLite metadata flatbuffer.", () -> new PoolHolder(metadata("M002", true, null)));
        assertThrows("The metadata flatbuffer does not contain any subgraph metadata.",
                () -> new PoolHolder(metadata("M001", false, null)));
    }
}
