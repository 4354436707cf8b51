package pool;

/** Root table of a model metadata flatbuffer. */
public class ModelMetadata extends MetadataTable {

    /** The j-th table of the subgraph vector (field at vtable offset 10), or null when absent. */
    public MetadataTable subgraphMetadata(int j) {
        int offset = offset(10);
        if (offset == 0) {
            return null;
        }
        MetadataTable table = new MetadataTable();
        table.reset(indirect(vector(offset) + j * 4), buffer);
        return table;
    }
}
