package pool;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * Flatbuffer table with its accessors made public. The fields position and buffer mirror the
 * table's bb_pos and bb and are set by reset.
 */
public class MetadataTable extends Table {

    public int position;
    public ByteBuffer buffer;

    public static boolean hasIdentifier(ByteBuffer buffer, String identifier) {
        return __has_identifier(buffer, identifier);
    }

    public void reset(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        this.position = position;
        this.buffer = buffer;
    }

    /** Offset of the field at vtableOffset relative to the table, 0 when absent. */
    public int offset(int vtableOffset) {
        return __offset(vtableOffset);
    }

    public int vectorLength(int offset) {
        return __vector_len(offset);
    }

    public int vector(int offset) {
        return __vector(offset);
    }

    public int indirect(int offset) {
        return __indirect(offset);
    }

    public String string(int offset) {
        return __string(offset);
    }
}
