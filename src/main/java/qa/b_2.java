package qa;

import n4.a_2;

/** Tensor metadata table of a subgraph. */
public class b_2 extends a_2 {

    public b_2(int unused) {
    }
}
