package n4;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * Flatbuffer table with its accessors made public. The fields a (position) and b (buffer) mirror
 * the table's bb_pos and bb and are set by d.
 */
public class a_2 extends Table {

    public int a;
    public ByteBuffer b;

    public static boolean a(ByteBuffer buffer, String identifier) {
        return __has_identifier(buffer, identifier);
    }

    public void d(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        a = position;
        b = buffer;
    }

    /** Offset of the field at vtableOffset relative to the table, 0 when absent. */
    public int c(int vtableOffset) {
        return __offset(vtableOffset);
    }

    public int g(int offset) {
        return __vector_len(offset);
    }

    public int f(int offset) {
        return __vector(offset);
    }

    public int b(int offset) {
        return __indirect(offset);
    }

    public String e(int offset) {
        return __string(offset);
    }

    /** The j-th table of the subgraph vector (field at vtable offset 10), or null when absent. */
    public a_2 h(int j) {
        int offset = c(10);
        if (offset == 0) {
            return null;
        }
        a_2 table = new a_2();
        table.d(b(f(offset) + j * 4), b);
        return table;
    }
}
