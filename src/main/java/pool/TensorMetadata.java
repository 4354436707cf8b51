package pool;

/** Tensor metadata table of a subgraph. */
public class TensorMetadata extends MetadataTable {
}
