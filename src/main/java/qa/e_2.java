package qa;

import n4.a_2;

/** Root table of a model metadata flatbuffer. */
public class e_2 extends a_2 {

    public e_2(int unused) {
    }
}
