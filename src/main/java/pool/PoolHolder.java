/*
 * Bundles four loosely typed fields whose contents depend on the constructor used. The integer
 * constructor fills them with pools and collections, while the ByteBuffer constructor fills them
 * with parsed TFLite metadata. Layout 1 supports the dependency graph: addNode registers nodes,
 * and visit produces a dependency-first ordering by depth-first search. The default layout and
 * layout 1 put a SimplePool in pool, which acquireList and releaseList use to recycle ArrayLists.
 * Each method casts its field, so calling it on an object whose field holds another type throws
 * ClassCastException.
 */
package pool;

import android.util.SparseArray;

import androidx.collection.ArrayMap;
import androidx.collection.LongSparseArray;
import androidx.collection.SimpleArrayMap;
import androidx.core.util.Pools;
import androidx.core.util.Preconditions;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public class PoolHolder {

    public Object pool;
    public Object dependencyGraph;
    public Object set;
    public Object list;

    /**
     * Any value other than 1 or 2 takes the default branch, so 0 and 7, for example, build the
     * same array-backed pools.
     */
    public PoolHolder(int i) {
        switch (i) {
            default:
                pool = new SimplePool(256,0);
                dependencyGraph = new SimplePool(256,0);
                list = new SimplePool(256,0);
                set = new PoolEntry[32];
                break;
            // Only this layout gives the SimpleArrayMap graph that addNode and visit cast to.
            case 1:
                pool = new SimplePool(10,1);
                dependencyGraph = new SimpleArrayMap();
                list = new ArrayList();
                set = new HashSet();
                break;
            case 2:
                pool = new ArrayMap();
                dependencyGraph = new SparseArray();
                list = new LongSparseArray();
                set = new ArrayMap();
                break;
        }
    }

    // region dependency graph
    public void addNode(Object value) {
        // The null edge list is stored only when indexOfKey returns a negative value, so an existing node
        // keeps its edges.
        if (((SimpleArrayMap) this.dependencyGraph).indexOfKey(value) < 0) {
            ((SimpleArrayMap) this.dependencyGraph).put(value, null);
        }
    }

    /**
     * Performs a post-order depth-first search, where a node is appended only after everything on
     * its edge list. With edges A->[B] and B->[C], visit(A) yields output [C, B, A]. visited holds
     * only the nodes on the current recursion path, while output.contains skips finished nodes. A
     * node reached twice by separate paths is therefore emitted once, but A->B->A throws.
     */
    public void visit(Object node, ArrayList output, HashSet visited) {
        if (output.contains(node)) return;
        if (visited.contains(node)) {
            throw new RuntimeException(
                    "This graph contains cyclic dependencies");
        }
        visited.add(node);
        // Edge lists are stored as ArrayList values. Nodes added by addNode, or absent from the
        // map, yield null and are treated as leaves.
        ArrayList edges = (ArrayList) ((SimpleArrayMap) this.dependencyGraph)
                .getOrDefault(node, null);
        if (edges != null) {
            for (int i = 0, size = edges.size(); i < size; i++) {
                Object edge = edges.get(i);
                visit(edge, output, visited);
            }
        }
        // Removing the node keeps visited equal to the current path; any later visit to this node
        // stops at the output check instead.
        visited.remove(node);
        output.add(node);
    }
    // endregion

    public PoolHolder(ByteBuffer byteBuffer) {

        Preconditions.checkArgument(
                MetadataTable.hasIdentifier(byteBuffer, "M001"),
                "The identifier of the metadata is invalid. The buffer may not be a valid"
                        + " TFLite metadata flatbuffer.");
        ModelMetadata metadata = new ModelMetadata();
        // Flatbuffer integers are little-endian. The int at the current position is the root table
        // offset relative to that position, so adding the position gives the absolute root index.
        byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
        metadata.reset(
                byteBuffer.getInt(byteBuffer.position()) + byteBuffer.position(),
                byteBuffer);
        this.pool = metadata;
        int subgraphsOffset = metadata.offset(10);
        // A field offset of 0 means the field is absent, which counts as an empty vector. At least
        // one subgraph is required because only subgraph 0 is read below.
        Preconditions.checkArgument(
                (subgraphsOffset != 0 ? metadata.vectorLength(subgraphsOffset) : 0) > 0,
                "The metadata flatbuffer does not contain any subgraph metadata.");
        MetadataTable subgraph = metadata.subgraphMetadata(0);
        int vectorOffset = subgraph.offset(8);

        int length =
                vectorOffset != 0 ? subgraph.vectorLength(vectorOffset) : 0;
        List list = new ArrayList(length);
        for (int index = 0; index < length; index++) {
            TensorMetadata element = new TensorMetadata();

            int offset = subgraph.offset(8);
            if (offset != 0) {
                // Vector elements are 4-byte offsets, so element index 2 is resolved through the
                // offset stored 8 bytes past the vector start.
                element.reset(subgraph.indirect((index * 4) + subgraph.vector(offset)),
                        subgraph.buffer);
            } else {
                element = null;
            }
            list.add(element);
        }
        this.dependencyGraph = Collections.unmodifiableList(list);
        MetadataTable subgraph2 = metadata.subgraphMetadata(0);
        int vectorOffset2 = subgraph2.offset(10);
        int length2 =
                vectorOffset2 != 0 ? subgraph2.vectorLength(vectorOffset2) : 0;
        List list2 = new ArrayList(length2);
        for (int i = 0; i < length2; i++) {
            TensorMetadata element2 = new TensorMetadata();

            int offset2 = subgraph2.offset(10);
            if (offset2 != 0) {
                element2.reset(subgraph2.indirect((i * 4) + subgraph2.vector(offset2)),
                        subgraph2.buffer);
            } else {
                element2 = null;
            }
            list2.add(element2);
        }
        this.list = Collections.unmodifiableList(list2);
        int fieldOffset = metadata.offset(18);
        // The string at field offset 18 is optional, so set stays null when it is absent.
        this.set = fieldOffset != 0 ? metadata.string(fieldOffset + metadata.position) : null;
    }

    public ArrayList acquireList() {
        ArrayList buffer = (ArrayList) ((Pools.Pool) this.pool).acquire();
        // An empty pool returns null, and in that case a new list is created.
        return buffer != null ? buffer : new ArrayList();
    }

    public void releaseList(ArrayList arrayList) {
        // Clearing first means every list later handed out by acquireList starts empty. If the
        // pool is full, the release result is ignored and the list is dropped. In layout 1,
        // releasing a list that is already pooled throws IllegalStateException.
        arrayList.clear();
        ((Pools.Pool) this.pool).release(arrayList);
    }
}
